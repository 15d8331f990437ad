/*
 * Sends brand search, store search and invest amount list requests. The two searches build a JSON
 * body under "data" on a fresh baseRestApi that replaces the inherited field. They then pass it,
 * with the inherited callback, to callApi. The amount list adds no data object.
 */
package com.garvetra.app_brand.ui.client.shop.api;

import android.content.Context;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.garvetra.app_brand.http.constant.UserApiConstants;
import com.wb.base.manager.BaseEnumManager;

import function.callback.ICallback1;
import function.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchApi extends BaseRequestApi {
    /**
     * Built once, when the class loads, from SystemApi.getBaseUrl.
     */
    public static String brandSearch = SystemApi.getBaseUrl("mlsUser/business/info/search");

    public SearchApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * 品牌搜索
     *
     * @param investAmount 投资金额
     * @param storeName    品牌名称
     * @param sortType     排序方式
     * @param TotalRows    页码
     */
    public void searchBrand(String oneId, String threeId, String twoId, String investAmount, String storeName, int sortType, int TotalRows) {
        baseRestApi = new BaseRestApi(brandSearch);
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            // Each of the three ids falls back to the number 0 when empty, so its key is always
            // present; with oneId "12" and twoId empty, the body holds oneId "12" and twoId 0.
            if (StringUtil.isNotEmpty(oneId)) {
                data.put("oneId", oneId);
            } else {
                data.put("oneId", 0);
            }
            if (StringUtil.isNotEmpty(twoId)) {
                data.put("twoId", twoId);
            } else {
                data.put("twoId", 0);
            }
            if (StringUtil.isNotEmpty(threeId)) {
                data.put("threeId", threeId);
            } else {
                data.put("threeId", 0);
            }
            // investAmount is sent under the key investMoneyGrade, and only when it is non-empty.
            if (StringUtil.isNotEmpty(investAmount)) {
                data.put("investMoneyGrade", investAmount);
            }
            if (StringUtil.isNotEmpty(storeName)) {
                data.put("name", storeName);
            }

            // name is written again here on every call, so its final value is storeName as passed,
            // whatever the check above found.
            data.put("name", storeName);
            data.put("saleSort", sortType);
            // The TotalRows argument is what goes out as the page number.
            data.put("page", TotalRows);
            data.put("rows", 0);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }

    /**
     * 店铺搜索
     *
     * @param keyword 关键字
     * @param page    第几页
     */
    public void searchStore(String keyword, int page) {
        baseRestApi = new BaseRestApi(UserApiConstants.店铺搜索.getUrl());
        try {
            JSONObject jsonObject = baseRestApi.requestJson();
            JSONObject data = new JSONObject();
            data.put("keyword", keyword);
            data.put("page", page);
            // The type value comes from the 店铺 constant of BaseEnumManager.SearchType.
            data.put("type", BaseEnumManager.SearchType.店铺.type);
            data.put("rows", 0);
            jsonObject.put("data", data);
            baseRestApi.setJsonObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(baseRestApi, callback);
    }


    public void investAmountList() {
        // No data object is added, so the request goes out as the new BaseRestApi holds it.
        baseRestApi = new BaseRestApi(ApiConstants.投资金额列表.getUrl());
        callApi(baseRestApi, callback);
    }
}
