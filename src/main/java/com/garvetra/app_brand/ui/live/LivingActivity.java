/*
 * Runs the anchor's live screen. initData builds a TXLivePusher with beauty levels, a pause image
 * and a GOP setting, then watches the system auto-rotate setting and the call state for the
 * pusher. The buttons open fresh popups for goods, sharing, more options and coupons. A player
 * path (initPlayView, startPlayRtmp, stopPlayRtmp) plays the first play URL of pushEntity into
 * mPlayerView and reacts in onPlayEvent. The phone listeners hold the pusher or player only
 * weakly, pause it while a call rings or is off hook, and resume it when the line is idle;
 * onDestroy removes what initData registered.
 */
package com.garvetra.app_brand.ui.live;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.live.model.MsgUserPushEntity;
import com.garvetra.app_brand.ui.live.popup.LiveManageGoodsPopup;
import com.garvetra.app_brand.ui.live.popup.LiveMorePopup;
import com.garvetra.app_brand.ui.live.popup.LiveSharePopup;
import com.garvetra.app_brand.ui.live.popup.LiveTodayAllowCouponPopup;
import com.tencent.liteav.demo.common.view.BeautySettingPannel;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import function.base.activity.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class LivingActivity extends BaseActivity implements ITXLivePushListener, View.OnKeyListener, ITXVodPlayListener, BeautySettingPannel.IOnBeautyParamsChangeListener {
    @BindView(R.id.live_user_header_img)
    TXCloudVideoView mPlayerView;
    @BindView(R.id.live_time_tv)
    TextView mLiveTimeTv;
    @BindView(R.id.live_id_tv)
    TextView mLiveIdTv;
    @BindView(R.id.live_zb_username_tv)
    TextView mLiveZbUsernameTv;
    @BindView(R.id.live_looker_count_tv)
    TextView mLiveLookerCountTv;
    @BindView(R.id.live_like_count_tv)
    TextView mLiveLikeCountTv;
    @BindView(R.id.live_close_btn)
    ImageView mIvClose;
    @BindView(R.id.live_goods_count)
    TextView mLiveGoodsCount;
    @BindView(R.id.live_goods_img)
    ImageView mLiveGoodsImg;
    @BindView(R.id.live_goods_price_tv)
    TextView mLiveGoodsPriceTv;
    @BindView(R.id.video_view)
    TXCloudVideoView mCaptureView;


    /**
     * isPlaying is set by initPlayView and cleared by stopPlayRtmp; onBackPressed reads it to
     * decide whether playback must be stopped.
     */
    private boolean isRecord = true;
    private boolean isPlaying = false;
    private boolean mVideoPublish;
    private boolean mVideoPlay;
    private boolean mFrontCamera = true;

    /**
     * Holds one of the two VIDEO_SRC constants below, starting with the camera.
     */
    private int mVideoSrc = VIDEO_SRC_CAMERA;

    private static final int VIDEO_SRC_CAMERA = 0;
    private static final int VIDEO_SRC_SCREEN = 1;

    private boolean mHWVideoEncode = true;
    private TXLivePushConfig mLivePushConfig;
    private TXLivePusher mLivePusher;
    private Dialog dialog;

    /**
     * These three levels feed setBeautyFilter in initData, giving the values 5, 3 and 2.
     */
    private int mBeautyLevel = 5;
    private int mWhiteningLevel = 3;
    private int mRuddyLevel = 2;
    private int mBeautyStyle = 0;
    private int mCurrentVideoResolution = 0;
    private int mVideoQuality = 1;
    private boolean mAutoBitrate = false;
    private boolean mAutoResolution = false;

    /**
     * Both are created in initData and released in onDestroy; the null checks there cover a
     * destroy that happens before initData ran.
     */
    private RotationObserver mRotationObserver = null;
    private TXPhoneStateListenerPush mPhoneListenerPush = null;

    private TXVodPlayConfig mPlayConfig;
    private TXVodPlayer mLivePlayer = null;


    private boolean mVideoPause = false;

    /**
     * Supplies the play URL. While it is null, initPlayView shows a toast and stops before
     * creating a player.
     */
    private MsgUserPushEntity pushEntity = null;
    private TXPhoneStateListener mPhoneListener = null;

    private String linkUserId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liveing;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initData() {
        // The pusher is created first, because the push-side phone listener below needs it.
        mLivePusher = new TXLivePusher(this);
        mLivePushConfig = new TXLivePushConfig();
        // Every setting is placed on mLivePushConfig before setConfig, so the pusher receives them
        // all together.
        mLivePushConfig.setVideoEncodeGop(5);
        //设置暂停推流时显示的图片
        mLivePushConfig.setPauseImg(BitmapFactory.decodeResource(getResources(), R.mipmap.live_pause));
        // 开启美颜
        mLivePushConfig.setBeautyFilter(mBeautyLevel, mWhiteningLevel, mRuddyLevel);
        //配置推流参数
        mLivePusher.setConfig(mLivePushConfig);

        // The Handler is created on the thread running initData, which is where rotation-setting
        // changes will be delivered.
        mRotationObserver = new RotationObserver(new Handler());
        mRotationObserver.startObserver();

        mPlayConfig = new TXVodPlayConfig();

        mCaptureView = (TXCloudVideoView) findViewById(R.id.video_view);
        mCaptureView.setLogMargin(12, 12, 110, 60);
        // Keeps the screen from dimming or locking while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mPhoneListenerPush = new TXPhoneStateListenerPush(mLivePusher);
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Registered on the application context's TelephonyManager; onDestroy removes it with
        // LISTEN_NONE on the same service.
        tm.listen(mPhoneListenerPush, PhoneStateListener.LISTEN_CALL_STATE);

        mVideoPublish = false;

        startLie();
    }

    @OnClick({R.id.live_close_btn, R.id.live_goods_count_rl, R.id.live_share_btn, R.id.live_more_btn, R.id.live_send_coupon_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_goods_count_rl:
                // Each click builds a new popup. isDestroyOnDismiss(true) frees it on dismiss, so
                // the next click starts from a fresh instance.
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .enableDrag(false)
                        .asCustom(new LiveManageGoodsPopup(this))
                        .show();
                break;
            case R.id.live_close_btn:
                // Closing only finishes the activity; listener cleanup then follows in onDestroy.
                finish();
                break;
            case R.id.live_share_btn:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .enableDrag(false)
                        .asCustom(new LiveSharePopup(this))
                        .show();
                break;
            case R.id.live_more_btn:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .enableDrag(false)
                        .asCustom(new LiveMorePopup(this))
                        .show();
                break;
            case R.id.live_send_coupon_btn:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .enableDrag(false)
                        .asCustom(new LiveTodayAllowCouponPopup(this))
                        .show();
                break;
            default:
                break;
        }
    }


    private void startLie() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the rotation observer and the push phone listener; without this they would stay
        // registered after the activity is gone.
        if (mRotationObserver != null) {
            mRotationObserver.stopObserver();
        }
        if (mPhoneListenerPush != null) {
            TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(mPhoneListenerPush, PhoneStateListener.LISTEN_NONE);
        }
    }


    @Override
    protected void initView() {

    }



    /**
     * 初始化直播播放View
     */
    private void initPlayView() {
        // The player is only built when there is an entity that carries play URLs.
        if (pushEntity == null) {
            showToast("推流失败");
            return;
        }

        mLivePlayer = new TXVodPlayer(this);
        // 监听来电
        mPhoneListener = new TXPhoneStateListener(this, mLivePlayer);
        // Starts listening to call state, so a ringing or off-hook call pauses this player.
        mPhoneListener.startListen();

        mPlayerView.showLog(false);

        //设置log悬浮窗的初始位置
        mPlayerView.setLogMargin(12, 12, 110, 60);

        mVideoPlay = false;
        if (mVideoPlay) {
            if (!mLivePlayer.isPlaying())
                mLivePlayer.resume();
            else
                mLivePlayer.pause();
            mVideoPause = !mVideoPause;
        } else {
            // mVideoPlay was just set to false, so this branch runs and mVideoPlay records whether
            // startPlayRtmp succeeded.
            mVideoPlay = startPlayRtmp();
        }
        // Set even when startPlayRtmp failed, so a later back press still runs stopPlayRtmp.
        isPlaying = true;
        mIvClose.setVisibility(View.VISIBLE);
    }

    private boolean startPlayRtmp() {

        // Only the first entry of the play-URL list is used. An empty URL shows a toast and
        // returns false without touching the player.
        if (TextUtils.isEmpty(pushEntity.getMsg().getPlayUrls().get(0).getPlayUrl())) {
            Toast.makeText(getApplicationContext(), "无播放地址", Toast.LENGTH_SHORT).show();
            return false;
        }

        mLivePlayer.setPlayerView(mPlayerView);
        mLivePlayer.setVodListener(this);

        // Software decoding, portrait rotation, and a render mode that fits the video to the
        // view's resolution.
        mLivePlayer.enableHardwareDecode(false);
        mLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);

        // The cache folder sits under external storage root plus /txcache, and at most one item is
        // cached.
        mPlayConfig.setCacheFolderPath(getInnerSDCardPath()+"/txcache");
        mPlayConfig.setMaxCacheItems(1);

        // An empty header map is passed, so requests carry no extra headers.
        Map<String, String> headers = new HashMap<>();

        mPlayConfig.setProgressInterval(200);
        mPlayConfig.setHeaders(headers);
        mLivePlayer.setConfig(mPlayConfig);

        // With auto-play on, playback begins as soon as the URL loads. A non-zero result from
        // startPlay means the start failed and is returned as false.
        mLivePlayer.setAutoPlay(true);
        if (mLivePlayer.startPlay(pushEntity.getMsg().getPlayUrls().get(0).getPlayUrl()) != 0) {
            return false;
        }
        Log.w("video render", "timetrack start play");
        return true;
    }

    public String getInnerSDCardPath() {
        // Returns the path of the shared external storage root.
        return Environment.getExternalStorageDirectory().getPath();
    }


    @Override
    public void onBackPressed() {
        // super finishes the activity first; playback is then stopped only if initPlayView had
        // started it.
        super.onBackPressed();
        if (isPlaying) {
            stopPlayRtmp();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key event to the default handling.
        return false;
    }


    @Override
    public void onPushEvent(int event, Bundle param) {

    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // 2005 为播放进度事件，不打印
        if (event != 2005) {
            String msg = "receive event: " + event + ", " + param.getString("EVT_MSG");
            Log.d(TAG, msg);
        }
        // For 2004 the player is paused when the phone listener reports background, meaning its
        // activity counter is below zero.
        if (event == 2004) {
            if (mPhoneListener.isInBackground()) {
                mLivePlayer.pause();
            }
        } else if (event == 2005) {
            return;
        } else if (event == -2301) {
            showToast("您似乎断开了网络连接");
        } else if (event == 2006 || event == -2303) {
            stopPlayRtmp();
            mVideoPlay = false;
            mVideoPause = false;
        } else if (event == -2305) {
            stopPlayRtmp();
        } else if (event == 2011) {
            return;
        }

        // Any negative event that got this far, including -2301 and -2305, also shows the event's
        // EVT_MSG text.
        if (event < 0) {
            Toast.makeText(getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
        }
    }



    private void stopPlayRtmp() {
        // The view is hidden first. The player then stops and clears its last frame before the
        // view it renders into is destroyed.
        if (mPlayerView != null) {
            mPlayerView.setVisibility(View.GONE);
        }

        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true); // true 代表清除最后一帧画面
            // References are set to null so the released player and view are no longer held by the
            // activity.
            mLivePlayer = null;
        }

        if (mPlayerView != null) {
            mPlayerView.onDestroy();
            mPlayerView = null;
        }

        mPlayConfig = null;

        Log.d(TAG, "vrender onDestroy");

        // Stops call-state updates to the released player.
        if (mPhoneListener != null) {
            mPhoneListener.stopListen();
        }

        // Resets all play state and hides the close button, leaving the screen in its not-playing
        // form.
        mVideoPause = false;
        mVideoPlay = false;
        isPlaying = false;
        mIvClose.setVisibility(View.GONE);
    }

    private void delPusher() {

    }

    /**
     * 内部类静态化，防止内存泄露
     */
    static class TXPhoneStateListener extends PhoneStateListener implements Application.ActivityLifecycleCallbacks {
        /**
         * A weak reference, so this listener does not keep the player alive after the activity
         * lets it go.
         */
        WeakReference<TXVodPlayer> mPlayer;
        Context mContext;
        /**
         * Goes up on each resume and down on each stop; it starts at 0 and is below zero only when
         * more stops than resumes have been counted. For example, resume then stop gives 1 then 0,
         * which is not background.
         */
        int activityCount;

        public TXPhoneStateListener(Context context, TXVodPlayer player) {
            super();
            mPlayer = new WeakReference<TXVodPlayer>(player);
            // The application context is kept instead of the activity, so the listener does not
            // hold the activity.
            mContext = context.getApplicationContext();
        }

        public void startListen() {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
        }

        public void stopListen() {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(this, PhoneStateListener.LISTEN_NONE);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            // player is null once the player has been collected, and every branch below checks for
            // that.
            TXVodPlayer player = mPlayer.get();

            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.d(TAG, "CALL_STATE_IDLE");
                    // After a call ends, playback resumes unless the counter says the app is in
                    // the background.
                    if (player != null && activityCount >= 0) {
                        player.resume();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.d(TAG, "CALL_STATE_OFFHOOK");
                    // Ringing and off-hook both pause playback for the length of the call.
                    if (player != null) {
                        player.pause();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.d(TAG, "CALL_STATE_RINGING");
                    if (player != null) {
                        player.pause();
                    }
                    break;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            activityCount++;
            Log.d(TAG, "onActivityResumed" + activityCount);
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
            Log.d(TAG, "onActivityStopped" + activityCount);
        }

        boolean isInBackground() {
            // Background means the counter is negative; zero counts as foreground.
            if (activityCount < 0) {
                return true;
            }
            return false;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onBeautyParamsChange(BeautySettingPannel.BeautyParams params, int key) {

    }


    /**
     * 监听系统自动旋转设置
     */
    private class RotationObserver extends ContentObserver {
        /**
         * Taken from the activity in the constructor, which is why this class is not static.
         */
        ContentResolver mResolver;

        public RotationObserver(Handler handler) {
            super(handler);
            mResolver = getContentResolver();
        }

        //自动旋转设置变化时的回调
        @Override
        public void onChange(boolean selfChange) {
            // Only the base handling runs on a change of the auto-rotate setting.
            super.onChange(selfChange);
        }

        public void startObserver() {
            // false means only the exact auto-rotate setting URI is watched, not URIs beneath it.
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void stopObserver() {
            // Must run before the activity is gone, because the resolver keeps the observer, and
            // through it the activity, until it is unregistered.
            mResolver.unregisterContentObserver(this);
        }
    }



    /**
     * 内部类静态化，防止内存泄露
     */
    static class TXPhoneStateListenerPush extends PhoneStateListener {
        /**
         * Weak, so a registered listener does not keep the pusher alive.
         */
        WeakReference<TXLivePusher> mPusher;

        public TXPhoneStateListenerPush(TXLivePusher pusher) {
            super();
            mPusher = new WeakReference<TXLivePusher>(pusher);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXLivePusher pusher = mPusher.get();
            switch (state) {
                // When the line is idle again the push resumes; while a call rings or is off hook
                // it is paused. Nothing happens once the pusher has been collected.
                case TelephonyManager.CALL_STATE_IDLE:
                    if (pusher != null)
                        pusher.resumePusher();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (pusher != null)
                        pusher.pausePusher();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    if (pusher != null)
                        pusher.pausePusher();
                    break;
            }
        }
    }

}
