/*
 * Sends shop order requests to cancel payment, create, pay, preview and list orders. Cancel,
 * create, pay and preview each build a JSON body by taking requestJson() from a fresh baseRestApi,
 * nesting fields under "data" and calling setJsonObject. The order list uses HttpParams instead.
 * Each method replaces the inherited baseRestApi field before it calls callApi with the inherited
 * callback, so an instance holds only its latest request.
 */
package com.garvetra.app_brand.ui.client.shop.api;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.garvetra.app_brand.model.GoodsInfoModel;

import function.callback.ICallback1;
import function.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderApi extends BaseRequestApi {
    /**
     * Both URLs are built once, when the class loads, from SystemApi.getBaseUrl and a fixed path.
     */
    public static String previewOrder= SystemApi.getBaseUrl("mlsMall/userGoodsOrder/preOrder");
    public static String ORDER_LIST= SystemApi.getBaseUrl("mlsMall/userGoodsOrder/list");

    public OrderApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }


    /**
     * 取消支付
     * @param orderNo 订单号
     */
    public void cancleOrder(String orderNo) {
        baseRestApi = new BaseRestApi(ApiConstants.取消支付.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("orderNo", orderNo);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /**
     * goodsInfoModels must not be null, since size() is read on it directly; an empty list sends
     * an empty goodsInfoList array.
     */
    public void createOrder(String couponId,int killFlag,int spikeFlag,ArrayList<GoodsInfoModel> goodsInfoModels, String receiveAddressId){
        baseRestApi = new BaseRestApi(ApiConstants.用户创建商品订单.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // When couponId is empty, the key is left out of the body rather than sent with an
            // empty value.
            if (StringUtil.isNotEmpty(couponId)) {
                data.put("couponId", couponId);
            }
            data.put("killFlag", killFlag);
            data.put("receiveAddressId", receiveAddressId);
            data.put("spikeFlag", spikeFlag);

            JSONArray goodsInfoList = new JSONArray();
            // Each model becomes one object with goodsId, num and specsId, in list order; for two
            // models the array holds two such objects.
            for (int i = 0; i < goodsInfoModels.size(); i++) {
                GoodsInfoModel goodsInfoModel = goodsInfoModels.get(i);
                JSONObject obj2 = new JSONObject();
                obj2.put("goodsId", goodsInfoModel.getGoodsId());
                obj2.put("num", goodsInfoModel.getNum());
                obj2.put("specsId", goodsInfoModel.getSpecsId());
                goodsInfoList.put(obj2);
            }
            data.put("goodsInfoList", goodsInfoList);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs even when a JSONException was caught above.
        callApi(baseRestApi, callback);
    }


    public void payOrder(String orderNo, String payPassword, int payType) {

        baseRestApi = new BaseRestApi(ApiConstants.支付商品订单.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("orderNo", orderNo);
            // The pay password is put into the body exactly as given.
            data.put("payPassword", payPassword);
            data.put("payType", payType);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    /**
     * 预览订单
     *
     * @param goodsInfoList 商品信息
     * @param killFlag      秒杀套装标识
     * @param spikeFlag     秒杀单品标识
     */
    public void previewOrder(List<GoodsInfoModel> goodsInfoList, int killFlag, int spikeFlag) {
        baseRestApi = new BaseRestApi(previewOrder);

        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            JSONArray goodsInfoList_ = new JSONArray();
            // Unlike createOrder, a null or empty list is accepted here and sends an empty
            // goodsInfoList array.
            if (goodsInfoList != null && goodsInfoList.size() > 0) {
                for (int i = 0; i < goodsInfoList.size(); i++) {
                    JSONObject mjsonObject = new JSONObject();
                    mjsonObject.put("goodsId", goodsInfoList.get(i).getGoodsId());
                    mjsonObject.put("num", goodsInfoList.get(i).getNum());
                    mjsonObject.put("specsId", goodsInfoList.get(i).getSpecsId());
                    goodsInfoList_.put(mjsonObject);
                }
            }
            data.put("goodsInfoList", goodsInfoList_);
            data.put("killFlag", killFlag);
            data.put("spikeFlag", spikeFlag);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Passes false as an extra first argument, unlike every other callApi call in these
        // request classes.
        callApi(false, baseRestApi, callback);
    }

    /**
     * 订单列表
     */
    public void getOrderList(String searchName,int page,int status){
        baseRestApi = new BaseRestApi(ORDER_LIST);
        // Parameters go into the request's HttpParams rather than into a JSON data object.
        HttpParams params = baseRestApi.requestHttpParams();
        params.put("page",page);
        params.put("status",status);
        params.put("searchName",searchName);
        // The key here is "row", with value 0, not "rows" as in the JSON requests.
        params.put("row",0);
        baseRestApi.setRequestHttpParams(params);
        callApi(baseRestApi, callback);
    }
}
