// Stand-in for the Tencent LiteAV SDK (not served): the settings of a VOD player.
package com.tencent.rtmp;

import java.util.HashMap;
import java.util.Map;

/**
 * These settings are only kept: the stub player caches nothing and sends no progress events,
 * unlike the SDK.
 */
public class TXVodPlayConfig {
    private String cacheFolderPath;
    private int maxCacheItems;
    private int progressInterval;
    private Map<String, String> headers = new HashMap<>();

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public String getCacheFolderPath() {
        return cacheFolderPath;
    }

    public void setMaxCacheItems(int items) {
        maxCacheItems = items;
    }

    public void setProgressInterval(int intervalMs) {
        progressInterval = intervalMs;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
