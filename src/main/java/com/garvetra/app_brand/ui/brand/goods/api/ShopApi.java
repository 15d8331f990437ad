/*
 * Builds and sends goods, cart, coupon, category, comment and video requests. Each method creates
 * a fresh BaseRestApi for one endpoint and stores it in the inherited baseRestApi field. It then
 * fills the JSON from requestJson() with a nested "data" object of parameters and passes it to
 * callApi with the callback given to the constructor. The field therefore holds only the most
 * recent request, and every response of one instance goes to that single callback.
 */
package com.garvetra.app_brand.ui.brand.goods.api;

import android.content.Context;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApi;
import com.garvetra.app_brand.http.constant.ApiConstant;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.http.constant.SystemApi;

import function.callback.ICallback1;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopApi extends BaseRequestApi {

    /**
     * Every request below reports back through this.callback.
     */
    public ShopApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * Sends no body parameters; only the cart-list endpoint URL is set before the call.
     */
    public void shopingCartList() {
        baseRestApi = new BaseRestApi(ApiConstants.购物车列表.getUrl());
        callApi(baseRestApi, this.callback);
    }

    public void listMallCoupon(String goodsId) {
        baseRestApi = new BaseRestApi(ApiConstants.商城商品优惠券列表.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("goodsId", goodsId);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, this.callback);
    }

    public void listGroupCate(String parentId, int type) {
        // POST is named explicitly here; parentId "5" and type 1 give data
        // {"parentId":"5","type":1}.
        baseRestApi = new BaseRestApi(ApiConstants.根据类型查询列表.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("parentId", parentId);
            data.put("type", type);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, this.callback);

    }

    public void getBusinessCategoryData(String type) {
        // Relative path resolved through ApiConstant.getUrl rather than an ApiConstants entry;
        // type is a String here, unlike the int in listGroupCate.
        String url = "online/common/selectCategoryList";
        baseRestApi = new BaseRestApi(ApiConstant.getUrl(url), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("type", type);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, this.callback);
    }

    /**
     * Resolved once when the class loads and reused by goodsVideoList(String, int) on every call.
     */
    public static String goodsVideoList = SystemApi.getBaseUrl("mlsMedia/dynamicVideo/goodsVideoList");

    // 单个商品评论分组数量
    public void commentsScoreGroup(String goodsId, int page) {
        baseRestApi = new BaseRestApi(ApiConstants.单个商品评论分组数量.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("goodsId", goodsId);
            data.put("page", page);
            // rows is sent as the string "30" while page stays a number, so page 2 yields
            // {"goodsId":g,"page":2,"rows":"30"}.
            data.put("rows", "30");
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, this.callback);
    }

    // 单个商品评论列表
    public void commentsList(String goodsId, int page) {
        // Same body shape as commentsScoreGroup; only the endpoint differs.
        baseRestApi = new BaseRestApi(ApiConstants.单个商品评论列表.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("goodsId", goodsId);
            data.put("page", page);
            data.put("rows", "30");
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, this.callback);
    }

    // 根据商品id获取商品介绍视频列表
    public void goodsVideoList(String goodsId, int page) {
        // Uses the static URL field above instead of an ApiConstants entry.
        baseRestApi = new BaseRestApi(goodsVideoList);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("goodsId", goodsId);
            data.put("page", page);
            data.put("rows", "30");
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, this.callback);
    }

    // 搜索生活券
    public void searchLifeCoupon(String keyword, String latitude, String longitude, int page, String priceAsc, String saleNumAsc, String storeId) {
        baseRestApi = new BaseRestApi(ApiConstants.搜索生活券.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("keyword", keyword);
            data.put("latitude", latitude);
            data.put("longitude", longitude);
            data.put("page", page);
            data.put("priceAsc", priceAsc);
            data.put("saleNumAsc", saleNumAsc);
            data.put("storeId", storeId);
            data.put("keyword", keyword);
            // Page size here is "20", smaller than the 30 used by the comment and video lists; the
            // other fields are passed through as given.
            data.put("rows", "20");
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, this.callback);
    }

    // 批量删除购物车
    public void batchDel(List<String> cartIds) {
        baseRestApi = new BaseRestApi(ApiConstants.批量删除.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // Copies the ids in order into a JSON array; an empty list sends an empty cartIds
            // array, and a null list throws out of this method before any request is sent.
            for (int i = 0; i < cartIds.size(); i++) {
                jsonArray.put(cartIds.get(i));
            }
            data.put("cartIds", jsonArray);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, this.callback);
    }

    // 加减购买数量
    public void modifyBuyCount(String buyCount, String cartId) {
        baseRestApi = new BaseRestApi(ApiConstants.加减购买数量.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("cartId", cartId);
            // buyCount is sent as text, exactly as given, next to the cart id it applies to.
            data.put("buyCount", buyCount);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, this.callback);
    }
}
