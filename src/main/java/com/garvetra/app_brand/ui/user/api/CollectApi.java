/*
 * Builds collection requests for the current user and sends them through callApi, which reports
 * results to the callback passed in at construction. Each method first replaces the inherited
 * baseRestApi field with a new request. The two collect methods send a JSON body whose data object
 * carries the stored user's id, the item id and two collect-type codes. The list method sends form
 * parameters for one page.
 */
package com.garvetra.app_brand.ui.user.api;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.wb.base.manager.BaseEnumManager;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏接口
 */
public class CollectApi extends BaseRequestApi {

    public CollectApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    public CollectApi(Context context) {
        super(context);
    }

    /**
     * 收藏音乐
     */
    public void collectMusic(String linkId) {
        // The body is the base request JSON with a data object added. If building it throws
        // JSONException, the error is only printed, and callApi still runs with the request as it
        // stood.
        baseRestApi = new BaseRestApi(ApiConstants.用户收藏与取消收藏.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            // Reads the logged-in user from AppContext preferences. A null UserModel would throw
            // NullPointerException, which the JSONException catch does not handle.
            UserModel userInfo = AppContext.getInstance().getAppPref().getUserInfo();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("userId", userInfo.getUserId());
            jsonObject1.put("linkId", linkId);
            jsonObject1.put("userCollectEnum", "MUSIC");
            jsonObject1.put("colTypeCode", "FH0021.01");
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 收藏商品
     */
    public void collectGoods(String linkId) {
        baseRestApi = new BaseRestApi(ApiConstants.用户收藏与取消收藏.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            UserModel userInfo = AppContext.getInstance().getAppPref().getUserInfo();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("userId", userInfo.getUserId());
            // This request uses the key linkIds, where collectMusic uses linkId. The value is
            // still the single string passed in.
            jsonObject1.put("linkIds", linkId);
            // Here the collect type and code come from BaseEnumManager.CollectType, while
            // collectMusic sends literal strings.
            jsonObject1.put("userCollectEnum", BaseEnumManager.CollectType.GOODS.type);
            jsonObject1.put("colTypeCode", BaseEnumManager.CollectType.店铺商品.type);
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 获取收藏列表
     */
    public void getCollectList(int page) {
        // Sent by POST as form parameters, not as a JSON body.
        baseRestApi = new BaseRestApi(ApiConstants.获取我的收藏列表.getUrl(), RestApi.RequestType.ParamsQuest, RestApi.HttpMethod.POST);
        HttpParams httpParams = baseRestApi.requestHttpParams();
        httpParams.put("page", page);
        // The page size is fixed at 10 rows, and page is passed through as given.
        httpParams.put("row", 10);
        baseRestApi.setRequestHttpParams(httpParams);
        callApi(baseRestApi, callback);
    }
}
