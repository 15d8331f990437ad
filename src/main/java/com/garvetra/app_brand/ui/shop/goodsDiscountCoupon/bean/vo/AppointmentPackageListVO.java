/*
 * One row of an appointment gift list: the gift, who took it, their phone, a head count, and two
 * times, all held as strings.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.vo;

import java.io.Serializable;

public class AppointmentPackageListVO implements Serializable {
    private String giftName;
    private String gmtCreate;
    private String nickName;
    /**
     * The head count is text, so any arithmetic on it needs parsing first.
     */
    private String peopleNumber;
    private String phone;
    /**
     * receiveTime and gmtCreate are separate strings, and nothing here relates or orders them.
     */
    private String receiveTime;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(String peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }
}
