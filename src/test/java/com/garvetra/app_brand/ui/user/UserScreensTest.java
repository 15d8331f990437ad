/*
 * Drives the user-side screens under Robolectric: each test builds an activity, fills fields
 * through type, taps with the TestSupport helpers, and reads the latest toast or the next started
 * activity to see which rule refused the input or where the screen led. The register test also
 * talks to the backend server started once for the class. It reads the sent verification code back
 * from that server, and it confirms the new account by posting a password login. next pops the
 * shadow's queue of started intents, so each call consumes one start.
 */
package com.garvetra.app_brand.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.awaitTicking;
import static com.garvetra.app_brand.TestSupport.idle;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.post;
import static com.garvetra.app_brand.TestSupport.tap;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.helper.LoginHelper;
import com.garvetra.app_brand.ui.client.UserMainActivity;
import com.garvetra.app_brand.ui.client.launch.SelectHobbyActivity;
import com.garvetra.app_brand.ui.shop.main.ShopMainActivity;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendServer;

/**
 * Register, the first-run interest and hobby pickers, the set-password and brand extras screens,
 * and LoginHelper's routing of a signed-in user, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {
    /**
     * Runs once before any test, so all tests share one server and the accounts earlier tests
     * made; each test that signs in uses its own phone number.
     */
    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /**
     * The cast is unchecked, so an id that names a view other than an EditText throws
     * ClassCastException.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String next(Activity activity) {
        // Taking the intent removes it from the shadow's queue; a second call on the same activity
        // sees the following start, or null when none is left.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void register_fromLogin_rulesRefuse_thenTheAccountSignsInByPassword() throws Exception {
        // A phone number no other test uses, so the register call meets no existing account.
        String phone = "13700000031";
        // setup() runs the lifecycle through resume and makes the screen visible, so its views
        // exist and take taps.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.btn_register);
        // The intent that the login screen started is passed on, so the register screen receives
        // whatever that intent carries.
        Intent open = shadowOf(login).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
        TextView getCode = activity.findViewById(R.id.tv_getCode);
        assertEquals("获取验证码", getCode.getText().toString());

        // The checks show one failure at a time in this order: a seven-digit phone, then an empty
        // password, then an empty code. The fields are therefore filled one by one, and after each
        // step only the next rule fires.
        type(activity, R.id.edt_phone, "1370000");
        tap(activity, R.id.btn_register);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_phone, phone);
        tap(activity, R.id.btn_register);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_password, "abc12345");
        tap(activity, R.id.btn_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        tap(activity, R.id.tv_getCode);
        // Lets the looper run until the server has recorded a code for this phone and the button
        // shows the first countdown text.
        awaitTicking(() -> BackendServer.sentCode(phone) != null && getCode.getText().toString().equals("重新获取(60s)"));
        // The count down ends on the word it started from.
        idleFor(60_000);
        assertEquals("获取验证码", getCode.getText().toString());
        // The code comes back from the server, so the test needs no fixed value.
        type(activity, R.id.edt_code, BackendServer.sentCode(phone));
        // The agreement tick starts ticked; each tap shows its other state.
        ImageView tick = activity.findViewById(R.id.check_view);
        // getCreatedFromResId tells which mipmap the ImageView currently draws, so the tick state
        // is checked through its image.
        assertEquals(R.mipmap.icon_agree, shadowOf(tick.getDrawable()).getCreatedFromResId());
        tap(activity, R.id.check_view);
        assertEquals(R.mipmap.icon_noagree, shadowOf(tick.getDrawable()).getCreatedFromResId());
        // With the tick cleared, a form that is otherwise complete is refused only for the
        // agreement.
        tap(activity, R.id.btn_register);
        assertEquals("请先勾选用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.check_view);
        assertEquals(R.mipmap.icon_agree, shadowOf(tick.getDrawable()).getCreatedFromResId());
        tap(activity, R.id.btn_register);
        // The register screen finishing marks a successful registration. The login post then
        // proves the account exists with the password typed above.
        awaitTicking(activity::isFinishing);
        assertEquals(200, post("online/user/login", new JSONObject().put("phone", phone).put("password", "abc12345"), null).getInt("code"));
    }

    @Test
    public void loginHelper_sendsAUserWithoutHobbiesToPickThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A freshly constructed UserModel carries default flags, so loginUser treats the user as
        // having picked nothing, opens the hobby picker and finishes the caller.
        LoginHelper.loginUser(activity, new UserModel());
        assertEquals(SelectHobbyActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());

        Activity again = Robolectric.buildActivity(Activity.class).setup().get();
        // The model is parsed through Gson as a server reply would be. With selectHobby and
        // selectIndustry both 1, the same call routes to the main screen.
        LoginHelper.loginUser(again, new Gson().fromJson("{\"selectHobby\":1,\"selectIndustry\":1}", UserModel.class));
        assertEquals(UserMainActivity.class.getName(), next(again));
    }

    @Test
    public void firstRunHobbies_needAnIndustry_thenSaveBothAndOpenTheMainScreen() throws Exception {
        // The session is saved before the screen is built, because both lists load while the
        // screen is being set up.
        TestSupport.signIn("13700000032");
        SelectHobbyActivity activity = Robolectric.buildActivity(SelectHobbyActivity.class).setup().get();
        assertEquals("跳过", ((TextView) activity.findViewById(R.id.text_skip)).getText().toString());
        RecyclerView hobbies = activity.findViewById(R.id.hobby_list);
        RecyclerView industries = activity.findViewById(R.id.industry_list);
        // The lists fill asynchronously. Waiting for six hobby rows and five industry rows as
        // laid-out children makes getChildAt below safe.
        awaitTicking(() -> hobbies.getChildCount() == 6 && industries.getChildCount() == 5);

        // One hobby alone is not enough: the finish button still asks for at least one industry.
        hobbies.getChildAt(2).findViewById(R.id.checkbox_select).performClick();
        // Runs queued main-looper work so the checkbox change lands before the next tap.
        idle();
        tap(activity, R.id.btn_finish);
        assertEquals("请至少选择1个行业", ShadowToast.getTextOfLatestToast());

        industries.getChildAt(0).findViewById(R.id.checkbox_select).performClick();
        idle();
        tap(activity, R.id.btn_finish);
        // Finishing happens only after the save reply arrives, so the check waits for it before
        // reading the started screen.
        awaitTicking(activity::isFinishing);
        assertEquals(UserMainActivity.class.getName(), next(activity));
    }

    @Test
    public void interests_oneNeeded_thenTheMainScreenOpens() {
        Activity activity = Robolectric.buildActivity(InterestActivity.class).setup().get();
        // Submitting with nothing picked shows a toast and starts nothing.
        tap(activity, R.id.interest_submit);
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        RecyclerView trades = activity.findViewById(R.id.trade_recyclerview);
        // The nine trades are counted right after setup without waiting, so the adapter holds them
        // as soon as the screen is built.
        assertEquals(9, trades.getAdapter().getItemCount());
        // Clicking a row's item view selects that trade; idle lets the click's updates settle
        // before submit.
        trades.getChildAt(3).performClick();
        idle();
        tap(activity, R.id.interest_submit);
        assertEquals(UserMainActivity.class.getName(), next(activity));
    }

    @Test
    public void setPassword_shortOrNotAgreedRefused_thenTheMainScreenOpens() {
        Activity activity = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        // Five characters fail the format check; the six typed next pass it.
        type(activity, R.id.setpassword_password, "12345");
        tap(activity, R.id.setpassword_submit);
        assertEquals("输入密码格式错误", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.setpassword_password, "123456");
        // btn_choose flips the agreement each tap. The first tap clears it, so the submit is
        // refused for the agreement alone, and the second tap sets it again.
        tap(activity, R.id.btn_choose);
        tap(activity, R.id.setpassword_submit);
        assertEquals("请勾选同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.btn_choose);
        tap(activity, R.id.setpassword_submit);
        assertEquals(UserMainActivity.class.getName(), next(activity));
    }

    @Test
    public void brandExtras_showThePassedImages_andCompleteOpensTheStoreSide() {
        // The paths extra supplies the images. The files need not exist for the adapter to count
        // them.
        Intent open = new Intent(AppContext.getInstance(), UserMetaExtraActivity.class)
                .putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList("/sdcard/a.png", "/sdcard/b.png")));
        Activity activity = Robolectric.buildActivity(UserMetaExtraActivity.class, open).setup().get();
        // The two images and the add tile.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.image_list)).getAdapter().getItemCount());
        tap(activity, R.id.button_complete);
        // Completing the extras form starts the store side's main screen.
        assertEquals(ShopMainActivity.class.getName(), next(activity));
    }
}
