package com.wb.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Small flags kept across starts (e.g. whether the privacy dialog was accepted). */
public class SPStorage {

    private static final String FILE = "sp_storage";
    private static SPStorage sInstance;

    private final SharedPreferences mPrefs;

    private SPStorage(Context context) {
        mPrefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized SPStorage getInstance() {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new SPStorage(app);
            sInstance.mContext = app;
        }
        return sInstance;
    }

    private Context mContext;

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }
}
