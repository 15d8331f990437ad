/*
 * View holder for the video music selection list. It looks up the RecyclerView, the
 * SwipeToLoadLayout around it and a state container from the passed ViewGroup, and gives
 * BasicViewHolder its layout id.
 */
package com.garvetra.app_brand.ui.video.vh;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class SelectVideoMusicListVH extends BasicViewHolder {
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LinearLayout ll_layout_state;


    public SelectVideoMusicListVH(ViewGroup view) {
        super(view);
        // SwipeToLoadLayout expects its scrolling content to have the child id swipe_target.
        swipe_target = view.findViewById(R.id.swipe_target);
        swipe_to_load_layout = view.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = view.findViewById(R.id.ll_layout_state);

    }

    @Override
    protected int initLayoutId() {
        return R.layout.video_activity_select_video_music_list;
    }

}
