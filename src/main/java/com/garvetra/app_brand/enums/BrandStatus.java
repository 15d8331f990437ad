/*
 * Maps the three brand review states to the integer codes 10, 11 and 12.
 */
package com.garvetra.app_brand.enums;

public enum  BrandStatus {

    待审核(10),
    审核通过(11),
    审核驳回(12);

    private int code;

    public int getCode() {
        return code;
    }

    BrandStatus(int code) {
        this.code = code;
    }
}
