/*
 * Follows goods orders through their status changes across the buyer and store sides. Orders are
 * seeded in a chosen OrderStatusCode with storeId 501; a store signed in with signInAs ships from
 * ShopOrderManageActivity, and the buyer confirms, appraises or cancels from OrderManageActivity.
 * The tab helper opens a screen at one OrderType and returns that page's list. orderNos and
 * statuses then read the adapter's data rather than the views, once an expected number has
 * arrived. Signing in switches the user, so every screen is opened again after a sign-in. One test
 * places an order through a live room's goods bag and the address picker, then finds it in 全部订单.
 */
package com.garvetra.app_brand.ui.client.mine;

import static com.garvetra.app_brand.TestSupport.resetButterKnifeDebounce;
import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.model.OrderItemModel;
import com.garvetra.app_brand.ui.client.mine.order.AddAppraiseActivity;
import com.garvetra.app_brand.ui.client.mine.order.OrderManageActivity;
import com.garvetra.app_brand.ui.client.shop.api.OrderApi;
import com.garvetra.app_brand.ui.shop.order.ShopOrderManageActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.next.easynavigation.view.EasyNavigationBar;
import com.wb.base.manager.BaseEnumManager.OrderStatusCode;
import com.wb.base.manager.BaseEnumManager.OrderType;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** Orders move on as the store ships and the buyer receives them, and each order tab lists its own status. */
@RunWith(RobolectricTestRunner.class)
public class OrderStateTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class; every test runs against it.
        BackendServer.start();
    }

    @Before
    public void clicksEnabled() throws Exception {
        // Reopens ButterKnife's static click debounce, so the first tap of each test is not
        // swallowed.
        resetButterKnifeDebounce();
    }

    private static String order(OrderStatusCode status) throws Exception {
        // Numbers unlike any earlier order, so tabs can be checked by membership.
        String orderNo = "DD" + System.nanoTime();
        // Every order is for goods 601 from store 501, so the store signed in with 501 lists it no
        // matter which buyer placed it.
        MineTestSupport.send("mlsMall/userGoodsOrder/add", new JSONObject().put("orderNo", orderNo)
                .put("statusCode", status.type).put("goodsNum", "1").put("payPrice", "20").put("storeName", "小明鞋店").put("storeId", "501")
                .put("orderGoodsBasicInfo", new JSONObject().put("goodsId", "601").put("goodsName", "帆布鞋").put("num", "1")));
        return orderNo;
    }

    /** The order screen opened at a tab: the list of that tab. */
    private static RecyclerView tab(Class<? extends FragmentActivity> screen, OrderType type) {
        Intent intent = new Intent(AppContext.getInstance(), screen).putExtra("orderType", type);
        // A new screen per call, so the list loads for whoever is signed in now.
        FragmentActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments without arguments are skipped; == is enough because OrderType values are
            // enum constants.
            if (f.getArguments() != null && type == f.getArguments().getSerializable("orderType")) {
                // swipe_target is the list inside that page.
                return f.getView().findViewById(R.id.swipe_target);
            }
        }
        // Reached only when no page carries the requested type.
        throw new AssertionError("no tab " + type);
    }

    /** The order numbers the list shows, once it holds the one expected. */
    @SuppressWarnings("unchecked")
    private static List<String> orderNos(RecyclerView list, String expected) {
        List<String> out = new ArrayList<>();
        // The snapshot is rebuilt on each poll and the last one is returned; for example it
        // returns [a, b] on the first poll where b, the expected number, is present.
        waitFor(() -> {
            out.clear();
            for (OrderItemModel o : ((BaseQuickAdapter<OrderItemModel, ?>) list.getAdapter()).getData()) {
                out.add(o.getOrderNo());
            }
            return out.contains(expected);
        });
        return out;
    }

    private static View row(RecyclerView list, String orderNo) {
        // Measured and laid out at a fixed 1080 by 1920 so the RecyclerView binds row views that
        // requireText can reach.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return MineTestSupport.rowOf(MineTestSupport.requireText(list, orderNo));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void storeShips_orderWaitsForReceipt_buyerConfirms_orderWaitsForAppraisal() throws Exception {
        MineTestSupport.signIn("13900000051");
        String shipped = order(OrderStatusCode.待发货);
        // A second order to ship that stays unshipped, so the checks below can show that the tabs
        // keep the two apart.
        String waiting = order(OrderStatusCode.待发货);

        // The store of the goods (501) lists its orders, whoever bought them.
        TestSupport.signInAs(0, "13900000052", "02", "501");
        // The store's own order screen, on its 待发货 tab.
        RecyclerView toShip = tab(ShopOrderManageActivity.class, OrderType.待发货);
        orderNos(toShip, shipped);
        // On a store's to-ship row, txt_status opens the ship dialog, which is then the latest
        // dialog.
        row(toShip, shipped).findViewById(R.id.txt_status).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_first)).setText("SF2001");
        dialog.findViewById(R.id.bt_submit).performClick();
        waitFor(() -> "确认发货成功".equals(ShadowToast.getTextOfLatestToast()));

        // Back as the buyer; screens opened from here on read the buyer's orders.
        MineTestSupport.signIn("13900000051");
        // Waiting for the unshipped order first proves the tab has loaded before the shipped one
        // is checked as absent.
        assertFalse(orderNos(tab(OrderManageActivity.class, OrderType.待发货), waiting).contains(shipped));
        RecyclerView toReceive = tab(OrderManageActivity.class, OrderType.待收货);
        // The reverse check: 待收货 holds the shipped order and not the waiting one.
        assertFalse(orderNos(toReceive, shipped).contains(waiting));
        row(toReceive, shipped).findViewById(R.id.txt_status).performClick();
        MineTestSupport.answerDialog("是否确认收货", "是");
        waitFor(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        // After confirming, the order leaves 待收货's adapter without the screen being reopened.
        waitFor(() -> ((BaseQuickAdapter<OrderItemModel, ?>) toReceive.getAdapter()).getData().stream()
                .noneMatch(o -> shipped.equals(o.getOrderNo())));

        // The confirmed order has moved on to 待评价.
        assertTrue(orderNos(tab(OrderManageActivity.class, OrderType.待评价), shipped).contains(shipped));
    }

    @Test
    public void appraisingAnOrderCompletesIt() throws Exception {
        MineTestSupport.signIn("13900000054");
        String orderNo = order(OrderStatusCode.待评价);
        RecyclerView toAppraise = tab(OrderManageActivity.class, OrderType.待评价);
        orderNos(toAppraise, orderNo);
        View row = row(toAppraise, orderNo);
        row.findViewById(R.id.txt_status).performClick();
        // row.getContext() is the order screen that holds the list, so its started Intent is the
        // appraisal form's.
        Intent next = shadowOf((Activity) row.getContext()).getNextStartedActivity();
        AddAppraiseActivity form = Robolectric.buildActivity(AddAppraiseActivity.class, next).setup().get();

        // A picture as the picker hands it back, then the text.
        File picture = File.createTempFile("appraise", ".png");
        // A file that begins with the PNG signature bytes, so the picture has a real path.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        // onActivityResult is protected, so it is called by reflection with the picker's result
        // Intent, as if the picker had just returned.
        Method result = AddAppraiseActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(form, 188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        ((EditText) form.findViewById(R.id.et_msg)).setText("鞋子很舒服");
        form.findViewById(R.id.tv_bootom).performClick();
        // The form finishes after a successful submit; the toast is read only after that.
        waitFor(form::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // An appraised order is listed under 已完成.
        assertTrue(orderNos(tab(OrderManageActivity.class, OrderType.已完成), orderNo).contains(orderNo));
    }

    /** 收货地址 → 新增收货地址: name, phone and street typed in, the city picker's 确定, 保存. */
    private static void addAddress(Activity list, String name, String phone, String street) {
        TestSupport.tapClearingDebounce(list.findViewById(R.id.tv_address));
        Activity form = TestSupport.next();
        ((EditText) form.findViewById(R.id.edt_user_name)).setText(name);
        ((EditText) form.findViewById(R.id.edt_user_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.edt_address_detail)).setText(street);
        // The region field opens the city picker; its 确定 is tapped without choosing, which keeps
        // the picker's own selection.
        TestSupport.tapClearingDebounce(form.findViewById(R.id.edt_address));
        waitFor(() -> TestSupport.findText(form.getWindow().getDecorView(), "确定") != null);
        TestSupport.tapClearingDebounce(TestSupport.findText(form.getWindow().getDecorView(), "确定"));
        TestSupport.tapClearingDebounce(form.findViewById(R.id.submit));
        // Saving finishes the form, which returns to the address list for the next add.
        waitFor(form::isFinishing);
    }

    @Test
    public void aPlacedOrderIsListedUnpaidWithItsGoods() throws Exception {
        MineTestSupport.signIn("13900000055");
        // The anchor's part: the seeded live 青禾茶饮·新品试饮直播 (room-901) has 茉莉鲜奶茶 in its goods bag.
        MineTestSupport.send("mlsMedia/live/commodity/add", new JSONObject().put("liveId", "room-901").put("goodsId", 601)
                .put("goodsName", "茉莉鲜奶茶").put("scribingPrice", "20")
                .put("goodSpeces", new JSONArray().put(new JSONObject().put("id", "601").put("price", "18").put("priceSpike", "18"))));
        // A fresh main screen for this buyer, from which 收货地址 and the live room are reached.
        Activity main = TestSupport.restart();
        EasyNavigationBar tabs = main.findViewById(R.id.navigationBar);
        tabs.selectTab(4);
        Activity addresses = TestSupport.openRow(main, R.id.txt_function_name, "收货地址");
        addAddress(addresses, "张一", "13911110001", "人民路1号");
        // Two addresses: the second becomes the default and the order then switches to the first,
        // so the detail must show the picked one and not the default.
        addAddress(addresses, "李二", "13922220002", "解放路2号");
        // 默认 on the second, in the list opened again.
        addresses = TestSupport.openRow(main, R.id.txt_function_name, "收货地址");
        View second = TestSupport.rowOf(TestSupport.awaitView(addresses.getWindow().getDecorView(), R.id.txt_user_name, "李二"));
        TestSupport.tapClearingDebounce(second.findViewById(R.id.img_default));
        // The default is set on the server; 设置成功 confirms it before the order is placed.
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));

        // The live's goods bag → 去付款 → 确认订单, which reads the default address; the address tapped, the other is
        // picked in 我的地址 → 提交订单.
        tabs.selectTab(0);
        FragmentActivity room = (FragmentActivity) TestSupport.openRow(main, R.id.txt_live_title, "青禾茶饮·新品试饮直播");
        TestSupport.tapClearingDebounce(room.findViewById(R.id.live_goods_count_rl));
        // The goods bag is a DialogFragment tagged "dialog", so its Dialog is taken from the
        // fragment manager.
        Dialog bag = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        TestSupport.tapClearingDebounce(bag.findViewById(R.id.tv_lijixiadan));
        // The bag's button brings up 去付款 in the room, which opens 确认订单.
        TestSupport.tapClearingDebounce(TestSupport.awaitView(room.getWindow().getDecorView(), R.id.submit, "去付款"));
        Activity order = TestSupport.next();
        // 确认订单 first shows the default address, 解放路2号.
        TestSupport.awaitView(order.getWindow().getDecorView(), R.id.tv_address, "解放路2号");
        TestSupport.tapClearingDebounce(order.findViewById(R.id.tv_address));
        Activity pick = TestSupport.nextForResult(order);
        TestSupport.tapClearingDebounce(TestSupport.rowOf(TestSupport.awaitView(pick.getWindow().getDecorView(), R.id.txt_user_name, "张一")));
        // nextForResult and returnTo carry the row tapped in 我的地址 back into 确认订单.
        TestSupport.returnTo(order, pick);
        assertEquals("人民路1号", ((TextView) order.findViewById(R.id.tv_address)).getText().toString());
        TestSupport.tapClearingDebounce(order.findViewById(R.id.txt_buy));
        // Submitting brings up the password entry; the test goes no further, so the order stays
        // unpaid.
        waitFor(() -> order.getWindow().getDecorView().findViewById(R.id.edt_password) != null);

        // 我的 → 全部订单, searched by the goods: the order, unpaid, with its goods.
        tabs.selectTab(4);
        TestSupport.tapClearingDebounce(main.findViewById(R.id.order_more));
        Activity orders = TestSupport.next();
        EditText search = orders.findViewById(R.id.et_search);
        search.setText("茉莉鲜奶茶");
        // Searching by the goods name, since the order number is not known to the test.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View row = TestSupport.rowOf(TestSupport.awaitView(orders.getWindow().getDecorView(), R.id.txt_goods_name, "茉莉鲜奶茶"));
        assertEquals("待付款", ((TextView) row.findViewById(R.id.txt_order_status)).getText().toString());
        // The price shows as ¥ with one decimal: the spec price 18 reads ¥18.0.
        assertEquals("¥18.0", ((TextView) row.findViewById(R.id.txt_all_price)).getText().toString());
        // Its 订单详情 shows the address picked for it.
        TestSupport.tapClearingDebounce(row);
        Activity detail = TestSupport.next();
        // The detail loads from the server, so the name is polled before the phone and address are
        // read.
        waitFor(() -> "张一".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("13911110001", ((TextView) detail.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("人民路1号", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
    }

    /** The status codes of the orders the list shows, once it holds the expected one. */
    @SuppressWarnings("unchecked")
    private static Set<String> statuses(RecyclerView list, String expected) {
        // Waits for the expected order first; a 待评价 tab holding only 待评价 orders then gives a
        // one-element set.
        orderNos(list, expected);
        Set<String> out = new HashSet<>();
        for (OrderItemModel o : ((BaseQuickAdapter<OrderItemModel, ?>) list.getAdapter()).getData()) {
            out.add(o.getStatusCode());
        }
        return out;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachTabListsItsStatus_allListsEvery_aStepOutOfTurnIsRefused_anUnpaidOrderCancels() throws Exception {
        MineTestSupport.signIn("13900000053");
        String toShip = order(OrderStatusCode.待发货);
        String toAppraise = order(OrderStatusCode.待评价);
        String done = order(OrderStatusCode.已完成);
        String unpaid = order(OrderStatusCode.待付款);

        RecyclerView allTab = tab(OrderManageActivity.class, OrderType.全部);
        List<String> all = orderNos(allTab, unpaid);
        // 全部 is awaited on the last order seeded, then must hold the other three as well.
        assertTrue(all.contains(toShip) && all.contains(toAppraise) && all.contains(done));
        assertEquals(Collections.singleton(OrderStatusCode.待评价.type),
                statuses(tab(OrderManageActivity.class, OrderType.待评价), toAppraise));
        // The store's 已完成 tab also lists only 已完成 orders.
        assertEquals(Collections.singleton(OrderStatusCode.已完成.type),
                statuses(tab(ShopOrderManageActivity.class, OrderType.已完成), done));

        // Receipt of an order not shipped yet is refused, and the order stays where it was.
        assertFalse(ApiHelper.filterError(MineTestSupport.send("mlsMall/userGoodsOrder/confirmReceipt", new JSONObject().put("orderNo", toShip))));
        assertEquals(Collections.singleton(OrderStatusCode.待发货.type),
                statuses(tab(OrderManageActivity.class, OrderType.待发货), toShip));

        // An unpaid order the buyer cancels is listed as cancelled.
        AtomicReference<BaseRestApi> cancelled = new AtomicReference<>();
        // The cancel goes through OrderApi with the list's activity as context; its callback hands
        // the result to cancelled.
        new OrderApi((Activity) allTab.getContext(), cancelled::set).cancleOrder(unpaid);
        // The cancel must come back and also pass filterError.
        waitFor(() -> cancelled.get() != null && ApiHelper.filterError(cancelled.get()));
        // A new 全部 screen is opened to read the statuses after the cancel.
        RecyclerView everyOrder = tab(OrderManageActivity.class, OrderType.全部);
        orderNos(everyOrder, unpaid);
        for (OrderItemModel o : ((BaseQuickAdapter<OrderItemModel, ?>) everyOrder.getAdapter()).getData()) {
            // A row is 已取消 exactly when it is the cancelled order: true equals true for unpaid,
            // and false equals false for every other order.
            assertEquals(o.getOrderNo().equals(unpaid), OrderStatusCode.已取消.type.equals(o.getStatusCode()));
        }
    }
}
