/*
 * Signs in with seeded phone numbers, opens the main screen and walks its home, brand and shopping
 * tabs. It checks that lists, banners, a live room, the gift dialog, the industry pages and the
 * report screen show, or send, what BackendServer holds. Helpers switch to a live sub-page, force
 * a layout so RecyclerView rows exist, search rows by view id and text, and tap the nearest
 * clickable ancestor of a view. Each test signs in with its own number. An activity a tap starts
 * is read from the launching activity's shadow and then built, because Robolectric only records
 * such starts.
 */
package com.garvetra.app_brand.ui.client.home;

import static com.garvetra.app_brand.TestSupport.awaitView;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.findAll;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.rowOf;
import static com.garvetra.app_brand.TestSupport.signIn;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static com.garvetra.app_brand.ui.client.UserMainTest.child;
import static com.garvetra.app_brand.ui.client.UserMainTest.openMain;
import static com.garvetra.app_brand.ui.client.UserMainTest.rows;
import static com.garvetra.app_brand.ui.client.UserMainTest.shows;
import static com.garvetra.app_brand.ui.client.UserMainTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.client.UserMainActivity;
import com.garvetra.app_brand.ui.client.brand.BrandClassActivity;
import com.garvetra.app_brand.ui.client.home.dynamic.DynamicFragment;
import com.garvetra.app_brand.ui.client.home.fragment.HomeFragment;
import com.garvetra.app_brand.ui.client.home.live.LiveFragment;
import com.garvetra.app_brand.ui.client.home.live.LiveListFragment;
import com.garvetra.app_brand.ui.client.home.nearby.fragment.NearbyFragment;
import com.garvetra.app_brand.ui.client.home.recommend.RecommendFragment;
import com.garvetra.app_brand.ui.client.shop.fragment.ShoppingFragment;
import com.garvetra.app_brand.ui.client.shop.viewholder.IndustryClassifyActivity;
import com.garvetra.app_brand.ui.dynamic.DynamicDetailActivity;
import com.garvetra.app_brand.ui.live.audience.TCAudienceActivity;
import com.garvetra.app_brand.base.WebViewActivity;
import com.next.easynavigation.view.EasyNavigationBar;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** What a user finds on the home tabs from the seed: videos, lives, adverts, the living brands, the industries and their brands, a live's gifts and report. */
@RunWith(RobolectricTestRunner.class)
public class HomeContentTest {

