/*
 * Checks following between users and stores from end to end. The first test makes three accounts:
 * two log in straight against the server, and the third signs in as the app's user. It sets up
 * follows by direct posts and opens FansListActivity for each list type through openList. The
 * second test walks the UI instead: it runs a search, opens the store home, toggles the follow,
 * then goes through the mine tab down to the followed stores page. It reuses the page and row
 * helpers from UserMainTest and SearchContentTest to open pages and find rows by their text.
 */
package com.garvetra.app_brand.ui.user.fans;

import static com.garvetra.app_brand.TestSupport.awaitTicking;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.post;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static com.garvetra.app_brand.ui.client.UserMainTest.openMain;
import static com.garvetra.app_brand.ui.client.UserMainTest.rows;
import static com.garvetra.app_brand.ui.client.UserMainTest.shows;
import static com.garvetra.app_brand.ui.client.home.search.SearchContentTest.page;
import static com.garvetra.app_brand.ui.client.home.search.SearchContentTest.rowShowing;
import static com.garvetra.app_brand.ui.client.home.search.SearchContentTest.search;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.client.UserMainActivity;
import com.garvetra.app_brand.ui.client.home.search.AllSearchActivity;
import com.garvetra.app_brand.ui.client.home.search.SearchStoreFragment;
import com.garvetra.app_brand.ui.client.shop.store.StoreDetailActivity;
import com.next.easynavigation.view.EasyNavigationBar;
import com.wb.base.enums.PageType;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The fans and follows lists show the users on the other side of the follows (name, fans count,
 * follow state), and a row's button unfollows.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowListsTest {

    /**
     * Runs once for the class, so the accounts made by both tests live on the same server.
     */
    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /**
     * Logs in by verification code: it asks the server to send one, reads it back from
     * BackendServer, and returns the data object of the login reply, whose token and userId the
     * test uses.
     */
    private static JSONObject login(String phone) throws Exception {
        post("online/user/send/code", new JSONObject().put("phone", phone), null);
        return post("online/user/login", new JSONObject().put("phone", phone).put("code", BackendServer.sentCode(phone)), null)
                .getJSONObject("data");
    }

    private static void follow(String token, String userId) throws Exception {
        // attentionType "1" is the value posted here to make the token's owner follow userId.
        post("mlsUser/userAttention/attentionUser", new JSONObject().put("attentionType", "1").put("userId", userId), token);
    }

    /**
     * pageType picks which list the screen loads for userId. The wait needs at least one row, so
     * an empty list never ends the wait. The RecyclerView is measured and laid out at 1080 by 1920
     * by hand, because findViewHolderForAdapterPosition finds no holder for rows that were never
     * laid out.
     */
    private static RecyclerView openList(String userId, PageType type) {
        Intent open = new Intent(AppContext.getInstance(), FansListActivity.class).putExtra("userId", userId).putExtra("pageType", type);
        Activity list = Robolectric.buildActivity(FansListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        awaitTicking(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    private static String rowText(RecyclerView rows, int row, int id) {
        // Throws NullPointerException when the row has no bound holder, for example a row below
        // the laid-out height.
        return ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void fansAndFollows_showTheOtherUsers_andARowUnfollows() throws Exception {
        JSONObject star = login("13700000461");
        JSONObject fan = login("13700000462");
        String token = TestSupport.signIn("13700000463");
        TestSupport.restart();
        // me is the signed-in user's id as the app saved it, so the app's own lists are read for
        // that user.
        String me = AppContext.getInstance().getAppPref().getUserInfoV1().getUserId();
        // These three posts give the star two fans, the fan and me. Because the star also follows
        // me, me and the star follow each other.
        follow(fan.getString("token"), star.getString("userId"));
        follow(token, star.getString("userId"));
        follow(star.getString("token"), me);

        // The star's fans: the two followers, by name; I follow back the one following me.
        RecyclerView fans = openList(star.getString("userId"), PageType.他的粉丝);
        assertEquals(2, fans.getAdapter().getItemCount());
        assertEquals("用户0462", rowText(fans, 0, R.id.txt_user_name));
        // Row 0 is the fan, whom the signed-in user does not follow, so its button shows the plain
        // follow label.
        assertEquals("关注", rowText(fans, 0, R.id.ck_attention));
        assertEquals("用户0463", rowText(fans, 1, R.id.txt_user_name));

        // The fan's follows (queryType 2) hold the star, with the star's fans count; I follow them too.
        RecyclerView follows = openList(fan.getString("userId"), PageType.他的关注);
        assertEquals(1, follows.getAdapter().getItemCount());
        assertEquals("用户0461", rowText(follows, 0, R.id.txt_user_name));
        // The star's two fans, with the fans suffix appended to the count.
        assertEquals("2粉丝", rowText(follows, 0, R.id.txt_fans_count));
        assertEquals("互相关注", rowText(follows, 0, R.id.ck_attention));

        // My own follows: the star; its button unfollows on the server.
        RecyclerView mine = openList(me, PageType.我的关注);
        assertEquals("用户0461", rowText(mine, 0, R.id.txt_user_name));
        // Tapping the button in my own follows list unfollows the star. The wait holds until the
        // row's label turns back to the plain follow label.
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ck_attention).performClick();
        awaitTicking(() -> "关注".equals(rowText(mine, 0, R.id.ck_attention)));
        // queryType 1 asks for the star's fans. After the unfollow, only the fan is left.
        JSONArray left = post("mlsUser/userAttention/listFansOrAttention", new JSONObject()
                .put("userId", star.getString("userId")).put("queryType", 1), null).getJSONArray("data");
        assertEquals(1, left.length());
        assertEquals(fan.getString("userId"), left.getJSONObject(0).get("userId").toString());
    }

    /** The screen the app started from `from`, opened. */
    private static <T extends Activity> T opened(Class<T> type, Activity from) {
        // Consumes the next intent started from from and fails unless it targets type. It then
        // builds that screen with the intent and runs 300 ms of the clock so its first loads can
        // land.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        idleFor(300);
        return screen;
    }

    @Test
    public void aFollowedSeededStore_isNamedInMyFollows_withItsHomesFansCount_whichMovesByOneOnFollowAndBack() throws Exception {
        TestSupport.signIn(20, "13700000464");
        UserMainActivity main = openMain();
        // The store found by a search (木森), its home.
        AllSearchActivity results = search(main, "木森");
        // Index 3 of the results ViewPager is taken as the store results page.
        SearchStoreFragment stores = page(results, R.id.viewpager, 3, SearchStoreFragment.class);
        // Waits until the fragment has a view and one of its rows shows the seeded store name.
        awaitWithClock(20, "the store found", () -> stores.getView() != null && shows(rows(stores), R.id.txt_store_name, "木森家居·徐汇店"));
        rowShowing(rows(stores), R.id.txt_store_name, "木森家居·徐汇店").performClick();
        StoreDetailActivity home = opened(StoreDetailActivity.class, results);
        TextView fans = home.findViewById(R.id.tv_fans_count);
        TextView follow = home.findViewById(R.id.ck_attention);
        awaitWithClock(20, "the store's home", () -> "木森家居·徐汇店".equals(((TextView) home.findViewById(R.id.txt_store_name)).getText().toString()));
        // For this new account the home opens at 60 fans and not followed, which is the baseline
        // for the toggles below.
        assertEquals("60", fans.getText().toString());
        assertEquals("关注", follow.getText().toString());

        // 关注 counts one fan more, 取消关注 one less, 关注 again one more.
        tapClearingDebounce(follow);
        awaitWithClock(20, "followed", () -> "61".equals(fans.getText().toString()));
        assertEquals("取消关注", follow.getText().toString());
        tapClearingDebounce(follow);
        awaitWithClock(20, "unfollowed", () -> "60".equals(fans.getText().toString()));
        assertEquals("关注", follow.getText().toString());
        tapClearingDebounce(follow);
        awaitWithClock(20, "followed again", () -> "61".equals(fans.getText().toString()));

        // 我的 → my home → 关注 → 店铺: the store by its name, with the fans count its home shows.
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(4);
        idleFor(300);
        // Tab 4 is selected and the clock advanced first, so that the mine page's views exist
        // before mine_info is tapped.
        tapClearingDebounce(main.findViewById(R.id.mine_info));
        // Takes the screen that the tap started.
        Activity mine = TestSupport.next();
        tapClearingDebounce(mine.findViewById(R.id.ll_follow));
        FragmentActivity follows = (FragmentActivity) TestSupport.next();
        // Index 2 of the follows pager is taken as the followed stores page.
        ShopFansFragment followedStores = page(follows, R.id.viewPager, 2, ShopFansFragment.class);
        awaitWithClock(20, "the store followed", () -> followedStores.getView() != null
                && shows(rows(followedStores), R.id.tv_storeName, "木森家居·徐汇店"));
        View row = rowShowing(rows(followedStores), R.id.tv_storeName, "木森家居·徐汇店");
        // The list shows 61, the count the home reached after the last follow, so both screens
        // agree on the server's number.
        assertEquals("61粉丝", ((TextView) row.findViewById(R.id.tv_fansNum)).getText().toString());
        assertEquals("取消关注", ((TextView) row.findViewById(R.id.tv_isFollow)).getText().toString());
    }
}
