package com.garvetra.app_brand.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.awaitTicking;
import static com.garvetra.app_brand.TestSupport.awaitView;
import static com.garvetra.app_brand.ui.client.UserMainTest.child;
import static com.garvetra.app_brand.ui.client.UserMainTest.rows;
import static com.garvetra.app_brand.ui.client.UserMainTest.tab;
import static com.garvetra.app_brand.TestSupport.post;
import static com.garvetra.app_brand.TestSupport.tap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.client.UserMainActivity;
import com.garvetra.app_brand.ui.client.home.fragment.HomeFragment;
import com.garvetra.app_brand.ui.client.home.recommend.RecommendFragment;
import com.garvetra.app_brand.ui.dynamic.video.UserVideoFragment;
import com.garvetra.app_brand.ui.user.fans.FansListActivity;
import com.garvetra.app_brand.ui.user.userinfo.UpdateUserInfoActivity;
import com.garvetra.app_brand.ui.user.userinfo.UserHomeActivity;
import com.androidkun.xtablayout.XTabLayout;
import com.wb.base.enums.PageType;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** A user's home page, following them, and their fans list, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserHomeTest {
    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /** Signs phone in on the sign-in screen and opens the user side, which keeps the user's info; answers the user id. */
    private static String signInToTheUserSide(String phone) throws Exception {
        TestSupport.signIn(phone);
        TestSupport.restart();
        return AppContext.getInstance().getAppPref().getUserInfoV1().getUserId();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JSONArray followersOf(String userId) {
        try {
            return post("mlsUser/userAttention/list", new JSONObject().put("userId", userId).put("page", 1), null).getJSONArray("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Activity openHome(String userId) {
        Intent open = new Intent(AppContext.getInstance(), UserHomeActivity.class).putExtra(UserHomeActivity.RESULT_USER_ID, userId);
        return Robolectric.buildActivity(UserHomeActivity.class, open).setup().get();
    }

    @Test
    public void otherUsersHome_showsThem_followSaved_andTheirFansListed() throws Exception {
        TestSupport.signIn("13700000042");
        String other = AppContext.getInstance().getAppPref().getUserInfoV1().getUserId();
        String me = signInToTheUserSide("13700000041");

        Activity home = openHome(other);
        awaitTicking(() -> text(home, R.id.tv_user_id).equals("个人ID:" + other));
        assertEquals("用户0042", text(home, R.id.tv_user_name));
        assertEquals("关注", text(home, R.id.tv_follow));

        tap(home, R.id.tv_follow);
        awaitTicking(() -> followersOf(other).length() == 1);
        assertEquals(me, followersOf(other).getJSONObject(0).get("creatorId").toString());

        tap(home, R.id.ll_fans);
        Intent fans = shadowOf(home).getNextStartedActivity();
        assertEquals(FansListActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals(PageType.他的粉丝, fans.getSerializableExtra("pageType"));
        Activity list = Robolectric.buildActivity(FansListActivity.class, fans).setup().get();
        assertEquals(View.GONE, list.findViewById(R.id.tabLayout).getVisibility());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        awaitTicking(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);

        // My own home: the follows open on three tabs, the users one listing the followed user.
        Activity mine = openHome(me);
        awaitTicking(() -> "编辑".equals(text(mine, R.id.tv_follow)));
        tap(mine, R.id.ll_follow);
        Intent follows = shadowOf(mine).getNextStartedActivity();
        assertEquals(PageType.我的关注, follows.getSerializableExtra("pageType"));
        Activity followList = Robolectric.buildActivity(FansListActivity.class, follows).setup().get();
        assertEquals(3, ((XTabLayout) followList.findViewById(R.id.tabLayout)).getTabCount());
        RecyclerView users = followList.findViewById(R.id.recyclerView);
        awaitTicking(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 1);
    }

    @Test
    public void ownHome_offersEditInsteadOfFollow() throws Exception {
        String me = signInToTheUserSide("13700000043");

        Activity home = openHome(me);
        awaitTicking(() -> "编辑".equals(text(home, R.id.tv_follow)));
        assertEquals(View.GONE, home.findViewById(R.id.tv_chat).getVisibility());
        tap(home, R.id.tv_follow);
        assertEquals(UpdateUserInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void authorsHome_fromARecommendedVideo_showsTheStore_andListsOnlyItsVideos() throws Exception {
        TestSupport.signIn("13700000044");
        UserMainActivity main = (UserMainActivity) TestSupport.restart();
        RecommendFragment recommend = child(tab(main, HomeFragment.class), RecommendFragment.class);
        View row = awaitView(rows(recommend), R.id.txt_live_title, "西湖店的一杯茉莉鲜奶茶");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.circleImageView));
        FragmentActivity home = (FragmentActivity) TestSupport.next();
        awaitTicking(() -> text(home, R.id.tv_user_name).equals("青禾茶饮·西湖店"));
        assertEquals("关注", text(home, R.id.tv_follow));
        Fragment videos = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserVideoFragment).findFirst().get();
        awaitTicking(() -> rows(videos).getAdapter() != null && rows(videos).getAdapter().getItemCount() == 1);
    }
}
