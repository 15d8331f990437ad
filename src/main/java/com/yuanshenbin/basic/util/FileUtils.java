package com.yuanshenbin.basic.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The folder dir under the app's cache (external when there is one), created if missing, as
     * a path ending with the separator so a file name can be appended.
     */
    public static String getCachePath(Context context, String dir) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File folder = dir == null || dir.length() == 0 ? base : new File(base, dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String path = folder.getAbsolutePath();
        return path.endsWith(File.separator) ? path : path + File.separator;
    }
}
