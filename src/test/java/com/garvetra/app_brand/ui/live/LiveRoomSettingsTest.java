/*
 * Robolectric tests drive the anchor's camera screen against a local backend that is started once
 * for the class. Helper posts go straight to the server to add chat text, mutes and lookups, and
 * each test then checks both what the UI shows and what the server's lists hold. Each test signs
 * in its own accounts and opens its own live and room ids (L47, L54, L53, L48). Conditions that
 * arrive asynchronously are polled with await, and LiveJobs.idle calls run between UI steps before
 * a newly opened dialog is read.
 */
package com.garvetra.app_brand.ui.live;

import static com.garvetra.app_brand.ui.live.LiveJobs.await;
import static com.garvetra.app_brand.ui.live.LiveJobs.laidOut;
import static com.garvetra.app_brand.ui.live.LiveJobs.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.live.common.msg.TCChatEntity;
import com.garvetra.app_brand.ui.live.dialog.LiveUserInfoDialog;
import com.garvetra.app_brand.ui.live.dialog.MuteUserListDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The anchor's room settings: a viewer's card from the chat (following, muting them), the mute list that lifts it, and the
 * mirror switch.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomSettingsTest {
    /**
     * Runs once before any test in the class; every test relies on the server being up, because
     * the activities and the helper posts both call it.
     */
    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /**
     * Lays the list out through laidOut so that view holders exist, then reads the text of the
     * view with the given id in the row at that adapter position. findViewHolderForAdapterPosition
     * gives null for a row that is not laid out, and the cast and call would then throw.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) laidOut(list).findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Asks the server for page 1, with up to 10 entries, of the users muted in the given live and
     * room. Callers use the array's length as the mute count, so more than 10 mutes would be
     * capped at 10.
     */
    private static JSONArray muted(String liveId, String roomId) throws Exception {
        return post("live/listMuteUser", new JSONObject().put("liveId", liveId).put("roomId", roomId).put("pageNum", 1)
                .put("pageSize", 10)).getJSONArray("data");
    }

    @Test
    public void anchorMutesAViewerFromTheChat_thenLiftsItFromTheMuteList() throws Exception {
        JSONObject viewer = LiveJobs.signIn("13700000471");
        JSONObject anchor = LiveJobs.signIn("13700000470");
        // The anchor's room is L47/room-47, and the chat text posted next carries the viewer's
        // userId, so tapping its name opens that viewer's card.
        CameraAnchorActivity activity = LiveJobs.openAnchor(anchor, "L47", "room-47");
        post("mlsMedia/liveRoomMessage/add", new JSONObject().put("roomId", "room-47").put("type", "text")
                .put("message", "主播好").put("fromUserId", viewer.getString("userId")).put("fromUserName", "用户0471"));
        ListView chat = activity.findViewById(R.id.im_msg_listview);
        // The count must go above one before the last row is read as the viewer's message.
        await(() -> chat.getAdapter().getCount() > 1);

        // Tapping the viewer's name in the chat opens their card; mute asks for how long.
        TextView row = chat.getAdapter().getView(chat.getAdapter().getCount() - 1, null, chat).findViewById(R.id.sendcontext);
        Spanned text = (Spanned) row.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(row);
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof LiveUserInfoDialog);
        TextView name = card.findViewById(R.id.tv_name);
        // The card fills in the name after a server reply, so the test polls until it reads
        // 用户0471.
        await(() -> "用户0471".equals(name.getText().toString()));
        // Following from the card: the card reloads as followed, with the viewer's fans count.
        card.findViewById(R.id.tv_follow).performClick();
        TextView follow = card.findViewById(R.id.tv_follow);
        await(() -> activity.getString(R.string.alr_follow).equals(follow.getText().toString()));
        // "粉丝 1" holds only if the follow just made is the viewer's single fan, which is why this
        // test uses a fresh viewer account.
        assertEquals("粉丝 1", ((TextView) card.findViewById(R.id.tv_fans_num)).getText().toString());
        card.findViewById(R.id.tv_mute).performClick();

        // The mute button opens a second dialog; the test waits until the latest dialog is no
        // longer the card before it reads the duration options.
        await(() -> ShadowDialog.getLatestDialog() != card);
        Dialog times = ShadowDialog.getLatestDialog();
        RecyclerView options = times.findViewById(R.id.RecyclerView);
        // The first option is 10分钟. Selecting row 0 and then tv_sure confirms that duration, and
        // the success toast 操作成功 should leave exactly one entry on the server's mute list.
        assertEquals("10分钟", rowText(options, 0, R.id.tv_name));
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        times.findViewById(R.id.tv_sure).performClick();
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, muted("L47", "room-47").length());

        // While the mute lasts the viewer's text is refused, and the anchor's chat never shows it.
        int shown = chat.getAdapter().getCount();
        // TestSupport.post with the viewer's token sends as the viewer, unlike the plain post
        // helper. The server answers with code 400 and the message 您已被禁言.
        JSONObject refused = TestSupport.post("mlsMedia/liveRoomMessage/add", text("room-47", viewer, "还在吗"), viewer.getString("token"));
        assertEquals(400, refused.getInt("code"));
        assertEquals("您已被禁言", refused.getString("msg"));
        // Fifteen idle rounds give any pending delivery a chance to run before the test checks
        // that neither the chat nor the room's stored messages hold the text.
        for (int i = 0; i < 15; i++) {
            LiveJobs.idle();
        }
        assertEquals(shown, chat.getAdapter().getCount());
        assertFalse(LiveJobs.roomMessages("room-47").toString().contains("还在吗"));

        // Settings -> mute list: the viewer by name; lifting the mute takes them off the server's list.
        activity.findViewById(R.id.tv_set).performClick();
        // The settings dialog opened by tv_set is read only after an idle round; its tv_mute_list
        // entry opens the mute list dialog.
        LiveJobs.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_mute_list).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list instanceof MuteUserListDialog);
        RecyclerView users = list.findViewById(R.id.rv_mute_user_list);
        // The dialog's own layout shows the row: the name and 解除禁言 on screen.
        await(() -> users.getChildCount() == 1);
        TextView unmute = users.getChildAt(0).findViewById(R.id.bt_unmute);
        assertEquals("用户0471", ((TextView) users.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("解除禁言", unmute.getText().toString());
        // isShown, a positive height and a visible global rect together require the button to be
        // on screen, not merely present in the tree.
        assertTrue(unmute.isShown() && unmute.getHeight() > 0 && unmute.getGlobalVisibleRect(new Rect()));
        unmute.performClick();
        // The button is looked up again on each poll instead of reusing the reference held above.
        // Its text turning to 已解除禁言 should match an empty server list.
        await(() -> "已解除禁言".equals(((TextView) users.getChildAt(0).findViewById(R.id.bt_unmute)).getText().toString()));
        assertEquals(0, muted("L47", "room-47").length());

        // Lifted: the viewer's text reaches the anchor again.
        assertEquals(200, TestSupport.post("mlsMedia/liveRoomMessage/add", text("room-47", viewer, "又能说话了"), viewer.getString("token")).getInt("code"));
        await(() -> "又能说话了".equals(((TCChatEntity) chat.getAdapter().getItem(chat.getAdapter().getCount() - 1)).getContent()));
    }

    @Test
    public void liftingAMuteWithoutNetwork_leavesTheRowToTapAgain() throws Exception {
        JSONObject viewer = LiveJobs.signIn("13700000474");
        CameraAnchorActivity activity = LiveJobs.openAnchor(LiveJobs.signIn("13700000475"), "L54", "room-54");
        // The mute is set directly on the server with mute set to 1, which skips the card flow and
        // leaves one row for the list dialog.
        post("live/liveMute", new JSONObject().put("liveId", "L54").put("roomId", "room-54")
                .put("liveUserId", viewer.getString("userId")).put("mute", 1));
        activity.findViewById(R.id.tv_set).performClick();
        LiveJobs.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_mute_list).performClick();
        RecyclerView users = ShadowDialog.getLatestDialog().findViewById(R.id.rv_mute_user_list);
        await(() -> users.getChildCount() == 1);

        // The phone is off the network when 解除禁言 is tapped: the mute stays, and so does the button.
        ConnectivityManager cm = (ConnectivityManager) AppContext.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        users.getChildAt(0).findViewById(R.id.bt_unmute).performClick();
        for (int i = 0; i < 5; i++) {
            LiveJobs.idle();
        }
        // With no network, the tap must show 暂无网络, never show 解除禁言成功, and leave the button reading
        // 解除禁言 so it can be tapped again.
        assertEquals("暂无网络", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("解除禁言成功"));
        assertEquals("解除禁言", ((TextView) users.getChildAt(0).findViewById(R.id.bt_unmute)).getText().toString());

        // Back on the network, the same button lifts it.
        shadowOf(cm).setActiveNetworkInfo(network);
        // Before retrying, the server must still list one mute, which confirms the offline tap
        // lifted nothing.
        assertEquals(1, muted("L54", "room-54").length());
        users.getChildAt(0).findViewById(R.id.bt_unmute).performClick();
        await(() -> "已解除禁言".equals(((TextView) users.getChildAt(0).findViewById(R.id.bt_unmute)).getText().toString()));
        assertEquals(0, muted("L54", "room-54").length());
    }

    /** A viewer's chat text to the room, as the live room sends it. */
    private static JSONObject text(String roomId, JSONObject viewer, String message) throws Exception {
        // fromUserName is read from the viewer's nickName, so the signIn result must carry that
        // field or getString throws JSONException.
        return new JSONObject().put("roomId", roomId).put("type", "text").put("message", message)
                .put("fromUserId", viewer.getString("userId")).put("fromUserName", viewer.getString("nickName"));
    }

    private static String blocked(String liveId, String roomId) throws Exception {
        // Returns the blockWords array as JSON text, so tests compare exact strings such as ["广告"]
        // for one word and [] for none.
        return post("live/listBlockWord", new JSONObject().put("liveId", liveId).put("roomId", roomId)).getJSONArray("blockWords").toString();
    }

    @Test
    public void blockedWords_addedAndRemovedFromTheSettings() throws Exception {
        CameraAnchorActivity anchor = LiveJobs.openAnchor(LiveJobs.signIn("13700000473"), "L53", "room-53");
        anchor.findViewById(R.id.tv_set).performClick();
        LiveJobs.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_block_word_set).performClick();
        // tv_block_word_set starts BlockWordSetActivity; the test captures that intent and builds
        // the activity from it, because Robolectric does not start it on its own.
        Intent open = shadowOf(anchor).getNextStartedActivity();
        assertEquals(BlockWordSetActivity.class.getName(), open.getComponent().getClassName());
        BlockWordSetActivity words = Robolectric.buildActivity(BlockWordSetActivity.class, open).setup().get();
        LiveJobs.idle();

        // bt_bottom opens the input dialog. Confirming 广告 should show 添加成功, put the word on the
        // server's list and add one tag to the flow layout.
        words.findViewById(R.id.bt_bottom).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_block_word)).setText("广告");
        input.findViewById(R.id.tv_confirm).performClick();
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[\"广告\"]", blocked("L53", "room-53"));
        ViewGroup tags = words.findViewById(R.id.tag_flow_layout);
        assertEquals(1, tags.getChildCount());

        // A viewer's text with the word reaches the anchor's chat masked.
        ListView chat = anchor.findViewById(R.id.im_msg_listview);
        post("mlsMedia/liveRoomMessage/add", new JSONObject().put("roomId", "room-53").put("type", "text")
                .put("message", "看广告了").put("fromUserId", "viewer-53").put("fromUserName", "观众"));
        // Masking works on the text: "看广告了" comes through as "看**了", so the two-character word
        // becomes two asterisks. The room's stored messages must not contain the raw word either.
        await(() -> "看**了".equals(((TCChatEntity) chat.getAdapter().getItem(chat.getAdapter().getCount() - 1)).getContent()));
        assertFalse(LiveJobs.roomMessages("room-53").toString().contains("广告"));

        // Each tag carries its own iv_delete. Deleting it should show 删除成功, empty the server list
        // to [] and remove the tag view.
        tags.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[]", blocked("L53", "room-53"));
        assertEquals(0, tags.getChildCount());
        // Removed, the word shows again.
        post("mlsMedia/liveRoomMessage/add", new JSONObject().put("roomId", "room-53").put("type", "text")
                .put("message", "广告来了").put("fromUserId", "viewer-53").put("fromUserName", "观众"));
        // With the word removed, the same kind of text now arrives unmasked.
        await(() -> "广告来了".equals(((TCChatEntity) chat.getAdapter().getItem(chat.getAdapter().getCount() - 1)).getContent()));
    }

    @Test
    public void mirrorSwitch_turnsOnAndOff_withTheFrontCamera_only() throws Exception {
        CameraAnchorActivity activity = LiveJobs.openAnchor(LiveJobs.signIn("13700000472"), "L48", "room-48");
        activity.findViewById(R.id.tv_set).performClick();
        LiveJobs.idle();
        Dialog settings = ShadowDialog.getLatestDialog();
        TextView mirror = settings.findViewById(R.id.tv_mirror);
        // On at first: a tap turns it off, the next on again.
        assertEquals("开启镜像", mirror.getText().toString());
        // The label names the current state, not the action, and the stored mirror preference
        // follows each tap at once, with no idle step needed.
        mirror.performClick();
        assertEquals("关闭镜像", mirror.getText().toString());
        assertFalse(AppContext.getInstance().getAppPref().isMirror());
        mirror.performClick();
        assertEquals("开启镜像", mirror.getText().toString());
        assertEquals("已开启镜像", ShadowToast.getTextOfLatestToast());
        assertTrue(AppContext.getInstance().getAppPref().isMirror());
        // The first settings dialog is closed before the camera flips; the final assertion checks
        // that it is no longer showing.
        settings.findViewById(R.id.tv_close).performClick();

        // With the back camera the mirror can't be switched.
        activity.findViewById(R.id.tv_reversal).performClick();
        activity.findViewById(R.id.tv_set).performClick();
        LiveJobs.idle();
        TextView off = ShadowDialog.getLatestDialog().findViewById(R.id.tv_mirror);
        String disabled = off.getText().toString();
        off.performClick();
        assertEquals(disabled, off.getText().toString());
        assertEquals(activity.getString(R.string.mirror_un_enable), disabled);
        assertTrue(AppContext.getInstance().getAppPref().isMirror());
        assertFalse(settings.isShowing());
    }
}
