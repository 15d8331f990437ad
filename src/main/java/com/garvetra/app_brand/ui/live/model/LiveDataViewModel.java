package com.garvetra.app_brand.ui.live.model;

/**
 * One figure of a live's data review: its title, value and icon.
 */
public class LiveDataViewModel {
    private final String title;
    private final String count;
    private final int resId;

    public LiveDataViewModel(String title, String count, int resId) {
        this.title = title;
        this.count = count;
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public int getResId() {
        return resId;
    }
}
