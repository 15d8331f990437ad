/*
 * Account-detail entry kinds, each with a display title equal to its constant name and a numeric
 * code from 1 to 7. Enum constants are singletons, so setTitle changes the title that every part
 * of the app reads for that constant.
 */
package com.garvetra.app_brand.enums;

/**
 * Description :  账户明细枚举(1, "充值"), (2, "购买直播流量"), (3, "提现"), (4, "提现失败退款"), (5,"直播场次收益"),(6,"内容推广"),(7,"带货收益");
 */
public enum DealType {

    充值("充值",1),
    购买直播流量("购买直播流量",2),
    提现("提现",3),
    提现失败退款("提现失败退款",4),
    直播场次收益("直播场次收益",5),
    内容推广("内容推广",6),
    带货收益("带货收益",7);

    private String title;
    private int code;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCode() {
        return code;
    }

    DealType(String title, int code) {
        this.title = title;
        this.code = code;
    }
}
