/*
 * Serializable result of a gift record query. It pairs the total number of portions given with the
 * list of records, each a ReservationVO, through plain getters and setters.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.vo;

import java.io.Serializable;
import java.util.List;

//赠送记录vo
public class ChargeOffListVO implements Serializable {

    private int totalNumber; //赠送总份数(份)
    /**
     * This is null until it is set. totalNumber is held separately and is not derived from this
     * list's size.
     */
    private List<ReservationVO> giftUserRecord; //赠送列表

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public List<ReservationVO> getGiftUserRecord() {
        return giftUserRecord;
    }

    public void setGiftUserRecord(List<ReservationVO> giftUserRecord) {
        this.giftUserRecord = giftUserRecord;
    }

    @Override
    public String toString() {
        return "ChargeOffListVO{" +
                "totalNumber=" + totalNumber +
                ", giftUserRecord=" + giftUserRecord +
                '}';
    }
}
