package com.garvetra.app_brand.ui.shop;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApi;
import com.garvetra.app_brand.http.constant.SystemApi;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Test helpers: sign a merchant in on the backend stand-in, post to it, wait for the screens. */
final class StoreBackend {
    private StoreBackend() {
    }

    static void signIn(String phone) throws JSONException {
        assertTrue(ApiHelper.filterError(post("mlsUser/sendCode", new JSONObject().put("phone", phone))));
        BaseRestApi login = post("mlsUser/login", new JSONObject().put("phone", phone).put("code", BackendServer.sentCode(phone)));
        AppContext.getInstance().getAppPref().saveUserTokenV1(login.responseData.optString("token"));
    }

    /** Posts {"data": data} to the path and waits for the answer. */
    static BaseRestApi post(String path, JSONObject data) throws JSONException {
        BaseRestApi api = new BaseRestApi(SystemApi.getBaseUrl(path), RestApi.HttpMethod.POST);
        JSONObject json = api.requestJson();
        json.put("data", data);
        api.setJsonObject(json);
        AtomicReference<BaseRestApi> result = new AtomicReference<>();
        ApiHelper.callApi(api, result::set);
        waitFor(() -> result.get() != null);
        assertNotNull("no answer from " + path, result.get());
        return result.get();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    static void waitFor(BooleanSupplier condition) {
        TestSupport.until(condition, TestSupport.TIMEOUT_MS, TestSupport::idle);
        TestSupport.idle();
    }

    /** Runs the main looper for a second, long enough for a request to the local server to end. */
    static void settle() {
        TestSupport.settle(1000);
    }
}
