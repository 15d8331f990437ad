/*
 * Binds one SimpleUserModel to a brand or store row, showing a rounded avatar with radius 5, the
 * name, the fan count and a follow toggle whose state and label come from the attention type.
 * updateUI uses the views that initView looks up by id. Tapping the avatar opens the user home
 * page for that user's id.
 */
package com.garvetra.app_brand.ui.user.fans.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.user.fans.model.SimpleUserModel;
import com.garvetra.app_brand.ui.user.userinfo.UserHomeActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;

/**
 * @Description 品牌ViewHolder
 */
public class BrandViewHolder extends CommonViewHolder<SimpleUserModel> {

    public CheckedTextView ckAttention;
    private ImageView ivUserHead;
    private TextView txtUserName;
    private TextView txtFansCount;
    private TextView txtUserTag, tvContent;
    private AppCompatRatingBar ratingBar;

    public BrandViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        ivUserHead = findViewById(com.garvetra.app_brand.R.id.iv_store);
        txtUserName = findViewById(com.garvetra.app_brand.R.id.tv_storeName);
        txtUserTag = findViewById(com.garvetra.app_brand.R.id.tv_score);
        txtFansCount = findViewById(com.garvetra.app_brand.R.id.tv_fansNum);
        // tvContent is looked up only so updateUI can hide it on every bind.
        tvContent = findViewById(com.garvetra.app_brand.R.id.tv_content);
        ratingBar = findViewById(com.garvetra.app_brand.R.id.ratingBar);
        ckAttention = findViewById(com.garvetra.app_brand.R.id.tv_isFollow);
    }

    @Override
    public void updateUI(Context context, SimpleUserModel data) {
        ImageLoader.loadRoundImage(context, ivUserHead, data.getAvatar(), 5);
        tvContent.setVisibility(View.GONE);
        txtUserName.setText(data.getUserName());
        // The count is joined directly to the suffix, so 12 fans shows "12粉丝".
        txtFansCount.setText(data.getFansNum() + "粉丝");

        // Types 1 and 2 both mean the user is already followed, and the checked state is the
        // inverse of that. Type 0 gives checked with "关注", type 1 gives unchecked with "取消关注", and
        // type 2 gives unchecked with "互相关注". Any other value is treated like 0.
        boolean cancelAttention = data.getAttentionType() == 1 || data.getAttentionType() == 2;
        ckAttention.setChecked(!cancelAttention);
        if (data.getAttentionType() == 2) {
            ckAttention.setText("互相关注");
        } else {
            ckAttention.setText(data.getAttentionType() == 1 ? "取消关注" : "关注");
        }
        // The listener is set again on each bind, so a recycled row opens the user it currently
        // shows.
        ivUserHead.setOnClickListener(v -> UserHomeActivity.showUserInfoActivity(context, data.getUserId()));
    }
}
