package com.garvetra.app_brand.ui.brand;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;

import com.garvetra.app_brand.TestSupport;

/** Test input put into the backend stand-in over HTTP, and waiting on the main looper for replies. */
final class BrandTests {
    private BrandTests() {
    }

    static void waitUntil(String what, BooleanSupplier done) {
        TestSupport.await(what, done);
        TestSupport.idle();
    }

    /** Signs a phone in on the sign-in screen and returns the token. */
    static String signIn(String phone) throws JSONException {
        return TestSupport.signIn(phone);
    }

    /** POSTs {"data": data} to the path and returns the reply envelope. */
    static JSONObject post(String path, JSONObject data, String token) throws IOException, JSONException {
        return TestSupport.post(path, data, token);
    }
}
