/*
 * Exercises the settings screen and the screens it opens (hobbies, About, feedback, Alipay
 * binding) under Robolectric against a local BackendServer that is started once for the class.
 * Before each test the same phone signs in. Each test then sets the account's flags on the server
 * through cachedUser before it builds SetActivity. Tests check labels, the intents that rows
 * start, toasts, and what the server's list endpoints hold afterwards. Asynchronous answers are
 * waited for with awaitTicking or idle, so assertions run only after the main looper has handled
 * them.
 */
package com.garvetra.app_brand.ui.set;

import static com.garvetra.app_brand.TestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.awaitTicking;
import static com.garvetra.app_brand.TestSupport.idle;
import static com.garvetra.app_brand.TestSupport.post;
import static com.garvetra.app_brand.TestSupport.tap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.client.launch.SelectHobbyActivity;
import com.garvetra.app_brand.ui.set.alipay.BindAliPayActivity;
import com.garvetra.app_brand.ui.set.alipay.UpdateAliPayActivity;
import com.garvetra.app_brand.ui.set.feedback.FeedBackActivity;
import com.garvetra.app_brand.ui.set.password.SetPayPasswordActivity;
import com.wb.base.enums.IntentType;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Settings (SetActivity), the hobbies it opens, and About with its version check, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The one account every test signs in with; the Alipay test expects its masked form
     * 137****0021 and fetches the SMS code the server recorded for it.
     */
    private static final String PHONE = "13700000021";
    /**
     * Base URL returned by BackendServer.start; the About test builds the new version's download
     * url from it, so the apk link points back at the same server.
     */
    private static String base;

    @BeforeClass
    public static void startServer() {
        // Runs once before any @Before sign-in, which needs the server to be answering.
        base = BackendServer.start();
    }

    /**
     * Set again before every test; cachedUser and the list queries pass it so the server files the
     * writes and reads under this account.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        // A fresh sign-in per test means a test cannot rely on flags left by an earlier one, which
        // is why each test calls cachedUser itself.
        token = TestSupport.signIn(PHONE);
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if the
     * activity has no view with that id.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The account's flags as set before (on the stand-in); the user side loads and keeps them. */
    private void cachedUser(int aliBind, int setPayPwd, int completeAuth) throws Exception {
        // The flags are sent as ints and used as 0 or 1; for example cachedUser(1, 0, 0) leads to
        // 已绑定, 设置支付密码 and 未认证 in the first test.
        post("online/user/update", new JSONObject().put("aliBind", aliBind).put("setPayPwd", setPayPwd)
                .put("completeAuth", completeAuth), token);
        // Must come after the update and before any screen is built, so the screen reads the
        // values just posted.
        TestSupport.restart();
    }

    @Test
    public void settings_showsTheAccountsFlags_andSignsOut() throws Exception {
        cachedUser(1, 0, 0);
        // setup() drives create, start and resume, so labels filled in during those steps can be
        // asserted at once.
        SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("已绑定", text(activity, R.id.txt_aliPay));
        assertEquals("设置支付密码", text(activity, R.id.txt_set_pay_password));
        assertEquals("未认证", text(activity, R.id.set_auth));
        // The hobby label is filled asynchronously, so it is polled instead of being read a single
        // time.
        awaitTicking(() -> "未选择".equals(text(activity, R.id.txt_like)));

        // Without identity authentication the pay password leads to authentication first.
        tap(activity, R.id.txt_set_pay_password);
        // With completeAuth 0 the tap starts CompleteAuthActivity; the next test sets completeAuth
        // 1 and gets SetPayPasswordActivity for the same row.
        assertEquals(CompleteAuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tap(activity, R.id.tv_logout);
        // Tapping logout opens a confirmation dialog, and the latest dialog is that one.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        findText(dialog, "确认").performClick();
        // Lets the queued sign-out work finish before the stored token and the started screen are
        // checked.
        idle();
        // After sign-out the stored token is the empty string, not null.
        assertEquals("", AppContext.getInstance().getAppPref().getUserTokenV1());
        // The login screen is started from the application context, so it is read from the
        // application's shadow rather than the activity's.
        Intent login = shadowOf(AppContext.getInstance()).getNextStartedActivity();
        assertEquals("com.garvetra.app_brand.ui.user.LoginActivity", login.getComponent().getClassName());
    }

    @Test
    public void settings_authenticatedUserChangesThePayPassword() throws Exception {
        // Flags 0, 1, 1 mean unbound, pay password already set, and authenticated, which flips all
        // three labels compared with the first test.
        cachedUser(0, 1, 1);
        SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("未绑定", text(activity, R.id.txt_aliPay));
        assertEquals("修改支付密码", text(activity, R.id.txt_set_pay_password));
        assertEquals("已认证", text(activity, R.id.set_auth));
        tap(activity, R.id.txt_set_pay_password);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetPayPasswordActivity.class.getName(), next.getComponent().getClassName());
        // Because setPayPwd is 1, the intent carries the UPDATE_PAY_PASSWORD mode under
        // "intent_type" instead of opening the screen in set mode.
        assertEquals(IntentType.UPDATE_PAY_PASSWORD, next.getSerializableExtra("intent_type"));
    }

    @Test
    public void hobbies_fromSettings_tooFewOrTooManyRefused_thenSaved() throws Exception {
        cachedUser(0, 0, 0);
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(settings, R.id.txt_like);
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(SelectHobbyActivity.class.getName(), open.getComponent().getClassName());

        // Built from the intent SetActivity started, so its extras apply: the skip button reads 返回
        // and the industry list stays hidden.
        SelectHobbyActivity activity = Robolectric.buildActivity(SelectHobbyActivity.class, open).setup().get();
        assertEquals("返回", text(activity, R.id.text_skip));
        assertEquals(View.GONE, activity.findViewById(R.id.industry_list).getVisibility());
        RecyclerView hobbies = activity.findViewById(R.id.hobby_list);
        // The loops below tap rows 0 to 5, so exactly six hobby rows must be laid out first, and
        // the industry adapter must also be in place.
        awaitTicking(() -> hobbies.getAdapter() != null && hobbies.getChildCount() == 6
                && ((RecyclerView) activity.findViewById(R.id.industry_list)).getAdapter() != null);

        // Nothing is selected yet, so the minimum rule of one is refused.
        tap(activity, R.id.btn_finish);
        assertEquals("请至少选择1个兴趣", ShadowToast.getTextOfLatestToast());
        // Selecting all six rows goes over the limit of five.
        for (int i = 0; i < 6; i++) {
            hobbies.getChildAt(i).findViewById(R.id.checkbox_select).performClick();
            idle();
        }
        tap(activity, R.id.btn_finish);
        assertEquals("最多只能选5个兴趣", ShadowToast.getTextOfLatestToast());

        // Tapping rows 2 to 5 again clears them, which leaves rows 0 and 1: two selections, inside
        // the 1 to 5 range.
        for (int i = 2; i < 6; i++) {
            hobbies.getChildAt(i).findViewById(R.id.checkbox_select).performClick();
            idle();
        }
        tap(activity, R.id.btn_finish);
        // The screen finishes only after the server has accepted the selection.
        awaitTicking(activity::isFinishing);
        JSONArray saved = post("mlsUser/userSelectCategory/list", new JSONObject(), token).getJSONArray("data");
        // The last record is the newest save; rows 0 and 1 were stored as "101,102".
        assertEquals("101,102", saved.getJSONObject(saved.length() - 1).getString("hobby"));
    }

    @Test
    public void about_showsTheVersion_andChecksForANewOne() throws Exception {
        cachedUser(0, 0, 0);
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(settings, R.id.txt_about);
        Intent open = shadowOf(settings).getNextStartedActivity();
        FragmentActivity about = (FragmentActivity) Robolectric.buildActivity(AboutActivity.class, open).setup().get();
        assertNotNull(text(about, R.id.txt_version));

        tap(about, R.id.layout_check_version);
        // No newer version has been added yet, so the check ends in a toast whose text sits in a
        // custom view, which is why findText searches the toast's view.
        awaitTicking(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(findText(ShadowToast.getLatestToast().getView(), "当前已是最新版本"));

        // Adds version 99 with isForce "1". The second check must then find an update and show the
        // dialog rather than a toast.
        post("online/version/add", new JSONObject().put("type", "2").put("versionCode", 99).put("versionName", "2.0.0")
                .put("versionDescription", "修复了一些问题").put("isForce", "1").put("url", base + "oss/app.apk"), token);
        tap(about, R.id.layout_check_version);
        // The update dialog is a fragment tagged CheckUpdateDialog. The test waits for it to be
        // added and then idles so its view exists before requireView.
        awaitTicking(() -> about.getSupportFragmentManager().findFragmentByTag("CheckUpdateDialog") != null);
        idle();
        View dialog = ((DialogFragment) about.getSupportFragmentManager().findFragmentByTag("CheckUpdateDialog")).requireView();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cl_update_need).getVisibility());
        assertEquals("v2.0.0", ((TextView) dialog.findViewById(R.id.mTvVersionName)).getText().toString());
        assertEquals("修复了一些问题", ((TextView) dialog.findViewById(R.id.mTvContent)).getText().toString());
        // A forced update offers only to quit.
        assertEquals("退出", ((TextView) dialog.findViewById(R.id.mTvLeft)).getText().toString());
    }

    @Test
    public void feedback_fromSettings_emptyRefused_thenSent() throws Exception {
        cachedUser(0, 0, 0);
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(settings, R.id.txt_feed_back);
        // The feedback screen is built from the intent SetActivity started.
        Activity activity = Robolectric.buildActivity(FeedBackActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // Empty content is refused before any request is sent.
        tap(activity, R.id.bt_submit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edt_content)).setText("希望增加夜间模式");
        tap(activity, R.id.bt_submit);
        // Finishing waits on the server's answer, and the success toast is shown on that path.
        awaitTicking(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONArray sent = post("mlsPlatform/feedback/list", new JSONObject(), token).getJSONArray("data");
        // The newest feedback record must hold the text just submitted.
        assertEquals("希望增加夜间模式", sent.getJSONObject(sent.length() - 1).getString("content"));
    }

    @Test
    public void alipay_fromSettings_nameAndAccountRequired_thenBoundWithAnSmsCode() throws Exception {
        cachedUser(0, 0, 0);
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(settings, R.id.txt_aliPay);
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(UpdateAliPayActivity.class.getName(), open.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(UpdateAliPayActivity.class, open).setup().get();
        // The account's phone is shown with its middle four digits masked.
        assertEquals("137****0021", text(activity, R.id.txt_phone));

        ((EditText) activity.findViewById(R.id.edt_code)).setText("1");
        tap(activity, R.id.bt_submit);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edt_user_name)).setText("林一");
        tap(activity, R.id.bt_submit);
        assertEquals("请输入账户", ShadowToast.getTextOfLatestToast());

        // Asks the server to send a code. The server records it per phone, and the next line waits
        // until it exists, then types it over the earlier "1".
        tap(activity, R.id.tv_getCode);
        awaitTicking(() -> BackendServer.sentCode(PHONE) != null);
        ((EditText) activity.findViewById(R.id.edt_code)).setText(BackendServer.sentCode(PHONE));
        ((EditText) activity.findViewById(R.id.edt_account)).setText("lin@example.com");
        tap(activity, R.id.bt_submit);
        awaitTicking(activity::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        JSONArray bound = post("mlsUser/account/list", new JSONObject(), token).getJSONArray("data");
        // The newest bound account is the one just submitted.
        assertEquals("lin@example.com", bound.getJSONObject(bound.length() - 1).getString("aliAccount"));
    }

    @Test
    public void alipay_boundAccountUnbound_theUserIsToldBeforeTheScreenCloses() throws Exception {
        // aliBind 1 makes the Alipay row open BindAliPayActivity, the unbind path, instead of
        // UpdateAliPayActivity.
        cachedUser(1, 0, 0);
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(settings, R.id.txt_aliPay);
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(BindAliPayActivity.class.getName(), open.getComponent().getClassName());
        // The controller is kept so the test can move the screen through its later lifecycle
        // steps.
        ActivityController<BindAliPayActivity> screen = Robolectric.buildActivity(BindAliPayActivity.class, open).setup();
        tap(screen.get(), R.id.bt_submit);
        findText(screen.get().getWindow().getDecorView(), "确定").performClick();
        // The system destroys a finished screen before the network answers.
        if (screen.get().isFinishing()) {
            // If confirming has already finished the screen, it is paused, stopped and destroyed,
            // so the toast awaited next must come from work that outlives the destroyed screen.
            screen.pause().stop().destroy();
        }
        awaitTicking(() -> "解绑支付宝成功".equals(ShadowToast.getTextOfLatestToast()));
        // The screen must be finishing once the unbind has been confirmed.
        assertTrue(screen.get().isFinishing());
    }
}
