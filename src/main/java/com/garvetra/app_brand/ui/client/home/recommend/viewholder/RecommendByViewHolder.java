/*
 * Binds a VideoModel to one card of a recommendation grid: rounded cover, author avatar and name,
 * title, praise count and a liked or not-liked icon. Avatar, name and praise count come from the
 * model's nested dynamic detail object. Cover, content, liked state and live flag come from the
 * model itself. Tapping the card opens the live audience screen only for live items, and tapping
 * the avatar opens the author's home page.
 */
package com.garvetra.app_brand.ui.client.home.recommend.viewholder;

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

import java.util.ArrayList;
import java.util.List;

public class RecommendByViewHolder extends CommonViewHolder<VideoModel> {
    public ImageView ivBgImage;
    private TextView txtLiveStatus;
    private TextView txtLiveAddress;
    private TextView txtLiveTitle;
    private CircleImageView circleImageView;
    private TextView txtUserName;
    private TextView txtHot;

    private ImageView stubTypeImg;

    /**
     * Holds a copy of the list given to setList; binding reads only the single model passed to
     * updateUI.
     */
    private List<VideoModel> mList = new ArrayList<>();
    public RecommendByViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        ivBgImage = (ImageView) findViewById(R.id.iv_bg_image);
        txtLiveStatus = (TextView) findViewById(R.id.txt_live_status);
        txtLiveAddress = (TextView) findViewById(R.id.txt_live_address);
        txtLiveTitle = (TextView) findViewById(R.id.txt_live_title);
        circleImageView = (CircleImageView)findViewById(R.id.circleImageView);
        txtUserName = (TextView) findViewById(R.id.txt_user_name);
        txtHot = (TextView) findViewById(R.id.txt_hot);
        stubTypeImg = (ImageView) findViewById(R.id.stub_type_img);

    }

    @Override
    public void updateUI(final Context context, final VideoModel nearbyMode) {
        ImageLoader.loadRoundImage(context,ivBgImage,nearbyMode.getCover(),8);
        // getDynamicDetailVO() must not be null here, because avatar, name and praise count are
        // all read from it.
        ImageLoader.loadImage(context,circleImageView, nearbyMode.getDynamicDetailVO().getAvatar());
        boolean live = nearbyMode.isLive();
        txtLiveStatus.setVisibility(live?View.VISIBLE:View.GONE);
        txtLiveStatus.setVisibility(View.GONE);
        txtLiveAddress.setVisibility(View.GONE);
        txtLiveAddress.setText(nearbyMode.getDistance());
        txtLiveTitle.setText(nearbyMode.getContent());
        txtUserName.setText(nearbyMode.getDynamicDetailVO().getUserName());
        // Appending an empty string passes text; if the count is an int, a bare setText(int) would
        // be taken as a resource id.
        txtHot.setText(nearbyMode.getDynamicDetailVO().getPraiseCount() + "");
        // The icon is set in both branches because a recycled card may still show the previous
        // item's state.
        if (nearbyMode.isPraised()) {//已点赞
            stubTypeImg.setImageResource(R.mipmap.icon_dz_xz);
        } else {
            stubTypeImg.setImageResource(R.mipmap.icon_dz);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on non-live items do nothing. The listener is attached again on each bind,
                // so it tests the current model.
                if (nearbyMode.isLive()){
                    TCAudienceActivity.showAudienceActivity(context,nearbyMode);
                }
            }
        });
        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeActivity.showUserInfoActivity(context,nearbyMode.getUserId());
            }
        });
    }
/**
 * Copies the elements into mList instead of keeping the caller's list, so later changes to the
 * argument do not reach it. A null argument makes addAll throw.
 */
public void setList(List<VideoModel> list){
        mList.clear();
        mList.addAll(list);


}


}
