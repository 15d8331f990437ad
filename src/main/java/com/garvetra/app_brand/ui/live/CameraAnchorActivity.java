/*
 * Runs the anchor's side of a live broadcast. It shows the camera preview and pushes it, and
 * handles the beauty and audio effect panels, the torch and the camera flip. It accepts or refuses
 * co-host join requests with at most three guests, keeps the featured goods card and audience
 * avatars current, and sends a heartbeat every 10 s. mPusherList is the shared record of connected
 * guests: onAnchorEnter adds to it, onDoAnchorExit and the kick listener remove from it, and
 * onRequestJoinAnchor reads its size. mPendingRequest makes sure only one join dialog is open at a
 * time. Goods live in the LiveGoodsBean singleton; get_Featured_goods fills it and set_goods
 * renders it again after each change.
 */
package com.garvetra.app_brand.ui.live;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.JsonUtils;
import com.example.xishilive.dialog.BottomLiveGoodsManagementDialog;
import com.example.xishilive.dialog.CentralLiveDialog;
import com.lxj.xpopup.XPopup;
import com.ruffian.library.RTextView;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.databinding.ActivityCameraAnchorBinding;
import com.garvetra.app_brand.dialog.ShareBottomDialog;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.roomutil.IMLVBLiveRoomListener;
import com.garvetra.app_brand.roomutil.commondef.AnchorInfo;
import com.garvetra.app_brand.roomutil.commondef.LiveInfo;
import com.garvetra.app_brand.ui.dynamic.api.DynamicApi;
import com.garvetra.app_brand.ui.live.adapter.GoodsMannagementListAdapter;
import com.garvetra.app_brand.ui.live.common.msg.GetFeaturedEntity;
import com.garvetra.app_brand.ui.live.common.msg.LiveRefreshFanBean;
import com.garvetra.app_brand.ui.live.common.msg.LiveRoomFanListEntity;
import com.garvetra.app_brand.ui.live.common.msg.TCChatEntity;
import com.garvetra.app_brand.ui.live.common.msg.TCSimpleUserInfo;
import com.garvetra.app_brand.ui.live.common.utils.AudienceLianmaiData;
import com.garvetra.app_brand.ui.live.common.utils.GetLiveRoomFanListBean;
import com.garvetra.app_brand.ui.live.common.utils.LiveGoodsBean;
import com.garvetra.app_brand.ui.live.common.widget.TCUserAvatarListAdapter;
import com.garvetra.app_brand.ui.live.common.widget.video.TCVideoView;
import com.garvetra.app_brand.ui.live.common.widget.video.TCVideoViewMgr;
import com.garvetra.app_brand.ui.live.dialog.LiveFanListDialog;
import com.garvetra.app_brand.ui.live.dialog.LiveSetDialog;
import com.garvetra.app_brand.ui.live.popup.LiveMorePopup;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;
import com.tencent.liteav.demo.beauty.BeautyParams;
import com.tencent.liteav.demo.beauty.model.BeautyInfo;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.model.TabInfo;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.qcloud.ugckit.utils.TCUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.UMShareAPI;
import com.wb.base.util.Event;

import function.callback.ICallback1;
import function.utils.AppUtils;
import function.utils.EmptyUtil;
import function.utils.JSONUtils;
import function.utils.ThreadUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.statusbar.StatusBarUtil;
import function.widget.seekbar.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播功能相关的直播页面
 */
public class CameraAnchorActivity extends TCBaseAnchorActivity implements GoodsMannagementListAdapter.OnmainpusherAndSeckillFlag, LiveSetDialog.OnMirrorChangeListener {
    /**
     * Log tag taken from the simple class name.
     */
    private final static String TAG = CameraAnchorActivity.class.getSimpleName();
    // UI
    private BeautyPanel mBeautyControl;
    /**
     * Audio effect panel; stopPublish releases it and sets it to null, so code that runs after
     * that has to null-check it.
     */
    private AudioEffectPanel mPanelAudioControl;
    private LinearLayout mLinearToolBar;
    private TextView mTvBeauty;
    private TextView mTvSet;
    private TextView mTvFlashClose;
    private TextView mTvLiveTime;
    private ImageView mRecordBall;
    private TextView mTvShare;
    private TextView mTvReversal;
    private CardView cd_goods;
    private ImageView img_goods;
    private RTextView rtv_price;
    private RTextView rtv_miaosha;
    private TextView live_goods_count,txt_live_id;
    //用户头像
    private ImageView mHeadIcon;
    private TextView txt_user_name;
    private RTextView rt_liaotian;
    //用户头像列表
    private RecyclerView mUserAvatarList;

