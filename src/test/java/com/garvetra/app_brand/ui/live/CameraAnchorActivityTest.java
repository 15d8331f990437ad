/*
 * Opens the anchor's live screen through LiveJobs.openAnchor, which returns only once the room
 * record exists on BackendServer. The first test waits for the opening hint in the chat and posts
 * a text message to the room as another user. It waits for that message to become the last chat
 * row, then ends the live through its confirm dialog. Finally it checks that the room record is
 * gone and that the activity is finishing. The second test checks that the goods bag is visible
 * and laid out, that the message hint is not shown, and that tapping the bag shows the goods
 * management dialog.
 */
package com.garvetra.app_brand.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.post;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.example.xishilive.dialog.BottomLiveGoodsManagementDialog;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.live.common.msg.TCChatEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * The anchor room: starting the live opens the room on the backend stand-in, a viewer's message
 * shows in the anchor's chat, and ending the live closes the room; the goods bag opens on a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraAnchorActivityTest {
    private static final String PHONE = "13700000018";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /**
     * Counts the room records that the list endpoint returns for roomId, and returns 0 when the
     * reply has no data array. After the live ends, this is polled until it reaches 0.
     */
    private static int openRooms(String roomId) {
        try {
            JSONArray rooms = post(100, "mlsMedia/liveRoom/list", new JSONObject().put("roomId", roomId)).optJSONArray("data");
            return rooms == null ? 0 : rooms.length();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the content of the adapter's last item, or "" for an empty list, so that the polled
     * equals check fails quietly until a row arrives.
     */
    private static String lastChat(ListView chat) {
        int n = chat.getAdapter().getCount();
        return n == 0 ? "" : ((TCChatEntity) chat.getAdapter().getItem(n - 1)).getContent();
    }

    @Test
    public void anchorStartsLive_hearsAViewer_andEndsTheLive() throws JSONException {
        CameraAnchorActivity activity = LiveJobs.openAnchor(LiveJobs.signIn(PHONE), "L18", "room-18");
        ListView chat = activity.findViewById(R.id.im_msg_listview);
        // The open-live hint as the last line shows the room has started, which is why the viewer
        // message is posted only after it.
        awaitWithClock(100, () -> lastChat(chat).equals(activity.getString(R.string.open_live_hint)));

        post(100, "mlsMedia/liveRoomMessage/add", new JSONObject().put("roomId", "room-18").put("type", "text")
                .put("message", "你好主播").put("fromUserId", "viewer-2").put("fromUserName", "观众2"));
        // The viewer's message reaches the anchor's chat only through the room's message records
        // on the server.
        awaitWithClock(100, () -> lastChat(chat).equals("你好主播"));

        // Ending the live asks first; confirming closes the room.
        activity.findViewById(R.id.iv_close_live).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Rtv_righ on the latest dialog is the button that, per the checks below, closes the room
        // and finishes the activity.
        confirm.findViewById(R.id.Rtv_righ).performClick();
        awaitWithClock(100, () -> openRooms("room-18") == 0);
        assertTrue(activity.isFinishing());
        assertEquals(0, openRooms("room-18"));
    }

    @Test
    public void goodsBag_opensOnATap() throws JSONException {
        // This test uses its own account, live id and room id, so its room does not overlap with
        // the first test's room on the shared server.
        CameraAnchorActivity activity = LiveJobs.openAnchor(LiveJobs.signIn("13700000020"), "L20", "room-20");
        View bag = activity.findViewById(R.id.live_goods_count_rl);
        // Width and height above 0 prove the bag was laid out, not only marked visible.
        assertTrue(bag.isShown() && bag.getWidth() > 0 && bag.getHeight() > 0);
        // No 说点什么… in the anchor's room (no anchor code shows or handles it).
        assertFalse(activity.findViewById(R.id.tv_msg_hint).isShown());

        bag.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomLiveGoodsManagementDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
