/*
 * Builds and sends list requests for the nearby and home live feeds. Each method replaces the
 * inherited baseRestApi with a new one aimed at its endpoint, takes the JSON envelope from
 * requestJson(), nests the query fields under a "data" key, stores the envelope back and passes it
 * to callApi with the callback given at construction. The shared field is overwritten on every
 * call, so a second call on the same instance replaces the request object of the first. Results
 * reach the caller only through that callback.
 */
package com.garvetra.app_brand.ui.client.home.nearby.api;

import android.content.Context;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.http.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附近
 */

public class NearbyApi extends BaseRequestApi {

    /**
     * Resolved to a full URL once, when the class loads. Both listNearbyVideo and getDynamicList
     * post to it.
     */
    public static String LISTNEARBYVIDEO = SystemApi.getBaseUrl("mlsMedia/dynamicVideo/listNearbyVideo");

    public NearbyApi(Context context) {
        super(context);
    }

    public NearbyApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * Requests ten nearby videos per page around the given coordinates. The coordinates are sent
     * as strings, exactly as the caller formatted them. If building the JSON throws, the stack
     * trace is printed and callApi still runs.
     */
    public void listNearbyVideo(int page, String latitude, String longitude) {
        baseRestApi = new BaseRestApi(LISTNEARBYVIDEO);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("latitude", latitude);
            data.put("longitude", longitude);
            data.put("rows", 10);
            jsonObject.put("data", data);

            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(false, baseRestApi, callback);
    }

    //获取首页热门直播列表
    public void getMineHotLiveList( int page, String userId) {
        // Hot-list pages hold twenty rows, twice the nearby page size, and carry the userId passed
        // in alongside the page number.
        baseRestApi = new BaseRestApi(ApiConstants.首页直播热门.getUrl());

        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("rows", 20);
            data.put("userId", userId);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * Sends the same body as getMineHotLiveList (page, 20 rows, userId). Only the endpoint
     * constant differs.
     */
    public void getMineAttentionLiveList( int page, String userId) {
        baseRestApi = new BaseRestApi(ApiConstants.首页直播关注.getUrl());

        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("rows", 20);
            data.put("userId", userId);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * Posts to the same nearby URL but sends only page and ten rows, with no coordinates. It also
     * calls the callApi overload that takes no leading boolean.
     */
    public void getDynamicList(int page) {
        baseRestApi = new BaseRestApi(LISTNEARBYVIDEO);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("rows", 10);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }
}
