/*
 * Drives the category brand screen and the recommended-brand screen through Robolectric against
 * the brands BackendServer was seeded with, and checks which brand names their lists render. The
 * server is started once for the class. Each test builds its activity and waits for its list to
 * fill. It then reads the row names through the names helper, which forces a layout first. The
 * amount-filter tests open the range popup by tapping the amount button, then pick a range row by
 * its position.
 */
package com.garvetra.app_brand.ui.client.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.garvetra.app_brand.TestSupport.await;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.findText;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

/**
 * The brand list of a category (BrandClassActivity with its SearchBrandFragment) against the
 * backend stand-in's seeded brands.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandListTest {

    /**
     * Runs once before any test of the class, so every test reads the same seeded brands.
     */
    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /** The brand names the list shows (its rows' txt_goods_name). */
    private static List<String> names(RecyclerView list) {
        // Reads only rows that are attached after the forced layout, so a row that was never bound
        // is not counted.
        List<String> out = new ArrayList<>();
        // A fixed 1080 by 20000 pixel layout makes the RecyclerView bind rows for the short seeded
        // lists. Without it a list that Robolectric never laid out has no children, and the result
        // would be empty.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.txt_goods_name);
            // A row without a txt_goods_name view is skipped rather than failing the read.
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    /**
     * Depth-first search that checks root itself first, then each child in order, and returns the
     * first RecyclerView found or null.
     */
    private static RecyclerView findList(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = findList(((ViewGroup) root).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    @Test
    public void categoryShowsItsSeededBrandsOnly() {
        Intent intent = new Intent(AppContext.getInstance(), BrandClassActivity.class);
        intent.putExtra("title", "茶饮");
        intent.putExtra("id", "321");
        BrandClassActivity activity = Robolectric.buildActivity(BrandClassActivity.class, intent).setup().get();
        // The list sits inside the fragment hosted in framelayout, so it is found by searching the
        // hierarchy rather than by its id.
        RecyclerView list = findList(activity.findViewById(R.id.framelayout));
        // Rows are read only once the adapter holds at least one item, which means the category's
        // brands have arrived.
        await("brand list", () -> list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<String> names = names(list);
        assertTrue(names.toString(), names.contains("青禾茶饮"));
        assertTrue(names.toString(), names.contains("山野火锅"));
        // The size check makes any further brand in the list fail the test, not only a missing
        // one.
        assertEquals(names.toString(), 2, names.size());
    }

    @Test
    public void recommendedBrands_amountFilterShowsTheTopRangeAsAbove() {
        BrandRecommendActivity screen = Robolectric.buildActivity(BrandRecommendActivity.class).setup().get();
        View decor = screen.getWindow().getDecorView();
        // The tap sits inside the condition, so each evaluation taps again until the popup showing
        // 10万元以下 exists.
        awaitWithClock(100, "the amount ranges", () -> {
            tapClearingDebounce(screen.findViewById(R.id.jine));
            return findText(decor, "10万元以下") != null;
        });
        RecyclerView ranges = decor.findViewById(R.id.recyclerview_list);
        // The last attached row of the range list is the top range, and tapping it must set
        // jine_tv to 30万元以上.
        tapClearingDebounce(ranges.getChildAt(ranges.getChildCount() - 1));
        assertEquals("30万元以上", ((TextView) screen.findViewById(R.id.jine_tv)).getText().toString());
    }

    @Test
    public void recommendedBrands_amountBelowTenChosen_listsTheBrandsWithAFeeUnderTen() {
        BrandRecommendActivity screen = Robolectric.buildActivity(BrandRecommendActivity.class).setup().get();
        View decor = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits for the four seeded brands first, so that the later single-name check reflects the
        // filter and not a list that is still loading.
        awaitWithClock(100, "the brands", () -> names(list).size() == 4);
        awaitWithClock(100, "the amount ranges", () -> {
            tapClearingDebounce(screen.findViewById(R.id.jine));
            return findText(decor, "10万元以下") != null;
        });
        // Row 0 of the range list is chosen, the range this test's name calls below ten.
        tapClearingDebounce(((RecyclerView) decor.findViewById(R.id.recyclerview_list)).getChildAt(0));
        // Of the seeded fees (5-20, 30-50, 10-20, 50-80 万元) only 青禾茶饮's reaches under 10.
        awaitWithClock(100, "the brands under 10万元", () -> names(list).equals(Collections.singletonList("青禾茶饮")));
    }
}
