/*
 * Binds a promotion goods item to a list row. initView collects the cover, name, commission, sales
 * and price views. updateUI writes the model's fields into them, building labelled text with
 * String.format and putting a yuan sign before prices. A tip block holding the seckill price is
 * shown only when that price is non-empty. Tapping anywhere on the row opens the promotion goods
 * detail screen for the bound model.
 */
package com.garvetra.app_brand.ui.client.mine.star.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.mine.model.PromotionGoodsModel;
import com.garvetra.app_brand.ui.client.mine.star.promotion.PromotionGoodsDetailActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

public class PromotionGoodsViewHolder extends CommonViewHolder<PromotionGoodsModel> {

    private RoundedImageView ivGoodsCover;
    private TextView txtGoodsName;
    private TextView txtProportion;
    private TextView txtCommission;
    private TextView txtSalesNum;
    private TextView txtScribingPrice;
    private TextView txtMinPrice;
    private LinearLayout layoutTip;
    private TextView txtTipPrice;


    public PromotionGoodsViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    protected void initView(View itemView) {
        ivGoodsCover = findViewById(R.id.iv_goods_cover);
        txtGoodsName = findViewById(R.id.txt_goods_name);
        txtProportion = findViewById(R.id.txt_proportion);
        txtCommission = findViewById(R.id.txt_commission);
        txtSalesNum = findViewById(R.id.txt_salesNum);
        layoutTip = findViewById(R.id.layout_tip);
        txtScribingPrice = findViewById(R.id.txt_scribingPrice);
        txtMinPrice = findViewById(R.id.txt_minPrice);
        txtTipPrice = findViewById(R.id.txt_tip_price);
    }

    @Override
    public void updateUI(Context context, PromotionGoodsModel model) {
        ImageLoader.loadImage(context,ivGoodsCover,model.getCover());
        txtGoodsName.setText(StringUtil.getString(model.getName()));
        // Each label is a fixed prefix with the value put in place of %s, so a proportion of "10%"
        // shows as "佣金比例:10%".
        txtProportion.setText(String.format("佣金比例:%s",StringUtil.getString(model.getProportion())));
        txtCommission.setText(String.format("佣金:%s",StringUtil.getString(model.getCommission())));
        txtSalesNum.setText(String.format("销量:%s",StringUtil.getString(model.getSalesNum())));
        txtScribingPrice.setText(model.getScribingPrice());
        // Strike-through is added to the existing flag set of this text's paint, keeping the
        // other flags.
        txtScribingPrice.getPaint().setFlags(txtScribingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The min price is joined on without formatting, so "59.9" shows as "¥59.9".
        txtMinPrice.setText("¥"+model.getMinPrice());
        // Both branches set the visibility. A recycled row that showed the tip for an earlier item
        // therefore hides it again when this item has no seckill price.
        if (StringUtil.isNotEmpty(model.getSeckillPrice())){
            layoutTip.setVisibility(View.VISIBLE);
            txtTipPrice.setText("¥"+model.getSeckillPrice());
        }else {
            layoutTip.setVisibility(View.GONE);
        }
        // The lambda captures this bind's model. Setting the listener again on each bind keeps a
        // recycled row from opening the item it showed before.
        itemView.setOnClickListener(v -> PromotionGoodsDetailActivity.showPromotionGoodsDetailActivity(context,model));
    }
}
