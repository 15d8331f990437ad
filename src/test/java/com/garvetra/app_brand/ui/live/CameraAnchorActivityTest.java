package com.garvetra.app_brand.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.post;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.xishilive.dialog.BottomLiveGoodsManagementDialog;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.roomutil.IMLVBLiveRoomListener;
import com.garvetra.app_brand.roomutil.MLVBLiveRoom;
import com.garvetra.app_brand.roomutil.commondef.LiveInfo;
import com.garvetra.app_brand.roomutil.commondef.LoginInfo;
import com.garvetra.app_brand.ui.live.common.msg.TCChatEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    private static int openRooms(String roomId) {
        try {
            JSONArray rooms = post(100, "mlsMedia/liveRoom/list", new JSONObject().put("roomId", roomId)).optJSONArray("data");
            return rooms == null ? 0 : rooms.length();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static String lastChat(ListView chat) {
        int n = chat.getAdapter().getCount();
        return n == 0 ? "" : ((TCChatEntity) chat.getAdapter().getItem(n - 1)).getContent();
    }

    @Test
    public void anchorStartsLive_hearsAViewer_andEndsTheLive() throws JSONException {
        TestSupport.signIn(100, PHONE);
        LoginInfo login = new LoginInfo();
        login.userID = "anchor-18";
        login.userSig = "sig";
        MLVBLiveRoom.sharedInstance(RuntimeEnvironment.getApplication()).login(login, new IMLVBLiveRoomListener.LoginCallback() {
            public void onError(int errCode, String errInfo) { }
            public void onSuccess() { }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // As the publish screen hands it over after the server accepted the live.
        LiveInfo live = new LiveInfo();
        live.setLive_id("L18");
        live.setRoomId("room-18");
        live.setUserId("anchor-18");
        live.setTitle("新品直播");
        live.setPublishName("主播18");
        live.setPushSteamUrl("rtmp://push.example/room-18");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraAnchorActivity.class).putExtra("liveInfo", live);
        CameraAnchorActivity activity = Robolectric.buildActivity(CameraAnchorActivity.class, intent).setup().get();

        awaitWithClock(100, () -> openRooms("room-18") == 1);
        ListView chat = activity.findViewById(R.id.im_msg_listview);
        awaitWithClock(100, () -> lastChat(chat).equals(activity.getString(R.string.open_live_hint)));

        post(100, "mlsMedia/liveRoomMessage/add", new JSONObject().put("roomId", "room-18").put("type", "text")
                .put("message", "你好主播").put("fromUserId", "viewer-2").put("fromUserName", "观众2"));
        awaitWithClock(100, () -> lastChat(chat).equals("你好主播"));

        // Ending the live asks first; confirming closes the room.
        activity.findViewById(R.id.iv_close_live).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.Rtv_righ).performClick();
        awaitWithClock(100, () -> openRooms("room-18") == 0);
        assertTrue(activity.isFinishing());
        assertEquals(0, openRooms("room-18"));
    }

    @Test
    public void goodsBag_opensOnATap() throws JSONException {
        CameraAnchorActivity activity = LiveJobs.openAnchor(LiveJobs.signIn("13700000020"), "L20", "room-20");
        View bag = activity.findViewById(R.id.live_goods_count_rl);
        assertTrue(bag.isShown() && bag.getWidth() > 0 && bag.getHeight() > 0);

        bag.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomLiveGoodsManagementDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
