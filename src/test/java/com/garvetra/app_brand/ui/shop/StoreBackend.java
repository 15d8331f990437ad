package com.garvetra.app_brand.ui.shop;

import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.http.BaseRestApi;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.BooleanSupplier;

/** Test helpers: sign a merchant in on the backend stand-in, post to it, wait for the screens. */
final class StoreBackend {
    private StoreBackend() {
    }

    static void signIn(String phone) throws JSONException {
        TestSupport.signIn(phone);
    }

    /** Posts {"data": data} to the path and waits for the answer. */
    static BaseRestApi post(String path, JSONObject data) throws JSONException {
        return TestSupport.send(path, data);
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
