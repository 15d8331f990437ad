/*
 * Message request class that declares no request methods of its own and only forwards the context
 * and result callback to the BaseRequestApi constructor.
 */
package com.garvetra.app_brand.ui.message.api;

import android.content.Context;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;

import function.callback.ICallback1;

public class MessageApi extends BaseRequestApi {
    public MessageApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }
}
