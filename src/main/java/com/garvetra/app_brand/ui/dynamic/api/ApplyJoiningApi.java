/*
 * Sends three metadata requests: the investment amount list, the industry category list and the
 * tree of regional areas. Each method builds a BaseRestApi for its full URL, stores it in
 * baseRestApi and passes it to callApi with callback and the caller's disposeError flag.
 */
package com.garvetra.app_brand.ui.dynamic.api;

import android.content.Context;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApi;
import com.garvetra.app_brand.http.constant.SystemApi;

import function.callback.ICallback1;

public class ApplyJoiningApi extends BaseRequestApi {

    /**
     * Each full URL is built once, when the class loads, by passing the relative path from URL to
     * SystemApi.getBaseUrl.
     */
    public static String LIST = SystemApi.getBaseUrl(URL.LIST);
    public static String INDUSTRYLIST = SystemApi.getBaseUrl(URL.INDUSTRYLIST);
    public static String TREELIST = SystemApi.getBaseUrl(URL.TREELIST);

    interface URL {
        /**
         * 获取投资金额列表
         */
        String LIST = "mlsMetadata/investAmount/list";
        /**
         * 获取行业分类列表
         */
        String INDUSTRYLIST = "mlsMetadata/commonCategory/industryList";

        /**
         * 获取地域多级树
         */
        String TREELIST = "mlsMetadata/administrativeArea/treeList";

    }
    public ApplyJoiningApi(Context context) {
        super(context);
    }

    public ApplyJoiningApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * 获取投资金额列表
     */
    public void list(boolean disposeError){
        // No HTTP method is given here, as in treeList, so the request uses BaseRestApi's default;
        // only industryList asks for GET.
        baseRestApi =  new BaseRestApi(LIST);
        // Each call replaces the request held in baseRestApi, so it always refers to the latest
        // request.
        callApi(disposeError,baseRestApi,callback);
    }

    /**
     * 获取行业分类列表
     */
    public void industryList(boolean disposeError){
        baseRestApi =  new BaseRestApi(INDUSTRYLIST, RestApi.HttpMethod.GET);
        callApi(disposeError,baseRestApi,callback);
    }
    /**
     * 获取地域多级树
     */
    public void treeList(boolean disposeError){
        baseRestApi =  new BaseRestApi(TREELIST);
        callApi(disposeError,baseRestApi,callback);
    }

}
