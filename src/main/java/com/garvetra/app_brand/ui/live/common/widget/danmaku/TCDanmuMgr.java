/*
 * Holds the room's danmaku view and a capped list of formatted comment strings, and passes pause,
 * resume and release on to the view. setDanmakuView has to come first, since the other calls do
 * nothing to the view without one.
 */
package com.garvetra.app_brand.ui.live.common.widget.danmaku;

import android.content.Context;

import java.util.LinkedList;

import master.flame.danmaku.controller.IDanmakuView;

/**
 * Feeds bullet comments ("nickname: text") to the room's danmaku view and follows the screen's
 * pause / resume / destroy.
 */
public class TCDanmuMgr {
    /** Comments kept for the view at most; older ones drop out. */
    private static final int MAX_DANMU = 100;

    private IDanmakuView mDanmakuView;
    private final LinkedList<String> mDanmus = new LinkedList<>();

    public TCDanmuMgr(Context context) {
    }

    public void setDanmakuView(IDanmakuView danmakuView) {
        mDanmakuView = danmakuView;
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.show();
        }
    }

    public void addDanmu(String avatar, String nickname, String text) {
        // Comments that come before a view is set and prepared are dropped, not queued.
        if (mDanmakuView == null || !mDanmakuView.isPrepared()) {
            return;
        }
        // With 100 kept, a 101st comment first drops the oldest one.
        if (mDanmus.size() >= MAX_DANMU) {
            mDanmus.removeFirst();
        }
        // A null nickname becomes empty, giving ": text".
        mDanmus.addLast((nickname == null ? "" : nickname) + ": " + text);
    }

    public void pause() {
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    public void resume() {
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.resume();
        }
    }

    /**
     * Nulling the view after release makes later pause, resume and addDanmu calls do nothing until
     * a new view is set.
     */
    public void destroy() {
        mDanmus.clear();
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }
}
