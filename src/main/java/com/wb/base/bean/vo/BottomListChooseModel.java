package com.wb.base.bean.vo;

import java.io.Serializable;

/** One row of BottomListChooseDialog: the text shown and the value handed back. */
public class BottomListChooseModel implements Serializable {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
