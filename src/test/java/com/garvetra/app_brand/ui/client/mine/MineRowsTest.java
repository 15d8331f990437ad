/*
 * Follows the app's own navigation from the launcher to lists the 我的 tab opens, and checks that
 * each shows only the signed-in buyer's data. Each test creates its data with send, reopens the
 * main screen with mineTab, taps an entry and takes the opened screen with next or openRow. It
 * then signs in a second number and expects that list to show 暂无数据. The lists helper reads only
 * the page fragments whose orderType argument matches the tab name, so rows on the screen's other
 * pages are not counted.
 */
package com.garvetra.app_brand.ui.client.mine;

import static com.garvetra.app_brand.TestSupport.next;
import static com.garvetra.app_brand.TestSupport.openRow;
import static com.garvetra.app_brand.TestSupport.awaitView;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.findAll;
import static com.garvetra.app_brand.TestSupport.findText;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.send;
import static com.garvetra.app_brand.TestSupport.signIn;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.client.mine.order.ReturnOrderDetailActivity;
import com.next.easynavigation.view.EasyNavigationBar;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

/** Rows of lists the mine tab opens: 退款/售后 (a refund's row opens its detail), 我的银行卡 (each buyer's own), 生活订单's and 我的订单's tabs. */
@RunWith(RobolectricTestRunner.class)
public class MineRowsTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /** The launcher opens the signed-in user's main screen; its 我的 tab. */
    private static Activity mineTab() {
        // restart gives the main screen for whoever is signed in at that moment, so it is called
        // again after every signIn.
        Activity main = TestSupport.restart();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(4);
        // Lets the tab switch settle before the tab's views are read.
        idleFor(300);
        return main;
    }

    @Test
    public void refundRow_opensItsDetail() throws Exception {
        signIn(20, "13900000812");
        // A fresh number per run, so the row openRow matches is this test's own order.
        String orderNo = "DD" + System.nanoTime();
        send("mlsMall/userGoodsOrder/add", new JSONObject().put("orderNo", orderNo).put("statusCode", "1")
                .put("payPrice", 30).put("storeName", "小明鞋店")
                .put("orderGoodsBasicInfo", new JSONObject().put("goodsId", "601").put("goodsName", "帆布鞋").put("num", "1")));
        // A refund applied for on that order, so it appears under 退款/售后.
        send("mlsMall/userOrderRefund/applyOrderRefund", new JSONObject().put("orderNo", orderNo)
                .put("refundMoney", 30).put("reason", "不想要了").put("refundType", 1));

        Activity main = mineTab();
        tapClearingDebounce(main.findViewById(R.id.txt_sh));
        Activity returns = next();
        // In the returns list the order number is shown in tv_shopName, so openRow matches the row
        // by it.
        Activity detail = openRow(returns, R.id.tv_shopName, orderNo);
        assertEquals(ReturnOrderDetailActivity.class, detail.getClass());
        awaitView(detail.getWindow().getDecorView(), R.id.tv_reason, "不想要了");
        // For this refund, the detail's right-hand action reads 联系卖家.
        assertEquals("联系卖家", ((android.widget.TextView) detail.findViewById(R.id.tv_right)).getText().toString());
        // Another buyer's 售后 lists none of the first's refunds.
        signIn(20, "13900000815");
        tapClearingDebounce(mineTab().findViewById(R.id.txt_sh));
        View others = next().getWindow().getDecorView();
        // The second buyer's 售后 list has to settle on its empty text.
        awaitWithClock(100, "暂无数据", () -> findText(others, "暂无数据") != null);
    }

    @Test
    public void bankCards_listTheAddedCard() throws Exception {
        signIn(20, "13900000813");
        // The card is added before the screen opens, so the screen's first load already includes
        // it.
        send("mlsUser/userBankCard/addBank", new JSONObject().put("name", "张小明").put("bankNo", "6222001234567890").put("type", 1));
        Activity main = mineTab();
        Activity cards = openRow(main, R.id.txt_function_name, "我的银行卡");
        // The card number is expected in tv_number exactly as it was sent.
        awaitView(cards.getWindow().getDecorView(), R.id.tv_number, "6222001234567890");
        // Another buyer's 我的银行卡 lists none of the first's cards.
        signIn(20, "13900000814");
        View others = openRow(mineTab(), R.id.txt_function_name, "我的银行卡").getWindow().getDecorView();
        awaitWithClock(100, "暂无数据", () -> findText(others, "暂无数据") != null);
    }

    /** An order of the signed-in buyer in status (OrderStatusCode), as the platform holds it; returns its number. */
    private static String order(String status) throws Exception {
        // Each order gets a number unlike any earlier one in this run, so the tabs can be checked
        // by number.
        String orderNo = "DD" + System.nanoTime();
        send("mlsMall/userGoodsOrder/add", new JSONObject().put("orderNo", orderNo).put("statusCode", status).put("payPrice", 30)
                .put("orderGoodsBasicInfo", new JSONObject().put("goodsId", "601").put("goodsName", "帆布鞋").put("num", "1")));
        return orderNo;
    }

    /** Taps the tab of an order screen and waits for it to list orderNos, or 暂无数据 for none. */
    private static void lists(Activity screen, String tab, String... orderNos) {
        // The tab's label sits inside the tappable tab view, so its parent is tapped.
        tapClearingDebounce((View) findText(screen.findViewById(R.id.tabLayout), tab).getParent());
        // No numbers means the tab must show only its empty text; for example lists(life, "已完成")
        // wants exactly ["暂无数据"].
        List<String> want = orderNos.length == 0 ? Collections.singletonList("暂无数据") : Arrays.asList(orderNos);
        List<String> shown = new ArrayList<>();
        // shown is rebuilt on every poll, so a read taken while the page is still loading leaves
        // nothing behind.
        awaitWithClock(100, tab, () -> {
            shown.clear();
            for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                // String.valueOf turns the stored orderType argument into text that is compared
                // with the tab name; pages without a view are skipped.
                if (f.getView() != null && tab.equals(String.valueOf(f.getArguments().get("orderType")))) {
                    findAll(f.getView(), R.id.tv_shopName).forEach(v -> shown.add(((TextView) v).getText().toString()));
                    // 暂无数据 counts only when the page lists no rows.
                    if (shown.isEmpty() && findText(f.getView(), "暂无数据") != null) {
                        shown.add("暂无数据");
                    }
                }
            }
            // The match is element by element, so order counts: 全部 must list paid, toAppraise and
            // lapsed in that order.
            return shown.equals(want);
        });
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    public void lifeOrders_eachTabListsItsOwn_myOrdersTabsTheirs() throws Exception {
        signIn(20, "13900000814");
        // The three status codes end up on these tabs: .02 under 待使用 (and 待发货 in 我的订单), .04 under
        // 待评价, .06 under 已过期.
        String paid = order("FH0008.02");
        String toAppraise = order("FH0008.04");
        String lapsed = order("FH0008.06");
        Activity main = mineTab();
        // Each order row is titled: the goods orders' and the life orders'.
        assertEquals("我的订单", ((TextView) ((ViewGroup) main.findViewById(R.id.order_more)).getChildAt(0)).getText().toString());
        assertEquals("生活订单", ((TextView) ((ViewGroup) main.findViewById(R.id.life_more)).getChildAt(0)).getText().toString());
        // life_more opens 生活订单; order_more, further down, opens 我的订单.
        tapClearingDebounce(main.findViewById(R.id.life_more));
        Activity life = next();
        lists(life, "全部", paid, toAppraise, lapsed);
        lists(life, "待使用", paid);
        lists(life, "待评价", toAppraise);
        // None of the orders is in a completed status, so 已完成 must be empty.
        lists(life, "已完成");
        lists(life, "已过期", lapsed);

        tapClearingDebounce(main.findViewById(R.id.order_more));
        Activity orders = next();
        // In 我的订单 the paid order is listed under 待发货.
        lists(orders, "待发货", paid);
        lists(orders, "已完成");
        // Another buyer's 生活订单 and 我的订单 list none of the first's orders.
        signIn(20, "13900000815");
        Activity other = mineTab();
        tapClearingDebounce(other.findViewById(R.id.life_more));
        // next() is taken straight after each tap, so each lists call reads the screen that tap
        // opened.
        lists(next(), "全部");
        tapClearingDebounce(other.findViewById(R.id.order_more));
        lists(next(), "全部");
    }
}
