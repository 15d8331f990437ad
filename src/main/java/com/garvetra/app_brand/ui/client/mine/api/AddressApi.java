/*
 * Builds and sends the receiving-address requests: listing addresses, fetching the default or a
 * specified address, editing, deleting, setting the default, and loading the area tree. Each
 * method replaces the inherited baseRestApi field with a new request. Where a body is needed, it
 * fills the "data" member of the JSON from requestJson() and stores the result with setJsonObject.
 * It then passes the request and the constructor's callback to callApi. Each call overwrites that
 * field, so one instance holds only the latest request.
 */
package com.garvetra.app_brand.ui.client.mine.api;

import android.content.Context;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApi;
import com.garvetra.app_brand.http.constant.ApiConstant;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.http.constant.SystemApi;

import function.callback.ICallback1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址相关的api
 */
public class AddressApi extends BaseRequestApi {
    public static String ALL_ADDRESS = SystemApi.getBaseUrl("mlsMetadata/administrativeArea/treeList");
    public static String LISTADDRESS = SystemApi.getBaseUrl("mlsUser/userReceiveAddress/listAddress");
    public static String GET_DEFAULTADDRESS = SystemApi.getBaseUrl("mlsUser/userReceiveAddress/getDefaultAddress");


    /**
     * The callback given here is the one every method hands to callApi along with its request.
     */
    public AddressApi(Context ctx, ICallback1<BaseRestApi> callback) {
        super(ctx, callback);

    }


    /**
     * 获取所有地址
     */
    public void getAllAddress(boolean showDialog) {
        // Takes its path through ApiConstant rather than from a field of this class, sends no
        // body, and forwards showDialog unchanged.
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/area/treeList"), RestApi.HttpMethod.POST);
        callApi(showDialog, baseRestApi, callback);
    }

    /**
     * 编辑收货地址
     *
     * @param address      收货地址
     * @param areaId       区id
     * @param areaName     区名字
     * @param cityId       市id
     * @param cityName     市名字
     * @param defaultFlag  默认标识
     * @param id           地址id
     * @param provinceId   省id
     * @param provinceName 省名字
     * @param receiveName  收货人姓名
     * @param receivePhone 收货人联系方式
     */
    public void editAddress(String address, String areaId, String areaName, String cityId, String cityName, String defaultFlag, String id, String provinceId, String provinceName, String receiveName, String receivePhone) {
        baseRestApi = new BaseRestApi(ApiConstants.编辑收货地址.getUrl(), RestApi.HttpMethod.POST);
        try {
            // requestJson supplies the outer object, and the eleven fields go under its "data"
            // key. Each value is sent as the string passed in, so defaultFlag keeps whatever text
            // the caller uses, and with org.json a null argument leaves that key out.
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("address", address);
            data.put("areaId", areaId);
            data.put("areaName", areaName);
            data.put("cityId", cityId);
            data.put("cityName", cityName);
            data.put("defaultFlag", defaultFlag);
            data.put("id", id);
            data.put("provinceId", provinceId);
            data.put("provinceName", provinceName);
            data.put("receiveName", receiveName);
            data.put("receivePhone", receivePhone);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // callApi runs even after a JSONException, so the request still goes out with whatever
        // body was set before the failure.
        callApi(baseRestApi, callback);
    }

    /**
     * 获取默认收货地址
     */
    public void getDefaultAddress() {
        baseRestApi = new BaseRestApi(GET_DEFAULTADDRESS, RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonData = new JSONObject();
            // An empty data object is still attached, so the body carries "data":{} rather than no
            // data member.
            jsonObject.put("data", jsonData);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Passes false for showDialog, unlike the calls here that use the overload without a flag.
        callApi(false, baseRestApi, callback);
    }

    /**
     * 获取指定收货地址
     */
    public void getSpecifiedAddress() {
        // Same empty-body shape as getDefaultAddress; the method takes no id, so nothing in the
        // request body names an address.
        baseRestApi = new BaseRestApi(ApiConstants.获取指定收货地址.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject jsonData = new JSONObject();
            jsonObject.put("data", jsonData);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 收货地址的列表显示
     */
    public void listAddress(boolean showDialog) {
        // Built with the ParamsQuest request type instead of an HTTP method, and no JSON body is
        // set.
        baseRestApi = new BaseRestApi(LISTADDRESS, RestApi.RequestType.ParamsQuest);
        callApi(showDialog, baseRestApi, callback);
    }

    /**
     * 删除收货的地址
     */
    public void removeAddress(String id) {
        baseRestApi = new BaseRestApi(ApiConstants.删除地址.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            // The id is the bare value of "data", not wrapped in an object as in editAddress.
            jsonObject.put("data", id);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 设置默认收货地址
     */
    public void setDefault(String id) {
        baseRestApi = new BaseRestApi(ApiConstants.设置默认地址.getUrl(), RestApi.HttpMethod.POST);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            // As in removeAddress, "data" holds only the id string.
            jsonObject.put("data", id);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

}
