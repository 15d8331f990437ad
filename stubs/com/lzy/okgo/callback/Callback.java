// Stand-in for OkGo 3 (not served): what a request reports back, on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    default void onStart(Request<T, ? extends Request> request) {
    }

    void onSuccess(Response<T> response);

    default void onError(Response<T> response) {
    }

    default void onFinish() {
    }

    /** Runs on the worker thread: turns the raw OkHttp response into T. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
