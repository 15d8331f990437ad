/*
 * setListener creates an instance whose global-layout callback compares the window's visible
 * height with the last height it recorded. A change larger than KEYBOARD_MIN_HEIGHT is reported as
 * a show or a hide, with the size of the change, and becomes the new baseline. Smaller changes
 * leave the baseline alone.
 */
package function.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the visible height of an activity's window: a drop of more than 200 px means the soft
 * keyboard came up, a rise of as much means it went away.
 */
public class SoftKeyBoardListener {
    private static final int KEYBOARD_MIN_HEIGHT = 200;
    private final View mRootView;
    private int mVisibleHeight;
    private OnSoftKeyBoardChangeListener mListener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        mRootView = activity.getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mRootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // A baseline of 0 means no layout has been seen yet, so the first pass only
                // records the height.
                if (mVisibleHeight == 0) {
                    mVisibleHeight = visibleHeight;
                    return;
                }
                // Example: baseline 1800 and visible 1000 is a drop of 800, reported to
                // keyBoardShow as 800. The baseline becomes 1000, so the rise back to 1800 later
                // goes to keyBoardHide as 800.
                if (mVisibleHeight - visibleHeight > KEYBOARD_MIN_HEIGHT) {
                    if (mListener != null) {
                        mListener.keyBoardShow(mVisibleHeight - visibleHeight);
                    }
                    mVisibleHeight = visibleHeight;
                } else if (visibleHeight - mVisibleHeight > KEYBOARD_MIN_HEIGHT) {
                    if (mListener != null) {
                        mListener.keyBoardHide(visibleHeight - mVisibleHeight);
                    }
                    mVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // No reference is returned; the layout listener holds the instance for as long as the
        // decor view's tree observer keeps it.
        new SoftKeyBoardListener(activity).mListener = listener;
    }
}
