/*
 * Runs a live room on plain server records. Creating or entering a room adds a room record or a
 * member record; every room event is a message record, and a main-thread Handler polls the message
 * list and turns new entries into listener calls. Callers log in first, then create a room
 * (anchor) or enter one (audience) before messages, linking or custom info work, and exitRoom
 * tears it all down. One shared instance holds the pusher, the players keyed by user, the current
 * room ids and the pending link request, so it serves a single room at a time.
 */
package com.garvetra.app_brand.roomutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApiCode;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.garvetra.app_brand.roomutil.commondef.AnchorInfo;
import com.garvetra.app_brand.roomutil.commondef.AudienceInfo;
import com.garvetra.app_brand.roomutil.commondef.LoginInfo;
import com.garvetra.app_brand.roomutil.commondef.RoomInfo;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The live room: sign-in, creating / entering / leaving a room, its members, link requests and
 * messages. The room, its members and its messages are kept by the server (room, member and
 * message records); messages are read back by polling. Pushing and playing go through the LiteAV
 * pusher and live player.
 */
public class MLVBLiveRoom {
    /**
     * Path prefixes are joined with an action name, such as ROOM plus create, and post turns them
     * into full addresses through SystemApi.getBaseUrl.
     */
    private static final String ROOM = "mlsMedia/liveRoom/";
    private static final String MEMBER = "mlsMedia/liveRoomMember/";
    private static final String MESSAGE = "mlsMedia/liveRoomMessage/";
    /** Message types besides text and custom messages: the room's own link protocol. */
    private static final String TYPE_TEXT = "text";
    private static final String TYPE_CUSTOM = "custom";
    /**
     * joinRequest and joinResponse carry the link protocol: a request's text is the reason, and a
     * response's cmd is accept or reject.
     */
    private static final String TYPE_JOIN_REQUEST = "joinRequest";
    private static final String TYPE_JOIN_RESPONSE = "joinResponse";
    private static final String TYPE_KICKOUT = "kickout";
    private static final String TYPE_ANCHOR_ENTER = "anchorEnter";
    private static final String TYPE_ANCHOR_EXIT = "anchorExit";
    private static final String TYPE_AUDIENCE_ENTER = "audienceEnter";
    private static final String TYPE_AUDIENCE_EXIT = "audienceExit";
    private static final String TYPE_ROOM_DESTROY = "roomDestroy";
    /**
     * Milliseconds: polls run 2 s apart, and a link request waits 10 s for an answer.
     */
    static final long POLL_INTERVAL = 2000;
    static final long JOIN_TIMEOUT = 10000;

    /**
     * Created lazily by sharedInstance and held statically, so room state outlives any one screen.
     */
    private static MLVBLiveRoom instance;

    private final Context context;
    /**
     * Bound to the main looper, so polls and the join timeout run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TXLivePusher pusher;
    /**
     * Players are keyed by user id, or by the own id plus #room for the audience's room stream;
     * startPlayer stops any player it replaces under the same key.
     */
    private final Map<String, TXLivePlayer> players = new HashMap<>();
    private IMLVBLiveRoomListener listener;
    private LoginInfo loginInfo;
    private String selfName;
    private String selfAvatar;
    /**
     * Set through setRoomInfo. enterRoom reads its mixed play URL, requestJoinAnchor its creator
     * and joinAnchor its play URL, so it must be set before those calls.
     */
    private RoomInfo roomInfo;
    /**
     * roomId is the room name callers pass; roomRecordId is the server record's id, used for
     * detail, update and delete.
     */
    private String roomId;
    private String roomRecordId;
    /** The push address of the room's anchor, as the room was opened with it. */
    private String roomPushUrl;
    /**
     * Only the audience has a member record, and exitRoom deletes it.
     */
    private String memberRecordId;
    /**
     * Chooses exitRoom's path: the anchor deletes the room, the audience deletes its member
     * record.
     */
    private boolean creator;
    /**
     * Highest message id already seen; -1 means the next poll only records the newest id and
     * delivers nothing.
     */
    private long lastMessageId;
    /**
     * Checked before each poll and each reschedule; clearing it ends the loop once the reply in
     * flight comes back.
     */
    private boolean polling;
    /**
     * Holds at most one pending link request: a new request replaces this callback and its
     * timeout.
     */
    private IMLVBLiveRoomListener.RequestJoinAnchorCallback joinCallback;
    private Runnable joinTimeout;

