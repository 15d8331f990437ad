/*
 * Carries the paging query for comments: goodsId picks the item, page the page and rows how many
 * entries per page.
 */
package com.garvetra.app_brand.ui.brand.bean.param;

import java.io.Serializable;

/**
 * Query for the comments of one goods item.
 */
public class CommentListDTO implements Serializable {
    private String goodsId;
    /**
     * Both ints stay 0 until set, and no range is checked here.
     */
    private int page;
    private int rows;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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
