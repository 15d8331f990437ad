/*
 * Binds searched users with name, tag, fan count, avatar and a follow button whose label, colour
 * and background follow attentionType.
 */
package com.garvetra.app_brand.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.shop.model.SearchedUsewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import function.utils.imageloader.ImageLoader;

public class UserAdapter extends BaseQuickAdapter<SearchedUsewModel, BaseViewHolder> {
    public UserAdapter() {
        super(R.layout.item_guanzhu_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchedUsewModel item) {
        helper.setText(R.id.text_title, item.getUserName());
        helper.setText(R.id.brand_tv, item.getTagName() + "");
        // The fan count is followed directly by the fans label with no space.
        helper.setText(R.id.txt_fans_count, item.getFansNum() + "粉丝");
        // Both branches below set label, colour and background, so a recycled row never keeps
        // another user's button state.
        TextView ck_attention = (TextView) helper.findView(R.id.ck_attention);
        // Only attentionType 0 shows the white follow button; every other value, not just 1, shows
        // the grey unfollow style.
        if (item.getAttentionType() == 0) {
            ck_attention.setText("关注");
            ck_attention.setTextColor(Color.WHITE);
            ck_attention.setBackgroundResource(R.drawable.shape_fensi_guanzhu);
        } else {
            ck_attention.setText("取消关注");
            ck_attention.setTextColor(Color.parseColor("#666666"));
            ck_attention.setBackgroundResource(R.drawable.shape_quxiaoguanzhu_btn);
        }
        CircleImageView image_head = (CircleImageView) helper.findView(R.id.image_head);
        ImageLoader.loadImage(getContext(), image_head, item.getAvatar());

    }
}
