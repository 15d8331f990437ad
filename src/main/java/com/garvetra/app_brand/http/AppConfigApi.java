/*
 * Builds the app-configuration requests. Each method creates a fresh BaseRestApi for one endpoint
 * and, where the endpoint takes parameters, adds a "data" object to the request JSON. It then
 * passes the request to an inherited BaseRequestApi.callApi overload. Results reach the callback
 * given to the two-argument constructor as the BaseRestApi itself. Each call overwrites the shared
 * baseRestApi field, but every listener keeps its own apiObject, so overlapping calls still report
 * their own results. Methods using callApi(false, ...) send without the loading dialog, and the
 * others show it when an Activity is present.
 */
package com.garvetra.app_brand.http;

import android.content.Context;

import com.garvetra.app_brand.http.constant.ApiConstant;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.http.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConfigApi extends BaseRequestApi {
    /**
     * Resolved once when the class loads, through SystemApi.getBaseUrl. These are public and not
     * final, so reassigning one changes every later request to that endpoint.
     */
    public static String BASE_URL = SystemApi.getBaseUrl("mlsMetadata/sysParam/getParam");
    public static String BUSINESSBANNER = SystemApi.getBaseUrl("mlsPlatform/ad/businessBanner");
    public static String INVESTAMOUNT_LIST = SystemApi.getBaseUrl("mlsMetadata/investAmount/list");
    public static String ABOUTUS = SystemApi.getBaseUrl("mlsMetadata/common/aboutUs");
    public static String CHECKVERSION = SystemApi.getBaseUrl("mlsUser/checkVersion");
    public static String TAGS_LIST = SystemApi.getBaseUrl("mlsMetadata/tags/list");
    public static String COMMONCATEGORY_LIST = SystemApi.getBaseUrl("mlsMetadata/commonCategory/list");
    public static String LISTGROUPCATE = SystemApi.getBaseUrl("mlsMetadata/commonCategory/listGroupCate");
    //用户协议
    public static final String USER_AGREEMENT = "user_agreement";
    //商家协议
    public static final String BUSINESS_AGREEMENT = "business_agreement";
    //商家隐私政策
    public static final String BUSINESS_RIVACY_POLICY = "business_rivacy_policy";
    //用户隐私政策
    public static final String USER_RIVACY_POLICY = "user_rivacy_policy";

    /**
     * This constructor leaves callback null, and every callApi overload returns before sending
     * when the callback is null, so requests made through such an instance never go out.
     */
    public AppConfigApi(Context context) {
        super(context);
    }

    /**
     * Sends {"data":{"code":<argument>,"key":"app_user"}}, merged into the JSON from requestJson.
     * Only the code varies; the key is fixed.
     */
    public void getParam(String param_code_or_key) {
        baseRestApi = new BaseRestApi(BASE_URL, RestApi.HttpMethod.POST);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject item = new JSONObject();
            item.put("code", param_code_or_key);
            item.put("key", "app_user");
            json.put("data", item);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * The constructor to use for requests that should be sent, since it supplies the callback
     * callApi needs.
     */
    public AppConfigApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }


    /**
     * With org.json, putting a null name removes that key instead of sending a null value.
     */
    public void getBusinessBanner(String provinceName, String cityName, String areaName) {
        baseRestApi = new BaseRestApi(BUSINESSBANNER, RestApi.HttpMethod.POST);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject item = new JSONObject();
            item.put("provinceName", provinceName);
            item.put("cityName", cityName);
            item.put("areaName", areaName);
            json.put("data", item);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // false keeps the loading dialog hidden for this request.
        callApi(false, baseRestApi, callback);
    }

    //投资额度配置
    public void getInvestAmountList() {
        // Sends only what requestJson already holds, with no "data" object.
        baseRestApi = new BaseRestApi(INVESTAMOUNT_LIST, RestApi.HttpMethod.POST);
        callApi(false, baseRestApi, callback);
    }

    /**
     * 获取关于页面信息
     */
    public void getAboutInfo() {
        baseRestApi = new BaseRestApi(ABOUTUS, RestApi.HttpMethod.POST);
        callApi(baseRestApi, callback);
    }

    public void checkVersion() {
        // Built without an HttpMethod, so the method is whatever that BaseRestApi constructor
        // chooses. The type goes out as the string "2", not a number.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/version/appUpdate"));
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject item = new JSONObject();
            item.put("type", "2");
            json.put("data", item);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(false, baseRestApi, callback);
    }

    public void getCommonCategoryList(int type, int parentId) {
        baseRestApi = new BaseRestApi(COMMONCATEGORY_LIST, RestApi.HttpMethod.POST);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject item = new JSONObject();
            // Both ints are sent as JSON numbers.
            item.put("parentId", parentId);
            item.put("type", type);
            json.put("data", item);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 获取分类管理页面的分类列表
     */
    public void getGoodsManagerClassifyList(int type) {
        // The URL comes from ApiConstant.getUrl rather than SystemApi.getBaseUrl like the static
        // fields.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/common/selectCategoryList"), RestApi.HttpMethod.POST);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject item = new JSONObject();
            item.put("type", type);
            json.put("data", item);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 获取分类管理页面的分类列表
     */
    public void getAllCommonCategoryList(int type) {
        // Sends exactly the same URL and body as getGoodsManagerClassifyList.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/common/selectCategoryList"), RestApi.HttpMethod.POST);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject item = new JSONObject();
            item.put("type", type);
            json.put("data", item);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 获取生活圈的一级分类
     */
    public void getLifeCategoryList() {
        // The URL comes from an ApiConstants constant's getUrl, and no "data" object is added.
        baseRestApi = new BaseRestApi(ApiConstants.获取生活一级分类信息.getUrl(), RestApi.HttpMethod.POST);
        callApi(baseRestApi, callback);
    }

    /**
     * 获取热门标签列表
     */
    public void getTagList(int tagsType) {
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/tags/tagsList"), RestApi.HttpMethod.POST);
        try {
            JSONObject json = baseRestApi.requestJson();
            JSONObject item = new JSONObject();
            // The tag type is sent under the key "category".
            item.put("category", tagsType);
            json.put("data", item);
            baseRestApi.setJsonObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 获取说明信息
     */
    public void getDescription() {
        // Like getLifeCategoryList, the URL comes from an ApiConstants constant, and the body has
        // no "data" object.
        baseRestApi = new BaseRestApi(ApiConstants.获取说明信息.getUrl(), RestApi.HttpMethod.POST);
        callApi(baseRestApi, callback);
    }

}
