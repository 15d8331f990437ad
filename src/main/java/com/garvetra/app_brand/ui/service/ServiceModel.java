package com.garvetra.app_brand.ui.service;

import java.io.Serializable;

/**
 * A customer-service question: its title in the list, its answer on the detail screen.
 */
public class ServiceModel implements Serializable {
    private String id;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
