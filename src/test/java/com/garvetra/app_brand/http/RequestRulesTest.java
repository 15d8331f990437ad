/*
 * Runs BaseRestApi requests, mostly through ApiHelper.callApi, against the BackendServer started
 * once for the class. Each test checks how an answer is sorted into a RestApiCode, a server code,
 * a message and responseData. request builds a POST whose data holds one key, and send waits for
 * the callback by idling the main looper through TestSupport.until. The login tests must call
 * sendCode before login so that BackendServer.sentCode has a code for the phone. The last test
 * swaps OkGo's global client and retry count for a short read timeout.
 */
package com.garvetra.app_brand.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.base.WebViewActivity;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpServer;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/**
 * The request rules of BaseRestApi as ApiHelper uses them, against the backend stand-in: the
 * envelope, error codes, the invalid token, no network, and each listener outcome.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {
    /**
     * One phone for every test here; each test that logs in sends a fresh code for it first.
     */
    private static final String PHONE = "13800000007";

    @BeforeClass
    public static void startServer() {
        // Runs once before any test, so every path built with SystemApi.getBaseUrl has a server to
        // answer it.
        BackendServer.start();
    }

    /**
     * Takes the envelope from requestJson, replaces its data with a one-key object and sets it
     * back; for example, request("mlsUser/sendCode", "phone", PHONE) sends data {"phone": PHONE}.
     */
    private static BaseRestApi request(String path, String dataKey, Object dataValue) throws JSONException {
        BaseRestApi api = new BaseRestApi(SystemApi.getBaseUrl(path), RestApi.HttpMethod.POST);
        JSONObject json = api.requestJson();
        json.put("data", new JSONObject().put(dataKey, dataValue));
        api.setJsonObject(json);
        return api;
    }

    /** Sends through ApiHelper.callApi and waits for its callback on the main thread. */
    private static BaseRestApi send(BaseRestApi api) {
        // The lambda can only write into an effectively final holder, and the polling below reads
        // it.
        AtomicReference<BaseRestApi> result = new AtomicReference<>();
        ApiHelper.callApi(api, result::set);
        // The callback is delivered on the main thread, so the main looper has to be idled between
        // checks, or the result never arrives before TIMEOUT_MS runs out.
        TestSupport.until(() -> result.get() != null, TestSupport.TIMEOUT_MS, TestSupport::idle);
        assertNotNull("no answer", result.get());
        return result.get();
    }

    /**
     * Wraps the checked InterruptedException so the HttpServer handler lambda below can call it,
     * since that handler may only throw IOException.
     */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void envelope_objectDataIsResponseData_listDataStaysUnderData() throws JSONException {
        // The code must be sent first, or login has no code to check against.
        BaseRestApi login = request("mlsUser/sendCode", "phone", PHONE);
        assertEquals(RestApiCode.RestApi_OK, send(login).code);
        login = request("mlsUser/login", "phone", PHONE);
        // requestJson returns the object that was set when the request was built, so adding the
        // code here changes what gets sent.
        login.requestJson().getJSONObject("data").put("code", BackendServer.sentCode(PHONE));
        BaseRestApi user = send(login);
        assertEquals(RestApiCode.RestApi_OK, user.code);
        // With an object under data, responseData is that object itself, so phone and token are
        // read from it directly.
        assertEquals(PHONE, user.responseData.optString("phone"));
        assertFalse(user.responseData.optString("token").isEmpty());

        BaseRestApi hobbies = send(new BaseRestApi(
                SystemApi.getBaseUrl("mlsMetadata/commonCategory/hobbyList"), RestApi.HttpMethod.GET));
        assertTrue(ApiHelper.filterError(hobbies));
        // With a list under data, responseData is the whole envelope, so both code and the data
        // array are read from it.
        assertEquals(200, hobbies.responseData.getInt("code"));
        assertTrue(hobbies.responseData.getJSONArray("data").length() > 0);
    }

    @Test
    public void errorCode_failsWithServerMessageToasted() throws JSONException {
        send(request("mlsUser/sendCode", "phone", PHONE));
        BaseRestApi login = request("mlsUser/login", "phone", PHONE);
        // A code the backend rejects, so login answers with its own error code and message instead
        // of a user.
        login.requestJson().getJSONObject("data").put("code", "000000x");
        BaseRestApi api = send(login);
        assertEquals(RestApiCode.RestApi_Failed, api.code);
        assertEquals(400, api.serverCode);
        assertEquals("验证码错误", api.msg);
        // filterErrorNoToast returns false for a failure. The toast asserted next has to come from
        // the call itself, not from this check.
        assertFalse(ApiHelper.filterErrorNoToast(api));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invalidToken_isReported_andTheSavedTokenIsSent() throws Exception {
        String token = TestSupport.signIn(PHONE);
        // The session ends on the server (signed out on another phone): the saved token is no longer known.
        TestSupport.post("mlsUser/logout", new JSONObject(), token);
        // No token is set on the request, so the token saved in the app is the one sent, and the
        // server no longer knows it.
        BaseRestApi refused = send(request("mlsUser/address/add", "receiveName", "张三"));
        assertEquals(RestApiCode.RestApi_InvalidToken_local, refused.code);

        // Signing in again saves a new token, and the same request now succeeds, which shows the
        // saved token is the one sent.
        TestSupport.signIn(PHONE);
        BaseRestApi added = send(request("mlsUser/address/add", "receiveName", "张三"));
        assertEquals(RestApiCode.RestApi_OK, added.code);
    }

    @Test
    public void noNetwork_answersAtOnceUnsent() throws JSONException {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, callApi treats the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        AtomicReference<BaseRestApi> result = new AtomicReference<>();
        // There is no wait here: the listener must already have run inside callApi, without
        // anything being sent.
        ApiHelper.callApi(request("mlsUser/sendCode", "phone", PHONE), result::set);
        assertNotNull(result.get());
        assertEquals(RestApiCode.RestApi_NotSent, result.get().code);
        // The toast is posted to the main looper, so it only shows once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anApiClassOfAScreenReachesTheServerAndBack() throws JSONException {
        // A fully set-up activity gives AppConfigApi a real screen to work with.
        Activity screen = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        AtomicReference<BaseRestApi> result = new AtomicReference<>();
        new AppConfigApi(screen, result::set).getCommonCategoryList(1, 0);
        TestSupport.until(() -> result.get() != null, TestSupport.TIMEOUT_MS, TestSupport::idle);
        assertNotNull(result.get());
        // The category list comes back under data in responseData, as the list case in the
        // envelope test does.
        assertTrue(ApiHelper.filterErrorNoToast(result.get()));
        assertNotNull(result.get().responseData.getJSONArray("data"));
    }

    /** Records which listener method ran. */
    private static String outcome(BaseRestApi api, boolean cancel) {
        AtomicReference<String> heard = new AtomicReference<>();
        // call starts the request before the listener exists. The result is only delivered while
        // the looper is idled in the wait below, so the listener set afterwards still hears it.
        api.call();
        if (cancel) {
            // A cancel made right after call ends the request as cancelled, not succeeded.
            api.cancel();
        }
        api.setListener(new BaseRestApi.BaseRestApiListener() {
            public void onSucceeded(BaseRestApi p) { heard.set("succeeded"); }
            public void onFailed(BaseRestApi p, RestApiCode code, String msg) { heard.set("failed"); }
            // Records only whether the exception carries a message, so "error:true" means one was
            // present.
            public void onError(BaseRestApi p, Exception e) { heard.set("error:" + (e.getMessage() != null)); }
            public void onTimeout(BaseRestApi p) { heard.set("timeout"); }
            public void onCancelled(BaseRestApi p) { heard.set("cancelled"); }
        });
        TestSupport.until(() -> heard.get() != null, TestSupport.TIMEOUT_MS, TestSupport::idle);
        return heard.get();
    }

    @Test
    public void eachOutcomeReachesTheListener() throws Exception {
        assertEquals("succeeded", outcome(request("mlsUser/sendCode", "phone", PHONE), false));
        // A login with no code in data fails on the server side.
        assertEquals("failed", outcome(request("mlsUser/login", "phone", PHONE), false));
        assertEquals("cancelled", outcome(request("mlsUser/sendCode", "phone", PHONE), true));

        // Binding port 0 gets a free port from the system. Closing it at once leaves a port where
        // no one listens, so the connection is refused and onError runs.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        int closedPort = closed.getLocalPort();
        closed.close();
        BaseRestApi unreachable = new BaseRestApi("http://127.0.0.1:" + closedPort + "/api/x");
        assertEquals("error:true", outcome(unreachable, false));
        assertEquals(RestApiCode.RestApi_Error, unreachable.code);

        // The handler sleeps 1500 ms before answering, well past the 300 ms read timeout set
        // below.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 1);
        slow.createContext("/", exchange -> {
            sleep(1500);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        slow.start();
        // A fresh client with a short read timeout and no retries (the app's own is 60 s, 3 retries).
        OkGo.getInstance().setRetryCount(0).setOkHttpClient(new OkHttpClient.Builder()
                .readTimeout(300, TimeUnit.MILLISECONDS).build());
        try {
            BaseRestApi late = new BaseRestApi("http://127.0.0.1:" + slow.getAddress().getPort() + "/api/x");
            assertEquals("timeout", outcome(late, false));
            assertEquals(RestApiCode.RestApi_Timeout, late.code);
        } finally {
            // Stops without a delay, even though the handler may still be sleeping.
            slow.stop(0);
        }
    }
}
