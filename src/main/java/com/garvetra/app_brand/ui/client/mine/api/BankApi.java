/*
 * Sends bank card requests: the user's bound cards by page, unbinding a card, and the list of bank
 * types. Each method creates a BaseRestApi from a URL alone and fills the "data" member of the
 * JSON from requestJson() where a body is needed. It then hands the request to callApi with the
 * constructor's callback.
 */
package com.garvetra.app_brand.ui.client.mine.api;

import android.content.Context;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class BankApi extends BaseRequestApi {
    public static String BANK_LIST = SystemApi.getBaseUrl("mlsUser/userBankCard/bank");//绑定的银行卡列表
    public static String BANK_NOT_BIND = SystemApi.getBaseUrl("mlsUser/userBankCard/remove");//银行卡解除绑定
    public static String BANK_BIND = SystemApi.getBaseUrl("mlsUser/userBankCard/remove");//添加银行卡
    public static String BANK_CARD_LIST = SystemApi.getBaseUrl("mlsUser/bankType/bankTypeVos");//银行卡列表


    public BankApi(Context ctx, ICallback1<BaseRestApi> callback) {
        super(ctx, callback);
    }

    /**
     * 绑定的银行卡列表
     */
    public void getBankCardList(int page) {
        baseRestApi = new BaseRestApi(BANK_LIST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonData = new JSONObject();
            // page is sent as a number while rows is the fixed string "20". For example, page 2
            // gives "data":{"page":2,"rows":"20"}.
            jsonData.put("page", page);
            jsonData.put("rows", "20");
            jsonObject.put("data", jsonData);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 银行卡解除绑定
     */
    public void getUnbind(String bankId) {
        // The card to unbind is named by bankId inside a data object.
        baseRestApi = new BaseRestApi(BANK_NOT_BIND);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("bankId", bankId);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 银行卡列表
     */
    public void getBankCardList() {
        // This overload takes no page, uses a different URL, BANK_CARD_LIST, and sends no body.
        baseRestApi = new BaseRestApi(BANK_CARD_LIST);
        callApi(baseRestApi, callback);
    }
}
