/*
 * Tests user homes on UserHomeActivity: the counts, the follow button and its saved state, the
 * fans and follows lists, the recommend header's account cards, and a post's and a video's
 * comments and likes. Most tests first sign in the account being looked at, and sign in the viewer
 * last through signInToTheUserSide. The preferences then hold the viewer when a home opens. The
 * child, tab and rows helpers from UserMainTest reach fragments of UserMainActivity. Effects are
 * checked both on screen and by querying BackendServer through post, for example the follower list
 * or the comment list of video 911. playing uses reflection to read the address given to the video
 * player.
 */
package com.garvetra.app_brand.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.awaitTicking;
import static com.garvetra.app_brand.TestSupport.awaitView;
import static com.garvetra.app_brand.TestSupport.rowOf;
import static com.garvetra.app_brand.ui.client.UserMainTest.child;
import static com.garvetra.app_brand.ui.client.UserMainTest.rows;
import static com.garvetra.app_brand.ui.client.UserMainTest.tab;
import static com.garvetra.app_brand.TestSupport.post;
import static com.garvetra.app_brand.TestSupport.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.client.UserMainTest;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.garvetra.app_brand.ui.client.UserMainActivity;
import com.garvetra.app_brand.ui.client.home.fragment.HomeFragment;
import com.garvetra.app_brand.ui.client.home.recommend.RecommendFragment;
import com.garvetra.app_brand.ui.dynamic.PublishVideoDetailActivity;
import com.garvetra.app_brand.ui.dynamic.model.PlayerInfo;
import com.garvetra.app_brand.ui.dynamic.video.UserVideoFragment;
import com.garvetra.app_brand.ui.user.fans.FansListActivity;
import com.garvetra.app_brand.ui.user.userinfo.UpdateUserInfoActivity;
import com.garvetra.app_brand.ui.user.userinfo.UserHomeActivity;
import com.androidkun.xtablayout.XTabLayout;
import com.tencent.rtmp.TXVodPlayer;
import com.wb.base.enums.PageType;

import org.json.JSONArray;
import org.json.JSONObject;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import backend.BackendServer;

