/*
 * Bottom action bar of the goods details page: it holds the goods details handed in through
 * setData and wires three buttons, two of which open a BuyPopup built from those details and one
 * of which opens the shopping cart screen. The details are read when a button is tapped, not when
 * the listeners are attached, so setData only has to run before the first tap.
 */
package com.garvetra.app_brand.ui.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.popup.BuyPopup;
import com.garvetra.app_brand.ui.client.shop.ShopCarActivity;
import com.garvetra.app_brand.ui.goods.bean.result.RSGoodsDetails;
import com.garvetra.app_brand.ui.goods.view.vh.GoodsDetailsBottomVH;
import com.yuanshenbin.basic.base.BaseLinearLayout;

/**
 * 商品详情底部VIEW
 */
public class GoodsDetailsBottomView extends BaseLinearLayout<GoodsDetailsBottomVH> {
    /**
     * Null until setData is called; each popup receives whatever value this field holds at click
     * time.
     */
    private RSGoodsDetails mDetails;

    public GoodsDetailsBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.goods_view_goods_details_bottom;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initEvents() {
        // 加入购物车
        mVH.tv_add_shop_car.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same popup as the buy-now handler below, differing only in the last argument,
                // which is false for the add-to-cart button and true for buy-now.
                new XPopup.Builder(getContext())
                        .asCustom(new BuyPopup(getContext(), mDetails, false))
                        .show();
            }
        });
        // 进入购物车
        mVH.tv_shop_car.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopCarActivity.start(getContext());
            }
        });
        // 立即购买
        mVH.tv_buy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(getContext())
                        .asCustom(new BuyPopup(getContext(), mDetails, true))
                        .show();
            }
        });
    }

    public void setData(RSGoodsDetails details) {
        mDetails = details;
    }
}
