/*
 * Covers short videos end to end. The store's dynamics screen lists a seeded video in its second
 * tab, and tapping it starts ShortVideoDetailsActivityV1 with isFromMine set. On that screen a
 * like, a comment sent through two dialogs and a share by copied link each change the shown count
 * and show up in the backend's list calls. A separate test drives the older
 * ShortVideoDetailsActivity from an in-memory VideoModel to check like and follow. Detail screens
 * are built from intents the test assembles, since Robolectric only records started activities.
 */
package com.garvetra.app_brand.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.signInAs;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.post;
import static com.garvetra.app_brand.TestSupport.awaitView;
import static com.garvetra.app_brand.TestSupport.findAll;
import static com.garvetra.app_brand.TestSupport.findText;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.VideoModel;
import com.garvetra.app_brand.ui.dynamic.model.RSVideoDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The store's dynamics screen: its video tab lists the store's short videos; a video opens the
 * short video details, where it is liked and commented on.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoJobsTest {
    private static final String PHONE = "13800000026";
    /**
     * Used for sign-in, as the author of seeded videos and as the author filter when the dynamics
     * screen is opened.
     */
    private static final String STORE = "store-26";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Before
    public void signIn() throws JSONException {
        signInAs(100, PHONE, "02", STORE);
    }

    @Test
    public void videoTab_listsTheStoresVideo_andOpensItsDetails() throws JSONException {
        // Seeded with 3 likes; only the routing from the tab to the details screen is checked
        // here.
        seedVideo("新品试穿视频", 3);
        Intent next = tapVideo("新品试穿视频");
        assertEquals(ShortVideoDetailsActivityV1.class.getName(), next.getComponent().getClassName());
        // The tap came from the store's own list, so the intent carries isFromMine as true.
        assertTrue(next.getBooleanExtra("isFromMine", false));
    }

    @Test
    public void details_likeAndComment_reachTheServer() throws JSONException {
        String id = seedVideo("点赞评论视频", 0);
        ShortVideoDetailsActivityV1 details = openDetails(id, "点赞评论视频");
        View page = details.findViewById(R.id.vertical_view_pager);
        // Each control is searched inside the vertical pager, the page that shows the video.
        TextView likes = find(page, R.id.tv_prise);
        // At 0 each count reads its word.
        awaitWithClock(100, () -> "赞".equals(likes.getText().toString()));
        // The comment and share counts, also at zero, read their words.
        assertEquals("评论", ((TextView) find(page, R.id.tv_comment)).getText().toString());
        assertEquals("分享", ((TextView) find(page, R.id.tv_share)).getText().toString());

        // The like count rises to 1 at once, asserted without waiting; the stored praise shows up
        // on the server later, so that part is awaited.
        find(page, R.id.img_prise).performClick();
        assertEquals("1", likes.getText().toString());
        JSONObject praiseOf = new JSONObject().put("dynamicBizId", id);
        awaitWithClock(100, () -> sizeOf("heat/praise/list", praiseOf) == 1);

        find(page, R.id.tv_comment).performClick();
        // Tapping the comment count opens a comment dialog; idling lets it show before its bottom
        // bar is tapped to open the input dialog.
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_bottom).performClick();
        // After the bottom bar tap the latest dialog is the one with the input box.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_commend)).setText("拍得真好");
        input.findViewById(R.id.img_send_).performClick();
        TextView comments = find(page, R.id.tv_comment);
        // The comment count turns from its word to "1" once the reply arrives.
        awaitWithClock(100, () -> "1".equals(comments.getText().toString()));
        // The stored comment is read back by dynamicBizId, which seedVideo set to the video's id.
        JSONArray stored = list("heat/comment/list", new JSONObject().put("dynamicBizId", id));
        assertEquals("拍得真好", stored.getJSONObject(0).getString("content"));
        // Liked and commented, the counts read their numbers, with no word beside them.
        assertNull(findText(page, "点赞"));
        assertNull(findText(page, "评论"));
    }

    @Test
    public void details_shareByCopyingTheLink() throws JSONException {
        String id = seedVideo("分享视频", 0);
        ShortVideoDetailsActivityV1 details = openDetails(id, "分享视频");
        TextView share = find(details.findViewById(R.id.vertical_view_pager), R.id.tv_share);
        // Share opens a dialog; copying the link from it counts one share.
        share.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy).performClick();
        awaitWithClock(100, () -> "1".equals(share.getText().toString()));
        android.content.ClipboardManager clip = (android.content.ClipboardManager) details.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied link must begin with the share download address.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("http://share.example/download"));

        details.finish(); // closed, then opened again from the store's videos: the share is counted
        // Built from a fresh tap on the store's list, so a count of 1 here comes from the server,
        // not from the closed screen.
        ShortVideoDetailsActivityV1 again = Robolectric.buildActivity(ShortVideoDetailsActivityV1.class, tapVideo("分享视频")).setup().get();
        TextView shares = find(again.findViewById(R.id.vertical_view_pager), R.id.tv_share);
        awaitWithClock(100, () -> "1".equals(shares.getText().toString()));
        shares.performClick(); // a second share counts on from there
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy).performClick();
        // The second copy counts on from 1 to 2.
        awaitWithClock(100, () -> "2".equals(shares.getText().toString()));
    }

    @Test
    public void firstDetailsScreen_likeAndFollowReachTheServer() throws JSONException {
        // The older screen takes all its data from the intent, so nothing is seeded; v-31 and
        // author-31 serve only to query the backend afterwards.
        RSVideoDetail detail = new RSVideoDetail();
        detail.setUserId("author-31");
        detail.setUserName("作者");
        detail.setDynamicType("FH0018.02");
        detail.setPraiseCount(7);
        VideoModel video = new VideoModel();
        video.setDynamicBizId("v-31");
        video.setUserId("author-31");
        video.setContent("旧版视频");
        video.setPlayUrl("http://vod.example/v31.mp4");
        video.setDynamicDetailVO(detail);
        ArrayList<VideoModel> all = new ArrayList<>();
        all.add(video);
        Intent intent = new Intent(AppContext.getInstance(), ShortVideoDetailsActivity.class)
                .putExtra("liveInfo", video).putExtra("txlive_info_list", all);
        View page = Robolectric.buildActivity(ShortVideoDetailsActivity.class, intent).setup().get()
                .findViewById(R.id.vertical_view_pager);
        TextView likes = find(page, R.id.tv_prise);
        // The praise count set on the detail, 7, shows as the like text.
        assertEquals("7", likes.getText().toString());
        find(page, R.id.ll_prise).performClick();
        // A tap on the like area raises 7 to 8 at once; the stored praise is awaited on the online
        // praise list.
        assertEquals("8", likes.getText().toString());
        JSONObject praiseOf = new JSONObject().put("dynamicBizId", "v-31");
        awaitWithClock(100, () -> sizeOf("online/heat/praise/list", praiseOf) == 1);

        View follow = find(page, R.id.iv_follows);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        // The follow icon shows while the author is not followed and hides as soon as it is
        // tapped.
        assertEquals(View.GONE, follow.getVisibility());
        JSONObject followOf = new JSONObject().put("userId", "author-31");
        // The follow is stored under the author's userId, which the list is queried by.
        awaitWithClock(100, () -> sizeOf("mlsUser/userAttention/list", followOf) == 1);
    }

    // ------------------------------------------------------------------ helpers

    private static ShortVideoDetailsActivityV1 openDetails(String id, String content) {
        // The V1 details screen is given a HomeRecommendVideo.VideoBean in "liveInfo"; the same
        // single item also makes up the list it pages through.
        com.garvetra.app_brand.bean.video.HomeRecommendVideo.VideoBean v = new com.garvetra.app_brand.bean.video.HomeRecommendVideo.VideoBean();
        v.dynamicBizId = id;
        v.dynamicType = "FH0018.02";
        v.userId = STORE;
        v.content = content;
        // Each video gets a play URL built from its own id.
        v.playUrl = "http://vod.example/" + id + ".mp4";
        ArrayList<com.garvetra.app_brand.bean.video.HomeRecommendVideo.VideoBean> all = new ArrayList<>();
        all.add(v);
        Intent intent = new Intent(AppContext.getInstance(), ShortVideoDetailsActivityV1.class)
                .putExtra("liveInfo", v).putExtra("isFromMine", true).putExtra("txlive_info_list", all);
        return Robolectric.buildActivity(ShortVideoDetailsActivityV1.class, intent).setup().get();
    }

    /** A short video of the store, stored as the list and the detail read it. */
    private static String seedVideo(String content, int likes) throws JSONException {
        // Both praiseNum and praiseCount carry the like count, and userId makes the store the
        // author.
        String id = post(100, "media/dynamic/add", new JSONObject().put("content", content).put("userId", STORE)
                .put("dynamicType", "FH0018.02").put("userName", "小店").put("praiseNum", likes)
                .put("praiseCount", likes).put("playUrl", "http://vod.example/v.mp4")).optString("id");
        // dynamicBizId and dynamicId are set to the video's own id, so lists filtered by
        // dynamicBizId find its likes and comments.
        post(100, "media/dynamic/update", new JSONObject().put("id", id).put("dynamicBizId", id).put("dynamicId", id));
        return id;
    }

    /** The store's dynamics opened as its home opens them (HomeShopFragmentV13, its posts, not everyone's): the screen tapping its video of this text starts. */
    private static Intent tapVideo(String content) {
        Intent own = new Intent(AppContext.getInstance(), DynamicActivity.class).putExtra("authorIdArray", STORE).putExtra("mLoginUserId", STORE);
        DynamicActivity screen = Robolectric.buildActivity(DynamicActivity.class, own).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Page 1 of the pager is the video tab.
        pager.setCurrentItem(1);
        // Waits for a content view with this text, then clicks its row.
        clickItemOf(awaitView(screen.getWindow().getDecorView(), R.id.tv_content, content));
        // The click only records the intent; it is returned for the caller to check or build.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void clickItemOf(View v) {
        // Climbs to the row's root, whose own click handler opens the video, then clicks it.
        while (v.getParent() instanceof View && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        List<View> all = findAll(root, id);
        assertTrue("no view " + id, !all.isEmpty());
        // Unchecked cast: if the first match is not the type the caller assigns it to, a
        // ClassCastException is thrown there.
        return (T) all.get(0);
    }

    private static int sizeOf(String path, JSONObject args) {
        try {
            // JSONException is rethrown unchecked, so the method declares no checked exception and
            // fits in the await conditions above.
            return list(path, args).length();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static JSONArray list(String path, JSONObject args) throws JSONException {
        // Putting "data" under a scratch key makes optJSONArray return null, rather than throw,
        // when "data" is missing or is not an array.
        return new JSONObject().put("a", post(100, path, args).opt("data")).optJSONArray("a");
    }
}
