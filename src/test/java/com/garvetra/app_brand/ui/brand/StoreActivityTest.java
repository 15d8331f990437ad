package com.garvetra.app_brand.ui.brand;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.store.StoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** 直营/加盟店: both tabs load the stores from the backend and their titles carry the totals. */
@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Test
    public void tabs_showTheStoreTotals() {
        StoreActivity screen = Robolectric.buildActivity(StoreActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        BrandTests.waitUntil("titles", () -> !"直营店(0)".equals(String.valueOf(pager.getAdapter().getPageTitle(0)))
                && !"加盟店(0)".equals(String.valueOf(pager.getAdapter().getPageTitle(1))));
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.recyclerView);
        int shown = list.getAdapter().getItemCount();
        assertEquals("直营店(" + shown + ")", String.valueOf(pager.getAdapter().getPageTitle(0)));
    }
}
