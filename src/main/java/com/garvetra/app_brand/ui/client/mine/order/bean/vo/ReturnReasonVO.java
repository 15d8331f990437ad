package com.garvetra.app_brand.ui.client.mine.order.bean.vo;

import java.io.Serializable;

/**
 * A return reason the user can pick.
 */
public class ReturnReasonVO implements Serializable {
    private String reason;

    public String getReason() {
        return reason;
    }
}
