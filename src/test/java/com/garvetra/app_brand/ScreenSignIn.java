package com.garvetra.app_brand;

import static com.garvetra.app_brand.TestSupport.await;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garvetra.app_brand.ui.user.LoginActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import backend.BackendServer;

/**
 * Signing in as a user does: the launcher (or the app's own sign-out, when someone is signed in) opens the
 * sign-in screen; the phone, 获取验证码, the SMS code the stand-in sent, the privacy tick and 登录. The app then
 * routes by the account's check status; that screen is left for the caller (the next started activity).
 */
public final class ScreenSignIn {
    private ScreenSignIn() {
    }

    /** Signs phone in on the sign-in screen, the waits running the main looper's clock clockStepMillis a round; returns the token the app kept. */
    public static String signIn(long clockStepMillis, String phone) {
        Application app = RuntimeEnvironment.getApplication();
        // Screens an earlier step opened and the test left are forgotten (the started list is last in, first out).
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
        if (AppContext.getInstance().isLogin()) {
            AppContext.getInstance().loginOut("退出");
        } else {
            Robolectric.buildActivity(LauncherActivity.class).setup();
        }
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(LoginActivity.class.getName()));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        Runnable step = () -> idleFor(clockStepMillis);
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        tapClearingDebounce(login.findViewById(R.id.tv_code));
        await("the SMS code", TestSupport.TIMEOUT_MS, step, () -> BackendServer.sentCode(phone) != null);
        ((EditText) login.findViewById(R.id.edt_password)).setText(BackendServer.sentCode(phone));
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        tapClearingDebounce(login.findViewById(R.id.btn_login));
        await("the sign-in", TestSupport.TIMEOUT_MS, step, () -> shadowOf(app).peekNextStartedActivity() != null);
        return AppContext.getInstance().getAppPref().getUserTokenV1();
    }

    /** Signs phone in, the platform's back office sets approval on the account (one call), and the phone signs in again to read it. */
    public static void signInAs(long clockStepMillis, String phone, JSONObject approval) {
        String token = signIn(clockStepMillis, phone);
        try {
            TestSupport.post("online/user/update", approval, token);
        } catch (IOException | org.json.JSONException e) {
            throw new AssertionError(e);
        }
        signIn(clockStepMillis, phone);
    }
}
