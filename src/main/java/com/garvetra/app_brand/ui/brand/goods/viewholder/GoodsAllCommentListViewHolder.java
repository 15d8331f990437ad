/*
 * Binds one RSCommentListModel into a comment row: avatar image, nickname, creation time, text and
 * star rating.
 */
package com.garvetra.app_brand.ui.brand.goods.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.garvetra.app_brand.R;
import com.wb.base.bean.result.RSCommentListModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;
import function.widget.imageview.CircleImageView;

public class GoodsAllCommentListViewHolder extends CommonViewHolder<RSCommentListModel> {
    private CircleImageView iv_comment_avatar;
    private TextView tv_comment_name;
    private TextView tv_comment_time;
    private TextView tv_comment_desc;
    private AppCompatRatingBar ratingbar;


    public GoodsAllCommentListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        // Caches the row's views once so that updateUI can reuse them on every bind.
        iv_comment_avatar = (CircleImageView) findViewById(R.id.iv_comment_avatar);
        tv_comment_name = (TextView) findViewById(R.id.tv_comment_name);
        tv_comment_time = (TextView) findViewById(R.id.tv_comment_time);
        tv_comment_desc = (TextView) findViewById(R.id.tv_comment_desc);
        ratingbar = (AppCompatRatingBar) findViewById(R.id.ratingbar);
    }

    @Override
    public void updateUI(Context context, RSCommentListModel data) {
        // Values are copied as returned by the model with no formatting; the time text is
        // getGmtCreate as given.
        tv_comment_time.setText(data.getGmtCreate());
        tv_comment_name.setText(data.getNickName());
        tv_comment_desc.setText(data.getContent());
        // The score goes straight to the rating bar, so its range must match the bar's star count.
        ratingbar.setRating(data.getScore());
        // The avatar is loaded from getPhoto through the shared ImageLoader.
        ImageLoader.loadImage(context, iv_comment_avatar, data.getPhoto());
    }
}
