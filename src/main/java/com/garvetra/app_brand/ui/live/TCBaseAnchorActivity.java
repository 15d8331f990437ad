/*
 * Runs the anchor's side of a live room around MLVBLiveRoom. onCreate resolves the room id and
 * names from the LiveInfo extra, wires the views in initView and then calls startPublish; only a
 * successful createRoom sets mPublishing, starts the one-second clock and publishes the counters.
 * Room callbacks arrive through the listener methods, which parse custom commands, bump the
 * counters and queue chat rows through notifyMsg onto the main thread. stopPublish is the one way
 * out of the room; the exit dialog, errors and onDestroy all reach it, and mPublishing makes the
 * exit and the close notice happen once.
 */
package com.garvetra.app_brand.ui.live;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xishilive.dialog.CentralLiveDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.roomutil.IMLVBLiveRoomListener;
import com.garvetra.app_brand.roomutil.MLVBLiveRoom;
import com.garvetra.app_brand.roomutil.commondef.AnchorInfo;
import com.garvetra.app_brand.roomutil.commondef.AudienceInfo;
import com.garvetra.app_brand.roomutil.commondef.LiveInfo;
import com.garvetra.app_brand.ui.dynamic.api.DynamicApi;
import com.garvetra.app_brand.ui.live.common.msg.GiftListEntity;
import com.garvetra.app_brand.ui.live.common.msg.TCChatEntity;
import com.garvetra.app_brand.ui.live.common.msg.TCChatMsgListAdapter;
import com.garvetra.app_brand.ui.live.common.msg.TCSimpleUserInfo;
import com.garvetra.app_brand.ui.live.common.ui.ErrorDialogFragment;
import com.garvetra.app_brand.ui.live.common.widget.TCInputTextMsgDialog;
import com.garvetra.app_brand.ui.live.common.widget.TCSwipeAnimationController;
import com.garvetra.app_brand.ui.live.common.widget.danmaku.TCDanmuMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import master.flame.danmaku.controller.IDanmakuView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The anchor's live room without the camera: opens the room for the "liveInfo" extra and pushes to
 * its push URL, shows the room's chat, counts viewers, likes, comments and gift coins, reports them
 * to the server (heartbeat) and to the room (custom info the viewers read), and ends the live.
 * The subclass adds the camera, beauty and co-host pictures.
 */
