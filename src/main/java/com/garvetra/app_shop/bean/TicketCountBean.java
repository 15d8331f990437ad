/*
 * Gson fills the two integer counts from the JSON keys cashCount and groupCount.
 */
package com.garvetra.app_shop.bean;

import com.google.gson.annotations.SerializedName;

public class TicketCountBean {

    @SerializedName("cashCount")
    public int cashCount;
    @SerializedName("groupCount")
    public int groupCount;
}
