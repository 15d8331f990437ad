/*
 * Carries one SKU's id, price, type and quantity under the JSON keys in its annotations; the two
 * int fields are 0 when unset.
 */
package com.garvetra.app_brand.bean.goosmanager;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsSkusParam implements Serializable {

    @SerializedName("price")
    public String price;
    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public int type;
    @SerializedName("num")
    public int num;

}
