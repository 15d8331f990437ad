/*
 * Binds one feed post: author avatar and name, user tag, live status, a nine-grid of images,
 * follow state, text, time, and praise and comment counts. For a live post the grid holds only the
 * cover; otherwise it holds every image URL and a count label is shown. A fresh grid adapter is
 * built on each bind, and tapping the avatar opens the author's home page. ckAttention, ckPrize
 * and txtMsg are public so outside code can reach them, and HomeDynamicViewHolder attaches its
 * praise and follow handlers to the first two.
 */
package com.garvetra.app_brand.ui.dynamic.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.dynamic.adapter.GridViewClickAdapter;
import com.garvetra.app_brand.ui.dynamic.model.DynamicModel;
import com.garvetra.app_brand.ui.user.userinfo.UserHomeActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;
import function.widget.ninegridview.NineGridItem;
import function.widget.ninegridview.NineGridView;
import function.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

public class DynamicViewHolder extends CommonViewHolder<DynamicModel> {
    private CircleImageView ivUserHead;
    private TextView txtUserName;
    private TextView txtImageCount;
    private SuperShapeTextView txtTag;
    private SuperShapeTextView txtStatus;

    public CheckedTextView ckAttention;
    private TextView txtDetail;
    private NineGridView gridImage;
    private TextView txtTime;
    public CheckedTextView ckPrize;
    public TextView txtMsg;

    private GridViewClickAdapter nineGridViewClickAdapter;

    public DynamicViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        ivUserHead = (CircleImageView) findViewById(R.id.iv_user_head);
        txtUserName = findViewById(R.id.txt_user_name);
        txtImageCount = findViewById(R.id.txt_image_count);
        txtTag = findViewById(R.id.txt_tag);
        txtStatus = findViewById(R.id.txt_status);
        ckAttention = findViewById(R.id.ck_attention);
        txtDetail = findViewById(R.id.txt_detail);
        gridImage = findViewById(R.id.grid_image);
        txtTime = findViewById(R.id.txt_time);
        ckPrize = findViewById(R.id.ck_prize);
        txtMsg = findViewById(R.id.txt_msg);
    }

    @Override
    public void updateUI(Context context, DynamicModel model) {
        ImageLoader.loadImage(context, ivUserHead, model.getAvatar());
        txtUserName.setText(model.getUserName());
        txtTag.setText(model.getUserTag());
        boolean hasLive = model.isLive();

        txtStatus.setVisibility(hasLive ? View.VISIBLE : View.GONE);


        ArrayList<NineGridItem> imgs = new ArrayList<>();
        // The count label is hidden first, so a live post never keeps a count left by a recycled
        // row.
        txtImageCount.setVisibility(View.GONE);
        if (hasLive) {
            NineGridItem nineGridItem = new NineGridItem();
            // The live cover URL serves as both the large image and the thumbnail.
            nineGridItem.setBigImageUrl(model.getConcovertent());
            nineGridItem.setThumbnailUrl(model.getConcovertent());
            imgs.add(nineGridItem);
        } else {
            ArrayList<String> images = model.getImages();
            if (images != null && images.size() > 0) {
                for (int i = 0; i < images.size(); i++) {
                    NineGridItem nineGridItem = new NineGridItem();
                    nineGridItem.setBigImageUrl(images.get(i));
                    nineGridItem.setThumbnailUrl(images.get(i));
                    imgs.add(nineGridItem);
                }

                txtImageCount.setVisibility(View.VISIBLE);
                // With four images the label is formatted with a count of 4; each item uses the
                // same URL for its large image and its thumbnail.
                txtImageCount.setText(String.format("%s张图", images.size()));
            } else {
                txtImageCount.setVisibility(View.GONE);
            }
        }
        nineGridViewClickAdapter = new GridViewClickAdapter(context, imgs);
        // Passes 3 as the grid's maximum size, set again on each bind.
        gridImage.setMaxSize(3);
        gridImage.setAdapter(nineGridViewClickAdapter);


        int attentionType = model.getAttentionType();
        // Any non-zero attention type checks the box. 0 shows the follow text, 1 the unfollow
        // text, and any other value, such as 2, the mutual-follow text.
        ckAttention.setChecked(attentionType != 0);
        if (attentionType == 0) {
            ckAttention.setText("关注");
        } else if (attentionType == 1) {
            ckAttention.setText("取消关注");
        } else {
            ckAttention.setText("互相关注");
        }


        txtDetail.setText(model.getContent());
        txtTime.setText(model.getPublishTime());
        boolean hasPrize = model.isPraised();
        ckPrize.setChecked(hasPrize);
        ckPrize.setText(model.getPraiseCount() + "");
        txtMsg.setText(model.getCommentCount() + "");

        // The user id is turned into a string for the home page call; the listener is set again on
        // each bind, so it uses the current model.
        ivUserHead.setOnClickListener(view -> {
            UserHomeActivity.showUserInfoActivity(context,model.getUserId()+"");
        });
    }


}
