/*
 * Serializable value object with four String fields, each exposed through a plain getter and
 * setter. Nothing is validated or defaulted, so any field left unset stays null, and
 * userCollectEnum is held as free text rather than a Java enum.
 */
package com.garvetra.app_brand.ui.goods.bean.dto;

import java.io.Serializable;

public class CollectDTO implements Serializable {
    private String colTypeCode;
    private String linkId;
    private String userCollectEnum;
    private String userId;

    public String getColTypeCode() {
        return colTypeCode;
    }

    public void setColTypeCode(String colTypeCode) {
        this.colTypeCode = colTypeCode;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getUserCollectEnum() {
        return userCollectEnum;
    }

    public void setUserCollectEnum(String userCollectEnum) {
        this.userCollectEnum = userCollectEnum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
