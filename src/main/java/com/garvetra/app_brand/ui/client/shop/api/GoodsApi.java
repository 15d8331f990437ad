/*
 * Sends goods requests for the shop client: comment group counts, one page of comments, and goods
 * detail. Each method replaces the inherited baseRestApi with a new one for its endpoint, takes
 * the JSON from requestJson(), nests its parameters in a "data" object, stores it back with
 * setJsonObject, and hands the request and the inherited callback to callApi. Because baseRestApi
 * is a single field, each call overwrites the request built by the one before.
 */
package com.garvetra.app_brand.ui.client.shop.api;

import android.content.Context;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsApi extends BaseRequestApi {


    /**
     * Takes no callback; what callback holds in that case is decided by the base class.
     */
    public GoodsApi(Context context) {
        super(context);
    }

    public GoodsApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }


    public void scoreGroup(String goodsId, String group,int page) {
        baseRestApi = new BaseRestApi(ApiConstants.单个商品评论分组数量.getUrl());
        JSONObject jsonObject;
        try {
            jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            // page goes in as a number, while rows goes in as the string "20".
            json.put("page", page);
            json.put("rows", "20");
            json.put("goodsId", goodsId);
            json.put("group", group);
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    public void goodsCommentList(String goods_id, String score, int page) {
        baseRestApi = new BaseRestApi(ApiConstants.单个商品评论列表.getUrl());
        JSONObject jsonObject;
        try {
            jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("page", page);
            json.put("rows", "20");
            json.put("goodsId", goods_id);
            // The score argument is sent under the key "group", the same key scoreGroup uses for
            // its group argument.
            json.put("group", score);
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /**
     * 商品详情
     *
     * @param goodsId 商品ID
     */
    public void goodsDetail(String goodsId) {
        baseRestApi = new BaseRestApi(ApiConstants.商品详情.getUrl());
        JSONObject jsonObject;
        try {
            jsonObject = baseRestApi.requestJson();
            JSONObject json = new JSONObject();
            json.put("goodsId", goodsId);
            jsonObject.put("data", json);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }
}
