/*
 * A list query that adds a start time and an end time to BaseListDTO's fields. Both are strings,
 * and no format or order is checked here.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.param;

import com.wb.base.bean.param.BaseListDTO;

public class ChargeOffListDTO extends BaseListDTO {
    private String endTime;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
