package com.garvetra.app_brand.ui.client.mine;

import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.findText;
import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.mine.order.ApplyReturnDetailActivity;
import com.garvetra.app_brand.ui.client.mine.order.OrderDetailActivity;
import com.garvetra.app_brand.ui.client.mine.order.ReturnOrderListActivity;
import com.wb.base.manager.BaseEnumManager;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Returns: a refund asked for from an order awaiting shipping needs a reason, then shows in the after-sale list. */
@RunWith(RobolectricTestRunner.class)
public class ReturnJobTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Test
    public void refundNeedsAReasonThenIsListedInAfterSale() throws Exception {
        MineTestSupport.signIn("13900000041");
        String orderNo = "DD" + System.nanoTime();
        MineTestSupport.send("mlsMall/userGoodsOrder/add", new JSONObject().put("orderNo", orderNo)
                .put("statusCode", BaseEnumManager.OrderStatusCode.待发货.type).put("payPrice", 30).put("storeName", "小明鞋店")
                .put("orderGoodsBasicInfo", new JSONObject().put("goodsId", "601").put("goodsName", "帆布鞋").put("num", "1")));

        Intent intent = new Intent(AppContext.getInstance(), OrderDetailActivity.class).putExtra("orderNo", orderNo);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView center = detail.findViewById(R.id.order_center);
        waitFor(() -> "申请退款".equals(center.getText().toString()));
        center.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ApplyReturnDetailActivity.class.getName(), next.getComponent().getClassName());

        ApplyReturnDetailActivity apply = Robolectric.buildActivity(ApplyReturnDetailActivity.class, next).setup().get();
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

        ReturnOrderListActivity returns = Robolectric.buildActivity(ReturnOrderListActivity.class).setup().get();
        View list = returns.findViewById(R.id.swipe_target);
        waitFor(() -> findText(list, orderNo) != null);
        assertTrue(findText(list, "帆布鞋") != null);
    }
}
