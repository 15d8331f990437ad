package com.garvetra.app_shop.bean;

import com.google.gson.annotations.SerializedName;

public class StoreAccountBean {

    /**
     * storeId : 店铺ID
     * id : ID
     * storeName : 店铺名称
     * hasSeMoney : 已结算金额
     * staySeMoney : 待结算金额
     * mentionMoney : 可申请提现金额
     * frozenAmount : 提交提现申请冻结的金額
     * accountType : 结算账户类型
     * thType : 提现方式
     * withdrawalMethod : 提现账号
     * password : 提现密码
     * createTime : 账户生成时间
     * updateTime : 更新时间
     * operator : 操作员账号或者操作员ID
     * operatorType : 操作角色
     * thStatus : 提现密码状态
     */


    @SerializedName("accountType")
    public int accountType;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("frozenAmount")
    public double frozenAmount;
    @SerializedName("hasSeMoney")
    public double hasSeMoney;
    @SerializedName("id")
    public String id;
    @SerializedName("mentionMoney")
    public double mentionMoney;
    @SerializedName("operator")
    public String operator;
    @SerializedName("operatorType")
    public int operatorType;
    @SerializedName("password")
    public String password;
    @SerializedName("staySeMoney")
    public double staySeMoney;
    @SerializedName("storeId")
    public String storeId;
    @SerializedName("storeName")
    public String storeName;
    @SerializedName("thStatus")
    public String thStatus;
    @SerializedName("thType")
    public int thType;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("withdrawalMethod")
    public String withdrawalMethod;
}
