package com.garvetra.app_brand.ui.goods.bean.dto;

import java.io.Serializable;

/**
 * Put count pieces of one SKU of a goods item into the cart.
 */
public class AddShopCartDTO implements Serializable {
    private int count;
    private String skuId;
    private String goodsId;

    public AddShopCartDTO(int count, String skuId, String goodsId) {
        this.count = count;
        this.skuId = skuId;
        this.goodsId = goodsId;
    }

    public int getCount() {
        return count;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
