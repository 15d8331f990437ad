/*
 * Checks the rankings sheet opened by tapping the member count, in anchor and viewer rooms that
 * LiveJobs opens. follow signs a follower in and follows the anchor on the server. fanList opens
 * the sheet, lets the gift list's reply land, switches the pager to the fan page and lays the rows
 * out. The tests read row names and the own-rank card cv_item with its medal or number. They also
 * close the sheet before the fan reply arrives and recreate the activity while the sheet is open.
 * Each signIn switches the current user, so the last one before a room opens decides who is
 * watching.
 */
package com.garvetra.app_brand.ui.live;

import static com.garvetra.app_brand.ui.live.LiveJobs.await;
import static com.garvetra.app_brand.ui.live.LiveJobs.laidOut;
import static com.garvetra.app_brand.ui.live.LiveJobs.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.live.audience.TCAudienceActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/**
 * The room's rankings (tapping the member count): the gift list, then the anchor's fans; a viewer
 * on the fan list sees their own rank, the anchor never does.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFanListTest {
    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    private static void follow(String phone, String anchorId) throws Exception {
        LiveJobs.signIn(phone);
        // Leaves the follower signed in, so callers sign the intended user in again before opening
        // a room.
        post("mlsUser/userAttention/attentionUser", new JSONObject().put("attentionType", "1").put("userId", anchorId));
    }

    /** Opens the rankings from the member count; switches to the fan list; answers its rows, laid out. */
    private static RecyclerView fanList(FragmentActivity activity) {
        activity.findViewById(R.id.anchor_tv_member_counts).performClick();
        // Lets the click's fragment transaction run, so the sheet can be found under the "dialog"
        // tag.
        LiveJobs.idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        View root = dialog.requireView();
        RecyclerView rows = root.findViewById(R.id.rv_fan_list);
        // Waits for the adapter before the page switch, because the same list shows both pages.
        await(() -> rows.getAdapter() != null);
        // The gift list the dialog asks for as it opens comes in first: a reply after the switch would replace the fans.
        TestSupport.settle(1000);
        ((ViewPager) root.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The fan page counts as loaded once the shared list holds any row.
        await(() -> rows.getAdapter().getItemCount() > 0);
        // Gives the list a 1080 by 1920 layout so that view holders exist for rowText to read.
        return laidOut(rows);
    }

    private static String rowText(RecyclerView rows, int row, int id) {
        // Reads a text from a laid-out row. The lookup fails with a null holder when that row was
        // never laid out.
        return ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void anchorOpensTheRankings_theFanListHoldsTheirFollowers() throws Exception {
        String anchorId = LiveJobs.signIn("13700000490").getString("userId");
        follow("13700000491", anchorId);
        follow("13700000492", anchorId);
        // The anchor signs in again, because the follows left the last follower as the current
        // user.
        CameraAnchorActivity activity = LiveJobs.openAnchor(LiveJobs.signIn("13700000490"), "L51", "room-51");
        RecyclerView fans = fanList(activity);
        assertEquals(2, fans.getAdapter().getItemCount());
        // Rows are expected in the order the follows were made.
        assertEquals("用户0491", rowText(fans, 0, R.id.tv_name));
        assertEquals("用户0492", rowText(fans, 1, R.id.tv_name));
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("dialog").requireView();
        // The anchor's sheet shows no own-rank card.
        assertEquals(View.GONE, dialog.findViewById(R.id.cv_item).getVisibility());

        // Back on the gift list: no gift was given (giving one is never paid here).
        ((ViewPager) dialog.findViewById(R.id.view_pager)).setCurrentItem(0);
        // Back on the gift page, the shared list reloads and ends empty because no gifts exist.
        await(() -> fans.getAdapter().getItemCount() == 0);
    }

    @Test
    public void viewerOnTheFanList_seesTheirOwnRank() throws Exception {
        String anchorId = LiveJobs.signIn("13700000493").getString("userId");
        follow("13700000494", anchorId);
        follow("13700000495", anchorId);
        JSONObject me = LiveJobs.signIn("13700000495");
        // The signed-in viewer is the second follower, which is why the rank-two medal is expected
        // below.
        TCAudienceActivity activity = LiveJobs.openAudience(anchorId, "52", 0);

        RecyclerView fans = fanList(activity);
        assertEquals(2, fans.getAdapter().getItemCount());
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("dialog").requireView();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cv_item).getVisibility());
        // Second place shows its medal instead of the number.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.img_num).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_num).getVisibility());
        // The own-rank card carries the viewer's own name.
        assertEquals("用户0495", ((TextView) dialog.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void viewerClosesTheRankings_beforeTheFanListComesIn() throws Exception {
        String anchorId = LiveJobs.signIn("13700000496").getString("userId");
        follow("13700000497", anchorId);
        TCAudienceActivity activity = LiveJobs.openAudience(anchorId, "53", 0);
        // The sheet is opened by hand rather than through fanList, so it can be closed before any
        // fan reply is awaited.
        activity.findViewById(R.id.anchor_tv_member_counts).performClick();
        LiveJobs.idle();
        View root = activity.getSupportFragmentManager().findFragmentByTag("dialog").requireView();
        TestSupport.settle(1000);
        ((ViewPager) root.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Closes the sheet right after switching to the fan page, while that page's request is
        // still unanswered.
        root.findViewById(R.id.goods_close).performClick();
        // The fan list (the viewer's own row) comes in after the sheet is gone.
        TestSupport.settle(1500);
        // After the late reply has had time to arrive, no fragment under the tag remains.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void viewerTurnsThePhone_withTheRankingsOpen_andStillSeesTheFanList() throws Exception {
        String anchorId = LiveJobs.signIn("13700000498").getString("userId");
        follow("13700000499", anchorId);
        // openAudience creates the room and opens an activity, and only its intent is reused, for
        // a controller that the test can recreate.
        Intent toRoom = LiveJobs.openAudience(anchorId, "54", 0).getIntent();
        ActivityController<TCAudienceActivity> room = Robolectric.buildActivity(TCAudienceActivity.class, toRoom).setup();
        fanList(room.get());
        // Recreating destroys and rebuilds the activity, and the sheet is expected back under the
        // same tag, now with a new list view.
        room.recreate();
        LiveJobs.idle();
        RecyclerView fans = room.get().getSupportFragmentManager().findFragmentByTag("dialog").requireView().findViewById(R.id.rv_fan_list);
        // One follower means the restored fan page ends with exactly one row.
        await(() -> fans.getAdapter().getItemCount() == 1);
        assertEquals("用户0499", rowText(laidOut(fans), 0, R.id.tv_name));
    }
}
