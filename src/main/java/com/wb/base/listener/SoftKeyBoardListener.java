/*
 * Watches the decor view's layouts and compares the window's visible height with the last height
 * it accepted. It reports a shrink of more than 200 px as the keyboard showing and a growth of
 * more than 200 px as it hiding, passing the change. The first layout only sets the starting
 * height.
 */
package com.wb.base.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/** Tells when the soft keyboard opens or closes, from the change of the window's visible height. */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View mRootView;
    /**
     * Zero until the first layout; after that, the height at the last reported change.
     */
    private int mVisibleHeight;
    private OnSoftKeyBoardChangeListener mListener;

    public SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        mListener = listener;
        mRootView = activity.getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mRootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // The first measurement only sets the baseline, so nothing is reported for it.
                if (mVisibleHeight == 0) {
                    mVisibleHeight = height;
                    return;
                }
                // For example, 1920 px dropping to 1100 px gives keyBoardShow(820) and a baseline
                // of 1100; rising back to 1920 gives keyBoardHide(820). A change of 200 px or less
                // is ignored and leaves the baseline alone.
                if (mVisibleHeight - height > 200) {
                    if (mListener != null) {
                        mListener.keyBoardShow(mVisibleHeight - height);
                    }
                    mVisibleHeight = height;
                } else if (height - mVisibleHeight > 200) {
                    if (mListener != null) {
                        mListener.keyBoardHide(height - mVisibleHeight);
                    }
                    mVisibleHeight = height;
                }
            }
        });
    }

    /**
     * Replaces the constructor's listener; the layout callback reads the field each time, so the
     * change takes effect at the next layout.
     */
    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        mListener = listener;
    }
}
