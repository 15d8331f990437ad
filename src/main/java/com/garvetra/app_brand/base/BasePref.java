/*
 * Wraps one SharedPreferences file, named by the subclass and opened in private mode, with
 * protected get and put pairs for String, int and boolean. Each put saves through apply(), which
 * updates the values in memory at once and writes to disk in the background, so a get right after
 * it sees the new value.
 */
package com.garvetra.app_brand.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to one SharedPreferences file, named by the subclass.
 */
public class BasePref {
    private final SharedPreferences preferences;

    public BasePref(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    protected String getString(String key, String defValue) {
        // Returns defValue when the key is absent. Reading a key stored with another type throws
        // ClassCastException.
        return preferences.getString(key, defValue);
    }

    protected void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    protected int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    protected void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    protected boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
