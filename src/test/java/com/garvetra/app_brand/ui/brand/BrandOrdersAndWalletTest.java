/*
 * Robolectric tests of three brand screens, none of which posts data first: the goods-order pager,
 * the deal history's filter link and the brand profile form. The row counts they assert depend on
 * records the backend already serves when the test starts.
 */
package com.garvetra.app_brand.ui.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.mine.BrandInfoActivity;
import com.garvetra.app_brand.ui.brand.mine.wallet.DealHistoryActivity;
import com.garvetra.app_brand.ui.brand.mine.wallet.DealRecordFiltrateActivity;
import com.garvetra.app_brand.ui.brand.order.TakeGoodsOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import backend.BackendServer;

/** The goods-order detail tabs, the deal history with its filter, and the brand profile form. */
@RunWith(RobolectricTestRunner.class)
public class BrandOrdersAndWalletTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Test
    public void takeGoodsOrders_switchBetweenTheFourStates() {
        TakeGoodsOrderActivity screen = Robolectric.buildActivity(TakeGoodsOrderActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // The pager has four pages, one for each order state, and the second page's title is
        // checked.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("待结算", pager.getAdapter().getPageTitle(1).toString());

        pager.setCurrentItem(2);
        // setCurrentItem may not settle at once, so the test waits until the pager reports page 2.
        BrandTests.waitUntil("page", () -> pager.getCurrentItem() == 2);
        RecyclerView list = pager.getChildAt(2).findViewById(R.id.recyclerView);
        // one total row, then the orders
        assertEquals(5, list.getAdapter().getItemCount());
        // View type 1 at position 0 is the total row and type 0 is an order row, so five items
        // mean one total and four orders.
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertEquals(0, list.getAdapter().getItemViewType(1));
    }

    @Test
    public void dealHistory_filterOpensTheFilterScreen() {
        DealHistoryActivity screen = Robolectric.buildActivity(DealHistoryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waiting for exactly five rows makes sure the list has loaded before the filter is
        // tapped.
        BrandTests.waitUntil("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);

        View filter = screen.findViewById(R.id.navigation_bar_right_text);
        assertEquals("筛选", ((android.widget.TextView) filter).getText().toString());
        filter.performClick();
        // The click starts the filter screen; the shadow records its intent instead of launching
        // it.
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(DealRecordFiltrateActivity.class.getName(), next.getComponent().getClassName());
        // Building the filter screen from the captured intent checks that it goes through setup
        // without throwing.
        Robolectric.buildActivity(DealRecordFiltrateActivity.class, next).setup();
    }

    @Test
    public void brandInfo_nextClosesTheForm() {
        BrandInfoActivity screen = Robolectric.buildActivity(BrandInfoActivity.class).setup().get();
        screen.findViewById(R.id.tv_next).performClick();
        // Tapping the next button finishes the form rather than opening another screen.
        assertTrue(screen.isFinishing());
    }
}
