package com.garvetra.app_brand.ui.goods.bean;

import java.io.Serializable;

/**
 * Follow (or stop following) a user: attentionType is the new follow state.
 */
public class AttentionUserDTO implements Serializable {
    private int attentionType;
    private String userId;

    public AttentionUserDTO(int attentionType, String userId) {
        this.attentionType = attentionType;
        this.userId = userId;
    }

    public int getAttentionType() {
        return attentionType;
    }

    public String getUserId() {
        return userId;
    }
}
