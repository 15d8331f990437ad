/*
 * Runs the viewer side of a live room: it starts playback of the anchor's stream, shows the room's
 * chat, danmaku, likes, viewer count and heat, and lets the viewer follow, share, send gifts, buy
 * the featured goods or ask to join the anchor's stream. onCreate reads the VideoModel extra,
 * builds the views in init_View, and then starts playback through the shared MLVBLiveRoom
 * instance, which registers this activity as its listener. Room events arrive through the
 * IMLVBLiveRoomListener callbacks and change the counters mCurrentAudienceCount, mLikeCount,
 * mDanmuCount and mAllGiftcoin, and every chat line goes through notifyMsg into one list. EventBus
 * events carry the goods-dialog results and the goods ids that open the buy popup, so the activity
 * stays registered from onCreate until onDestroy.
 */
package com.garvetra.app_brand.ui.live.audience;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.JsonUtils;
import com.example.xishilive.dialog.BottomLiveMoreDialog;
import com.example.xishilive.dialog.CentralLiveDialog;
import com.example.xishilive.dialog.CouponListDialog;
import com.example.xishilive.dialog.FranchiseShopDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.ruffian.library.RTextView;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.dialog.ShareBottomDialog;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.ApiConstant;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.model.VideoModel;
import com.garvetra.app_brand.popup.BuyPopup;
import com.garvetra.app_brand.roomutil.IMLVBLiveRoomListener;
import com.garvetra.app_brand.roomutil.MLVBLiveRoom;
import com.garvetra.app_brand.roomutil.commondef.AnchorInfo;
import com.garvetra.app_brand.roomutil.commondef.AudienceInfo;
import com.garvetra.app_brand.roomutil.commondef.RoomInfo;
import com.garvetra.app_brand.ui.dynamic.ApplyJoiningActivity;
import com.garvetra.app_brand.ui.dynamic.api.DynamicApi;
import com.garvetra.app_brand.ui.goods.bean.AttentionUserDTO;
import com.garvetra.app_brand.ui.goods.bean.result.RSGoodsDetails;
import com.garvetra.app_brand.ui.live.common.msg.CommodityPurchaseClose;
import com.garvetra.app_brand.ui.live.common.msg.CommodityPurchaseDialogClose;
import com.garvetra.app_brand.ui.live.common.msg.GetFeaturedEntity;
import com.garvetra.app_brand.ui.live.common.msg.GiftListEntity;
import com.garvetra.app_brand.ui.live.common.msg.LiveGoodsIdBean;
import com.garvetra.app_brand.ui.live.common.msg.LiveIsFanBean;
import com.garvetra.app_brand.ui.live.common.msg.LiveRoomFanListEntity;
import com.garvetra.app_brand.ui.live.common.msg.TCChatEntity;
import com.garvetra.app_brand.ui.live.common.msg.TCChatMsgListAdapter;
import com.garvetra.app_brand.ui.live.common.msg.TCSimpleUserInfo;
import com.garvetra.app_brand.ui.live.common.ui.ErrorDialogFragment;
import com.garvetra.app_brand.ui.live.common.ui.ReportActivity;
import com.garvetra.app_brand.ui.live.common.utils.CalculatePopularity;
import com.garvetra.app_brand.ui.live.common.utils.GetLiveRoomFanListBean;
import com.garvetra.app_brand.ui.live.common.utils.LiveGift;
import com.garvetra.app_brand.ui.live.common.utils.LiveGoodsBean;
import com.garvetra.app_brand.ui.live.common.widget.TCInputTextMsgDialog;
import com.garvetra.app_brand.ui.live.common.widget.TCSwipeAnimationController;
import com.garvetra.app_brand.ui.live.common.widget.TCUserAvatarListAdapter;
import com.garvetra.app_brand.ui.live.common.widget.danmaku.TCDanmuMgr;
import com.garvetra.app_brand.ui.live.common.widget.video.TCVideoView;
import com.garvetra.app_brand.ui.live.common.widget.video.TCVideoViewMgr;
import com.garvetra.app_brand.ui.live.dialog.CommodityPurchaseDialog;
import com.garvetra.app_brand.ui.live.dialog.LiveFanListDialog;
import com.garvetra.app_brand.ui.live.dialog.LiveGiftDialog;
import com.tencent.liteav.demo.beauty.BeautyParams;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.qcloud.ugckit.utils.TCUtils;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.UMShareAPI;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.databinding.ActivityAudienceBinding;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

import function.utils.EmptyUtil;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.controller.IDanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity serves as the room listener, the click handler for most controls, the send listener
 * of the input dialog, the callback of the bottom "more" dialog and the scroll listener of the
 * chat list, so events from all of these meet in the same fields.
 */
public class TCAudienceActivity extends AppCompatActivity implements IMLVBLiveRoomListener, View.OnClickListener, TCInputTextMsgDialog.OnTextSendListener, BottomLiveMoreDialog.setOnClick, AbsListView.OnScrollListener {

    /**
     * Puts the model under the "liveInfo" key, which onCreate reads back with
     * getSerializableExtra. The model must not be null, because onCreate dereferences it at once.
     */
    public static void showAudienceActivity(Context context, VideoModel bundle) {
        Intent intent = new Intent(context, TCAudienceActivity.class);
        intent.putExtra("liveInfo", bundle);
        context.startActivity(intent);
    }

    /**
     * Shortest gap in milliseconds between two link-mic requests, checked in open_link_mic.
     */
    private static final long LINK_MIC_INTERVAL = 3000;

    /**
     * Wall-clock time at which onCreate ran. onDestroy measures the viewing time from it.
     */
    private long mStartPlayPts;

    private TCSwipeAnimationController mTCSwipeAnimationController;
    private RelativeLayout mControlLayer;
    private String mGroupId = "";

    private ImageView mIvAvatar;

    private ImageView mBgImageView;
    /**
     * Main-looper handler. notifyMsg posts every change to the chat list through it, so the list
     * and its adapter are only changed on the UI thread, even when a room callback arrives on
     * another thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True only while a finger is dragging the chat list. onScroll ignores position changes when
     * it is false, so scrolling driven by the code does not lock or unlock the list.
     */
    private boolean mScrollFlag = false;
    private ListView mChatMsgRv;
    private TCChatMsgListAdapter mChatMsgListAdapter;
    /**
     * Backing list of the chat adapter. notifyMsg keeps it between 900 and 1001 entries once it
     * grows past 1000.
     */
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<TCChatEntity>();
    private TextView mTvPusherName;
    private TextView mMemberCount;
    private String mPusherId;
    private String mPusherNickname;
    private String mPusherAvatar;
    private RecyclerView mUserAvatarList;
    private Button mBtnSwitchCamera;
    private TCUserAvatarListAdapter mAvatarListAdapter;
    private boolean mShowLog;

    private Button mBtnLinkMic;

    private TXCloudVideoView mTXCloudVideoView;
    private Toast mNoticeToast;

