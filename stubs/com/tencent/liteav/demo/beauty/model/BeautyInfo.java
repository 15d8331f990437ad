// Stand-in for the Tencent LiteAV beauty kit (not served): how the beauty panel looks (its background colour).
package com.tencent.liteav.demo.beauty.model;

public class BeautyInfo {
    private String beautyBg = "#CC000000";

    public String getBeautyBg() {
        return beautyBg;
    }

    public void setBeautyBg(String beautyBg) {
        this.beautyBg = beautyBg;
    }
}
