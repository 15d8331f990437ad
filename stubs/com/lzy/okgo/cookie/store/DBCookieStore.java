// Stand-in for OkGo 3 (not served): keeps cookies per host in SharedPreferences, so they outlive a restart until they expire.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DBCookieStore implements CookieStore {
    private static final String PREFS = "okgo_cookie";

    private final SharedPreferences prefs;
    /** host -> (name@domain@path -> cookie) */
    private final Map<String, Map<String, Cookie>> cookies = new LinkedHashMap<>();

    public DBCookieStore(Context context) {
        // OkGo's DBCookieStore keeps cookies in its own SQLite database; this stub uses a
        // SharedPreferences file instead, one entry per cookie under the key host|name@domain@path
        // holding the cookie's text.
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String key = e.getKey();
            int cut = key.indexOf('|');
            if (cut < 0 || !(e.getValue() instanceof String)) {
                continue;
            }
            String host = key.substring(0, cut);
            HttpUrl url = HttpUrl.parse("http://" + host + "/");
            Cookie cookie = url == null ? null : Cookie.parse(url, (String) e.getValue());
            if (cookie != null) {
                hostMap(host).put(key.substring(cut + 1), cookie);
            }
        }
    }

    private Map<String, Cookie> hostMap(String host) {
        Map<String, Cookie> m = cookies.get(host);
        if (m == null) {
            m = new LinkedHashMap<>();
            cookies.put(host, m);
        }
        return m;
    }

    private static String cookieKey(Cookie c) {
        return c.name() + "@" + c.domain() + "@" + c.path();
    }

    private static boolean expired(Cookie c) {
        return c.expiresAt() < System.currentTimeMillis();
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = prefs.edit();
        Map<String, Cookie> m = hostMap(url.host());
        for (Cookie c : list) {
            String key = cookieKey(c);
            if (expired(c)) {
                m.remove(key);
                editor.remove(url.host() + "|" + key);
            } else {
                m.put(key, c);
                if (c.persistent()) {
                    editor.putString(url.host() + "|" + key, c.toString());
                }
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> m = cookies.get(url.host());
        if (m == null) {
            return result;
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (Iterator<Map.Entry<String, Cookie>> it = m.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> e = it.next();
            if (expired(e.getValue())) {
                it.remove();
                editor.remove(url.host() + "|" + e.getKey());
            } else if (e.getValue().matches(url)) {
                result.add(e.getValue());
            }
        }
        editor.apply();
        return result;
    }

    @Override
    public synchronized List<Cookie> getAllCookie() {
        List<Cookie> result = new ArrayList<>();
        for (Map<String, Cookie> m : cookies.values()) {
            result.addAll(m.values());
        }
        return result;
    }

    @Override
    public synchronized boolean removeCookie(HttpUrl url) {
        Map<String, Cookie> m = cookies.remove(url.host());
        if (m == null) {
            return false;
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : m.keySet()) {
            editor.remove(url.host() + "|" + key);
        }
        editor.apply();
        return true;
    }

    @Override
    public synchronized boolean removeAllCookie() {
        cookies.clear();
        prefs.edit().clear().apply();
        return true;
    }
}
