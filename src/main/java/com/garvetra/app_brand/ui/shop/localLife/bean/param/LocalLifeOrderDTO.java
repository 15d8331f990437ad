/*
 * Extends BaseListDTO with a name and a status, both Strings that stay null until set. Here status
 * is text, while ShopOrderListDTO keeps its status as an int.
 */
package com.garvetra.app_brand.ui.shop.localLife.bean.param;

import com.wb.base.bean.param.BaseListDTO;

public class LocalLifeOrderDTO extends BaseListDTO {
    private String name;
    private String status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
