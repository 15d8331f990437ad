package com.garvetra.app_brand.ui.user.model;

import java.io.Serializable;

/**
 * The brand's direct-sale code (直营码).
 */
public class UserBrandCodeModel implements Serializable {

    private String code;

    public String getCode() {
        return code;
    }
}
