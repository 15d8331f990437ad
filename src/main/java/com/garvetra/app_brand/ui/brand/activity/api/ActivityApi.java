/*
 * Builds and sends the brand app's list requests: store coupons, local life coupons, seckill
 * goods, the join records for these, and the stores where a life coupon can be used. Each request
 * method replaces the inherited baseRestApi with one bound to a URL constant. It then takes the
 * envelope from requestJson(), nests the query fields under its "data" key, and stores the
 * envelope back. Last, it passes baseRestApi and the inherited callback to callApi. Every call
 * overwrites the same baseRestApi field, so that field only ever holds the request built last.
 */
package com.garvetra.app_brand.ui.brand.activity.api;

import android.content.Context;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityApi extends BaseRequestApi {
    /**
     * Each URL is resolved once, when the class is initialized, by passing its relative path
     * through SystemApi.getBaseUrl.
     */
    public static String STORECOUPONLIST = SystemApi.getBaseUrl("mlsMall/storeCoupon/storeCouponList");
    public static String BUSINESSLIFECOUPON = SystemApi.getBaseUrl("mlsMall/businessLifeCoupon/list");//品牌商生活券列表
    public static String seckillGoodsList = SystemApi.getBaseUrl("mlsMall/businessSeckillGoods/seckillGoodsList");//品牌商秒杀活动分页列表接口
    public static String COUPONJOIN = SystemApi.getBaseUrl("mlsMall/couponJoin/list");//用户领取券分页查询列表接口
    public static String SECKILLGOODSJOINSTORELIST = SystemApi.getBaseUrl("mlsMall/businessSeckillGoods/seckillGoodsJoinStoreList");//品牌商商品秒杀门店参与信息分页列表接口
    public static String BUSINESSLIFECOUPONJOIN_LIST = SystemApi.getBaseUrl("mlsMall/businessLifeCouponJoin/list");//品牌商生活券发放记录分页列表接口
    /**
     * Same path as COUPONJOIN, so both getCouponJoin overloads reach one endpoint and differ only
     * in whether lifeCouponId is sent.
     */
    public static String COUPONJOIN_LIST = SystemApi.getBaseUrl("mlsMall/couponJoin/list");//用户领取券分页查询列表接口
    public static String LISTLIFE_COUPONCANUSESTORE = SystemApi.getBaseUrl("mlsMall/mallStore/listLifeCouponCanUseStore");//本地生活劵可用门店列表接口

    public ActivityApi(Context context) {
        super(context);
    }

    public ActivityApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    public void storeCouponList(int page) {
        baseRestApi = new BaseRestApi(STORECOUPONLIST);
        try {
            // requestJson() supplies the outer envelope; the query fields go into a separate
            // object under its "data" key, not at the top level.
            JSONObject json = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            // Page size is fixed at 10 here and in every other paged method of this class; only
            // the page number comes from the caller.
            data.put("rows", 10);
            json.put("data", data);
            // The filled envelope is stored on baseRestApi before callApi sends it.
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            // A JSONException is only printed; control still reaches callApi below.
            e.printStackTrace();
        }
        // Request methods pass the inherited callback field to callApi, so the response goes
        // wherever that field points.
        callApi(baseRestApi, callback);
    }

    // 品牌商本地生活劵
    public void localLifeCoupon(int page) {
        // Same body as storeCouponList (page plus 10 rows), sent to the brand life coupon list
        // URL.
        baseRestApi = new BaseRestApi(BUSINESSLIFECOUPON);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("rows", 10);
            json.put("data", data);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    // 品牌商秒杀商品
    public void seckillGoodsList(int page) {
        // The URL field shares this method's name; inside the method the bare name refers to the
        // static String.
        baseRestApi = new BaseRestApi(seckillGoodsList);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("rows", 10);
            json.put("data", data);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    // 用户领取券分页查询列表接口
    public void getCouponJoin(int page) {
        baseRestApi = new BaseRestApi(COUPONJOIN);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("rows", 10);
            json.put("data", data);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    // 品牌商商品秒杀门店参与信息分页列表接口
    public void getSeckillGoodsJoinStoreList(String businessGoodsSeckillId, int page) {
        baseRestApi = new BaseRestApi(SECKILLGOODSJOINSTORELIST);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            // This id narrows the join records to one seckill item. Android's org.json drops the
            // key when put is given a null value.
            data.put("businessGoodsSeckillId", businessGoodsSeckillId);
            data.put("rows", 10);
            json.put("data", data);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    // 品牌商生活券发放记录分页列表接口
    public void getBusinessLifeCouponJoin(String lifeCouponId, int page) {
        baseRestApi = new BaseRestApi(BUSINESSLIFECOUPONJOIN_LIST);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            // lifeCouponId selects whose issue records are listed; a null id is dropped from data
            // by put.
            data.put("lifeCouponId", lifeCouponId);
            data.put("rows", 10);
            json.put("data", data);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    //用户领取券分页查询列表接口
    public void getCouponJoin(String lifeCouponId, int page) {
        baseRestApi = new BaseRestApi(COUPONJOIN_LIST);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("lifeCouponId", lifeCouponId);
            data.put("rows", 10);
            json.put("data", data);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    //本地生活劵可用门店列表接口
    public void listlife_couponcanusestore(int couponId, Double latitude, Double longitude) {
        // No page or rows are sent, so the store list for couponId is requested in a single call
        // with the caller's position.
        baseRestApi = new BaseRestApi(LISTLIFE_COUPONCANUSESTORE);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("couponId", couponId);
            // latitude and longitude are boxed Doubles; a null one is removed from data by put
            // rather than sent, so with no location the body carries couponId only.
            data.put("latitude", latitude);
            data.put("longitude", longitude);
            json.put("data", data);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }
}
