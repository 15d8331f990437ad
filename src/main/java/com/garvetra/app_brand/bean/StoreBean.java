/*
 * Gson-mapped page of store entries: paging values plus a list of ListBean records, each field
 * bound to its JSON key by @SerializedName. Numeric paging values such as pageNum and total are
 * Strings, and the four page-position flags are boxed Booleans, so any absent key leaves null.
 */
package com.garvetra.app_brand.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoreBean implements Serializable {

    @SerializedName("endRow")
    public String endRow;
    /**
     * Because this is Boolean rather than boolean, if (hasNextPage) throws NullPointerException
     * when the key was missing; Boolean.TRUE.equals(hasNextPage) avoids that.
     */
    @SerializedName("hasNextPage")
    public Boolean hasNextPage;
    @SerializedName("hasPreviousPage")
    public Boolean hasPreviousPage;
    @SerializedName("isFirstPage")
    public Boolean isFirstPage;
    @SerializedName("isLastPage")
    public Boolean isLastPage;
    @SerializedName("navigateFirstPage")
    public String navigateFirstPage;
    @SerializedName("navigateLastPage")
    public String navigateLastPage;
    @SerializedName("navigatePages")
    public String navigatePages;
    @SerializedName("nextPage")
    public String nextPage;
    @SerializedName("pageNum")
    public String pageNum;
    @SerializedName("pageSize")
    public String pageSize;
    @SerializedName("pages")
    public String pages;
    @SerializedName("prePage")
    public String prePage;
    @SerializedName("size")
    public String size;
    @SerializedName("startRow")
    public String startRow;
    @SerializedName("total")
    public String total;
    @SerializedName("list")
    public List<ListBean> list;
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;

    /**
     * It is static, so it can be built without an enclosing StoreBean. It is Serializable because
     * serializing a StoreBean also serializes every element of list.
     */
    public static class ListBean implements Serializable {

        @SerializedName("contactPhone")
        public String contactPhone;
        @SerializedName("imgPath")
        public String imgPath;
        @SerializedName("storeImage")
        public String storeImage;
        @SerializedName("storeName")
        public String storeName;
        @SerializedName("storeType")
        public String storeType;
    }
}
