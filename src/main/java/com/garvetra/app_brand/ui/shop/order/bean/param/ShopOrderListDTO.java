package com.garvetra.app_brand.ui.shop.order.bean.param;

import com.wb.base.bean.param.BaseListDTO;

public class ShopOrderListDTO extends BaseListDTO {
    private String searchName;
    private String status;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
