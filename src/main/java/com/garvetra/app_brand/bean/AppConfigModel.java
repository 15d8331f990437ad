package com.garvetra.app_brand.bean;

import java.io.Serializable;

/**
 * A system parameter (agreement text, description) read by its code.
 */
public class AppConfigModel implements Serializable {
    private String descriptions;
    private String content;

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public String getContent() {
        return content;
    }
}