    private Timer mNoticeTimer;
    /**
     * True only between a successful joinAnchor and stopLinkMic. Both startLinkMic and stopLinkMic
     * check it first, which makes them safe to call twice.
     */
    private boolean mIsBeingLinkMic;
    /**
     * Set when the viewer scrolls the chat upward and cleared on reaching the bottom or on tapping
     * the hint. While it is set, new messages are counted in mNewMsgCount instead of scrolling
     * into view.
     */
    private boolean mIsLockMsg;
    /**
     * First visible chat row at the last drag-driven scroll. onScroll compares it with the new
     * value to tell up from down.
     */
    private int mLastVisibleItemPosition;
    /**
     * Number of messages that arrived while the list was locked. It is shown in tvMsgHint and
     * reset to zero by resetLockMsgInfo.
     */
    private int mNewMsgCount;
    /**
     * Created lazily on the first like tap. It limits how often a tap counts as a like.
     */
    private TCFrequeControl mLikeFrequeControl;
    private TextView txt_user_name;
    private RTextView rtv_gaunzhu;


    private CardView cd_goods;
    private ImageView img_goods;
    private RTextView rtv_price;
    private RTextView rtv_miaosha;
    private TextView tv_dianzan_num;
    private LinearLayout ll_gift_group;

    private IDanmakuView mDanmuView;
    private TCDanmuMgr mDanmuMgr;

    private Button btn_kick_out1;

    /**
     * True from the enterRoom call until stopPlay. It makes startPlay run only once while playback
     * is active.
     */
    private boolean mPlaying;
    private TCVideoViewMgr mVideoViewMgr;
    /**
     * One dialog instance is reused. showErrorAndQuit checks isAdded so that a second error does
     * not add it again.
     */
    private ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();
    private TextView tvMsgHint;
    private static final int TYPE_MEMBER_CHANGE_IN = 2;//用户加入直播
    /**
     * Time of the last link-mic request that was accepted by the throttle. It starts at 0, so the
     * first press always passes.
     */
    private long mLastLinkMicTime;
    /**
     * The four counters below feed calculatePopularity. They are first set from the room's custom
     * info and then changed by local actions and room messages.
     */
    private int mCurrentAudienceCount = 0;
    private int mLikeCount = 0;
    private int mDanmuCount = 0;
    private int mAllGiftcoin = 0;
    private static final String TAG = TCAudienceActivity.class.getSimpleName();
    private MLVBLiveRoom mLiveRoom;
    private String mUserId = "", mNickname = "", mAvatar = "", mFileId = "", mTimeStamp = "", mCoverUrl = "", mTitle = "";
    private BeautyPanel mBeautyControl;
    /**
     * Anchors whose remote views are shown. Entries are compared by userID ignoring case, and the
     * list is cleared when the viewer leaves link mic.
     */
    private List<AnchorInfo> mPusherList = new ArrayList<>();
    private TCInputTextMsgDialog mInputTextMsgDialog;//输入框
    private TCFanControl tcFanControl;
    private LiveGift liveGift;

    private TextView tv_heat, txt_live_id, live_goods_count;
    /**
     * Starts from the heat in the intent and is overwritten by each calculatePopularity call.
     */
    private int mHeartCount;
    /**
     * Reused buffer of the top fans. get_fan_list clears and refills it before handing it to the
     * avatar adapter.
     */
    private LinkedList<TCSimpleUserInfo> tcsimpleuserinfolist = new LinkedList<>();

