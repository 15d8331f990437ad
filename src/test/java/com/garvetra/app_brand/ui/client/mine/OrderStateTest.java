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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.model.GoodsInfoModel;
import com.garvetra.app_brand.model.OrderItemModel;
import com.garvetra.app_brand.ui.client.mine.api.AddressApi;
import com.garvetra.app_brand.ui.client.mine.order.AddAppraiseActivity;
import com.garvetra.app_brand.ui.client.mine.order.OrderManageActivity;
import com.garvetra.app_brand.ui.client.shop.api.OrderApi;
import com.garvetra.app_brand.ui.shop.order.ShopOrderManageActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.wb.base.manager.BaseEnumManager.OrderStatusCode;
import com.wb.base.manager.BaseEnumManager.OrderType;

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
        BackendServer.start();
    }

    @Before
    public void clicksEnabled() throws Exception {
        resetButterKnifeDebounce();
    }

    private static String order(OrderStatusCode status) throws Exception {
        String orderNo = "DD" + System.nanoTime();
        MineTestSupport.send("mlsMall/userGoodsOrder/add", new JSONObject().put("orderNo", orderNo)
                .put("statusCode", status.type).put("goodsNum", "1").put("payPrice", "20").put("storeName", "小明鞋店")
                .put("orderGoodsBasicInfo", new JSONObject().put("goodsId", "601").put("goodsName", "帆布鞋").put("num", "1")));
        return orderNo;
    }

    /** The order screen opened at a tab: the list of that tab. */
    private static RecyclerView tab(Class<? extends FragmentActivity> screen, OrderType type) {
        Intent intent = new Intent(AppContext.getInstance(), screen).putExtra("orderType", type);
        FragmentActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && type == f.getArguments().getSerializable("orderType")) {
                return f.getView().findViewById(R.id.swipe_target);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** The order numbers the list shows, once it holds the one expected. */
    @SuppressWarnings("unchecked")
    private static List<String> orderNos(RecyclerView list, String expected) {
        List<String> out = new ArrayList<>();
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
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return MineTestSupport.rowOf(MineTestSupport.requireText(list, orderNo));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void storeShips_orderWaitsForReceipt_buyerConfirms_orderWaitsForAppraisal() throws Exception {
        MineTestSupport.signIn("13900000051");
        String shipped = order(OrderStatusCode.待发货);
        String waiting = order(OrderStatusCode.待发货);

        MineTestSupport.signIn("13900000052");
        RecyclerView toShip = tab(ShopOrderManageActivity.class, OrderType.待发货);
        orderNos(toShip, shipped);
        row(toShip, shipped).findViewById(R.id.txt_status).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_first)).setText("SF2001");
        dialog.findViewById(R.id.bt_submit).performClick();
        waitFor(() -> "确认发货成功".equals(ShadowToast.getTextOfLatestToast()));

        MineTestSupport.signIn("13900000051");
        assertFalse(orderNos(tab(OrderManageActivity.class, OrderType.待发货), waiting).contains(shipped));
        RecyclerView toReceive = tab(OrderManageActivity.class, OrderType.待收货);
        assertFalse(orderNos(toReceive, shipped).contains(waiting));
        row(toReceive, shipped).findViewById(R.id.txt_status).performClick();
        MineTestSupport.answerDialog("是否确认收货", "是");
        waitFor(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> ((BaseQuickAdapter<OrderItemModel, ?>) toReceive.getAdapter()).getData().stream()
                .noneMatch(o -> shipped.equals(o.getOrderNo())));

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
        Intent next = shadowOf((Activity) row.getContext()).getNextStartedActivity();
        AddAppraiseActivity form = Robolectric.buildActivity(AddAppraiseActivity.class, next).setup().get();

        // A picture as the picker hands it back, then the text.
        File picture = File.createTempFile("appraise", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        Method result = AddAppraiseActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(form, 188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        ((EditText) form.findViewById(R.id.et_msg)).setText("鞋子很舒服");
        form.findViewById(R.id.tv_bootom).performClick();
        waitFor(form::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        assertTrue(orderNos(tab(OrderManageActivity.class, OrderType.已完成), orderNo).contains(orderNo));
    }

    @Test
    public void aPlacedOrderIsListedUnpaidWithItsGoods() throws Exception {
        MineTestSupport.signIn("13900000055");
        GoodsInfoModel goods = new GoodsInfoModel();
        goods.setGoodsId("601");
        goods.setNum("2");
        RecyclerView allTab = tab(OrderManageActivity.class, OrderType.全部);
        AtomicReference<BaseRestApi> added = new AtomicReference<>();
        new AddressApi((Activity) allTab.getContext(), added::set)
                .editAddress("人民路1号", "", "西湖区", "", "杭州市", "1", "", "", "浙江省", "张小明", "13912345678");
        waitFor(() -> added.get() != null && ApiHelper.filterError(added.get()));
        AtomicReference<BaseRestApi> placed = new AtomicReference<>();
        new OrderApi((Activity) allTab.getContext(), placed::set)
                .createOrder(null, 0, 0, new ArrayList<>(Collections.singletonList(goods)), added.get().responseData.getString("id"));
        waitFor(() -> placed.get() != null && ApiHelper.filterError(placed.get()));
        String orderNo = placed.get().responseData.getString("orderNo");

        RecyclerView list = tab(OrderManageActivity.class, OrderType.全部);
        EditText search = ((Activity) list.getContext()).findViewById(R.id.et_search);
        search.setText(orderNo);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> orderNos(list, orderNo).size() == 1);
        View row = row(list, orderNo);
        assertEquals("待付款", ((TextView) row.findViewById(R.id.txt_order_status)).getText().toString());
        assertEquals("茉莉鲜奶茶", ((TextView) row.findViewById(R.id.txt_goods_name)).getText().toString());
        assertEquals("¥36.0", ((TextView) row.findViewById(R.id.txt_all_price)).getText().toString());
        showsReceiveInfo(row, "张小明", "13912345678", "人民路1号");
    }

    /** The order's 订单详情, opened from its row, shows the address it was placed to. */
    private static void showsReceiveInfo(View row, String name, String phone, String address) {
        TestSupport.tapClearingDebounce(row);
        Activity detail = TestSupport.next();
        waitFor(() -> name.equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals(phone, ((TextView) detail.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(address, ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
    }

    /** The status codes of the orders the list shows, once it holds the expected one. */
    @SuppressWarnings("unchecked")
    private static Set<String> statuses(RecyclerView list, String expected) {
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
        assertTrue(all.contains(toShip) && all.contains(toAppraise) && all.contains(done));
        assertEquals(Collections.singleton(OrderStatusCode.待评价.type),
                statuses(tab(OrderManageActivity.class, OrderType.待评价), toAppraise));
        assertEquals(Collections.singleton(OrderStatusCode.已完成.type),
                statuses(tab(ShopOrderManageActivity.class, OrderType.已完成), done));

        // Receipt of an order not shipped yet is refused, and the order stays where it was.
        assertFalse(ApiHelper.filterError(MineTestSupport.send("mlsMall/userGoodsOrder/confirmReceipt", new JSONObject().put("orderNo", toShip))));
        assertEquals(Collections.singleton(OrderStatusCode.待发货.type),
                statuses(tab(OrderManageActivity.class, OrderType.待发货), toShip));

        // An unpaid order the buyer cancels is listed as cancelled.
        AtomicReference<BaseRestApi> cancelled = new AtomicReference<>();
        new OrderApi((Activity) allTab.getContext(), cancelled::set).cancleOrder(unpaid);
        waitFor(() -> cancelled.get() != null && ApiHelper.filterError(cancelled.get()));
        RecyclerView everyOrder = tab(OrderManageActivity.class, OrderType.全部);
        orderNos(everyOrder, unpaid);
        for (OrderItemModel o : ((BaseQuickAdapter<OrderItemModel, ?>) everyOrder.getAdapter()).getData()) {
            assertEquals(o.getOrderNo().equals(unpaid), OrderStatusCode.已取消.type.equals(o.getStatusCode()));
        }
    }
}
