package com.garvetra.app_brand.http;

import android.text.TextUtils;

import com.garvetra.app_brand.AppContext;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the signed-in user's token (saved by the login screens in AppPref) on every request as
 * the "token" header. Without a token the request goes out unchanged.
 */
public class UserTokenIntercept implements Interceptor {
    public static final String HEADER_TOKEN = "token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = AppContext.getInstance() == null ? null
                : AppContext.getInstance().getAppPref().getUserTokenV1();
        if (TextUtils.isEmpty(token) || request.header(HEADER_TOKEN) != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header(HEADER_TOKEN, token).build());
    }
}
