package com.garvetra.app_brand.ui.live.audience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.post;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.dynamic.ApplyJoiningActivity;
import com.garvetra.app_brand.ui.live.LiveJobs;
import com.garvetra.app_brand.ui.live.common.msg.TCChatEntity;
import com.garvetra.app_brand.ui.live.common.ui.ReportActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The audience room: a viewer enters an open live room and sends a chat message, which is shown
 * in the chat and reaches the room's messages on the backend stand-in; a gift is refused until one
 * is picked; the ⋯ sheet's items open what their twins of the lower row open.
 */
@RunWith(RobolectricTestRunner.class)
public class TCAudienceActivityTest {
    private static final String PHONE = "13700000017";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    private static JSONArray roomMessages(String roomId) {
        try {
            return post(100, "mlsMedia/liveRoomMessage/list", new JSONObject().put("roomId", roomId)).optJSONArray("data");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean hasText(JSONArray messages, String text) {
        for (int i = 0; messages != null && i < messages.length(); i++) {
            JSONObject m = messages.optJSONObject(i);
            if ("text".equals(m.optString("type")) && text.equals(m.optString("message"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void viewerEntersRoom_andSendsAChatMessage() throws JSONException {
        LiveJobs.signIn(PHONE);
        // The anchor's room is open, with the counters the anchor keeps in it.
        TCAudienceActivity activity = LiveJobs.openAudience("anchor-17", "17", 3);

        // Entering announces the viewer to the room (custom command 2); the room's counters are shown.
        awaitWithClock(100, () -> roomMessages("room-17").toString().contains("\"cmd\":\"2\""));
        TextView likes = activity.findViewById(R.id.tv_dianzan_num);
        awaitWithClock(100, () -> "3".equals(likes.getText().toString()));
        assertEquals("1", ((TextView) activity.findViewById(R.id.anchor_tv_member_counts)).getText().toString());

        activity.findViewById(R.id.btn_message_input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_commend)).setText("主播好");
        input.findViewById(R.id.img_send_).performClick();

        awaitWithClock(100, () -> hasText(roomMessages("room-17"), "主播好"));
        ListView chat = activity.findViewById(R.id.im_msg_listview);
        TCChatEntity last = (TCChatEntity) chat.getAdapter().getItem(chat.getAdapter().getCount() - 1);
        assertEquals("用户0017", last.getSenderName());
        assertEquals("主播好", last.getContent());

        // Sending a gift needs a gift picked first.
        activity.findViewById(R.id.rt_liwu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rt_zengsong).performClick();
        assertEquals("请先选择一个礼物吧", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the room's ⋯ sheet and taps one of its items. */
    private static void more(TCAudienceActivity activity, int item) {
        activity.findViewById(R.id.iv_more_live).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
    }

    @Test
    public void theMoreSheetsItems_openWhatTheLowerRowOpens() throws JSONException {
        LiveJobs.signIn("13700000054");
        TCAudienceActivity activity = LiveJobs.openAudience("anchor-54", "54", 0);

        more(activity, R.id.txt_liwu);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rt_zengsong));
        more(activity, R.id.txt_lianmei);
        assertEquals("确定要和主播连麦吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        more(activity, R.id.txt_shenqing);
        assertTrue(TestSupport.next() instanceof ApplyJoiningActivity);
        more(activity, R.id.txt_jubao);
        assertTrue(TestSupport.next() instanceof ReportActivity);
    }

    /** Another user signed in on their own phone (straight to the stand-in): their token. */
    private static String elsewhere(String phone) throws Exception {
        com.garvetra.app_brand.TestSupport.post("online/user/send/code", new JSONObject().put("phone", phone), null);
        return com.garvetra.app_brand.TestSupport.post("online/user/login", new JSONObject().put("phone", phone)
                .put("code", BackendServer.sentCode(phone)), null).getJSONObject("data").getString("token");
    }

    @Test
    public void aMutedViewersText_isRefused_andNeverReachesTheRoom() throws Exception {
        JSONObject viewer = LiveJobs.signIn("13700000018");
        String anchor = elsewhere("13700000019");
        TCAudienceActivity activity = LiveJobs.openAudience("anchor-18", "18", 0);
        awaitWithClock(100, () -> roomMessages("room-18").toString().contains("\"cmd\":\"2\""));
        // The anchor mutes the viewer for 10 minutes (禁言 on the viewer's card in the anchor's chat).
        com.garvetra.app_brand.TestSupport.post("live/liveMute", new JSONObject().put("mute", "1").put("roomId", "room-18")
                .put("liveUserId", viewer.getString("userId")).put("liveId", "L18"), anchor);

        activity.findViewById(R.id.btn_message_input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_commend)).setText("主播好");
        input.findViewById(R.id.img_send_).performClick();
        // The room's message server refuses it: the send reports the error, and the room never gets the text.
        awaitWithClock(100, () -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TCAudienceActivity")) {
                if (item.msg.startsWith("sendRoomTextMsg error")) {
                    return true;
                }
            }
            return false;
        });
        assertFalse(hasText(roomMessages("room-18"), "主播好"));
    }

    @Test
    public void anotherViewersLike_isAnnouncedInTheChat() throws Exception {
        LiveJobs.signIn("13700000055");
        String other = elsewhere("13700000056");
        TCAudienceActivity activity = LiveJobs.openAudience("anchor-55", "55", 0);
        awaitWithClock(100, () -> roomMessages("room-55").toString().contains("\"cmd\":\"2\""));
        // Another viewer's room sends their 点赞 (custom command 4).
        com.garvetra.app_brand.TestSupport.post("mlsMedia/liveRoomMessage/add", new JSONObject().put("roomId", "room-55")
                .put("type", "custom").put("cmd", "4").put("fromUserId", "viewer-56").put("fromUserName", "小林"), other);
        ListView chat = activity.findViewById(R.id.im_msg_listview);
        awaitWithClock(100, () -> chat.getAdapter().getCount() > 0
                && "小林点了个赞".equals(((TCChatEntity) chat.getAdapter().getItem(chat.getAdapter().getCount() - 1)).getContent()));
    }
}
