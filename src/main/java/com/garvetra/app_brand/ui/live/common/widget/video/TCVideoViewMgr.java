/*
 * Builds one TCVideoView per slot from five parallel arrays of layout ids and keeps the views in a
 * fixed list. A slot counts as taken when its view is marked used and holds a user id.
 * applyVideoView hands slots out, the two recycleVideoView methods free one user's slot or every
 * slot, and showLog reaches only the slots in use. Handing out and freeing are synchronized on the
 * manager, so those calls never interleave.
 */
package com.garvetra.app_brand.ui.live.common.widget.video;

import android.app.Activity;

import com.garvetra.app_brand.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The three small co-host pictures of a live room screen: hands a free one to a user and takes it
 * back when the user leaves the link.
 */
public class TCVideoViewMgr {
    /**
     * The order matches the id arrays, and index 0 is the slot that getFirstRoomView returns.
     */
    private final List<TCVideoView> mVideoViews = new ArrayList<>();

    public TCVideoViewMgr(Activity activity, TCVideoView.OnRoomViewListener listener) {
        int[] frames = {R.id.frameLayout1, R.id.frameLayout2, R.id.frameLayout3};
        int[] players = {R.id.video_player1, R.id.video_player2, R.id.video_player3};
        int[] kickOuts = {R.id.btn_kick_out1, R.id.btn_kick_out2, R.id.btn_kick_out3};
        int[] loadingBkgs = {R.id.loading_background1, R.id.loading_background2, R.id.loading_background3};
        int[] loadingImgs = {R.id.loading_imageview1, R.id.loading_imageview2, R.id.loading_imageview3};
        // All five arrays are read at the same index, so they must stay the same length; the loop
        // runs to players.length.
        for (int i = 0; i < players.length; i++) {
            mVideoViews.add(new TCVideoView(activity.findViewById(frames[i]), activity.findViewById(players[i]),
                    activity.findViewById(kickOuts[i]), activity.findViewById(loadingBkgs[i]),
                    activity.findViewById(loadingImgs[i]), listener));
        }
    }

    /**
     * The view already showing id, else the first free one (now given to id), else null when all
     * three are taken.
     */
    public synchronized TCVideoView applyVideoView(String id) {
        if (id == null) {
            return null;
        }
        // This pass runs first so that a user who already has a slot gets that same slot back
        // instead of a second one.
        for (TCVideoView view : mVideoViews) {
            if (id.equals(view.userID)) {
                view.setUsed(true);
                return view;
            }
        }
        // Example: slots hold "a", null and "c", and id is "b". The first pass finds no match, so
        // this pass gives slot 1 to "b".
        for (TCVideoView view : mVideoViews) {
            if (!view.isUsed()) {
                view.userID = id;
                view.setUsed(true);
                return view;
            }
        }
        return null;
    }

    public synchronized void recycleVideoView(String id) {
        for (TCVideoView view : mVideoViews) {
            // Every slot holding id is cleared, and a null id matches none of them.
            if (view.userID != null && view.userID.equals(id)) {
                view.userID = null;
                view.setUsed(false);
            }
        }
    }

    public synchronized void recycleVideoView() {
        for (TCVideoView view : mVideoViews) {
            view.userID = null;
            view.setUsed(false);
        }
    }

    /**
     * Not synchronized, and it returns slot 0 whether or not that slot is in use.
     */
    public TCVideoView getFirstRoomView() {
        return mVideoViews.get(0);
    }

    public void showLog(boolean show) {
        for (TCVideoView view : mVideoViews) {
            if (view.isUsed()) {
                view.showLog(show);
            }
        }
    }
}
