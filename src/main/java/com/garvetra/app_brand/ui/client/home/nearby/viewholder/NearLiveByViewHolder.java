/*
 * Binds one VideoModel to a nearby grid cell showing the cover, small avatar, distance, title,
 * view count and live badge. initView caches the views by id, and updateUI fills them on each
 * bind, reading every value from the top-level model. A tap on the cell opens the audience screen
 * only for live items, while a tap on the avatar opens the poster's profile in every case.
 */
package com.garvetra.app_brand.ui.client.home.nearby.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.VideoModel;
import com.garvetra.app_brand.ui.live.audience.TCAudienceActivity;
import com.garvetra.app_brand.ui.user.userinfo.UserHomeActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;
import function.widget.shapeview.view.SuperShapeTextView;

/**
 * item item最新直播
 *
 */
public class NearLiveByViewHolder extends CommonViewHolder<VideoModel> {

    /**
     * Public, so code holding the holder can reach the live badge. The other views are private.
     */
    public SuperShapeTextView txt_status;

    private SuperShapeImageView live_cover_img;
    private SuperShapeImageView small_head_img;
    private TextView name_tv;
    private TextView review_count_tv;
    private TextView title_tv;
    private TextView location_tv;

    public NearLiveByViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {

        txt_status = (SuperShapeTextView) findViewById(R.id.txt_status);
        live_cover_img = (SuperShapeImageView) findViewById(R.id.live_cover_img);
        small_head_img = (SuperShapeImageView) findViewById(R.id.small_head_img);
        name_tv = (TextView) findViewById(R.id.txt_user_name);
        review_count_tv = (TextView) findViewById(R.id.review_count_tv);
        title_tv = (TextView) findViewById(R.id.txt_title);
        location_tv = (TextView) findViewById(R.id.location_tv);

    }

    @Override
    public void updateUI(final Context context, final VideoModel nearbyMode) {


        // Captured as final so the click listener below uses the live state from bind time.
        final boolean isLive = nearbyMode.isLive();
        txt_status.setVisibility(isLive ? View.VISIBLE : View.GONE);


        // The distance text is shown as received, with no formatting here.
        location_tv.setText(nearbyMode.getDistance());
        title_tv.setText(nearbyMode.getContent());
        // The int is converted to a String first, because TextView.setText(int) treats its
        // argument as a string resource id.
        review_count_tv.setText(nearbyMode.getViewCount()+"");

        // Both images go through the plain loader with no corner value, unlike the rounded cover
        // in NearByViewHolder.
        ImageLoader.loadImage(context, live_cover_img, nearbyMode.getCover());
        ImageLoader.loadImage(context, small_head_img, nearbyMode.getImage());

        // Rebound on each bind so that a recycled cell acts on its current item. When isLive is
        // false, onClick does nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLive){
                    TCAudienceActivity.showAudienceActivity(context, nearbyMode);
                }
            }
        });

        // This listener is separate from the cell's, so the profile opens even when the item is
        // not live.
        small_head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHomeActivity.showUserInfoActivity(context, nearbyMode.getUserId());
            }
        });
    }
}
