/*
 * Gson-mapped page of audit messages. The outer fields carry paging metadata and list holds the
 * rows as ListBean objects. Most paging values are declared as Strings, so callers must parse them
 * before doing any arithmetic. The four paging flags are Boolean objects and stay null when their
 * key is absent. Both classes implement Serializable, so they can be put into a Bundle or Intent.
 */
package com.garvetra.app_brand.ui.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuditMessageModel implements Serializable {

    @SerializedName("total")
    public String total;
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
    /**
     * AuditMessageFragment reads this list, and a null or empty list makes it show no rows.
     */
    @SerializedName("list")
    public ArrayList<ListBean> list;
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;

    public static class ListBean implements Serializable{

        @SerializedName("createTime")
        public String createTime;
        @SerializedName("updateTime")
        public String updateTime;
        @SerializedName("id")
        public String id;
        @SerializedName("readStatus")
        public String readStatus;
        /**
         * userId is the only numeric field, a Long that stays null when absent, while readStatus
         * and messageType are kept as raw strings.
         */
        @SerializedName("userId")
        public Long userId;
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("messageType")
        public String messageType;
        @SerializedName("userType")
        public String userType;
        @SerializedName("remark")
        public String remark;
    }
}