    private TCUserAvatarListAdapter mAvatarListAdapter;
    //推流视频渲染view
    private TXCloudVideoView mTXCloudVideoView;
    //播放视频的view 用于显示各个主播的视频
    private TCVideoViewMgr mPlayerVideoViewList;
    //观众视频连麦列表
    private List<AnchorInfo> mPusherList;
    //闪光灯是否打开
    private boolean                 mFlashOn;
    //是否展示日志信息
    private boolean                 mShowLog;
    /**
     * True while a join-request dialog is open; onRequestJoinAnchor refuses new requests while it
     * is set, and the dialog buttons and the 10 s timeout clear it.
     */
    private boolean                 mPendingRequest;
    //连麦弹窗的超时关闭任务
    private Runnable                mJoinTimeoutRunnable;
    //是否使用前置摄像头
    private boolean mIsFontCamera = true;
    //开始或结束动画
    private ObjectAnimator          mObjAnim;
    private ActivityCameraAnchorBinding mBinding;
    /**
     * Starts this screen with the room's LiveInfo stored under the "liveInfo" extra, so LiveInfo
     * must be a type an Intent extra accepts.
     */
    public static void showLivingActivity(Context context, LiveInfo liveInfo) {
        Intent intent = new Intent(context, CameraAnchorActivity.class);
        intent.putExtra("liveInfo", liveInfo);
        context.startActivity(intent);
    }

