package com.garvetra.app_brand.ui.live.common.widget.video;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One small picture of a linked co-host: its video view, a loading cover while the stream starts
 * and a button the anchor uses to kick the co-host off the link.
 */
public class TCVideoView {

    public interface OnRoomViewListener {
        void onKickUser(String userId);
    }

    public final TXCloudVideoView videoView;
    /** The user whose picture this view shows; null while the view is free. */
    public String userID;
    private final View mFrame;
    private final View mLoadingBkg;
    private final ImageView mLoadingImg;
    private final Button mKickOutBtn;
    private boolean mUsed;

    public TCVideoView(View frame, TXCloudVideoView view, Button kickOutBtn, View loadingBkg, ImageView loadingImg,
                       final OnRoomViewListener listener) {
        mFrame = frame;
        videoView = view;
        mKickOutBtn = kickOutBtn;
        mLoadingBkg = loadingBkg;
        mLoadingImg = loadingImg;
        if (mKickOutBtn != null) {
            mKickOutBtn.setVisibility(View.INVISIBLE);
            mKickOutBtn.setOnClickListener(v -> {
                if (listener != null && userID != null) {
                    listener.onKickUser(userID);
                }
            });
        }
        setUsed(false);
    }

    public boolean isUsed() {
        return mUsed;
    }

    /** A used view is shown; a freed one is hidden with its loading cover and kick button. */
    public void setUsed(boolean used) {
        mUsed = used;
        if (mFrame != null) {
            mFrame.setVisibility(used ? View.VISIBLE : View.GONE);
        }
        videoView.setVisibility(used ? View.VISIBLE : View.GONE);
        if (!used) {
            stopLoading(false);
        }
    }

    /** Covers the picture with a turning loading image until the stream begins. */
    public void startLoading() {
        if (mKickOutBtn != null) {
            mKickOutBtn.setVisibility(View.INVISIBLE);
        }
        if (mLoadingBkg != null) {
            mLoadingBkg.setVisibility(View.VISIBLE);
        }
        if (mLoadingImg != null) {
            mLoadingImg.setVisibility(View.VISIBLE);
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            mLoadingImg.startAnimation(rotate);
        }
    }

    /** Removes the loading cover; showKickOut shows the kick button (anchor side). */
    public void stopLoading(boolean showKickOut) {
        if (mKickOutBtn != null) {
            mKickOutBtn.setVisibility(showKickOut ? View.VISIBLE : View.INVISIBLE);
        }
        if (mLoadingBkg != null) {
            mLoadingBkg.setVisibility(View.GONE);
        }
        if (mLoadingImg != null) {
            mLoadingImg.clearAnimation();
            mLoadingImg.setVisibility(View.GONE);
        }
    }

    public void showLog(boolean show) {
        videoView.showLog(show);
    }
}
