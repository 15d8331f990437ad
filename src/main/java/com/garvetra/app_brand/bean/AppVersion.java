/*
 * Holds one version record read from JSON, each field bound by @SerializedName to the key of the
 * same name. It is Serializable, so it can be passed whole through Java serialization.
 */
package com.garvetra.app_brand.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppVersion implements Serializable {

    @SerializedName("createTime")
    public String createTime;
    @SerializedName("id")
    public String id;
    @SerializedName("versionCode")
    public int versionCode;
    @SerializedName("versionDescription")
    public String versionDescription;
    @SerializedName("versionNumber")
    public String versionNumber;
    @SerializedName("versionName")
    public String versionName;
    @SerializedName("isForce")
    public String isForce;
    @SerializedName("appleId")
    public String appleId;
    @SerializedName("type")
    public String type;
    @SerializedName("url")
    public String url;
}
