/*
 * Requests three kinds of coupon lists and claims a coupon. Each method builds a BaseRestApi from
 * an ApiConstants URL and passes it to callApi with the callback held by the base class. The three
 * list methods send no body; only receiveCoupon fills the "data" member.
 */
package com.garvetra.app_brand.ui.client.mine.api;

import android.content.Context;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponApi extends BaseRequestApi {

    /**
     * Only the context reaches the base class here; the list fragment uses the constructor that
     * also takes a callback.
     */
    public CouponApi(Context ctx) {
        super(ctx);
    }

    public CouponApi(Context ctx, ICallback1<BaseRestApi> callback) {
        super(ctx, callback);
    }

    /**
     * 获取品牌商优惠券
     */
    public void getBrandCouponList() {
        baseRestApi = new BaseRestApi(ApiConstants.获取品牌商优惠券.getUrl());
        callApi(baseRestApi, callback);
    }

    /**
     * 获取店铺优惠券
     */
    public void getShopCouponList() {
        baseRestApi = new BaseRestApi(ApiConstants.获取店铺优惠券.getUrl());
        callApi(baseRestApi, callback);
    }

    /**
     * 获取平台优惠券
     */
    public void getPlatformCouponList() {
        baseRestApi = new BaseRestApi(ApiConstants.获取平台优惠券.getUrl());
        callApi(baseRestApi, callback);
    }

    /**
     * 领取优惠券
     *
     * @param couponId 优惠券id
     * @param source   优惠券来源
     */
    public void receiveCoupon(String couponId, int source) {
        baseRestApi = new BaseRestApi(ApiConstants.领取优惠券.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // source is sent as an int next to the coupon id; the list fragment passes its tab's
            // coupon type value.
            data.put("couponId", couponId);
            data.put("source", source);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }
}
