/*
 * Base of the chained request builders. Factories create a concrete request, setters return the
 * subclass type R for chaining, and execute builds the OkHttp request through the subclass's
 * buildRequest, sends it on the shared client and reads the reply with Gson. Callbacks come in a
 * fixed order: 开始 on the calling thread before anything is built, then, on the main thread, the
 * dialog is dismissed, 成功 or 失败 is delivered, and onSuccess or onFailed follows. fields, body and
 * urlWithQuery are the helpers subclasses use to place parameters.
 */
package com.yuanshenbin.network.request;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A request to the app's API over OkHttp. The parameters (a DTO, a map or a string) go as a JSON
 * body, or as form fields / query parameters when the content type is form-urlencoded or the
 * method is GET. The reply is read with Gson into the callback's type and handed over on the
 * main thread. loading(true) shows a progress dialog while the request runs.
 */
public abstract class IRequest<R extends IRequest<R>> {

    /**
     * One Gson instance serves request bodies, field flattening and reply parsing.
     */
    static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * finish uses it to move every result callback onto the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Set by init or built lazily by getClient; DownloadRequest uses the same client.
     */
    private static OkHttpClient sClient;

    protected final Context mContext;
    protected final String mUrl;
    protected final Object mParams;
    protected boolean mLoading;
    protected String mContentType = "application/json";
    /**
     * Insertion order is kept, so extras go out in the order params was called; reusing a name
     * overwrites its earlier value.
     */
    protected final Map<String, String> mExtra = new java.util.LinkedHashMap<>();

    protected IRequest(Context context, String url, Object params) {
        mContext = context;
        mUrl = url;
        mParams = params;
    }

    /** Preferences file (the package name) and key where the app keeps the sign-in token. */
    private static final String TOKEN_KEY = "app_token";
    private static final String TOKEN_HEADER = "token";

    /**
     * The client every request uses. The app may set its own once at start-up; the default one
     * sends the signed-in user's token (saved by the sign-in screens in the app's preferences)
     * as the "token" header.
     */
    public static void init(OkHttpClient client) {
        // A client passed here replaces the default one, including its token interceptor, so it
        // sends no token unless it adds one itself.
        sClient = client;
    }