    /**
     * Sets the beauty theme before super.onCreate so it is in force when the layout is inflated,
     * then wires the beauty panel to the room's beauty manager.
     */
    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.BeautyTheme);
        super.onCreate(savedInstanceState);

        //初始化连麦观众的列表
        mPusherList = new ArrayList<>();
        // Registration is paired with unregister in onDestroy; without it blockWordUpdate and
        // close_dialog receive no events.
        EventBus.getDefault().register(this);

        // mBeautyControl is assigned only in initView, so this line needs initView to have run
        // inside super.onCreate.
        mBeautyControl.setBeautyManager(mLiveRoom.getBeautyManager());
        BeautyInfo beautyInfo = mBeautyControl.getDefaultBeautyInfo();
        // Only the panel's background colour is changed; the rest of the default beauty info is
        // kept as is.
        beautyInfo.setBeautyBg("#CC000000");
        mBeautyControl.setBeautyInfo(beautyInfo);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    /**
     * Inflates the data-bound layout, looks up and wires every control, builds the guest video
     * view manager, and starts the goods request and the heartbeat.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // The content view is set before super.initView so that the base class finds an inflated
        // layout.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_camera_anchor);
        mBinding.executePendingBindings();
        super.initView();
        //透明状态栏并保持屏幕常亮
        StatusBarUtil.setTransparentForWindow(this);
        // FLAG_KEEP_SCREEN_ON keeps the display lit for the whole broadcast while this window is
        // visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //推流渲染的view的初始化
        mTXCloudVideoView = findViewById(R.id.anchor_video_view);
        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);

        //用户头像列表
        mUserAvatarList = findViewById(R.id.anchor_rv_avatar);
        // The adapter gets the current user's id; here that user is the anchor.
        mAvatarListAdapter = new TCUserAvatarListAdapter(this,AppContext.getInstance().getAppPref().getUserInfoV1().getUserId());
        mUserAvatarList.setAdapter(mAvatarListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mUserAvatarList.setLayoutManager(layoutManager);

        //拿到美颜等按钮的控件进行初始化 还有点击事件监听
        mTvSet = findViewById(R.id.tv_set);
        mTvBeauty = findViewById(R.id.tv_beauty);
        mTvReversal = findViewById(R.id.tv_reversal);
        mTvFlashClose = findViewById(R.id.tv_flash_close);
        mTvShare = findViewById(R.id.tv_share);
        cd_goods = findViewById(R.id.cd_goods);
        img_goods = findViewById(R.id.img_goods);
        rtv_price = findViewById(R.id.rtv_price);
        rtv_miaosha = findViewById(R.id.rtv_miaosha);
        live_goods_count = findViewById(R.id.live_goods_count);

        mTvLiveTime = findViewById(R.id.tv_live_time);
        mTvLiveTime.setText(String.format(Locale.US, "%s", "00:00:00"));
        mRecordBall = findViewById(R.id.anchor_iv_record_ball);
        mHeadIcon = findViewById(R.id.iv_anchor_head);
        txt_user_name = findViewById(R.id.txt_user_name);
        txt_live_id= findViewById(R.id.txt_live_id);
        rt_liaotian = findViewById(R.id.rt_liaotian);
        // mAudienceCount and mMemberCount are fields of the base class; both start at "0" until
        // member messages update them.
        mAudienceCount = findViewById(R.id.tv_audience_count);
        mMemberCount = findViewById(R.id.anchor_tv_member_counts);
        rt_liaotian.setVisibility(View.GONE);

        //设置主播头像
        ImageLoader.loadImage(this,mHeadIcon,liveInfo.getPublishLogo(),R.mipmap.default_nor_avatar);
        txt_user_name.setText(Utils.getFormatNickname(liveInfo.getPublishName()));
        mMemberCount = findViewById(R.id.anchor_tv_member_counts);
        mMemberCount.setText("0");
        mAudienceCount.setText("0");

        //点击成员数显示粉丝列表
        mMemberCount.setOnClickListener(this);

        //点击"美"按钮 显示/关闭 美颜控制面板
        mTvBeauty.setOnClickListener(this);
        //点击让手电筒开启或是关闭
        mTvFlashClose.setOnClickListener(this);
        //点击"设置" 显示直播设置面板
        mTvSet.setOnClickListener(this);
        //点iv_share 显示分享dialog
        mTvShare.setOnClickListener(this);
        //翻转摄像头方向
        mTvReversal.setOnClickListener(this);

        // Shows the chat group id as the room id.
        txt_live_id.setText("直播间ID:"+mGroupId);
        mLinearToolBar = findViewById(R.id.tool_bar);

        mPanelAudioControl = findViewById(R.id.anchor_audio_control);
        // The panel needs the room's audio effect manager before it can apply any effect.
        mPanelAudioControl.setAudioEffectManager(mLiveRoom.getAudioEffectManager());
        mPanelAudioControl.setBackgroundColor(getResources().getColor(R.color.gray));
        mPanelAudioControl.setOnAudioEffectPanelHideListener(new AudioEffectPanel.OnAudioEffectPanelHideListener() {
            @Override
            public void onClosePanel() {
                mPanelAudioControl.setVisibility(View.GONE);
            }
        });

        mBeautyControl = (BeautyPanel) findViewById(R.id.beauty_panel);
        // onClose returns true because it hides the panel itself; the other callbacks return false
        // and do nothing here.
        mBeautyControl.setOnBeautyListener(new BeautyPanel.OnBeautyListener() {
            @Override
            public boolean onLevelChanged(TabInfo tab, int tabPosition, ItemInfo item, int itemPosition, int progress) {
                return false;
            }

            @Override
            public boolean onClick(TabInfo tab, int tabPosition, ItemInfo item, int itemPosition) {
                return false;
            }

            @Override
            public boolean onClose() {
                mBeautyControl.setVisibility(View.GONE);
                return true;
            }

            @Override
            public void onTabChange(TabInfo tab, int tabPosition) {

            }
        });

        // Manages the video views of connected guests; kicking a guest from its view first removes
        // the guest locally and then tells the room to kick them.
        mPlayerVideoViewList = new TCVideoViewMgr(this, new TCVideoView.OnRoomViewListener() {
            @Override
            public void onKickUser(String userId) {
                if (userId != null) {
                    // Matching ignores case, the same as in onAnchorEnter and onDoAnchorExit; only
                    // the first match is removed.
                    for (AnchorInfo info : mPusherList) {
                        if (userId.equalsIgnoreCase(info.userID)) {
                            onAnchorExit(info);
                            break;
                        }
                    }
                    mLiveRoom.kickoutJoinAnchor(userId);
                }
            }
        });
        // Loads the featured goods so the goods card and count are filled once the screen opens.
        get_Featured_goods();
        // The first heartbeat goes out after 10000 ms, and heartBeatRunnable schedules each one
        // after it.
        heartBeatHandler.postDelayed(heartBeatRunnable, 10000);
    }

    /**
     * 显示用户头像的方法
     * @param ivHead
     * @param picUrl
     */
    private void showHeadIcon(ImageView ivHead, String picUrl) {
        TCUtils.showPicWithUrl(this, ivHead, picUrl, R.mipmap.shape_default_image);
    }


    //按下拉黑后调用blockWordUpdate
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void blockWordUpdate(Event event) {
        // Only events with code 65561 are handled; they send custom room message "12" and are
        // dropped while mLiveRoom is null.
        if (event.getEventCode() == 65561) {
            if (mLiveRoom != null) {
                mLiveRoom.sendRoomCustomMsg(String.valueOf(12), "", null);
            }
        }
    }
    /**
     * 注销事件、停止心跳与动画，并释放连麦播放用到的view
     */
    @Override
    protected void onDestroy() {
        // Tears down in this order: event bus, heartbeat, blinking animation, guest video views,
        // then every pending main-handler task, including the join timeout.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        heartBeatHandler.removeCallbacks(heartBeatRunnable);
        stopRecordAnimation();
        // The manager is set to null after its views are recycled, so callbacks that arrive later
        // and use it must not run after destroy.
        mPlayerVideoViewList.recycleVideoView();
        mPlayerVideoViewList = null;
        if (mMainHandler != null)
            mMainHandler.removeCallbacksAndMessages(null);
    }

    //每10s发送一次心跳
    private Handler heartBeatHandler = new Handler();
    /**
     * Sends a heartbeat and then schedules itself again 10000 ms later; the loop stops only
     * through removeCallbacks in onDestroy.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            sendHeartBeat();
            heartBeatHandler.postDelayed(heartBeatRunnable, 10000);
        }
    };

    /**
     * 推流预览的设置 翻转摄像头后的结果会通过摄像头的状态缓存下来，方便用户使用时对预览模式统一
     */
    @Override
    protected void startPublish() {
        // Opens the camera the user chose last time, which is read from preferences, and applies
        // the default BeautyParams values before the actual push.
        mTXCloudVideoView.setVisibility(View.VISIBLE);

        //设置预览视频的摄像头
        mIsFontCamera = AppContext.getInstance().getAppPref().isFrontCamera();
        mLiveRoom.startLocalPreview(mIsFontCamera, mTXCloudVideoView);//开启本地预览  参数 是否是前置摄像头 视频渲染控件

        //设置参数
        BeautyParams beautyParams = new BeautyParams();
        // A new BeautyParams is created each time, so its default values replace any level set
        // during an earlier preview.
        mLiveRoom.getBeautyManager().setBeautyStyle(beautyParams.mBeautyStyle);
        mLiveRoom.getBeautyManager().setBeautyLevel(beautyParams.mBeautyLevel);
        mLiveRoom.getBeautyManager().setWhitenessLevel(beautyParams.mWhiteLevel);
        mLiveRoom.getBeautyManager().setRuddyLevel(beautyParams.mRuddyLevel);
        mLiveRoom.getBeautyManager().setFaceSlimLevel(beautyParams.mFaceSlimLevel);
        mLiveRoom.getBeautyManager().setEyeScaleLevel(beautyParams.mBigEyeLevel);

        //检查录音权限
        if (TCUtils.checkRecordPermission(this)) {
            super.startPublish();
            showOpenLiveSysHint();
        }
    }

    /**
     * 结束推流 释放音效面板
     * @param handleNotify
     */
    @Override
    protected void stopPublish(boolean handleNotify) {
        // Stops the push in the base class first, then releases the audio panel and sets it to
        // null so that dispatchTouchEvent skips it.
        super.stopPublish(handleNotify);
        if (null != mPanelAudioControl) {
            mPanelAudioControl.unInit();
            mPanelAudioControl = null;
        }
    }

    /**
     * 直播开启的提示语设置 在系统消息列表中体现直播中开启的提示语句
     */
    private void showOpenLiveSysHint(){
        // Type 1000 marks this chat entry as a system line sent under the official name.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(getString(R.string.copy_official));
        entity.setContent(getString(R.string.open_live_hint));
        entity.setType(1000);
        notifyMsg(entity);
    }

    /**
     * 进入后台 2s后仍在后台则暂停推流
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Waits 2000 ms so that a short trip out of the app does not pause the push; the pusher is
        // paused only if the app is still in the background when the delay ends.
        ThreadUtils.getUiThreadHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AppUtils.isAppForeground(CameraAnchorActivity.this) && EmptyUtil.isNotEmpty(mLiveRoom)) {
                    mLiveRoom.pausePusher();
                }
            }
        }, 2000);
    }

    /**
     * 又进入前台
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes on every onResume, whether or not the delayed check in onStop actually paused
        // the push.
        if (EmptyUtil.isNotEmpty(mLiveRoom)) {
            mLiveRoom.resumePusher();
        }
    }

    /**
     * 创建的直播间成功执行的方法
     */
    @Override
    protected void onCreateRoomSuccess() {
        super.onCreateRoomSuccess();
        // The record ball starts blinking only after the room exists.
        startRecordAnimation();
    }

    /**
     * 有连麦者加入时回调 申请视频view并播放其画面
     * @param pusherInfo
     */
    @Override
    public void onAnchorEnter(final AnchorInfo pusherInfo) {
        // A guest with no id is ignored, because every lookup and view is keyed by userID.
        if (pusherInfo == null || pusherInfo.userID == null) {
            return;
        }
        // If no video view is available for this id, the guest is neither recorded nor played.
        final TCVideoView videoView = mPlayerVideoViewList.applyVideoView(pusherInfo.userID);
        if (videoView == null) {
            return;
        }

        // Adds the guest only if no entry with the same id (ignoring case) exists yet, so calling
        // this again for one guest does not raise the count that onRequestJoinAnchor checks.
        if (null != mPusherList) {
            boolean isContain = false;
            for (AnchorInfo info : mPusherList) {
                if (pusherInfo.userID.equalsIgnoreCase(info.userID)) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                mPusherList.add(pusherInfo);
            }
        }

        videoView.startLoading();
        // The loading indicator ends on onBegin; on onError it ends as a failure and the guest is
        // removed as if they had left.
        mLiveRoom.startRemoteView(pusherInfo, videoView.videoView, new IMLVBLiveRoomListener.PlayCallback() {

            @Override
            public void onBegin() {
                videoView.stopLoading(true);
            }

            @Override
            public void onError(int errCode, String errInfo) {
                videoView.stopLoading(false);
                onDoAnchorExit(pusherInfo);
            }

            @Override
            public void onEvent(int event, Bundle param) {
            }
        });

    }

    /**
     * 有连麦者退出时回调
     * @param pusherInfo
     */
    @Override
    public void onAnchorExit(final AnchorInfo pusherInfo) {
        // Uses the same cleanup as a failed playback and a kick.
        onDoAnchorExit(pusherInfo);
    }

    /**
     * Removes the first entry with the same id, then stops the remote stream and recycles the view
     * whether or not the guest was in the list; pusherInfo.userID must not be null.
     */
    private void onDoAnchorExit(final AnchorInfo pusherInfo) {
        if (null != mPusherList)
            for (Iterator<AnchorInfo> it = mPusherList.iterator(); it.hasNext(); ) {
                AnchorInfo info = it.next();
                if (pusherInfo.userID.equalsIgnoreCase(info.userID)) {
                    it.remove();
                    break;
                }
            }
        mLiveRoom.stopRemoteView(pusherInfo);
        mPlayerVideoViewList.recycleVideoView(pusherInfo.userID);

    }

    // UI操作切到主线程执行
    @Override
    public void onRequestJoinAnchor(final AnchorInfo pusherInfo, String reason) {
        // The refuse-all flag, set from the more-popup, is checked on the caller's thread before
        // anything is posted, so every request is refused at once.
        if (AudienceLianmaiData.getInstance().isRefuse_connect_audience()) {  //如果拒绝了观众的所有连麦请求
            mLiveRoom.responseJoinAnchor(pusherInfo.userID, false, "主播拒绝了所有连麦请求");
            mPendingRequest = false;
            return;
        }
        // The rest runs on the main thread, because it reads and writes mPendingRequest and
        // mPusherList and shows a dialog.
        mMainHandler.post(new Runnable() {
            @Override
            public void run()  {
                if (mPendingRequest) {
                    mLiveRoom.responseJoinAnchor(pusherInfo.userID, false, "请稍后，主播正在处理其它人的连麦请求");
                    return;
                }

                // With three guests already connected, size 3 >= 3 and the request is refused;
                // with two it goes on to the dialog.
                if (mPusherList.size() >= 3) {//如果连麦的主播超过了就拒绝其他主播请求
                    mLiveRoom.responseJoinAnchor(pusherInfo.userID, false, "主播端连麦人数超过最大限制");
                    return;
                }
                // Reject and confirm both reply to the requester and clear mPendingRequest so the
                // next request can open a dialog.
                CentralLiveDialog.Companion.showDialog(CameraAnchorActivity.this,"提示",pusherInfo.userName+"想和你连麦聊天"+getResources().getString(R.string.chaifeng)+pusherInfo.userAvatar,"拒绝","确认", data -> {
                    mLiveRoom.responseJoinAnchor(pusherInfo.userID, false, "主播拒绝了您的连麦请求");
                    mPendingRequest = false;
                }, data -> {
                    mLiveRoom.responseJoinAnchor(pusherInfo.userID, true, "");
                    mPendingRequest = false;
                }, Gravity.CENTER,false,true);
                // Set after the dialog is shown, so any request posted after this point is refused
                // until a button is pressed or the timeout runs.
                mPendingRequest = true;

                //10s后关闭弹窗
                if (mJoinTimeoutRunnable != null)
                    mMainHandler.removeCallbacks(mJoinTimeoutRunnable);
                mJoinTimeoutRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The timeout closes the dialog and clears the flag without sending a
                        // reply to the requester.
                        CentralLiveDialog.Companion.dismissDialog(CameraAnchorActivity.this);
                        mPendingRequest = false;
                    }
                };
                mMainHandler.postDelayed(mJoinTimeoutRunnable, 10000);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // A touch above the top of a visible audio panel hides it; the event is still passed to
        // super so the view under it gets the touch.
        if( mPanelAudioControl != null && mPanelAudioControl.getVisibility() != View.GONE) {
            if (motionEvent.getRawY() < mPanelAudioControl.getTop()) {
                mPanelAudioControl.setVisibility(View.GONE);
                mPanelAudioControl.hideAudioPanel();
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * 直播时，直播时间后面对应的动画展示
     */
    private void startRecordAnimation() {
        // alpha goes 1 → 0 → 1 over 1000 ms, and repeats without end until cancelled.
        mObjAnim = ObjectAnimator.ofFloat(mRecordBall, "alpha", 1f, 0f, 1f);
        mObjAnim.setDuration(1000);
        mObjAnim.setRepeatCount(ValueAnimator.INFINITE);
        mObjAnim.start();
    }

    private void stopRecordAnimation() {
        // Cancels only an animation that was started; before onCreateRoomSuccess this does
        // nothing.
        if (mObjAnim != null) {
            mObjAnim.cancel();
        }
    }

    /**
     * 直播时间的显示 滑动动画进行中时不更新
     * @param duration
     */
    @Override
    protected void onBroadcasterTimeUpdate(long duration) {
        super.onBroadcasterTimeUpdate(duration);
        // The clock text is left as it is while the swipe animation is moving, and the next tick
        // sets it again.
        if (!mTCSwipeAnimationController.isMoving()) {
            mTvLiveTime.setText(TCUtils.formattedTime(duration));
        }
    }



    @Override
    public void onClick(View view) {
        // Routes clicks from the controls that have this activity as listener; any other id goes
        // to the base class.
        switch (view.getId()) {

            case R.id.tv_beauty://美颜按钮的点击

                // Each tap toggles the beauty panel between shown and hidden.
                if (mBeautyControl.isShown()) {
                    mBeautyControl.setVisibility(View.GONE);
                } else {
                    mBeautyControl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_flash_close://手电筒按钮的点击
                // Asks for the opposite of the current torch state and changes mFlashOn and the
                // icon only when the room reports success; for example, with the torch off,
                // enableTorch(true) returning true sets mFlashOn to true and shows the open icon.
                if (null == mLiveRoom || !mLiveRoom.enableTorch(!mFlashOn)) {
                    Toast.makeText(getApplicationContext(), "打开闪光灯失败", Toast.LENGTH_SHORT).show();
                } else {
                    mFlashOn = !mFlashOn;
                    mTvFlashClose.setCompoundDrawablesRelativeWithIntrinsicBounds(0, mFlashOn ? R.mipmap.icon_flash_open : R.mipmap.icon_flash_close, 0, 0);
                }
                break;
            case R.id.tv_set://设置按钮的点击
                showSetDialog();
                break;
            case R.id.tv_reversal:

                // Flips the camera, keeps mIsFontCamera in step, and saves it so that startPublish
                // opens the same camera next time.
                if (null == mLiveRoom) return;
                mLiveRoom.switchCamera();
                mIsFontCamera = !mIsFontCamera;
                //记录前后摄像头状态
                AppContext.getInstance().getAppPref().saveCameraStatus(mIsFontCamera);
                //如果是前置摄像头就把闪光灯图标恢复为关闭
                if (mIsFontCamera) {
                    // After a switch to the front camera, the torch state and icon are reset to
                    // off.
                    mFlashOn = false;
                    mTvFlashClose.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_flash_close, 0, 0);
                }

                break;
            case R.id.tv_share://分享按钮或是分享图片的点击
                showShare();
                break;
            case R.id.live_goods_count_rl:
                // Opens the goods management dialog, then registers this activity on its adapter
                // so that oncilck_main and oncilck_SeckillFlag are called when main-push or
                // flash-sale flags change.
                BottomLiveGoodsManagementDialog.Companion.showDialog(this,mGroupId);
                BottomLiveGoodsManagementDialog.Companion.getGoodsMannagementListAdapter().setOnmainpusherAndSeckillFlag(this);
                break;
            case R.id.btn_log://点击日志的设置
                showLog();
                break;
            //点击了成员数的响应事件
            case R.id.anchor_tv_member_counts:

                // The second argument true is passed to the fan list dialog together with the
                // room's group id.
                new LiveFanListDialog(mGroupId, true).show(getSupportFragmentManager(), "dialog");
                break;
            //点击更多将会弹出popup
            case R.id.iv_more_live:
                showMoreFunction();
                break;
            case R.id.btn_audio_ctrl:
                // Shows or hides the audio panel together with its inner panel.
                if (mPanelAudioControl.isShown()) {
                    mPanelAudioControl.setVisibility(View.GONE);
                    mPanelAudioControl.hideAudioPanel();
                } else {
                    mPanelAudioControl.setVisibility(View.VISIBLE);
                    mPanelAudioControl.showAudioPanel();
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * 点击设置按钮弹出的dialog
     */
    private void showSetDialog() {
        // The beauty panel is hidden so it does not overlap the settings dialog.
        if (mBeautyControl.isShown()) {
            mBeautyControl.setVisibility(View.GONE);
        }
        boolean is_mirror = AppContext.getInstance().getAppPref().isMirror();
        // Passes the saved mirror flag and the current camera side; this activity is the listener,
        // so mirror changes arrive at onMirrorChange.
        new LiveSetDialog(this, liveInfo.getLive_id(), mGroupId, is_mirror, mIsFontCamera,this).show();
    }

    /**
     * 点击更多时，弹出更多的popup
     */
    private void showMoreFunction(){

        // The callback is attached right after the popup is shown; every option first dismisses
        // the popup.
        LiveMorePopup liveMorePopup = new LiveMorePopup(CameraAnchorActivity.this);
        new XPopup.Builder(CameraAnchorActivity.this)
                .asCustom(liveMorePopup).show();

        liveMorePopup.setICallback(new ICallback1<View>() {
            @Override
            public void callback(View data) {
                liveMorePopup.dismiss();
                if(data.getId() == R.id.txt_beauty){//美颜按钮的点击
                    if (mBeautyControl.isShown()) {
                        mBeautyControl.setVisibility(View.GONE);
                    } else {
                        mBeautyControl.setVisibility(View.VISIBLE);
                    }
                    liveMorePopup.dismiss();
                }else if(data.getId() == R.id.txt_live_switch){//翻转摄像头方向
                    if (null != mLiveRoom) {
                        mLiveRoom.switchCamera();
                        mIsFontCamera = !mIsFontCamera;
                        //记录前后摄像头状态
                        AppContext.getInstance().getAppPref().saveCameraStatus(mIsFontCamera);
                    }
                } else if(data.getId() == R.id.txt_live_lan){//连麦
                    // The label decides the new state: when it reads the "open audience link"
                    // text, requests are allowed again (refuse is set to false); any other text
                    // refuses all of them, and onRequestJoinAnchor reads this flag.
                    TextView txt_live_lan = (TextView) data.findViewById(R.id.txt_live_lan);
                    if(TextUtils.equals(txt_live_lan.getText(),getString(R.string.Open_audience_link))){//是否可以开启连麦 false
                        AudienceLianmaiData.getInstance().setRefuse_connect_audience(false);
                    }else{
                        AudienceLianmaiData.getInstance().setRefuse_connect_audience(true);
                    }
                }
            }
        });
    }

    /**
     * 分享的方法
     */
    private void showShare() {
        // The thumbnail stays empty when the anchor has no avatar URL.
        String thumbUrl = "";

        if (!TextUtils.isEmpty(mAvatarPicUrl)) {
            thumbUrl = mAvatarPicUrl;
        }
        // The title includes the nickname in brackets only when it is not empty; the content falls
        // back to "" when the live info has no title.
        String title = !TextUtils.isEmpty(mNickName) ? "【" + mNickName + "】正在示例商城直播，快来看吧~" : "正在示例商城直播，快来看吧~";
        String text  = !TextUtils.isEmpty(liveInfo.getTitle()) ? liveInfo.getTitle() : "";
        new ShareBottomDialog
                .Builder(this)
                .setTitle(title)
                .setContent(text)
                .setUrl("http://share.example/download")
                .setShareSource(1)
                .setLiveId(liveInfo.getLive_id())
                .setRoomId(mGroupId)
                .setType(ShareBottomDialog.shareType.HTML.type)
                .setThumbImageUrl(thumbUrl)
                .show();
    }

    /**
     * 错误退出方法
     * @param errorCode
     * @param errorMsg
     */
    @Override
    protected void showErrorAndQuit(int errorCode, String errorMsg) {
        // Stops the blinking ball before the base class shows the error and leaves the screen.
        stopRecordAnimation();
        super.showErrorAndQuit(errorCode, errorMsg);
    }

    /**
     * 关闭或是打开日志
     */
    private void showLog() {
        // Toggles the log overlay on the push view and on every guest view, and switches the log
        // button's icon to match.
        mShowLog = !mShowLog;
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.showLog(mShowLog);
        }

        ImageView btnlog = (ImageView) findViewById(R.id.btn_log);
        if (mShowLog) {
            if (btnlog != null)
                btnlog.setBackgroundResource(R.mipmap.icon_log_on);
        } else {
            if (btnlog != null)
                btnlog.setBackgroundResource(R.mipmap.icon_log_off);
        }

        mPlayerVideoViewList.showLog(mShowLog);
    }

    /**
     * 处理成员加入（会加入在线列表）、成员退出之类的信息
     * @param userInfo
     */
    @Override
    protected void handleMemberJoinMsg(TCSimpleUserInfo userInfo) {
        // The base handler runs only when the adapter reports that it added the user; the counts
        // are refreshed in either case.
        boolean isExit = mAvatarListAdapter.addItem(userInfo);
        if (isExit) {
            super.handleMemberJoinMsg(userInfo);
        }
        setAudiCountInfo();
    }

    @Override
    protected void handleMemberQuitMsg(TCSimpleUserInfo userInfo) {
        // The counts are refreshed after the base class has handled the quit.
        super.handleMemberQuitMsg(userInfo);
        setAudiCountInfo();
    }

    //获取权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled; one denied result ends the broadcast with code -1314,
        // and an empty result array goes straight to startPublish.
        if (requestCode == 100) {
            for (int result : grantResults) {
                // 失败
                if (result != PackageManager.PERMISSION_GRANTED) {
                    showErrorAndQuit(-1314, "获取权限失败");
                    return;
                }
            }
            startPublish();
        }
    }

    private void get_Featured_goods(){
        // When the response passes ApiHelper.filterError, its "data" array is parsed into featured
        // goods, stored in the shared LiveGoodsBean and shown; failed responses change nothing.
        DynamicApi dynamicApi = new DynamicApi(this, data -> {
            if (ApiHelper.filterError(data)) {
                ArrayList<GetFeaturedEntity> rows = JSONUtils.getObjectList(JsonUtils.getJSONArray(data.responseData, "data", null), GetFeaturedEntity.class);
                LiveGoodsBean.Companion.getInstance().setDynamicModels(rows);
                set_goods();
            }
        });
        dynamicApi.get_Featured(mGroupId);
    }

    private void set_goods(){
        // The count shows every featured item; the card shows the first item whose main-push flag
        // is set.
        live_goods_count.setText(""+LiveGoodsBean.Companion.getInstance().getDynamicModels().size());
        for(int i=0,len = LiveGoodsBean.Companion.getInstance().getDynamicModels().size();i<len;i++){
            // For flags [false, true, false], i = 1 shows item 1 and stops; for [false, false],
            // reaching the last index i = 1 hides the card; an empty list leaves the card's
            // visibility as it was.
            if (LiveGoodsBean.Companion.getInstance().getDynamicModels().get(i).getMainPush() ){
                cd_goods.setVisibility(View.VISIBLE);
                set_item(LiveGoodsBean.Companion.getInstance().getDynamicModels().get(i));
                break;
            }else{
                if(i == LiveGoodsBean.Companion.getInstance().getDynamicModels().size()-1){
                    cd_goods.setVisibility(View.GONE);
                }
            }
        }

    }

    private void set_item(GetFeaturedEntity model){
        ImageLoader.loadImage(this,img_goods,model.getCover());
        // The price comes from the first spec, the flash-sale price when the seckill flag is set
        // and the normal price otherwise, so the item needs at least one spec.
        rtv_price.setText("￥"+(model.getSeckillFlag()?model.getGoodSpeces().get(0).getPriceSpike():model.getGoodSpeces().get(0).getPrice()));
        // The flash-sale badge is shown only for seckill items.
        if(model.getSeckillFlag()){
            rtv_miaosha.setVisibility(View.VISIBLE);
        }else{
            rtv_miaosha.setVisibility(View.GONE);
        }

    }

    @Override
    public void oncilck_main() {
        // Renders the card again from the shared goods list and sends custom room message "6";
        // oncilck_SeckillFlag does the same.
        set_goods();
        mLiveRoom.sendRoomCustomMsg(String.valueOf(6), "", null);
    }

    @Override
    public void oncilck_SeckillFlag() {
        set_goods();
        mLiveRoom.sendRoomCustomMsg(String.valueOf(6), "", null);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close_dialog(LiveRefreshFanBean goods){
        // Reloads the fan list only when the posted bean asks for a refresh.
        if(goods.is_refrsh()){
            get_fan_list();
        }
    }

    private void get_fan_list(){
        // On each callback the inherited tcsimpleuserinfolist is cleared and rebuilt from the
        // response, with numeric user ids turned into strings, and then handed to the avatar
        // adapter.
        GetLiveRoomFanListBean.Companion.getInstance().get_fan_list(this, liveInfo.getUserId(), false, 3, new GetLiveRoomFanListBean.callbackdata() {
            @Override
            public void callback(ArrayList<LiveRoomFanListEntity> datalist) {
                tcsimpleuserinfolist.clear();
                for (int i = 0; i<datalist.size();i++){
                    tcsimpleuserinfolist.add(new TCSimpleUserInfo(""+datalist.get(i).getUserId(),datalist.get(i).getNickName(),datalist.get(i).getImagePath()));
                }
                mAvatarListAdapter.set_new_data(tcsimpleuserinfolist);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the share SDK so it can finish share flows opened
        // from ShareBottomDialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMirrorChange(boolean z, boolean enable) {//设置是否开启手机镜像
        // Only the second flag is used; the first argument is ignored.
        mLiveRoom.setMirrorType(enable);
    }
}