/**
 * A user's home page (its counts and follow state), following them, their fans list, a home's video played and commented,
 * 推荐's accounts to follow and a post's comments, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeTest {
    @BeforeClass
    public static void startServer() {
        // Runs once for the class, before any test signs in.
        BackendServer.start();
    }

    /** Signs phone in on the sign-in screen and opens the user side, which keeps the user's info; answers the user id. */
    private static String signInToTheUserSide(String phone) throws Exception {
        // Signs in, then calls TestSupport.restart. The returned id is read from the stored user
        // info after the restart.
        TestSupport.signIn(phone);
        TestSupport.restart();
        return AppContext.getInstance().getAppPref().getUserInfoV1().getUserId();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JSONArray followersOf(String userId) {
        try {
            // Page 1 of the followers of userId, asked without a token. Checked exceptions become
            // AssertionError, so awaitTicking lambdas can call it.
            return post("mlsUser/userAttention/list", new JSONObject().put("userId", userId).put("page", 1), null).getJSONArray("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The title of the home's tab at index (0 视频作品, 1 图文作品). */
    private static String tabTitle(Activity home, int index) {
        // getText gives a CharSequence. String.valueOf makes it comparable with a String and turns
        // null into "null" instead of throwing.
        return String.valueOf(((XTabLayout) home.findViewById(R.id.tab)).getTabAt(index).getText());
    }

    private static Activity openHome(String userId) {
        // The home shows the user passed under RESULT_USER_ID.
        Intent open = new Intent(AppContext.getInstance(), UserHomeActivity.class).putExtra(UserHomeActivity.RESULT_USER_ID, userId);
        return Robolectric.buildActivity(UserHomeActivity.class, open).setup().get();
    }

    @Test
    public void otherUsersHome_showsThem_followSaved_andTheirFansListed() throws Exception {
        // The other account signs in first so it exists and its id can be read. The viewer signs
        // in last, so the stored user is the viewer.
        TestSupport.signIn("13700000042");
        String other = AppContext.getInstance().getAppPref().getUserInfoV1().getUserId();
        String me = signInToTheUserSide("13700000041");

        Activity home = openHome(other);
        // Waits for the loaded user. The id line reads 个人ID: followed by the id.
        awaitTicking(() -> text(home, R.id.tv_user_id).equals("个人ID:" + other));
        // The expected name is 用户 plus the phone's last four digits, as for 0047 and 0048 later in
        // this class.
        assertEquals("用户0042", text(home, R.id.tv_user_name));
        assertEquals("关注", text(home, R.id.tv_follow));

        tap(home, R.id.tv_follow);
        // Polls the server until the follow exists as the only follower, then checks that the
        // viewer created it.
        awaitTicking(() -> followersOf(other).length() == 1);
        assertEquals(me, followersOf(other).getJSONObject(0).get("creatorId").toString());

        tap(home, R.id.ll_fans);
        Intent fans = shadowOf(home).getNextStartedActivity();
        assertEquals(FansListActivity.class.getName(), fans.getComponent().getClassName());
        // On someone else's home the fans list opens in the 他的粉丝 mode, and its tab bar is hidden.
        assertEquals(PageType.他的粉丝, fans.getSerializableExtra("pageType"));
        Activity list = Robolectric.buildActivity(FansListActivity.class, fans).setup().get();
        assertEquals(View.GONE, list.findViewById(R.id.tabLayout).getVisibility());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // One row, for the viewer who just followed.
        awaitTicking(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);

        // My own home: the follows open on three tabs, the users one listing the followed user.
        Activity mine = openHome(me);
        // On one's own home, tv_follow reads 编辑 instead of a follow label.
        awaitTicking(() -> "编辑".equals(text(mine, R.id.tv_follow)));
        tap(mine, R.id.ll_follow);
        Intent follows = shadowOf(mine).getNextStartedActivity();
        assertEquals(PageType.我的关注, follows.getSerializableExtra("pageType"));
        Activity followList = Robolectric.buildActivity(FansListActivity.class, follows).setup().get();
        // The viewer's own follows open with three tabs. The list then holds the one followed
        // user.
        assertEquals(3, ((XTabLayout) followList.findViewById(R.id.tabLayout)).getTabCount());
        RecyclerView users = followList.findViewById(R.id.recyclerView);
        awaitTicking(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 1);
    }

    @Test
    public void ownHome_offersEditInsteadOfFollow() throws Exception {
        String me = signInToTheUserSide("13700000043");

        Activity home = openHome(me);
        awaitTicking(() -> "编辑".equals(text(home, R.id.tv_follow)));
        // The chat button is hidden on one's own home. Tapping 编辑 opens UpdateUserInfoActivity.
        assertEquals(View.GONE, home.findViewById(R.id.tv_chat).getVisibility());
        tap(home, R.id.tv_follow);
        assertEquals(UpdateUserInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** 推荐 on the user's main screen: the seeded store video's author opens the store's home. */
    private static FragmentActivity storeHomeFromRecommend(UserMainActivity main) {
        // The seeded store video's title and the store's name as its home shows it.
        return authorsHomeFromRecommend(main, "西湖店的一杯茉莉鲜奶茶", "青禾茶饮·西湖店");
    }

    /** 推荐 on the user's main screen: the author of the seeded video (or live) of this title opens its home, named author. */
    private static FragmentActivity authorsHomeFromRecommend(UserMainActivity main, String title, String author) {
        // Goes from the main screen to its HomeFragment tab, then to the RecommendFragment inside
        // it.
        RecommendFragment recommend = child(tab(main, HomeFragment.class), RecommendFragment.class);
        // Waits for the row whose title matches, climbs to that row, and taps its avatar, not the
        // row itself.
        tap(rowOf(awaitView(rows(recommend), R.id.txt_live_title, title)).findViewById(R.id.circleImageView));
        FragmentActivity home = (FragmentActivity) TestSupport.next();
        // The home has opened once it shows the expected author name.
        awaitTicking(() -> text(home, R.id.tv_user_name).equals(author));
        return home;
    }

    @Test
    public void recommendsHeader_showsTheAccountsToFollowByName_beforeAndAfterAFollow() throws Exception {
        // 13700000048 signs in first so its account exists as a card. 13700000049 is the viewer.
        TestSupport.signIn("13700000048");
        signInToTheUserSide("13700000049");
        RecommendFragment recommend = child(tab((UserMainActivity) TestSupport.restart(), HomeFragment.class), RecommendFragment.class);
        RecyclerView header = recommend.getView().findViewById(R.id.live_anchor_list);
        // The seeded 张小满 card shows the header has loaded before swiping.
        awaitView(header, R.id.txt_user_name, "张小满");
        // The newest account is the last card: the user swipes the header to it.
        swipeToTheLastCard(header, "用户0048");
        tap(rowOf(awaitView(header, R.id.txt_user_name, "用户0048")));
        Activity home = TestSupport.next();
        // Clears the debounce before tapping, so the follow tap is not dropped after the earlier
        // taps.
        TestSupport.tapClearingDebounce(home.findViewById(R.id.tv_follow));
        awaitTicking(() -> text(home, R.id.tv_follow).equals("取消关注"));

        // Started again after the follow, the header still shows the accounts by name.
        RecommendFragment again = child(tab((UserMainActivity) TestSupport.restart(), HomeFragment.class), RecommendFragment.class);
        RecyclerView cards = again.getView().findViewById(R.id.live_anchor_list);
        awaitView(cards, R.id.txt_user_name, "张小满");
        swipeToTheLastCard(cards, "用户0048");
    }

    /** Swipes to the header's last card until it shows name: cards that come in after a swipe leave it short of the end. */
    private static void swipeToTheLastCard(RecyclerView header, String name) {
        // Each try scrolls to the current last index, because cards can arrive after a swipe and
        // push the end further. It retries under awaitWithClock with 100.
        TestSupport.awaitWithClock(100, () -> {
            header.scrollToPosition(header.getAdapter().getItemCount() - 1);
            return UserMainTest.shows(header, R.id.txt_user_name, name);
        });
    }

    @Test
    public void aPostsComments_showTheirWritersNameAndTime() throws Exception {
        // 张小满 (seeded, with a picture) opens the brand's post from its home's 图文作品 and comments on it twice.
        TestSupport.signIn("13500000001");
        // The brand's home is reached from its seeded live title, with 13500000001 signed in.
        FragmentActivity home = authorsHomeFromRecommend((UserMainActivity) TestSupport.restart(), "青禾茶饮·新品试饮直播", "青禾茶饮");
        ((XTabLayout) home.findViewById(R.id.tab)).getTabAt(1).select();
        tap(rowOf(awaitView(home.getWindow().getDecorView(), R.id.txt_live_title, "青禾茶饮夏季新品：茉莉鲜奶茶上市")));
        Activity post = TestSupport.next();
        EditText input = post.findViewById(R.id.et_commend);
        for (String comment : new String[]{"好喝吗", "明天去买"}) {
            input.setText(comment);
            // 4 is EditorInfo.IME_ACTION_SEND, the keyboard's send action on the comment field.
            input.onEditorAction(4);
            // The field is cleared once the comment is sent. Waiting for that keeps the second
            // comment from starting early.
            awaitTicking(() -> input.getText().length() == 0);
        }
        RecyclerView comments = post.findViewById(R.id.comment_list);
        // Both comments must be in the adapter before the rows are checked.
        TestSupport.awaitWithClock(100, () -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 2);
        // The page scrolled down: the list laid out its whole height.
        comments.measure(View.MeasureSpec.makeMeasureSpec(comments.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        comments.layout(0, 0, comments.getWidth(), 4000);
        // Two time views, one per comment.
        assertEquals(2, TestSupport.findAll(comments, R.id.txt_comment_time).size());
        for (View time : TestSupport.findAll(comments, R.id.txt_comment_time)) {
            assertEquals("张小满", ((TextView) rowOf(time).findViewById(R.id.txt_user_name)).getText().toString());
            // Each time reads as year-month-day and hours:minutes:seconds, for example 2024-01-02
            // 03:04:05.
            assertTrue(((TextView) time).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        }
    }

    /** The home's 视频作品, once listed (one video). */
    private static Fragment videosOf(FragmentActivity home) {
        // A single video is the default count.
        return videosOf(home, 1);
    }

    private static Fragment videosOf(FragmentActivity home, int count) {
        // get() throws if no UserVideoFragment is attached, and the test then fails here.
        Fragment videos = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserVideoFragment).findFirst().get();
        // Waits until the list's adapter holds exactly count videos.
        awaitTicking(() -> rows(videos).getAdapter() != null && rows(videos).getAdapter().getItemCount() == count);
        return videos;
    }

    @Test
    public void authorsHome_fromARecommendedVideo_showsTheStore_andListsOnlyItsVideos() throws Exception {
        TestSupport.signIn("13700000044");
        UserMainActivity main = (UserMainActivity) TestSupport.restart();
        FragmentActivity home = storeHomeFromRecommend(main);
        assertEquals("关注", text(home, R.id.tv_follow));
        videosOf(home);
        // The tab titles carry counts: one video and no image-text posts for the seeded store.
        assertEquals("视频作品(1)", tabTitle(home, 0));
        assertEquals("图文作品(0)", tabTitle(home, 1));
        // 120 is the seeded store's fans count.
        assertEquals("120", text(home, R.id.tv_user_fans_count));
    }

    @Test
    public void brandsHome_showsOneAvatarOverItsBackdrop_andItsVideoTileIsItsCoverWithItsCount() throws Exception {
        TestSupport.signIn("13700000050");
        FragmentActivity home = authorsHomeFromRecommend((UserMainActivity) TestSupport.restart(), "青禾茶饮·新品试饮直播", "青禾茶饮");
        // The backdrop spans the page's width behind the avatar.
        View backdrop = home.findViewById(R.id.iv_bg), avatar = home.findViewById(R.id.iv_user_head);
        // The backdrop is as wide as ll_back.
        assertEquals(home.findViewById(R.id.ll_back).getWidth(), backdrop.getWidth());
        // The avatar's bounds are shifted by its parent's top before they are compared with the
        // backdrop's. The avatar must lie wholly inside the backdrop's vertical span.
        assertTrue(avatar.getTop() + ((View) avatar.getParent()).getTop() >= backdrop.getTop()
                && avatar.getBottom() + ((View) avatar.getParent()).getTop() <= backdrop.getBottom());
        // The tile is its cover, the view count on it.
        View tile = rows(videosOf(home)).getChildAt(0), cover = tile.findViewById(R.id.iv_video_image);
        TextView count = tile.findViewById(R.id.tv_play_count);
        // The tile's label joins the seeded view count 128 and 观看.
        assertEquals("128观看", count.getText().toString());
        // The cover is as tall as the tile. The count's grandparent is the cover's parent, so the
        // count lies on the cover.
        assertEquals(tile.getHeight(), cover.getHeight());
        assertEquals(cover.getParent(), count.getParent().getParent());
    }

    @Test
    public void anotherUsersHome_countsTheirPostsFansAndFollows_andKeepsTheFollowState() throws Exception {
        // The other user posts an image-text post and follows a brand.
        TestSupport.signIn("13700000045");
        String other = AppContext.getInstance().getAppPref().getUserInfoV1().getUserId();
        // Both posts go out while 13700000045 is the signed-in account. The first gives that user
        // one image-text post and the second one follow.
        post("mlsMedia/dynamicArticle/publish", new JSONObject().put("content", "周末去喝茶").put("images", new JSONArray()));
        post("mlsUser/userAttention/attentionUser", new JSONObject().put("attentionType", "1").put("userId", "401"));
        String me = signInToTheUserSide("13700000046");

        Activity home = openHome(other);
        // The image-text tab counts one post once the home has loaded.
        awaitTicking(() -> tabTitle(home, 1).equals("图文作品(1)"));
        assertEquals("视频作品(0)", tabTitle(home, 0));
        // No fans yet and one follow, the one made above.
        assertEquals("0", text(home, R.id.tv_user_fans_count));
        assertEquals("1", text(home, R.id.tv_user_follow_count));
        // The viewer does not follow yet.
        assertEquals("关注", text(home, R.id.tv_follow));

        tap(home, R.id.tv_follow);
        awaitTicking(() -> text(home, R.id.tv_follow).equals("取消关注"));
        // The follow updates the fans count on the same screen, from 0 to 1.
        assertEquals("1", text(home, R.id.tv_user_fans_count));
        // Opened again, the home still shows the follow.
        Activity again = openHome(other);
        // A freshly opened home loads the follow state and the count from the server.
        awaitTicking(() -> text(again, R.id.tv_follow).equals("取消关注") && text(again, R.id.tv_user_fans_count).equals("1"));

        // Another user's record carries none of their sign-in secrets; one's own does.
        String token = AppContext.getInstance().getAppPref().getUserTokenV1();
        JSONObject theirs = post("mlsUser/user/userIndex", new JSONObject().put("userId", other), token).getJSONObject("data");
        // Each key is passed as the message, so a failure names the field that was present.
        for (String secret : new String[]{"phone", "token", "refreshToken", "userSign"}) {
            assertFalse(secret, theirs.has(secret));
        }
        JSONObject mine = post("mlsUser/user/userIndex", new JSONObject().put("userId", me), token).getJSONObject("data");
        // The viewer's own record does carry the phone.
        assertEquals("13700000046", mine.getString("phone"));
    }

    /** Taps the home's video: its player screen opens. */
    private static PublishVideoDetailActivity openVideo(FragmentActivity home) {
        // Opens the first tile after waiting for the single video.
        tap(rows(videosOf(home)).getChildAt(0));
        return (PublishVideoDetailActivity) TestSupport.next();
    }

    private static View onPage(PublishVideoDetailActivity video, int id) {
        // The first view with this id anywhere in the vertical pager.
        return TestSupport.findAll(video.findViewById(R.id.vertical_view_pager), id).get(0);
    }

    /** What the page's player was asked to play (the player, a device stand-in, keeps it). */
    @SuppressWarnings("unchecked")
    private static String playing(PublishVideoDetailActivity video) throws ReflectiveOperationException {
        // Reads mPagerAdapter, then its playerInfoList, then the first PlayerInfo's vodPlayer,
        // then that player's url field. Renaming any of these private fields breaks the test.
        Field adapter = PublishVideoDetailActivity.class.getDeclaredField("mPagerAdapter");
        adapter.setAccessible(true);
        Object pages = adapter.get(video);
        Field players = pages.getClass().getDeclaredField("playerInfoList");
        players.setAccessible(true);
        TXVodPlayer player = ((List<PlayerInfo>) players.get(pages)).get(0).vodPlayer;
        Field url = TXVodPlayer.class.getDeclaredField("url");
        url.setAccessible(true);
        return (String) url.get(player);
    }

    private static int sizeOf(String path, JSONObject args) {
        try {
            // Length of the data array for path, asked without a token. Checked exceptions become
            // AssertionError, so awaitTicking lambdas can call it.
            return post(path, args, null).getJSONArray("data").length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void anotherUsersVideo_authorFollowedThere_hidesItsFollowButton() throws Exception {
        // The author posts two videos, then the viewer signs in, so the home lists two tiles.
        TestSupport.signIn("13700002052");
        String author = AppContext.getInstance().getAppPref().getUserInfoV1().getUserId();
        post("mlsMedia/dynamicVideo/publish", new JSONObject().put("content", "第一条").put("playUrl", "http://x/v.mp4"));
        post("mlsMedia/dynamicVideo/publish", new JSONObject().put("content", "第二条").put("playUrl", "http://x/w.mp4"));
        signInToTheUserSide("13700002053");
        // The second tile opens the pager at the second video.
        tap(rows(videosOf((FragmentActivity) openHome(author), 2)).getChildAt(1));
        PublishVideoDetailActivity video = (PublishVideoDetailActivity) TestSupport.next();
        assertEquals(1, ((VerticalViewPager) video.findViewById(R.id.vertical_view_pager)).getCurrentItem());
        tap(onPage(video, R.id.iv_follows));
        // After the follow, the follow button on the page is hidden.
        awaitTicking(() -> onPage(video, R.id.iv_follows).getVisibility() == View.GONE);
    }

    @Test
    public void seededVideo_playsItsAddress_andIsCommentedAndLikedOnItsId() throws Exception {
        // A user opens the store's video from its home: it plays the seeded address, is commented on and liked.
        TestSupport.signIn("13700000047");
        PublishVideoDetailActivity video = openVideo(storeHomeFromRecommend((UserMainActivity) TestSupport.restart()));
        // The player is given the seeded path joined to the base URL by SystemApi.getBaseUrl.
        assertEquals(SystemApi.getBaseUrl("oss/seed/video-911.mp4"), playing(video));
        assertEquals("西湖店的一杯茉莉鲜奶茶", ((TextView) onPage(video, R.id.tv_userExplain)).getText().toString());
        // The seeded video's explanation text and its like count of 12.
        assertEquals("12", ((TextView) onPage(video, R.id.tv_prise)).getText().toString());
        // The page's player fills the page behind its controls; the like count reads with 点赞.
        View pager = video.findViewById(R.id.vertical_view_pager), player = onPage(video, R.id.player_cloud_view);
        // The player has a non-zero height and the same size as the pager.
        assertTrue(player.getHeight() > 0 && player.getHeight() == pager.getHeight() && player.getWidth() == pager.getWidth());
        // The like count and the 点赞 label share a parent, as do the comment count and 评论 further
        // down.
        assertEquals(onPage(video, R.id.tv_prise).getParent(), TestSupport.findText(pager, "点赞").getParent());
        // 分享 shows its icon above the word, as 评论 does.
        assertNotNull(((TextView) onPage(video, R.id.tv_share)).getCompoundDrawables()[1]);
        tap(onPage(video, R.id.tv_comment));
        Dialog comments = ShadowDialog.getLatestDialog();
        // 911 is the seeded video's id, the same number as in its play address.
        JSONObject ofTheVideo = new JSONObject().put("dynamicBizId", "911");
        String[] written = {"看着就好喝", "周末去"};
        for (int i = 0; i < written.length; i++) {
            // The bottom bar of the comments dialog opens a second dialog for input, which becomes
            // the latest dialog.
            comments.findViewById(R.id.layout_bottom).performClick();
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.et_commend)).setText(written[i]);
            input.findViewById(R.id.img_send_).performClick();
            // An effectively final copy of the expected count, for the lambda. The server must
            // hold 1 comment, then 2.
            int count = i + 1;
            awaitTicking(() -> sizeOf("heat/comment/list", ofTheVideo) == count);
        }
        // The page's count reads with 评论; opened again, the comments show who wrote them and when.
        comments.dismiss();
        // After the dialog closes, the page's comment count shows 2.
        awaitTicking(() -> ((TextView) onPage(video, R.id.tv_comment)).getText().toString().equals("2"));
        assertEquals(onPage(video, R.id.tv_comment).getParent(), TestSupport.findText(pager, "评论").getParent());
        tap(onPage(video, R.id.tv_comment));
        // The comments dialog opened again. Its rows are searched through the dialog window's
        // decor view.
        View listed = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestSupport.awaitWithClock(100, () -> TestSupport.findAll(listed, R.id.tv_name).size() == 2);
        for (View time : TestSupport.findAll(listed, R.id.tv_time)) {
            // Each comment shows the viewer's name, 用户0047 for 13700000047, next to its time.
            assertEquals("用户0047", ((TextView) rowOf(time).findViewById(R.id.tv_name)).getText().toString());
            assertTrue(((TextView) time).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        }

        // Liked there: the like names the video.
        TextView likes = (TextView) onPage(video, R.id.tv_prise);
        tap(likes);
        // The count goes from 12 to 13 on the tap itself. The server then holds exactly one like
        // for video 911.
        assertEquals("13", likes.getText().toString());
        awaitTicking(() -> sizeOf("heat/praise/list", ofTheVideo) == 1);
    }
}
