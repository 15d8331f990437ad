/*
 * Sends music-related requests: a paged list of videos using a given track, the background music
 * for a track, and a collect toggle. Each method builds a fresh BaseRestApi, fills a nested "data"
 * object inside the envelope from requestJson(), stores it with setJsonObject and dispatches
 * through callApi. The caller decides whether a dialog is shown, and the constructor's callback
 * receives the result. Unlike the others, collectOrCancel takes the user from app-wide state
 * instead of a parameter.
 */
package com.garvetra.app_brand.ui.dynamic.api;

import android.content.Context;
import android.util.Log;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.http.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class TakenInSameApi extends BaseRequestApi {

    public static String LISTMUSICVIDEO = SystemApi.getBaseUrl("mlsMedia/dynamicVideo/listMusicVideo");
    public static String GETVIDEOBGM = SystemApi.getBaseUrl("mlsMetadata/music/getVideoBGM");

    public TakenInSameApi(Context context) {
        super(context);
    }

    public TakenInSameApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * 使用该音乐的视频列表
     *
     * @param musicId   音乐id
     * @param page      第几页
     * @param isShowDialog
     */
    public void listMusicVideo(String musicId, int page, boolean isShowDialog) {
        baseRestApi = new BaseRestApi(LISTMUSICVIDEO);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("musicId", musicId);
            data.put("page", page);
            // The page size is fixed at 10, so only page varies between calls.
            data.put("rows", 10);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
            Log.e("数据", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // callApi still runs if a JSONException was caught above, in which case setJsonObject was
        // skipped.
        callApi(isShowDialog, baseRestApi, callback);
    }


    /***
     * 获取视频背景音乐
     * @param musicId
     */
    public void getVideoBGM(String musicId,boolean isShowDialog) {
        baseRestApi = new BaseRestApi(GETVIDEOBGM);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("musicId", musicId);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(isShowDialog, baseRestApi, callback);
    }

    /**
     * 收藏或取消收藏
     * @param linkId
     * @param isShowDialog
     */
    public void collectOrCancel(String linkId, boolean isShowDialog) {
        // The URL comes from a constant in ApiConstants rather than from SystemApi.getBaseUrl like
        // the two static fields.
        baseRestApi = new BaseRestApi(ApiConstants.用户收藏与取消收藏.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // The userId is read from the stored user info of the AppContext singleton, so this
            // call depends on that info being present when it runs.
            data.put("userId",AppContext.getInstance().getAppPref().getUserInfo().getUserId());
            data.put("linkId", linkId);
            // No add-or-remove flag is sent, so the same body serves both directions. The collect
            // type and code are fixed literals, so every request marks the linked item as MUSIC
            // with the same code.
            data.put("userCollectEnum", "MUSIC");
            data.put("colTypeCode", "FH0021.01");
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
            Log.e("数据", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(isShowDialog, baseRestApi, callback);
    }
}
