/*
 * Binds one cart line per GoodsModel with name, spec, image, quantity and line total, and turns
 * checkbox, plus and minus taps into StateChangeListener calls carrying the cart id. Selection is
 * written into the model before the listener runs; quantity taps only compute the new count and
 * hand it to the listener, leaving buyCount in the model unchanged here.
 */
package com.garvetra.app_brand.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.GoodsModel;

import function.utils.imageloader.ImageLoader;
import function.widget.CheckImageView;

import java.math.BigDecimal;

public class ShopCarGoodsAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {
   StateChangeListener stateChangeListener;
    public ShopCarGoodsAdapter(StateChangeListener stateChangeListener) {
        super(R.layout.item_shop_car_goods, null);
        this.stateChangeListener=stateChangeListener;
    }
    /**
     * Reassigned on each convert, so it holds the checkbox of the last row bound.
     */
    private CheckImageView ivCheck;
    @Override
    protected void convert(BaseViewHolder helper, GoodsModel item) {
        ivCheck = (CheckImageView) helper.getView(R.id.iv_check);
        TextView tvGoodsPrice=  helper.findView(R.id.tv_goods_price);
        // The line total is unit price times quantity, e.g. 12.5 × 3 = 37.5, shown as a plain
        // decimal number.
        Double srcPrice=item.getPrice();
        ImageView iv_goods_image = helper.findView(R.id.iv_goods_image);
        ImageView iv_add = helper.findView(R.id.iv_add);
        ImageView iv_minus = helper.findView(R.id.iv_minus);
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        helper.setText(R.id.txt_specification, "规格："+item.getSkuProp());
        // BigDecimal keeps the product exact where double would not, e.g. 0.1 × 3 prints 0.3
        // instead of 0.30000000000000004; getPrice must not return null.
        tvGoodsPrice.setText(BigDecimal.valueOf(item.getPrice()).multiply(BigDecimal.valueOf(item.getBuyCount())).toPlainString());
        helper.setText(R.id.tv_count, item.getBuyCount() + "");
        ImageLoader.loadImage(getContext(), iv_goods_image, item.getImagePath());
        if(item.isChecked()==true){
            ivCheck.setChecked(true);
        }else {
            ivCheck.setChecked(false);
        }

        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.isChecked()==true){
                    ivCheck.setChecked(false);
                }else {
                    ivCheck.setChecked(true);
                }

                // The checkbox was just flipped from the model's flag, so the model now takes the
                // new value and state below matches it.
                if(ivCheck.isChecked()==true){
                    item.setChecked(true);
                }else {
                    item.setChecked(false);
                }
                boolean state;
                if(ivCheck.isChecked() || item.isChecked()){
                    state=true;
                }else {
                    state=false;
                }
                // Rebinding every row redraws each checkbox from its model flag.
                notifyDataSetChanged();
                stateChangeListener.StateChange(state,item.getCartId());
            }
        });

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int a = item.getBuyCount() + 1;
                // Adds one unit price to the total currently shown, e.g. "37.5" plus 12.5 shows
                // "50.0", then reports the count plus one.
                Double price = Double.parseDouble(tvGoodsPrice.getText().toString())+srcPrice;
                tvGoodsPrice.setText(price+"");
                stateChangeListener.goodStateAdd(a,item.getCartId());
                notifyDataSetChanged();
            }

        });
        iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int a = item.getBuyCount() - 1;
                // A count of 1 is the floor: pressing minus at 1 does nothing.
                if(a>=1){
                    Double price = Double.parseDouble(tvGoodsPrice.getText().toString())-srcPrice;
                    tvGoodsPrice.setText(price+"");
                    stateChangeListener.goodsStateJian(a,item.getCartId());
                    notifyDataSetChanged();
                }
            }

        });
    }
}
