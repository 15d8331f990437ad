/*
 * Binds one live-session record to a list row. initView stores the cover, title, date, time-range
 * and "see data" views in fields. updateUI fills these views from a LiveDataModel and makes the
 * "see data" text open the live data review screen. Each text value passes through
 * StringUtil.getString before it is displayed.
 */
package com.garvetra.app_brand.ui.client.mine.star.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.ui.client.mine.model.LiveDataModel;
import com.garvetra.app_brand.ui.live.LiveDataReviewActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

public class LiveDataViewHolder extends CommonViewHolder<LiveDataModel> {

    private RoundedImageView ivLiveCover;
    private TextView txtLiveTitle;
    private TextView txtTime;
    private TextView txtLiveTime;
    private TextView txtSeeData;


    public LiveDataViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    protected void initView(View itemView) {
        ivLiveCover = findViewById(R.id.iv_live_cover);
        txtLiveTitle = findViewById(R.id.txt_live_title);
        txtTime = findViewById(R.id.txt_time);
        txtLiveTime = findViewById(R.id.txt_live_time);
        txtSeeData = findViewById(R.id.txt_see_data);
    }

    @Override
    public void updateUI(Context context, LiveDataModel model) {
        // The cover is loaded into the rounded image view from the model's image path.
        ImageLoader.loadImage(context,ivLiveCover,model.getImagePath());
        txtLiveTitle.setText(StringUtil.getString(model.getTitle()));
        txtTime.setText(StringUtil.getString(model.getTime()));
        // Start and end each go through the wrapper call and are then joined, e.g. start "20:00"
        // and end "22:00" show as "20:00-22:00".
        txtLiveTime.setText(StringUtil.getString(model.getStartTime())+"-"+StringUtil.getString(model.getEndTime()));
        // The listener is replaced on every bind. It passes nothing from the model, so every row
        // opens the same LiveDataReviewActivity.
        txtSeeData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentHelper.startActivity(context, LiveDataReviewActivity.class);
            }
        });
    }
}
