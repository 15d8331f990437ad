/*
 * Exercises co-hosting through the room's message records on BackendServer. The tests post
 * joinRequest, joinResponse and anchorEnter records directly, acting as the other party. They read
 * the records back with roomMessages, and messages() compacts them into one string per type so
 * that each expectation is an exact string comparison. Anchor-side tests open CameraAnchorActivity
 * and watch its prompt dialog and its automatic replies. Viewer-side tests open TCAudienceActivity
 * and watch the link button, the camera-switch button, toasts and the room's player map. Each test
 * uses its own phone, room and live numbers, so records from one test never match another test's
 * room.
 */
package com.garvetra.app_brand.ui.live;

import static com.garvetra.app_brand.ui.live.LiveJobs.await;
import static com.garvetra.app_brand.ui.live.LiveJobs.post;
import static com.garvetra.app_brand.ui.live.LiveJobs.roomMessages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.example.xishilive.dialog.CentralLiveDialog;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.roomutil.MLVBLiveRoom;
import com.garvetra.app_brand.ui.live.audience.TCAudienceActivity;
import com.tencent.rtmp.TXLivePlayer;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Co-hosting (连麦): a viewer asks, the anchor answers through the room's messages; one request
 * at a time on the anchor's side, a refusal and too-frequent asking on the viewer's side.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkMicTest {
    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /** The room's messages of a type, as "from>to:cmd:message;". */
    private static String messages(String roomId, String type) {
        StringBuilder out = new StringBuilder();
        JSONArray all = roomMessages(roomId);
        // Records stay in the server's order. For example, a joinResponse from "a" to "v-2" with
        // cmd "reject" and message "m" becomes "a>v-2:reject:m;". Missing fields come out empty,
        // because optString returns "" for absent keys.
        for (int i = 0; i < all.length(); i++) {
            JSONObject m = all.optJSONObject(i);
            if (type.equals(m.optString("type"))) {
                out.append(m.optString("fromUserId")).append('>').append(m.optString("toUserId")).append(':')
                        .append(m.optString("cmd")).append(':').append(m.optString("message")).append(';');
            }
        }
        return out.toString();
    }

    /**
     * Posts a joinRequest from viewer from to anchor with an empty message, as a viewer's client
     * would.
     */
    private static void ask(String roomId, String from, String name, String anchor) throws Exception {
        post("mlsMedia/liveRoomMessage/add", new JSONObject().put("roomId", roomId).put("type", "joinRequest")
                .put("fromUserId", from).put("fromUserName", name).put("toUserId", anchor).put("message", ""));
    }

    @Test
    public void anchorAcceptsAViewersLinkRequest_andRefusesASecondMeanwhile() throws Exception {
        JSONObject anchor = LiveJobs.signIn("13700000480");
        String me = anchor.getString("userId");
        LiveJobs.openAnchor(anchor, "L49", "room-49");

        ask("room-49", "v-1", "观众甲", me);
        // The anchor screen picks up requests by polling the room, and LiveJobs.await runs the
        // main looper's clock so that polling happens.
        await(() -> ShadowDialog.getLatestDialog() instanceof CentralLiveDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("观众甲想和你连麦聊天", ((TextView) prompt.findViewById(R.id.tv_msg)).getText().toString());

        // While the first request waits for an answer, another viewer is refused at once.
        ask("room-49", "v-2", "观众乙", me);
        // This reject is the only joinResponse at this point, which is why the whole compacted
        // string can be compared exactly.
        await(() -> !messages("room-49", "joinResponse").isEmpty());
        assertEquals(me + ">v-2:reject:请稍后，主播正在处理其它人的连麦请求;", messages("room-49", "joinResponse"));

        // Confirming the prompt adds an accept for v-1 after the earlier reject, so only the end
        // of the string is checked.
        prompt.findViewById(R.id.Rtv_righ).performClick();
        await(() -> messages("room-49", "joinResponse").contains(">v-1:"));
        assertTrue(messages("room-49", "joinResponse").endsWith(me + ">v-1:accept:;"));
        assertFalse(prompt.isShowing());
    }

    @Test
    public void viewerAsksToLink_refusedThenTooSoon_thenAcceptedAndLinked() throws Exception {
        JSONObject viewer = LiveJobs.signIn("13700000481");
        String me = viewer.getString("userId");
        TCAudienceActivity activity = LiveJobs.openAudience("anchor-50", "50", 0);
        // Waits for any message record in the room before tapping, so the screen has joined the
        // room first.
        await(() -> roomMessages("room-50").length() > 0);
        View link = activity.findViewById(R.id.audience_btn_linkmic);
        View flip = activity.findViewById(R.id.audience_btn_switch_cam);
        // The camera-switch button stays hidden until the viewer is linked, and it is checked
        // again after the accept.
        assertFalse(flip.isShown());

        // The request goes to the anchor; the button waits for the answer.
        link.performClick();
        // The request carries empty cmd and message fields, which is what gives the string its
        // "::;" ending.
        await(() -> messages("room-50", "joinRequest").equals(me + ">anchor-50::;"));
        assertFalse(link.isEnabled());
        post("mlsMedia/liveRoomMessage/add", new JSONObject().put("roomId", "room-50").put("type", "joinResponse")
                .put("cmd", "reject").put("message", "主播拒绝了您的连麦请求").put("fromUserId", "anchor-50").put("toUserId", me));
        await(() -> ShadowDialog.getLatestDialog() instanceof CentralLiveDialog);
        assertEquals("主播拒绝了您的连麦请求", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        // The refusal re-enables the button, yet an immediate second tap only shows the
        // too-frequent toast and sends no new request.
        assertTrue(link.isEnabled());
        link.performClick();
        assertEquals("太频繁啦，休息一下！", ShadowToast.getTextOfLatestToast());

        // Asked again later and accepted: the viewer starts pushing and joins the anchor's picture.
        Thread.sleep(3000);
        link.performClick();
        // A second joinRequest makes the compacted string longer than the single request seen
        // before.
        await(() -> messages("room-50", "joinRequest").length() > (me + ">anchor-50::;").length());
        post("mlsMedia/liveRoomMessage/add", new JSONObject().put("roomId", "room-50").put("type", "joinResponse")
                .put("cmd", "accept").put("message", "").put("fromUserId", "anchor-50").put("toUserId", me));
        // An anchorEnter record from the viewer shows it has started pushing and announced its
        // stream to the room.
        await(() -> messages("room-50", "anchorEnter").startsWith(me + ">"));
        assertEquals("主播接受了您的连麦请求，开始连麦", ShadowToast.getTextOfLatestToast());
        await(() -> activity.findViewById(R.id.btn_kick_out1).getVisibility() == View.VISIBLE);
        assertTrue(flip.isShown());
        assertTrue(link.isEnabled());
    }

    @Test
    public void acceptedViewer_pushesAStreamOfItsOwn_thatTheRoomIsToldToPlay() throws Exception {
        JSONObject viewer = LiveJobs.signIn("13700000482");
        String me = viewer.getString("userId");
        TCAudienceActivity activity = LiveJobs.openAudience("anchor-57", "57", 0);
        await(() -> roomMessages("room-57").length() > 0);
        activity.findViewById(R.id.audience_btn_linkmic).performClick();
        await(() -> messages("room-57", "joinRequest").equals(me + ">anchor-57::;"));
        post("mlsMedia/liveRoomMessage/add", new JSONObject().put("roomId", "room-57").put("type", "joinResponse")
                .put("cmd", "accept").put("message", "").put("fromUserId", "anchor-57").put("toUserId", me));

        // Linked: the anchor and the other viewers are told where to play the viewer's stream, the room's play address
        // for it (the room's stream name with the viewer's id).
        await(() -> messages("room-57", "anchorEnter").startsWith(me + ">"));
        assertEquals(me + ">::http://play.example/room-57_" + me + ".flv;", messages("room-57", "anchorEnter"));
        await(() -> activity.findViewById(R.id.btn_kick_out1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void viewerInARoom_playsTheRoomsStreamAndALinkedViewersLive() throws Exception {
        String me = LiveJobs.signIn("13700000483").getString("userId");
        TCAudienceActivity activity = LiveJobs.openAudience("anchor-58", "58", 0);
        await(() -> roomMessages("room-58").length() > 0);
        // Posted as if another viewer, v-58, had linked, with its play address carried in the
        // message field.
        post("mlsMedia/liveRoomMessage/add", new JSONObject().put("roomId", "room-58").put("type", "anchorEnter")
                .put("fromUserId", "v-58").put("fromUserName", "观众丙").put("message", "http://play.example/room-58_v-58.flv"));

        // The room's stream and the linked viewer's each play on a live player.
        Field field = MLVBLiveRoom.class.getDeclaredField("players");
        field.setAccessible(true);
        Map<?, ?> players = (Map<?, ?>) field.get(MLVBLiveRoom.sharedInstance(activity));
        // Waits until a player exists for the linked viewer before both players' states are
        // asserted.
        await(() -> players.containsKey("v-58"));
        assertTrue(((TXLivePlayer) players.get(me + "#room")).isPlaying());
        assertTrue(((TXLivePlayer) players.get("v-58")).isPlaying());
    }
}
