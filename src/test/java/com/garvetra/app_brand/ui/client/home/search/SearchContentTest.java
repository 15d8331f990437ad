/*
 * Robolectric UI tests that drive the app the way a user does: each test signs in with a different
 * number, opens the main screen and moves between screens by reading the Intent each tap starts
 * and building that activity from it. The helpers form a chain. search switches to the second
 * bottom tab, taps the search icon, types the keyword and opens the results screen. page flips a
 * ViewPager and takes the attached fragment of the wanted class. rowShowing picks a RecyclerView
 * child by the text of one of its TextViews. Lists fill after backend replies, so every check on
 * them goes through awaitWithClock with a condition.
 */
package com.garvetra.app_brand.ui.client.home.search;

import static com.garvetra.app_brand.TestSupport.signIn;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.findAll;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static com.garvetra.app_brand.ui.client.UserMainTest.openMain;
import static com.garvetra.app_brand.ui.client.UserMainTest.rows;
import static com.garvetra.app_brand.ui.client.UserMainTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.client.UserMainActivity;
import com.garvetra.app_brand.ui.client.shop.FlashSaleActivity;
import com.garvetra.app_brand.ui.client.shop.fragment.ShoppingFragment;
import com.garvetra.app_brand.ui.client.shop.store.StoreActivityFragment;
import com.garvetra.app_brand.ui.client.shop.store.StoreDetailActivity;
import com.garvetra.app_brand.ui.client.shop.store.StoreGoodsFragment;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;
import com.next.easynavigation.view.EasyNavigationBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import backend.BackendServer;

/** A user searches 青禾 from the brands tab: the brand, then a store with its goods (their prices, sorted by price, the picture of one) and its empty 活动 tab; the flash sale's prices. */
@RunWith(RobolectricTestRunner.class)
public class SearchContentTest {

