package com.garvetra.app_brand.ui.client.life.bean.param;

import java.io.Serializable;

/**
 * Query for the reviews of a coupon (id), one page at a time.
 */
public class StoreCouponDTO implements Serializable {
    private String id;
    private int page;
    private int rows;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
