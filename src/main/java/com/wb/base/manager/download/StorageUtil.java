package com.wb.base.manager.download;

import android.content.Context;

import java.io.File;

public class StorageUtil {

    /** The folder app updates are downloaded to (in the app's cache), created if missing. */
    public static String getAppUpdateCacheDirectory(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "update");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
