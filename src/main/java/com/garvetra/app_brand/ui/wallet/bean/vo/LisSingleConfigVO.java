/*
 * Serializable holder for one configuration dictionary entry: a description, a main code, a sub
 * code and a numeric dictDatacol value. dictDatacol is 0.0 when it has not been set.
 */
package com.garvetra.app_brand.ui.wallet.bean.vo;

import java.io.Serializable;

public class LisSingleConfigVO implements Serializable {

    // 字典描述
    private String bizDesc;
    private double dictDatacol;
    // 主标识
    private String mainCode;
    // 次级标识
    private String subCode;

    @Override
    public String toString() {
        // The output starts with the prefix LisSingleConfigDTO and prints dictDatacol in quotes,
        // for example dictDatacol='1.5'.
        return "LisSingleConfigDTO{" +
                "bizDesc='" + bizDesc + '\'' +
                ", dictDatacol='" + dictDatacol + '\'' +
                ", mainCode='" + mainCode + '\'' +
                ", subCode='" + subCode + '\'' +
                '}';
    }

    public String getBizDesc() {
        return bizDesc;
    }

    public void setBizDesc(String bizDesc) {
        this.bizDesc = bizDesc;
    }

    public double getDictDatacol() {
        return dictDatacol;
    }

    public void setDictDatacol(double dictDatacol) {
        this.dictDatacol = dictDatacol;
    }

    public String getMainCode() {
        return mainCode;
    }

    public void setMainCode(String mainCode) {
        this.mainCode = mainCode;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }
}