    private MLVBLiveRoom(Context context) {
        // The application context, so the singleton does not keep an Activity alive.
        this.context = context.getApplicationContext();
        pusher = new TXLivePusher(this.context);
        // Starts from a default push config; startLocalPreview and setCameraMuteImage change it
        // later.
        pusher.setConfig(new TXLivePushConfig());
    }

    /**
     * synchronized, so two threads calling first at once still get one instance; the context
     * passed by later calls is ignored.
     */
    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new MLVBLiveRoom(context);
        }
        return instance;
    }

    public void setListener(IMLVBLiveRoomListener listener) {
        this.listener = listener;
    }

    /** Signs in with the user's id and signature; both are required. */
    public void login(LoginInfo info, IMLVBLiveRoomListener.LoginCallback callback) {
        // Checks locally only; nothing is sent to the server, and userSig is checked for being
        // non-empty and nothing else.
        if (info == null || TextUtils.isEmpty(info.userID)) {
            callback.onError(-1, "userID is empty");
            return;
        }
        if (TextUtils.isEmpty(info.userSig)) {
            callback.onError(-1, "userSig is empty");
            return;
        }
        // Name and avatar are copied here, and setSelfProfile can replace them later.
        loginInfo = info;
        selfName = info.userName;
        selfAvatar = info.userAvatar;
        callback.onSuccess();
    }

    /**
     * Clears only the login; an entered room keeps polling and pushing until exitRoom.
     */
    public void logout() {
        loginInfo = null;
    }

    public void setSelfProfile(String userName, String avatarURL) {
        selfName = userName;
        selfAvatar = avatarURL;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    private String selfId() {
        // An empty string when logged out, so message bodies and filters never see null.
        return loginInfo == null ? "" : loginInfo.userID;
    }

    // ------------------------------------------------------------------ room

    /** (anchor) Starts pushing to pushUrl and opens the room roomID on the server. */
    public void createRoom(final String roomID, String roomInfo, String pushUrl, final IMLVBLiveRoomListener.CreateRoomCallback callback) {
        if (loginInfo == null) {
            callback.onError(-1, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(roomID)) {
            callback.onError(-1, "roomID is empty");
            return;
        }
        // Pushing starts before the server record exists; a nonzero return ends the call with -2,
        // and no record is made.
        if (pusher.startPusher(pushUrl) != 0) {
            callback.onError(-2, "push url is empty");
            return;
        }
        JSONObject body = new JSONObject();
        put(body, "roomId", roomID);
        put(body, "roomInfo", roomInfo);
        put(body, "anchorId", selfId());
        put(body, "anchorName", selfName);
        put(body, "anchorAvatar", selfAvatar);
        put(body, "pushUrl", pushUrl);
        post(ROOM + "create", body, new Reply() {
            @Override
            public void onOk(JSONObject data) {
                roomId = roomID;
                roomRecordId = data.optString("id");
                creator = true;
                // From 0 the first poll delivers every message of the room with a positive id; for
                // example ids 4 and 9 already stored reach the listener at once, unless the anchor
                // sent them.
                startPolling(0);
                callback.onSuccess(roomID);
            }

            @Override
            public void onFail(int code, String msg) {
                // Stops the push started above, so a failed create leaves nothing running.
                pusher.stopPusher();
                callback.onError(code, msg);
            }
        });
    }

    /** (audience) Joins the room roomID and plays its stream in view. */
    public void enterRoom(final String roomID, final TXCloudVideoView view, final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        if (loginInfo == null) {
            callback.onError(-1, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(roomID)) {
            callback.onError(-1, "roomID is empty");
            return;
        }
        JSONObject query = new JSONObject();
        put(query, "roomId", roomID);
        // Looks the room up by name; the matching records are read from the reply's data array.
        post(ROOM + "list", query, new Reply() {
            @Override
            public void onOk(JSONObject data) {
                JSONArray rooms = data.optJSONArray("data");
                if (rooms == null || rooms.length() == 0) {
                    callback.onError(-3, "room does not exist");
                    return;
                }
                // When several records match, the last one in the list is used.
                roomRecordId = rooms.optJSONObject(rooms.length() - 1).optString("id");
                // Kept for joinAnchor, which builds the linked user's push address from it.
                roomPushUrl = rooms.optJSONObject(rooms.length() - 1).optString("pushUrl");
                JSONObject member = new JSONObject();
                put(member, "roomId", roomID);
                put(member, "userId", selfId());
                put(member, "userName", selfName);
                put(member, "userAvatar", selfAvatar);
                post(MEMBER + "add", member, new Reply() {
                    @Override
                    public void onOk(JSONObject data) {
                        roomId = roomID;
                        memberRecordId = data.optString("id");
                        creator = false;
                        // Without setRoomInfo, or with an empty mixed URL, the audience joins but
                        // plays nothing.
                        String playUrl = roomInfo != null ? roomInfo.mixedPlayURL : null;
                        if (!TextUtils.isEmpty(playUrl)) {
                            startPlayer(selfId() + "#room", playUrl, view);
                        }
                        // Tells the other members; dispatch drops the sender's own messages, so
                        // this one never returns as an event here.
                        send(TYPE_AUDIENCE_ENTER, "", "", "", null);
                        // Only messages sent from now on are delivered.
                        startPolling(-1);
                        callback.onSuccess();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /** Leaves the room; the anchor closes it. */
    public void exitRoom(final IMLVBLiveRoomListener.ExitRoomCallback callback) {
        if (roomId == null) {
            if (callback != null) {
                callback.onError(-1, "not in a room");
            }
            return;
        }
        // Local teardown comes first and happens even if the server calls below fail.
        polling = false;
        // Drops the queued poll and any pending link timeout; that request's callback then never
        // runs.
        handler.removeCallbacksAndMessages(null);
        for (TXLivePlayer player : players.values()) {
            player.stopPlay(true);
        }
        players.clear();
        pusher.stopCameraPreview(true);
        pusher.stopPusher();
        Reply reply = new Reply() {
            @Override
            public void onOk(JSONObject data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
        };
        // The leave message goes out before roomId is cleared below, because send refuses to post
        // once roomId is null.
        if (creator) {
            send(TYPE_ROOM_DESTROY, "", "", "", null);
            JSONObject body = new JSONObject();
            put(body, "id", roomRecordId);
            // The callback reports only the delete; the result of the message send is ignored.
            post(ROOM + "delete", body, reply);
        } else {
            send(TYPE_AUDIENCE_EXIT, "", "", "", null);
            JSONObject body = new JSONObject();
            put(body, "id", memberRecordId);
            post(MEMBER + "delete", body, reply);
        }
        // Cleared at once rather than in the reply, so the room counts as left even if the delete
        // fails.
        roomId = null;
        memberRecordId = null;
        creator = false;
    }

    /** The room's custom fields (counters the anchor keeps), as stored with the room. */
    public void getCustomInfo(final IMLVBLiveRoomListener.GetCustomInfoCallback callback) {
        if (roomRecordId == null) {
            callback.onError(-1, "not in a room");
            return;
        }
        JSONObject body = new JSONObject();
        put(body, "id", roomRecordId);
        post(ROOM + "detail", body, new Reply() {
            @Override
            public void onOk(JSONObject data) {
                Map<String, Object> custom = new HashMap<>();
                // A missing or non-object customInfo gives an empty map; values keep their JSON
                // types, so a nested object stays a JSONObject.
                JSONObject stored = data.optJSONObject("customInfo");
                if (stored != null) {
                    for (Iterator<String> it = stored.keys(); it.hasNext(); ) {
                        String key = it.next();
                        custom.put(key, stored.opt(key));
                    }
                }
                callback.onGetCustomInfo(custom);
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /** (anchor) Stores the room's custom fields. */
    public void setCustomInfo(Map<String, Object> customInfo, final IMLVBLiveRoomListener.SetCustomInfoCallback callback) {
        if (roomRecordId == null) {
            if (callback != null) {
                callback.onError(-1, "not in a room");
            }
            return;
        }
        JSONObject body = new JSONObject();
        put(body, "id", roomRecordId);
        // The whole map is sent as one object under customInfo.
        put(body, "customInfo", new JSONObject(customInfo));
        post(ROOM + "update", body, new Reply() {
            @Override
            public void onOk(JSONObject data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
        });
    }

    // ------------------------------------------------------------------ messages

    public void sendRoomTextMsg(String message, final IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        // With a null callback the message is sent without waiting for a result.
        send(TYPE_TEXT, "", message, "", callback == null ? null : new Reply() {
            @Override
            public void onOk(JSONObject data) {
                callback.onSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    public void sendRoomCustomMsg(String cmd, String message, final IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        send(TYPE_CUSTOM, cmd, message, "", callback == null ? null : new Reply() {
            @Override
            public void onOk(JSONObject data) {
                callback.onSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    private void send(String type, String cmd, String message, String toUserId, Reply reply) {
        // Outside a room nothing is sent, and any reply gets -1.
        if (roomId == null) {
            if (reply != null) {
                reply.onFail(-1, "not in a room");
            }
            return;
        }
        JSONObject body = new JSONObject();
        put(body, "roomId", roomId);
        put(body, "type", type);
        put(body, "cmd", cmd);
        put(body, "message", message);
        // An empty toUserId reaches every member; a set one is delivered only to that user, as
        // dispatch filters it.
        put(body, "toUserId", toUserId);
        put(body, "fromUserId", selfId());
        put(body, "fromUserName", selfName);
        put(body, "fromUserAvatar", selfAvatar);
        post(MESSAGE + "add", body, reply);
    }

    /** Reads the room's messages every POLL_INTERVAL; from -1: only those after the newest now. */
    private void startPolling(long from) {
        polling = true;
        // -1 skips the messages already stored, while 0 delivers them; see poll.
        lastMessageId = from;
        poll();
    }

    private void poll() {
        if (!polling || roomId == null) {
            return;
        }
        // Captures the room, so a reply that arrives after leaving or switching rooms delivers
        // nothing.
        final String room = roomId;
        JSONObject query = new JSONObject();
        put(query, "roomId", room);
        post(MESSAGE + "list", query, new Reply() {
            @Override
            public void onOk(JSONObject data) {
                JSONArray list = data.optJSONArray("data");
                // Worked case from -1: a list with ids 3, 5 and 7 sets lastMessageId to 7 with no
                // calls, and a later list 3, 5, 7, 8 delivers only 8.
                boolean first = lastMessageId < 0;
                if (first) {
                    lastMessageId = 0;
                }
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject msg = list.optJSONObject(i);
                    long id = msg.optLong("id");
                    // Relies on the list coming in ascending id order: any id at or below the
                    // highest seen is skipped.
                    if (id <= lastMessageId) {
                        continue;
                    }
                    lastMessageId = id;
                    if (!first && room.equals(roomId)) {
                        dispatch(msg);
                    }
                }
                // Success and failure both reschedule, so a failed request is retried after
                // POLL_INTERVAL.
                schedule();
            }

            @Override
            public void onFail(int code, String msg) {
                schedule();
            }
        });
    }

    private void schedule() {
        if (polling) {
            // The query sends only roomId, so the id check in poll decides what is new.
            handler.postDelayed(this::poll, POLL_INTERVAL);
        }
    }

    private void dispatch(JSONObject msg) {
        String from = msg.optString("fromUserId");
        String to = msg.optString("toUserId");
        // Drops the user's own messages and those addressed to another user; an empty toUserId
        // counts as addressed to everyone.
        if (from.equals(selfId()) || (!TextUtils.isEmpty(to) && !to.equals(selfId()))) {
            return;
        }
        String name = msg.optString("fromUserName");
        String avatar = msg.optString("fromUserAvatar");
        String text = msg.optString("message");
        String type = msg.optString("type");
        // Link answers are handled before the listener check, so a pending request resolves even
        // when no listener is set.
        if (TYPE_JOIN_RESPONSE.equals(type)) {
            onJoinResponse(msg.optString("cmd"), text);
            return;
        }
        if (listener == null) {
            return;
        }
        // The message text is AnchorInfo's fourth argument; for anchorEnter that text is the play
        // URL joinAnchor sent.
        AnchorInfo anchor = new AnchorInfo(from, name, avatar, text);
        switch (type) {
            case TYPE_TEXT:
                listener.onRecvRoomTextMsg(roomId, from, name, avatar, text);
                break;
            case TYPE_CUSTOM:
                listener.onRecvRoomCustomMsg(roomId, from, name, avatar, msg.optString("cmd"), text);
                break;
            case TYPE_JOIN_REQUEST:
                listener.onRequestJoinAnchor(anchor, text);
                break;
            case TYPE_KICKOUT:
                listener.onKickoutJoinAnchor();
                break;
            case TYPE_ANCHOR_ENTER:
                listener.onAnchorEnter(anchor);
                break;
            case TYPE_ANCHOR_EXIT:
                listener.onAnchorExit(anchor);
                break;
            case TYPE_AUDIENCE_ENTER:
                listener.onAudienceEnter(new AudienceInfo(from, name, avatar));
                break;
            case TYPE_AUDIENCE_EXIT:
                listener.onAudienceExit(new AudienceInfo(from, name, avatar));
                break;
            case TYPE_ROOM_DESTROY:
                // Stops polling but leaves roomId set, so exitRoom can still run its leave steps
                // afterwards.
                String room = roomId;
                polling = false;
                listener.onRoomDestroy(room);
                break;
            default:
                break;
        }
    }

    // ------------------------------------------------------------------ linking

    /** (audience) Asks the anchor to link; the answer comes within JOIN_TIMEOUT or it times out. */
    public void requestJoinAnchor(String reason, IMLVBLiveRoomListener.RequestJoinAnchorCallback callback) {
        if (roomId == null || roomInfo == null) {
            callback.onError(-1, "not in a room");
            return;
        }
        joinCallback = callback;
        // Cancels the previous request's timeout; the previous callback is dropped without being
        // called.
        handler.removeCallbacks(joinTimeout);
        // Reads joinCallback only when it fires, so an answer that arrived first has already
        // cleared it and the timeout does nothing.
        joinTimeout = () -> {
            IMLVBLiveRoomListener.RequestJoinAnchorCallback c = joinCallback;
            joinCallback = null;
            if (c != null) {
                c.onTimeOut();
            }
        };
        handler.postDelayed(joinTimeout, JOIN_TIMEOUT);
        // Addressed to the room creator only, with the reason as message text.
        send(TYPE_JOIN_REQUEST, "", reason, roomInfo.roomCreator, null);
    }

    private void onJoinResponse(String result, String reason) {
        // Clears the callback and the timeout first, so a second answer or a late timeout finds
        // nothing to call.
        IMLVBLiveRoomListener.RequestJoinAnchorCallback c = joinCallback;
        joinCallback = null;
        handler.removeCallbacks(joinTimeout);
        if (c == null) {
            return;
        }
        // Any cmd other than accept counts as a reject.
        if ("accept".equals(result)) {
            c.onAccept();
        } else {
            c.onReject(reason);
        }
    }

    /** (anchor) Answers a link request of userID. */
    public int responseJoinAnchor(String userID, boolean agree, String reason) {
        // Always returns 0; send failures go unreported because no reply is passed.
        send(TYPE_JOIN_RESPONSE, agree ? "accept" : "reject", reason, userID, null);
        return 0;
    }

    /**
     * (audience, accepted) Starts pushing a stream of its own beside the anchor's (the anchor's
     * stream name with "_" and the member's id) and tells the room the address it plays it at.
     */
    public void joinAnchor(final IMLVBLiveRoomListener.JoinAnchorCallback callback) {
        if (roomId == null || roomInfo == null) {
            callback.onError(-1, "not in a room");
            return;
        }
        // Stream suffix: with own id u1 and push address live/abc, the push goes to live/abc_u1.
        String stream = "_" + selfId();
        // roomPushUrl comes from the room lookup in enterRoom.
        if (pusher.startPusher(roomPushUrl + stream) != 0) {
            callback.onError(-2, "push failed");
            return;
        }
        // Inserts the suffix before a trailing file extension if there is one: abc.flv becomes
        // abc_u1.flv, and abc becomes abc_u1.
        String playUrl = roomInfo.mixedPlayURL.replaceFirst("(\\.\\w+)?$", stream + "$1");
        // The play URL travels as message text, and dispatch turns it into the AnchorInfo passed
        // to onAnchorEnter.
        send(TYPE_ANCHOR_ENTER, "", playUrl, "", new Reply() {
            @Override
            public void onOk(JSONObject data) {
                callback.onSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                // Stops the push again when the room could not be told.
                pusher.stopPusher();
                callback.onError(code, msg);
            }
        });
    }

    public void quitJoinAnchor(final IMLVBLiveRoomListener.QuitAnchorCallback callback) {
        // Stops pushing before telling the room, so the push ends even if the message fails.
        pusher.stopPusher();
        send(TYPE_ANCHOR_EXIT, "", "", "", callback == null ? null : new Reply() {
            @Override
            public void onOk(JSONObject data) {
                callback.onSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /** (anchor) Ends the link of userID. */
    public void kickoutJoinAnchor(String userID) {
        // Addressed to userID only; in that user's poll, dispatch calls onKickoutJoinAnchor.
        send(TYPE_KICKOUT, "", "", userID, null);
    }

    // ------------------------------------------------------------------ audio / video

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        // Read, change and write back, so the other config settings are kept.
        TXLivePushConfig config = pusher.getConfig();
        config.setFrontCamera(frontCamera);
        pusher.setConfig(config);
        pusher.startCameraPreview(view);
    }

    public void stopLocalPreview() {
        pusher.stopCameraPreview(true);
    }

    public void startRemoteView(AnchorInfo anchorInfo, TXCloudVideoView view, IMLVBLiveRoomListener.PlayCallback callback) {
        // Needs the anchor's accelerateURL; onBegin runs straight after startPlay, not when frames
        // arrive.
        if (anchorInfo == null || TextUtils.isEmpty(anchorInfo.accelerateURL)) {
            callback.onError(-1, "no play url");
            return;
        }
        startPlayer(anchorInfo.userID, anchorInfo.accelerateURL, view);
        callback.onBegin();
    }

    public void stopRemoteView(AnchorInfo anchorInfo) {
        // Looks players up by userID, the same key startRemoteView stored them under.
        TXLivePlayer player = anchorInfo == null ? null : players.remove(anchorInfo.userID);
        if (player != null) {
            player.stopPlay(true);
        }
    }

    private void startPlayer(String key, String url, TXCloudVideoView view) {
        // A player already under this key is stopped first, so one key never plays two streams.
        TXLivePlayer old = players.remove(key);
        if (old != null) {
            old.stopPlay(true);
        }
        TXLivePlayer player = new TXLivePlayer(context);
        player.setPlayerView(view);
        player.startPlay(url, url.startsWith("rtmp://") ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        players.put(key, player);
    }

    public void pausePusher() {
        pusher.pausePusher();
    }

    public void resumePusher() {
        pusher.resumePusher();
    }

    public void switchCamera() {
        pusher.switchCamera();
    }

    /** The torch needs a camera with a flash: there is none, so it never turns on. */
    public boolean enableTorch(boolean enable) {
        return !enable;
    }

    public void setMirrorType(boolean mirror) {
    }

    public void setCameraMuteImage(Bitmap bitmap) {
        // Read, change and write back, keeping the camera setting chosen in startLocalPreview.
        TXLivePushConfig config = pusher.getConfig();
        config.setPauseImg(bitmap);
        pusher.setConfig(config);
    }

    public TXBeautyManager getBeautyManager() {
        return pusher.getBeautyManager();
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return pusher.getAudioEffectManager();
    }

    // ------------------------------------------------------------------ server calls

    private interface Reply {
        void onOk(JSONObject data);

        void onFail(int code, String msg);
    }

    /**
     * Null becomes an empty string, so each key is always present in the body.
     */
    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value == null ? "" : value);
        } catch (JSONException e) {
            // Wraps the checked JSONException in an unchecked one, so callers need no try block.
            throw new IllegalArgumentException(e);
        }
    }

    private static void post(String path, JSONObject body, final Reply reply) {
        // Builds a new request object for each call, so concurrent calls share no request state.
        BaseRestApi api = new BaseRestApi(SystemApi.getBaseUrl(path));
        api.setJsonObject(body);
        api.setListener(new BaseRestApi.BaseRestApiListener() {
            @Override
            public void onSucceeded(BaseRestApi basePost) {
                if (reply != null) {
                    // A missing response body becomes an empty object, so onOk never gets null.
                    reply.onOk(basePost.responseData == null ? new JSONObject() : basePost.responseData);
                }
            }

            @Override
            public void onFailed(BaseRestApi basePost, RestApiCode code, String msg) {
                if (reply != null) {
                    // Server rejections pass the server's code; errors, timeouts and cancellations
                    // all report -1.
                    reply.onFail(basePost.serverCode, msg);
                }
            }

            @Override
            public void onError(BaseRestApi basePost, Exception e) {
                if (reply != null) {
                    reply.onFail(-1, e.getMessage());
                }
            }

            @Override
            public void onTimeout(BaseRestApi basePost) {
                if (reply != null) {
                    reply.onFail(-1, basePost.msg);
                }
            }

            @Override
            public void onCancelled(BaseRestApi basePost) {
                if (reply != null) {
                    reply.onFail(-1, basePost.msg);
                }
            }
        });
        api.call();
    }
}