public abstract class TCBaseAnchorActivity extends AppCompatActivity implements IMLVBLiveRoomListener,
        View.OnClickListener, TCInputTextMsgDialog.OnTextSendListener {
    private static final String TAG = TCBaseAnchorActivity.class.getSimpleName();
    /** Chat rows kept at most; beyond it the oldest are dropped down to CHAT_KEEP. */
    private static final int CHAT_MAX = 1000;
    private static final int CHAT_KEEP = 900;

    /**
     * Obtained through sharedInstance, so it is shared rather than owned; stopPublish clears its
     * listener, so later room events stop reaching this screen.
     */
    protected MLVBLiveRoom mLiveRoom;
    protected LiveInfo liveInfo;
    /** The room id: the one the server gave the live, else the live's id. */
    protected String mGroupId;
    protected String mNickName;
    protected String mAvatarPicUrl;
    /** Viewers in the room now. */
    protected TextView mMemberCount;
    /** Viewers that came in during this live. */
    protected TextView mAudienceCount;
    /**
     * Posts to the main looper; the live clock and every change to the chat list run through it,
     * so the list and its adapter are touched from one thread.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());
    protected TCSwipeAnimationController mTCSwipeAnimationController;
    protected LinkedList<TCSimpleUserInfo> tcsimpleuserinfolist = new LinkedList<>();

    private ListView mChatMsgListView;
    private TCChatMsgListAdapter mChatMsgListAdapter;
    /**
     * Backs the chat adapter directly; notifyMsg is the only method that writes to it.
     */
    private final ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    private TCInputTextMsgDialog mInputTextMsgDialog;
    private TCDanmuMgr mDanmuMgr;
    private final ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();

    /**
     * mTotalMemberCount only rises and counts every join, even repeat joins by the same user;
     * mCurrentMemberCount rises on a join and falls on a leave, but never below zero.
     */
    protected long mTotalMemberCount;
    protected long mCurrentMemberCount;
    protected long mHeartCount;
    protected long mCommentCount;
    protected long mGiftCoin;
    private long mSecond;
    /**
     * True only between a successful createRoom and the next stopPublish; it gates the room exit,
     * the close notice and heartbeats.
     */
    private boolean mPublishing;
    /**
     * Counts whole seconds by reposting itself every 1000 ms, and keeps running until
     * removeCallbacks in onCreateRoomSuccess or stopPublish.
     */
    private final Runnable mBroadcastTimer = new Runnable() {
        @Override
        public void run() {
            mSecond++;
            onBroadcasterTimeUpdate(mSecond);
            mMainHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The extra is required, since the next line reads it without a null check.
        liveInfo = (LiveInfo) getIntent().getSerializableExtra("liveInfo");
        // Example: with an empty roomId and live id L, mGroupId is L; a non-empty roomId always
        // wins.
        mGroupId = !TextUtils.isEmpty(liveInfo.getRoomId()) ? liveInfo.getRoomId() : liveInfo.getLive_id();
        // A blank publish name falls back to the signed-in user's nickname from app preferences.
        mNickName = !TextUtils.isEmpty(liveInfo.getPublishName()) ? liveInfo.getPublishName()
                : AppContext.getInstance().getAppPref().getUserInfoV1().getNickName();
        mAvatarPicUrl = liveInfo.getPublishLogo();
        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        mLiveRoom.setSelfProfile(mNickName, mAvatarPicUrl);
        // initView runs first, so the chat adapter and the danmaku manager exist before any room
        // message can arrive.
        initView();
        startPublish();
    }

    /** Wires the chat, danmaku and swipe of the layout the subclass has set. */
    protected void initView() {
        // findViewById needs the content view already set; because onCreate calls this method, a
        // subclass must set its layout before this body runs, or the lookups return null.
        mTCSwipeAnimationController = new TCSwipeAnimationController(this);
        mTCSwipeAnimationController.setAnimationView(findViewById(R.id.anchor_rl_controllLayer));

        mChatMsgListView = findViewById(R.id.im_msg_listview);
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mChatMsgListView, mArrayListChatEntity,
                TCChatMsgListAdapter.LIVE, liveInfo.getLive_id(), mGroupId);
        mChatMsgListView.setAdapter(mChatMsgListAdapter);

        IDanmakuView danmakuView = findViewById(R.id.anchor_danmaku_view);
        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(danmakuView);

        mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);

        findViewById(R.id.iv_close_live).setOnClickListener(this);
        findViewById(R.id.btn_message_input).setOnClickListener(this);
    }

    /** Opens the room and starts pushing to the live's push URL. */
    protected void startPublish() {
        // The listener is attached before createRoom, so no room callback is missed; stopPublish
        // detaches it.
        mLiveRoom.setListener(this);
        JSONObject roomInfo = new JSONObject();
        try {
            roomInfo.put("title", liveInfo.getTitle());
            roomInfo.put("frontcover", liveInfo.getCover());
            roomInfo.put("nickName", mNickName);
            roomInfo.put("avatar", mAvatarPicUrl);
        } catch (JSONException e) {
            // A failed put is only logged, and the room is still created with whatever fields went
            // in.
            e.printStackTrace();
        }
        mLiveRoom.createRoom(mGroupId, roomInfo.toString(), liveInfo.getPushSteamUrl(), new IMLVBLiveRoomListener.CreateRoomCallback() {
            @Override
            public void onSuccess(String roomID) {
                onCreateRoomSuccess();
            }

            @Override
            public void onError(int errCode, String errInfo) {
                // mPublishing is still false here, so the stopPublish inside showErrorAndQuit
                // skips exitRoom and only stops the clock and clears the listener.
                showErrorAndQuit(errCode, "创建直播房间失败,Error:" + errInfo);
            }
        });
    }

    /** The room is open: the live clock starts and the room's counters are published. */
    protected void onCreateRoomSuccess() {
        mPublishing = true;
        mSecond = 0;
        // Dropping any pending tick first keeps a single clock; two posted timers would advance
        // mSecond twice per second.
        mMainHandler.removeCallbacks(mBroadcastTimer);
        mMainHandler.postDelayed(mBroadcastTimer, 1000);
        // Publishes the counters at once, so viewers see values before the first heartbeat.
        mLiveRoom.setCustomInfo(customInfo(), null);
    }

    /** Leaves the room; handleNotify also tells the server the live has ended. */
    protected void stopPublish(boolean handleNotify) {
        // The clock stops on every call, even when the room never opened.
        mMainHandler.removeCallbacks(mBroadcastTimer);
        // Clearing the flag before exitRoom means a second call, such as onDestroy after the exit
        // dialog, neither exits again nor repeats the close notice.
        if (mPublishing) {
            mPublishing = false;
            mLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "exit room success");
                }

                @Override
                public void onError(int errCode, String errInfo) {
                    Log.w(TAG, "exit room error: " + errInfo);
                }
            });
            if (handleNotify) {
                // The close notice goes out right after exitRoom is started, without waiting for
                // its callback.
                new DynamicApi(this, reply -> ApiHelper.filterError(reply)).closeLive(liveInfo.getLive_id(), liveInfo.getBrandId(), mGroupId, liveInfo.getUserType());
            }
        }
        // Runs whatever the flag was, so callbacks stop after any stop.
        mLiveRoom.setListener(null);
    }

    /** Seconds since the room opened, once a second. */
    protected void onBroadcasterTimeUpdate(long duration) {
    }

    /** Reports the live's counters to the server and to the room's custom info. */
    protected void sendHeartBeat() {
        // Nothing in this class schedules the heartbeat; the caller picks the interval, and a call
        // outside a live does nothing.
        if (!mPublishing) {
            return;
        }
        // The server gets likes, total viewers and gift coins, while the room's custom info below
        // carries current viewers and comments instead of the total.
        new DynamicApi(this, reply -> ApiHelper.filterError(reply)).liveReportData(liveInfo.getLive_id(), mGroupId, String.valueOf(mHeartCount),
                String.valueOf(mTotalMemberCount), String.valueOf(mGiftCoin), liveInfo.getUserId(), liveInfo.getUserType());
        mLiveRoom.setCustomInfo(customInfo(), null);
    }

    /** The counters under the names the viewers read them by. */
    private Map<String, Object> customInfo() {
        // The values are the boxed long counters, and the keys must match the names the viewers'
        // side reads.
        Map<String, Object> info = new HashMap<>();
        info.put("LivePeople", mCurrentMemberCount);
        info.put("LivePraise", mHeartCount);
        info.put("LiveComment", mCommentCount);
        info.put("LiveGift", mGiftCoin);
        return info;
    }

    protected void setAudiCountInfo() {
        // Either view may be unset, since this class never assigns them, and the shown counts
        // change only when this method is called.
        if (mMemberCount != null) {
            mMemberCount.setText(String.valueOf(mCurrentMemberCount));
        }
        if (mAudienceCount != null) {
            mAudienceCount.setText(String.valueOf(mTotalMemberCount));
        }
    }

    protected void handleMemberJoinMsg(TCSimpleUserInfo userInfo) {
        // Each join counts, so a user who leaves and rejoins adds two to the total but brings the
        // current count back to where it was.
        mTotalMemberCount++;
        mCurrentMemberCount++;
        TCChatEntity entity = new TCChatEntity();
        entity.setUserId(userInfo.userid);
        // An empty nickname falls back to the user id as the shown name.
        entity.setSenderName(TextUtils.isEmpty(userInfo.nickname) ? userInfo.userid : userInfo.nickname);
        entity.setContent("进入直播间");
        entity.setType(2);
        notifyMsg(entity);
    }

    protected void handleMemberQuitMsg(TCSimpleUserInfo userInfo) {
        // Floor at zero: when the current count is 0, a leave keeps it at 0, but the leave row is
        // still posted.
        if (mCurrentMemberCount > 0) {
            mCurrentMemberCount--;
        }
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        entity.setContent((TextUtils.isEmpty(userInfo.nickname) ? userInfo.userid : userInfo.nickname) + "退出直播");
        entity.setType(2);
        notifyMsg(entity);
    }

    private void handleTextMsg(TCSimpleUserInfo userInfo, String text) {
        mCommentCount++;
        TCChatEntity entity = new TCChatEntity();
        entity.setUserId(userInfo.userid);
        entity.setSenderName(TextUtils.isEmpty(userInfo.nickname) ? userInfo.userid : userInfo.nickname);
        entity.setContent(text);
        entity.setType(0);
        notifyMsg(entity);
    }

    /**
     * Notice rows use the given type and change no counter.
     */
    private void handleNoticeMsg(TCSimpleUserInfo userInfo, String text, int type) {
        TCChatEntity entity = new TCChatEntity();
        entity.setUserId(userInfo.userid);
        entity.setSenderName(TextUtils.isEmpty(userInfo.nickname) ? userInfo.userid : userInfo.nickname);
        entity.setContent(text);
        entity.setType(type);
        notifyMsg(entity);
    }

    /** Adds a row to the chat (on the main thread) and scrolls to it. */
    protected void notifyMsg(final TCChatEntity entity) {
        // Posting keeps list changes on the main thread in arrival order, whatever thread the
        // caller is on.
        mMainHandler.post(() -> {
            // Trim before adding: at 1001 rows, 1001 - 900 = 101 of the oldest rows go, leaving
            // 900, and the add makes 901.
            if (mArrayListChatEntity.size() > CHAT_MAX) {
                mArrayListChatEntity.subList(0, mArrayListChatEntity.size() - CHAT_KEEP).clear();
            }
            mArrayListChatEntity.add(entity);
            if (mChatMsgListAdapter != null) {
                mChatMsgListAdapter.notifyDataSetChanged(true);
            }
        });
    }

    protected void showErrorAndQuit(int errorCode, String errorMsg) {
        Log.w(TAG, "quit on error " + errorCode + ": " + errorMsg);
        // Error exits never send the close notice to the server.
        stopPublish(false);
        // The dialog fragment is added once; a later error, such as createRoom failing and then
        // onError, only repeats the stop.
        if (!mErrDlgFragment.isAdded() && !isFinishing()) {
            Bundle args = new Bundle();
            args.putString("errorMsg", errorMsg);
            mErrDlgFragment.setArguments(args);
            mErrDlgFragment.setCancelable(false);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(mErrDlgFragment, "loading");
            // commitAllowingStateLoss lets the dialog be added even after the activity's state was
            // saved, where commit would throw.
            ft.commitAllowingStateLoss();
        }
    }

    /** Asks before ending the live. */
    private void showExitInfoDialog() {
        CentralLiveDialog.Companion.showDialog(this, "提示", "当前正在直播，是否退出直播？", "取消", "确定", null, data -> {
            // Close notice first, then finish; the stopPublish in onDestroy then finds mPublishing
            // false and only stops the clock and clears the listener.
            stopPublish(true);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back alone never closes the screen; only the dialog's confirm
        // does.
        showExitInfoDialog();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close_live) {
            showExitInfoDialog();
        } else if (id == R.id.btn_message_input) {
            mInputTextMsgDialog.setCancelable(true);
            mInputTextMsgDialog.show();
        }
    }

    @Override
    public void onTextSend(String msg) {
        TCSimpleUserInfo self = new TCSimpleUserInfo(AppContext.getInstance().getAppPref().getUserId(), mNickName, mAvatarPicUrl);
        // The anchor's own text is added and counted locally, then sent to the room.
        handleTextMsg(self, msg);
        mLiveRoom.sendRoomTextMsg(msg, null);
    }

    @Override
    public void dismiss() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mTCSwipeAnimationController != null) {
            // Every touch goes to the swipe controller first, and normal dispatch still follows.
            mTCSwipeAnimationController.processEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and without the close notice, so a screen closed any other
        // way leaves the room but does not tell the server.
        stopPublish(false);
        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            // Setting it to null makes the checks in onResume and onPause skip it.
            mDanmuMgr = null;
        }
    }

    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
        // Plain room text counts as a comment, like custom commands 1 and 5.
        handleTextMsg(new TCSimpleUserInfo(userID, userName, userAvatar), message);
    }

    /** The room's custom commands, as the viewers send them. */
    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
        TCSimpleUserInfo user = new TCSimpleUserInfo(userID, userName, userAvatar);
        int command;
        try {
            // A non-numeric cmd is logged and dropped, with no chat row and no count.
            command = Integer.parseInt(cmd);
        } catch (NumberFormatException e) {
            Log.w(TAG, "unknown custom msg cmd: " + cmd);
            return;
        }
        // Commands 1 and 5 both add a text row, and 5 also adds a danmaku; 4 only bumps likes;
        // numbers without a case, such as 6, are ignored.
        switch (command) {
            case 1:
                handleTextMsg(user, message);
                break;
            case 2:
                handleMemberJoinMsg(user);
                break;
            case 3:
                handleMemberQuitMsg(user);
                break;
            case 4:
                // No chat row is added for a like; viewers see it through the next custom info
                // update.
                mHeartCount++;
                break;
            case 5:
                handleTextMsg(user, message);
                if (mDanmuMgr != null) {
                    mDanmuMgr.addDanmu(userAvatar, userName, message);
                }
                break;
            case 7:
                GiftListEntity gift;
                try {
                    // Gson returns null for an empty message, which the null check below covers;
                    // malformed JSON is logged and skipped.
                    gift = new Gson().fromJson(message, GiftListEntity.class);
                } catch (JsonParseException e) {
                    Log.w(TAG, "unreadable gift msg: " + message);
                    break;
                }
                if (gift == null) {
                    break;
                }
                mGiftCoin += gift.getCoinAmount();
                // Gift rows use type 1 and name the gift in the content.
                handleNoticeMsg(user, "送出" + gift.getGiftName(), 1);
                break;
            case 10:
                handleNoticeMsg(user, message, 10);
                break;
            case 11:
                handleNoticeMsg(user, message, 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {
    }

    /** A viewer left the room (their join came as custom command 2). */
    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {
        // Shares handleMemberQuitMsg with command 3, so either source lowers the current count
        // (not below zero) and posts a leave row.
        handleMemberQuitMsg(new TCSimpleUserInfo(audienceInfo.userID, audienceInfo.userName, audienceInfo.userAvatar));
    }

    @Override
    public void onRoomDestroy(String roomID) {
        // A destroyed room goes down the error path: a stop without the close notice, then a
        // non-cancelable dialog.
        showErrorAndQuit(0, "直播已结束");
    }

    @Override
    public void onError(int errCode, String errInfo, Bundle extraData) {
        showErrorAndQuit(errCode, errInfo);
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraData) {
    }

    @Override
    public void onDebugLog(String log) {
        Log.d(TAG, log);
    }

    @Override
    public void onKickoutJoinAnchor() {
    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {
    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {
    }
}
