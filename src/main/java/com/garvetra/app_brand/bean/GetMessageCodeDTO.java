package com.garvetra.app_brand.bean;

import java.io.Serializable;

/**
 * An SMS code request: the phone, the app side (AppManager app type) and what the code is for (BaseEnumManager.MessageType).
 */
public class GetMessageCodeDTO implements Serializable {
    private String phone;
    private int userType;
    private int smsType;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setSmsType(int smsType) {
        this.smsType = smsType;
    }
}
