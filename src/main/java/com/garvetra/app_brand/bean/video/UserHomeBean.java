/*
 * Holds a user's home profile as Gson reads it: identity, images, descriptive text and counts.
 * attentionCount, fansCount and praiseCount are ints that default to 0, while videoCount and
 * articleCount stay as strings.
 */
package com.garvetra.app_brand.bean.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserHomeBean implements Serializable {
    @SerializedName("userName")
    public String userName;
    @SerializedName("userId")
    public String userId;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("backgroundImg")
    public String backgroundImg;
    @SerializedName("tagName")
    public String tagName;
    @SerializedName("gender")
    public String gender;
    @SerializedName("age")
    public String age;
    @SerializedName("description")
    public String description;
    @SerializedName("videoCount")
    public String videoCount;
    @SerializedName("liveId")
    public String liveId;
    /**
     * As ints, these read as 0 when the key is missing, and a non-numeric string makes parsing
     * throw.
     */
    @SerializedName("attentionCount")
    public int attentionCount;
    @SerializedName("fansCount")
    public int fansCount;
    @SerializedName("praiseCount")
    public int praiseCount;
    /**
     * A String here, unlike the int attentionType in HomeRecommendVideo.VideoDetailBean.
     */
    @SerializedName("attentionType")
    public String attentionType;
    @SerializedName("articleCount")
    public String articleCount;


    @SerializedName("idNo")
    public String idNo;

    @SerializedName("active")
    public String active;
    /**
     * Boolean wrappers are null when the key is absent, so check them before unboxing.
     */
    @SerializedName("live")
    public Boolean live;
    @SerializedName("address")
    public String address;
    @SerializedName("marketFlag")
    public Boolean marketFlag;
    @SerializedName("commercialCode")
    public String commercialCode;
}
