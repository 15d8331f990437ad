package com.garvetra.app_brand.ui.goods.bean.dto;

import java.io.Serializable;

/**
 * Asks for a store's public profile; userId is sent when someone is signed in.
 */
public class StoreBasicInfoDTO implements Serializable {
    private String storeId;
    private String userId;

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
