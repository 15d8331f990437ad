/*
 * Wraps the recommended-follow endpoint as a request helper: the constructor hands the context and
 * result callback to the base class, and getRecommendUser builds the request from the endpoint URL
 * and sends it through callApi.
 */
package com.garvetra.app_brand.ui.client.home.recommend;

import android.content.Context;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;

import function.callback.ICallback1;

/**
 * 浏览推荐api
 */
public class HomeApi extends BaseRequestApi {

    public HomeApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * 推荐关注
     * @param completed 是否提示加载
     */
    public void getRecommendUser(boolean completed){
        baseRestApi = new BaseRestApi(ApiConstants.推荐关注列表.getUrl());
        callApi(completed,baseRestApi,callback);
    }

}
