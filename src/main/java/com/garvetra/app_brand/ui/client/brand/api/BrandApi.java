/*
 * Builds and sends the brand, live-stream, category and message requests for the brand screens.
 * Each public method replaces the inherited baseRestApi with a new BaseRestApi for one endpoint.
 * It then puts the parameters under a nested "data" key of the JSONObject from requestJson, stores
 * that object back with setJsonObject and hands the request to callApi with the inherited
 * callback. Because every call overwrites that one field, a BrandApi holds only its latest
 * request. The fragments in this package create a new BrandApi for each request and read the
 * result in the lambda they pass to the constructor.
 */
package com.garvetra.app_brand.ui.client.brand.api;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApi;
import com.garvetra.app_brand.http.constant.ApiConstant;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.http.constant.SystemApi;

import function.callback.ICallback1;
import function.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BrandApi extends BaseRequestApi {
    /**
     * Full URLs are built once, when the class loads, by SystemApi.getBaseUrl from relative paths;
     * the live, recommend and category calls post to these, while the other calls take their URL
     * from ApiConstants or ApiConstant.
     */
    public static String BUSINESS_LIVE = SystemApi.getBaseUrl("mlsUser/business/info/live");
    public static String BUSINESS_RECOMMEND = SystemApi.getBaseUrl("mlsUser/business/info/recommend");
    public static String BUSINESS_CATEGORY = SystemApi.getBaseUrl("mlsUser/business/info/category");

    /**
     * Context and callback go straight to BaseRequestApi; the fragments in this package pass a
     * lambda that checks the returned BaseRestApi with ApiHelper.filterError before reading its
     * "data" array.
     */
    public BrandApi(Context context, ICallback1<BaseRestApi> callback1) {
        super(context, callback1);
    }

    /**
     * 分页查看品牌商列表
     */
    public void recommenBrandList(String industryOneId,String industryThreeId,String industryTwoId,String investAmountId,int page) {
        // Unlike the other list calls, this writes all four ids without an emptiness check, so a
        // null id makes JSONObject.put drop that key, and it sends rows as the string "20" rather
        // than a number.
        baseRestApi = new BaseRestApi(ApiConstants.推荐品牌商列表.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("industryOneId", industryOneId);
            jsonObject1.put("industryThreeId",industryThreeId);
            jsonObject1.put("industryTwoId",industryTwoId);
            jsonObject1.put("investAmountId",investAmountId);
            jsonObject1.put("page",page);
            jsonObject1.put("rows","20");
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }
    /**
     * 分页查询推荐品牌
     */
    public void getRecommendBrandList(int page) {
        // Sends only page and a fixed page size of 10, so for page 2 the data object is
        // {"page":2,"rows":10}.
        baseRestApi = new BaseRestApi(BUSINESS_RECOMMEND);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("page", page);
            jsonObject1.put("rows", 10);
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseRestApi.setMock(false, "recommend_brand_list.json");
        callApi(false, baseRestApi, callback);
    }

    /**
     * 分页查询分类品牌列表(不带筛选条件)
     */
    public void getCategoryBrandList(int page) {
        // Same page-only body as getRecommendBrandList, but sent to the category endpoint with no
        // filter keys.
        baseRestApi = new BaseRestApi(BUSINESS_CATEGORY);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("page", page);
            jsonObject1.put("rows", 10);
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseRestApi.setMock(false, "recommend_brand_list.json");
        callApi(false, baseRestApi, callback);
    }

    /**
     * 按投资金额和行业分类筛选品牌列表
     */
    public void getCategoryBrandList(int page, String minInvestMoney,
                                     String maxInvestMoney, String industryOneId,
                                     String industryTwoId, String industryThreeId) {
        // A filter is written only when StringUtil.isNotEmpty accepts it, and the industry ids are
        // renamed to oneId, twoId and threeId; with minInvestMoney "10" and the rest empty, data
        // becomes {"minInvestMoney":"10","page":p,"rows":10}.
        baseRestApi = new BaseRestApi(BUSINESS_CATEGORY);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            if (StringUtil.isNotEmpty(minInvestMoney)) {
                jsonObject1.put("minInvestMoney", minInvestMoney);
            }
            if (StringUtil.isNotEmpty(maxInvestMoney)) {
                jsonObject1.put("maxInvestMoney", maxInvestMoney);
            }
            if (StringUtil.isNotEmpty(industryOneId)) {
                jsonObject1.put("oneId", industryOneId);
            }
            if (StringUtil.isNotEmpty(industryTwoId)) {
                jsonObject1.put("twoId", industryTwoId);
            }
            if (StringUtil.isNotEmpty(industryThreeId)) {
                jsonObject1.put("threeId", industryThreeId);
            }
            jsonObject1.put("page", page);
            jsonObject1.put("rows", 10);
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseRestApi.setMock(false, "recommend_brand_list.json");
        callApi(false, baseRestApi, callback);
    }

    /**
     * 按一级行业分类查询品牌列表
     */
    public void getCategoryBrandList(int page, String industryOneId) {
        // Narrower form of the filtered overload: only oneId, and only when it is non-empty, plus
        // page and rows.
        baseRestApi = new BaseRestApi(BUSINESS_CATEGORY);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            if (StringUtil.isNotEmpty(industryOneId)) {
                jsonObject1.put("oneId", industryOneId);
            }
            jsonObject1.put("page", page);
            jsonObject1.put("rows", 10);
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseRestApi.setMock(false, "recommend_brand_list.json");
        callApi(false, baseRestApi, callback);
    }

    /**
     * 分页查看消息列表
     */
    public void getMessageList(int pageNum) {
        // Uses the keys pageNum and pageSize, with the size as the string "10", instead of page
        // and rows.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/message/getMessages"));
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("pageNum", pageNum);
            jsonObject1.put("pageSize", "10");
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 根据id查看品牌商详情
     */
    public void getBrandDetail(String id) {
        // GET with no body: the id is appended as a path segment, so id "42" yields the
        // ApiConstants URL plus "/42", and a null id becomes the text "null" in the path.
        baseRestApi = new BaseRestApi(ApiConstants.根据id获取品牌商信息.getUrl() + "/" + id, RestApi.HttpMethod.GET);
        callApi(false, baseRestApi, callback);
    }

    /**
     * 查询直播列表
     */
    public void livingBrandList(int page,String investMinAmount,
                      String investMaxAmount, String industryOneId,
                      String industryTwoId, String industryThreeId){
        baseRestApi = new BaseRestApi(BUSINESS_LIVE);
        // Latitude and longitude come from whatever BDLocation AppContext holds when the request
        // is built.
        BDLocation bdLocation = AppContext.getInstance().getBdLocation();
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("latitude", bdLocation.getLatitude());
            jsonObject1.put("longitude", bdLocation.getLongitude());
            // Filters use the same keys and the same empty-skip rule as the filtered
            // getCategoryBrandList.
            if (StringUtil.isNotEmpty(investMinAmount)) {
                jsonObject1.put("minInvestMoney", investMinAmount);
            }
            if (StringUtil.isNotEmpty(investMaxAmount)) {
                jsonObject1.put("maxInvestMoney", investMaxAmount);
            }
            if (StringUtil.isNotEmpty(industryOneId)) {
                jsonObject1.put("oneId", industryOneId);
            }
            if (StringUtil.isNotEmpty(industryTwoId)) {
                jsonObject1.put("twoId", industryTwoId);
            }
            if (StringUtil.isNotEmpty(industryThreeId)) {
                jsonObject1.put("threeId", industryThreeId);
            }
            jsonObject1.put("page", page);
            jsonObject1.put("rows", 10);
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }
    /**
     * Location-only form, used by BrandRecommendFragment: no page, rows or filter keys are sent.
     */
    public void livingBrandList(){
        baseRestApi = new BaseRestApi(BUSINESS_LIVE);
        BDLocation bdLocation = AppContext.getInstance().getBdLocation();

        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("latitude", bdLocation.getLatitude());
            jsonObject1.put("longitude", bdLocation.getLongitude());
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    /**
     * 按类型查询一级分类列表
     */
    public void listGroupCate(int type) {
        // Explicit POST; parentId is always 0 and only type varies, for example BrandFragment
        // passes 3 to get its tab categories.
        baseRestApi = new BaseRestApi(ApiConstants.根据类型查询列表.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("parentId", 0);
            jsonObject1.put("type", type);
            jsonObject.put("data", jsonObject1);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }
}
