package com.wb.base.enums;

/** Which list a shared list screen shows; getCode is the value the API takes for it. */
public enum PageType {
    我的粉丝(1), 他的粉丝(1), 我的关注(2), 他的关注(2),
    搜索用户(3), 搜索商品(4), 搜索店铺(5), 搜索品牌商(6), 搜索本地生活(7),
    推荐商品(8), 热销商品(9),
    直营店(0), 加盟店(1),
    带货订单明细_全部(0), 带货订单明细_待结算(1), 带货订单明细_已结算(2), 带货订单明细_已失效(3);

    private final int code;

    PageType(int code) {
        this.code = code;
    }

    /** The screen title: the name, or its part after "_" (e.g. 带货订单明细_全部 gives 全部). */
    public String getTitle() {
        String name = name();
        int i = name.indexOf('_');
        return i < 0 ? name : name.substring(i + 1);
    }

    public int getCode() {
        return code;
    }
}
