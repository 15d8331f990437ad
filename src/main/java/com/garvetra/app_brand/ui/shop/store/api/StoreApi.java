package com.garvetra.app_brand.ui.shop.store.api;

import android.content.Context;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.garvetra.app_brand.model.StoreInfoModel;

import function.callback.ICallback1;
import function.utils.json.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests about a store: its public profile, the signed-in store's own profile, saving that
 * profile, and checking a brand's commercial code.
 */
public class StoreApi extends BaseRequestApi {

    public static String PERFECT_STORE_INFO = SystemApi.getBaseUrl("mlsUser/userStoreInfo/perfectStoreInfo");

    public StoreApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * 店铺公开资料
     */
    public void getStoreBaseInfo(String storeId) {
        baseRestApi = new BaseRestApi(ApiConstants.获取店铺公开资料.getUrl());
        putData("storeId", storeId);
        callApi(false, baseRestApi, callback);
    }

    /**
     * 当前店铺的资料
     */
    public void getStoreInfo() {
        baseRestApi = new BaseRestApi(ApiConstants.获取店铺资料.getUrl());
        callApi(false, baseRestApi, callback);
    }

    /**
     * 完善店铺资料
     */
    public void perfectStoreInfo(StoreInfoModel info) {
        baseRestApi = new BaseRestApi(PERFECT_STORE_INFO);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("data", new JSONObject(GsonUtils.toJson(info)));
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 校验品牌商码
     */
    public void validCommerciaCode(String code) {
        baseRestApi = new BaseRestApi(ApiConstants.校验品牌商码.getUrl());
        putData("code", code);
        callApi(baseRestApi, callback);
    }

    private void putData(String key, String value) {
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put(key, value);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
