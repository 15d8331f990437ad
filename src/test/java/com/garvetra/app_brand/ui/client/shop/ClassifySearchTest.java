/*
 * Robolectric tests reach the goods search from the shopping tab by way of its 分类 icon and the 分类
 * screen's search field, then check the search list against the goods the backend serves. The
 * first test reads the first laid-out row and checks that the page's back button finishes it. The
 * second toggles the price sort both ways and then switches to the grid, which must not add or
 * repeat goods. Rows exist only after the RecyclerView is measured and laid out, so laidOut runs
 * inside the waits. names reads the adapter's data, not the rows, so it sees the whole list in
 * order.
 */
package com.garvetra.app_brand.ui.client.shop;

import static com.garvetra.app_brand.TestSupport.next;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.signIn;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.model.GoodsModel;
import com.next.easynavigation.view.EasyNavigationBar;

import function.widget.shapeview.view.SuperShapeImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

/** The shopping tab's 分类, its search field, and the goods search listing the seeded goods with their pictures, sorted as asked; its 返回 closes it. */
@RunWith(RobolectricTestRunner.class)
public class ClassifySearchTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Test
    public void classifySearch_listsTheGoodsRows() throws Exception {
        signIn(20, "13900000811");
        Activity main = TestSupport.restart();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(2);
        idleFor(300);
        tapClearingDebounce(main.findViewById(R.id.iv_classify));
        Activity classify = next();
        assertEquals(ClassifyActivity.class, classify.getClass());
        tapClearingDebounce(classify.findViewById(R.id.et_search));
        Activity search = next();

        RecyclerView list = search.findViewById(R.id.swipe_target);
        // The list is laid out again on every poll, because rows are only created and bound during
        // layout.
        awaitWithClock(100, () -> list.getAdapter() != null && laidOut(list).getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("茉莉鲜奶茶", ((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());
        // The picture view must be of the shape-image type, not a plain image view.
        assertTrue(row.findViewById(R.id.iv_goods_image) instanceof SuperShapeImageView);
        // The page's own 返回 (its one title row) closes it.
        tapClearingDebounce(search.findViewById(R.id.iv_back));
        assertTrue(search.isFinishing());
    }

    @Test
    public void priceSortsTheGoodsBothWays_andTheGridListsEachGoodsOnce() throws Exception {
        signIn(20, "13900000812");
        Activity main = TestSupport.restart();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(2);
        idleFor(300);
        tapClearingDebounce(main.findViewById(R.id.iv_classify));
        tapClearingDebounce(next().findViewById(R.id.et_search));
        Activity search = next();
        RecyclerView list = search.findViewById(R.id.swipe_target);
        // Waits until the adapter holds all six goods before any sort is tapped.
        awaitWithClock(100, () -> names(list).size() == 6);

        // 价格 first sorts the dearest first, then the cheapest first.
        tapClearingDebounce(search.findViewById(R.id.jiage));
        List<String> dearFirst = Arrays.asList("实木餐桌", "柔肤保湿水", "麻辣牛油锅底", "芝士葡萄", "茉莉鲜奶茶", "桂花乌龙");
        // The first tap on 价格 sorts from the most expensive down.
        awaitWithClock(100, () -> names(list).equals(dearFirst));
        tapClearingDebounce(search.findViewById(R.id.jiage));
        // The second tap is expected to give exactly the reverse of the first order.
        List<String> cheapFirst = new ArrayList<>(dearFirst);
        Collections.reverse(cheapFirst);
        awaitWithClock(100, () -> names(list).equals(cheapFirst));

        // 排列: the grid, scrolled to its end, asks for page 2, which adds nothing.
        tapClearingDebounce(search.findViewById(R.id.pailiegeshi));
        // After the switch to the grid, the list is laid out and left to settle five times, so a
        // page-2 load started from the last rows has time to answer; the list must still equal the
        // cheapest-first order, so nothing was added or repeated.
        for (int i = 0; i < 5; i++) {
            laidOut(list);
            TestSupport.settle(300);
        }
        assertEquals(cheapFirst, names(list));
    }

    /** The goods the list holds, in its order. */
    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Before an adapter is set, this gives an empty list, so the waits can call it from the
        // start; the cast assumes a quick adapter of goods models.
        for (GoodsModel g : list.getAdapter() == null ? new ArrayList<GoodsModel>() : ((BaseQuickAdapter<GoodsModel, ?>) list.getAdapter()).getData()) {
            out.add(g.getGoodsName());
        }
        return out;
    }

    /** The list laid out on a phone-sized area, so its rows are made and bound. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Exact 1080 by 2000 specs give the list a phone-sized area, so only the rows that fit
        // that area are created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }
}
