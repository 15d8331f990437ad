/*
 * Binds one SimpleUserModel to a fan row, showing a circular avatar, the name, the tag name, the
 * fan count and a follow toggle. The toggle logic is the same as in the brand row. The count comes
 * from getFansAttentionCount rather than getFansNum. Tapping the avatar opens that user's home
 * page.
 */
package com.garvetra.app_brand.ui.user.fans.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.user.fans.model.SimpleUserModel;
import com.garvetra.app_brand.ui.user.userinfo.UserHomeActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;

/**
 * @Description 粉丝ViewHolder
 */
public class UserViewHolder extends CommonViewHolder<SimpleUserModel> {

    public CheckedTextView ckAttention;
    private CircleImageView ivUserHead;
    private TextView txtUserName;
    private TextView txtFansCount;
    private TextView txtUserTag;

    public UserViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        ivUserHead = findViewById(R.id.iv_user_head);
        txtUserName = findViewById(R.id.txt_user_name);
        txtUserTag = findViewById(R.id.txt_user_tag);
        txtFansCount = findViewById(R.id.txt_fans_count);
        ckAttention = findViewById(R.id.ck_attention);
    }

    @Override
    public void updateUI(Context context, SimpleUserModel data) {
        // The avatar is loaded with plain loadImage, and the circular shape comes from the
        // CircleImageView itself.
        ImageLoader.loadImage(context, ivUserHead, data.getAvatar());
        txtUserName.setText(data.getUserName());
        txtUserTag.setText(data.getTagName());
        // For example, a count of 3 shows "3粉丝".
        txtFansCount.setText(data.getFansAttentionCount() + "粉丝");

        // Checked means "not followed yet". Type 1 shows "取消关注", type 2 shows "互相关注", and any
        // other value shows "关注" with the box checked.
        boolean cancelAttention = data.getAttentionType() == 1 || data.getAttentionType() == 2;
        ckAttention.setChecked(!cancelAttention);
        if (data.getAttentionType() == 2) {
            ckAttention.setText("互相关注");
        } else {
            ckAttention.setText(data.getAttentionType() == 1 ? "取消关注" : "关注");
        }
        // Reassigned on every bind, so a recycled row never opens the user it showed before.
        ivUserHead.setOnClickListener(v -> UserHomeActivity.showUserInfoActivity(context, data.getUserId()));
    }
}
