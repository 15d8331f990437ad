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

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.next.easynavigation.view.EasyNavigationBar;

import function.widget.shapeview.view.SuperShapeImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The shopping tab's 分类, its search field, and the goods search listing the seeded goods with their pictures. */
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
        awaitWithClock(100, () -> list.getAdapter() != null && laidOut(list).getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("茉莉鲜奶茶", ((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());
        assertTrue(row.findViewById(R.id.iv_goods_image) instanceof SuperShapeImageView);
    }

    /** The list laid out on a phone-sized area, so its rows are made and bound. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }
}
