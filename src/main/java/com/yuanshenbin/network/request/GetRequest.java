/*
 * Builds a GET request with no body; its URL carries the flattened DTO fields and then any extra
 * params as query parameters.
 */
package com.yuanshenbin.network.request;

import android.content.Context;

import okhttp3.Request;

/** GET: the parameters, if any, as query parameters. */
public class GetRequest extends IRequest<GetRequest> {

    GetRequest(Context context, String url, Object params) {
        super(context, url, params);
    }

    @Override
    protected Request buildRequest() {
        return new Request.Builder().url(urlWithQuery(true).build()).get().build();
    }
}
