package com.wb.base.database;

import java.io.Serializable;

/** One searched keyword and when it was last searched (ms). */
public class SearchHistory implements Serializable {

    private long time;
    private String keyword;

    public SearchHistory(long time, String keyword) {
        this.time = time;
        this.keyword = keyword;
    }

    public long getTime() {
        return time;
    }

    public String getKeyword() {
        return keyword;
    }
}
