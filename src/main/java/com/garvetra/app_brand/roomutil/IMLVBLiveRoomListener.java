/*
 * Declares the room events that MLVBLiveRoom reports to the listener set on it, plus one small
 * callback interface per request the room makes. Room events come from the room's message poll, so
 * they arrive up to one poll interval after the sender acts. Each request callback ends in either
 * success or an error with a code and text; a link request can also end in accept, reject or
 * time-out.
 */
package com.garvetra.app_brand.roomutil;

import android.os.Bundle;

import com.garvetra.app_brand.roomutil.commondef.AnchorInfo;
import com.garvetra.app_brand.roomutil.commondef.AudienceInfo;

import java.util.Map;

/**
 * What happens in the live room (members, link requests, messages, errors), and the callbacks of
 * the room's requests.
 */
public interface IMLVBLiveRoomListener {

    void onError(int errCode, String errInfo, Bundle extraData);

    void onWarning(int warningCode, String warningMsg, Bundle extraData);

    void onDebugLog(String log);

    /** The room was closed by its anchor. */
    void onRoomDestroy(String roomID);

    /** A linked user started pushing in the room. */
    void onAnchorEnter(AnchorInfo anchorInfo);

    /**
     * Called when a linked user's anchorExit message arrives; the AnchorInfo carries that
     * message's empty text.
     */
    void onAnchorExit(AnchorInfo anchorInfo);

    /**
     * Called for each audienceEnter message from another user; messages the listener's own user
     * sent never reach it.
     */
    void onAudienceEnter(AudienceInfo audienceInfo);

    void onAudienceExit(AudienceInfo audienceInfo);

    /** (anchor) an audience member asks to link. */
    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    /** (audience) the anchor ended the link. */
    void onKickoutJoinAnchor();

    void onRequestRoomPK(AnchorInfo anchorInfo);

    void onQuitRoomPK(AnchorInfo anchorInfo);

    /**
     * Carries the sender's name and avatar as they were sent with the message; messages the
     * listener's own user sent are never delivered here.
     */
    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    /**
     * cmd lets receivers tell kinds of custom message apart, while message carries the payload.
     */
    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    interface LoginCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface CreateRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess(String roomID);
    }

    interface EnterRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface ExitRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * At most one of these runs per request: accept or reject from the anchor's answer, time-out
     * when no answer arrives in time, or error when no room is entered.
     */
    interface RequestJoinAnchorCallback {
        void onAccept();

        void onReject(String reason);

        void onTimeOut();

        void onError(int errCode, String errInfo);
    }

    interface JoinAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface QuitAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * MLVBLiveRoom calls onError when the anchor has no play address and onBegin straight after
     * playback is started.
     */
    interface PlayCallback {
        void onBegin();

        void onError(int errCode, String errInfo);

        void onEvent(int event, Bundle param);
    }

    interface SendRoomTextMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomCustomMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * customInfo holds the stored fields and is empty, not null, when the room stores none.
     */
    interface GetCustomInfoCallback {
        void onError(int errCode, String errInfo);

        void onGetCustomInfo(Map<String, Object> customInfo);
    }

    interface SetCustomInfoCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}
