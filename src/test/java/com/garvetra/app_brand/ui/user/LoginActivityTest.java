/*
 * Checks LoginActivity's sign-in by phone and SMS code. The screen is opened fresh before each
 * test, after the static click debounce is cleared, so taps in one test are not swallowed by the
 * previous one. Fields are filled through type, which idles the main looper after each change.
 * Taps go through tapAfterDebounce. Success is judged by the next started activity and by what
 * AppContext's preferences then hold: the token, the user info and the user id. Routing by account
 * type and review status goes through TestSupport.signInAs, with one fresh phone per case.
 */
package com.garvetra.app_brand.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.awaitTicking;
import static com.garvetra.app_brand.TestSupport.idle;
import static com.garvetra.app_brand.TestSupport.tapAfterDebounce;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import com.garvetra.MainActivity;
import com.garvetra.app_brand.ui.brand.store.v1.CheckResultActivity;
import com.garvetra.app_shop.entrance.ShopEntranceBasicInfoActivity;

import org.json.JSONObject;

/**
 * Sign-in by phone and SMS code on LoginActivity against the backend stand-in, and the rules that
 * refuse a login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Used by the SMS-code tests. The routing cases use their own numbers, so each gets a new
     * account.
     */
    private static final String PHONE = "13900000008";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /**
     * Replaced before every test by open.
     */
    private Activity activity;

    @Before
    public void open() throws Exception {
        // AntiShakeUtils keeps the last tap in static fields, across tests of this class.
        TestSupport.resetClickDebounce();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Idles after setting the text, so any work the change posts to the main looper runs before
     * the next tap reads the field.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    @Test
    public void phoneAndSmsCode_signsIn_andRoutesByCheckStatus() {
        ((CheckBox) activity.findViewById(R.id.cb_privacy)).setChecked(true);
        type(R.id.edt_phone, PHONE);
        tapAfterDebounce(activity, R.id.tv_code);
        awaitTicking(() -> BackendServer.sentCode(PHONE) != null);
        // The SMS code goes into the field with id edt_password, which holds the code on this
        // screen.
        type(R.id.edt_password, BackendServer.sentCode(PHONE));
        tapAfterDebounce(activity, R.id.btn_login);

        // A new account has no user type yet: the status routes it to the store entrance choice.
        awaitTicking(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Compared by class name only, so the test needs no reference to that class.
        assertEquals("com.garvetra.app_shop.entrance.EntranceSelectActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A successful login leaves a non-empty token and the phone in the stored user info.
        assertFalse(AppContext.getInstance().getAppPref().getUserTokenV1().isEmpty());
        assertEquals(PHONE, AppContext.getInstance().getAppPref().getUserInfoV1().getPhone());
    }

    @Test
    public void loginRules_privacyBadPhoneEmptyCodeAndWrongCodeAreRefused() {
        type(R.id.edt_phone, PHONE);
        type(R.id.edt_password, "123456");
        tapAfterDebounce(activity, R.id.btn_login);
        // The privacy check comes before the phone and code checks, since both of those are valid
        // here.
        assertEquals("请先勾选同意后再登录", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.cb_privacy)).setChecked(true);
        // Seven digits, so the phone rule refuses it even with privacy accepted.
        type(R.id.edt_phone, "1390000");
        tapAfterDebounce(activity, R.id.btn_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(R.id.edt_phone, PHONE);
        type(R.id.edt_password, "");
        tapAfterDebounce(activity, R.id.btn_login);
        // With a valid phone and an empty code, the code rule is what refuses.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // A code the server did not send: its message is shown and no token is kept.
        type(R.id.edt_password, "000000x");
        tapAfterDebounce(activity, R.id.btn_login);
        // The refusal comes from the server's reply, so the toast is polled instead of read at
        // once.
        awaitTicking(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppContext.getInstance().getAppPref().getUserTokenV1().isEmpty());
        // No routing happened, because no activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void smsCode_emptyOrBadPhoneRefused_thenCountdownStarts() {
        tapAfterDebounce(activity, R.id.tv_code);
        // Requesting a code with no phone is refused before any request goes out.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Eleven digits, yet refused, so the format check does more than count digits.
        type(R.id.edt_phone, "12345678901");
        tapAfterDebounce(activity, R.id.tv_code);
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());

        type(R.id.edt_phone, PHONE);
        tapAfterDebounce(activity, R.id.tv_code);
        // The code button is disabled while the countdown runs, which shows the request went out.
        // The server then holds a code for the phone.
        awaitTicking(() -> !activity.findViewById(R.id.tv_code).isEnabled());
        assertNotNull(BackendServer.sentCode(PHONE));
    }

    @Test
    public void checkStatus_routesStoreAndBrandAccountsByTheirReview() throws Exception {
        // Each row holds the phone, the userType, the review status, the expected screen, and the
        // id key to send. For example, "02" with status 0 sends storeId "70" and expects
        // ShopEntranceBasicInfoActivity.
        Object[][] cases = {
                {"13900000021", "02", 0, ShopEntranceBasicInfoActivity.class, "storeId"},
                {"13900000022", "01", 2, MainActivity.class, "brandId"},
                {"13900000023", "03", 1, CheckResultActivity.class, "brandId"},
        };
        for (Object[] c : cases) {
            // The id value is "7" followed by the status, giving "70", "72" and "73". Each case
            // therefore stores a different id.
            JSONObject approval = new JSONObject().put("userType", c[1]).put("status", c[2]).put(c[4].toString(), "7" + c[2]);
            assertEquals(((Class<?>) c[3]).getName(), TestSupport.signInAs(0, (String) c[0], approval).getComponent().getClassName());
            // The stored user id is the storeId or brandId of that row, whichever key the row
            // names.
            assertEquals("7" + c[2], AppContext.getInstance().getAppPref().getUserId());
        }
    }

    @Test
    public void close_onTheUserSide_opensTheMainScreen() {
        tapAfterDebounce(activity, R.id.iv_close);
        // Closing the login screen goes to the user main screen and finishes the login screen.
        assertEquals("com.garvetra.app_brand.ui.client.UserMainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
