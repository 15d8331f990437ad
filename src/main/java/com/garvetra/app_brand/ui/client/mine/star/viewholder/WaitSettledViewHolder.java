/*
 * Binds a promotion order entry to a row. initView gathers the shop image, goods, shop, payment,
 * income, commission, pay-time and status views. updateUI fills them from a UserMarketDetail,
 * putting a yuan sign before money values and "付款" after the pay time. The status badge's text,
 * text colour and stroke colour are chosen by comparing the order status with three
 * PromotionOrderStatus types.
 */
package com.garvetra.app_brand.ui.client.mine.star.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.mine.model.UserMarketDetail;
import com.wb.base.manager.BaseEnumManager;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;
import function.widget.shapeview.view.SuperShapeTextView;

public class WaitSettledViewHolder extends CommonViewHolder<UserMarketDetail> {

    private RoundedImageView ivShopImage;
    private TextView txtGoodsName;
    private TextView txtShopName;
    private SuperShapeTextView txtOrderStatus;
    private TextView txtPayment;
    private TextView txtIncome;
    private TextView txtCommission;
    private TextView txtPayTime;


    public WaitSettledViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    protected void initView(View itemView) {
        ivShopImage = findViewById(R.id.iv_shop_image);
        txtGoodsName = findViewById(R.id.txt_goods_name);
        txtShopName = findViewById(R.id.txt_shop_name);
        txtOrderStatus = findViewById(R.id.txt_order_status);
        txtPayment = findViewById(R.id.txt_payment);
        txtIncome = findViewById(R.id.txt_income);
        txtCommission = findViewById(R.id.txt_commission);
        txtPayTime = findViewById(R.id.txt_pay_time);
    }

    @Override
    public void updateUI(Context context, UserMarketDetail model) {
        ImageLoader.loadImage(context,ivShopImage,model.getImagePath());
        txtPayTime.setText(StringUtil.getString(model.getPayTime())+"付款");
        txtShopName.setText("店铺名称:"+StringUtil.getString(model.getShopName()));
        txtGoodsName.setText(StringUtil.getString(model.getGoodsName()));
        // Only the price goes through StringUtil.getString. Income and commission are joined to
        // the yuan sign exactly as the model returns them.
        txtPayment.setText("¥"+StringUtil.getString(model.getPrice()));
        txtIncome.setText("¥"+model.getIncome());
        txtCommission.setText("¥"+model.getCommission());

        // Each branch sets the text, text colour and outline colour together so the badge stays
        // consistent. Pending is blue, while settled and expired share the same light grey.
        String status = model.getStatus();
        if (status.equals(BaseEnumManager.PromotionOrderStatus.待结算.type)){
            txtOrderStatus.setText("待结算");
            txtOrderStatus.setTextColor(Color.parseColor("#4DA4F5"));
            // The outline is drawn by the shape view's own manager, so its colour has to be set
            // apart from the text colour.
            txtOrderStatus.getSuperManager().setStrokeColor(Color.parseColor("#4DA4F5"));
        }else if (status.equals(BaseEnumManager.PromotionOrderStatus.已结算.type)){
            txtOrderStatus.setText("已结算");
            txtOrderStatus.setTextColor(Color.parseColor("#EBEBEB"));
            txtOrderStatus.getSuperManager().setStrokeColor(Color.parseColor("#EBEBEB"));
        }else if (status.equals(BaseEnumManager.PromotionOrderStatus.已失效.type)){
            txtOrderStatus.setText("已失效");
            txtOrderStatus.setTextColor(Color.parseColor("#EBEBEB"));
            txtOrderStatus.getSuperManager().setStrokeColor(Color.parseColor("#EBEBEB"));
        }

    }
}
