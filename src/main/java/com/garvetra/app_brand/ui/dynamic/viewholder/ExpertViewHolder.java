/*
 * Binds a recommended user row: name, tag, avatar and a follow icon. Tapping anywhere on the row
 * opens that user's home page.
 */
package com.garvetra.app_brand.ui.dynamic.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.dynamic.model.RecommendFollowModel;
import com.garvetra.app_brand.ui.user.userinfo.UserHomeActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;

public class ExpertViewHolder extends CommonViewHolder<RecommendFollowModel> {
    private CircleImageView ivUserHead;
    private TextView txtUserName;
    private TextView txtTag;
    /**
     * Public, so code outside the holder can reach the follow icon.
     */
    public ImageView ivFollow;

    public ExpertViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        ivUserHead = (CircleImageView) findViewById(R.id.iv_user_head);
        txtUserName = findViewById(R.id.txt_user_name);
        txtTag = findViewById(R.id.txt_tag);
        ivFollow = findViewById(R.id.iv_follow);
    }

    @Override
    public void updateUI(Context context, RecommendFollowModel model) {
        txtUserName.setText(model.getUserName());
        txtTag.setText(model.getTagName());
        // The follow icon is visible only when the attention type is 0. Any other value makes it
        // INVISIBLE, which keeps its space, so the row layout does not shift.
        if (model.getAttentionType() != 0) {
            ivFollow.setVisibility(View.INVISIBLE);
        }else{
            ivFollow.setVisibility(View.VISIBLE);
        }

        ImageLoader.loadImage(context, ivUserHead, model.getAvatar());
        // The listener is replaced on each bind, so it captures the current model's user id.
        itemView.setOnClickListener(view -> {
            UserHomeActivity.showUserInfoActivity(context,model.getUserId()+"");
        });
    }
}
