/*
 * Plays one on-demand video full screen through a TXVodPlayer drawn into a TXCloudVideoView, with
 * like, comment, share and seek controls. Tapping the video view toggles pause and play; the first
 * play starts from the fixed URL and later taps resume, with mIsPlayed telling the two apart.
 * Player events arriving in onPlayEvent drive the loading indicator, the stop icon, and the seek
 * bar's range and position. The seek bar listeners pause playback during a drag and seek on
 * release. onPause pauses playback, and onDestroy stops it and releases both player objects.
 */
package com.garvetra.app_brand.ui.goods.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.bumptech.glide.Glide;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.dialog.CommentListDialog;
import com.garvetra.app_brand.dialog.ShareBottomDialog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.UMShareAPI;

import function.base.activity.BaseActivity;
import function.utils.DateUtils;
import function.widget.imageview.CircleImageView;
import function.widget.shapeview.view.SuperShapeTextView;

public class BrandVideoDetailActivity extends BaseActivity implements View.OnClickListener, ITXVodPlayListener, SeekBar.OnSeekBarChangeListener {
    private CircleImageView mImgAvatar;
    private TextView mTvUserName;
    private ImageView mIvFollows;
    private TextView mTvPriseNum, mTvComment;
    private SuperShapeTextView mTvLiveTime;
    private TextView mTvDesc;
    private TXVodPlayer mTXVodPlayer;
    private ImageView mImgPrise;
    private TXCloudVideoView mVideoPlayer;
    private ImageView mImgBg;
    private String mVideoUrl;
    private ImageView mImgPlayStop;
    private AppCompatSeekBar mSeekBar;
    private LinearLayout mLayoutTime;
    private TextView mProgressTime, mCounterTime;
    private boolean mIsPlayed;
    /**
     * Duration as reported in EVT_PLAY_DURATION; it also becomes the seek bar's max, so seek bar
     * progress and seek targets are in the same units.
     */
    private int mPlayDuration;
    private String mPusherId = "";//主播ID
    private String mLiveId = "";//视频id
    private int mPlayProgress;//当前视频播放的时长

