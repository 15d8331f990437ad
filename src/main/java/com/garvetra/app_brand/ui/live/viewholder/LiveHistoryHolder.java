/*
 * Holds the views of one live-history list row (an image, three text views and two buttons), each
 * looked up by resource id in initView, and receives a LiveHistoryModel for that row through
 * updateUI.
 */
package com.garvetra.app_brand.ui.live.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.live.model.LiveHistoryModel;

import function.adapter.viewholder.CommonViewHolder;

public class LiveHistoryHolder extends CommonViewHolder<LiveHistoryModel> {
    private ImageView mImg;
    private TextView mTitleTV;
    private TextView mTotalTimeTV;
    private TextView mPlayTimeTV;
    /**
     * The two buttons are public while the other views are private, so code that holds this holder
     * can reach them directly, for example to attach click listeners.
     */
    public Button mPlaybackBtn;
    public Button mViewDataBtn;

    public LiveHistoryHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        mImg = (ImageView) findViewById(R.id.iv_user_head);
        mTitleTV = (TextView) findViewById(R.id.txt_title);
        mTotalTimeTV = (TextView) findViewById(R.id.total_time_tv);
        mPlayTimeTV = (TextView) findViewById(R.id.play_time_tv);
        mPlaybackBtn = (Button) findViewById(R.id.playback_btn);
        mViewDataBtn = (Button) findViewById(R.id.view_data_btn);
    }

    @Override
    public void updateUI(Context context, LiveHistoryModel data) {
        System.out.println("========>" + data);
    }
}
