/*
 * Request body for adding an order evaluation; the caller fills each field through its setter
 * before sending.
 */
package com.garvetra.app_brand.ui.client.mine.order.bean.param;

import java.io.Serializable;

/**
 * An order's evaluation: stars, text and the uploaded pictures' paths (comma separated).
 */
public class AddAppraiseDTO implements Serializable {
    private String orderId;
    /**
     * star is a plain int with no range check here, so the caller must keep it in bounds.
     */
    private int star;
    private String content;
    /**
     * A single string, not a list: the paths must be joined before setImgPaths is called.
     */
    private String imgPaths;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgPaths() {
        return imgPaths;
    }

    public void setImgPaths(String imgPaths) {
        this.imgPaths = imgPaths;
    }
}
