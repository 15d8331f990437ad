/*
 * Describes one goods item: scalar fields, banner media in imgs, variants in goodsSkus and two
 * image lists for the detail section. Gson fills each annotated field from its JSON key. The SKU
 * rows also have unannotated fields that keep their Java defaults unless the JSON uses the same
 * names.
 */
package com.garvetra.app_brand.bean.goosmanager;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsManagerDetailBean implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("title")
    public String title;
    /**
     * A primitive int, so it reads as 0 when the key is absent, and a non-numeric string in the
     * JSON makes Gson throw.
     */
    @SerializedName("shelveStatus")
    public int shelveStatus;
    @SerializedName("goodsVideoPath")
    public String goodsVideoPath;
    @SerializedName("guidePrice")
    public String guidePrice;
    @SerializedName("salesNum")
    public String salesNum;
    @SerializedName("stock")
    public String stock;
    @SerializedName("imgs")
    public List<BannerBean> imgs;
    @SerializedName("goodsSkus")
    public List<GoodsSkusBean> goodsSkus;
    @SerializedName("goodsDetail")
    public List<GoodImgBean> goodsDetail;
    @SerializedName("goodsDetailImages")
    public List<GoodImgBean> goodsDetailImages;

    public static class BannerBean implements Serializable {
        @SerializedName("url")
        public String url;
        @SerializedName("type")
        public String type;
        public int viewType;

        /**
         * With no no-arg constructor, Gson builds parsed banners without running this constructor,
         * so they keep viewType at 0 unless the JSON has that key; the constructor serves code
         * that creates banners directly.
         */
        public BannerBean(String url, String type, int viewType) {
            this.url = url;
            this.type = type;
            this.viewType = viewType;
        }
    }

    public static class GoodsSkusBean implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("price")
        public String price;
        @SerializedName("realPrice")
        public String realPrice;
        @SerializedName("stock")
        public String stock;
        @SerializedName("skuName")
        public String skuName;
        @SerializedName("skuImgs")
        public String skuImgs;
        /**
         * GoodsSkusBean has an implicit no-arg constructor that Gson calls, so setPrice starts as
         * "0" for every parsed SKU unless the JSON supplies a value.
         */
        public String setPrice = "0";
        public int num;
        public int type;
        public boolean isSelect;

    }


}
