/*
 * Read-only holder of one live session's cover path, title and time strings, with no setters or
 * constructor arguments.
 */
package com.garvetra.app_brand.ui.client.mine.model;

import java.io.Serializable;

/**
 * A live session of the star promoter, with its cover and times.
 */
public class LiveDataModel implements Serializable {
    private String imagePath;
    private String title;
    /**
     * time is kept apart from startTime and endTime, and this class does not derive one from the
     * others.
     */
    private String time;
    private String startTime;
    private String endTime;

    public String getImagePath() {
        return imagePath;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

}
