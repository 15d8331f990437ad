/*
 * Sets up the shared OkGo/OkHttp client and offers singleton and static helpers for sending
 * BaseRestApi requests and reading their outcomes. initHttpClient installs the built client into
 * OkGo, so it has to run with the Application before requests go out. callApi checks connectivity,
 * starts the request and routes every listener outcome back to the same ICallback1. Outcomes other
 * than success also raise a toast. filterError and filterErrorNoToast decide success by comparing
 * the returned code with RestApiCode.RestApi_OK, and createUrlFromParams appends encoded query
 * parameters to a URL.
 */
package com.garvetra.app_brand.http;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;

import function.callback.ICallback1;
import function.utils.EmptyUtil;
import function.utils.ThreadUtils;
import function.utils.ToastUtils;
import function.widget.LoadingHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class ApiHelper {
    private static ApiHelper instance;
    public static final String TAG = "api";

    private Activity mActivity;
    LoadingHandler loadingHandler;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ApiHelper getInstance() {
        if (instance == null) {
            instance = new ApiHelper();
        }
        return instance;
    }

    /**
     * Builds one OkHttpClient and hands it to OkGo together with global settings: no caching,
     * cache time -1 and 3 retries.
     */
    public void initHttpClient(Application application) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("app");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);

        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor sees each request before UserTokenIntercept does.
        builder.addInterceptor(loggingInterceptor);

        //用户token拦截器
        builder.addInterceptor(new UserTokenIntercept());

        // 60000 ms is 60 seconds, applied alike to read, write and connect.
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);

        builder.cookieJar(new CookieJarImpl(new DBCookieStore(application))); // cookie持久化存储，如果cookie不过期，则一直有效
        // 其他统一的配置
        OkGo.getInstance().init(application) // 必须调用初始化
                .setOkHttpClient(builder.build()) // 必须设置OkHttpClient或者默认OkHttpClient，否则报错
                .setCacheMode(CacheMode.NO_CACHE) // 全局统一缓存模式，默认不使用缓存，可以不传
                .setCacheTime(-1) // 全局统一缓存时间，默认永不过期，可以不传
                .setRetryCount(3);
    }

    /**
     * A null callback makes this return before anything is sent. Otherwise the callback always
     * receives the same apiObject, whether or not a response arrived, so the caller reads code and
     * msg from it.
     */
    public <T extends BaseRestApi> void callApi(final T apiObject, final ICallback1<T> callback, final boolean showLoading) {
        if (null == callback) {
            return;
        }
        // Offline, the callback still runs at once with the unsent apiObject, and only then is the
        // no-network toast shown.
        if (!isConnected(AppContext.getInstance())) {
            callback.callback(apiObject);
            ToastUtils.show("暂无网络");
            return;
        }
        apiObject.call();
        apiObject.setListener(new BaseRestApi.BaseRestApiListener() {
            @Override
            public void onSucceeded(BaseRestApi basePost) {
                hideLoading(showLoading);
                callback.callback(apiObject);
            }

            @Override
            public void onFailed(BaseRestApi basePost, RestApiCode code, String msg) {
                // Failure paths call back first and then toast the msg passed in by the listener.
                callback.callback(apiObject);
                hideLoading(showLoading);
                ToastUtils.show(msg);
            }

            @Override
            public void onError(BaseRestApi basePost, Exception e) {
                callback.callback(apiObject);
                hideLoading(showLoading);
                // Falls back to toString() because getMessage() can be null, for example for an
                // exception created without a message.
                ToastUtils.show(e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onTimeout(BaseRestApi basePost) {
                callback.callback(apiObject);
                hideLoading(showLoading);
                ToastUtils.show(R.string.api_timeout);
            }

            @Override
            public void onCancelled(BaseRestApi basePost) {
                callback.callback(apiObject);
                hideLoading(showLoading);
                ToastUtils.show(R.string.api_cancel);
            }
        });
    }

    private static void hideLoading(boolean showLoading) {
    }

    /**
     * Static form of the instance callApi with the same connectivity check, start and outcome
     * handling.
     */
    public static  <T extends BaseRestApi> void callApi(final T apiObject, final ICallback1<T> callback) {
        if (null == callback) {
            return;
        }
        if (!isConnected(AppContext.getInstance())) {
            callback.callback(apiObject);
            ToastUtils.show("暂无网络");
            return;
        }
        apiObject.call();
        apiObject.setListener(new BaseRestApi.BaseRestApiListener() {
            @Override
            public void onSucceeded(BaseRestApi basePost) {
                hideLoading(true);
                callback.callback(apiObject);
            }

            @Override
            public void onFailed(BaseRestApi basePost, RestApiCode code, String msg) {
                callback.callback(apiObject);
                hideLoading(true);
                ToastUtils.show(msg);
            }

            @Override
            public void onError(BaseRestApi basePost, Exception e) {
                callback.callback(apiObject);
                hideLoading(true);
                ToastUtils.show(e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onTimeout(BaseRestApi basePost) {
                callback.callback(apiObject);
                hideLoading(true);
                ToastUtils.show(R.string.api_timeout);
            }

            @Override
            public void onCancelled(BaseRestApi basePost) {
                callback.callback(apiObject);
                hideLoading(true);
                ToastUtils.show(R.string.api_cancel);
            }
        });
    }

    /**
     * True only when a ConnectivityManager exists, it reports an active network, and that network
     * says isConnected and has state CONNECTED. Any missing piece gives false.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the server's own message from model.msg as the toast text.
     */
    public static boolean filterError(final BaseRestApi model) {
        return filterError(model, model.msg);
    }

    /**
     * Returns true for RestApi_OK. Any other code hands msg to ThreadUtils.runOnUiThread for a
     * toast and returns false.
     */
    public static boolean filterError(final BaseRestApi model, final String msg) {
        if (model.code == RestApiCode.RestApi_OK) {
            return true;
        }
        ThreadUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ToastUtils.show(msg);
            }
        });
        return false;
    }

    /**
     * Same test as filterError but silent, for callers that report the failure themselves.
     */
    public static boolean filterErrorNoToast(final BaseRestApi model) {
        if (model.code == RestApiCode.RestApi_OK) {
            return true;
        }
        return false;
    }

    /**
     * The code check runs first, so RestApi_OK returns true without touching the UI. Otherwise the
     * toast appears only when is_display is true and msg is non-empty according to EmptyUtil.
     */
    public static boolean filterError(final BaseRestApi apiObject, final boolean is_display) {
        if (apiObject.code == RestApiCode.RestApi_OK) {
            return true;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (is_display && EmptyUtil.isNotEmpty(apiObject.msg)) {
                    ToastUtils.show(apiObject.msg);
                }
            }
        });
        return false;
    }

    public static String createUrlFromParams(String url, Map<String, String> params) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            // indexOf must be above 0, so a '?' or '&' at index 0 does not count and "?" is
            // appended.
            if (url.indexOf('&') > 0 || url.indexOf('?') > 0) {
                sb.append("&");
            } else {
                sb.append("?");
            }
            for (Map.Entry<String, String> urlParams : params.entrySet()) {
                String urlValues = urlParams.getValue();
                // Only values are URL-encoded as UTF-8 (a space becomes '+'); keys are appended as
                // given. Every value must be non-null.
                urlValues = URLEncoder.encode(urlValues, "UTF-8");
                sb.append(urlParams.getKey());
                sb.append("=");
                sb.append(urlValues);
                sb.append("&");
            }
            // Removes the trailing '&'. With an empty map it removes the separator just added, so
            // the URL comes back unchanged.
            sb.deleteCharAt(sb.length() - 1);
            url = sb.toString();
        } catch (UnsupportedEncodingException e) {
        }
        // If encoding throws, url is returned as passed in, because it is reassigned only after
        // the loop completes.
        return url;
    }
}
