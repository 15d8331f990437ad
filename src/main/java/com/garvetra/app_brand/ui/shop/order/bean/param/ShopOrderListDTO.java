/*
 * Adds a search text and a status to BaseListDTO for a shop order list query.
 */
package com.garvetra.app_brand.ui.shop.order.bean.param;

import com.wb.base.bean.param.BaseListDTO;

public class ShopOrderListDTO extends BaseListDTO {
    private String searchName;
    /**
     * Primitive int, so a query built without setStatus still carries status 0.
     */
    private int status;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
