/*
 * Holds one goods item's summary fields and its SKU list, with the price and the image path kept
 * as strings.
 */
package com.garvetra.app_brand.ui.goods.bean.result;

import com.garvetra.app_brand.bean.SkuModel;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A goods item's details with its SKUs.
 */
public class RSGoodsDetails implements Serializable {
    private String id;
    private String goods_id;
    private String imagePath;
    /**
     * minPrice is text, not a number, so callers parse it or show it as it is.
     */
    private String minPrice;
    /**
     * Null when the source carried no SKUs; getSku returns this list itself, so changes made
     * through it change this object.
     */
    private ArrayList<SkuModel> sku;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public ArrayList<SkuModel> getSku() {
        return sku;
    }
}
