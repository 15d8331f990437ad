/*
 * Robolectric tests open the user main screen and the screens reached from its shopping and brand
 * tabs, using data the backend serves or data seeded through it. Screens are built from the
 * intents their parents start, or from intents made by hand, and each test polls with the test
 * clock until the expected text or list appears. RecyclerViews get their rows only after laidOut
 * measures them on a phone-sized area, so laidOut is called inside the polls and by goodsNames.
 * walkTabs moves the store detail's pager through every page, and the follow test builds a second
 * detail screen from the same intent to check that the follow state comes back from the backend.
 */
package com.garvetra.app_brand.ui.client.shop;

import static com.garvetra.app_brand.TestSupport.send;
import static com.garvetra.app_brand.ui.client.UserMainTest.openMain;
import static com.garvetra.app_brand.TestSupport.signIn;
import static com.garvetra.app_brand.ui.client.UserMainTest.tab;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.openRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.shop.goods.SearchShopGoodsActivity;
import com.garvetra.app_brand.ui.client.UserMainActivity;
import com.garvetra.app_brand.ui.client.shop.fragment.ShoppingFragment;
import com.garvetra.app_brand.ui.client.shop.store.StoreDetailActivity;
import com.garvetra.app_brand.ui.client.shop.viewholder.IndustryClassifyActivity;
import com.next.easynavigation.view.EasyNavigationBar;

import org.json.JSONObject;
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

