/*
 * Builds and sends the star promoter requests: application status and data, personal summary,
 * settled and pending income, and also order refund and goods review requests. Each method stores
 * a fresh BaseRestApi for one ApiConstants endpoint in the inherited baseRestApi field. It adds a
 * JSON "data" body or HttpParams and hands the request to callApi with the inherited callback.
 * WaitSettledActivity uses getUserBrandMarketApplyRecordPending to load its paged list.
 */
package com.garvetra.app_brand.ui.client.mine.star.api;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.client.mine.order.bean.param.AddAppraiseDTO;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class StarApi extends BaseRequestApi {

    public StarApi(Context context) {
        super(context);
    }

    public StarApi(Context context, ICallback1<BaseRestApi> callBack) {
        super(context, callBack);
    }

    /**
     * 查询用户的星推官申请状态
     */
    public void getUserBrandMarketApplyStatus(boolean showDialog) {
        baseRestApi = new BaseRestApi(ApiConstants.查询用户的星推官申请状态.getUrl(), RestApi.HttpMethod.GET);
        // Uses the callApi overload that also takes showDialog, so the caller decides whether a
        // dialog is requested; every other method here uses the two-argument form.
        callApi(showDialog, baseRestApi, callback);
    }

    /**
     * 星推官统计
     */
    public void getUserBrandMarketApplyRecordCollect() {
        // No parameters are added here; the summary endpoint is read with GET.
        baseRestApi = new BaseRestApi(ApiConstants.星推官个人汇总.getUrl(), RestApi.HttpMethod.GET);
        callApi(baseRestApi, callback);
    }

    /**
     * 获取申请资料
     */
    public void getUserBrandMarketApplyRecord() {
        baseRestApi = new BaseRestApi(ApiConstants.获取申请资料.getUrl(), RestApi.HttpMethod.POST);
        callApi(baseRestApi, callback);
    }

    /**
     * 提交申请资料
     */
    public void applyBrandMarketRecord(String realName, String idCard, String cardFront,String cardBack,String liveCertificate) {
        // The five application fields go out as HttpParams on a GET, so OkGo sends them as query
        // parameters rather than as a JSON body.
        baseRestApi = new BaseRestApi(ApiConstants.申请成为星推官.getUrl(), RestApi.RequestType.ParamsQuest, RestApi.HttpMethod.GET);
        HttpParams params = baseRestApi.requestHttpParams();
        params.put("cardBack", cardBack);
        params.put("cardFront", cardFront);
        params.put("liveCertificate", liveCertificate);
        params.put("realName", realName);
        params.put("idCard", idCard);
        baseRestApi.setRequestHttpParams(params);
        callApi(baseRestApi, callback);
    }

    /**
     * 获取星推官结算收益
     */
    public void getUserBrandMarketApplyRecordIncome(int page,String startTime,String endTime,String type) {
        // startTime, endTime and type are sent as given beside paging with 10 rows; a null one is
        // left out of the body by org.json's put.
        baseRestApi = new BaseRestApi(ApiConstants.获取星推官结算收益.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("rows", 10);
            data.put("startTime", startTime);
            data.put("endTime", endTime);
            data.put("type", type);
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 获取星推官待结算收益
     */
    public void getUserBrandMarketApplyRecordPending(int page) {
        // Only paging is sent; when page is 1 the body is {"data":{"page":1,"rows":10}}.
        baseRestApi = new BaseRestApi(ApiConstants.获取星推官待结算收益.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("rows", 10);
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    //申请订单退款
    public void applyOrderRefund(String explain, String logisticsOrderNo, String orderNo,String reason,String refundMoney) {
        // The refund details, including the amount as a string, are sent as HttpParams on a GET.
        baseRestApi = new BaseRestApi(ApiConstants.申请订单退款.getUrl(), RestApi.RequestType.ParamsQuest, RestApi.HttpMethod.GET);
        HttpParams params = baseRestApi.requestHttpParams();
        params.put("explain", explain);
        params.put("logisticsOrderNo", logisticsOrderNo);
        params.put("orderNo", orderNo);
        params.put("reason", reason);
        params.put("refundMoney", refundMoney);
        baseRestApi.setRequestHttpParams(params);
        callApi(baseRestApi, callback);
    }

    //添加评论
    public void getCommentOrder(AddAppraiseDTO addAppraiseDTO) {
        // Copies four fields of the AddAppraiseDTO into HttpParams on a POST; the DTO must be
        // non-null, because its getters are called directly.
        baseRestApi = new BaseRestApi(ApiConstants.评价商品.getUrl(), RestApi.RequestType.ParamsQuest, RestApi.HttpMethod.POST);
        HttpParams params = baseRestApi.requestHttpParams();
        params.put("content", addAppraiseDTO.getContent());
        params.put("imgPaths", addAppraiseDTO.getImgPaths());
        params.put("star", addAppraiseDTO.getStar());
        params.put("orderId", addAppraiseDTO.getOrderId());
        baseRestApi.setRequestHttpParams(params);
        callApi(baseRestApi, callback);
    }
}
