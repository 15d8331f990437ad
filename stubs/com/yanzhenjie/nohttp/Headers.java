// Stand-in for NoHttp (not served): the response headers handed to DownloadListener.onStart.
package com.yanzhenjie.nohttp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores values under lower-cased names, so lookups ignore case; a missing or unparsable
 * Content-Length gives 0.
 */
public class Headers {
    private final Map<String, List<String>> values = new LinkedHashMap<>();

    public void add(String key, String value) {
        List<String> list = values.get(key.toLowerCase());
        if (list == null) {
            list = new ArrayList<>();
            values.put(key.toLowerCase(), list);
        }
        list.add(value);
    }

    public List<String> getValues(String key) {
        List<String> list = values.get(key.toLowerCase());
        return list == null ? new ArrayList<String>() : list;
    }

    public String getValue(String key, int index) {
        List<String> list = getValues(key);
        return index < list.size() ? list.get(index) : null;
    }

    public long getContentLength() {
        String v = getValue("Content-Length", 0);
        try {
            return v == null ? 0 : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
