/*
 * Builds requests for the nearby recommendation video feed and for a user's own videos, then sends
 * each one through the inherited callApi with the stored callback. Each method replaces the shared
 * baseRestApi field before sending, so one instance only holds its latest request. Payloads are
 * assembled inside a try block. A JSONException is printed, and the request is still sent with
 * whatever body had been set before the exception.
 */
package com.garvetra.app_brand.ui.client.home.recommend;

import android.content.Context;
import android.util.Log;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApi;
import com.garvetra.app_brand.http.constant.ApiConstant;
import com.garvetra.app_brand.http.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 浏览推荐api
 */
public class RecommendApi extends BaseRequestApi {
    public static String LISTNEARBYVIDEO = SystemApi.getBaseUrl("mlsMedia/dynamicVideo/liveVideo");

    public RecommendApi(Context context) {
        super(context);
    }

    public RecommendApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * Page, latitude, longitude and a fixed 10 rows are nested under a "data" key of the base
     * request JSON. Latitude and longitude travel as strings.
     */
    public void homePageRecommendVideo(int page, String lat, String lng) {
        baseRestApi = new BaseRestApi(LISTNEARBYVIDEO);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("latitude", lat);
            data.put("longitude", lng);
            data.put("rows", 10);
            json.put("data", data);
            baseRestApi.setJsonObject(json);
            Log.e("数据", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * Unlike the nearby feed, the body set here is the bare paging object: pageSize is the string
     * "10" and pageNum is the page number.
     */
    public void getUserHomeVideoList(int page) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/dynamic/listUserVideos"));
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("pageSize", "10");
            data.put("pageNum", page);
            baseRestApi.setJsonObject(data);
            Log.e("数据", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * Sends the author id, the user id and the user type, along with a fixed app name and the same
     * string page size.
     */
    public void getUserHomeVideoListV12(String userTypeEnum, String authorId, String userId, int page) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("media/dynamic/userVideo"));
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("authorId", authorId);
            data.put("userId", userId);
            data.put("userTypeEnum",userTypeEnum);
            data.put("appName","copy-merchant-online");
            data.put("pageSize", "10");
            data.put("pageNum", page);
            baseRestApi.setJsonObject(data);
            Log.e("数据", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    public void deleteUserHomeVideo(String id){
        // The video id is appended to the URL as a path segment, and the POST is sent with no JSON
        // body set.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/dynamic/deleteVideo") + "/" + id, RestApi.HttpMethod.POST);
        callApi(false,baseRestApi,callback);
    }

}
