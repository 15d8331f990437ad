/*
 * Builds JSON request bodies for two endpoints, a paged music list and a music
 * collect-or-uncollect toggle, and sends each through the inherited callApi. Each method replaces
 * the inherited baseRestApi with a new instance for its endpoint, takes the base envelope from
 * requestJson, nests its parameters under "data", and reports to the callback given to the
 * constructor.
 */
package com.garvetra.app_brand.ui.video.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选着视频音乐
 */
public class SelectVideoMusicListApi extends BaseRequestApi {
    public SelectVideoMusicListApi(Context context) {
        super(context);
    }

    public SelectVideoMusicListApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * 获取音乐列表
     * @param page
     * @param k
     * @param type
     * @param dialog
     */
    public void getMusicList(int page, String k, String type, boolean dialog) {
        baseRestApi = new BaseRestApi(ApiConstants.视频音乐列表.getUrl());
        try {
            JSONObject body = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            // A null or empty keyword is left out of the request entirely rather than sent as an
            // empty string.
            if (!TextUtils.isEmpty(k)) {
                data.put("keyword", k);
            }
            data.put("method", type);
            // The page size is fixed at ten rows per request.
            data.put("rows", 10);
            body.put("data", data);
            baseRestApi.setJsonObject(body);
            Log.e("数据", body.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call runs after the try block, so it is reached even when building the body threw.
        callApi(dialog, baseRestApi, callback);
    }

    /**
     * 收藏或取消收藏
     * @param id
     * @param dialog
     */
    public void collectOrCancel(String id, boolean dialog) {
        baseRestApi = new BaseRestApi(ApiConstants.用户收藏与取消收藏.getUrl());
        try {
            JSONObject body = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // The user id is read from the stored user info, and the fixed enum and type code mark
            // the linked item as music.
            data.put("userId", AppContext.getInstance().getAppPref().getUserInfo().getUserId());
            data.put("linkId", id);
            data.put("userCollectEnum", "MUSIC");
            data.put("colTypeCode", "FH0021.01");
            body.put("data", data);
            baseRestApi.setJsonObject(body);
            Log.e("数据", body.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(dialog, baseRestApi, callback);
    }
}
