/*
 * Pairs each business kind with a display title equal to its constant name and a code from 1 to 3.
 * setTitle changes the title for every user of that constant.
 */
package com.garvetra.app_brand.enums;

public enum BusinessType {

    品牌直营店("品牌直营店",1),
    品牌加盟店("品牌加盟店",2),
    自营店("自营店",3);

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

    BusinessType(String title, int code) {
        this.title = title;
        this.code = code;
    }
}
