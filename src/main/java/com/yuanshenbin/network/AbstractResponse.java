package com.yuanshenbin.network;

import android.util.Log;

import com.yuanshenbin.network.model.ResponseModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback of a request. The reply body is read with Gson into the type argument T (e.g.
 * RSBase&lt;X&gt; or RSBaseList&lt;X&gt;). Every method runs on the main thread.
 */
public abstract class AbstractResponse<T> {

    public abstract void onSuccess(T data);

    /** The request could not be sent, or its reply could not be read. */
    public void onFailed(Exception e) {
        Log.w("IRequest", "request failed", e);
    }

    /** 开始 before the request goes out, then 成功 or 失败. */
    public void onResponseState(ResponseModel responseModel) {
    }

    /** The type the reply is read into: T of the subclass. */
    public Type getType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
