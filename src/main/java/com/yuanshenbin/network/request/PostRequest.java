package com.yuanshenbin.network.request;

import android.content.Context;

import okhttp3.Request;

/** POST: the parameters as a JSON body, or as form fields with a form content type. */
public class PostRequest extends IRequest<PostRequest> {

    PostRequest(Context context, String url, Object params) {
        super(context, url, params);
    }

    @Override
    protected Request buildRequest() {
        // Extra params go in the query of a JSON post, in the body of a form post.
        String url = isForm() ? mUrl : urlWithQuery(false).build().toString();
        return new Request.Builder().url(url).post(body()).build();
    }
}
