/*
 * Seeds goods orders for one signed-in buyer through the order add path, then opens
 * OrderManageActivity and OrderDetailActivity. The screens are opened either straight from an
 * Intent or through the launcher's 我的 tab. The tests check the list search, the detail's status
 * message and which of the three bottom buttons show for a status. Clicks that start a screen are
 * followed by building the next activity from the shadow's started Intent, or through
 * TestSupport's next and openRow.
 */
package com.garvetra.app_brand.ui.client.mine;

import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.findText;
import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.requireText;
import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.client.mine.order.AddAppraiseActivity;
import com.garvetra.app_brand.ui.client.mine.order.OrderDetailActivity;
import com.garvetra.app_brand.ui.client.mine.order.OrderManageActivity;
import com.next.easynavigation.view.EasyNavigationBar;
import com.wb.base.manager.BaseEnumManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The user's orders: the list by status, an order's detail and its bottom actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class; every test runs against it.
        BackendServer.start();
    }

    @Before
    public void signIn() throws Exception {
        // The same buyer is signed in before every test, which is why each order gets its own
        // number and the list is searched by it.
        MineTestSupport.signIn("13900000031");
    }

    /** An order in the given status, as the server holds it once a store has handled it. */
    private static String order(String statusCode) throws Exception {
        String orderNo = "DD" + System.nanoTime();
        // One goods at 12.5 from store 小明鞋店; the detail tests wait for that store name as the sign
        // that the detail has loaded.
        MineTestSupport.send("mlsMall/userGoodsOrder/add", new JSONObject().put("orderNo", orderNo)
                .put("statusCode", statusCode).put("goodsNum", "1").put("payPrice", "12.5").put("storeName", "小明鞋店")
                .put("orderGoodsBasicInfo", new JSONObject().put("goodsId", "601").put("goodsName", "帆布鞋")
                        .put("price", "12.5").put("num", "1").put("goodsAttrName", "白色")));
        return orderNo;
    }

    private static OrderManageActivity openOrders(BaseEnumManager.OrderType type) {
        Intent intent = new Intent(AppContext.getInstance(), OrderManageActivity.class).putExtra("orderType", type);
        // The orderType extra chooses which tab the screen opens on.
        return Robolectric.buildActivity(OrderManageActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void shippedOrderListedThenDetailConfirmsReceipt() throws Exception {
        String orderNo = order(BaseEnumManager.OrderStatusCode.已发货.type);
        OrderManageActivity orders = openOrders(BaseEnumManager.OrderType.待收货);
        // 待收货 opens on page index 2 of the ViewPager.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
        View root = orders.findViewById(R.id.viewPager);
        EditText search = orders.findViewById(R.id.et_search);
        search.setText(orderNo);
        // The search is started by firing the keyboard's search action, as a user would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> findText(root, orderNo) != null);
        // rowOf climbs from the number's TextView to the RecyclerView's child, which is the
        // clickable row.
        View row = MineTestSupport.rowOf(requireText(root, orderNo));

        row.performClick();
        // Clicking the row starts the detail with orderNo as an extra, and the same Intent is used
        // to build the detail.
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(orderNo, next.getStringExtra("orderNo"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        waitFor(() -> "小明鞋店".equals(text(detail, R.id.tv_store)));
        // A shipped order's detail reads as being delivered and offers 确认收货 on the right.
        assertEquals("您的订单已发货，正在配送中", text(detail, R.id.tv_message));
        assertEquals("确认收货", text(detail, R.id.order_right));

        detail.findViewById(R.id.order_right).performClick();
        // Answering 是 to the confirm dialog sends the receipt; success shows as a toast.
        MineTestSupport.answerDialog("是否确认收货", "是");
        waitFor(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void orderToAppraiseOpensTheFormWhichNeedsTextAndPictures() throws Exception {
        String orderNo = order(BaseEnumManager.OrderStatusCode.待评价.type);
        Intent intent = new Intent(AppContext.getInstance(), OrderDetailActivity.class).putExtra("orderNo", orderNo);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The right button's text is set once the detail has loaded, so it is what the test waits
        // for.
        waitFor(() -> "评价晒单".equals(text(detail, R.id.order_right)));
        assertEquals("退货退款", text(detail, R.id.order_center));

        detail.findViewById(R.id.order_right).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddAppraiseActivity.class.getName(), next.getComponent().getClassName());
        AddAppraiseActivity form = Robolectric.buildActivity(AddAppraiseActivity.class, next).setup().get();
        form.findViewById(R.id.tv_bootom).performClick();
        // The form checks the text before the pictures: with neither, 请输入评价内容.
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_msg)).setText("鞋子很舒服");
        form.findViewById(R.id.tv_bootom).performClick();
        // With text but no picture, the next refusal is 请上传图片.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
    }

    /** The actions 订单详情 shows, with their words. */
    private static List<String> actions(Activity detail) {
        List<String> out = new ArrayList<>();
        // Left to right, hidden buttons left out, so the list reads as the user sees it.
        for (int id : new int[]{R.id.order_left, R.id.order_center, R.id.order_right}) {
            if (detail.findViewById(id).isShown()) {
                out.add(text(detail, id));
            }
        }
        return out;
    }

    @Test
    public void fromTheLauncher_unpaidDetailShowsNoAction_toReceiveShowsItsThree() throws Exception {
        String unpaid = order(BaseEnumManager.OrderStatusCode.待付款.type);
        String toReceive = order(BaseEnumManager.OrderStatusCode.已发货.type);
        Activity main = TestSupport.restart();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(4);
        // Lets the tab switch settle before order_more is tapped.
        TestSupport.idleFor(300);
        TestSupport.tapClearingDebounce(main.findViewById(R.id.order_more));
        Activity orders = TestSupport.next();
        EditText search = orders.findViewById(R.id.et_search);
        search.setText(unpaid);
        // The search narrows the list to the unpaid order before openRow looks for it by shop-name
        // field.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity detail = TestSupport.openRow(orders, R.id.tv_shopName, unpaid);
        waitFor(() -> "小明鞋店".equals(text(detail, R.id.tv_store)));
        // An unpaid order's detail shows none of the three buttons.
        assertEquals(new ArrayList<String>(), actions(detail));
        // The receive name, phone and address sit at the 收货地址 label's inset.
        int inset = findText(detail.findViewById(R.id.ll_address), "收货地址").getPaddingLeft();
        for (int id : new int[]{R.id.tv_name, R.id.tv_phone, R.id.tv_address}) {
            assertEquals(inset, detail.findViewById(id).getPaddingLeft());
        }
        // The tab label's parent is the tappable tab; the same screen then lists 待收货.
        TestSupport.tapClearingDebounce((View) TestSupport.findText(orders.findViewById(R.id.tabLayout), "待收货").getParent());
        Activity shipped = TestSupport.openRow(orders, R.id.tv_shopName, toReceive);
        waitFor(() -> "小明鞋店".equals(text(shipped, R.id.tv_store)));
        // A shipped order shows all three actions, in this left-to-right order.
        assertEquals(Arrays.asList("退货退款", "查看物流", "确认收货"), actions(shipped));
    }
}
