/*
 * Adds only a search text to BaseListDTO for a return order list query; searchName is null until
 * set.
 */
package com.garvetra.app_brand.ui.shop.order.bean.param;

import com.wb.base.bean.param.BaseListDTO;

public class ShopReturnOrderListDTO extends BaseListDTO {
    private String searchName;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
