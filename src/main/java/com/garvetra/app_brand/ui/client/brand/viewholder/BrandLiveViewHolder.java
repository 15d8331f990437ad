/*
 * Fills one brand row from a BrandModel: title, watch count, heat, rounded cover image, a fee
 * range and a live badge. The views are found once in initView, and updateUI then writes into them
 * each time the row is bound. Every field is rewritten on each bind, so a recycled holder shows
 * nothing of its previous brand.
 */
package com.garvetra.app_brand.ui.client.brand.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.shop.model.BrandModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.DimensUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeTextView;

public class BrandLiveViewHolder extends CommonViewHolder<BrandModel> {

    private ImageView ivBrandImage;
    private SuperShapeTextView tvLiveStatus;
    private TextView tvLookNum;
    private TextView tvHot;
    private TextView tvTitle;
    private TextView tvPrice;

    public BrandLiveViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        ivBrandImage = (ImageView) findViewById(R.id.iv_brand_image);
        tvLiveStatus = (SuperShapeTextView) findViewById(R.id.tv_live_status);
        tvLookNum = (TextView) findViewById(R.id.tv_look_num);
        tvHot = (TextView) findViewById(R.id.tv_hot);
        tvTitle = (TextView) findViewById(R.id.txt_goods_name);
        // The price view's id comes from the com.wb.base resources, not from this module's R.
        tvPrice = (TextView) findViewById(com.wb.base.R.id.tv_price);

    }

    @Override
    public void updateUI(Context context, BrandModel liveRoomModel) {

        tvTitle.setText(liveRoomModel.getDescriptions());
        // %s formats the watch count with String.valueOf, so a null count shows as the text "null"
        // followed by the fixed suffix.
        tvLookNum.setText(String.format("%s观看", liveRoomModel.getWatchNum()));
        tvHot.setText(String.valueOf(liveRoomModel.getHeatNum()));
        // The 2dp corner radius is converted to pixels before it is passed to the image loader.
        ImageLoader.loadRoundImage(context, ivBrandImage, liveRoomModel.getImgUrl(), DimensUtils.dip2px(context, 2));

        // Joins the two fees with a hyphen, so a minimum of 100 and a maximum of 500 show as
        // "100-500".
        tvPrice.setText(liveRoomModel.getJoinMinFee() + "-" + liveRoomModel.getJoinMaxFee());

        boolean isLive = liveRoomModel.isLive();

        // Visibility is set in both cases so a recycled holder does not keep the badge of a live
        // row; GONE also releases the badge's space.
        tvLiveStatus.setVisibility(isLive ? View.VISIBLE : View.GONE);
        tvLiveStatus.setText("直播中");


    }
}
