/*
 * Request parameters for a goods list query: store or category, keyword, two sort switches, a
 * recommend flag and paging. Every int field starts at 0 until its setter is called.
 */
package com.garvetra.app_brand.ui.client.shop.model.param;

import java.io.Serializable;

/**
 * Query for a store's or category's goods, sorted as picked.
 */
public class ShopGoodsListDTO implements Serializable {
    /**
     * storeId and categoryId select the goods source; categoryId has a getter but no setter in
     * this class, and keyword only a setter.
     */
    private String storeId;
    private String categoryId;
    private String keyword;
    private int priceAsc;
    private int saleNumAsc;
    private int recommendFlag;
    /**
     * page and rows are the paging window; both are 0 until set.
     */
    private int page;
    private int rows;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPriceAsc() {
        return priceAsc;
    }

    public void setPriceAsc(int priceAsc) {
        this.priceAsc = priceAsc;
    }

    public int getSaleNumAsc() {
        return saleNumAsc;
    }

    public void setSaleNumAsc(int saleNumAsc) {
        this.saleNumAsc = saleNumAsc;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(int recommendFlag) {
        this.recommendFlag = recommendFlag;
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
