/*
 * Holds the views of the video comment dialog, looking each one up by id in the dialog's window
 * and exposing it as a public field for callers.
 */
package com.garvetra.app_brand.ui.dynamic.dialog.vh;

import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class VideoCommentVH extends BasicViewHolder {
    public ImageView iv_close;

    public TextView tv_comment_count;

    public RecyclerView swipe_target;

    public SwipeToLoadLayout swipe_to_load_layout;

    public LinearLayout ll_layout_state;
    public EmojiconEditText et_commend;
    public TextView iv_expression;
    public LinearLayout layout_bottom;

    /**
     * findViewById returns null for an id that is not in the window's current view hierarchy, so
     * these fields can only be used once the window holds that layout.
     */
    public VideoCommentVH(Window window) {
        super(window);
        tv_comment_count = window.findViewById(R.id.tv_comment_count);
        iv_close = window.findViewById(R.id.iv_close);
        swipe_target = window.findViewById(R.id.swipe_target);
        swipe_to_load_layout = window.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = window.findViewById(R.id.ll_layout_state);
        et_commend = window.findViewById(R.id.et_commend);
        iv_expression = window.findViewById(R.id.iv_expression);
        layout_bottom = window.findViewById(R.id.layout_bottom);
    }

    /**
     * Names the layout this holder is built for; its ids are the ones the constructor looks up.
     */
    @Override
    protected int initLayoutId() {
        return R.layout.dialog_video_comment;
    }
}
