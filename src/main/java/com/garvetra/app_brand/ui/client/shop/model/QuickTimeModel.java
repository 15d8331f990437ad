package com.garvetra.app_brand.ui.client.shop.model;

import java.io.Serializable;

/**
 * A flash-sale time slot: its time and the id its goods are listed by.
 */
public class QuickTimeModel implements Serializable {
    private String time;
    private String skTimeId;

    public String getTime() {
        return time;
    }

    public String getSkTimeId() {
        return skTimeId;
    }
}