    /**
     * Main-push item shown on the goods card. It is null until set_item runs, and set_item also
     * makes the card visible.
     */
    private GetFeaturedEntity featuredEntity;
    private VideoModel liveInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must come before anything that can post the events this class subscribes
        // to. onDestroy undoes it.
        EventBus.getDefault().register(this);
        mStartPlayPts = System.currentTimeMillis();
        final ActivityAudienceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_audience);
        binding.executePendingBindings();
        StatusBarUtil.setTransparentForWindow(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The extra must be a VideoModel put there by showAudienceActivity. It is used without a
        // null check on the next lines and throughout the class.
        liveInfo = (VideoModel) getIntent().getSerializableExtra("liveInfo");
        mPusherId = liveInfo.getUserId();
        mGroupId = liveInfo.getRoomId();
        mPusherNickname = liveInfo.getFormatNickname();
        mPusherAvatar = liveInfo.getAvatar();
        // A missing heat value counts as "0". A non-numeric string would make parseInt throw.
        String heartConutString = liveInfo.getHeat();
        if (heartConutString == null) {
            heartConutString = "0";
        }
        mHeartCount = Integer.parseInt(heartConutString);
        mUserId = AppContext.getInstance().getAppPref().getUserId();
        mNickname = AppContext.getInstance().getAppPref().getUserInfoV1().getNickName();
        // This fixed value, not a picture, is what setSelfProfile later sends as the viewer's
        // avatar.
        mAvatar = "empty";
        mCoverUrl = liveInfo.getCover();
        mVideoViewMgr = new TCVideoViewMgr(this, null);
        if (TextUtils.isEmpty(mNickname)) {
            mNickname = mUserId;
        }
        // The room object is a shared instance. startPlay sets this activity as its listener, and
        // stopPlay clears that listener.
        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        // init_View must run before the beauty panel is wired and before startPlay, because both
        // use views it looks up. It fetches goods with mGroupId, which is why mGroupId is set above.
        init_View();

        // Needs mBeautyControl, which init_View has just looked up.
        mBeautyControl.setBeautyManager(mLiveRoom.getBeautyManager());
        getLiverFollowStatus();
        // startPlay enters the room. The gift animation and the fan list are set up afterwards,
        // but they do not depend on the room having been entered.
        startPlay();
        gift_initialization();
        get_fan_list();

        // 启动播放后短暂等待
        try {
            // Blocks the calling thread for 500 ms. An interrupt is only printed, and onCreate
            // then returns normally.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The gift display draws into ll_gift_group, so it has to run after init_View has looked that
     * view up.
     */
    private void gift_initialization() {
        liveGift = new LiveGift(this, ll_gift_group, "0");
        liveGift.initAnim();
        liveGift.clearTiming();
    }

    /**
     * Looks up and wires the views in an order that matters: the chat adapter needs liveInfo and
     * mGroupId, and the goods request at the end fills views found earlier in this method.
     */
    private void init_View() {
        RelativeLayout rootView = findViewById(R.id.audience_play_root);

        mControlLayer = findViewById(R.id.anchor_rl_controllLayer);
        ll_gift_group = findViewById(R.id.ll_gift_group);

        mTCSwipeAnimationController = new TCSwipeAnimationController(this);
        mTCSwipeAnimationController.setAnimationView(mControlLayer);

        mTXCloudVideoView = findViewById(R.id.anchor_video_view);
        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);

        mChatMsgRv = findViewById(R.id.im_msg_listview);
        tvMsgHint = findViewById(R.id.tv_msg_hint);
        mChatMsgRv.setVisibility(View.VISIBLE);
        mChatMsgRv.setOnScrollListener(this);
        tvMsgHint.setOnClickListener(this);

        txt_user_name = findViewById(R.id.txt_user_name);
        txt_user_name.setText(mPusherNickname);

        // mTvPusherName is never looked up in this method, so this check only takes effect if it
        // was set somewhere else.
        if (mTvPusherName != null) {
            mTvPusherName.setVisibility(View.GONE);
        }
        ImageView mImageViewRecordBall = findViewById(R.id.anchor_iv_record_ball);
        mImageViewRecordBall.setVisibility(View.GONE);
        cd_goods = findViewById(R.id.cd_goods);
        cd_goods.setOnClickListener(this);

        img_goods = findViewById(R.id.img_goods);
        rtv_price = findViewById(R.id.rtv_price);
        rtv_miaosha = findViewById(R.id.rtv_miaosha);
        tv_heat = findViewById(R.id.tv_heat);
        btn_kick_out1 = findViewById(R.id.btn_kick_out1);
        btn_kick_out1.setOnClickListener(this);

        mUserAvatarList = findViewById(R.id.anchor_rv_avatar);
        mUserAvatarList.setVisibility(View.VISIBLE);
        // The adapter receives the anchor id, which lets it keep the anchor out of or apart from
        // the viewer avatars.
        mAvatarListAdapter = new TCUserAvatarListAdapter(this, mPusherId);
        mUserAvatarList.setAdapter(mAvatarListAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mUserAvatarList.setLayoutManager(layoutManager);

        mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);
        mIvAvatar = findViewById(R.id.iv_anchor_head);


        // The anchor avatar is loaded twice into the same view, here and again with ImageLoader
        // further down. The later request is the one most likely to finish last.
        TCUtils.showPicWithUrl(this, mIvAvatar, mPusherAvatar, R.mipmap.default_nor_avatar);
        mMemberCount = findViewById(R.id.anchor_tv_member_counts);

        // The adapter gets the list it displays plus the live and room ids. notifyMsg adds to the
        // same list object, so it must never be replaced.
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mChatMsgRv, mArrayListChatEntity,
                0, liveInfo.getLiveId(), mGroupId);
        mChatMsgRv.setAdapter(mChatMsgListAdapter);

        mDanmuView = findViewById(R.id.anchor_danmaku_view);
        mDanmuView.setVisibility(View.VISIBLE);
        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(mDanmuView);

        rtv_gaunzhu = (RTextView) findViewById(R.id.rtv_gaunzhu);
        rtv_gaunzhu.setOnClickListener(this);
        // An attention type of 0 means not yet followed. Any other value disables the button, and
        // toFollow also returns early when the label already reads as followed.
        if (liveInfo.getAttentionType() == 0) {
            rtv_gaunzhu.setText(getString(R.string.follow));
        } else {
            rtv_gaunzhu.setText(getString(R.string.alr_follow));
            rtv_gaunzhu.setEnabled(false);
        }


        ImageLoader.loadImage(this, mIvAvatar, liveInfo.getAvatar(), R.mipmap.default_nor_avatar);

        tv_dianzan_num = (TextView) findViewById(R.id.tv_dianzan_num);
        live_goods_count = (TextView) findViewById(R.id.live_goods_count);
        txt_live_id = (TextView) findViewById(R.id.txt_live_id);
        txt_live_id.setText("直播间ID:" + mGroupId);

        mBgImageView = findViewById(R.id.audience_background);
        mBgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mBtnLinkMic = findViewById(R.id.audience_btn_linkmic);
        mBtnLinkMic.setVisibility(View.VISIBLE);
        mBtnLinkMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open_link_mic();
            }
        });
        mBtnSwitchCamera = findViewById(R.id.audience_btn_switch_cam);
        mBtnSwitchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching the camera only matters while the viewer is publishing through link
                // mic, so taps at any other time are ignored.
                if (mIsBeingLinkMic) {
                    mLiveRoom.switchCamera();
                }
            }
        });

        mBeautyControl = findViewById(R.id.beauty_panel);

        // Registers this activity as the static click target of the "more" dialog, which is why
        // this class implements its setOnClick interface.
        BottomLiveMoreDialog.Companion.setOnClick(this);

        TCUtils.blurBgPic(this, mBgImageView, mCoverUrl, R.mipmap.bg);

        // The goods request is asynchronous. set_goods fills the card later, when the response
        // arrives.
        get_Featured_goods();
    }

    /**
     * When the viewer is not linked, this sends a request if at least LINK_MIC_INTERVAL has
     * passed. For example, with a last request at 10,000 ms, a press at 12,000 ms is below 13,000
     * and gets the "too often" toast. When the viewer is linked, it ends link mic and calls
     * startPlay.
     */
    private void open_link_mic() {
        if (!mIsBeingLinkMic) {
            long now = System.currentTimeMillis();
            if (now < mLastLinkMicTime + LINK_MIC_INTERVAL) {
                Toast.makeText(getApplicationContext(), "太频繁啦，休息一下！", Toast.LENGTH_SHORT).show();
                return;
            }
            mLastLinkMicTime = now;
            startLinkMic();
        } else {
            stopLinkMic();
            // startPlay returns at once while mPlaying is still true, and stopLinkMic does not
            // change mPlaying.
            startPlay();
        }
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

    /**
     * Runs the teardown in this order: stop the danmaku, leave the room, free the video views, end
     * link mic and cancel the notice timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The goods list lives in a singleton, so it is cleared here to keep it out of the next
        // room.
        LiveGoodsBean.Companion.getInstance().clear();
        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }
        stopPlay();
        // mVideoViewMgr is set to null right after this call, so the stopLinkMic call below skips
        // its own recycleVideoView and only stops the preview and quits the anchor.
        mVideoViewMgr.recycleVideoView();
        mVideoViewMgr = null;
        stopLinkMic();
        hideNoticeToast();
        long watchTime = (System.currentTimeMillis() - mStartPlayPts) / 1000;

    }

    /**
     * 开始拉流
     */
    private void startPlay() {
        // Guard against entering the room twice. The flag is set right after enterRoom is called,
        // before its callback, so a second call made while entry is still pending is also skipped.
        if (mPlaying) {
            return;
        }
        // Profile and listener have to be in place before enterRoom, so that the first room
        // callbacks already reach this activity.
        mLiveRoom.setSelfProfile(mNickname, mAvatar);
        mLiveRoom.setListener(this);
        // Without stream info there is no URL to play. The activity then only shows a hint, and
        // mPlaying stays false.
        if (EmptyUtil.isNotEmpty(liveInfo.getStreamInfo())) {

            String playUrl = liveInfo.getStreamInfo().getPlaySteamUrlFlv();
            // The room description is built locally from the FLV play URL and the anchor's user
            // id, and enterRoom plays it into mTXCloudVideoView.
            RoomInfo roomInfo = new RoomInfo(mGroupId, "","", liveInfo.getUserId(), playUrl, null);
            mLiveRoom.setRoomInfo(roomInfo);
            mLiveRoom.enterRoom(mGroupId, mTXCloudVideoView, new EnterRoomCallback() {
                @Override
                public void onError(int errorCode, String errorInfo) {
                    showErrorAndQuit("进入房间失败，请稍后重试");
                    Logger.e("加入房间失败Error:" + errorCode);
                }

                @Override
                public void onSuccess() {
                    mBgImageView.setVisibility(View.GONE);
                    // Announces this viewer to the room with command 2, which other clients handle
                    // in onRecvRoomCustomMsg. The sender does not seem to receive its own message,
                    // so the same join is also handled locally on the next line.
                    mLiveRoom.sendRoomCustomMsg(String.valueOf(TYPE_MEMBER_CHANGE_IN), "", null);
                    handleAudienceJoinMsg(new TCSimpleUserInfo(mUserId, mNickname, ""));
                    // The room's custom info holds the current totals. get_Existing_data replaces
                    // the local counters with them, which discards the increment made by the local
                    // join just above.
                    mLiveRoom.getCustomInfo(new IMLVBLiveRoomListener.GetCustomInfoCallback() {
                        @Override
                        public void onGetCustomInfo(Map<String, Object> data) {
                            get_Existing_data(data);
                        }

                        @Override
                        public void onError(int errCode, String errInfo) {

                        }
                    });
                }
            });
            mPlaying = true;
        } else {
            ToastUtils.show(R.string.live_empty_hint);
        }
    }

    /**
     * Reads each counter from the room's custom-info map. Each value goes through Double and is
     * truncated to int, so "12.0" gives 12 and "3.7" gives 3. A missing key or an unparsable value
     * throws, the exception is printed, and that counter keeps its old value.
     */
    private void get_Existing_data(Map<String, Object> data) {
        try {
            mCurrentAudienceCount = new Double(data.get("LivePeople").toString()).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mLikeCount = new Double(data.get("LivePraise").toString()).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mDanmuCount = new Double(data.get("LiveComment").toString()).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mAllGiftcoin = new Double(data.get("LiveGift").toString()).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The viewer count is incremented by one after the read, so a stored LivePeople of 4 shows
        // as 5.
        set_Current_number(true);
        set_Number_likes();
        calculatePopularity();
    }

    private void set_Number_likes() {
        // The label is hidden at zero likes. Otherwise it shows the count formatted by
        // Word_number.
        tv_dianzan_num.setVisibility(mLikeCount == 0 ? View.GONE : View.VISIBLE);
        tv_dianzan_num.setText("" + com.garvetra.app_brand.ui.live.common.utils.TCUtils.Word_number(mLikeCount));
    }

    /**
     * Passing true adds one viewer. Passing false removes one but never goes below zero, so a quit
     * message that arrives at 0 leaves 0.
     */
    private void set_Current_number(boolean is_add) {
        if (is_add) {
            mCurrentAudienceCount++;
        } else {
            if (!is_add) {
                if (mCurrentAudienceCount > 0) {
                    mCurrentAudienceCount--;
                }
            }
        }
        mMemberCount.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount));
    }

    /**
     * 停止拉流
     */
    private void stopPlay() {
        // Does nothing unless playback was started and the room exists. The exit result is only
        // logged.
        if (mPlaying && mLiveRoom != null) {
            mLiveRoom.exitRoom(new ExitRoomCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    TXLog.w(TAG, "exit room error : " + errInfo);
                }

                @Override
                public void onSuccess() {
                    TXLog.d(TAG, "exit room success ");
                }
            });
            mPlaying = false;
            // Clearing the listener stops later callbacks from the shared room object from
            // reaching this activity after it has left.
            mLiveRoom.setListener(null);
        }
    }

    /**
     * 请求与主播连麦
     */
    private void startLinkMic() {
        if (mIsBeingLinkMic) {
            return;
        }

        // Without camera and microphone permission the request is not sent at all.
        // onRequestPermissionsResult calls this method again once request code 100 is fully
        // granted.
        if (!TCUtils.checkRecordPermission(this)) {
            Toast.makeText(getApplicationContext(), "请先打开摄像头与麦克风权限", Toast.LENGTH_LONG).show();
            return;
        }
        // The button stays disabled until the anchor replies. Reject, timeout and error re-enable
        // it here, and acceptance leaves it disabled until joinAnchor reports back in joinPusher.
        mBtnLinkMic.setEnabled(false);
        mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_off);

        // Repeats the waiting notice until hideNoticeToast is called. Every outcome below calls
        // it.
        showNoticeToast("等待主播接受......");

        mLiveRoom.requestJoinAnchor("", new IMLVBLiveRoomListener.RequestJoinAnchorCallback() {
            @Override
            public void onAccept() {
                hideNoticeToast();
                Toast.makeText(TCAudienceActivity.this, "主播接受了您的连麦请求，开始连麦", Toast.LENGTH_SHORT).show();
                joinPusher();
            }

            @Override
            public void onReject(String reason) {
                mBtnLinkMic.setEnabled(true);
                hideNoticeToast();
                mIsBeingLinkMic = false;
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
                CentralLiveDialog.Companion.showDialog(TCAudienceActivity.this, "提示", reason, null,
                        "好的", null, null);
            }

            @Override
            public void onTimeOut() {
                mBtnLinkMic.setEnabled(true);
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
                hideNoticeToast();
                Toast.makeText(TCAudienceActivity.this, "连麦请求超时，主播没有做出回应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int errCode, String errInfo) {
                Toast.makeText(TCAudienceActivity.this, "连麦请求发生错误，" + errInfo, Toast.LENGTH_SHORT).show();
                hideNoticeToast();
                mBtnLinkMic.setEnabled(true);
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
            }
        });
    }

    /**
     * Starts publishing into the first free room view: the view is marked used and tagged with
     * this viewer's id, the local camera preview starts, the default beauty values are applied,
     * and then joinAnchor is called. mIsBeingLinkMic becomes true only when that call succeeds.
     */
    private void joinPusher() {
        final TCVideoView mRoomVideo = mVideoViewMgr.getFirstRoomView();
        mRoomVideo.setUsed(true);
        mRoomVideo.userID = mUserId;
        mLiveRoom.startLocalPreview(true, mRoomVideo.videoView);
        mLiveRoom.setCameraMuteImage(BitmapFactory.decodeResource(getResources(), R.mipmap.pause_publish));
        // 使用默认美颜参数初始化美颜
        BeautyParams beautyParams = new BeautyParams();
        mLiveRoom.getBeautyManager().setBeautyStyle(beautyParams.mBeautyStyle);
        mLiveRoom.getBeautyManager().setBeautyLevel(beautyParams.mBeautyLevel);
        mLiveRoom.getBeautyManager().setWhitenessLevel(beautyParams.mWhiteLevel);
        mLiveRoom.getBeautyManager().setRuddyLevel(beautyParams.mRuddyLevel);
        mLiveRoom.joinAnchor(new IMLVBLiveRoomListener.JoinAnchorCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                // mIsBeingLinkMic is still false at this point, so stopLinkMic returns
                // immediately. The preview, room view, button and flag are therefore reset
                // explicitly on the following lines.
                stopLinkMic();
                mLiveRoom.stopLocalPreview();
                if (mVideoViewMgr != null) {
                    mVideoViewMgr.recycleVideoView(mUserId);
                }
                mBtnLinkMic.setEnabled(true);
                mIsBeingLinkMic = false;
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
                Toast.makeText(TCAudienceActivity.this, "连麦失败：" + errInfo, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                // Shows btn_kick_out1, whose click goes back through open_link_mic and so ends
                // link mic.
                btn_kick_out1.setVisibility(View.VISIBLE);
                mBtnLinkMic.setEnabled(true);
                mIsBeingLinkMic = true;
                mVideoViewMgr.applyVideoView(mUserId);
                if (mBtnSwitchCamera != null) {
                    mBtnSwitchCamera.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Resets the button, stops the local preview, tells the room that this viewer left, and frees
     * this viewer's video view. The quit result is ignored, so the local state is reset whether or
     * not the room confirms.
     */
    private void stopLinkMic() {
        if (!mIsBeingLinkMic) {
            return;
        }
        mIsBeingLinkMic = false;

        btn_kick_out1.setVisibility(View.GONE);

        if (mBtnLinkMic != null) {
            mBtnLinkMic.setEnabled(true);
            mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
        }
        if (mBtnSwitchCamera != null) {
            mBtnSwitchCamera.setVisibility(View.INVISIBLE);
        }
        mLiveRoom.stopLocalPreview();
        mLiveRoom.quitJoinAnchor(new QuitAnchorCallback() {
            @Override
            public void onError(int errCode, String errInfo) {

            }

            @Override
            public void onSuccess() {

            }
        });
        if (mVideoViewMgr != null) {
            mVideoViewMgr.recycleVideoView(mUserId);
            // The remote anchor views are forgotten together with the local one, but only when the
            // video manager still exists.
            mPusherList.clear();
        }
    }

    @Override
    public void onAnchorEnter(final AnchorInfo pusherInfo) {
        // Events without a user id are dropped, and so are events that arrive when the manager has
        // no free view to give, that is, when applyVideoView returns null.
        if (pusherInfo == null || pusherInfo.userID == null) {
            return;
        }
        TCVideoView videoView = mVideoViewMgr.applyVideoView(pusherInfo.userID);
        if (videoView == null) {
            return;
        }

        // 本地未保存该主播信息时加入列表
        if (mPusherList != null) {
            boolean isExist = false;
            for (AnchorInfo pusher : mPusherList) {
                if (pusherInfo.userID.equalsIgnoreCase(pusher.userID)) {
                    isExist = true;
                    break;
                }
            }

            if (!isExist) {
                mPusherList.add(pusherInfo);
            }
        }
        final TCVideoView anchorView = videoView;
        anchorView.startLoading();
        // The loading indicator stops when the first frame begins. A playback error is handled the
        // same way as the anchor leaving, which removes it from the list and frees its view.
        mLiveRoom.startRemoteView(pusherInfo, videoView.videoView, new IMLVBLiveRoomListener.PlayCallback() {
            @Override
            public void onBegin() {
                anchorView.stopLoading(false);
            }

            @Override
            public void onError(int errCode, String errInfo) {
                anchorView.stopLoading(false);
                onDoAnchorExit(pusherInfo);
            }

            @Override
            public void onEvent(int event, Bundle bundle) {

            }
        });
    }

    @Override
    public void onAnchorExit(AnchorInfo pusherInfo) {
        onDoAnchorExit(pusherInfo);
    }

    /**
     * Removes at most one entry, the first whose userID matches ignoring case, and then stops the
     * remote stream and frees the view, even if no entry matched.
     */
    private void onDoAnchorExit(AnchorInfo pusherInfo) {
        if (mPusherList != null) {
            for (Iterator<AnchorInfo> it = mPusherList.iterator(); it.hasNext(); ) {
                AnchorInfo pusher = it.next();
                if (pusherInfo.userID.equalsIgnoreCase(pusher.userID)) {
                    it.remove();
                    break;
                }
            }
        }
        mLiveRoom.stopRemoteView(pusherInfo);
        mVideoViewMgr.recycleVideoView(pusherInfo.userID);
    }

    @Override
    public void onRequestJoinAnchor(final AnchorInfo pusherInfo, String reason) {

    }

    @Override
    public void onQuitRoomPK(final AnchorInfo pusherInfo) {

    }

    /**
     * 被主播踢下麦
     */
    @Override
    public void onKickoutJoinAnchor() {
        // The anchor removed this viewer from link mic. stopLinkMic resets the local publishing
        // state and the button.
        Toast.makeText(getApplicationContext(), "不好意思，您被主播踢开", Toast.LENGTH_LONG).show();
        stopLinkMic();
    }

    @Override
    public void onRequestRoomPK(final AnchorInfo pusherInfo) {

    }

    /**
     * 收到文本消息
     */
    @Override
    public void onRecvRoomTextMsg(String roomID, String userId, String userName, String userAvatar, String textMsg) {
        // Plain room text counts toward the comment total used by the heat value.
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userId, userName, userAvatar);
        mDanmuCount++;
        handleTextMsg(userInfo, textMsg);
        calculatePopularity();
    }


    /**
     * The command arrives as a decimal string. Non-numeric commands are logged and dropped, and
     * unknown numbers fall through the switch without any effect. Command 1 is text, 2 a join, 3 a
     * quit, 4 a like, 5 danmaku, 6 a refresh of the goods, 7 a gift, 10 a share notice and 11 a
     * follow notice.
     */
    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String
            message) {
        TCSimpleUserInfo user = new TCSimpleUserInfo(userID, userName, userAvatar);
        int command;
        try {
            command = Integer.parseInt(cmd);
        } catch (NumberFormatException e) {
            Log.w(TAG, "unknown custom msg cmd: " + cmd);
            return;
        }
        switch (command) {
            case 1:
                mDanmuCount++;
                handleTextMsg(user, message);
                calculatePopularity();
                break;
            case TYPE_MEMBER_CHANGE_IN:
                handleAudienceJoinMsg(user);
                calculatePopularity();
                break;
            case 3:
                handleAudienceQuitMsg(user);
                calculatePopularity();
                break;
            case 4:
                handlePraiseMsg(user);
                calculatePopularity();
                break;
            case 5:
                // Danmaku is shown both in the chat and on the danmaku layer, but it does not
                // change mDanmuCount or the heat.
                handleDanmuMsg(user, message);
                break;
            case 6:
                get_Featured_goods();
                break;
            case 7:
                GiftListEntity listEntity;
                try {
                    // A gift payload that is not valid JSON is logged and skipped. A JSON null
                    // gives a null entity, which is skipped as well.
                    listEntity = new Gson().fromJson(message, GiftListEntity.class);
                } catch (JsonParseException e) {
                    Log.w(TAG, "unreadable gift msg: " + message);
                    break;
                }
                if (listEntity == null) {
                    break;
                }
                listEntity.setUserName(userName);
                listEntity.setUserAvatar(userAvatar);
                calculatePopularity();
                break;
            case 10:
                TCChatEntity entity = new TCChatEntity();
                // Falls back to the user id when the sender has no nickname.
                entity.setSenderName(EmptyUtil.isEmpty(user.nickname) ? user.userid : user.nickname);
                entity.setContent(message);
                entity.setType(10);
                notifyMsg(entity);
                break;
            case 11:
                TCChatEntity chatEntity = new TCChatEntity();
                chatEntity.setSenderName(EmptyUtil.isEmpty(user.nickname) ? user.userid : user.nickname);
                chatEntity.setContent(message);
                chatEntity.setType(2);
                notifyMsg(chatEntity);
                break;
        }
    }

    /**
     * 加热度
     */
    public void calculatePopularity() {
        // The heat comes from the shared calculator fed with the four counters. Every path that
        // changes a counter calls this method to keep tv_heat current.
        mHeartCount = CalculatePopularity.Companion.getInstance().
                Calculate_popularity(mCurrentAudienceCount, mLikeCount, mDanmuCount, mAllGiftcoin);
        tv_heat.setText("" + mHeartCount);
    }

    @Override
    public void onRoomDestroy(String roomID) {
        stopLinkMic();
        showErrorAndQuit("直播已结束");
    }

    @Override
    public void onError(int errCode, String errInfo, Bundle extraData) {
        // Error code -7 has its own kick-out handling. Every other error ends playback through
        // showErrorAndQuit.
        if (errCode == -7) {
            TCUtils.showKickOut(TCAudienceActivity.this);
        } else {
            showErrorAndQuit("视频流播放失败");
        }
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraData) {
    }

    @Override
    public void onDebugLog(String log) {
        Log.d(TCAudienceActivity.TAG, log);
    }

    /**
     * When the adapter's addItem returns false, nothing else happens. The viewer count and the
     * chat line only change for an entry the adapter has accepted.
     */
    public void handleAudienceJoinMsg(TCSimpleUserInfo userInfo) {
        boolean joinAnthorLive = mAvatarListAdapter.addItem(userInfo);
        if (!joinAnthorLive) {
            return;
        }
        set_Current_number(true);
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(EmptyUtil.isEmpty(userInfo.nickname) ? userInfo.userid : userInfo.nickname);
        entity.setContent("进入直播间");
        entity.setType(TYPE_MEMBER_CHANGE_IN);
        notifyMsg(entity);
    }

    @Override
    public void onAudienceEnter(AudienceInfo info) {

    }

    @Override
    public void onAudienceExit(AudienceInfo audenceInfo) {

    }

    /**
     * Lowers the count, with the floor at zero from set_Current_number, and posts a notice. The
     * avatar list is not changed here.
     */
    public void handleAudienceQuitMsg(TCSimpleUserInfo userInfo) {
        set_Current_number(false);
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");

        if (TextUtils.isEmpty(userInfo.nickname)) {
            entity.setContent(userInfo.userid + "退出直播");
        } else {
            entity.setContent(userInfo.nickname + "退出直播");
        }
        entity.setType(TYPE_MEMBER_CHANGE_IN);
        notifyMsg(entity);
    }

    /**
     * Raises mLikeCount and refreshes its label. The heat is recomputed by the caller, not here.
     */
    public void handlePraiseMsg(TCSimpleUserInfo userInfo) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.nickname)) {
            entity.setContent(userInfo.userid + "点了个赞");
        } else {
            entity.setContent(userInfo.nickname + "点了个赞");
        }
        mLikeCount++;
        entity.setType(1);
        notifyMsg(entity);
        set_Number_likes();
    }

    public void handleDanmuMsg(TCSimpleUserInfo userInfo, String text) {
        handleTextMsg(userInfo, text);
        if (mDanmuMgr != null) {
            mDanmuMgr.addDanmu(userInfo.avatar, userInfo.nickname, text);
        }
    }

    /**
     * Uses the nickname as the sender as it is, with no fallback to the user id, unlike the join,
     * share and follow lines.
     */
    public void handleTextMsg(TCSimpleUserInfo userInfo, String text) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.nickname);
        entity.setContent(text);
        entity.setType(0);
        notifyMsg(entity);

    }

    /**
     * Adds the gift's coin amount to the heat input and posts a chat line. The fan list is then
     * refetched only when the lazily created control allows it.
     */
    public void onGiftsTextSend(String fromName, String Content, GiftListEntity giftListEntity) {
        mAllGiftcoin += giftListEntity.getCoinAmount();
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(fromName);
        entity.setContent(Content);
        entity.setType(1);
        notifyMsg(entity);

        if (tcFanControl == null) {
            tcFanControl = new TCFanControl();
            tcFanControl.init(1, 1);
        }
        if (tcFanControl.canTrigger()) {
            get_fan_list();
        }

    }

    /**
     * The lock counter and hint change at once on the calling thread, while the list itself
     * changes on the main thread. Once the list exceeds 1000 entries it is trimmed from the front
     * to 900 before the new entry is added: for example, 1001 entries lose 101 and end with 901.
     */
    private void notifyMsg(final TCChatEntity entity) {

        if (mIsLockMsg) {
            mNewMsgCount++;
            tvMsgHint.setVisibility(View.VISIBLE);
            tvMsgHint.setText(mNewMsgCount + "条消息");
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mArrayListChatEntity.size() > 1000) {
                    int removeCount = mArrayListChatEntity.size() - 900;
                    for (int i = 0; i < removeCount; i++) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                // The adapter receives whether the list is unlocked, so a locked list is refreshed
                // without being brought back to the newest message.
                mChatMsgListAdapter.notifyDataSetChanged(!mIsLockMsg);
            }
        });
    }

    /**
     * Playback stops first. The dialog is added only if it is not already shown and the activity
     * is not finishing. commitAllowingStateLoss lets this also work when the error arrives after
     * the state was saved.
     */
    private void showErrorAndQuit(String errorMsg) {
        stopPlay();
        if (!mErrDlgFragment.isAdded() && !this.isFinishing()) {
            Bundle args = new Bundle();
            args.putString("errorMsg", errorMsg);
            mErrDlgFragment.setArguments(args);
            mErrDlgFragment.setCancelable(false);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(mErrDlgFragment, "loading");
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        // Shared click handler for the views that init_View or the layout wires to this activity.
        // The switch is on view ids, so ids without a case are ignored.
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_msg_hint:
                resetLockMsgInfo(true);
                break;
            case R.id.btn_kick_out1:
                open_link_mic();
                break;
            case R.id.btn_like:
            case R.id.cl_dianzan:
                // A like counts only when the frequency control allows it. A counted like updates
                // the label and the heat locally, and no room message is sent from here.
                if (mLikeFrequeControl == null) {
                    mLikeFrequeControl = new TCFrequeControl();
                    mLikeFrequeControl.init(10, 1);
                }
                if (mLikeFrequeControl.canTrigger()) {
                    mLikeCount++;
                    set_Number_likes();
                    calculatePopularity();
                    showFollowAnimation();
                }
                break;
            case R.id.btn_message_input:
            case R.id.rt_liaotian:
                showInputMsgDialog();
                break;
            case R.id.btn_log:
                showLog();
                break;
            case R.id.live_goods_count_rl:
                new CommodityPurchaseDialog().show(this.getSupportFragmentManager(), "dialog");
                break;
            case R.id.cl_coupon:
                CouponListDialog.Companion.showDialog(this);
                break;
            case R.id.cl_jion:
                FranchiseShopDialog.Companion.showDialog(this);
                break;
            case R.id.iv_close_live:
                Intent intent = new Intent();
                // The result leaves this viewer out of the count, with zero as the floor: a count
                // of 1 gives 0, and a count of 0 would give -1 and is clamped to 0.
                long memberCount = mCurrentAudienceCount - 1;
                if (memberCount < 0) {
                    memberCount = 0;
                }
                intent.putExtra("member_count", memberCount);
                intent.putExtra("heart_count", mLikeCount);
                intent.putExtra("pusher_id", mPusherId);
                setResult(RESULT_CANCELED, intent);
                stopPlay();
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.anchor_tv_member_counts:
                LiveFanListDialog liveFanListDialog = new LiveFanListDialog(liveInfo.getUserId(), false);
                liveFanListDialog.show(this.getSupportFragmentManager(), "dialog");
                break;
            case R.id.rtv_gaunzhu:
                toFollow(liveInfo.getUserId());
                break;
            case R.id.iv_more_live:
                BottomLiveMoreDialog.Companion.showDialog(this);
                break;
            case R.id.cd_goods:
                // Only valid after set_item has stored a main-push item. The card is visible only
                // from then on, and the posted event is received by GetData in this same activity.
                EventBus.getDefault().post(new LiveGoodsIdBean(featuredEntity.getGoodsId()));
                break;
            case R.id.btn_share:
                showShare();
                break;
            case R.id.rt_liwu:
            case R.id.txt_liwu:
                LiveGiftDialog.showdiaol(this, -1, liveGift, liveInfo, mLiveRoom);
                break;
            case R.id.iv_report:
            case R.id.txt_jubao:
                Intent intent1 = new Intent(this, ReportActivity.class).putExtra("liveInfo", liveInfo);
                startActivity(intent1);
                break;
            case R.id.ll_apply_connection:
            case R.id.txt_lianmei:
                // The link-mic request, throttle included, runs only after the viewer confirms in
                // the dialog.
                CentralLiveDialog.Companion.showDialog(this, "提示", "确定要和主播连麦吗？",
                        "取消", "确认", null, d -> {
                            open_link_mic();
                        });
                break;
            case R.id.cl_apply_join:
            case R.id.txt_shenqing:
                startActivity(new Intent(this, ApplyJoiningActivity.class));
                break;
        }
    }


    /**
     * Always clears the counter and the hint. Only a tap (isClick true) also unlocks and refreshes
     * the list. onScroll passes false because it has already cleared mIsLockMsg itself.
     */
    private void resetLockMsgInfo(boolean isClick) {
        mNewMsgCount = 0;
        tvMsgHint.setVisibility(View.GONE);
        if (EmptyUtil.isNotEmpty(mChatMsgListAdapter)) {
            if (isClick) {
                mIsLockMsg = false;
                mChatMsgListAdapter.notifyDataSetChanged(true);
            }
        }

    }

    private void getLiverFollowStatus() {
    }

    private void showShare() {

        String finallyShareTitle = "正在星河优选直播，快来看吧~";
        String finallyShareNickName = "";
        String finallySharePicUrl = "";

        // When the anchor is the current user, the share uses the anchor's avatar and a title
        // built from the nickname. For anyone else it uses the live screenshot and keeps the
        // default title. In both cases the content is the live title if there is one.
        if (TextUtils.equals(liveInfo.getUserId(), AppContext.getInstance().getAppPref().getUserInfoV1().getUserId())){//自己分享自己
            finallySharePicUrl = !TextUtils.isEmpty(liveInfo.getAvatar()) ? liveInfo.getAvatar() :
                    "";
            finallyShareTitle = !TextUtils.isEmpty(liveInfo.getNickname()) ? "【" + liveInfo.getNickname() + "】正在星河优选直播，快来看吧~" :
                    finallyShareTitle;
        }else {//分享别人
            finallySharePicUrl = !TextUtils.isEmpty(liveInfo.getRealTimeScreenshot()) ? liveInfo.getRealTimeScreenshot() :
                    "";
        }
        finallyShareNickName = !TextUtils.isEmpty(liveInfo.getTitle()) ? liveInfo.getTitle() : finallyShareNickName;

        new ShareBottomDialog.Builder(this)
                .setTitle(finallyShareTitle)
                .setContent(finallyShareNickName)
                .setUrl("http://merchant-h5.app.example/download?t=" + System.currentTimeMillis())
                .setLiveId(liveInfo.getLiveId())
                .setRoomId(mGroupId)
                .setShareSource(1)
                .setType(ShareBottomDialog.shareType.HTML.type)
                .setThumbImageUrl(finallySharePicUrl)
                .setShareSuccessCallBack(()->{
                    // Only a completed share broadcasts command 10 to the room.
                    sendShareSuccessMsg();
                }).show();
    }

    /**
     * Toggles the debug overlay on the main video view and on all video views of the manager, and
     * switches the button icon to match.
     */
    private void showLog() {
        mShowLog = !mShowLog;
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.showLog(mShowLog);
        }
        ImageView mBtnLog = findViewById(R.id.btn_log);
        if (mShowLog) {
            if (mBtnLog != null) {
                mBtnLog.setBackgroundResource(R.mipmap.icon_log_on);
            }
        } else {
            if (mBtnLog != null) {
                mBtnLog.setBackgroundResource(R.mipmap.icon_log_off);
            }
        }
        mVideoViewMgr.showLog(mShowLog);
    }

    private void showInputMsgDialog() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        // The dialog is stretched to the full display width, and the soft keyboard is asked to
        // open with it.
        lp.width = display.getWidth(); //设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        mInputTextMsgDialog.show();
    }

    /**
     * The viewer's own line is counted and echoed in the chat before sending, so it appears even
     * when the send fails. Failures are only logged.
     */
    @Override
    public void onTextSend(String msg) {
        mDanmuCount++;
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(mNickname);
        entity.setContent(msg);
        entity.setType(0);
        notifyMsg(entity);

        mLiveRoom.sendRoomTextMsg(msg, new SendRoomTextMsgCallback() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                Log.d(TCAudienceActivity.TAG, "sendRoomTextMsg error:");
            }

            @Override
            public void onSuccess() {
                Log.d(TCAudienceActivity.TAG, "sendRoomTextMsg success:");
            }
        });
        calculatePopularity();
    }


    /**
     * The toast and the timer are each created once and reused. The timer shows the toast right
     * away and then again every 3000 ms on its own thread, until hideNoticeToast cancels both and
     * sets them to null.
     */
    private void showNoticeToast(String notice) {
        if (mNoticeToast == null) {
            mNoticeToast = Toast.makeText(getApplicationContext(), notice, Toast.LENGTH_LONG);
        }
        if (mNoticeTimer == null) {
            mNoticeTimer = new Timer();
        }
        mNoticeToast.setText(notice);
        final Toast noticeToast = mNoticeToast;
        mNoticeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                noticeToast.show();
            }
        }, 0, 3000);
    }

    private void hideNoticeToast() {
        if (mNoticeToast != null) {
            mNoticeToast.cancel();
            mNoticeToast = null;
        }
        if (mNoticeTimer != null) {
            mNoticeTimer.cancel();
            mNoticeTimer = null;
        }
    }



    private void showFollowAnimation() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 is the only request code handled. Any denied permission stops here, and if
        // every entry is granted, including the case of an empty result array, the link-mic
        // request is retried.
        if (requestCode == 100) {
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            startLinkMic();
        }
    }

    @Override
    public void dismiss() {

    }

    /**
     * When the purchase dialog reports success, the featured goods are reloaded so the count and
     * the card reflect the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close_dialog(CommodityPurchaseDialogClose mit) {
        if (mit.is_success()) {
            get_Featured_goods();
        }
    }


    /**
     * Fetches the goods for this room id, stores the parsed "data" array in the shared goods
     * singleton and redraws the card. Failed responses are filtered out by ApiHelper and change
     * nothing.
     */
    private void get_Featured_goods(){
        new DynamicApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                // 保存当前直播间的带货商品列表，页面销毁时清空
                List<GetFeaturedEntity> list = JSONUtils.getObjectList(JsonUtils.getJSONArray(api.responseData, "data", null), GetFeaturedEntity.class);

                LiveGoodsBean.Companion.getInstance().setDynamicModels(list);
                set_goods();
            }
        }).get_Featured(mGroupId);
    }

    /**
     * The label shows the total number of goods. The card shows the first item marked as main push
     * and is hidden when no item is marked. With an empty list, the card is hidden.
     */
    private void set_goods() {
        live_goods_count.setText("" + LiveGoodsBean.Companion.getInstance().getDynamicModels().size());
        if (LiveGoodsBean.Companion.getInstance().getDynamicModels().isEmpty()) {
            cd_goods.setVisibility(View.GONE);
        }
        // The card is hidden only when the loop reaches the last item without a match. For
        // example, with three items and none marked main push, it is hidden at i == 2. The first
        // marked item wins, and the loop stops there.
        for (int i = 0; i < LiveGoodsBean.Companion.getInstance().getDynamicModels().size(); i++) {
            if (LiveGoodsBean.Companion.getInstance().getDynamicModels().get(i).getMainPush()) {
                cd_goods.setVisibility(View.VISIBLE);
                set_item(LiveGoodsBean.Companion.getInstance().getDynamicModels().get(i));
                break;
            } else {
                if (i == LiveGoodsBean.Companion.getInstance().getDynamicModels().size() - 1) {
                    cd_goods.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * 加载商品数据
     */
    private void set_item(GetFeaturedEntity list) {
        // Keeps the item for the card click. The price comes from the first spec entry, so the
        // item needs at least one spec. When the seckill flag is set, the price shown is the spike
        // price and the seckill badge is visible.
        featuredEntity = list;

        ImageLoader.loadImage(this, img_goods, list.getCover());
        rtv_price.setText("￥" + (list.getSeckillFlag() ? list.getGoodSpeces().get(0).getPriceSpike() : list.getGoodSpeces().get(0).getPrice()));
        rtv_miaosha.setVisibility(list.getSeckillFlag() ? View.VISIBLE : View.GONE);
    }

    //  ----start 关注----------------------------------------------------------------
    private void toFollow(String mUserId) {
        // Compares the label with the "followed" string, so a button that already reads as
        // followed sends no request.
        if (rtv_gaunzhu.getText().toString().equals(getString(R.string.alr_follow))) {
            return;
        }

        String attType = "";
        // The attention type depends on the app type: user and shop apps follow the anchor as a
        // user, and the brand app follows it as a brand. Any other app type sends an empty type.
        if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.USER.type) {
            attType = BaseEnumManager.AttentionType.关注用户.type;
        } else if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.BRADN.type) {
            attType = BaseEnumManager.AttentionType.关注品牌商.type;
        } else if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.SHOP.type) {
            attType = BaseEnumManager.AttentionType.关注用户.type;
        }
        AttentionUserDTO attentionUserDTO = new AttentionUserDTO(attType, mUserId);
        IRequest.post(this, ApiConstant.getUrl("online/user/attention/attentionUser"), new BaseDTO(attentionUserDTO)).execute(new AbstractResponse<RSBase<String>>() {
            @Override
            public void onSuccess(RSBase<String> response) {
                // Success requires the success flag and a data value of "1" or "2". Anything else
                // shows the server message and keeps the button enabled.
                if (response.isSuccess() && (response.getData().equals("1") || response.getData().equals("2"))) {
                    ToastUtil.toastShortMessage("关注成功");
                    rtv_gaunzhu.setText(getString(R.string.alr_follow));
                    rtv_gaunzhu.setEnabled(false);
                    sendFollowSuccessMsg();
                    EventBus.getDefault().post(new LiveIsFanBean(liveInfo.getUserId()));
                } else {
                    ToastUtil.toastShortMessage(response.getMsg());
                }
            }
        });
    }


    /**
     * Broadcasts command 11. The local chat line is added only after the send succeeds, while
     * other viewers show theirs through case 11 of onRecvRoomCustomMsg.
     */
    private void sendFollowSuccessMsg() {
        if (EmptyUtil.isNotEmpty(mLiveRoom)) {
            mLiveRoom.sendRoomCustomMsg(String.valueOf(11), getString(R.string.follow_live), new SendRoomCustomMsgCallback() {
                @Override
                public void onSuccess() {
                    TCChatEntity entity = new TCChatEntity();
                    entity.setSenderName(mNickname);
                    entity.setContent(getString(R.string.follow_live));
                    entity.setType(11);
                    notifyMsg(entity);
                }

                @Override
                public void onError(int errCode, String errInfo) {

                }
            });
        }
    }

    /**
     * Same pattern as the follow message, but with command 10 and chat type 10.
     */
    private void sendShareSuccessMsg() {
        if (EmptyUtil.isNotEmpty(mLiveRoom)) {
            mLiveRoom.sendRoomCustomMsg(String.valueOf(10), getString(R.string.share_live), new SendRoomCustomMsgCallback() {
                @Override
                public void onSuccess() {
                    TCChatEntity entity = new TCChatEntity();
                    entity.setSenderName(mNickname);
                    entity.setContent(getString(R.string.share_live));
                    entity.setType(10);
                    notifyMsg(entity);
                }

                @Override
                public void onError(int errCode, String errInfo) {

                }
            });
        }
    }

    /**
     * Loads the anchor's fan list and shows it in the avatar row. Each user id is turned into a
     * string by concatenation, and every result replaces the whole previous list.
     */
    private void get_fan_list() {
        GetLiveRoomFanListBean.Companion.getInstance().get_fan_list(this, liveInfo.getUserId(), false, 3,
                new GetLiveRoomFanListBean.callbackdata() {
                    @Override
                    public void callback(ArrayList<LiveRoomFanListEntity> liveRoomFanListEntities) {
                        tcsimpleuserinfolist.clear();

                        for (int i = 0; i < liveRoomFanListEntities.size(); i++) {

                            tcsimpleuserinfolist.add(new TCSimpleUserInfo(liveRoomFanListEntities.get(i).getUserId() + "",
                                    liveRoomFanListEntities.get(i).getNickName(),
                                    liveRoomFanListEntities.get(i).getImagePath()));
                        }
                        mAvatarListAdapter.set_new_data(tcsimpleuserinfolist);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK, which needs it to finish a share that went out to
        // another app.
        UMShareAPI.get(TCAudienceActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives goods ids from the card click and from any other poster of LiveGoodsIdBean while
     * this activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetData(LiveGoodsIdBean goodsId) {
        doLoadDetails(goodsId.getGoodsid());
    }

    /**
     * Sends the id as a string in the request body. On success it opens the buy popup with the
     * details and posts CommodityPurchaseClose(true), and on failure it shows the server message.
     */
    private void doLoadDetails(int goodsId) {
        Map<String, String> body = new HashMap<>();
        body.put("goodsId", goodsId + "");
        IRequest.post(this, ApiConstants.商品详情.getUrl(), new BaseDTO(body)).execute(new AbstractResponse<RSBase<RSGoodsDetails>>() {
            @Override
            public void onSuccess(RSBase<RSGoodsDetails> response) {
                if (response.isSuccess()){
                    new XPopup.Builder(TCAudienceActivity.this).asCustom(new BuyPopup(TCAudienceActivity.this,response.getData(), true)).show();
                    EventBus.getDefault().post(new CommodityPurchaseClose(true));
                }else {
                    ToastUtil.toastShortMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only finger-driven scrolling updates the lock, and idle or fling clears the flag.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            mScrollFlag = true;
        } else {
            mScrollFlag = false;
        }
    }

    /**
     * Runs on every scroll frame and logs the positions. Only drag-driven changes count: moving up
     * locks the list, and moving down to the last row unlocks it and clears the hint. For example,
     * going from row 40 to row 35 locks it, and reaching the last of 50 rows unlocks it.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Logger.e("firstVisibleItem：：" + firstVisibleItem + ":visibleItemCount:" + visibleItemCount + ":totalItemCount:" + totalItemCount);
        if (mScrollFlag) {
            if (firstVisibleItem > mLastVisibleItemPosition) {
                if (mChatMsgRv.getLastVisiblePosition() == totalItemCount - 1) {
                    mIsLockMsg = false;
                    resetLockMsgInfo(false);
                }
            } else if (firstVisibleItem < mLastVisibleItemPosition) {
                mIsLockMsg = true;
            } else {
                // With no change in the first visible row, mLastVisibleItemPosition is left as it
                // is.
                return;
            }
            mLastVisibleItemPosition = firstVisibleItem;
        }
    }

}
