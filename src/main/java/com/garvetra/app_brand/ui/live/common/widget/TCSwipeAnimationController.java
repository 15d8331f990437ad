package com.garvetra.app_brand.ui.live.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Swiping right slides the room's control layer off screen (a clear view of the video); swiping
 * left brings it back. While the layer slides, isMoving is true.
 */
public class TCSwipeAnimationController {
    /** A horizontal move shorter than this is a tap, not a swipe. */
    private static final float MIN_SWIPE_PX = 100f;
    private static final long DURATION_MS = 300;

    private final int mScreenWidth;
    private View mAnimationView;
    private float mDownX;
    private boolean mHidden;
    private boolean mMoving;

    public TCSwipeAnimationController(Context context) {
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public void setAnimationView(View view) {
        mAnimationView = view;
    }

    public boolean isMoving() {
        return mMoving;
    }

    /** Follows a touch; true when the touch ended a swipe that moved the layer. */
    public boolean processEvent(MotionEvent event) {
        if (mAnimationView == null || mMoving) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                return false;
            case MotionEvent.ACTION_UP:
                float dx = event.getRawX() - mDownX;
                if (dx > MIN_SWIPE_PX && !mHidden) {
                    slide(mScreenWidth, true);
                    return true;
                }
                if (dx < -MIN_SWIPE_PX && mHidden) {
                    slide(0, false);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void slide(float toX, final boolean hide) {
        mMoving = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(mAnimationView, "translationX", mAnimationView.getTranslationX(), toX);
        animator.setDuration(DURATION_MS);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mHidden = hide;
                mMoving = false;
            }
        });
        animator.start();
    }
}
