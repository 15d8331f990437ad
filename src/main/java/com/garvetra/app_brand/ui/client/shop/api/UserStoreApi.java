/*
 * Fetches a store's public profile. It builds a JSON body with storeId, plus userId when one is
 * given, nests it under "data" on a fresh baseRestApi and sends it with the inherited callback.
 */
package com.garvetra.app_brand.ui.client.shop.api;

import android.content.Context;
import android.text.TextUtils;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class UserStoreApi extends BaseRequestApi {
    public UserStoreApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }


    /**
     * 店铺公开资料
     */
    public void getStoreBaseInfo(String storeId , String userId){
        baseRestApi = new BaseRestApi(ApiConstants.获取店铺公开资料.getUrl());
        JSONObject jsonObject;
        try {
            jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("storeId", storeId);
            // userId is optional; a null or empty value leaves the key out rather than sending it.
            if(!TextUtils.isEmpty(userId)){
                json.put("userId", userId);
            }
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

}
