// Stand-in for OkGo 3 (not served): holds the app's OkHttpClient (the requests are sent through it) and the global settings.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.cache.CacheMode;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient;
    /** okHttpClient plus OkGo's retry of failed calls. */
    private OkHttpClient sendClient;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private int retryCount = 3;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Context getContext() {
        if (context == null) {
            throw new IllegalStateException("OkGo.getInstance().init(application) has not been called");
        }
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        if (client == null) {
            throw new IllegalArgumentException("okHttpClient == null");
        }
        okHttpClient = client;
        sendClient = null;
        return this;
    }

    /** The client set with setOkHttpClient; a call that fails with an IOException is tried again up to retryCount times. */
    public synchronized OkHttpClient getOkHttpClient() {
        // Unlike OkGo, which returns the client passed to setOkHttpClient, this returns a client
        // built from it with a retry interceptor added.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        if (sendClient == null) {
            sendClient = okHttpClient.newBuilder().addInterceptor(this::retry).build();
        }
        return sendClient;
    }

    private Response retry(Interceptor.Chain chain) throws IOException {
        IOException last = null;
        for (int attempt = 0; attempt <= retryCount; attempt++) {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                last = e;
                if (chain.call().isCanceled()) {
                    break;
                }
            }
        }
        throw last;
    }

    public OkGo setCacheMode(CacheMode mode) {
        // Only stored here; nothing reads the cache mode or time, so no response is ever cached.
        cacheMode = mode;
        return this;
    }

    public OkGo setCacheTime(long time) {
        cacheTime = time < -1 ? -1 : time;
        return this;
    }

    public OkGo setRetryCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("retryCount must > 0");
        }
        retryCount = count;
        return this;
    }
}
