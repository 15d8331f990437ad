package com.garvetra.app_brand.ui.dynamic.model;

/**
 * One editable row of the join application form (a phone number or an industry entry).
 */
public class ApplyInfo {
    private String content;

    public ApplyInfo(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
