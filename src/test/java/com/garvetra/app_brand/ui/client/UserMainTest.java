/*
 * Exercises the client's main screen against the local backend. It checks the bottom tabs, the
 * publish button when signed in and out, the recommend, live and nearby lists, the near-discounts
 * screen, and the coupon purchase flow up to real-name authentication. It also checks what happens
 * when coupon detail is closed before it loads. Each test signs in as user 20 with its own phone
 * number and seeds its data with send() before opening screens. The public static helpers lay out
 * lists off-screen, scan bound rows and find fragments by type.
 */
package com.garvetra.app_brand.ui.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.send;
import static com.garvetra.app_brand.TestSupport.signIn;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.BaseRestApi;
import com.next.easynavigation.view.EasyNavigationBar;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_brand.model.VideoModel;
import com.garvetra.app_brand.ui.client.brand.fragment.BrandFragment;
import com.garvetra.app_brand.ui.client.home.fragment.HomeFragment;
import com.garvetra.app_brand.ui.client.home.live.LiveFragment;
import com.garvetra.app_brand.ui.client.home.live.LiveListFragment;
import com.garvetra.app_brand.ui.client.home.nearby.fragment.NearbyFragment;
import com.garvetra.app_brand.ui.client.home.recommend.RecommendFragment;
import com.garvetra.app_brand.ui.client.life.CouponDetailsActivity;
import com.garvetra.app_brand.ui.client.life.OrderCouponActivity;
import com.garvetra.app_brand.ui.client.life.fragment.LifeFragment;
import com.garvetra.app_brand.ui.client.mine.MineFragment;
import com.garvetra.app_brand.ui.client.shop.fragment.ShoppingFragment;
import com.garvetra.app_brand.ui.live.audience.TCAudienceActivity;
import com.garvetra.app_brand.ui.set.CompleteAuthActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UserMainTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /** The list of the fragment's view (RefreshFragment's recyclerView), laid out so its rows exist. */
    public static RecyclerView rows(Fragment fragment) {
        // Fails if the fragment has no view yet. Callers that may run early check getView() first.
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // A RecyclerView creates rows only during layout. Measuring and laying it out at exactly
        // 1080 by 4000 pixels binds as many rows as fit, even without a window pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Only the bound children are checked, so a row beyond the laid-out height is not found; rows
     * without this view are skipped.
     */
    public static boolean shows(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    public static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // Returns the first child fragment of the type, or null if the parent holds none.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    public static <T extends Fragment> T tab(UserMainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Tabs can stay added while hidden, so only a visible fragment matches; null means
            // that tab is not on screen.
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The launcher opens the signed-in user's main screen, as the user starts the app. */
    public static UserMainActivity openMain() {
        // The cast needs the restarted app to land on the user main screen. The 500 ms idle lets
        // the first tab attach.
        UserMainActivity main = (UserMainActivity) com.garvetra.app_brand.TestSupport.restart();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        return main;
    }

    @Test
    public void mainScreen_opensOnHomeRecommend_andEachTabShowsItsScreen() throws Exception {
        signIn(20, "13900000201");
        UserMainActivity main = openMain();
        HomeFragment home = tab(main, HomeFragment.class);
        assertNotNull(home);
        XTabLayout homeTabs = home.getView().findViewById(R.id.tabLayout);
        // The home screen opens with its "推荐" tab selected.
        assertEquals("推荐", homeTabs.getTabAt(homeTabs.getSelectedTabPosition()).getText().toString());

        EasyNavigationBar bar = main.findViewById(R.id.navigationBar);
        Class<?>[] screens = {HomeFragment.class, BrandFragment.class, ShoppingFragment.class, LifeFragment.class, MineFragment.class};
        // Walks from the last tab back to the first, so the loop ends on home. Each selection
        // idles 300 ms before tab() must find that screen visible.
        for (int i = screens.length - 1; i >= 0; i--) {
            bar.selectTab(i);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            assertNotNull(screens[i].getSimpleName(), tab(main, (Class<Fragment>) screens[i]));
        }
    }

    @Test
    public void homePublish_opensThePublishChoices_signedOutIsRefused() throws Exception {
        signIn(20, "13900000205");
        UserMainActivity main = openMain();
        View publish = tab(main, HomeFragment.class).getView().findViewById(R.id.iv_publish);
        View decor = main.getWindow().getDecorView();
        publish.performClick();
        // The choices are up once the view with id tv_zb is in the window. Closing them and idling
        // 1000 ms lets the dismissal finish before the next tap.
        awaitWithClock(20, "the publish choices", () -> decor.findViewById(R.id.tv_zb) != null);
        decor.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));

        // Signed out (settings' 退出登录).
        AppContext.getInstance().loginOut("退出");
        // Clears earlier toasts, so the latest toast comes from this tap.
        org.robolectric.shadows.ShadowToast.reset();
        publish.performClick();
        assertEquals("您未登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recommend_listsTheServersVideos_aLiveOneOpensTheAudienceScreen() throws Exception {
        signIn(20, "13900000202");
        JSONObject author = new JSONObject().put("userName", "主播小青").put("praiseCount", 7);
        // Two videos by the same author are seeded: one live with a room id, one plain.
        send(20, "mlsMedia/dynamicVideo/add", new JSONObject().put("content", "今晚上新").put("live", true)
                .put("roomId", "room-1").put("dynamicDetailVO", author));
        send(20, "mlsMedia/dynamicVideo/add", new JSONObject().put("content", "探店短片").put("live", false)
                .put("dynamicDetailVO", author));

        UserMainActivity main = openMain();
        RecommendFragment recommend = child(tab(main, HomeFragment.class), RecommendFragment.class);
        // Both titles must be bound before the rows are scanned; each check lays the list out
        // again.
        awaitWithClock(20, "the recommended videos", () -> shows(rows(recommend), R.id.txt_live_title, "今晚上新")
                && shows(rows(recommend), R.id.txt_live_title, "探店短片"));
        View live = null;
        View video = null;
        RecyclerView list = rows(recommend);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String title = ((TextView) row.findViewById(R.id.txt_live_title)).getText().toString();
            if (title.equals("今晚上新") || title.equals("探店短片")) {
                assertEquals("主播小青", ((TextView) row.findViewById(R.id.txt_user_name)).getText().toString());
            }
            if (title.equals("今晚上新")) {
                live = row;
            } else if (title.equals("探店短片")) {
                video = row;
            }
        }
        // Tapping the plain video starts no screen, while the live one opens the audience screen
        // with its room id in the "liveInfo" extra.
        video.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        live.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TCAudienceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("room-1", ((VideoModel) next.getSerializableExtra("liveInfo")).getRoomId());
    }

    @Test
    public void liveTab_hotListShowsTheLives_andNearbyShowsTheNearbyVideos() throws Exception {
        signIn(20, "13900000203");
        // The seeded video is live and has a distance, and it must show up in both the hot-live
        // list and the nearby list.
        send(20, "mlsMedia/dynamicVideo/add", new JSONObject().put("content", "热门直播间").put("live", true).put("distance", "1.2km")
                .put("dynamicDetailVO", new JSONObject().put("userName", "主播阿木")));
        UserMainActivity main = openMain();
        HomeFragment home = tab(main, HomeFragment.class);
        XTabLayout homeTabs = home.getView().findViewById(R.id.tabLayout);
        // Home tab 2 is the one that attaches LiveFragment; its pager's page 1 is the hot list
        // read below.
        homeTabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        LiveFragment liveTab = child(home, LiveFragment.class);
        ViewPager pager = liveTab.getView().findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        LiveListFragment hot = (LiveListFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        awaitWithClock(20, "the hot lives", () -> hot.getView() != null && shows(rows(hot), R.id.txt_live_title, "热门直播间"));

        NearbyFragment nearby = child(home, NearbyFragment.class);
        // The nearby list shows the same seeded title, but in its txt_title view.
        awaitWithClock(20, "the nearby videos", () -> nearby.getView() != null && shows(rows(nearby), R.id.txt_title, "热门直播间"));
    }

    @Test
    public void lifeTab_nearMore_opensTheNearDiscountsWithAPagePerTab() throws Exception {
        signIn(20, "13900000206");
        UserMainActivity main = openMain();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(3);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        com.garvetra.app_brand.TestSupport.tapClearingDebounce(tab(main, LifeFragment.class).getView().findViewById(R.id.tv_near_more));
        android.app.Activity near = com.garvetra.app_brand.TestSupport.next();
        com.flyco.tablayout.SlidingTabLayout tabs = near.findViewById(R.id.layout_tab);
        // The near-discounts screen has four tabs, the fourth titled "休闲", and one pager page for
        // each tab.
        assertEquals(4, tabs.getTabCount());
        assertEquals("休闲", tabs.getTitleView(3).getText().toString());
        assertEquals(4, ((ViewPager) near.findViewById(R.id.vp_content)).getAdapter().getCount());
    }

    @Test
    public void coupon_detailBuysThroughTheOrderScreen_payNeedsRealNameFirst() throws Exception {
        signIn(20, "13900000204");
        // The wallet holds 12.5, less than one coupon at 99.5.
        send(20, "mlsUser/userWallet/add", new JSONObject().put("money", "12.5"));
        BaseRestApi added = send(20, "mlsMall/homeLifeCoupon/add", new JSONObject().put("name", "双人火锅套餐").put("price", 99.5));
        String id = added.responseData.optString("id");

        Intent intent = new Intent(AppContext.getInstance(), CouponDetailsActivity.class).putExtra("couponId", id);
        CouponDetailsActivity detail = Robolectric.buildActivity(CouponDetailsActivity.class, intent).setup().get();
        View pay = detail.findViewById(R.id.tv_pay);
        // Pay does nothing until the coupon has loaded, so this keeps tapping. Peeking does not
        // consume the started intent, so it can still be read below.
        awaitWithClock(20, "the coupon", () -> {
            pay.performClick();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderCouponActivity.class.getName(), next.getComponent().getClassName());

        OrderCouponActivity order = Robolectric.buildActivity(OrderCouponActivity.class, next).setup().get();
        assertEquals("双人火锅套餐", ((TextView) order.findViewById(R.id.tv_name)).getText().toString());
        // The starting count is kept: minus must leave it unchanged, and one plus must then give
        // "2".
        String one = ((TextView) order.findViewById(R.id.tv_count)).getText().toString();
        order.findViewById(R.id.iv_minus).performClick();
        assertEquals("the count never goes below 1", one, ((TextView) order.findViewById(R.id.tv_count)).getText().toString());
        order.findViewById(R.id.iv_add).performClick();
        assertEquals("2", ((TextView) order.findViewById(R.id.tv_count)).getText().toString());
        // Two coupons at 99.5 make 199.0, shown through the money rounding helper.
        assertEquals(com.wb.base.util.MoneyUtils.getDoubleToRoundDown(199.0), ((TextView) order.findViewById(R.id.tv_order_total)).getText().toString());

        order.findViewById(R.id.tv_pay_money).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = order.getWindow().getDecorView();
        awaitWithClock(20, "the pay way popup", () -> decor.findViewById(R.id.radio_group) != null);
        // Submitting the pay-way popup starts real-name authentication instead of paying, because
        // the account has none.
        decor.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No real-name authentication yet: the payment goes to it first.
        assertEquals(CompleteAuthActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coupon_detailClosedBeforeTheLocationFix_loadsNothingIntoTheClosedScreen() throws Exception {
        signIn(20, "13900000207");
        BaseRestApi added = send(20, "mlsMall/homeLifeCoupon/add", new JSONObject().put("name", "单人午市套餐").put("price", 39));
        Intent intent = new Intent(AppContext.getInstance(), CouponDetailsActivity.class).putExtra("couponId", added.responseData.optString("id"));
        // The user taps back as the screen opens, before the device's location fix comes in.
        org.robolectric.android.controller.ActivityController<CouponDetailsActivity> opened =
                Robolectric.buildActivity(CouponDetailsActivity.class, intent).create().start().resume();
        opened.get().findViewById(R.id.iv_back).performClick();
        opened.pause().stop().destroy();
        // Waits 1500 ms after destroy, so any late load has time to arrive; the goods name must
        // still be empty.
        com.garvetra.app_brand.TestSupport.settle(1500);
        assertEquals("", ((TextView) opened.get().findViewById(R.id.tv_goods_name)).getText().toString());
    }
}
