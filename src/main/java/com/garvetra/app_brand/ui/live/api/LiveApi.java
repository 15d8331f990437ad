/*
 * Sends requests to three live-streaming traffic endpoints: remaining traffic, the traffic package
 * list, and a package purchase. Each method puts a new BaseRestApi into the baseRestApi field
 * inherited from BaseRequestApi and passes it to callApi with the inherited callback, so every
 * call replaces the request built by the previous one.
 */
package com.garvetra.app_brand.ui.live.api;

import android.content.Context;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveApi extends BaseRequestApi {
    public LiveApi(Context context) {
        super(context);
    }

    public LiveApi(Context context, ICallback1<BaseRestApi> callback1) {
        super(context, callback1);
    }

    /**
     * 获取用户剩余流量接口；
     *
     * @param isShow
     */
    public void getSurplusFlow(boolean isShow) {
        // isShow is only forwarded to callApi; this request carries no parameters.
        baseRestApi = new BaseRestApi(ApiConstants.获取用户剩余直播流量.getUrl());
        callApi(isShow, baseRestApi, callback);
    }

    /**
     * 获取流量套餐接口；
     *
     * @param isShow
     */
    public void getFlowList(boolean isShow) {
        baseRestApi = new BaseRestApi(ApiConstants.获取直播套餐数据.getUrl());
        callApi(isShow, baseRestApi, callback);
    }

    /**
     * 购买流量套餐接口；
     *
     * @param key
     * @param number
     * @param flowId
     * @param type
     */
    public void buyFlow(String key, int number, int flowId, int type) {
        // JsonQuest makes the body JSON; the purchase fields go into a nested "data" object inside
        // the base object returned by requestJson.
        baseRestApi = new BaseRestApi(ApiConstants.购买流量套餐.getUrl(), RestApi.RequestType.JsonQuest);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject object = new JSONObject();
            {
                object.put(key, key);
                object.put("number", number);
                object.put("flowId", flowId);
                object.put("type", type);
            }
            jsonObject.put("data", object);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }
}
