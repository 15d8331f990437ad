/*
 * Read-only reply to an evaluation: its text and a gmtModify time string.
 */
package com.garvetra.app_brand.ui.client.mine.order.bean.vo;

import java.io.Serializable;

/**
 * A reply to an evaluation.
 */
public class AppraiseDetailListVO implements Serializable {
    private String content;
    private String gmtModify;

    public String getContent() {
        return content;
    }

    public String getGmtModify() {
        return gmtModify;
    }
}
