package com.garvetra.app_brand;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.garvetra.app_brand.ui.user.LoginActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import function.utils.AntiShakeUtils;

/**
 * Helpers the Robolectric tests share: running the main looper, waiting until something holds, taps,
 * signing in on the sign-in screen (signIn, signInAs), opening the screens the app starts (restart, next, open),
 * the device's part (its location, a picture the gallery returns), and calls to the backend stand-in, raw over HTTP
 * (post with a token argument) or through the app's own http code (send, post).
 */
public final class TestSupport {
    /** How long a wait lasts before it fails. */
    public static final long TIMEOUT_MS = 10000;

    private TestSupport() {
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run for millis, running what falls due (delayed posts, polls, frames). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs what is due, then moves the fake clock 10 ms on (no real wait): delayed posts come due. */
    public static void idleAndTick() {
        idle();
        SystemClock.sleep(10);
    }

    /** Repeats step (10 ms real time apart) until done holds or timeoutMillis passed; returns done. */
    public static boolean until(BooleanSupplier done, long timeoutMillis, Runnable step) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            step.run();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return done.getAsBoolean();
    }

    /** Idles the main looper until done holds (10 s at most) and asserts it. */
    public static void await(BooleanSupplier done) {
        await("", TIMEOUT_MS, TestSupport::idle, done);
    }

    /** Like {@link #await(BooleanSupplier)}; what names the awaited thing in the failure. */
    public static void await(String what, BooleanSupplier done) {
        await(what, TIMEOUT_MS, TestSupport::idle, done);
    }

    /** Like {@link #await(BooleanSupplier)}, the main looper's clock running clockStepMillis each round (code that polls on a delay). */
    public static void awaitWithClock(long clockStepMillis, BooleanSupplier done) {
        awaitWithClock(clockStepMillis, "", done);
    }

    /** {@link #awaitWithClock(long, BooleanSupplier)}; what names the awaited thing in the failure. */
    public static void awaitWithClock(long clockStepMillis, String what, BooleanSupplier done) {
        await(what, TIMEOUT_MS, () -> idleFor(clockStepMillis), done);
    }

    /** Like {@link #await(BooleanSupplier)}, each round moving the fake clock 10 ms on (see {@link #idleAndTick()}). */
    public static void awaitTicking(BooleanSupplier done) {
        await("", TIMEOUT_MS, TestSupport::idleAndTick, done);
    }

    /** {@link #awaitTicking(BooleanSupplier)} with one more idle before done is checked. */
    public static void awaitTickingThenIdle(BooleanSupplier done) {
        until(done, TIMEOUT_MS, TestSupport::idleAndTick);
        idle();
        await("", 0, TestSupport::idle, done);
    }