    public static OkHttpClient getClient() {
        // Built on first use, with 60-second connect, read and write timeouts.
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            String token = savedToken();
                            // Nothing is added when no token is saved, and a token header the
                            // request already carries is left as it is.
                            if (token == null || token.isEmpty() || request.header(TOKEN_HEADER) != null) {
                                return chain.proceed(request);
                            }
                            return chain.proceed(request.newBuilder().header(TOKEN_HEADER, token).build());
                        }
                    })
                    .build();
        }
        return sClient;
    }

    private static String savedToken() {
        Context app;
        try {
            // Reaches the application through ActivityThread by reflection, so no Context has to
            // be passed in; any failure means no token.
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
        if (app == null) {
            return null;
        }
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString(TOKEN_KEY, null);
    }

    public static <T> PostRequest post(Context context, String url, Object params) {
        return new PostRequest(context, url, params);
    }

    public static <T> PostRequest post(Context context, String url) {
        return new PostRequest(context, url, null);
    }

    public static <T> GetRequest get(Context context, String url) {
        return new GetRequest(context, url, null);
    }

    public static DownloadRequest download(Context context, String url) {
        return new DownloadRequest(context, url);
    }

    @SuppressWarnings("unchecked")
    public R loading(boolean loading) {
        mLoading = loading;
        return (R) this;
    }

    /** One more name/value parameter: a query parameter, or a form field for a form body. */
    @SuppressWarnings("unchecked")
    public R params(String name, String value) {
        mExtra.put(name, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R contentType(String contentType) {
        mContentType = contentType;
        return (R) this;
    }

    protected abstract Request buildRequest();

    protected boolean isForm() {
        // startsWith also matches a type with a charset suffix, such as
        // application/x-www-form-urlencoded; charset=utf-8.
        return mContentType != null && mContentType.startsWith("application/x-www-form-urlencoded");
    }

    protected RequestBody body() {
        // Form body: the flattened DTO fields come first, then the extras, with a null extra value
        // sent as an empty string.
        if (isForm()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : fields().entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, String> e : mExtra.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            return form.build();
        }
        // JSON body: null params give an empty object, a String is sent exactly as given, and
        // anything else is serialised by Gson; the extras are not part of this body.
        String json = mParams == null ? "{}"
                : mParams instanceof String ? (String) mParams : GSON.toJson(mParams);
        return RequestBody.create(JSON, json);
    }

    /** The parameters as flat name/value pairs: the fields of the DTO (inside BaseDTO's data). */
    protected Map<String, String> fields() {
        Map<String, String> out = new java.util.LinkedHashMap<>();
        // A null or String parameter has no fields, so the map comes back empty.
        if (mParams == null || mParams instanceof String) {
            return out;
        }
        JsonElement tree = GSON.toJsonTree(mParams);
        // A tree whose only member is an object named data is unwrapped. For example,
        // {"data":{"id":5,"tags":["a"]}} flattens to id=5 and tags=["a"]: primitives become their
        // text, and arrays or objects become their JSON.
        if (tree.isJsonObject() && tree.getAsJsonObject().size() == 1
                && tree.getAsJsonObject().has("data") && tree.getAsJsonObject().get("data").isJsonObject()) {
            tree = tree.getAsJsonObject().get("data");
        }
        // A tree that is not an object, such as a serialised list, gives no fields.
        if (tree.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : ((JsonObject) tree).entrySet()) {
                JsonElement v = e.getValue();
                if (v == null || v.isJsonNull()) {
                    continue;
                }
                out.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        return out;
    }

    protected HttpUrl.Builder urlWithQuery(boolean withFields) {
        HttpUrl url = HttpUrl.parse(mUrl);
        // HttpUrl.parse returns null for a malformed or non-http(s) URL; the exception thrown here
        // reaches execute, which reports it through onFailed.
        if (url == null) {
            throw new IllegalArgumentException("bad url: " + mUrl);
        }
        HttpUrl.Builder b = url.newBuilder();
        if (withFields) {
            for (Map.Entry<String, String> e : fields().entrySet()) {
                b.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        for (Map.Entry<String, String> e : mExtra.entrySet()) {
            b.addQueryParameter(e.getKey(), e.getValue());
        }
        return b;
    }

    public <T> void execute(final AbstractResponse<T> response) {
        // The dialog and the 开始 state come first, on the calling thread, so a failure while
        // building is still reported afterwards as 失败.
        final ProgressDialog dialog = showLoading();
        response.onResponseState(new ResponseModel(ResponseModel.State.开始));
        Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            finish(dialog, response, null, e);
            return;
        }
        getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(dialog, response, null, e);
            }

            @Override
            public void onResponse(Call call, Response resp) {
                try {
                    // The whole body is read before the status is checked; HTTP errors and Gson
                    // errors alike go to the catch and become 失败.
                    String text = resp.body() == null ? "" : resp.body().string();
                    if (!resp.isSuccessful()) {
                        throw new IOException("HTTP " + resp.code() + " " + mUrl);
                    }
                    T data = GSON.fromJson(text, response.getType());
                    // Gson gives null for an empty body, and this is turned into a failure instead
                    // of an onSuccess with null.
                    if (data == null) {
                        throw new IOException("empty reply from " + mUrl);
                    }
                    finish(dialog, response, data, null);
                } catch (Exception e) {
                    finish(dialog, response, null, e);
                } finally {
                    // Closing releases the connection whichever branch ran.
                    resp.close();
                }
            }
        });
    }

    private <T> void finish(final ProgressDialog dialog, final AbstractResponse<T> response, final T data, final Exception error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // A null dialog means none was shown; an existing one is dismissed only while it
                // is still showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (error == null) {
                    response.onResponseState(new ResponseModel(ResponseModel.State.成功));
                    response.onSuccess(data);
                } else {
                    response.onResponseState(new ResponseModel(ResponseModel.State.失败, error));
                    response.onFailed(error);
                }
            }
        });
    }

    private ProgressDialog showLoading() {
        // A dialog is shown only when loading(true) was set and the context is an Activity that is
        // not finishing; otherwise null is passed on.
        if (!mLoading || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setMessage("加载中...");
        // Not cancelable, so it stays up until finish dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
