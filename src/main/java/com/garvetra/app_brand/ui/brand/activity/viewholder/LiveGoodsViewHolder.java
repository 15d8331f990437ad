/*
 * Fills one live goods row from an OrderGoodsInfoModel. initView caches the views by id, and
 * updateUI sets the image, status badge, name, category, both price ranges, seckill time and
 * responder count. Unlike LiveGoodsSpikeVH, it builds text by plain concatenation with no empty
 * checks and attaches no click handler.
 */
package com.garvetra.app_brand.ui.brand.activity.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.activity.model.OrderGoodsInfoModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

public class LiveGoodsViewHolder extends CommonViewHolder<OrderGoodsInfoModel> {
    private RoundedImageView main;
    private TextView goodsStatus;
    private TextView name;
    private TextView type;
    private TextView msj;
    private TextView tv_zdj;
    private TextView time;
    private TextView number;

    public LiveGoodsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        main = (RoundedImageView) findViewById(R.id.img_main);
        goodsStatus = (TextView) findViewById(R.id.tv_goodsStatus);
        name = (TextView) findViewById(R.id.name);
        type = (TextView) findViewById(R.id.type);
        msj = (TextView) findViewById(R.id.tv_msj);
        tv_zdj = (TextView) findViewById(R.id.tv_zdj);
        time = (TextView) findViewById(R.id.time);
        number = (TextView) findViewById(R.id.txt_joinMerchantNumber);
    }

    @Override
    public void updateUI(Context context, OrderGoodsInfoModel couponInfoModel) {
        // The image path comes from the model, so each row can show its own picture.
        ImageLoader.loadImage(context, main, couponInfoModel.getImagePath());

        //商品状态 1:可秒杀 2:未开始 3:已结束
        if (couponInfoModel.getStatus()==1){
            goodsStatus.setBackgroundResource(R.drawable.img_svg_kms);
            goodsStatus.setText("可秒杀");
        }else if (couponInfoModel.getStatus()==2){
            goodsStatus.setBackgroundResource(R.drawable.img_svg_wks);
            goodsStatus.setText("未开始");
        }else if (couponInfoModel.getStatus()==3){
            goodsStatus.setBackgroundResource(R.drawable.img_svg_yjs);
            goodsStatus.setText("已结束");
        }

        // The status chain above unboxes the Integer, so a null status throws
        // NullPointerException, and values other than 1 to 3 leave the badge unchanged. Here,
        // concatenating with "" turns a null name or category into the text null.
        name.setText(""+couponInfoModel.getName());
        type.setText(""+couponInfoModel.getLevelOneName());
        // Joins the String bounds directly. For example, 9.9 and 19.9 give ￥9.9~19.9, and a
        // missing bound appears as null.
        msj.setText("￥"+couponInfoModel.getMinPrice()+"~"+couponInfoModel.getMaxPrice());
        tv_zdj.setText("￥"+couponInfoModel.getMinSeckillPrice()+"~"+couponInfoModel.getMaxSeckillPrice());
        time.setText("直播秒杀时间:"+couponInfoModel.getSeckillTime());

        // A null joinNumber prints as null through %s, not as the 0 that LiveGoodsSpikeVH falls
        // back to.
        number.setText(String.format("应答加盟商数:%s家", couponInfoModel.getJoinNumber()));

    }
}
