package com.wb.base.bean;

import java.io.Serializable;

/** One choice of SelectSingleDialog: its text (tagName) and whether it is selected. */
public class DialogItemBean implements Serializable {

    public String tagName;
    public boolean selected;

    public DialogItemBean() {
    }

    public DialogItemBean(String tagName) {
        this.tagName = tagName;
    }

    public DialogItemBean(String tagName, boolean selected) {
        this.tagName = tagName;
        this.selected = selected;
    }
}
