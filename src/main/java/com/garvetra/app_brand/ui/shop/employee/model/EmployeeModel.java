/*
 * Holds one employee's income reply: profile fields, the figures as strings, and the invited users
 * under userAsyncInfo. SettlementIncomeFragment reads income for the header total and
 * userAsyncInfo for its list rows. The getters and setters do no checks or conversion.
 */
package com.garvetra.app_brand.ui.shop.employee.model;

import java.io.Serializable;
import java.util.List;

public class EmployeeModel implements Serializable {
    private String imagePath;
    /**
     * Kept as text. A null value is shown as 0.00 in the income header.
     */
    private String income;
    private String inviteCode;
    private String nickName;
    private String number;
    private String phone;
    private String staffId;
    /**
     * A string that is never parsed here, so it arrives in whatever format the reply used.
     */
    private String totalAmount;
    /**
     * The invited users shown as rows. When this is null, the list gets no data.
     */
    private List<UserAsyncInfo> userAsyncInfo;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<UserAsyncInfo> getUserAsyncInfo() {
        return userAsyncInfo;
    }

    public void setUserAsyncInfo(List<UserAsyncInfo> userAsyncInfo) {
        this.userAsyncInfo = userAsyncInfo;
    }
}
