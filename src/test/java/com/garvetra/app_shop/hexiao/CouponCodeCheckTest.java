/*
 * Exercises a signed-in store's home: the coupon and ticket counts per type after seeding, the
 * 输码验证 code screen with an unknown and a known code, and a seeded code written off twice.
 * signInAsStore signs in, keeps the session token in a static field, and builds MainActivity; post
 * uses that token to seed the backend for the store. cell, function and dialog look views up by
 * label or by type, and the lookups through a list lay it out first so its rows exist. Each test
 * signs in before seeding, so the token belongs to that test's store.
 */
package com.garvetra.app_shop.hexiao;

import static com.garvetra.app_brand.TestSupport.awaitTicking;
import static com.garvetra.app_brand.TestSupport.post;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beldador.basic.widget.dialog.CommonDialog;
import com.garvetra.MainActivity;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.TestSupport;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The store home's coupon counts by type, a typed coupon code the backend doesn't know, and a seeded code written off once. */
@RunWith(RobolectricTestRunner.class)
public class CouponCodeCheckTest {
    /**
     * Set by each signInAsStore call and passed to post, so seeding goes out under the store that
     * signed in last.
     */
    private static String token;

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /** An account whose store the platform approved, signed in on the sign-in screen: the store home. */
    private static ActivityController<MainActivity> signInAsStore(String phone, String storeId) throws Exception {
        // The profile given to the backend: user type 02, status 2, the store's id and type, and
        // the name 小店 followed by the id.
        Intent next = TestSupport.signInAs(0, phone, new JSONObject().put("userType", "02").put("status", 2).put("storeId", storeId)
                .put("storeType", "1").put("storeName", "小店" + storeId));
        // Read only after sign-in, once the app has stored the new account's token.
        token = AppContext.getInstance().getAppPref().getUserTokenV1();
        // setup() takes the activity through create, start and resume, so the home requests its
        // data at once.
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /**
     * measure(0, 0) passes unspecified specs; the layout to 1080×1920 is what makes the list bind
     * its children. Fails with an AssertionError naming label when no bound cell reads it.
     */
    private static View cell(RecyclerView list, String label) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (label.equals(((TextView) v.findViewById(R.id.tv_coupon_name)).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no cell " + label);
    }

    private static String count(RecyclerView list, String label) {
        return ((TextView) cell(list, label).findViewById(R.id.tv_coupon_num)).getText().toString();
    }

    @Test
    public void storeHomeCountsTheCouponsAndTicketsByType() throws Exception {
        ActivityController<MainActivity> home = signInAsStore("13600000411", "411");
        // Two exchange, one discount and one give coupon, so the home should read 兑换券 2, 折扣券 1,
        // 满赠券 1 and 满减券 0.
        for (String type : new String[]{"exchange", "exchange", "discount", "give"}) {
            post("goods/coupon/add", new JSONObject().put("type", type).put("storeId", "411"), token);
        }
        post("goods/goodsTicket/add", new JSONObject().put("type", "group").put("storeId", "411"), token);
        // Back on the home page (it counts again on every resume).
        MainActivity again = home.pause().resume().get();

        RecyclerView coupons = again.findViewById(R.id.coupon_recycler);
        // Only the 兑换券 count is waited for; the other three cells are read straight after it.
        awaitTicking(() -> "2".equals(count(coupons, "兑换券")));
        assertEquals("0", count(coupons, "满减券"));
        assertEquals("1", count(coupons, "折扣券"));
        assertEquals("1", count(coupons, "满赠券"));
        RecyclerView tickets = again.findViewById(R.id.good_coupon_recycler);
        // The ticket list is waited for on its own: one group ticket gives 团购券 1 and 代金券 0.
        awaitTicking(() -> "1".equals(count(tickets, "团购券")));
        assertEquals("0", count(tickets, "代金券"));
    }

    @Test
    public void unknownTypedCodeIsRefused_andTheDialogClearsIt() throws Exception {
        MainActivity main = signInAsStore("13600000412", "412").get();
        // Seeds the issued code E-412 for this store; the second half of the test searches for it.
        post("order/orderVerification/add", new JSONObject().put("couponNo", "E-412").put("storeId", "412")
                .put("couponType", 1).put("goodsName", "奶茶兑换券"), token);
        RecyclerView verify = main.findViewById(R.id.cancel_recycler);
        verify.measure(0, 0);
        verify.layout(0, 0, 1080, 1920);
        for (int i = 0; i < verify.getChildCount(); i++) {
            if ("输码验证".equals(((TextView) verify.getChildAt(i).findViewById(R.id.txt_function_name)).getText().toString())) {
                tapClearingDebounce(verify.getChildAt(i));
            }
        }
        // getNextStartedActivity takes the intent off the queue; the code screen is then built
        // from that intent here.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CounponCodeActivity.class.getName(), open.getComponent().getClassName());
        CounponCodeActivity input = Robolectric.buildActivity(CounponCodeActivity.class, open).setup().get();

        EditText code = input.findViewById(R.id.et_code);
        // X-0000 was never seeded, so the search must end in the dialog and start no activity.
        code.setText("X-0000");
        tapClearingDebounce(input.findViewById(R.id.btn_search));
        // Waits for the dialog fragment and for its view, since the hint is read from that view.
        awaitTicking(() -> dialog(input) != null && dialog(input).getView() != null);
        assertEquals("输入券码不正确，请重新输入", ((TextView) dialog(input).requireView().findViewById(R.id.mTvHint)).getText().toString());
        assertEquals(null, shadowOf(input).peekNextStartedActivity());
        // The dialog's right button must clear the typed code.
        tapClearingDebounce(dialog(input).requireView().findViewById(R.id.mTvRight));
        assertEquals("", code.getText().toString());

        // The code the store really issued opens its exchange detail.
        code.setText("E-412");
        tapClearingDebounce(input.findViewById(R.id.btn_search));
        awaitTicking(() -> shadowOf(input).peekNextStartedActivity() != null);
        assertEquals(CouponCodeExchangeDetailActivity.class.getName(),
                shadowOf(input).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeSeesASeededCouponOrder_writesOffItsCode_thenTheCodeIsRefusedAsUsed() throws Exception {
        // Store 501 is the one the backend holds the buyer's order and the code 5011111 for.
        MainActivity main = signInAsStore("13600000413", "501").get();
        RecyclerView verify = main.findViewById(R.id.cancel_recycler);
        // 订单管理: the life-coupon orders a buyer placed with this store.
        tapClearingDebounce(function(verify, "订单管理"));
        Activity orders = TestSupport.next();
        TestSupport.awaitView(orders.getWindow().getDecorView(), R.id.tv_order_title, "双人下午茶套餐券");

        // 输码验证 with the buyer's code, twice: two detail screens of the code waiting to be used.
        tapClearingDebounce(function(verify, "输码验证"));
        CounponCodeActivity input = (CounponCodeActivity) TestSupport.next();
        ((EditText) input.findViewById(R.id.et_code)).setText("5011111");
        tapClearingDebounce(input.findViewById(R.id.btn_search));
        FragmentActivity detail = (FragmentActivity) TestSupport.next();
        // Searching the same code again opens a second detail screen before anything is written
        // off; that screen keeps the unused state it loaded.
        tapClearingDebounce(input.findViewById(R.id.btn_search));
        FragmentActivity again = (FragmentActivity) TestSupport.next();
        assertEquals(CouponCodeExchangeDetailActivity.class, detail.getClass());
        assertEquals("双人下午茶套餐券", text(detail, R.id.tv_coupon_title));
        assertEquals("· 2026-01-01 至 2027-12-31", text(detail, R.id.tv_user_time));
        assertEquals("单次可用1张", text(detail, R.id.tv_limit_info));
        assertEquals("¥39.0", text(detail, R.id.tv_coupon_money));
        assertEquals("核销", text(detail, R.id.btn_use));

        writeOff(detail);
        awaitTicking(() -> "已使用".equals(text(detail, R.id.btn_use)));
        // Used: the code disables 核销, and it looks disabled (grey).
        View used = detail.findViewById(R.id.btn_use);
        assertFalse(used.isEnabled());
        // The background is read through getCurrent, which gives the drawable shown for the
        // button's present state; its colour must be the grey 0xFFCCCCCC.
        assertEquals(0xFFCCCCCC, ((GradientDrawable) used.getBackground().getCurrent()).getColor().getDefaultColor());
        // The second screen still offers 核销; writing off from it must end in the 该券码已使用 toast.
        writeOff(again);
        awaitTicking(() -> "该券码已使用".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The cell of the home's function list that reads label. */
    private static View function(RecyclerView list, String label) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (label.equals(((TextView) list.getChildAt(i).findViewById(R.id.txt_function_name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no " + label);
    }

    /** 核销, and 确定 in the dialog that asks. */
    private static void writeOff(FragmentActivity detail) {
        tapClearingDebounce(detail.findViewById(R.id.btn_use));
        awaitTicking(() -> dialog(detail) != null && dialog(detail).getView() != null);
        tapClearingDebounce(dialog(detail).requireView().findViewById(R.id.mTvRight));
    }

    /**
     * Returns the first CommonDialog among the activity's fragments, or null; callers poll until
     * it exists and its view is created.
     */
    private static CommonDialog dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialog) {
                return (CommonDialog) f;
            }
        }
        return null;
    }
}
