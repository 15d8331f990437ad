/*
 * Holds the user fields and the token pair returned by sign-in. token and refreshToken have
 * getters only, so this class cannot change them once filled, while the profile fields all have
 * setters.
 */
package com.garvetra.app_brand.ui.user.model.v1;

import java.io.Serializable;

/**
 * The signed-in user as the login returns it, with the token pair.
 */
public class UserInfoBean implements Serializable {
    private String userId;
    private String phone;
    private String nickName;
    private String headImgPath;
    private String brandCode;
    /**
     * token and refreshToken are kept side by side as plain strings; nothing here tracks their
     * expiry or checks them for null.
     */
    private String token;
    private String refreshToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgPath() {
        return headImgPath;
    }

    public void setHeadImgPath(String headImgPath) {
        this.headImgPath = headImgPath;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
