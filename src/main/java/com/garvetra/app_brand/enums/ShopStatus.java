package com.garvetra.app_brand.enums;

public enum ShopStatus {
//    *     0：未提交审核
//     *     1：品牌商待审 核
//     *     2：品牌商审核通过
//     *     3：品牌商审核 不通过
//     *     4：平台审核通 过
//     *     5：平台审核不 通过

    未提交审核(0),
    /**
     * Codes run 0 to 5. Codes 1 to 3 are the brand owner's review and 4 to 5 are the platform's
     * review.
     */
    品牌商待审核(1),
    品牌商审核通过(2),
    品牌商审核驳回(3),
    平台审核通过(4),
    平台审核驳回(5);

    private int code;

    public int getCode() {
        return code;
    }

    ShopStatus(int code) {
        this.code = code;
    }
}
