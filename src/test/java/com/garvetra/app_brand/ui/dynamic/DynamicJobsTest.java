/*
 * Drives the post detail screen under Robolectric against a backend started once for the class,
 * with a sign-in before each test and a short settle after it. Each test seeds a post through the
 * backend's publish and update calls, opens DynamicDetailActivity on that post's id and waits for
 * the content to show. It then works the comment box, the like toggle or the follow toggle,
 * checking what the screen shows and, for comments, what the backend lists. Text that a server
 * reply fills in is always checked through await rather than read at once.
 */
package com.garvetra.app_brand.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.garvetra.app_brand.TestSupport.await;
import static com.garvetra.app_brand.TestSupport.post;

import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Dynamics: a post's detail with a comment, and the like toggle,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicJobsTest {
    /**
     * Sign-in phone for this class; it differs from the other test classes here, as does the store
     * id used in signIn.
     */
    private static final String PHONE = "13800000016";

    @BeforeClass
    public static void startServer() {
        // Started once in @BeforeClass, so every test in the class talks to the same backend and
        // sees data seeded by earlier tests.
        BackendServer.start();
    }

    @Before
    public void signIn() throws JSONException {
        // Runs before every test, so each screen opens with store-16 signed in.
        TestSupport.signInAs(0, PHONE, "02", "store-16");
    }

    /** A reply still on its way to this test's screens (a reload after a comment) lands here, not in the next test's set-up. */
    @After
    public void letRepliesLand() {
        TestSupport.settle(500);
    }

    @Test
    public void detail_showsPost_andCommentReachesServer() throws JSONException {
        String id = seedPost("春季新款上架", 2);
        DynamicDetailActivity activity = openDetail(id);
        // The content comes with the detail reply, so the test waits for it; asserting the count
        // only afterwards keeps it from being read before that reply has filled the screen.
        await(() -> "春季新款上架".equals(text(activity, R.id.txt_dynamic_content)));
        // The seeded commentCount of 2 is shown as stored, although no comment rows exist on the
        // server yet.
        assertEquals("评论 (2)", text(activity, R.id.txt_comment_count));

        EditText input = activity.findViewById(R.id.et_commend);
        input.setText("很好看");
        // Action code 4 is EditorInfo.IME_ACTION_SEND, the keyboard's send action, which submits
        // the typed comment.
        input.onEditorAction(4);
        // The box empties once the comment has gone out, so an empty box marks the send as done
        // before the server is queried.
        await(() -> input.getText().length() == 0);
        // Comments are listed by dynamicBizId, which seedPost set equal to the post id; exactly
        // one entry shows this comment, and only this one, was stored.
        JSONArray comments = list("mlsMedia/dynamicComment/listComment", new JSONObject().put("dynamicBizId", id));
        assertEquals(1, comments.length());
        assertEquals("很好看", comments.getJSONObject(0).getString("content"));
    }

    @Test
    public void threeComments_areCounted_andEachShowsUnderThePost() throws JSONException {
        // Seeded with zero comments, so a count of 3 afterwards can only come from the three
        // sends.
        String id = seedPost("评论三条", 0);
        DynamicDetailActivity activity = openDetail(id);
        await(() -> "评论三条".equals(text(activity, R.id.txt_dynamic_content)));
        assertEquals("评论 (0)", text(activity, R.id.txt_comment_count));
        EditText input = activity.findViewById(R.id.et_commend);
        // Each send waits for the box to clear before the next text goes in, so the three sends
        // never overlap.
        for (String comment : new String[]{"第一条", "第二条", "第三条"}) {
            input.setText(comment);
            input.onEditorAction(4);
            await(() -> input.getText().length() == 0);
        }
        RecyclerView comments = activity.findViewById(R.id.comment_list);
        // Both the header count and the adapter's item count must reach 3 before the rows are
        // measured.
        await(() -> "评论 (3)".equals(text(activity, R.id.txt_comment_count))
                && comments.getAdapter() != null && comments.getAdapter().getItemCount() == 3);
        // Laid out (a frame), each row shows, takes the list's width, its comment on one line.
        TestSupport.idleFor(100);
        // All three rows are laid out as children, so none is off screen.
        assertEquals(3, comments.getChildCount());
        for (int i = 0; i < comments.getChildCount(); i++) {
            View row = comments.getChildAt(i);
            // Each row's width equals the list's width, so rows fill the list across.
            assertEquals(comments.getWidth(), row.getWidth());
            assertEquals(1, ((TextView) row.findViewById(R.id.txt_comment)).getLineCount());
        }

        // Opened again, the post still counts and lists them.
        DynamicDetailActivity again = openDetail(id);
        RecyclerView listed = again.findViewById(R.id.comment_list);
        // A fresh activity loads everything again, so reaching 3 here shows the comments were
        // stored and not only held by the first screen.
        await(() -> "评论 (3)".equals(text(again, R.id.txt_comment_count)) && listed.getAdapter() != null && listed.getAdapter().getItemCount() == 3);
    }

    @Test
    public void detail_emptyComment_refused() throws JSONException {
        DynamicDetailActivity activity = openDetail(seedPost("无评论", 0));
        await(() -> "无评论".equals(text(activity, R.id.txt_dynamic_content)));
        ((EditText) activity.findViewById(R.id.et_commend)).onEditorAction(4);
        // Read straight after the action with no wait, so the refusal and its toast happen within
        // the action itself.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void like_togglesOnAndOff() throws JSONException {
        DynamicDetailActivity activity = openDetail(seedPost("点赞我", 0));
        await(() -> "点赞我".equals(text(activity, R.id.txt_dynamic_content)));
        CheckedTextView like = activity.findViewById(R.id.ck_prize);
        // seedPost stores 5 likes, which the toggle shows as its text.
        assertEquals("5", like.getText().toString());
        like.performClick();
        // One click goes 5 to 6 and checks the toggle; the second click brings it back to 5 and
        // unchecks it.
        await(() -> "6".equals(like.getText().toString()));
        assertTrue(like.isChecked());
        like.performClick();
        await(() -> "5".equals(like.getText().toString()));
        assertTrue(!like.isChecked());
    }

    @Test
    public void follow_switchesOnAndOff() throws JSONException {
        String id = seedPost("关注作者", 0);
        // Gives the post author userId 77 with attentionType 0, the data under which the follow
        // toggle starts as "关注".
        post("mlsMedia/dynamicArticle/update", new JSONObject().put("id", id).put("userId", 77).put("attentionType", 0));
        DynamicDetailActivity activity = openDetail(id);
        await(() -> "关注作者".equals(text(activity, R.id.txt_dynamic_content)));
        CheckedTextView follow = activity.findViewById(R.id.ck_attention);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        await(() -> "已关注".equals(follow.getText().toString()));
        assertTrue(follow.isChecked());
        follow.performClick();
        await(() -> "关注".equals(follow.getText().toString()));
    }

    // ------------------------------------------------------------------ helpers

    private static DynamicDetailActivity openDetail(String id) {
        // The post id travels as the "dynamicId" extra.
        Intent intent = new Intent(AppContext.getInstance(), DynamicDetailActivity.class).putExtra("dynamicId", id);
        ActivityController<DynamicDetailActivity> c = Robolectric.buildActivity(DynamicDetailActivity.class, intent);
        // setup() takes the activity through create, start and resume until visible, so its views
        // exist when it is returned.
        return c.setup().get();
    }

    /** A post stored as the detail request reads it: with 5 likes and the given comment count. */
    private static String seedPost(String content, int comments) throws JSONException {
        // The publish reply carries the new id; optString yields an empty string if it is absent.
        String id = post("mlsMedia/dynamicArticle/publish", new JSONObject()
                .put("content", content).put("dynamicType", "FH0018.01").put("images", new JSONArray())
                .put("praiseCount", 5).put("commentCount", comments).put("userName", "小店")).optString("id");
        // The comment listing filters on dynamicBizId, so it is set to the post's own id here.
        post("mlsMedia/dynamicArticle/update", new JSONObject().put("id", id).put("dynamicBizId", id));
        return id;
    }

    private static JSONArray list(String path, JSONObject args) throws JSONException {
        // Returns the reply's "data" array; a missing or non-array "data" throws JSONException.
        return post(path, args).getJSONArray("data");
    }

    private static String text(DynamicDetailActivity a, int id) {
        // The view under that id is cast to TextView, so the id must name a TextView or subclass.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
