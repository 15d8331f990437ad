/*
 * Runs store-owner jobs against the backend. Before each test, a store account with store id
 * store-14 signs in, its token is kept for direct posts, and the click debounce is reset so the
 * first tap of every test counts. Tests drive the screens with tapAfterDebounce. They check the
 * effects through the latest toast, the screen finishing, or a follow-up post that reads what the
 * server saved.
 */
package com.garvetra.app_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.awaitTicking;
import static com.garvetra.app_brand.TestSupport.post;
import static com.garvetra.app_brand.TestSupport.tapAfterDebounce;

import android.content.Intent;
import android.widget.EditText;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.R;
import com.garvetra.app_shop.bean.WorkTimeModel;
import com.garvetra.app_shop.hexiao.CounponCodeActivity;
import com.garvetra.app_shop.hexiao.CouponCodeExchangeDetailActivity;
import com.garvetra.app_shop.worktime.StoreWorkTimeActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/**
 * Jobs of the store module against the backend stand-in, for a signed-in store owner whose store
 * id is saved: work time, coupon write-off, and the store entrance form.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreModuleTest {
    private static final String PHONE = "13600000014";
    private static final String STORE_ID = "store-14";
    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /**
     * Set anew in signInAsStore before each test, and used to seed data as the store owner.
     */
    private String token;

    @Before
    public void signInAsStore() throws Exception {
        // A store account whose entrance is not submitted yet (status 0), as the back office marks it.
        TestSupport.signInAs(0, PHONE, new JSONObject().put("userType", "02").put("status", 0).put("storeId", STORE_ID));
        token = AppContext.getInstance().getAppPref().getUserTokenV1();
        // Resetting the debounce keeps a tap from the previous test from swallowing this test's
        // first tap.
        TestSupport.resetClickDebounce();
    }

    @Test
    public void workTime_blankRowIsRefused_thenHoursAreSavedForTheStore() throws Exception {
        StoreWorkTimeActivity activity = Robolectric.buildActivity(StoreWorkTimeActivity.class).setup().get();
        // The screen loads one blank period row. Waiting for it ensures the load has finished
        // before the test edits the list.
        awaitTicking(() -> activity.getList().size() == 1);
        assertEquals("", ((WorkTimeModel.BusinessHoursBean) activity.getList().get(0)).getStartBusinessHours());

        // tv_right comes from the base module's R, not this app's, and serves as the save action.
        tapAfterDebounce(activity, com.wb.base.R.id.tv_right);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());

        // getList is assigned to a typed list here; the suppression covers that unchecked
        // conversion.
        @SuppressWarnings("unchecked")
        List<WorkTimeModel.BusinessHoursBean> rows = activity.getList();
        // The row is replaced in the screen's own list, so the save reads the new hours without
        // going through the time picker.
        rows.set(0, new WorkTimeModel.BusinessHoursBean("09:00", "18:00"));
        tapAfterDebounce(activity, com.wb.base.R.id.tv_right);
        awaitTicking(activity::isFinishing);

        JSONObject saved = post("online/stores/searchStoreBusinessHours", new JSONObject().put("storeId", STORE_ID), null);
        // The reply is checked as text for both times; on failure the assertion message is the
        // whole reply.
        assertTrue(saved.toString(), saved.toString().contains("09:00") && saved.toString().contains("18:00"));
    }

    @Test
    public void workTime_atMostThreePeriods() {
        StoreWorkTimeActivity activity = Robolectric.buildActivity(StoreWorkTimeActivity.class).setup().get();
        awaitTicking(() -> activity.getList().size() == 1);
        // Filling the list up to three periods directly sets up the limit check.
        activity.getList().set(0, new WorkTimeModel.BusinessHoursBean("08:00", "10:00"));
        activity.getList().add(new WorkTimeModel.BusinessHoursBean("11:00", "13:00"));
        activity.getList().add(new WorkTimeModel.BusinessHoursBean("14:00", "16:00"));
        // Adding a fourth period is refused with a toast, and the list stays at three.
        tapAfterDebounce(activity, R.id.tv_time_add);
        assertEquals("已添加3个时间段", ShadowToast.getTextOfLatestToast());
        assertEquals(3, activity.getList().size());
    }

    @Test
    public void couponWriteOff_typedCodeOpensTheCouponToRedeem() throws Exception {
        // Seeds a coupon for this store with the owner's token, so that typing its number finds a
        // coupon to redeem.
        post("order/orderVerification/add", new JSONObject().put("couponNo", "C-0014").put("storeId", STORE_ID)
                .put("couponType", 1).put("goodsName", "Tea set"), token);
        CounponCodeActivity activity = Robolectric.buildActivity(CounponCodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_code)).setText("C-0014");
        // Typing a code enables the search button.
        assertTrue(activity.findViewById(R.id.btn_search).isEnabled());
        tapAfterDebounce(activity, R.id.btn_search);
        // peekNextStartedActivity waits without consuming the intent; getNextStartedActivity then
        // takes it.
        awaitTicking(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponCodeExchangeDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
