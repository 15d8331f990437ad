/*
 * Drives the store-opening forms, the store main screen and the store's goods orders under
 * Robolectric, some parts against a local BackendServer. The first test walks the store type
 * choice and the store info form's refusals without the server. The second submits the extra info
 * to the server and opens the main screen, whose function list depends on the business type. The
 * last seeds an order on the server, ships it through the waybill dialog, and filters it away with
 * a search. Every test resets the ButterKnife debounce first so its taps are not swallowed.
 */
package com.garvetra.app_brand.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.model.StoreInfoModel;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.activity.GiftPackageBookingVerificationActivity;
import com.garvetra.app_brand.ui.shop.localLife.ui.activity.LocalLifeOrderActivity;
import com.garvetra.app_brand.ui.shop.main.ShopMainActivity;
import com.garvetra.app_brand.ui.shop.order.ShopOrderManageActivity;
import com.garvetra.app_brand.ui.shop.store.SelectStoreTypeActivity;
import com.garvetra.app_brand.ui.shop.store.StoreInfoActivity;
import com.garvetra.app_brand.ui.shop.store.StoreInfoExtraActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import backend.BackendServer;

/** Store info, the store main screen and the store's goods orders, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreMainAndOrdersTest {

    @BeforeClass
    public static void startServer() {
        // One server for the class; the tests that use it sign in with their own phones.
        BackendServer.start();
    }

    /** ButterKnife's click debounce is static and re-enabled from the main looper: open it for each test. */
    @Before
    public void clicksEnabled() {
        TestSupport.resetButterKnifeDebounce();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Measures with unspecified specs and lays out at 1080 by 1920 so the RecyclerView creates
        // its child rows; without this getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void selectStoreType_brandStoresNeedACode_selfRunGoesToStoreInfo() {
        Activity screen = Robolectric.buildActivity(SelectStoreTypeActivity.class).setup().get();
        ((RadioGroup) screen.findViewById(R.id.radio_group)).check(R.id.radio_direct);
        tap(screen.findViewById(R.id.button_next));
        // The brand choice needs a brand code, and none was typed, so the screen stays and shows a
        // toast.
        assertEquals("品牌商码不能为空", ShadowToast.getTextOfLatestToast());

        ((RadioGroup) screen.findViewById(R.id.radio_group)).check(R.id.radio_self);
        // The self-run choice hides the code input, and next then moves on without a code.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_input).getVisibility());
        tap(screen.findViewById(R.id.button_next));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(StoreInfoActivity.class.getName(), next.getComponent().getClassName());
        // The self-run choice arrives at StoreInfoActivity as a StoreInfoModel under "data" with
        // business type 3.
        assertEquals(3, ((StoreInfoModel) next.getSerializableExtra("data")).getBusinessType());

        Activity info = Robolectric.buildActivity(StoreInfoActivity.class, next).setup().get();
        tap(info.findViewById(R.id.button_next));
        // With every field empty, the store name is the first one refused.
        assertEquals("店铺名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.edt_user_name)).setText("小店");
        ((EditText) info.findViewById(R.id.edt_legal_person)).setText("张三");
        ((EditText) info.findViewById(R.id.edt_identity_card)).setText("123456");
        tap(info.findViewById(R.id.button_next));
        // With name and legal person filled, "123456" fails the ID number format check.
        assertEquals("法人代表身份证号格式错误", ShadowToast.getTextOfLatestToast());

        // 选择店铺类型 from the store info hands the type back to that form, opening no other.
        tap(info.findViewById(R.id.right_title));
        // The type screen opened from the info form is started for a result.
        Activity type = TestSupport.nextForResult(info);
        tap(type.findViewById(R.id.button_next));
        // On this path next neither starts a screen nor leaves an empty result; it finishes with
        // RESULT_OK.
        assertNull(shadowOf(type).getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadowOf(type).getResultCode());
    }

    @Test
    public void completedStoreInfoIsSavedAndOpensTheStoreMain() throws Exception {
        StoreBackend.signIn("13900000201");
        StoreInfoModel store = new StoreInfoModel();
        store.setBusinessType(3);
        // The model carries only the business type, with no images, so completing is refused.
        Activity noPictures = Robolectric.buildActivity(StoreInfoExtraActivity.class, new Intent().putExtra("data", store)).setup().get();
        tap(noPictures.findViewById(R.id.button_complete));
        assertEquals("最少要上传一张品牌商图片", ShadowToast.getTextOfLatestToast());

        // Shop image, license and both ID card sides are set, which lets the complete step go to
        // the server.
        store.setImagePathList(new ArrayList<>(Collections.singletonList("shop.png")));
        store.setLicenseImagePath("license.png");
        store.setFrontCardImagePath("front.png");
        store.setBackCardImagePath("back.png");
        Activity extra = Robolectric.buildActivity(StoreInfoExtraActivity.class, new Intent().putExtra("data", store)).setup().get();
        tap(extra.findViewById(R.id.button_complete));
        // peek leaves the started intent in place, so getNextStartedActivity below still returns
        // it.
        StoreBackend.waitFor(() -> shadowOf(extra).peekNextStartedActivity() != null);
        assertEquals("完善成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(extra).getNextStartedActivity();
        assertEquals(ShopMainActivity.class.getName(), next.getComponent().getClassName());

        // A self-run store (business type 3) gets the short list of eight functions.
        Activity main = Robolectric.buildActivity(ShopMainActivity.class, next).setup().get();
        // Business type 3 comes through the intent that StoreInfoExtraActivity built.
        RecyclerView functions = laidOut(main.findViewById(R.id.function_list));
        assertEquals(8, functions.getAdapter().getItemCount());
        // Its 本地生活券单 and 商圈大礼包核销 open the life orders and the gift packages' write-offs.
        functions.getChildAt(1).performClick();
        assertEquals(LocalLifeOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        functions.getChildAt(4).performClick();
        assertEquals(GiftPackageBookingVerificationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void brandStoreMainOpensItsGoodsOrders() {
        StoreInfoModel store = new StoreInfoModel();
        store.setBusinessType(1);
        // Here the model goes in under "store" and not "data"; business type 1 gives the full list
        // of seventeen functions.
        Activity main = Robolectric.buildActivity(ShopMainActivity.class, new Intent().putExtra("store", store)).setup().get();
        RecyclerView list = laidOut(main.findViewById(R.id.function_list));
        assertEquals(17, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.txt_function_name);
        assertEquals("商品订单", first.getText().toString());
        list.getChildAt(0).performClick();
        assertEquals(ShopOrderManageActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeOrders_listed_shippingNeedsAWaybill_searchFilters() throws Exception {
        StoreBackend.signIn("13900000202");
        // One order is seeded with status FH0008.02 and pay price 58, which the row must show as
        // 待发货 and ¥58.
        StoreBackend.post("mlsMall/storeGoodsOrder/add", new JSONObject().put("orderNo", "SO-1").put("statusCode", "FH0008.02")
                .put("goodsNum", "2").put("payPrice", "58")
                .put("orderGoodsBasicInfo", new JSONObject().put("goodsName", "茶杯").put("num", "2").put("price", "29")));

        ShopOrderManageActivity screen = Robolectric.buildActivity(ShopOrderManageActivity.class).setup().get();
        // The order list lives in the first fragment of the screen's fragment manager.
        RecyclerView list = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.swipe_target);
        StoreBackend.waitFor(() -> list.getChildCount() > 0);
        View row = laidOut(list).getChildAt(0);
        assertEquals("SO-1", ((TextView) row.findViewById(R.id.tv_shopName)).getText().toString());
        assertEquals("待发货", ((TextView) row.findViewById(R.id.txt_order_status)).getText().toString());
        assertEquals("¥58", ((TextView) row.findViewById(R.id.txt_all_price)).getText().toString());

        // The row's status button opens the waybill dialog; submitting it empty is refused.
        row.findViewById(R.id.txt_status).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入物流单号", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_first)).setText("SF1001");
        dialog.findViewById(R.id.bt_submit).performClick();
        // Shipping is confirmed only after the server answers.
        StoreBackend.waitFor(() -> "确认发货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("确认发货成功", ShadowToast.getTextOfLatestToast());

        EditText search = screen.findViewById(R.id.et_search);
        search.setText("SO-9");
        // Searching for SO-9, which matches no seeded order, reloads the list.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Either an empty adapter or no rows ends the wait; settle then lets any late answer land
        // before the adapter's data is checked directly.
        StoreBackend.waitFor(() -> list.getAdapter().getItemCount() == 0 || list.getChildCount() == 0);
        StoreBackend.settle();
        assertTrue(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }
}
