/*
 * Fills one row of a recommended-user list from a RecommendFollowModel with the user's name, tag
 * and avatar, and opens that user's home page when the row is tapped.
 */
package com.garvetra.app_brand.ui.client.home.recommend.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.dynamic.model.RecommendFollowModel;
import com.garvetra.app_brand.ui.user.userinfo.UserHomeActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;

public class CommendUserViewHolder extends CommonViewHolder<RecommendFollowModel> {
    private CircleImageView ivUserHead;
    private TextView txtUserName;
    private TextView txtTag;

    public CommendUserViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        ivUserHead = (CircleImageView)findViewById(R.id.iv_user_head);
        txtUserName = (TextView)findViewById(R.id.txt_user_name);
        txtTag = (TextView)findViewById(R.id.txt_tag);
    }

    @Override
    public void updateUI(Context context, RecommendFollowModel expertModel) {
        txtUserName.setText(expertModel.getUserName());
        // When there is no tag name, the row shows the fallback text passed to
        // StringUtil.getString instead of an empty label.
        txtTag.setText(StringUtil.getString(expertModel.getTagName(),"未知"));
        ImageLoader.loadImage(context,ivUserHead, expertModel.getAvatar());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending an empty string turns the user id into the text form the home page
                // launcher takes.
                UserHomeActivity.showUserInfoActivity(context,expertModel.getUserId()+"");
            }
        });
    }
}