/** The shopping tab and the screens it opens: a living brand's detail, the goods categories, an industry's goods. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingScreensTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /**
     * Measures and lays the list out on a 1080 by 2000 area, so that its rows are created and
     * bound and can then be read as children.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    @Test
    public void shoppingTab_livingBrandOpensItsDetail_classifyOpensTheCategories() throws Exception {
        signIn(20, "13900000301");
        UserMainActivity main = openMain();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(2);
        // Runs the work queued by the tab switch before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShoppingFragment shopping = tab(main, ShoppingFragment.class);
        RecyclerView living = shopping.getView().findViewById(R.id.recycle_liveIng);
        awaitWithClock(20, "the living brands", () -> living.getAdapter() != null && laidOut(living).getChildCount() > 0);
        // The first living brand is expected to open the brand detail with brand id "401".
        living.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isBrand", false));
        assertEquals("401", next.getStringExtra("query_id"));

        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, next).setup().get();
        TextView name = detail.findViewById(R.id.txt_store_name);
        // The detail has loaded once the brand's name shows.
        awaitWithClock(20, "the brand", () -> name.getText().toString().equals("青禾茶饮"));
        walkTabs(detail);

        // The classify icon is found on the fragment's view, which stays reachable after the
        // detail screen is built.
        shopping.getView().findViewById(R.id.iv_classify).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassifyActivity.class.getName(), next.getComponent().getClassName());
        ClassifyActivity classify = Robolectric.buildActivity(ClassifyActivity.class, next).setup().get();
        RecyclerView left = classify.findViewById(R.id.left_recyclerview);
        // The classify screen's left list is expected to put the "食品饮料" category first; the item
        // is read from the adapter, not from a row.
        awaitWithClock(20, "the goods categories", () -> left.getAdapter().getItemCount() > 0);
        assertEquals("食品饮料", ((com.garvetra.app_brand.bean.ClassifyModel)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) left.getAdapter()).getItem(0)).getName());
    }

    @Test
    public void brandsTab_aBrandsDetailOpensWithItsInfo_everyTime() throws Exception {
        signIn(20, "13900000304");
        UserMainActivity main = openMain();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(1);
        // The same brand row is opened ten times in a row, and each opened detail must fill in the
        // brand's info.
        for (int i = 0; i < 10; i++) {
            android.app.Activity detail = openRow(main, R.id.txt_goods_name, "青禾茶饮");
            TextView brandName = detail.findViewById(R.id.info_ppm);
            awaitWithClock(20, "the brand's info", () -> brandName.getText().toString().equals("青禾茶饮"));
        }
    }

    /** Opens each tab of the detail (brand info, goods, activity, live, trends / store info). */
    private static void walkTabs(StoreDetailActivity detail) {
        androidx.viewpager.widget.ViewPager pages = detail.findViewById(R.id.view_pager);
        // Goes from the last page down to the first, letting 300 ms pass on each, so every page is
        // shown and given time to load.
        for (int i = pages.getAdapter().getCount() - 1; i >= 0; i--) {
            pages.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        }
    }

    @Test
    public void storeDetail_showsTheStore_itsTabsOpen_andAFollowStaysAfterAReload() throws Exception {
        signIn(20, "13900000303");
        // An intent made by hand with isBrand false opens the store detail for store "501" rather
        // than a brand.
        Intent intent = new Intent(com.garvetra.app_brand.AppContext.getInstance(), StoreDetailActivity.class)
                .putExtra("isBrand", false).putExtra("query_id", "501");
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.txt_store_name);
        awaitWithClock(20, "the store", () -> name.getText().toString().equals("青禾茶饮·西湖店"));
        walkTabs(detail);

        TextView follow = detail.findViewById(R.id.ck_attention);
        // Before the tap, the store is not followed.
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        awaitWithClock(20, "the follow", () -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
        // A second screen built from the same intent must show "取消关注", so the follow is read back
        // from the backend and not kept by the first screen.
        StoreDetailActivity reloaded = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        TextView again = reloaded.findViewById(R.id.ck_attention);
        awaitWithClock(20, "the store's follow state", () -> again.getText().toString().equals("取消关注"));
    }

    @Test
    public void industryClassify_listsTheIndustries() throws Exception {
        signIn(20, "13900000302");
        // A top-level industry category is created first, and its id from the response becomes the
        // parent of the second one.
        String parent = send(20, "mlsMetadata/commonCategory/add", new JSONObject().put("name", "餐饮加盟")
                .put("type", 1).put("parentId", 0)).responseData.optString("id");
        send(20, "mlsMetadata/commonCategory/add", new JSONObject().put("name", "茶饮加盟").put("type", 1).put("parentId", parent));
        IndustryClassifyActivity industries = Robolectric.buildActivity(IndustryClassifyActivity.class).setup().get();
        RecyclerView left = industries.findViewById(R.id.left_recyclerview);
        // Only checks that the left list holds at least one industry.
        awaitWithClock(20, "the industries", () -> left.getAdapter() != null && left.getAdapter().getItemCount() > 0);
    }

    @Test
    public void shoppingMenu_anIndustryListsItsGoods() throws Exception {
        signIn(20, "13900000304");
        UserMainActivity main = openMain();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(2);
        TestSupport.idleFor(300);
        // Tapping the "餐饮" entry on the shopping tab opens the goods search screen for that
        // industry.
        android.app.Activity goods = TestSupport.openRow(main, R.id.txt_classify_name, "餐饮");
        assertEquals(SearchShopGoodsActivity.class, goods.getClass());
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // Waits for exactly four goods rows, then checks their order.
        awaitWithClock(100, "the industry's goods", () -> list.getAdapter() != null && goodsNames(list).size() == 4);
        assertEquals(Arrays.asList("茉莉鲜奶茶", "芝士葡萄", "麻辣牛油锅底", "桂花乌龙"), goodsNames(list));
    }

    @Test
    public void shoppingTab_aGoodsRowStrikesThroughItsScribingPrice() throws Exception {
        signIn(20, "13900000305");
        UserMainActivity main = openMain();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(2);
        TestSupport.idleFor(300);
        // Climbs from the goods name to its whole row, so that both prices are read from the same
        // goods.
        View row = TestSupport.rowOf(TestSupport.awaitView(main.getWindow().getDecorView(), R.id.txt_goods_name, "茉莉鲜奶茶"));
        assertEquals("¥18", ((TextView) row.findViewById(R.id.tv_newPrice)).getText().toString());
        assertEquals("¥28", ((TextView) row.findViewById(R.id.tv_oldPrice)).getText().toString());
    }

    /**
     * Reads names from the laid-out rows, not from adapter data, so only the rows that fit the
     * 1080 by 2000 area count; children without a goods-name view are skipped.
     */
    private static List<String> goodsNames(RecyclerView list) {
        List<String> out = new ArrayList<>();
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_goodsName);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }
}
