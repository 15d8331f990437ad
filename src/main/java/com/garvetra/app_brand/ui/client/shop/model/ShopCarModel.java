/*
 * Groups one store's cart goods under its name; only the checked flag can be changed after
 * creation.
 */
package com.garvetra.app_brand.ui.client.shop.model;

import com.garvetra.app_brand.model.GoodsModel;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cart lines of one store; checked marks the whole store selected.
 */
public class ShopCarModel implements Serializable {
    private String storeName;
    /**
     * Has no default value, so this is null unless set when the object is filled.
     */
    private ArrayList<GoodsModel> goodsModels;
    private boolean checked;

    public String getStoreName() {
        return storeName;
    }

    public ArrayList<GoodsModel> getGoodsModels() {
        return goodsModels;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
