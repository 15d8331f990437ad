/*
 * Carries one appraisal as Gson maps it from JSON, with every field a string except imageList.
 * Numeric-looking values such as starCount and money must be parsed by the caller, and any missing
 * key leaves its field null.
 */
package com.garvetra.app_shop.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppraiseDetailBean {

    @SerializedName("images")
    public String images;
    @SerializedName("starCount")
    public String starCount;
    @SerializedName("money")
    public String money;
    @SerializedName("merchantReplyContent")
    public String merchantReplyContent;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("status")
    public String status;
    @SerializedName("appraiseSource")
    public String appraiseSource;
    @SerializedName("videoUrl")
    public String videoUrl;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("shopImage")
    public String shopImage;
    @SerializedName("content")
    public String content;
    @SerializedName("userId")
    public String userId;
    @SerializedName("bizId")
    public String bizId;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("shopName")
    public String shopName;
    @SerializedName("imageList")
    public List<String> imageList;


}