    /**
     * Runs once before any test in the class; the searches, store screens and flash sale below
     * load their data from this backend.
     */
    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /**
     * Robolectric records a started Intent instead of launching it; getNextStartedActivity takes
     * the most recent one off that record. The assert makes a wrong navigation fail here, naming
     * both classes. The activity is then built from that same Intent so its extras reach it, and
     * it is created, started and resumed.
     */
    private static <T extends Activity> T open(Class<T> type, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Searches keyword from main's brands tab's search as a user does; returns the results. */
    public static AllSearchActivity search(UserMainActivity main, String keyword) {
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(1);
        // Gives the tab switch time to settle before the brands tab's search icon is tapped.
        idleFor(300);
        tapClearingDebounce(main.findViewById(R.id.img_search));
        // The tap started SearchActivity from main, so main is the activity whose started intents
        // are read.
        SearchActivity search = open(SearchActivity.class, main);
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        // With the keyword filled in, the search button starts AllSearchActivity from the search
        // screen, so the next open reads the search screen's intents, not main's.
        tapClearingDebounce(search.findViewById(R.id.search_search));
        return open(AllSearchActivity.class, search);
    }

    /**
     * Only the fragment's class is checked, not whether it sits at index. This relies on each page
     * having its own class; with two pages of one class, the first attached one would be returned.
     */
    public static <T extends Fragment> T page(FragmentActivity screen, int pagerId, int index, Class<T> type) {
        ((ViewPager) screen.findViewById(pagerId)).setCurrentItem(index);
        idleFor(300);
        // Searches every attached fragment and returns the first one whose class matches.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Reached when no fragment of that class is attached yet, for example when the page has
        // not been created after the wait.
        throw new AssertionError("no page " + type);
    }

    /**
     * Only the currently attached children are scanned. A row that is scrolled off or not yet
     * bound is not found, and null is returned.
     */
    public static View rowShowing(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            // Children that lack the id view are skipped rather than failing.
            if (t != null && t.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void search_findsTheBrand_andAStoreWhoseGoodsShowPricesAndSortByPrice_andWhoseActivitiesAreEmpty() throws Exception {
        // Each test signs in with a different number.
        signIn(20, "13900000411");
        AllSearchActivity results = search(openMain(), "青禾");

        // On the results pager the brands page is index 1 and the stores page is index 3.
        SearchBrandFragment brands = page(results, R.id.viewpager, 1, SearchBrandFragment.class);
        // getView() is null until the fragment's view is created, so it is checked before the rows
        // are read.
        awaitWithClock(20, "the brand found", () -> brands.getView() != null && shows(rows(brands), R.id.txt_goods_name, "青禾茶饮"));

        SearchStoreFragment stores = page(results, R.id.viewpager, 3, SearchStoreFragment.class);
        awaitWithClock(20, "the stores found", () -> stores.getView() != null && shows(rows(stores), R.id.txt_store_name, "青禾茶饮·西湖店"));
        // A store with score 3: 3 of its 5 stars filled.
        View storeRow = rowShowing(rows(stores), R.id.txt_store_name, "青禾茶饮·滨江店");
        RatingBar stars = storeRow.findViewById(R.id.rating_bar);
        assertEquals(5, stars.getNumStars());
        assertEquals(3f, stars.getRating(), 0f);
        assertEquals("80粉丝", ((TextView) storeRow.findViewById(R.id.txt_fans_count)).getText().toString());
        // A finger on its first star, handed down from its row, opens the store (the row's tap) and leaves its 3 stars.
        int[] at = new int[2], rowAt = new int[2];
        // Both locations are in window coordinates. Their difference is the bar's offset inside
        // the row, which is the frame a MotionEvent dispatched to the row uses.
        stars.getLocationInWindow(at);
        storeRow.getLocationInWindow(rowAt);
        long t = SystemClock.uptimeMillis();
        // DOWN then UP at the same time stamp makes a tap, not a drag or a long press.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // x lands 4 px past the bar's left padding, inside the first star, and y is the bar's
            // vertical middle. Example: bar at window x 200, row at x 20, padding 10 gives 200 −
            // 20 + 10 + 4 = 194.
            storeRow.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] - rowAt[0] + stars.getPaddingLeft() + 4, at[1] - rowAt[1] + stars.getHeight() / 2f, 0));
        }
        idleFor(300);
        // The rating is unchanged, so the touch was not taken as a new rating.
        assertEquals(3f, stars.getRating(), 0f);
        // This call removes the intent the tap started, so the open below reads the one started by
        // the click on the other row, not this one.
        assertEquals(StoreDetailActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        rowShowing(rows(stores), R.id.txt_store_name, "青禾茶饮·西湖店").performClick();
        StoreDetailActivity store = open(StoreDetailActivity.class, results);

        // The store's activities tab is index 1 of its pager.
        Fragment activities = page(store, R.id.view_pager, 1, StoreActivityFragment.class);
        awaitWithClock(20, "the store's activities", () -> activities.getView() != null
                && activities.getView().findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        // The empty layout must show without the 记录不存在 toast.
        assertNotEquals("记录不存在", ShadowToast.getTextOfLatestToast());

        // Goods are index 0 of the same pager.
        StoreGoodsFragment goods = page(store, R.id.view_pager, 0, StoreGoodsFragment.class);
        awaitWithClock(20, "the store's goods", () -> goods.getView() != null && shows(rows(goods), R.id.tv_goodsName, "茉莉鲜奶茶"));
        View row = rowShowing(rows(goods), R.id.tv_goodsName, "茉莉鲜奶茶");
        assertEquals("18 ~ 22", ((TextView) row.findViewById(R.id.tv_goods_price)).getText().toString());
        // 价格 → its last entry (价格, descending): the dearer goods first.
        tapClearingDebounce(store.findViewById(R.id.ck_price));
        // The sort choices are looked up from the activity window's decor view, not from the goods
        // fragment's view.
        ListView sorts = store.getWindow().getDecorView().findViewById(R.id.recycleView);
        // The row view is null; position and id are both 2, the third entry.
        sorts.performItemClick(null, 2, 2);
        // The goods are re-sorted once 芝士葡萄 is the first row.
        awaitWithClock(20, "the goods by price", () -> ((TextView) rows(goods).getChildAt(0).findViewById(R.id.tv_goodsName))
                .getText().toString().equals("芝士葡萄"));
        assertEquals("价格", ((TextView) store.findViewById(R.id.ck_price)).getText().toString());
        // The row is looked up again because sorting rebinds the rows, and the earlier reference
        // may now show other goods.
        row = rowShowing(rows(goods), R.id.tv_goodsName, "茉莉鲜奶茶");
        row.performClick();
        GoodsDetailsActivity detail = open(GoodsDetailsActivity.class, store);
        // The price view's id comes from the com.wb.base module's R class, not the app's own.
        TextView price = detail.findViewById(com.wb.base.R.id.tv_price);
        // 18 is the lower end of the 18 ~ 22 range the goods list showed.
        awaitWithClock(20, "the goods' price", () -> price.getText().toString().equals("18"));
        // Its one picture: the banner's counter shows 1/1.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_point).getVisibility());
        // The two views' texts are joined before comparing, so the check holds however 1/1 is
        // split between them.
        assertEquals("1/1", ((TextView) detail.findViewById(R.id.tv_point)).getText().toString()
                + ((TextView) detail.findViewById(R.id.tv_point_counter)).getText().toString());
        // It has no comment loaded: nothing of one (an avatar, stars) shows.
        assertFalse(detail.findViewById(R.id.iv_comment_avatar).isShown() || detail.findViewById(R.id.rb_bar).isShown());
    }

    @Test
    public void shoppingTab_flashSaleShowsTheSalePricesOfTheFirstTimeSlot() throws Exception {
        // Second test account; tab index 2 holds the ShoppingFragment.
        signIn(20, "13900000412");
        UserMainActivity main = openMain();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(2);
        idleFor(300);
        // If no ShoppingFragment is attached, shopping stays null and the tap below throws.
        View shopping = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingFragment) {
                shopping = f.getView();
            }
        }
        // This link opens the flash-sale screen from main.
        tapClearingDebounce(shopping.findViewById(R.id.tv_tuiJian_more));
        FlashSaleActivity sale = open(FlashSaleActivity.class, main);
        com.androidkun.xtablayout.XTabLayout slots = sale.findViewById(R.id.tab_layout);
        // The slot tabs arrive from the backend; three are expected, the first one at 10:00.
        awaitWithClock(20, "the time slots", () -> slots.getTabCount() == 3);
        assertEquals("10:00", slots.getTabAt(0).getText().toString());
        // The current page, the first slot's (the pager also makes the next slot's page).
        ViewPager pager = sale.findViewById(R.id.vi_pager);
        Fragment first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // findAll collects views by id under a root. At least one tv_price_dz means the slot's
        // goods rows are bound.
        awaitWithClock(20, "the slot's goods", () -> first.getView() != null && !findAll(first.getView(), R.id.tv_price_dz).isEmpty());
        TextView name = (TextView) findAll(first.getView(), R.id.tv_goods_name).get(0);
        assertEquals("茉莉鲜奶茶", name.getText().toString());
        // The name's parent is the goods item, so the lookups that follow stay inside that one
        // item and not the whole page.
        View item = (View) name.getParent();
        // Sale price 9.9, struck price ￥28 and 仅剩20件 must all come from the same item as 茉莉鲜奶茶.
        assertEquals("9.9", ((TextView) findAll(item, com.wb.base.R.id.tv_price).get(0)).getText().toString());
        assertEquals("￥28", ((TextView) findAll(item, R.id.tv_price_dz).get(0)).getText().toString());
        assertEquals("仅剩20件", ((TextView) findAll(item, R.id.tv_mine_userLable).get(0)).getText().toString());
    }

    @Test
    public void brandSearch_aNewKeywordSearched_listsItsBrands() throws Exception {
        signIn(20, "13900000414");
        AllSearchActivity results = search(openMain(), "青禾");
        // The pager lands on 品牌商 at once (a smooth scroll here never draws its frames to end).
        ((ViewPager) results.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // page sets the same item again, which is already current here, then waits and returns the
        // fragment.
        SearchBrandFragment brands = page(results, R.id.viewpager, 1, SearchBrandFragment.class);
        awaitWithClock(20, "the brand found", () -> brands.getView() != null && shows(rows(brands), R.id.txt_goods_name, "青禾茶饮"));

        // On the results, 木森 typed and searched (the keyboard's search key) lists 木森's brand in place of 青禾's.
        EditText field = results.findViewById(R.id.edt_search_info);
        field.setText("木森");
        // Runs the field's editor action as the keyboard's search key would, without tapping any
        // button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait is on the same brands fragment, so the new keyword must reload this fragment in
        // place.
        awaitWithClock(20, "木森's brand", () -> shows(rows(brands), R.id.txt_goods_name, "木森家居"));
        // The 青禾 brand is gone, so the new results replaced the old ones rather than adding to
        // them.
        assertFalse(shows(rows(brands), R.id.txt_goods_name, "青禾茶饮"));
    }

    /** Taps 金额 on the brand search and picks the range that reads range, as a user does. */
    private static void pickAmount(Activity results, SearchBrandFragment brands, String range) {
        tapClearingDebounce(brands.getView().findViewById(R.id.jine));
        idleFor(300);
        // The ranges are searched in the whole window because they do not show inside the
        // fragment's view.
        TextView entry = TestSupport.findText(results.getWindow().getDecorView(), range);
        // If the range is not shown, the assertion fails with range as its message.
        assertNotNull(range, entry);
        View row = entry;
        // Climbs from the text view to the ListView's direct child, the row view performItemClick
        // takes. This assumes the text sits inside a ListView row.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        // getPositionForView accepts a descendant of a row and returns that row's adapter
        // position.
        int position = list.getPositionForView(entry);
        // The position is also passed as the item id.
        list.performItemClick(row, position, position);
        idleFor(300);
    }

    @Test
    public void brandSearch_amountFilterListsTheRanges_andOneKeepsTheBrandsWhoseFeeIsInIt() throws Exception {
        signIn(20, "13900000413");
        AllSearchActivity results = search(openMain(), "青禾");
        SearchBrandFragment brands = page(results, R.id.viewpager, 1, SearchBrandFragment.class);
        awaitWithClock(20, "the brand found", () -> brands.getView() != null && shows(rows(brands), R.id.txt_goods_name, "青禾茶饮"));

        // 金额 lists the ranges; one picked keeps the brands whose 加盟费 (青禾茶饮 5-20) is in it.
        pickAmount(results, brands, "大于30");
        // The fee range 5–20 is not over 30, so 青禾茶饮 must leave the list.
        awaitWithClock(20, "no brand over 30", () -> !shows(rows(brands), R.id.txt_goods_name, "青禾茶饮"));
        // The amount label shows the chosen range.
        assertEquals("大于30", ((TextView) brands.getView().findViewById(R.id.jine_tv)).getText().toString());
        pickAmount(results, brands, "小于10");
        // 5 is under 10, so the brand is kept again.
        awaitWithClock(20, "the brand under 10", () -> shows(rows(brands), R.id.txt_goods_name, "青禾茶饮"));
    }
}
