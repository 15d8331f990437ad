/*
 * View holder for the player screen: it binds the SuperPlayerView from the passed ViewGroup and
 * gives BasicViewHolder its layout id.
 */
package com.garvetra.app_brand.ui.video.vh;

import android.view.ViewGroup;

import com.garvetra.app_brand.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class SuperPlayerVH extends BasicViewHolder {
    public SuperPlayerView superVodPlayerView;

    public SuperPlayerVH(ViewGroup view) {
        super(view);
        superVodPlayerView = view.findViewById(R.id.superVodPlayerView);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.video_activity_super_player;
    }

}
