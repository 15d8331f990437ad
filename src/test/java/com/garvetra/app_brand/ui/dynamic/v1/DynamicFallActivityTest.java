/*
 * Seeds two image-text posts for the signed-in user, then opens the waterfall screen. One post is
 * sent with status FH0019.03 and a remark, the other with FH0019.02. The test finds each post's
 * row by its title. The first row must show the remark after a fixed prefix and a visible edit
 * icon, and the second row must show no edit icon. Deleting the second post through its confirm
 * dialog must remove its title from the screen and from the server's dynamic query.
 */
package com.garvetra.app_brand.ui.dynamic.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.post;
import static com.garvetra.app_brand.TestSupport.awaitView;
import static com.garvetra.app_brand.TestSupport.findAll;

import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;

/**
 * The waterfall of the user's image-text posts: each shows its audit state (only a rejected post
 * may be edited), and a post is deleted after confirming.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicFallActivityTest {
    private static final String PHONE = "13800000046";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Before
    public void signIn() throws JSONException {
        TestSupport.signIn(100, PHONE);
    }

    @Test
    public void listShowsAuditStates_andDeleteRemovesThePost() throws JSONException {
        post(100, "online/dynamic/add", new JSONObject().put("content", "被驳回的图文").put("auditStatus", "FH0019.03").put("remark", "图片模糊"));
        // The new post's id is kept so the server's list can be checked after the delete.
        String approved = post(100, "online/dynamic/add", new JSONObject().put("content", "已通过的图文").put("auditStatus", "FH0019.02")).optString("id");

        DynamicFallActivity screen = Robolectric.buildActivity(DynamicFallActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // awaitView waits for the title to appear, and rowOf climbs from it to the list item, so
        // the status and edit lookups that follow stay inside this one row.
        View rejected = rowOf(awaitView(root, R.id.txt_live_title, "被驳回的图文"));
        assertEquals("审核未通过: 图片模糊", ((TextView) find(rejected, R.id.txt_status)).getText().toString());
        assertEquals(View.VISIBLE, find(rejected, R.id.img_edit).getVisibility());
        View ok = rowOf(awaitView(root, R.id.txt_live_title, "已通过的图文"));
        assertEquals("审核通过", ((TextView) find(ok, R.id.txt_status)).getText().toString());
        assertEquals(View.GONE, find(ok, R.id.img_edit).getVisibility());

        // The delete control is looked up within the approved row, so it is that post that gets
        // removed.
        find(ok, R.id.txt_delete).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The confirm button is found by its text inside the latest dialog's decor view.
        awaitView(dialog, View.NO_ID, "确认删除").performClick();
        // awaitAbsent is a single check, and awaitWithClock repeats it until the shown title is
        // gone.
        awaitWithClock(100, () -> awaitAbsent(root, "已通过的图文"));
        JSONObject left = post(100, "online/dynamic/queryDynamics", new JSONObject().put("pageNum", 1).put("pageSize", 10));
        assertFalse(left.toString().contains(approved + ","));
        // Checks that the approved post's title no longer appears anywhere in the first page of
        // the server's reply.
        assertFalse(left.toString().contains("已通过的图文"));
    }

    /**
     * Returns true when no title view holding text is currently shown. A matching view that exists
     * but is hidden therefore counts as absent.
     */
    private static boolean awaitAbsent(View root, String text) {
        for (View v : findAll(root, R.id.txt_live_title)) {
            if (text.equals(((TextView) v).getText().toString()) && v.isShown()) {
                return false;
            }
        }
        return true;
    }

    // ------------------------------------------------------------------ helpers

    private static View rowOf(View v) {
        // Stops at the view whose parent is the RecyclerView, which is the item view. With no
        // RecyclerView above it, the climb ends at the topmost View.
        while (v.getParent() instanceof View && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View root, int id) {
        List<View> all = findAll(root, id);
        // Fails the test with the id in the message when nothing matches, and otherwise returns
        // the first view in findAll's order.
        assertTrue("no view " + id, !all.isEmpty());
        return all.get(0);
    }
}