    /**
     * Runs once before any test of the class, so all tests share one server and its seed.
     */
    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /**
     * Selects home tab index 2, which hosts LiveFragment, then moves that fragment's pager to page
     * and returns the page's fragment. The idle steps let the tab switch and the page change
     * settle before views are looked up. The tests use page 1 for hot lives and page 0 for the
     * lives of followed anchors.
     */
    private static LiveListFragment liveList(HomeFragment home, int page) {
        ((XTabLayout) home.getView().findViewById(R.id.tabLayout)).getTabAt(2).select();
        idleFor(300);
        ViewPager pager = child(home, LiveFragment.class).getView().findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        idleFor(300);
        return (LiveListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
    }

    /**
     * Measures and lays the list out at 1080 by 2000 so that it binds rows, and returns the same
     * list so calls can chain.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    /**
     * Returns true when any view with the given id under the laid-out list shows exactly that
     * text. Every match is cast to TextView, so id must name a TextView.
     */
    private static boolean lists(RecyclerView list, int id, String text) {
        for (View v : findAll(laidOut(list), id)) {
            if (((TextView) v).getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the row that shows v (the nearest view with a click listener). */
    private static void tapRow(View v) {
        // Climbs parent by parent until a view has a click listener, so v must sit inside such a
        // view. This lets a test tap a row by a label inside it.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Checks only children that are currently attached and returns the first whose txt_live_title
     * equals title, or null when none does.
     */
    private static View rowShowing(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.txt_live_title);
            if (t != null && t.getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void homeTabs_showTheSeededVideosLivesAdvertsAndLivingBrands() throws Exception {
        signIn(20, "13900000401");
        UserMainActivity main = openMain();
        HomeFragment home = tab(main, HomeFragment.class);
        RecommendFragment recommend = child(home, RecommendFragment.class);
        // The recommend feed must show both a live title and a video title before the test goes
        // on.
        awaitWithClock(20, "the recommended lives and videos", () -> shows(rows(recommend), R.id.txt_live_title, "青禾茶饮·新品试饮直播")
                && shows(rows(recommend), R.id.txt_live_title, "西湖店的一杯茉莉鲜奶茶"));

        LiveListFragment hot = liveList(home, 1);
        awaitWithClock(20, "the hot lives", () -> hot.getView() != null && shows(rows(hot), R.id.txt_live_title, "初见美妆·春日妆容直播"));
        // The hot page lists lives only, so the seeded video title must be absent from it.
        assertFalse("a video is no live", shows(rows(hot), R.id.txt_live_title, "西湖店的一杯茉莉鲜奶茶"));
        NearbyFragment nearby = child(home, NearbyFragment.class);
        awaitWithClock(20, "the nearby videos", () -> nearby.getView() != null && shows(rows(nearby), R.id.txt_title, "山野火锅的麻辣锅底"));
        // The nearby row shows the distance text for that video.
        assertTrue(shows(rows(nearby), R.id.location_tv, "3.1km"));

        // The adverts of 浙江省 / 杭州市 over the lives; one opens its page.
        ViewPager adverts = (ViewPager) ((ViewGroup) child(home, LiveFragment.class).getView().findViewById(R.id.shopping_banner)).getChildAt(0);
        // Two adverts must load into the banner pager, the ones for the region named in the
        // comment above.
        awaitWithClock(20, "the adverts", () -> adverts.getAdapter().getCount() == 2);
        // Laying the pager out creates its page views, which gives child 0 a view to click. That
        // click must start WebViewActivity.
        adverts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        adverts.layout(0, 0, 1080, 400);
        adverts.getChildAt(0).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The shopping tab: the first-level industries as its menu, the brands live now, each marked so.
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(2);
        // Gives the switch to navigation index 2, the shopping tab, time to settle before its
        // fragment view is read.
        idleFor(300);
        View shopping = tab(main, ShoppingFragment.class).getView();
        RecyclerView menu = shopping.findViewById(R.id.recycle_menu);
        awaitWithClock(20, "the industries", () -> menu.getAdapter() != null && lists(menu, R.id.txt_classify_name, "餐饮"));
        // The menu holds first-level industries only, so the second-level 茶饮 must not appear.
        assertFalse(lists(menu, R.id.txt_classify_name, "茶饮"));
        RecyclerView living = shopping.findViewById(R.id.recycle_liveIng);
        awaitWithClock(20, "the living brands", () -> living.getAdapter() != null && lists(living, R.id.txt_goods_name, "初见美妆的品牌介绍"));
        assertTrue(lists(living, R.id.txt_goods_name, "青禾茶饮的品牌介绍"));
        // A brand with no live must not appear among the living brands.
        assertFalse(lists(living, R.id.txt_goods_name, "木森家居的品牌介绍"));
        // Every status badge in the living list must be visible, so each row is marked as live.
        for (View status : findAll(living, R.id.tv_live_status)) {
            assertEquals(View.VISIBLE, status.getVisibility());
        }
    }

    @Test
    public void liveTab_viewerOpensALive_followsItsAnchor_andSeesTheGiftsItCannotPayFor() throws Exception {
        signIn(20, "13900000402");
        UserMainActivity main = openMain();
        LiveListFragment hot = liveList(tab(main, HomeFragment.class), 1);
        awaitWithClock(20, "the hot lives", () -> hot.getView() != null && rowShowing(rows(hot), "青禾茶饮·新品试饮直播") != null);
        // The tap only records an activity start; the next two lines take that intent and build
        // the room from it.
        rowShowing(rows(hot), "青禾茶饮·新品试饮直播").performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        TCAudienceActivity room = Robolectric.buildActivity(TCAudienceActivity.class, next).setup().get();
        // The seeded live's room is open: the viewer enters it (counted as its one viewer).
        awaitView(room.getWindow().getDecorView(), R.id.anchor_tv_member_counts, "1");

        // rtv_gaunzhu is the follow button, and its text is read to confirm the follow.
        TextView follow = room.findViewById(R.id.rtv_gaunzhu);
        follow.performClick();
        // The follow counts as done once the button text turns into the alr_follow string.
        awaitWithClock(20, "the anchor followed", () -> follow.getText().toString().equals(room.getString(R.string.alr_follow)));

        // The gift button opens a dialog, and its window is then reached as the latest dialog.
        room.findViewById(R.id.rt_liwu).performClick();
        View gifts = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView coins = gifts.findViewById(R.id.v_coin);
        // Three gifts and a coin balance of 0 make up the starting state this user sees.
        awaitWithClock(20, "the gifts and the coins", () -> findAll(gifts, R.id.gif_name).size() == 3 && coins.getText().toString().equals("0"));
        assertEquals("鲜花", ((TextView) findAll(gifts, R.id.gif_name).get(0)).getText().toString());
        GridView grid = (GridView) ((ViewGroup) gifts.findViewById(R.id.viewpager)).getChildAt(0);
        // Selects the first gift on the first grid page and then presses send. With 0 coins the
        // send must only show the top-up toast.
        grid.performItemClick(grid.getChildAt(0), 0, grid.getAdapter().getItemId(0));
        gifts.findViewById(R.id.rt_zengsong).performClick();
        assertEquals("礼物币不足,请先充值", ShadowToast.getTextOfLatestToast());

        // Back on the live tab, the followed anchor's live is under 关注.
        HomeFragment home = tab(openMain(), HomeFragment.class);
        // The home is taken from a main screen opened again, so that the follow made in the room
        // is loaded. Page 0 of the live pager lists the followed anchors' lives.
        LiveListFragment followed = liveList(home, 0);
        awaitWithClock(20, "the followed lives", () -> followed.getView() != null && rowShowing(rows(followed), "青禾茶饮·新品试饮直播") != null);
        // The other seeded live belongs to an anchor this user did not follow, so it must be
        // absent.
        assertTrue(rowShowing(rows(followed), "初见美妆·春日妆容直播") == null);

        // The home's 关注 tab lists the followed brand's post in a list that has room on screen.
        ((XTabLayout) home.getView().findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Lets the switch to home tab 0 settle before the feed fragment's view is searched.
        idleFor(300);
        View post = awaitView(child(home, DynamicFragment.class).getView(), R.id.txt_detail, "青禾茶饮夏季新品：茉莉鲜奶茶上市");
        assertTrue(post.isShown() && post.getHeight() > 0);
        // Followed in the room, it is unfollowed from the feed with one tap.
        tapClearingDebounce(rowOf(post).findViewById(R.id.ck_attention));
        // The feed view is captured once here and searched again by the condition that follows.
        View feed = child(home, DynamicFragment.class).getView();
        // The row is found again on each evaluation because the feed may rebind its rows after the
        // tap. Only a shown row counts, and its attention button must then read 关注.
        awaitWithClock(20, "the anchor unfollowed", () -> {
            for (View v : findAll(feed, R.id.txt_detail)) {
                if (((TextView) v).getText().toString().equals("青禾茶饮夏季新品：茉莉鲜奶茶上市") && v.isShown()) {
                    return ((TextView) rowOf(v).findViewById(R.id.ck_attention)).getText().toString().equals("关注");
                }
            }
            return false;
        });

        // Its 评论 opens the post and likes nothing.
        tapClearingDebounce(rowOf(awaitView(feed, R.id.txt_detail, "青禾茶饮夏季新品：茉莉鲜奶茶上市")).findViewById(R.id.txt_msg));
        // Waits until the tap on txt_msg has recorded an activity start; peeking leaves that start
        // in place for the next line to take.
        awaitWithClock(20, "the post opened", () -> shadowOf(home.getActivity()).peekNextStartedActivity() != null);
        Activity detail = Robolectric.buildActivity(DynamicDetailActivity.class, shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
        awaitView(detail.getWindow().getDecorView(), R.id.txt_dynamic_content, "青禾茶饮夏季新品：茉莉鲜奶茶上市");
        // The post detail must open with the like box unchecked for this user.
        assertFalse(((CheckedTextView) detail.findViewById(R.id.ck_prize)).isChecked());
    }

    @Test
    public void brandsTab_moreOpensTheIndustries_andAnIndustryItsBrands() throws Exception {
        signIn(20, "13900000403");
        UserMainActivity main = openMain();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(1);
        // Gives the switch to navigation index 1, the brand tab, time to settle before the
        // categories are searched.
        idleFor(300);
        View root = main.getWindow().getDecorView();
        // Only a shown 更多 label counts, so a label in a hidden page does not end the wait early.
        awaitWithClock(20, "the brand categories", () -> {
            for (View v : findAll(root, R.id.txt_classify_name)) {
                if (((TextView) v).getText().toString().equals("更多") && v.isShown()) {
                    return true;
                }
            }
            return false;
        });
        // Every view labelled 更多 has its row tapped, not only the first one found.
        for (View v : findAll(root, R.id.txt_classify_name)) {
            if (((TextView) v).getText().toString().equals("更多")) {
                tapRow(v);
            }
        }
        IndustryClassifyActivity industries = Robolectric.buildActivity(IndustryClassifyActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView left = industries.findViewById(R.id.left_recyclerview);
        RecyclerView right = industries.findViewById(R.id.right_recyclerview);
        // The industries are ready when the left list has items and the right list shows 果茶.
        awaitWithClock(20, "the industries", () -> left.getAdapter().getItemCount() > 0 && lists(right, R.id.tv_name, "果茶"));
        assertTrue(lists(left, R.id.tv_name, "生活服务"));
        assertTrue(lists(right, R.id.tv_name, "茶饮"));
        for (View v : findAll(right, R.id.tv_name)) {
            if (((TextView) v).getText().toString().equals("果茶")) {
                tapRow(v);
            }
        }
        // The tap on 果茶 must start BrandClassActivity with 果茶 as its title extra.
        Intent brands = shadowOf(industries).getNextStartedActivity();
        assertEquals(BrandClassActivity.class.getName(), brands.getComponent().getClassName());
        assertEquals("果茶", brands.getStringExtra("title"));
        // 果茶 is of the industry 茶饮: its brands are the tea brand's, not the hotpot brand's (火锅).
        RecyclerView list = TestSupport.open(brands).findViewById(R.id.recyclerView);
        // The brand list must show the tea brand and, in the next check, must not show the hotpot
        // brand.
        awaitWithClock(20, "the industry's brands", () -> list.getAdapter() != null && lists(list, R.id.txt_goods_name, "青禾茶饮"));
        assertFalse(lists(list, R.id.txt_goods_name, "山野火锅"));
    }

    @Test
    public void anIndustrysBrands_行业全部_listsTheBrandsOfEveryIndustry() throws Exception {
        signIn(20, "13900000406");
        UserMainActivity main = openMain();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(1);
        idleFor(300);
        View root = main.getWindow().getDecorView();
        awaitWithClock(20, "the brand categories", () -> findAll(root, R.id.txt_classify_name).stream()
                .anyMatch(v -> ((TextView) v).getText().toString().equals("更多") && v.isShown()));
        for (View v : findAll(root, R.id.txt_classify_name)) {
            if (((TextView) v).getText().toString().equals("更多")) {
                tapRow(v);
            }
        }
        // TestSupport.next supplies the activity the tap led to, cast here to the industries
        // screen.
        IndustryClassifyActivity industries = (IndustryClassifyActivity) TestSupport.next();
        RecyclerView right = industries.findViewById(R.id.right_recyclerview);
        awaitWithClock(20, "the industries", () -> lists(right, R.id.tv_name, "果茶"));
        for (View v : findAll(right, R.id.tv_name)) {
            if (((TextView) v).getText().toString().equals("果茶")) {
                tapRow(v);
            }
        }
        Activity brands = TestSupport.next();
        RecyclerView list = brands.findViewById(R.id.recyclerView);
        // As in the test above, 果茶 first lists the tea brand and not the hotpot brand; that gives
        // the contrast for the 全部 step below.
        awaitWithClock(20, "the industry's brands", () -> list.getAdapter() != null && lists(list, R.id.txt_goods_name, "青禾茶饮"));
        assertFalse(lists(list, R.id.txt_goods_name, "山野火锅"));
        // 行业 → 全部 (its third level): the brands of every industry, 火锅's too.
        tapClearingDebounce(brands.findViewById(R.id.type));
        // Lets the industry chooser that the type tap opens settle before its rows are looked up.
        idleFor(300);
        // rv_children is looked up from the window's decor view rather than the content view, and
        // its row 0 is tapped.
        tapRow(((RecyclerView) brands.getWindow().getDecorView().findViewById(R.id.rv_children)).getChildAt(0));
        awaitWithClock(20, "every industry's brands", () -> lists(list, R.id.txt_goods_name, "山野火锅"));
        // Once 全部 is chosen, the type label must read 全部.
        assertEquals("全部", ((TextView) brands.findViewById(R.id.type_tv)).getText().toString());
    }

    @Test
    public void liveRoom_reportListsTheReasons_andSubmitsOne() throws Exception {
        signIn(20, "13900000404");
        UserMainActivity main = openMain();
        LiveListFragment hot = liveList(tab(main, HomeFragment.class), 1);
        awaitWithClock(20, "the hot lives", () -> hot.getView() != null && rowShowing(rows(hot), "青禾茶饮·新品试饮直播") != null);
        rowShowing(rows(hot), "青禾茶饮·新品试饮直播").performClick();
        // The tap on the hot live's row leads to the audience room, which is then taken as the
        // next activity.
        TCAudienceActivity room = (TCAudienceActivity) TestSupport.next();
        TestSupport.tapClearingDebounce(room.findViewById(R.id.iv_report));
        Activity report = TestSupport.next();
        RecyclerView reasons = report.findViewById(R.id.rv_report);
        awaitWithClock(20, "the reasons", () -> lists(reasons, R.id.tv_reason, "出售假冒商品"));
        // The report screen must list five reasons.
        assertEquals(5, reasons.getAdapter().getItemCount());

        report.findViewById(R.id.rtv_tijiao).performClick();
        // Submitting before a reason is chosen must only show this toast, and the screen must stay
        // open.
        assertEquals("请选择一个举报类型", ShadowToast.getTextOfLatestToast());
        // Chooses the third reason, index 2, by tapping its row.
        tapRow(findAll(reasons, R.id.tv_reason).get(2));
        report.findViewById(R.id.rtv_tijiao).performClick();
        // A successful report finishes the screen, and then the success toast must show.
        awaitWithClock(20, "the report sent", report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // Reads the first stored violation record back from the server. Its violation id and live
        // id must equal the values for the chosen reason and the opened live.
        JSONObject sent = TestSupport.send("mlsMedia/live/violation/list", new JSONObject()).responseData.getJSONArray("data").getJSONObject(0);
        assertEquals("1103", sent.getString("violationIds"));
        assertEquals("901", sent.getString("liveId"));
    }
}