    /**
     * Passes no extras, so mPusherId and mLiveId keep their empty-string values when they reach
     * the comment dialog.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, BrandVideoDetailActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Window flags and requestWindowFeature are applied here because Android throws if
        // requestWindowFeature runs after the content view is set; this relies on getLayoutId
        // being read before the layout is inflated.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.actiivty_live_replay;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        setTheme(R.style.BeautyTheme);
        findViewById(R.id.img_close).setOnClickListener(this);
        mImgAvatar = findViewById(R.id.img_userHead);
        mIvFollows = findViewById(R.id.iv_follows);
        mTvPriseNum = findViewById(R.id.tv_prise);
        mTvComment = findViewById(R.id.tv_comment);
        mTvComment.setOnClickListener(this);
        mTvLiveTime = findViewById(R.id.tv_live_time);
        mTvUserName = findViewById(R.id.tv_userName);
        mTvDesc = findViewById(R.id.tv_userExplain);

        mImgAvatar.setOnClickListener(this);
        mImgBg = findViewById(R.id.img_bg);
        mSeekBar = findViewById(R.id.seekBar);
        mImgPlayStop = findViewById(R.id.img_play_stop);
        mImgPrise = findViewById(R.id.img_prise);
        mImgPrise.setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        mProgressTime = findViewById(R.id.tv_progress_time);
        mCounterTime = findViewById(R.id.tv_counter_time);
        mLayoutTime = findViewById(R.id.layout_time);

        mVideoPlayer = findViewById(R.id.videoPlayer);
        mVideoPlayer.setOnClickListener(this);
        // The player renders into mVideoPlayer, and RENDER_MODE_ADJUST_RESOLUTION fits the video
        // to the view while keeping its aspect ratio.
        mTXVodPlayer = new TXVodPlayer(this);
        mTXVodPlayer.setPlayerView(mVideoPlayer);
        mTXVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        //监听事件
        mTXVodPlayer.setVodListener(this);
        // Played data is cached under tx_video_cache on external storage, keeping at most ten
        // cached items.
        TXVodPlayConfig mTXPlayConfig = new TXVodPlayConfig();
        mTXPlayConfig.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/tx_video_cache");
        mTXPlayConfig.setMaxCacheItems(10);
        mTXVodPlayer.setConfig(mTXPlayConfig);

        // The same URL feeds Glide for the background image and startPlay on the first tap of the
        // video.
        mVideoUrl = "http://vod.example/video/sample.mp4";
        Glide.with(this).load(mVideoUrl ).dontAnimate().into( mImgBg);
        mSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing keeps the player's position, and mIsPlayed stays true, so the next tap on the
        // video resumes rather than restarting; the stop icon is shown to mark the paused state.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
        if (mVideoPlayer != null) {
            mVideoPlayer.onPause();
        }
        mImgPlayStop.setImageResource(R.mipmap.icon_video_stop);
        mImgPlayStop.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The video view is destroyed first, then playback is stopped, and both fields are set to
        // null so that the null checks in the seek and event handlers skip them afterwards.
        if (mVideoPlayer != null) {
            mVideoPlayer.onDestroy();
            mVideoPlayer = null;
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(true);
            mTXVodPlayer = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_share:
                // Opens the share sheet with a fixed title, text and link.
                new ShareBottomDialog.Builder(this)
                        .setTitle("拷贝分享")
                        .setContent("拷贝分享")
                        .setUrl("https://www.baidu.com")
                        .show();
                break;
            case R.id.videoPlayer:
                // Pausing shows the stop icon and the seek bar; starting or resuming hides both.
                if (mTXVodPlayer.isPlaying()) {
                    mImgPlayStop.setImageResource(R.mipmap.icon_video_stop);
                    mImgPlayStop.setVisibility(View.VISIBLE);
                    mTXVodPlayer.pause();
                    mSeekBar.setVisibility(View.VISIBLE);
                } else {
                    // mIsPlayed separates the first start, which needs the URL, from later
                    // resumes. It is reset when playback ends, so a tap after the end starts again.
                    if (mIsPlayed) {
                        if (mTXVodPlayer != null) {
                            mTXVodPlayer.resume();
                        }
                    } else {
                        if (mTXVodPlayer != null && !TextUtils.isEmpty(mVideoUrl)) {
                            mTXVodPlayer.startPlay(mVideoUrl);
                            mIsPlayed = true;
                        }
                    }
                    mSeekBar.setVisibility(View.GONE);
                    mImgPlayStop.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_comment:
                // The dialog gets the pusher and video ids (empty here), an empty string, the
                // number 1200 and the comment label. On dismiss, a non-empty callback string
                // replaces the label text, while null or empty leaves it unchanged.
                new CommentListDialog(this, mPusherId, "", mLiveId, 1200, mTvComment, new CommentListDialog.dismissCallBack() {
                    @Override
                    public void dismiss(String callback) {
                        if (!TextUtils.isEmpty(callback)) {
                            mTvComment.setText(callback);
                        }
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // Each event is logged with every key and value of its bundle before the checks below.
        String log = "Bundle{";
        for (String key : param.keySet()) {
            log += " " + key + " => " + param.get(key) + ";";
        }
        log += " }Bundle";
        Log.d("onPlayEvent===>", log + "==========" + event);
        // End of playback shows the stop icon and clears mIsPlayed so the next tap starts again.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            //视频结束时
            mImgPlayStop.setImageResource(R.mipmap.icon_video_stop);
            mImgPlayStop.setVisibility(View.VISIBLE);
            mIsPlayed = false;
        }
        // PLAY_BEGIN and VOD_LOADING_END both hide the loading indicator that PLAY_LOADING shows,
        // so buffering in mid-play shows and hides it again.
        if(event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN){
            hideLoading();
        }
        if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
            showLoading();
        }
        if (event == TXLiveConstants.PLAY_EVT_VOD_LOADING_END) {
            hideLoading();
        }
        // When the player reports it is prepared, resume is called; the null check covers events
        // that arrive after onDestroy has cleared the field.
        if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            if (mTXVodPlayer != null) {
                mTXVodPlayer.resume();
            }

        }
        // A progress event may carry the duration and the position. The duration sets the seek
        // bar's max and the total label, which is the formatted duration after a slash.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            if (param.containsKey("EVT_PLAY_DURATION")) {
                mPlayDuration = param.getInt("EVT_PLAY_DURATION");
                mSeekBar.setMax(mPlayDuration);
                mCounterTime.setText(String.format("/%s", DateUtils.transferTime(mPlayDuration)));
            }
            if (param.containsKey("EVT_PLAY_PROGRESS")) {
                mPlayProgress = param.getInt("EVT_PLAY_PROGRESS");
                // The update is skipped only when both values are 0; for example, progress 0 with
                // duration 90 still sets the bar, and so does progress 90 with duration 90.
                if (mPlayProgress != mPlayDuration || mPlayProgress != 0) {
                    mSeekBar.setProgress(mPlayProgress);
                    Log.d("onProgressChanged===>", mPlayProgress + "");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to UMShareAPI after the base handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Runs for user drags and for setProgress calls from play events alike, since the fromUser
        // flag is not checked, so the elapsed label follows both playback and dragging.
        mProgressTime.setText(String.format("%s", DateUtils.transferTime(i)));
    }

    /**
     * Touching the seek bar holds playback during the drag and shows the time readout.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mLayoutTime.setVisibility(View.VISIBLE);
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }

    /**
     * Seeks only on release, to the bar's final position, then resumes playback. The readout is
     * hidden only when a player exists.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mTXVodPlayer != null) {
            // The bar's progress is in the units of EVT_PLAY_DURATION, since that value set the
            // bar's max.
            mTXVodPlayer.seek(seekBar.getProgress());
            mTXVodPlayer.resume();
            mImgPlayStop.setVisibility(View.GONE);
            mLayoutTime.setVisibility(View.GONE);
            Log.d("onProgressChanged===>", seekBar.getProgress() + "");
        }
    }
}
