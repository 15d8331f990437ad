/*
 * Plays a single video URL in the player view held by the view holder, and keeps that player in
 * step with the activity lifecycle and the screen orientation. initIntentExtras stores the URL
 * from the extras under RESULT_MP4_URL. initDatas reads that stored URL, builds a SuperPlayerModel
 * from it and starts playback. onResume, onPause and onDestroy each treat floating mode
 * differently from the other player modes. onConfigurationChanged switches the window flags and
 * the navigation bar between landscape fullscreen and portrait.
 */
package com.garvetra.app_brand.ui.video;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.video.vh.SuperPlayerVH;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;

public class SuperPlayerActivity extends BaseActivity<SuperPlayerVH> {

    public static final String RESULT_MP4_URL = "mp4_url";//播放地址
    /**
     * Stays null if the extras lack RESULT_MP4_URL, and the model is then built with a null url.
     */
    private String query_mp4_url;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl(true);
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        query_mp4_url = bundle.getString(RESULT_MP4_URL);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected int initLayoutId() {
        return R.layout.video_activity_super_player;
    }

    @Override
    protected void initDatas() {
        // Hides the danmaku button on the fullscreen controller before playback starts.
        mVH.superVodPlayerView.mFullScreenPlayer.ll_superplayer_iv_danmuku.setVisibility(View.GONE);
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = query_mp4_url;
        mVH.superVodPlayerView.playWithModel(model);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a paused player is resumed; a player in any other state is left alone. A paused
        // player in floating mode is also switched back into window mode.
        if (mVH.superVodPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            mVH.superVodPlayerView.onResume();
            if (mVH.superVodPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT) {
                mVH.superVodPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            }
        }

        //重新进入时，如果视频正处于全屏模式，隐藏状态栏
        if (mVH.superVodPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            View decorView = getWindow().getDecorView();
            if (decorView == null) {
                return;
            }
            // SYSTEM_UI_FLAG_IMMERSIVE_STICKY only exists from KITKAT onward. An API level between
            // HONEYCOMB and KITKAT, such as 16, gets just the hide-navigation and fullscreen
            // flags, and 19 or higher also gets sticky immersion. HONEYCOMB itself and lower get
            // no flags.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //for new api versions.
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // A floating player is not paused, so it keeps playing while this activity is in the
        // background.
        if (mVH.superVodPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            mVH.superVodPlayerView.onPause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release runs in every mode; only resetPlayer is skipped when the player floats.
        mVH.superVodPlayerView.release();
        if (mVH.superVodPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            mVH.superVodPlayerView.resetPlayer();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the window goes fullscreen and the navigation bar is hidden only on
            // devices that have one.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            if (ImmersionBar.hasNavigationBar(this)) {//判断是否有导航栏，进行隐藏
                ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
            }
            // Locking the orientation keeps the rotated layout in place. The portrait branch below
            // does the same for portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            //全面屏适配处理
            ImmersionBar.with(this).statusBarView(R.id.ll_top_view)
                    .navigationBarColor(R.color.base_common_bg)
                    .statusBarDarkFont(true, 0.2f).init();
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (ImmersionBar.hasNavigationBar(this)) {//判断是否有导航栏，进行显示
                ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
