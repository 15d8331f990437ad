// Stand-in for Reservoir (not served): a key/value store that keeps objects as Gson JSON files in the app's cache dir (in memory until init).
package com.anupcowkur.reservoir;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class Reservoir {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Map<String, String> MEMORY = new HashMap<>();
    private static File dir;
    private static long maxSize;
    private static Gson gson = new Gson();

    public static synchronized void init(Context context, long maxSize) throws IOException {
        init(context, maxSize, new Gson());
    }

    public static synchronized void init(Context context, long maxSize, Gson gson) throws IOException {
        File d = new File(context.getCacheDir(), "Reservoir");
        if (!d.isDirectory() && !d.mkdirs()) {
            throw new IOException("cannot create " + d);
        }
        dir = d;
        Reservoir.maxSize = maxSize;
        Reservoir.gson = gson;
    }

    private static File file(String key) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF8));
            return new File(dir, String.format("%032x", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void put(String key, Object object) throws IOException {
        String json = gson.toJson(object);
        // Before init, values stay in this in-memory map and nothing fails, while Reservoir itself
        // throws IllegalStateException when used before init.
        if (dir == null) {
            MEMORY.put(key, json);
            return;
        }
        byte[] bytes = json.getBytes(UTF8);
        // The size limit only rejects a single object larger than maxSize, and files are never
        // evicted, unlike Reservoir's disk LRU cache, which drops old entries to stay under
        // maxSize.
        if (maxSize > 0 && bytes.length > maxSize) {
            throw new IOException("Object size greater than cache size!");
        }
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write(bytes);
        }
    }

    public static synchronized boolean contains(String key) throws IOException {
        return dir == null ? MEMORY.containsKey(key) : file(key).isFile();
    }

    public static synchronized <T> T get(String key, Class<T> classOfT) throws IOException {
        return gson.fromJson(read(key), classOfT);
    }

    public static synchronized <T> T get(String key, Type typeOfT) throws IOException {
        return gson.fromJson(read(key), typeOfT);
    }

    private static String read(String key) throws IOException {
        if (dir == null) {
            String json = MEMORY.get(key);
            if (json == null) {
                throw new IOException("Object with key " + key + " not found in cache");
            }
            return json;
        }
        File f = file(key);
        if (!f.isFile()) {
            throw new IOException("Object with key " + key + " not found in cache");
        }
        byte[] bytes = new byte[(int) f.length()];
        try (InputStream in = new FileInputStream(f)) {
            int off = 0;
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
        }
        return new String(bytes, UTF8);
    }

    public static synchronized void delete(String key) throws IOException {
        if (dir == null) {
            MEMORY.remove(key);
        } else if (file(key).exists() && !file(key).delete()) {
            throw new IOException("cannot delete " + key);
        }
    }
}
