/*
 * Holds one page of a goods listing as Gson maps it from JSON. The outer class carries the paging
 * data, and `list` carries ListBean rows with id, name, title, main image, guide price and sales
 * count. Each field binds to the JSON key in its @SerializedName. Counts and prices are kept as
 * the server's text rather than parsed numbers.
 */
package com.garvetra.app_brand.bean.goosmanager;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsManagerBean implements Serializable {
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
    @SerializedName("total")
    public String total;
    @SerializedName("pages")
    public String pages;
    @SerializedName("navigatePages")
    public String navigatePages;
    @SerializedName("navigateFirstPage")
    public String navigateFirstPage;
    @SerializedName("navigateLastPage")
    public String navigateLastPage;
    /**
     * Gson reads JSON numbers into String elements as their text, so a page number 3 arrives as
     * "3".
     */
    @SerializedName("navigatepageNums")
    public ArrayList<String> navigatepageNums;
    /**
     * These flags are Boolean wrappers, so they stay null when the key is missing and must be
     * null-checked before unboxing.
     */
    @SerializedName("isFirstPage")
    public Boolean isFirstPage;
    @SerializedName("isLastPage")
    public Boolean isLastPage;
    @SerializedName("hasPreviousPage")
    public Boolean hasPreviousPage;
    @SerializedName("prePage")
    public String prePage;
    @SerializedName("nextPage")
    public String nextPage;
    @SerializedName("hasNextPage")
    public Boolean hasNextPage;
    @SerializedName("list")
    public ArrayList<ListBean> list;

    public static class ListBean implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("title")
        public String title;
        @SerializedName("mainImg")
        public String mainImg;
        @SerializedName("guidePrice")
        public String guidePrice;
        @SerializedName("salesNum")
        public String salesNum;
    }
}
