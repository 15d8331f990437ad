/*
 * Builds and sends the star promoter's goods, promotion order and live data requests. Each method
 * replaces the inherited baseRestApi with a new request for one ApiConstants endpoint. It then
 * fills either a JSON body under the key "data" or form-style HttpParams and passes the request to
 * callApi with the inherited callback. Because every call overwrites baseRestApi, one instance
 * holds only its most recent request.
 */
package com.garvetra.app_brand.ui.client.mine.star.api;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionApi extends BaseRequestApi {

    public PromotionApi(Context context) {
        super(context);
    }

    public PromotionApi(Context context, ICallback1<BaseRestApi> callBack) {
        super(context, callBack);
    }

    /**
     * 商品库信息查询
     */
    public void getUserGoods(int page,String minPrice,String maxPrice,int proportion,int salesNum,String keyword) {
        baseRestApi = new BaseRestApi(ApiConstants.获取我的商品库.getUrl(), RestApi.HttpMethod.POST);
        try {
            // The nested object is attached to the body returned by requestJson; a JSONException
            // only prints a stack trace, and the request is still sent.
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("minPrice", minPrice);
            data.put("maxPrice", maxPrice);
            data.put("proportion", proportion);
            data.put("salesNum", salesNum);
            data.put("keyword", keyword);
            data.put("page", page);
            // Every list request here fixes rows at 10, so for page 3 the server receives
            // {"page":3,"rows":10,...}.
            data.put("rows", 10);
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseRestApi.setMock(false, "goods_library.json");
        callApi(baseRestApi, callback);
    }

    /**
     * 获取推广大厅商品
     */
    public void getPromoteGoodsList(int page,String minPrice,String maxPrice,int proportion,int salesNum,String keyword) {
        // Sends the same filter body as getUserGoods (page, price range, proportion, sales number
        // and keyword) to the promotion hall endpoint.
        baseRestApi = new BaseRestApi(ApiConstants.获取推广大厅商品.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("minPrice", minPrice);
            data.put("maxPrice", maxPrice);
            data.put("proportion", proportion);
            data.put("salesNum", salesNum);
            data.put("keyword", keyword);
            data.put("page", page);
            data.put("rows", 10);
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseRestApi.setMock(false, "goods_library.json");
        callApi(baseRestApi, callback);
    }

    /**
     * 将商品添加到我的商品库
     */
    public void addUserGoods(String goodsId, int type) {
        // Unlike the list calls, this request uses ParamsQuest, and type and goodsId travel as
        // HttpParams rather than a JSON body.
        baseRestApi = new BaseRestApi(ApiConstants.将商品添加到我的商品库.getUrl(), RestApi.RequestType.ParamsQuest, RestApi.HttpMethod.POST);
        HttpParams params = baseRestApi.requestHttpParams();
        params.put("type", type);
        params.put("goodsId", goodsId);
        callApi(baseRestApi, callback);
    }

    /**
     * 推广订单明细
     */
    public void getUserBrandMarketApplyRecordOrderDetail(int page, String status) {
        baseRestApi = new BaseRestApi(ApiConstants.推广订单明细.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("rows", 10);
            // status is put as given; a null status leaves the key out of the body, because
            // org.json's put removes a key whose value is null.
            data.put("status", status);
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 获取直播数据列表
     */
    public void getLiveDataList(int page) {
        baseRestApi = new BaseRestApi(ApiConstants.获取直播数据.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // Only paging is sent; LiveDataActivity reads the returned records from the response's
            // "data" array.
            data.put("page", page);
            data.put("rows", 10);
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }
}
