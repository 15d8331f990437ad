/*
 * One invited user as a list row: avatar path, nickname, phone and invitation time, all kept as
 * strings as they were received.
 */
package com.garvetra.app_brand.ui.shop.employee.model;

import java.io.Serializable;

public class UserAsyncInfo implements Serializable {
    /**
     * Shown unchanged after the invitation-time label, with no date parsing on the way.
     */
    private String gmtCreate;
    private String imagePath;
    private String nickName;
    private String phone;

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
