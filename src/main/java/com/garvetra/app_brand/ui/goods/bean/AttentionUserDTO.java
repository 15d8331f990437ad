package com.garvetra.app_brand.ui.goods.bean;

import java.io.Serializable;

/**
 * Follow (or stop following) a user: attentionType is the new follow state.
 */
public class AttentionUserDTO implements Serializable {
    private String attentionType;
    private String userId;

    public AttentionUserDTO(String attentionType, String userId) {
        this.attentionType = attentionType;
        this.userId = userId;
    }

    public String getAttentionType() {
        return attentionType;
    }

    public String getUserId() {
        return userId;
    }
}
