/*
 * Binds one VideoModel to a live-card row showing a rounded cover, avatar, heat, title, user name
 * and live badge. initView caches the child views by id, and updateUI fills them on every bind.
 * The avatar, user name and live flag come from the model's nested getDynamicDetailVO() object
 * rather than from the top level. A tap on the card opens the audience screen, and a tap on the
 * avatar opens the user's profile.
 */
package com.garvetra.app_brand.ui.client.home.nearby.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.VideoModel;
import com.garvetra.app_brand.ui.live.audience.TCAudienceActivity;
import com.garvetra.app_brand.ui.user.userinfo.UserHomeActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;

/**
 * item item最新直播
 *
 */
public class NearByViewHolder extends CommonViewHolder<VideoModel> {

    private TextView txtLiveStatus;
    private TextView txtHot;
    private TextView txtLiveAddress;
    private TextView txtLiveTitle;
    private TextView txtUserName;
    private CircleImageView circleImageView;

    /**
     * Public, unlike the other views, so code holding the holder can reach the cover image
     * directly.
     */
    public ImageView ivBgImage;

    public NearByViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        ivBgImage = (ImageView) findViewById(R.id.iv_bg_image);
        txtLiveStatus = (TextView) findViewById(R.id.txt_live_status);
        txtLiveAddress = (TextView) findViewById(R.id.txt_live_address);
        txtLiveTitle = (TextView) findViewById(R.id.txt_live_title);
        circleImageView = (CircleImageView) findViewById(R.id.circleImageView);
        txtUserName = (TextView) findViewById(R.id.txt_user_name);
        txtHot = (TextView) findViewById(R.id.txt_hot);
    }

    @Override
    public void updateUI(final Context context, final VideoModel nearbyMode) {
        // The cover goes through the round-image loader with corner value 8, while the avatar uses
        // the plain loader.
        ImageLoader.loadRoundImage(context, ivBgImage, nearbyMode.getCover(), 8);
        ImageLoader.loadImage(context, circleImageView, nearbyMode.getDynamicDetailVO().getAvatar());
        txtHot.setText(nearbyMode.getHeat());
        txtLiveTitle.setText(nearbyMode.getContent());
        txtUserName.setText(nearbyMode.getDynamicDetailVO().getUserName());
        // The badge uses GONE rather than INVISIBLE, so it takes no layout space when the item is
        // not live.
        boolean isLive = nearbyMode.getDynamicDetailVO().isLive();
        txtLiveStatus.setVisibility(isLive ? View.VISIBLE : View.GONE);

        // Listeners are reset on every bind so that a recycled row opens the item it now shows.
        // The card opens the audience screen whether or not the item is live.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TCAudienceActivity.showAudienceActivity(context, nearbyMode);
            }
        });

        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHomeActivity.showUserInfoActivity(context, nearbyMode.getUserId());
            }
        });
    }
}
