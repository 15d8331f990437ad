/*
 * Builds wallet requests on BaseRequestApi. Each method replaces the shared baseRestApi field with
 * a new request, fills its body or parameters, and passes it to callApi with the callback held by
 * the base class.
 */
package com.garvetra.app_brand.ui.wallet.ui.api;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeApi extends BaseRequestApi {

    public RechargeApi(Context context) {
        super(context);
    }

    public RechargeApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }
    /**
     * 充值
     */
    public void recharge(String amount, String withdrawType, String payPassword) {
        baseRestApi = new BaseRestApi(ApiConstants.充值接口.getUrl(), RestApi.HttpMethod.POST);
        // The three fields go into a JSON body. If a put throws, the exception is only printed and
        // callApi still runs with whichever fields were already added.
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            jsonObject.put("amount",amount);
            jsonObject.put("withdrawType",withdrawType);
            jsonObject.put("payPassword",payPassword);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }
    /**
     * 流水
     */
    public void userWalletRecords(int page) {
        // This request sends form parameters rather than a JSON body. The page value goes out
        // alongside a fixed rows value of 10.
        baseRestApi = new BaseRestApi(ApiConstants.交易记录.getUrl(), RestApi.RequestType.ParamsQuest, RestApi.HttpMethod.POST);
        HttpParams httpParams = baseRestApi.requestHttpParams();
        httpParams.put("page", page);
        httpParams.put("rows", 10);
        baseRestApi.setRequestHttpParams(httpParams);
        baseRestApi.setMock(true, "record_list.json");
        callApi(baseRestApi, callback);
    }

}
