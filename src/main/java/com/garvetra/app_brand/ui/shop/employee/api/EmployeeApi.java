package com.garvetra.app_brand.ui.shop.employee.api;

import android.content.Context;

import com.garvetra.app_brand.http.BaseRequestApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;

import function.callback.ICallback1;

/**
 * Employee requests of a store: the list of its employees. The result goes to the constructor's
 * callback, with the rows under "data" of the response.
 */
public class EmployeeApi extends BaseRequestApi {

    public EmployeeApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /** The signed-in store's employees. */
    public void getEmployeeList() {
        baseRestApi = new BaseRestApi(ApiConstants.获取员工管理.getUrl(), RestApi.HttpMethod.POST);
        callApi(baseRestApi, callback);
    }
}
