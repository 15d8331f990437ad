/*
 * Runs the account screens in Robolectric against BackendServer, which startServer starts once per
 * class before any test needs it. Each test builds a real activity, fills its fields, taps through
 * TestSupport helpers, and checks the latest toast, the next started intent, or data read back
 * over post. The signIn hook stores a token before every test, and seeding calls and readbacks
 * pass that token. Any result that waits on the network is polled with awaitTicking; field rules
 * are asserted at once, because they are refused before any request goes out.
 */
package com.garvetra.app_brand.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.awaitTicking;
import static com.garvetra.app_brand.TestSupport.idle;
import static com.garvetra.app_brand.TestSupport.post;
import static com.garvetra.app_brand.TestSupport.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.invitation.ui.activity.InvitationMeActivity;
import com.garvetra.app_brand.ui.message.MessageActivity;
import com.garvetra.app_brand.ui.message.fragment.AuditMessageFragment;
import com.garvetra.app_brand.ui.message.model.AuditMessageModel;
import com.garvetra.app_brand.ui.service.ServiceDetailActivity;
import com.garvetra.app_brand.ui.set.ModifyNicknameActivity;
import com.garvetra.app_brand.ui.service.ServiceListActivity;
import com.garvetra.app_brand.ui.service.ServiceModel;
import com.garvetra.app_brand.ui.set.password.CheckPhoneActivity;
import com.garvetra.app_brand.ui.set.password.SetPayPasswordActivity;
import com.garvetra.app_brand.ui.user.goodsDiscountCoupon.activity.UserBusinessCircleGiftPackageListActivity;
import com.garvetra.app_brand.ui.user.userinfo.UpdateUserInfoActivity;
import com.androidkun.xtablayout.XTabLayout;
import com.wb.base.enums.IntentType;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Invitations, customer service, the pay and login passwords, the message centre, the nickname and the gift packages near the user against the backend stand-in: each from
 * its screen, with the rules that refuse an empty or wrong field.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Shared by every test. The sign-in in signIn uses it, and the login password test expects
     * CheckPhoneActivity to show this same number.
     */
    private static final String PHONE = "13700000009";
    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /**
     * Set again before every test by signIn. Seeding posts and the readback of the nickname send
     * it; the login check after the password change sends null.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestSupport.signIn(PHONE);
    }

    @Test
    public void sex_choicesOpenOnTheFirstTap() {
        Activity activity = Robolectric.buildActivity(UpdateUserInfoActivity.class).setup().get();
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, so the check proves
        // the first tap alone opened the picker.
        tap(activity, R.id.tv_sex_choose);
        Dialog sexes = ShadowDialog.getLatestDialog();
        assertTrue(sexes.isShowing());
        assertEquals("请选择性别", ((TextView) sexes.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void inviterCode_emptyRefused() {
        // A code that finds its user: AccountJobsTest (an unknown one is refused by the stand-in).
        Activity activity = Robolectric.buildActivity(InvitationMeActivity.class).setup().get();
        // The field is still empty, and the toast is read without waiting, so the refusal comes
        // before any request.
        tap(activity, R.id.btn_sure);
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceCentre_listsQuestionsFromBackend_andOpensTheAnswer() throws Exception {
        // Seeds one question with its answer through the API. Row 0 below is expected to be this
        // entry.
        post("mlsUser/commonProblem/add", new JSONObject().put("title", "怎么修改昵称").put("content", "在设置里改"), token);

        Activity activity = Robolectric.buildActivity(ServiceListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // All three conditions are needed. getChildAt(0) is null until the adapter has items and
        // the list has laid out row views.
        awaitTicking(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("怎么修改昵称", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.performClick();
        // getNextStartedActivity takes the intent off the queue, and Robolectric does not launch
        // it. The detail screen is therefore built by hand from that same intent.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity answer = Robolectric.buildActivity(ServiceDetailActivity.class, detail).setup().get();
        assertEquals("在设置里改", ((TextView) answer.findViewById(R.id.tv_content)).getText().toString());
        // The answer screen gets its data from the serialized ServiceModel under RESULT_DATA, not
        // from a second request.
        assertEquals("怎么修改昵称", ((ServiceModel) detail.getSerializableExtra(ServiceDetailActivity.RESULT_DATA)).getTitle());
    }

    @Test
    public void payPassword_shortOrMismatchedRefused_thenSaved() {
        // SET_PAY_PASSWORD selects the first-time mode, in which the original-password field is
        // hidden (checked next).
        Intent open = new Intent(AppContext.getInstance(), SetPayPasswordActivity.class)
                .putExtra("intent_type", IntentType.SET_PAY_PASSWORD);
        Activity activity = Robolectric.buildActivity(SetPayPasswordActivity.class, open).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.edt_original_password).getVisibility());

        ((EditText) activity.findViewById(R.id.edt_new_password)).setText("123");
        // "123" is three digits, short of six. The confirm field is still empty, so the length
        // rule is checked before the match rule.
        tap(activity, R.id.tv_submit);
        assertEquals("请输入6位数字支付密码", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edt_new_password)).setText("135790");
        ((EditText) activity.findViewById(R.id.edt_confirm_password)).setText("135791");
        // Both entries have six digits and differ only in the last one, so only the match rule can
        // fail.
        tap(activity, R.id.tv_submit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edt_confirm_password)).setText("135790");
        tap(activity, R.id.tv_submit);
        // The screen closes only after the server accepts the password. The success toast is read
        // once it is finishing.
        awaitTicking(activity::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messageCentre_auditTabShowsMessagesAndPages() throws Exception {
        // Eleven messages are one more than the first page of ten awaited below, so loading more
        // must fetch exactly the 11th.
        for (int i = 1; i <= 11; i++) {
            post("online/message/add", new JSONObject().put("title", "审核通过 " + i).put("content", "品牌资料"), token);
        }
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        XTabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Five tabs, with the audit tab at index 4.
        assertEquals(5, tabs.getTabCount());
        tabs.getTabAt(4).select();
        // Lets the pager finish switching before its current item is read.
        idle();
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());

        AuditMessageFragment audit = null;
        // Scans every attached fragment. If more than one were an AuditMessageFragment, the last
        // one would be kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AuditMessageFragment) {
                audit = (AuditMessageFragment) f;
            }
        }
        // An effectively final copy, so the awaitTicking lambdas can capture it.
        AuditMessageFragment page = audit;
        awaitTicking(() -> page.getList().size() == 10);
        // The first row is message 1, so the list starts with the first message seeded.
        assertEquals("审核通过 1", ((AuditMessageModel.ListBean) page.getItem(0)).title);
        // Calls the load-more callback directly, with a null argument, instead of pulling the list
        // to its end.
        page.onLoadMore(null);
        awaitTicking(() -> page.getList().size() == 11);
    }

    @Test
    public void nickname_saveOffWhileEmpty_thenSavedOnTheAccount() throws Exception {
        ModifyNicknameActivity activity = Robolectric.buildActivity(ModifyNicknameActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.et_nickname);
        name.setText("");
        // The save button follows the text. It is disabled for empty text and enabled again once a
        // name is typed.
        assertFalse(activity.findViewById(R.id.bt_save).isEnabled());
        name.setText("小林");
        assertTrue(activity.findViewById(R.id.bt_save).isEnabled());

        tap(activity, R.id.bt_save);
        awaitTicking(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Reads the account back from the server, so the name must have been saved remotely, not
        // only shown.
        assertEquals("小林", post("online/user/info", new JSONObject(), token).getJSONObject("data").getString("nickName"));
    }

    @Test
    public void loginPassword_codeRequired_thenSetWithSmsCode() throws Exception {
        TestSupport.restart();
        CheckPhoneActivity activity = Robolectric.buildActivity(CheckPhoneActivity.class).setup().get();
        // The phone is filled in from the signed-in account, not typed.
        assertEquals(PHONE, ((TextView) activity.findViewById(R.id.txt_phone)).getText().toString());
        ((EditText) activity.findViewById(R.id.edt_password)).setText("abc12345");
        tap(activity, R.id.tv_submit);
        // A password alone is refused, because the SMS code is required first.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        tap(activity, R.id.tv_code);
        // sentCode stays null until the server has sent a code to this phone. The code is then
        // typed as received.
        awaitTicking(() -> BackendServer.sentCode(PHONE) != null);
        ((EditText) activity.findViewById(R.id.edt_code)).setText(BackendServer.sentCode(PHONE));
        tap(activity, R.id.tv_submit);
        awaitTicking(activity::isFinishing);
        // The new password now signs in without a code.
        JSONObject login = post("online/user/login", new JSONObject().put("phone", PHONE).put("password", "abc12345"), null);
        assertEquals(200, login.getInt("code"));
    }

    @Test
    public void giftPackages_nearTheUser_listedFromBackend() throws Exception {
        // Seeds one package with its shop name and numbers. The list below must show it as its
        // first row.
        post("mlsMall/userGift/add", new JSONObject().put("title", "开业礼包").put("businessName", "街角小店")
                .put("distance", 120).put("price", 9.9).put("totalPrice", 19.9).put("sales", 3), token);

        Activity activity = Robolectric.buildActivity(UserBusinessCircleGiftPackageListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        awaitTicking(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        // The title lands in tv_shop and the business name in tv_msg. These checks pin that
        // mapping, whatever the ids suggest.
        assertEquals("开业礼包", ((TextView) row.findViewById(R.id.tv_shop)).getText().toString());
        assertEquals("街角小店", ((TextView) row.findViewById(R.id.tv_msg)).getText().toString());
    }
}
