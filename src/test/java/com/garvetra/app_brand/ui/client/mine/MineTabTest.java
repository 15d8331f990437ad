/*
 * Hosts MineFragment in a plain FragmentActivity and signs in before each test. It checks the
 * profile the fragment loads and the Intent each entry starts. Taps are not followed into the
 * target screens: each click's Intent is taken from the shadow activity, and its component and
 * orderType extra are compared.
 */
package com.garvetra.app_brand.ui.client.mine;

import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.R;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.ui.client.mine.order.OrderManageActivity;
import com.garvetra.app_brand.ui.client.mine.order.ReturnOrderListActivity;
import com.garvetra.app_brand.ui.wallet.ui.activity.WalletActivity;
import com.wb.base.manager.BaseEnumManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The mine tab of the user side: the profile it shows and the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class; every test runs against it.
        BackendServer.start();
    }

    @Before
    public void signIn() throws Exception {
        // The first test relies on this number: the profile name ends in its last four digits,
        // 13900000021 giving 用户0021.
        MineTestSupport.signIn("13900000021");
    }

    /** Hosts the tab as UserMainActivity's navigation bar does: added through the support fragment manager. */
    private static FragmentActivity openMineTab() {
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and creates its view before it returns, so findViewById
        // on the activity finds the tab's views.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        return main;
    }

    @Test
    public void mineTabShowsTheProfile() {
        FragmentActivity main = openMineTab();
        // The name comes from the server after the view is shown, so it is polled, and the label
        // is read only once the name has arrived.
        waitFor(() -> "用户0021".equals(((TextView) main.findViewById(R.id.tv_mine_userName)).getText().toString()));
        assertEquals("普通", ((TextView) main.findViewById(R.id.tv_mine_userLable)).getText().toString());
    }

    private static Intent clicked(FragmentActivity main, View view) {
        TestSupport.tap(view);
        // getNextStartedActivity returns a started Intent and removes it, so each click reads its
        // own Intent.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheirScreens() {
        FragmentActivity main = openMineTab();
        Intent all = clicked(main, main.findViewById(R.id.order_more));
        assertEquals(OrderManageActivity.class.getName(), all.getComponent().getClassName());
        // The all-orders entry passes OrderType.全部 so the order screen opens on that tab; the
        // entries below pass their own types.
        assertEquals(BaseEnumManager.OrderType.全部, all.getSerializableExtra("orderType"));
        Intent toShip = clicked(main, main.findViewById(R.id.txt_mine_dfh));
        assertEquals(BaseEnumManager.OrderType.待发货, toShip.getSerializableExtra("orderType"));
        Intent toReceive = clicked(main, main.findViewById(R.id.txt_gift_dsh));
        assertEquals(BaseEnumManager.OrderType.待收货, toReceive.getSerializableExtra("orderType"));
        assertEquals(ReturnOrderListActivity.class.getName(), clicked(main, main.findViewById(R.id.txt_sh)).getComponent().getClassName());
        assertEquals(WalletActivity.class.getName(), clicked(main, main.findViewById(R.id.txt_mine_wallet)).getComponent().getClassName());

        RecyclerView tools = main.findViewById(R.id.tool_recyclerview);
        // The tool grid fills in after a load, so the holder at adapter position 5 is awaited
        // before it is clicked.
        waitFor(() -> tools.findViewHolderForAdapterPosition(5) != null);
        assertEquals(CollectListActivity.class.getName(),
                clicked(main, tools.findViewHolderForAdapterPosition(5).itemView).getComponent().getClassName());
    }
}
