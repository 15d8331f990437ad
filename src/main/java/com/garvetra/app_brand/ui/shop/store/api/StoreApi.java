package com.garvetra.app_brand.ui.shop.store.api;

import android.content.Context;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApi;
import com.garvetra.app_brand.http.constant.ApiConstant;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.model.StoreInfoModel;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import function.callback.ICallback1;

/**
 * Store requests: the signed-in merchant's own store (read, complete), a store's public page,
 * and the check of a brand code. Each call replaces baseRestApi and reports to the constructor's
 * callback; the store comes back as a StoreInfoModel object.
 */
public class StoreApi extends BaseRequestApi {

    public StoreApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /** The signed-in merchant's own store. */
    public void getStoreInfo() {
        baseRestApi = new BaseRestApi(ApiConstants.获取店铺资料.getUrl(), RestApi.HttpMethod.POST);
        callApi(false, baseRestApi, callback);
    }

    /** A store's public page. */
    public void getStoreBaseInfo(String storeId) {
        baseRestApi = new BaseRestApi(ApiConstants.获取店铺公开资料.getUrl(), RestApi.HttpMethod.POST);
        putData("storeId", storeId);
        callApi(baseRestApi, callback);
    }

    /** Saves what the merchant filled in about the store. */
    public void perfectStoreInfo(StoreInfoModel storeInfo) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl(ApiConstant.POST_SHOPSTORE_INFORMATION), RestApi.HttpMethod.POST);
        try {
            JSONObject json = baseRestApi.requestJson();
            json.put("data", new JSONObject(new Gson().toJson(storeInfo)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /** Asks whether a brand (commercial) code is valid; success means it is. */
    public void validCommerciaCode(String code) {
        baseRestApi = new BaseRestApi(ApiConstants.校验品牌商码.getUrl(), RestApi.HttpMethod.POST);
        putData("commerciaCode", code);
        callApi(baseRestApi, callback);
    }

    private void putData(String key, String value) {
        try {
            JSONObject json = baseRestApi.requestJson();
            json.put("data", new JSONObject().put(key, value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
