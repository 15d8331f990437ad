// Stand-in for OkGo 3 (not served): a request built on the client of OkGo.getInstance(), sent with OkHttp (retrying IO failures retryCount times).
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected Object tag;
    protected int retryCount = OkGo.getInstance().getRetryCount();

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R retryCount(int count) {
        retryCount = count;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(HttpParams p) {
        params.put(p);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public HttpParams getParams() {
        return params;
    }

    /** The url with the url params appended as a query. */
    protected HttpUrl urlWithQuery() {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) {
                b.addQueryParameter(e.getKey(), v);
            }
        }
        return b.build();
    }

    protected okhttp3.Request.Builder baseBuilder() {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> h : headers.entrySet()) {
            b.header(h.getKey(), h.getValue());
        }
        return b.tag(tag);
    }

    protected abstract okhttp3.Request generateRequest();

    private Call newCall() {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        return client.newCall(generateRequest());
    }

    /** Sends the request on the calling thread. */
    public okhttp3.Response execute() throws IOException {
        IOException last = null;
        for (int i = 0; i <= retryCount; i++) {
            Call call = newCall();
            try {
                return call.execute();
            } catch (IOException e) {
                last = e;
                if (call.isCanceled()) {
                    break;
                }
            }
        }
        throw last;
    }

    /** Sends the request on OkHttp's dispatcher and reports to callback on the main thread. */
    public void execute(final Callback<T> callback) {
        final android.os.Handler main = OkGo.getInstance().getDelivery();
        main.post(() -> callback.onStart(this));
        enqueue(newCall(), callback, main, 0);
    }

    private void enqueue(Call call, final Callback<T> callback, final android.os.Handler main, final int attempt) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled() && attempt < retryCount) {
                    enqueue(newCall(), callback, main, attempt + 1);
                    return;
                }
                deliver(callback, main, Response.<T>error(e, c, null));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                Response<T> r;
                try {
                    r = Response.success(callback.convertResponse(response), c, response);
                } catch (Throwable t) {
                    r = Response.error(t, c, response);
                }
                deliver(callback, main, r);
            }
        });
    }

    private void deliver(final Callback<T> callback, android.os.Handler main, final Response<T> r) {
        main.post(() -> {
            if (r.isSuccessful()) {
                callback.onSuccess(r);
            } else {
                callback.onError(r);
            }
            callback.onFinish();
        });
    }
}
