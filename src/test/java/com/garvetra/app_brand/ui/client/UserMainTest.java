package com.garvetra.app_brand.ui.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApi;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.next.easynavigation.view.EasyNavigationBar;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UserMainTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    static BaseRestApi send(String path, JSONObject data) throws JSONException {
        BaseRestApi api = new BaseRestApi(SystemApi.getBaseUrl(path), RestApi.HttpMethod.POST);
        api.requestJson().put("data", data);
        AtomicReference<BaseRestApi> result = new AtomicReference<>();
        ApiHelper.callApi(api, result::set);
        waitFor(path, () -> result.get() != null);
        return result.get();
    }

    static void signIn(String phone) throws JSONException {
        send("mlsUser/sendCode", new JSONObject().put("phone", phone));
        BaseRestApi login = send("mlsUser/login", new JSONObject().put("phone", phone).put("code", BackendServer.sentCode(phone)));
        AppContext.getInstance().getAppPref().saveUserTokenV1(login.responseData.optString("token"));
    }

    /** A location fix as the device would have one (the home pages read it when they open). */
    static void here() {
        com.baidu.location.BDLocation here = new com.baidu.location.BDLocation();
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        AppContext.getInstance().setBdLocation(here);
    }

    @Test
    public void probe() throws Exception {
        signIn("13900000201");
        here();
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000));
        EasyNavigationBar bar = main.findViewById(R.id.navigationBar);
        for (int i = 0; i < 5; i++) {
            bar.selectTab(i);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000));
            System.out.println("TAB " + i + " " + main.getSupportFragmentManager().getFragments());
        }
    }
}
