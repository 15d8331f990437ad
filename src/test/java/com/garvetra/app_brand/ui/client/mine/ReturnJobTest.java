package com.garvetra.app_brand.ui.client.mine;

import static com.garvetra.app_brand.TestSupport.awaitView;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.next;
import static com.garvetra.app_brand.TestSupport.openRow;
import static com.garvetra.app_brand.TestSupport.signIn;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.client.mine.order.ApplyReturnDetailActivity;
import com.garvetra.app_brand.ui.client.mine.order.ReturnOrderDetailActivity;
import com.next.easynavigation.view.EasyNavigationBar;
import com.wb.base.manager.BaseEnumManager;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Returns: a refund asked for from an order awaiting shipping needs a reason, is listed in the after-sale list and its
 * detail shows the amounts, the reason and that the store is handling it; the order is then 退款中.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnJobTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /** A paid order of the signed-in buyer, waiting to be shipped; returns its number. */
    private static String paidOrder() throws Exception {
        String orderNo = "DD" + System.nanoTime();
        TestSupport.send("mlsMall/userGoodsOrder/add", new JSONObject().put("orderNo", orderNo)
                .put("statusCode", BaseEnumManager.OrderStatusCode.待发货.type).put("payPrice", 30).put("storeName", "小明鞋店")
                .put("orderGoodsBasicInfo", new JSONObject().put("goodsId", "601").put("goodsName", "帆布鞋").put("num", "1")
                        .put("price", "30").put("goodsAttrName", "42码")));
        return orderNo;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void refundNeedsAReason_isListedInAfterSale_andItsDetailShowsItsAmountsAndStatus() throws Exception {
        signIn(20, "13900000041");
        // A paid order (payments are the billing service's part, which answers unpaid here).
        String orderNo = paidOrder();

        Activity main = TestSupport.restart();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(4);
        idleFor(300);
        tapClearingDebounce(main.findViewById(R.id.txt_mine_dfh));
        Activity detail = openRow(next(), R.id.tv_shopName, orderNo);
        tapClearingDebounce(awaitView(detail.getWindow().getDecorView(), R.id.order_center, "申请退款"));
        Activity apply = next();
        assertEquals(ApplyReturnDetailActivity.class, apply.getClass());
        apply.findViewById(R.id.tv_bootom).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        TextView reason = apply.findViewById(R.id.tv_reason);
        waitFor(() -> {
            reason.performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("不想要了", reason.getText().toString());
        apply.findViewById(R.id.tv_bootom).performClick();
        waitFor(apply::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        tapClearingDebounce(main.findViewById(R.id.txt_sh));
        Activity refund = openRow(next(), R.id.tv_shopName, orderNo);
        assertEquals(ReturnOrderDetailActivity.class, refund.getClass());
        View shown = awaitView(refund.getWindow().getDecorView(), R.id.tv_message_title, "商家处理中");
        assertEquals("¥30.00", text(refund, R.id.tv_return_money));
        assertEquals("¥30.00", text(refund, R.id.tv_return_type_money));
        assertEquals("退款原因", text(refund, R.id.tv_reason_type));
        assertEquals("不想要了", text(refund, R.id.tv_reason));
        // The reason, the time, the order number and the explanation each in a row after its label.
        assertEquals(refund.findViewById(R.id.tv_reason_type), ((ViewGroup) refund.findViewById(R.id.tv_reason).getParent()).getChildAt(0));
        assertEquals("申请时间", ((TextView) ((ViewGroup) refund.findViewById(R.id.tv_apply_time).getParent()).getChildAt(0)).getText().toString());
        assertEquals("订单编号", ((TextView) ((ViewGroup) refund.findViewById(R.id.tv_order_no).getParent()).getChildAt(0)).getText().toString());
        assertEquals("退款说明", ((TextView) ((ViewGroup) refund.findViewById(R.id.tv_msg).getParent()).getChildAt(0)).getText().toString());
        // Its goods row shows the refunded order's goods: spec and price.
        View goods = TestSupport.rowOf(awaitView(refund.getWindow().getDecorView(), R.id.txt_goods_name, "帆布鞋"));
        assertEquals("规格:42码", ((TextView) goods.findViewById(R.id.txt_goods_specification)).getText().toString());
        assertEquals("¥30", ((TextView) goods.findViewById(R.id.tv_goods_price)).getText().toString());
        assertEquals("取消退款", text(refund, R.id.order_right));
        assertEquals(View.VISIBLE, shown.getVisibility());
        // Its first step, given no colour, is drawn in its row's text colour.
        TextView applied = (TextView) awaitView(refund.getWindow().getDecorView(), R.id.tv_title, "买家申请");
        assertNotEquals(0, Color.alpha(applied.getCurrentTextColor()));

        JSONObject order = TestSupport.post("mlsMall/userGoodsOrder/detail", new JSONObject().put("orderNo", orderNo));
        assertEquals(BaseEnumManager.OrderStatusCode.退款中.type, order.getString("statusCode"));
    }

    /** The row of list showing label in labelId: the list item view under the RecyclerView. */
    private static View rowOf(Activity screen, int labelId, String label) {
        View row = awaitView(screen.getWindow().getDecorView(), labelId, label);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The after-sale list searched for the order number, as typed in its search box. */
    private static Activity searched(Activity list, String orderNo) {
        EditText search = list.findViewById(R.id.et_search);
        search.setText(orderNo);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleFor(300);
        return list;
    }

    @Test
    public void refundCancelledFromItsDetail_isClosed_andTheOrderIsBackToItsEarlierStatus() throws Exception {
        signIn(20, "13900000042");
        String orderNo = paidOrder();
        // The refund asked for as the order's 申请退款 asks it (ApplyReturnDetailActivity).
        TestSupport.post("mlsMall/userOrderRefund/applyOrderRefund", new JSONObject().put("orderNo", orderNo)
                .put("reason", "不想要了").put("refundMoney", 30).put("explain", ""));

        Activity main = TestSupport.restart();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(4);
        idleFor(300);
        tapClearingDebounce(main.findViewById(R.id.txt_sh));
        Activity refund = openRow(searched(next(), orderNo), R.id.tv_shopName, orderNo);
        awaitView(refund.getWindow().getDecorView(), R.id.tv_message_title, "商家处理中");
        tapClearingDebounce(refund.findViewById(R.id.order_right));
        waitFor(() -> "取消退款成功".equals(ShadowToast.getTextOfLatestToast()));
        awaitView(refund.getWindow().getDecorView(), R.id.tv_message_title, "退款关闭");
        assertEquals(View.GONE, refund.findViewById(R.id.order_right).getVisibility());

        // The after-sale list keeps the request, closed by the buyer.
        tapClearingDebounce(main.findViewById(R.id.txt_sh));
        View row = rowOf(searched(next(), orderNo), R.id.tv_shopName, orderNo);
        assertEquals("买家申请取消", ((TextView) row.findViewById(R.id.txt_order_status)).getText().toString());

        // The order is waiting for shipping again, under 待发货.
        tapClearingDebounce(main.findViewById(R.id.txt_mine_dfh));
        View order = rowOf(next(), R.id.tv_shopName, orderNo);
        assertEquals("待发货", ((TextView) order.findViewById(R.id.txt_order_status)).getText().toString());
    }
}
