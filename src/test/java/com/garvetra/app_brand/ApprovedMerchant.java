package com.garvetra.app_brand;

import static com.garvetra.app_brand.TestSupport.awaitTicking;
import static com.garvetra.app_brand.TestSupport.awaitView;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.post;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** A brand or store account the platform's back office approved, signed in from the launcher, and the screens its home opens. */
public final class ApprovedMerchant {
    private ApprovedMerchant() {
    }

    /**
     * The back office sets approval (userType, status, ids) on phone's account, one call to the stand-in;
     * then the launcher's sign-in screen: phone, 获取验证码, the SMS code, the privacy tick, 登录. Returns
     * the main screen the app routes to.
     */
    public static Activity signIn(String phone, JSONObject approval) throws Exception {
        post("online/user/send/code", new JSONObject().put("phone", phone), null);
        String token = post("online/user/login", new JSONObject().put("phone", phone)
                .put("code", BackendServer.sentCode(phone)), null).getJSONObject("data").getString("token");
        post("online/user/update", approval, token);

        Robolectric.buildActivity(LauncherActivity.class).setup();
        Activity login = next();
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        tapClearingDebounce(login.findViewById(R.id.tv_code));
        awaitTicking(() -> BackendServer.sentCode(phone) != null);
        ((EditText) login.findViewById(R.id.edt_password)).setText(BackendServer.sentCode(phone));
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        tapClearingDebounce(login.findViewById(R.id.btn_login));
        return next();
    }

    /** Waits for the screen the app starts next and opens it. */
    public static Activity next() {
        Application app = RuntimeEnvironment.getApplication();
        awaitTicking(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            idleFor(300);
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the row of a list on screen that shows label (a function of the home) and opens the screen it starts. */
    public static Activity open(Activity screen, int labelId, String label) {
        View row = awaitView(screen.getWindow().getDecorView(), labelId, label);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tapClearingDebounce(row);
        return next();
    }
}
