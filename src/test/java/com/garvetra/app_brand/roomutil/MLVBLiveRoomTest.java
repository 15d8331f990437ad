package com.garvetra.app_brand.roomutil;

import static org.junit.Assert.assertEquals;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.post;
import static com.garvetra.app_brand.TestSupport.signIn;

import android.os.Bundle;

import com.garvetra.app_brand.roomutil.commondef.AnchorInfo;
import com.garvetra.app_brand.roomutil.commondef.AudienceInfo;
import com.garvetra.app_brand.roomutil.commondef.LoginInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/**
 * The live room against the backend stand-in: an anchor opens a room and hears a viewer's chat and
 * custom messages; the rules refusing a sign-in, and entering a room that is not open.
 */
@RunWith(RobolectricTestRunner.class)
public class MLVBLiveRoomTest {
    private static final String PHONE = "13700000015";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    private static MLVBLiveRoom signedInRoom(String userId) throws JSONException {
        signIn(100, PHONE);
        MLVBLiveRoom room = MLVBLiveRoom.sharedInstance(RuntimeEnvironment.getApplication());
        LoginInfo info = new LoginInfo();
        info.userID = userId;
        info.userSig = "sig";
        info.userName = "主播" + userId;
        AtomicReference<String> login = new AtomicReference<>();
        room.login(info, new IMLVBLiveRoomListener.LoginCallback() {
            public void onError(int errCode, String errInfo) { login.set(errInfo); }
            public void onSuccess() { login.set("ok"); }
        });
        assertEquals("ok", login.get());
        return room;
    }

    @Test
    public void anchorCreatesRoom_andHearsAViewersMessages() throws JSONException {
        MLVBLiveRoom room = signedInRoom("anchor-1");
        StringBuilder heard = new StringBuilder();
        room.setListener(new Recorder(heard));
        AtomicReference<String> created = new AtomicReference<>();
        room.createRoom("room-15", "", "rtmp://push/room-15", new IMLVBLiveRoomListener.CreateRoomCallback() {
            public void onError(int errCode, String errInfo) { created.set("error " + errInfo); }
            public void onSuccess(String roomID) { created.set(roomID); }
        });
        awaitWithClock(100, () -> created.get() != null);
        assertEquals("room-15", created.get());

        // Another user's client writes to the room's message records.
        post(100, "mlsMedia/liveRoomMessage/add", new JSONObject().put("roomId", "room-15").put("type", "text")
                .put("message", "你好").put("fromUserId", "viewer-2").put("fromUserName", "观众2"));
        post(100, "mlsMedia/liveRoomMessage/add", new JSONObject().put("roomId", "room-15").put("type", "custom")
                .put("cmd", "4").put("message", "").put("fromUserId", "viewer-2").put("fromUserName", "观众2"));
        awaitWithClock(100, () -> heard.toString().contains("custom:4"));
        assertEquals("text:观众2:你好;custom:4;", heard.toString());

        AtomicReference<String> exited = new AtomicReference<>();
        room.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
            public void onError(int errCode, String errInfo) { exited.set(errInfo); }
            public void onSuccess() { exited.set("ok"); }
        });
        awaitWithClock(100, () -> exited.get() != null);
        assertEquals("ok", exited.get());
    }

    @Test
    public void signInWithoutIdOrSignature_andEnteringAClosedRoom_areRefused() throws JSONException {
        MLVBLiveRoom room = signedInRoom("viewer-3");
        AtomicReference<String> error = new AtomicReference<>();
        LoginInfo noSig = new LoginInfo();
        noSig.userID = "x";
        room.login(noSig, new IMLVBLiveRoomListener.LoginCallback() {
            public void onError(int errCode, String errInfo) { error.set(errInfo); }
            public void onSuccess() { error.set("ok"); }
        });
        assertEquals("userSig is empty", error.get());

        room.login(signedInInfo(), new IMLVBLiveRoomListener.LoginCallback() {
            public void onError(int errCode, String errInfo) { error.set(errInfo); }
            public void onSuccess() { error.set(null); }
        });
        assertEquals(null, error.get());
        room.enterRoom("no-such-room", null, new IMLVBLiveRoomListener.EnterRoomCallback() {
            public void onError(int errCode, String errInfo) { error.set(errInfo); }
            public void onSuccess() { error.set("ok"); }
        });
        awaitWithClock(100, () -> error.get() != null);
        assertEquals("room does not exist", error.get());
    }

    private static LoginInfo signedInInfo() {
        LoginInfo info = new LoginInfo();
        info.userID = "viewer-3";
        info.userSig = "sig";
        return info;
    }

    /** Writes each room event it hears into a text. */
    private static class Recorder implements IMLVBLiveRoomListener {
        private final StringBuilder out;

        Recorder(StringBuilder out) {
            this.out = out;
        }

        public void onError(int errCode, String errInfo, Bundle extraData) { out.append("error;"); }
        public void onWarning(int warningCode, String warningMsg, Bundle extraData) { }
        public void onDebugLog(String log) { }
        public void onRoomDestroy(String roomID) { out.append("destroy;"); }
        public void onAnchorEnter(AnchorInfo anchorInfo) { out.append("anchorEnter;"); }
        public void onAnchorExit(AnchorInfo anchorInfo) { out.append("anchorExit;"); }
        public void onAudienceEnter(AudienceInfo audienceInfo) { out.append("enter:").append(audienceInfo.userID).append(';'); }
        public void onAudienceExit(AudienceInfo audienceInfo) { out.append("exit;"); }
        public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) { out.append("join;"); }
        public void onKickoutJoinAnchor() { }
        public void onRequestRoomPK(AnchorInfo anchorInfo) { }
        public void onQuitRoomPK(AnchorInfo anchorInfo) { }

        public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
            out.append("text:").append(userName).append(':').append(message).append(';');
        }

        public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
            out.append("custom:").append(cmd).append(';');
        }
    }
}
