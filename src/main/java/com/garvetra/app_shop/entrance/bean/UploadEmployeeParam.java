/*
 * Carries the four text fields of a new employee account as plain serializable properties; the
 * setters store values as given, with no checks, so missing or malformed input must be caught by
 * the code that fills or sends it.
 */
package com.garvetra.app_shop.entrance.bean;

import java.io.Serializable;

/**
 * A new employee account: phone, real name, nickname and role (1 运营, 2 销售, 3 财务, ...).
 */
public class UploadEmployeeParam implements Serializable {
    private String phone;
    private String userName;
    private String nickName;
    /**
     * Kept as a string code rather than an int, so its exact text form is the caller's choice, and
     * nothing here checks it against the known roles.
     */
    private String roleType;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }
}
