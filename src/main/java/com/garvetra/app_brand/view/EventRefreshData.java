package com.garvetra.app_brand.view;

/**
 * EventBus event: the tab at positon gets a new title (e.g. "直营店(3)").
 */
public class EventRefreshData {

    private int positon;
    private String title;

    public EventRefreshData(int positon, String title) {
        this.positon = positon;
        this.title = title;
    }

    public int getPositon() {
        return positon;
    }

    public String getTitle() {
        return title;
    }
}
