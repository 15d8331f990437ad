package com.garvetra.app_shop.entrance.bean;

/**
 * What OCR read from an identity card: the front side (name, sex, birth, address, number) or the
 * back side (valid date).
 */
public class OcrIdCardInfo {
    private String name;
    private String sex;
    private String birth;
    private String address;
    private String idNum;
    private String validDate;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getBirth() {
        return birth;
    }

    public String getAddress() {
        return address;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getValidDate() {
        return validDate;
    }
}
