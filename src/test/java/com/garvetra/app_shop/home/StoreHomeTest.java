/*
 * Tests the store account's main screen under Robolectric. It covers the home's function and
 * verification lists, the mine tab's header, hours, balance and read-only entrance data, a scanned
 * package code, and a user's appraisal reaching the store's 评价管理 with its reply.
 * signInAsApprovedStore signs in, stores the token that post seeds with, builds MainActivity and
 * idles. labels lays a list out and reads its labels, and item then finds a cell by label among
 * the children that layout bound. appraisedThenEvaluations runs the user's side first and only
 * then signs the store in, so the evaluation tests rest on that order of sign-ins.
 */
package com.garvetra.app_shop.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.awaitTicking;
import static com.garvetra.app_brand.TestSupport.idle;
import static com.garvetra.app_brand.TestSupport.post;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldador.basic.widget.dialog.CommonDialog;
import com.garvetra.MainActivity;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_shop.entrance.EntranceCertificationActivity;
import com.garvetra.app_shop.entrance.ShopEntranceBasicInfoActivity;
import com.garvetra.app_brand.ui.shop.localLife.ui.activity.ScanQRActivity;
import com.garvetra.app_shop.hexiao.CouponCodePackageDetailActivity;
import com.garvetra.app_shop.order.StoreOrderActivity;
import com.next.easynavigation.view.EasyNavigationBar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The merchant main screen for a store account: a store the platform has approved signs in and
 * gets the store home (HomeShopFragmentV13) and the store's mine tab (HomeMineFragmentV13).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreHomeTest {
    /**
     * Token of the store signed in last, passed to post calls that seed its data.
     */
    private static String token;

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /**
     * Makes an account whose store the platform approved (check status 2, user type "02"), then
     * signs it in on the sign-in screen and opens the screen that routes to.
     */
    private static MainActivity signInAsApprovedStore(String phone, String storeId, String storeType) throws Exception {
        // The store type comes from the caller: types 1 and 3 get different function lists in the
        // tests below.
        Intent next = TestSupport.signInAs(0, phone, new JSONObject().put("userType", "02").put("status", 2).put("storeId", storeId)
                .put("storeType", storeType).put("storeName", "小店" + storeId));
        token = AppContext.getInstance().getAppPref().getUserTokenV1();
        // The sign-in must route an approved store to MainActivity before the screen is built from
        // that intent.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the tasks the new screen posted, so its first requests are handled before the
        // caller reads views.
        idle();
        return main;
    }

    /**
     * Returns the labels of the children the 1080×1920 layout bound, in list order; cells beyond
     * that area do not appear.
     */
    private static List<String> labels(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_function_name)).getText().toString());
        }
        return out;
    }

    /**
     * Does not lay the list out: it only sees children a previous labels call bound, which is why
     * callers call labels first.
     */
    private static View item(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (label.equals(((TextView) v.findViewById(R.id.txt_function_name)).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no item " + label);
    }

    @Test
    public void approvedStoreGetsTheStoreHome_andItsOrdersOpenFromIt() throws Exception {
        MainActivity main = signInAsApprovedStore("13600000301", "301", "1");
        TextView title = main.findViewById(com.wb.base.R.id.text_brand_name);
        assertEquals("小店301", title.getText().toString());

        List<String> functions = labels(main.findViewById(com.wb.base.R.id.function_list));
        assertTrue(functions.toString(), functions.contains("商品库") && functions.contains("商品引入"));

        RecyclerView verify = main.findViewById(R.id.cancel_recycler);
        // The verification list must hold exactly these four cells, in this order.
        assertEquals("[输码验证, 扫码验证, 验证历史, 订单管理]", labels(verify).toString());
        item(verify, "订单管理").performClick();
        Activity orders = TestSupport.next();
        assertEquals(StoreOrderActivity.class.getName(), orders.getClass().getName());
        // 搜索订单's 删除 shows only while the box holds text.
        tapClearingDebounce(orders.findViewById(R.id.navigation_bar_right_icon));
        Activity search = TestSupport.next();
        // The delete icon is INVISIBLE, not GONE, while the box is empty, and VISIBLE once it
        // holds text.
        assertEquals(View.INVISIBLE, search.findViewById(R.id.iv_delete).getVisibility());
        ((EditText) search.findViewById(R.id.et_search)).setText("SO");
        assertEquals(View.VISIBLE, search.findViewById(R.id.iv_delete).getVisibility());
    }

    @Test
    public void independentStoreHasNoGoodsImport() throws Exception {
        // Store type 3 gets 评价管理 but no 商品引入, unlike the type 1 store above.
        MainActivity main = signInAsApprovedStore("13600000302", "302", "3");
        List<String> functions = labels(main.findViewById(com.wb.base.R.id.function_list));
        assertTrue(functions.toString(), functions.contains("评价管理"));
        assertFalse(functions.toString(), functions.contains("商品引入"));
    }

    @Test
    public void mineTabShowsTheStoreHeaderAndItsBusinessHours() throws Exception {
        MainActivity main = signInAsApprovedStore("13600000303", "303", "1");
        // Two ranges are seeded; the tab should join them as start~end pairs separated by a comma.
        post("online/stores/saveStoreBusinessHours", new JSONObject().put("storeId", "303").put("businessHours", new JSONArray()
                .put(new JSONObject().put("startBusinessHours", "09:00").put("endBusinessHours", "12:00"))
                .put(new JSONObject().put("startBusinessHours", "14:00").put("endBusinessHours", "18:00"))), token);

        ((com.next.easynavigation.view.EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(1);
        idle();
        TextView hours = main.findViewById(R.id.tv_worktime_info);
        TextView nickname = main.findViewById(R.id.tv_nickname_store);
        // The hours and the user's info come in by two requests, in either order.
        awaitTicking(() -> hours.getText().length() > 0 && nickname.getText().length() > 0);
        assertEquals("09:00~12:00,14:00~18:00", hours.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_store_user_head).getVisibility());
        // A store account shows its own user header and hides layout_code.
        assertEquals(View.GONE, main.findViewById(R.id.layout_code).getVisibility());
        // The nickname is 用户 followed by the phone's last four digits, 0303 here.
        assertEquals("用户0303", nickname.getText().toString());
    }

    @Test
    public void mineTabShowsTheStoresBalance_whenItsAmountsHaveCents() throws Exception {
        MainActivity main = signInAsApprovedStore("13600000310", "310", "1");
        // Only hasSeMoney shows as the balance: 120.5 must read ¥120.5, with no trailing zero.
        post("asset/threeAccount/add", new JSONObject().put("storeId", "310").put("hasSeMoney", 120.5)
                .put("staySeMoney", 40.25).put("mentionMoney", 80.25).put("frozenAmount", 0), token);
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(1);
        idle();
        TextView balance = main.findViewById(R.id.tv_user_money_store);
        awaitTicking(() -> balance.getText().length() > 0);
        assertEquals("¥120.5", balance.getText().toString());
    }

    @Test
    public void approvedStoreViewsItsEntranceDataReadOnly() throws Exception {
        MainActivity main = signInAsApprovedStore("13600000304", "304", "3");
        // Store type 3 must show as 独立门店 on the basic-info screen.
        post("online/stores/saveStoreInformation", new JSONObject().put("storeId", "304").put("storeType", 3)
                .put("storeName", "湖边小店").put("contactName", "李四").put("contactPhone", "13600000304"), token);
        ((com.next.easynavigation.view.EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(1);
        idle();
        tapClearingDebounce(main.findViewById(R.id.layout_data));
        // The mine tab's data row starts the basic-info screen, which is then built from the
        // recorded intent.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopEntranceBasicInfoActivity.class.getName(), open.getComponent().getClassName());

        Activity basic = Robolectric.buildActivity(ShopEntranceBasicInfoActivity.class, open).setup().get();
        EditText name = basic.findViewById(R.id.edt_basic_name);
        awaitTicking(() -> "湖边小店".equals(name.getText().toString()));
        assertEquals("独立门店", ((TextView) basic.findViewById(R.id.tv_basic_type)).getText().toString());
        // A null key listener means the name field takes no typing: the entrance data is read
        // only.
        assertEquals(null, name.getKeyListener());
        TextView next = basic.findViewById(com.wb.base.R.id.button_next);
        assertEquals("下一页", next.getText().toString());
        // 下一页 still goes on to the certification screen in read-only mode.
        tapClearingDebounce(next);
        assertEquals(EntranceCertificationActivity.class.getName(),
                shadowOf(basic).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scannedPackageCouponOpensThePackageToRedeem() throws Exception {
        MainActivity main = signInAsApprovedStore("13600000305", "305", "1");
        // couponType 2 marks P-305 as a package coupon, which should open the package detail once
        // scanned.
        post("order/orderVerification/add", new JSONObject().put("couponNo", "P-305").put("storeId", "305")
                .put("couponType", 2).put("goodsName", "双人套餐"), token);
        // Camera permission is granted so 扫码验证 goes straight to the scanner.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        RecyclerView verify = main.findViewById(R.id.cancel_recycler);
        // Lays the verification list out so item can find 扫码验证.
        labels(verify);
        tapClearingDebounce(item(verify, "扫码验证"));
        // The scanner is started for a result; the record carries the intent the result has to be
        // matched to.
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanQRActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Drains the same start from the plain started-activity queue, so the peek below only sees
        // the activity the result opens.
        shadowOf(main).getNextStartedActivity();

        // Feeds the scanner's answer back, with the scanned code in the qrcodeinfo extra.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("qrcodeinfo", "P-305"));
        awaitTicking(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(CouponCodePackageDetailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A user's received order from the store, appraised on 评价晒单 with the stars given (a touch on the rating bar),
     * 奶茶很好喝 and a picture; then the store signs in and opens 评价管理, answered.
     */
    private static Activity appraisedThenEvaluations(String userPhone, String storePhone, String storeId, int stars) throws Exception {
        // The user signs in first; the order and the appraisal are made as that user.
        TestSupport.signIn(20, userPhone);
        // The user's order from the store, received (its payment is the billing service's part, unpaid here).
        String orderNo = "DD" + System.nanoTime();
        // The order is posted received, with a payPrice of 18 that later shows on the store's
        // detail as ¥18 / 人.
        TestSupport.send("mlsMall/userGoodsOrder/add", new JSONObject().put("orderNo", orderNo).put("statusCode", "FH0008.04")
                .put("payPrice", 18).put("storeName", "小店" + storeId).put("storeId", storeId)
                .put("orderGoodsBasicInfo", new JSONObject().put("goodsId", "601").put("goodsName", "茉莉鲜奶茶").put("num", "1")));
        // Restarts the app as the signed-in user; tab 4 and txt_dpj then lead to the list where
        // the row with orderNo opens its detail.
        Activity user = TestSupport.restart();
        ((EasyNavigationBar) user.findViewById(R.id.navigationBar)).selectTab(4);
        TestSupport.idleFor(300);
        tapClearingDebounce(user.findViewById(R.id.txt_dpj));
        Activity detail = TestSupport.openRow(TestSupport.next(), R.id.tv_shopName, orderNo);
        tapClearingDebounce(TestSupport.awaitView(detail.getWindow().getDecorView(), R.id.order_right, "评价晒单"));
        FragmentActivity form = (FragmentActivity) TestSupport.next();
        RatingBar bar = form.findViewById(R.id.rating_bar);
        // x is the right end of the stars-th star inside the padding. With width 500, no padding
        // and 5 stars, 3 stars gives 500 × 3 / 5 = 300. width × stars is an int product before the
        // float division.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * stars / (float) bar.getNumStars();
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time, halfway down the bar, set the rating as a
        // tap would.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        // One picture is added, so the store's row should later show 1 in img_num.
        TestSupport.pickPicture(form, R.id.iv_add_image);
        ((EditText) form.findViewById(R.id.et_msg)).setText("奶茶很好喝");
        tapClearingDebounce(form.findViewById(R.id.tv_bootom));
        // Sending the appraisal finishes the form; the store is signed in only after that.
        TestSupport.awaitWithClock(100, "the appraisal sent", form::isFinishing);
        // The same storeId ties the store's 评价管理 to the order the user appraised.
        return evaluations(signInAsApprovedStore(storePhone, storeId, "1"));
    }

    /** 评价管理 opened from the store home, answered. */
    private static Activity evaluations(MainActivity store) {
        // labels lays the list out so that item can find 评价管理 among its children.
        labels(store.findViewById(com.wb.base.R.id.function_list));
        tapClearingDebounce(item(store.findViewById(com.wb.base.R.id.function_list), "评价管理"));
        return TestSupport.next();
    }

    /** The row (or the detail) under root that shows the appraisal 奶茶很好喝. */
    private static View appraisal(View root) {
        // Climbs from the content text to the first ancestor that holds a name view: the whole row
        // in the list, or the block shown on the detail screen.
        View row = (View) TestSupport.awaitView(root, R.id.tv_pvaluation_content, "奶茶很好喝").getParent();
        while (row.findViewById(R.id.tv_pvaluation_name) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The stars a row or detail shows: * for each shown, - for each hidden. */
    private static String stars(View row) {
        // Five marks, one per star view, in order: 3 stars read ***--.
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.evaluation_start1, R.id.evaluation_start2, R.id.evaluation_start3, R.id.evaluation_start4, R.id.evaluation_start5}) {
            shown.append(row.findViewById(id).getVisibility() == View.VISIBLE ? "*" : "-");
        }
        return shown.toString();
    }

    @Test
    public void aUsersAppraisalOfItsOrderShowsInTheStoresEvaluations_withItsStarsAndSpend() throws Exception {
        Activity evaluations = appraisedThenEvaluations("13600000306", "13600000307", "306", 3);
        View row = appraisal(evaluations.getWindow().getDecorView());
        assertEquals("用户0306", ((TextView) row.findViewById(R.id.tv_pvaluation_name)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.img_num)).getText().toString());
        // Three stars were touched in, so three star views show and two are hidden.
        assertEquals("***--", stars(row));
        // No reply from the store yet: its reply block is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.ll_stor_reply).getVisibility());

        // Tapping the row opens its detail, which must show the same stars and the spend of 18 as
        // ¥18 / 人.
        tapClearingDebounce(row);
        Activity detail = TestSupport.next();
        View shown = appraisal(detail.getWindow().getDecorView());
        assertEquals("***--", stars(shown));
        assertEquals("¥18 / 人", ((TextView) detail.findViewById(R.id.tv_pvaluation_people)).getText().toString());
    }

    @Test
    public void aStoresReplyToAnAppraisalIsKeptUntilItsDeleteRemovesIt() throws Exception {
        Activity evaluations = appraisedThenEvaluations("13600000308", "13600000309", "308", 5);
        tapClearingDebounce(appraisal(evaluations.getWindow().getDecorView()));
        Activity detail = TestSupport.next();
        appraisal(detail.getWindow().getDecorView());
        ((EditText) detail.findViewById(R.id.edt_evaluation_reply)).setText("谢谢光临");
        // The reply is sent from the detail screen; the toast 回复成功 marks it done.
        tapClearingDebounce(detail.findViewById(R.id.tv_evaluation_sure));
        awaitTicking(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));

        // Signs the store in anew and reopens 评价管理, so the reply shown comes from a fresh load.
        MainActivity store = signInAsApprovedStore("13600000309", "308", "1");
        FragmentActivity reopened = (FragmentActivity) evaluations(store);
        View row = appraisal(reopened.getWindow().getDecorView());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_stor_reply).getVisibility());
        assertEquals("谢谢光临", ((TextView) row.findViewById(R.id.tv_reply_content)).getText().toString());
        tapClearingDebounce(row.findViewById(R.id.tv_pvaluation_delete));
        // A one-element array lets the polling lambda keep the dialog; it holds the last
        // CommonDialog found whose view exists.
        CommonDialog[] ask = new CommonDialog[1];
        awaitTicking(() -> {
            for (Fragment f : reopened.getSupportFragmentManager().getFragments()) {
                ask[0] = f instanceof CommonDialog && f.getView() != null ? (CommonDialog) f : ask[0];
            }
            return ask[0] != null;
        });
        // The dialog's right button confirms the delete.
        tapClearingDebounce(ask[0].requireView().findViewById(R.id.mTvRight));
        awaitTicking(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        // A further load of 评价管理 must show the row with its reply block hidden again.
        row = appraisal(evaluations(store).getWindow().getDecorView());
        assertEquals(View.GONE, row.findViewById(R.id.ll_stor_reply).getVisibility());
    }
}
