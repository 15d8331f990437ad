/*
 * Sends the store's confirm-receipt request: doSureGoods builds a GET call to the ApiConstants
 * endpoint, with the order number and waybill number as query parameters, and passes it to the
 * inherited callApi with the callback given at construction.
 */
package com.garvetra.app_brand.ui.shop.order.api;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;

import function.callback.ICallback1;

public class OrderApi extends BaseRequestApi {
    public OrderApi(Context context) {
        super(context);
    }

    public OrderApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    public void doSureGoods(String orderNo, String waybillNumber) {
        // Each call replaces the shared baseRestApi field with a fresh request, so parameters from
        // an earlier call never carry over.
        baseRestApi = new BaseRestApi(ApiConstants.店铺确认收货.getUrl(), RestApi.RequestType.ParamsQuest, RestApi.HttpMethod.GET);
        HttpParams params = baseRestApi.requestHttpParams();
        params.put("orderNo", orderNo, new boolean[0]);
        params.put("waybillNumber", waybillNumber, new boolean[0]);
        baseRestApi.setRequestHttpParams(params);
        callApi(baseRestApi, callback);
    }

}
