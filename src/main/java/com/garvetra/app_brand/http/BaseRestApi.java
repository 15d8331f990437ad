package com.garvetra.app_brand.http;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import function.callback.ICallback1;

/**
 * A request the *Api classes build: a JSON body (requestJson / setJsonObject / setJSONArray) or
 * HttpParams (requestHttpParams / setRequestHttpParams). call() sends it; the outcome reaches the
 * listener on the main thread, whether setListener ran before or after call().
 * <p>
 * The server replies with {"code":…,"msg":…,"data":…}. code 200 is success. responseData is the
 * "data" object when data is an object, otherwise the whole reply (so a list sits under its
 * "data" key and a bare value can still be read with optBoolean("data") / getInt("code")).
 */
public class BaseRestApi extends RestApi {

    public interface BaseRestApiListener {
        void onSucceeded(BaseRestApi basePost);

        void onFailed(BaseRestApi basePost, RestApiCode code, String msg);

        void onError(BaseRestApi basePost, Exception e);

        void onTimeout(BaseRestApi basePost);

        void onCancelled(BaseRestApi basePost);
    }

    /** A result callback written with its own method name; it hears every outcome. */
    public interface IHttpResponseCallback extends ICallback1<BaseRestApi> {
        void onResponse(BaseRestApi api);

        @Override
        default void callback(BaseRestApi api) {
            onResponse(api);
        }
    }

    public interface IResponseListener extends ICallback1<BaseRestApi> {
        void onResponse(BaseRestApi api);

        @Override
        default void callback(BaseRestApi api) {
            onResponse(api);
        }
    }

    public interface RestApiResponseCallback extends ICallback1<BaseRestApi> {
        void onResponse(BaseRestApi api);

        @Override
        default void callback(BaseRestApi api) {
            onResponse(api);
        }
    }

    public interface Listener extends ICallback1<BaseRestApi> {
        void onResult(BaseRestApi api);

        @Override
        default void callback(BaseRestApi api) {
            onResult(api);
        }
    }

    public interface OnApiFinishListener extends ICallback1<BaseRestApi> {
        void onApiFinish(BaseRestApi api);

        @Override
        default void callback(BaseRestApi api) {
            onApiFinish(api);
        }
    }

    public static final int CODE_OK = 200;

    /** RestApi_NotSent until a reply or failure arrives. */
    public RestApiCode code = RestApiCode.RestApi_NotSent;
    /** The server's "code" number as sent (or the HTTP status when the reply had none). */
    public int serverCode;
    public String msg = "";
    public JSONObject responseData;

    private JSONObject jsonObject = new JSONObject();
    private JSONArray jsonArray;
    private HttpParams httpParams;
    private final Map<String, List<File>> files = new LinkedHashMap<>();
    private boolean mock;
    private String mockFile;

    private BaseRestApiListener listener;
    private Runnable pendingOutcome;

    public BaseRestApi(String url) {
        this(url, RequestType.JsonQuest, HttpMethod.POST);
    }

    public BaseRestApi(String url, HttpMethod httpMethod) {
        this(url, RequestType.JsonQuest, httpMethod);
    }

    public BaseRestApi(String url, RequestType requestType) {
        this(url, requestType, HttpMethod.POST);
    }

    public BaseRestApi(String url, RequestType requestType, HttpMethod httpMethod) {
        super(url, requestType, httpMethod);
    }

    /** The body being built; without setJsonObject it is what gets sent. */
    public JSONObject requestJson() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
        this.jsonArray = null;
    }

    /** A bare array as the whole body. */
    public void setJSONArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    public HttpParams requestHttpParams() {
        if (httpParams == null) {
            httpParams = new HttpParams();
        }
        return httpParams;
    }

    /** The parameters go out as the request (a form, or the GET query) even when it was built as a JSON one. */
    public void setRequestHttpParams(HttpParams httpParams) {
        this.httpParams = httpParams;
        this.requestType = RequestType.ParamsQuest;
    }

    /** Adds a file to send under the form field key; the request goes out as multipart. */
    public void addFile(String key, File file) {
        List<File> list = files.get(key);
        if (list == null) {
            list = new ArrayList<>();
            files.put(key, list);
        }
        list.add(file);
    }

    /**
     * With mock true the reply is read from the asset fileName instead of the network. When the
     * asset is not there the request is sent as usual.
     */
    public void setMock(boolean mock, String fileName) {
        this.mock = mock;
        this.mockFile = fileName;
    }

    public void setListener(BaseRestApiListener listener) {
        this.listener = listener;
        if (listener != null && pendingOutcome != null) {
            Runnable outcome = pendingOutcome;
            pendingOutcome = null;
            outcome.run();
        }
    }

    @Override
    public void call() {
        code = RestApiCode.RestApi_NotSent;
        if (mock && mockFile != null) {
            final String body = readAsset(mockFile);
            if (body != null) {
                onMain(() -> onReply(200, body));
                return;
            }
        }
        super.call();
    }

    @Override
    protected String jsonBody() {
        if (jsonArray != null) {
            return jsonArray.toString();
        }
        return jsonObject == null ? "{}" : jsonObject.toString();
    }

    @Override
    protected Map<String, List<File>> files() {
        return files;
    }

    @Override
    protected HttpParams httpParams() {
        return httpParams;
    }

    @Override
    protected void onReply(int httpStatus, String body) {
        JSONObject envelope;
        try {
            envelope = new JSONObject(body);
        } catch (JSONException e) {
            code = httpStatus >= 200 && httpStatus < 300 ? RestApiCode.RestApi_Error : RestApiCode.valueOf(httpStatus);
            serverCode = httpStatus;
            msg = httpStatus >= 200 && httpStatus < 300 ? text(R.string.api_bad_reply) : "HTTP " + httpStatus;
            if (code == RestApiCode.RestApi_Error) {
                deliver(l -> l.onError(this, new JSONException(msg)));
            } else {
                deliver(l -> l.onFailed(this, code, msg));
            }
            return;
        }
        serverCode = envelope.optInt("code", httpStatus);
        code = RestApiCode.valueOf(serverCode);
        msg = envelope.optString("msg", "");
        Object data = envelope.opt("data");
        responseData = data instanceof JSONObject ? (JSONObject) data : envelope;
        if (code == RestApiCode.RestApi_OK) {
            deliver(l -> l.onSucceeded(this));
        } else {
            deliver(l -> l.onFailed(this, code, msg));
        }
    }

    @Override
    protected void onNoReply(IOException e, boolean timeout, boolean cancelled) {
        if (cancelled) {
            code = RestApiCode.RestApi_Cancelled;
            msg = text(R.string.api_cancel);
            deliver(l -> l.onCancelled(this));
        } else if (timeout) {
            code = RestApiCode.RestApi_Timeout;
            msg = text(R.string.api_timeout);
            deliver(l -> l.onTimeout(this));
        } else {
            code = RestApiCode.RestApi_Error;
            msg = text(R.string.api_error);
            // Listeners toast e.getMessage(), so it must not be null.
            final Exception error = e.getMessage() == null ? new IOException(msg, e) : e;
            deliver(l -> l.onError(this, error));
        }
    }

    private interface Outcome {
        void tell(BaseRestApiListener listener);
    }

    private void deliver(Outcome outcome) {
        if (listener != null) {
            outcome.tell(listener);
        } else {
            pendingOutcome = () -> outcome.tell(listener);
        }
    }

    private static String text(int resId) {
        return AppContext.getInstance().getString(resId);
    }

    private static String readAsset(String fileName) {
        try (InputStream in = AppContext.getInstance().getAssets().open(fileName)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
