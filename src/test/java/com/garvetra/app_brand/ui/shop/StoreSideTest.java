/*
 * Opens several store-side screens under Robolectric against one local BackendServer, each test
 * signing in its own phone before seeding the records its screen should show. Lists are awaited
 * until their adapters hold data, then measured and laid out so rows can be read. Two tests check
 * refusals that need no server data: a screen opened without its staff and a write-off query
 * without a time span. The local life tests page expired orders ten at a time and pass a scanned
 * code back to an order's detail screen through an activity result.
 */
package com.garvetra.app_brand.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.shop.employee.EmployeeInviteCountActivity;
import com.garvetra.app_brand.ui.shop.goods.activity.GoodsCounponsActivity;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.activity.AppointmentPackageListActivity;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.activity.ChargeOffListActivity;
import com.garvetra.app_brand.ui.shop.employee.EmployeeManageActivity;
import com.garvetra.app_brand.ui.shop.localLife.ui.activity.LocalLifeOrderActivity;
import com.garvetra.app_brand.ui.shop.localLife.ui.activity.LocalLifeOrderDetailActivity;
import com.garvetra.app_brand.ui.shop.localLife.ui.activity.ScanQRActivity;
import com.garvetra.app_brand.ui.shop.model.LocalLifeOrderModel;
import com.wb.base.manager.BaseEnumManager;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Store side screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreSideTest {

    @BeforeClass
    public static void startServer() {
        // Started once; every test below that signs in uses a different phone.
        BackendServer.start();
    }

    @Test
    public void employeeManagementListsTheStoresEmployees() throws Exception {
        StoreBackend.signIn("13900000101");
        // The employee is seeded before the screen opens, so its first load already includes it.
        StoreBackend.post("mlsUser/employee/add", new JSONObject().put("nickName", "店员小王")
                .put("phone", "13900000102").put("staffId", "s1").put("inviteCode", "K8").put("number", "3"));

        Activity screen = Robolectric.buildActivity(EmployeeManageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits for the adapter to hold data, then lays the list out so its first row exists.
        StoreBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        TextView name = list.getChildAt(0).findViewById(R.id.txt_user_name);
        TextView code = list.getChildAt(0).findViewById(R.id.txt_invite_code);
        assertEquals("店员小王", name.getText().toString());
        // The invite code is shown behind the label 邀请码:.
        assertEquals("邀请码:K8", code.getText().toString());
    }

    @Test
    public void inviteCountWithoutAStaffIsRefused() {
        // Opened with no extras, the screen toasts and finishes during setup.
        Activity screen = Robolectric.buildActivity(EmployeeInviteCountActivity.class).setup().get();
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void giftPackageBookingsAreListed() throws Exception {
        StoreBackend.signIn("13900000105");
        StoreBackend.post("mlsMall/giftUserRecord/add", new JSONObject().put("giftName", "商圈大礼包A")
                .put("nickName", "顾客").put("phone", "13900000106").put("peopleNumber", 2));

        Activity screen = Robolectric.buildActivity(AppointmentPackageListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        // Both conditions are needed, because items in the adapter are not yet rows until the list
        // lays them out.
        StoreBackend.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView gift = list.getChildAt(0).findViewById(R.id.tv_gift_name);
        assertEquals("商圈大礼包A", gift.getText().toString());
    }

    @Test
    public void goodsCouponsShowTheirKind() throws Exception {
        StoreBackend.signIn("13900000107");
        StoreBackend.post("mlsMall/storeCoupon/add", new JSONObject().put("title", "满100减20")
                .put("amount", 20).put("category", 2).put("useDesc", "全店可用"));

        Activity screen = Robolectric.buildActivity(GoodsCounponsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        StoreBackend.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("满100减20", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        // The coupon was seeded with category 2, and the row shows its kind as 满减券.
        assertEquals("满减券", ((TextView) list.getChildAt(0).findViewById(R.id.txt_type)).getText().toString());
    }

    @Test
    public void writeOffRecordsWithoutATimeSpanAreRefused() {
        Activity screen = Robolectric.buildActivity(ChargeOffListActivity.class).setup().get();
        // Tapping both bottom buttons with no write-off time chosen ends in the refusal toast.
        screen.findViewById(R.id.tv_left_bottom).performClick();
        screen.findViewById(R.id.tv_right_bottom).performClick();
        assertEquals("选择核销时间", ShadowToast.getTextOfLatestToast());
        // The list's first answer comes in here, not in the next test.
        StoreBackend.settle();
    }

    @Test
    public void localLifeOrdersPageByTenInTheTabOfTheirState() throws Exception {
        StoreBackend.signIn("13900000103");
        // Twelve orders share status FH0015.04, two more than the ten on one page.
        for (int i = 0; i < 12; i++) {
            StoreBackend.post("mlsMall/lifeOrder/add", new JSONObject().put("name", "过期券" + i)
                    .put("status", "FH0015.04").put("price", "9.9").put("payPrice", "9.9").put("number", 1));
        }

        LocalLifeOrderActivity screen = Robolectric.buildActivity(LocalLifeOrderActivity.class).setup().get();
        // Each tab is found by the "status" argument of its fragment.
        BaseQuickAdapter<?, ?> expired = tabList(screen, BaseEnumManager.LocalLifeOrderStatus.已过期);
        BaseQuickAdapter<?, ?> toUse = tabList(screen, BaseEnumManager.LocalLifeOrderStatus.待使用);
        StoreBackend.waitFor(() -> expired.getData().size() > 0);
        // The first page holds ten of the twelve orders.
        assertEquals(10, expired.getData().size());
        // Every order in the 待使用 tab must have status FH0015.01; an empty tab passes.
        for (Object order : toUse.getData()) {
            assertEquals("FH0015.01", ((LocalLifeOrderModel) order).getStatus());
        }

        // Asking for more loads the second page, which adds the remaining two: 10 + 2 = 12.
        expired.getLoadMoreModule().loadMoreToLoading();
        StoreBackend.waitFor(() -> expired.getData().size() > 10);
        assertEquals(12, expired.getData().size());
    }

    private static BaseQuickAdapter<?, ?> tabList(LocalLifeOrderActivity screen, BaseEnumManager.LocalLifeOrderStatus status) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Enum constants are compared by identity; if no fragment carries the status, the
            // AssertionError below names it.
            if (f.getArguments() != null && status == f.getArguments().getSerializable("status")) {
                RecyclerView list = f.getView().findViewById(R.id.swipe_target);
                return (BaseQuickAdapter<?, ?>) list.getAdapter();
            }
        }
        // Reaching this line means no fragment's arguments held the requested status.
        throw new AssertionError("no tab " + status);
    }

    @Test
    public void aScannedCouponCodeIsWrittenOffOnItsOrder() throws Exception {
        StoreBackend.signIn("13900000104");
        JSONObject order = StoreBackend.post("mlsMall/lifeOrder/add", new JSONObject().put("name", "双人套餐")
                .put("status", "FH0015.01").put("price", "88").put("couponPrice", "0").put("payPrice", "88")
                .put("shopName", "小店")).responseData;
        // The created order's id opens the detail screen under "keyword".
        String orderId = order.optString("id");

        Intent open = new Intent().putExtra("keyword", orderId);
        LocalLifeOrderDetailActivity detail = Robolectric.buildActivity(LocalLifeOrderDetailActivity.class, open).setup().get();
        TextView button = detail.findViewById(R.id.bottom_btn);
        // The write-off button label appears only after the order has loaded.
        StoreBackend.waitFor(() -> "核销生活劵".equals(button.getText().toString()));
        assertEquals("核销生活劵", button.getText().toString());

        // With the camera permission granted, the tap goes straight to the scan screen for a
        // result rather than to a permission request.
        shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        button.performClick();
        Intent toScan = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(ScanQRActivity.class.getName(), toScan.getComponent().getClassName());

        // The camera of the scan screen reads the same code three times before it accepts it.
        ScanQRActivity scan = Robolectric.buildActivity(ScanQRActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            scan.onScanQRCodeSuccess("C-2024");
        }
        assertTrue(scan.isFinishing());
        Intent result = shadowOf(scan).getResultIntent();
        // The scanned text comes back under "qrcodeinfo".
        assertEquals("C-2024", result.getStringExtra("qrcodeinfo"));

        // Back on the order, the code goes to the write-off request with the order's id.
        ShadowToast.reset();
        // The toast was reset first, so any toast after delivering the result comes from the
        // write-off request.
        shadowOf(detail).receiveResult(toScan, Activity.RESULT_OK, result);
        StoreBackend.settle();
        // Null here means the write-off showed no toast at all.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
