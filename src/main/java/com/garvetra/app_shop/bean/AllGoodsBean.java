/*
 * Holds one page of goods parsed by Gson from a paged response, with page counters and flags at
 * the top and the goods themselves in list. Both this class and its nested ListBean are
 * Serializable, so the whole page can go through Java serialization.
 */
package com.garvetra.app_shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllGoodsBean implements Serializable {

    @SerializedName("total")
    public int total;
    @SerializedName("pageNum")
    public String pageNum;
    @SerializedName("pageSize")
    public String pageSize;
    @SerializedName("size")
    public String size;
    @SerializedName("startRow")
    public String startRow;
    @SerializedName("endRow")
    public String endRow;
    @SerializedName("pages")
    public String pages;
    @SerializedName("prePage")
    public String prePage;
    @SerializedName("nextPage")
    public String nextPage;
    @SerializedName("isFirstPage")
    public Boolean isFirstPage;
    @SerializedName("isLastPage")
    public Boolean isLastPage;
    @SerializedName("hasPreviousPage")
    public Boolean hasPreviousPage;
    @SerializedName("hasNextPage")
    public Boolean hasNextPage;
    @SerializedName("navigatePages")
    public String navigatePages;
    @SerializedName("navigateFirstPage")
    public String navigateFirstPage;
    @SerializedName("navigateLastPage")
    public String navigateLastPage;
    @SerializedName("list")
    public ArrayList<ListBean> list;
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;

    public static class ListBean implements Serializable {

        @SerializedName("id")
        public String id;
        @SerializedName("mainImg")
        public String mainImg;
        @SerializedName("name")
        public String name;
        @SerializedName("title")
        public String title;
        @SerializedName("guidePrice")
        public String guidePrice;
        @SerializedName("realPrice")
        public String realPrice;
        @SerializedName("guideMaxPrice")
        public String guideMaxPrice;
        @SerializedName("realMaxPrice")
        public String realMaxPrice;
        @SerializedName("shelveStatus")
        public int shelveStatus;
        @SerializedName("stock")
        public int stock;
        @SerializedName("salesNum")
        public String salesNum;
        @SerializedName("goodsImgs")
        public String goodsImgs;

        /**
         * These three have no SerializedName, so Gson fills them only if the JSON has keys with
         * these exact names; otherwise they start as false, false and 0.
         */
        public boolean isBatchProcessing;
        public boolean isSelect;
        public int position;
    }
}
