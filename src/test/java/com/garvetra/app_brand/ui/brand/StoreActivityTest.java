/*
 * Drives the brand app from its launcher, through the brand home's function list, to the store
 * screen, with every request answered by the local backend. next() turns the intent that one
 * screen last started into a running activity. showsItsRows then checks a single tab of the store
 * screen's ViewPager: it selects the tab, waits for the tab's title to gain a count, and finds the
 * list on the page now on screen. Finally it checks that the count, the one store's name and the
 * row's layout all agree.
 */
package com.garvetra.app_brand.ui.brand;

import static com.garvetra.app_brand.TestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.settle;
import static com.garvetra.app_brand.TestSupport.signInAs;
import static com.garvetra.app_brand.TestSupport.tapAfterDebounce;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.app_brand.LauncherActivity;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.store.StoreActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** 直营/加盟店 from the brand home: each tab lists the brand's stores of its type, its title carries the total and the rows show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StoreActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the class, before any test, so every request goes to this backend.
        BackendServer.start();
    }

    /**
     * Reads the intent the given activity last started, builds that class by name with the same
     * intent and runs it through setup. It then waits 600 ms so the new screen's first loads can
     * land; if nothing was started, the intent is null and the call throws.
     */
    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle(600);
        return screen;
    }

    /** The tab's list holds the store its title counts, the brand's one of that type, and its row is on screen. */
    private static void showsItsRows(ViewPager pager, int tab, String title, String store) {
        // Passing false jumps straight to the page with no scroll animation, so the page's left
        // edge already matches the scroll offset checked below.
        pager.setCurrentItem(tab, false);
        settle(600);
        // The count arrives only after the page loads, so this waits for a title such as "直营店(1)",
        // which is the given title followed by digits in parentheses.
        BrandTests.waitUntil(title, () -> String.valueOf(pager.getAdapter().getPageTitle(tab)).matches(title + "\\(\\d+\\)"));
        RecyclerView list = null;
        // The pager keeps neighbouring pages as children too. A page counts only if it is shown,
        // has rows, and its left edge equals the pager's scroll offset; for tab 1, both equal one
        // page width.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView l = pager.getChildAt(i).findViewById(R.id.recyclerView);
            if (l.isShown() && l.getAdapter().getItemCount() > 0 && pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                list = l;
            }
        }
        int shown = list.getAdapter().getItemCount();
        // The number in the title must equal the number of rows the adapter actually holds.
        assertEquals(title + "(" + shown + ")", String.valueOf(pager.getAdapter().getPageTitle(tab)));
        assertEquals(1, shown);
        View row = list.getChildAt(0);
        assertEquals(store, ((TextView) row.findViewById(R.id.txt_store_name)).getText().toString());
        // The first row must have a height and lie fully inside the list's height, so it is really
        // visible and not just bound.
        assertTrue(list.getHeight() > 0 && row != null && row.getHeight() > 0 && row.getBottom() <= list.getHeight());
    }

    @Test
    public void brandHome_storesListTheirRows() throws Exception {
        // The back office approves the account of the seeded brand 青禾茶饮's company.
        signInAs(100, "13800000431", new JSONObject().put("userType", "01").put("status", 2).put("companyId", "701"));
        // The launcher starts the brand home for the signed-in account, and next() builds it from
        // that intent.
        Activity home = next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        RecyclerView functions = home.findViewById(R.id.function_list);
        // Finds the function row whose text is "直营/加盟店" and taps the item view that holds it, once
        // 600 ms have passed.
        tapAfterDebounce(functions.findContainingItemView(findText(functions, "直营/加盟店")), 600);
        Activity screen = next(home);
        assertEquals(StoreActivity.class, screen.getClass());

        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Tab 0 lists direct stores and tab 1 franchise stores; each holds exactly one of the
        // seeded brand's stores.
        showsItsRows(pager, 0, "直营店", "青禾茶饮·西湖店");
        showsItsRows(pager, 1, "加盟店", "青禾茶饮·滨江店");
    }
}
