/*
 * Requests one page of franchise entries around the device's last known Baidu location. It fills a
 * "data" object and sends it through the BaseRequestApi machinery, with the leading callApi flag
 * chosen by the caller.
 */
package com.garvetra.app_brand.ui.dynamic.api;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class FranchiseeVideoApi extends BaseRequestApi {

    public FranchiseeVideoApi(Context context) {
        super(context);
    }

    public FranchiseeVideoApi(Context context, ICallback1<BaseRestApi> api) {
        super(context, api);
    }

    public static String FRANCHISE = SystemApi.getBaseUrl("mlsUser/business/info/franchise");

    /**
     * 加盟商动态
     */
    public void franchise(String code, int page, boolean isShow) {
        baseRestApi = new BaseRestApi(FRANCHISE);
        try {
            // The location is read from AppContext at call time and must be non-null, since its
            // getters are called without a check.
            BDLocation mapAndLocation = AppContext.getInstance().getBdLocation();
            JSONObject json = baseRestApi.requestJson();
            JSONObject param = new JSONObject();
            param.put("code", code);
            // Coordinates become strings by concatenation; for example, 31.2 is sent as "31.2".
            param.put("lat", mapAndLocation.getLatitude()+ "");
            param.put("lon", mapAndLocation.getLongitude() + "");
            param.put("page", page);
            param.put("rows", 10);
            json.put("data", param);
            baseRestApi.setJsonObject(json);
            Log.e("数据", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // isShow is forwarded as callApi's leading flag, which DynamicApi fixes to false or leaves
        // out.
        callApi(isShow, baseRestApi, callback);
    }
}
