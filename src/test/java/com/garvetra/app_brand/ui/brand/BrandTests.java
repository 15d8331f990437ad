package com.garvetra.app_brand.ui.brand;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;

import backend.BackendServer;

/** Test input put into the backend stand-in over HTTP, and waiting on the main looper for replies. */
final class BrandTests {
    private BrandTests() {
    }

    static void waitUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out: " + what, done.getAsBoolean());
    }

    /** Signs a phone in (send code, then log in with it) and returns the token. */
    static String signIn(String phone) throws IOException, JSONException {
        post("mlsUser/sendCode", new JSONObject().put("phone", phone), null);
        JSONObject login = new JSONObject().put("phone", phone).put("code", BackendServer.sentCode(phone));
        return post("mlsUser/login", login, null).getJSONObject("data").getString("token");
    }

    /** POSTs {"data": data} to the path and returns the reply envelope. */
    static JSONObject post(String path, JSONObject data, String token) throws IOException, JSONException {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.start() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("data", data).toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        return new JSONObject(body.toString("UTF-8"));
    }
}
