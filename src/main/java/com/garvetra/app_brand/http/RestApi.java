package com.garvetra.app_brand.http;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One HTTP request, sent asynchronously over the OkHttpClient that ApiHelper hands to OkGo (so
 * the token interceptor and cookie store apply). The reply is handed to onReply / onNoReply on
 * the main thread.
 */
public abstract class RestApi {

    public enum HttpMethod {
        GET, POST
    }

    /**
     * JsonQuest sends a JSON body; ParamsQuest sends HttpParams, as a form for POST or as the
     * query string for GET.
     */
    public enum RequestType {
        JsonQuest, ParamsQuest
    }

    protected static final MediaType MEDIA_JSON = MediaType.parse("application/json; charset=utf-8");

    public String url;
    protected HttpMethod httpMethod = HttpMethod.POST;
    protected RequestType requestType = RequestType.JsonQuest;
    private Call httpCall;

    protected RestApi(String url, RequestType requestType, HttpMethod httpMethod) {
        this.url = url;
        this.requestType = requestType;
        this.httpMethod = httpMethod;
    }

    /** The JSON text sent as the body of a JsonQuest POST. */
    protected abstract String jsonBody();

    /** The parameters of a ParamsQuest request. */
    protected abstract HttpParams httpParams();

    /** Files sent with a ParamsQuest POST (as multipart/form-data), by form field name. */
    protected abstract Map<String, List<File>> files();

    /** Runs on the main thread with the HTTP status and body of the reply. */
    protected abstract void onReply(int httpStatus, String body);

    /** Runs on the main thread when no reply was read: timeout, cancel or a failed connection. */
    protected abstract void onNoReply(IOException e, boolean timeout, boolean cancelled);

    protected Request buildRequest() {
        Request.Builder builder = new Request.Builder();
        if (httpMethod == HttpMethod.GET) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            if (requestType == RequestType.ParamsQuest) {
                for (Map.Entry<String, List<String>> entry : paramEntries()) {
                    for (String value : entry.getValue()) {
                        urlBuilder.addQueryParameter(entry.getKey(), value);
                    }
                }
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        RequestBody body;
        Map<String, List<File>> files = files();
        if (requestType == RequestType.ParamsQuest && files != null && !files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : paramEntries()) {
                for (String value : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> entry : files.entrySet()) {
                for (File file : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse(mimeType(file)), file));
                }
            }
            body = multipart.build();
        } else if (requestType == RequestType.ParamsQuest) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : paramEntries()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            body = form.build();
        } else {
            body = RequestBody.create(MEDIA_JSON, jsonBody());
        }
        return builder.url(url).post(body).build();
    }

    private static String mimeType(File file) {
        String name = file.getName().toLowerCase();
        if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    private Iterable<Map.Entry<String, List<String>>> paramEntries() {
        HttpParams params = httpParams();
        if (params == null || params.urlParamsMap == null) {
            return java.util.Collections.emptyList();
        }
        return params.urlParamsMap.entrySet();
    }

    /**
     * Sends the request and returns at once. A URL OkHttp can't parse ends as a failed
     * connection, reported like any other.
     */
    public void call() {
        final Request request;
        try {
            request = buildRequest();
        } catch (IllegalArgumentException e) {
            postNoReply(new IOException("bad url: " + url, e), false, false);
            return;
        }
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        httpCall = client.newCall(request);
        httpCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                boolean timeout = e instanceof InterruptedIOException && !call.isCanceled();
                postNoReply(e, timeout, call.isCanceled());
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int status = response.code();
                final String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    postNoReply(e, e instanceof InterruptedIOException, call.isCanceled());
                    return;
                } finally {
                    response.close();
                }
                onMain(() -> onReply(status, body));
            }
        });
    }

    /** Stops the request; its listener hears onCancelled. */
    public void cancel() {
        if (httpCall != null) {
            httpCall.cancel();
        }
    }

    private void postNoReply(IOException e, boolean timeout, boolean cancelled) {
        onMain(() -> onNoReply(e, timeout, cancelled));
    }

    protected static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
