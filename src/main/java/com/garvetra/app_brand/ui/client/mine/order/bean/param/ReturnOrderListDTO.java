package com.garvetra.app_brand.ui.client.mine.order.bean.param;

import com.wb.base.bean.param.BaseListDTO;

import java.io.Serializable;

/**
 * A page of the user's returns, filtered by searchName.
 */
public class ReturnOrderListDTO extends BaseListDTO implements Serializable {
    private String searchName;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