    /** Runs step until done holds or timeoutMillis passed and asserts done. */
    public static void await(String what, long timeoutMillis, Runnable step, BooleanSupplier done) {
        until(done, timeoutMillis, step);
        assertTrue("timed out" + (what.isEmpty() ? "" : " waiting for " + what)
                + "; toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    /** Keeps the main looper running for millis of real time (answers that may still come in). */
    public static void settle(long millis) {
        until(() -> false, millis, TestSupport::idle);
        idle();
    }

    /** The first TextView under root (root included) that reads exactly text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The views with id under root (root included), in layout order. */
    public static List<View> findAll(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(findAll(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** Waits, the clock running 100 ms a round, for a TextView with id under root to show text; returns the last such view. */
    public static View awaitView(View root, int id, String text) {
        AtomicReference<View> found = new AtomicReference<>();
        awaitWithClock(100, () -> {
            for (View v : findAll(root, id)) {
                if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                    found.set(v);
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    /** Clicks view and runs what the click posted. */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Clicks the view id of activity and runs what the click posted. */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A tap past the click debounce (AntiShakeUtils, 1 s) of the one before: the fake clock moves 1.1 s on first. */
    public static void tapAfterDebounce(View view) {
        tapAfterDebounce(view, 0);
    }

    /** {@link #tapAfterDebounce(View)}, then {@link #settle(long)} for settleMillis. */
    public static void tapAfterDebounce(View view, long settleMillis) {
        SystemClock.sleep(1100);
        idle();
        view.performClick();
        settle(settleMillis);
    }

    /** {@link #tapAfterDebounce(View)} on the view id of activity. */
    public static void tapAfterDebounce(Activity activity, int id) {
        tapAfterDebounce(activity.findViewById(id));
    }

    /** Clears the static click debounce state: AntiShakeUtils' last tap and ButterKnife's DebouncingOnClickListener. */
    public static void resetClickDebounce() {
        try {
            for (String f : new String[]{"lastView", "lastViewId"}) {
                Field field = AntiShakeUtils.class.getDeclaredField(f);
                field.setAccessible(true);
                field.set(null, f.equals("lastView") ? null : View.NO_ID);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        resetButterKnifeDebounce();
    }

    /** Re-enables ButterKnife's static DebouncingOnClickListener (AntiShakeUtils left as it is). */
    public static void resetButterKnifeDebounce() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** {@link #tap(View)} with the click debounce state cleared first (see {@link #resetClickDebounce()}). */
    public static void tapClearingDebounce(View view) {
        resetClickDebounce();
        tap(view);
    }

    /**
     * Posts {"data": data} to the backend stand-in straight over HTTP (token header when not null)
     * and returns its whole answer envelope.
     */
    public static JSONObject post(String path, JSONObject data, String token) throws IOException, JSONException {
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
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                b.write(buf, 0, n);
            }
            return new JSONObject(b.toString("UTF-8"));
        }
    }

    /**
     * Sends {"data": data} to path (or to a full URL) through the app's own http code, ApiHelper.callApi
     * with the app's token, and waits for the answer.
     */
    public static BaseRestApi send(String path, JSONObject data) throws JSONException {
        return send(0, path, data);
    }

    /** {@link #send(String, JSONObject)}; with clockStepMillis > 0 the wait runs the main looper's clock as awaitWithClock does. */
    public static BaseRestApi send(long clockStepMillis, String path, JSONObject data) throws JSONException {
        BaseRestApi api = new BaseRestApi(path.startsWith("http") ? path : SystemApi.getBaseUrl(path));
        api.setJsonObject(new JSONObject().put("data", data));
        AtomicReference<BaseRestApi> result = new AtomicReference<>();
        ApiHelper.callApi(api, result::set);
        Runnable step = clockStepMillis > 0 ? () -> idleFor(clockStepMillis) : TestSupport::idle;
        await(path, TIMEOUT_MS, step, () -> result.get() != null);
        return result.get();
    }

    /** {@link #send(String, JSONObject)}, asserting the answer is no error; returns its envelope's data part. */
    public static JSONObject post(String path, JSONObject data) throws JSONException {
        return post(0, path, data);
    }

    /** {@link #post(String, JSONObject)} waiting as {@link #send(long, String, JSONObject)} does. */
    public static JSONObject post(long clockStepMillis, String path, JSONObject data) throws JSONException {
        BaseRestApi answer = send(clockStepMillis, path, data);
        assertTrue(answer.msg, ApiHelper.filterError(answer));
        return answer.responseData;
    }

    /**
     * The device's part: Android's location manager has a last known location (杭州, 湖滨) and the app may
     * read it (location permission granted), as on a phone that has a fix.
     */
    public static void deviceLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2590);
        here.setLongitude(120.1640);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
    }

    /**
     * Signs phone in as a user does, on a device with a location fix: the launcher (or, when someone is
     * signed in, the app's own sign-out) opens the sign-in screen; the phone, 获取验证码, the SMS code the
     * stand-in sent, the privacy tick and 登录. Waits until the app routed by the account's check status
     * (that screen is left unopened) and returns the token the app kept.
     */
    public static String signIn(String phone) {
        return signIn(0, phone);
    }

    /** {@link #signIn(String)}, the waits running the main looper's clock as {@link #send(long, String, JSONObject)} does. */
    public static String signIn(long clockStepMillis, String phone) {
        signInRouted(clockStepMillis, phone);
        return AppContext.getInstance().getAppPref().getUserTokenV1();
    }

    /**
     * {@link #signIn(long, String)} for a brand ("01") or store ("02", its storeId unless null) account:
     * the platform's back office approves the account (one call to the stand-in), and the app gets the
     * side from the stand-in's check status when the phone signs in.
     */
    public static void signInAs(long clockStepMillis, String phone, String userType, String storeId) throws JSONException {
        JSONObject approval = new JSONObject().put("userType", userType).put("status", 2);
        signInAs(clockStepMillis, phone, storeId == null ? approval : approval.put("storeId", storeId));
    }

    /**
     * {@link #signInAs(long, String, String, String)} with what the back office sets on the account (userType,
     * status, ids); returns the start of the screen the sign-in routed to (left unopened).
     */
    public static Intent signInAs(long clockStepMillis, String phone, JSONObject approval) throws JSONException {
        signInRouted(clockStepMillis, phone);
        try {
            post("online/user/update", approval, AppContext.getInstance().getAppPref().getUserTokenV1());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Signed in before the approval: signing in again reads the approved status.
        return signInRouted(clockStepMillis, phone);
    }

    /**
     * Starts the app again as the user does: the launcher opens the signed-in side's main screen, which is
     * set up and waited for until it has loaded and kept the user's info (the permission requests it makes
     * at start are left unopened). Returns that screen.
     */
    public static Activity restart() {
        Application app = RuntimeEnvironment.getApplication();
        forgetStarted();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity main;
        try {
            main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        awaitWithClock(100, "the user info", () -> AppContext.getInstance().getAppPref().getUserInfo().getUserId() != null);
        forgetStarted();
        return main;
    }

    /** Forgets the screens started and not opened (a permission request a screen makes as it starts, ...). */
    public static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Waits (the clock running 100 ms a round) for the screen the app starts next and opens it (see {@link #open(Intent)}). */
    public static Activity next() {
        Application app = RuntimeEnvironment.getApplication();
        awaitWithClock(100, "the next screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        return open(shadowOf(app).getNextStartedActivity());
    }

    /** Opens the screen intent starts and lets what it loads as it opens come in, as a user waits for it. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            until(() -> false, 800, () -> idleFor(100));
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the row of a list on screen that shows label (a function of a home screen) and opens the screen it starts. */
    public static Activity openRow(Activity screen, int labelId, String label) {
        tapClearingDebounce(rowOf(awaitView(screen.getWindow().getDecorView(), labelId, label)));
        return next();
    }

    /** The row of a list that holds view. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Opens the screen from opener's last startActivityForResult; {@link #returnTo} hands its result back. */
    public static Activity nextForResult(Activity opener) {
        Intent intent = shadowOf(opener).peekNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return open(intent);
    }

    /** The screen from {@link #nextForResult} finished: its result goes back to opener. */
    public static void returnTo(Activity opener, Activity screen) {
        ShadowActivity.IntentForResult asked = shadowOf(opener).getNextStartedActivityForResult();
        shadowOf(opener).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idleFor(300);
    }

    /**
     * The device's part: taps a picture slot, 从相册选择 in the sheet that opens (if one does), and the gallery (the user
     * allowing it) returns one 800×800 picture; lets the screen's upload end.
     */
    public static void pickPicture(FragmentActivity screen, int slot) throws IOException, ReflectiveOperationException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        tapClearingDebounce(screen.findViewById(slot));
        idleFor(300);
        View fromGallery = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            fromGallery = f.getView() != null && f.getView().findViewById(R.id.tv_choose_pic) != null
                    ? f.getView().findViewById(R.id.tv_choose_pic) : fromGallery;
        }
        if (fromGallery != null) {
            tapClearingDebounce(fromGallery);
        }
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The upload (OSS SDK threads, then the main looper) ends within this time.
        until(() -> false, 1500, () -> idleFor(100));
    }

    /** {@link #signIn(long, String)}, answering the start of the screen the sign-in routed to (left unopened, see {@link #open(Intent)}). */
    public static Intent signInRouted(long clockStepMillis, String phone) {
        deviceLocation();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric hands back the latest started screen first: one left from before would end the waits early.
        forgetStarted();
        if (AppContext.getInstance().isLogin()) {
            AppContext.getInstance().loginOut("退出");
        } else {
            Robolectric.buildActivity(LauncherActivity.class).setup();
        }
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(LoginActivity.class.getName()));
        forgetStarted();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        Runnable step = clockStepMillis > 0 ? () -> idleFor(clockStepMillis) : TestSupport::idle;
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        tapClearingDebounce(login.findViewById(R.id.tv_code));
        await("the SMS code", TIMEOUT_MS, step, () -> BackendServer.sentCode(phone) != null);
        ((EditText) login.findViewById(R.id.edt_password)).setText(BackendServer.sentCode(phone));
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        tapClearingDebounce(login.findViewById(R.id.btn_login));
        await("the sign-in", TIMEOUT_MS, step, () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
