/*
 * Shows a vertically swiped feed of short videos, one page per video, opening at the video the
 * caller passed in. The launchers put the clicked video and the whole list into the Intent.
 * onCreate copies them, sets a pager whose adapter creates a TXVodPlayer for each created page and
 * starts loading it without autoplay, then jumps to the clicked index. The page transformer and
 * the player events decide which player is current (mTXVodPlayer) and resume only that one, while
 * page selection rewinds and pauses the one being left. Each page also loads its like, share and
 * comment counts from the server, and reaching the last page requests the next page of
 * recommendations.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.video.HomeRecommendVideo;
import com.garvetra.app_brand.dialog.CommentListDialog;
import com.garvetra.app_brand.dialog.ShareBottomDialog;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.recordview.CircleMusicViewAvatar;
import com.garvetra.app_brand.ui.client.home.recommend.RecommendFragment;
import com.garvetra.app_brand.ui.dynamic.api.ShortVideoDetailsApi;
import com.garvetra.app_brand.ui.dynamic.model.PlayerInfo;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.util.AnalysisUtil;
import com.garvetra.app_brand.util.NetChangeHintHelper;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.qcloud.ugckit.utils.LogReport;
import com.tencent.qcloud.ugckit.utils.TelephonyUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.UMShareAPI;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import function.callback.ForegroundCallbacks;
import function.utils.JSONUtils;
import function.utils.NumUtils;
import function.utils.imageloader.ImageLoader;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Acts as the event listener of every page's player and as the phone-state listener, so its
 * callbacks must check which player sent them.
 */
public class ShortVideoDetailsActivityV1 extends AppCompatActivity implements ITXVodPlayListener, TelephonyUtil.OnTelephoneListener {

    @BindView(R.id.vertical_view_pager)
    VerticalViewPager mVerticalViewPager;

    @BindView(R.id.img_back)
    ImageView img_back;

    /**
     * Replaced by a new instance when a refresh returns page 1 data.
     */
    private MyPagerAdapter mPagerAdapter;
    /**
     * Index in mTCLiveInfoList of the launched video; the pager opens at this index.
     */
    private int mInitTCLiveInfoPosition = 0;
    /**
     * Backs the pager: getCount reads its size, and getNearLive appends to it or replaces its
     * contents.
     */
    private List<HomeRecommendVideo.VideoBean> mTCLiveInfoList = new ArrayList<>();

    /**
     * Set by the touch listener of the page last touched, and the double-tap heart is added to it,
     * so it stays null until some page has been touched.
     */
    private RelativeLayout mRoot_view;

    /**
     * Player of the page currently shown; lifecycle calls, phone-state callbacks and most play
     * events act only on this player.
     */
    private TXVodPlayer mTXVodPlayer;

    /**
     * View of the current page, rebound in transformPage and given the activity's resume, pause
     * and destroy calls.
     */
    private TXCloudVideoView mTXCloudVideoView;
    /**
     * Updated in onPageSelected and read by the transformer to find the current page's player.
     */
    private int mCurrentPosition;
    /**
     * Cover and play icon of the current page, rebound whenever a page settles and hidden once its
     * video draws a frame.
     */
    private ImageView mIvCover;
    private ImageView iv_start;
    /**
     * When true, the feed never loads more videos on reaching the end.
     */
    private boolean isFromMine;
    private GestureDetector mGestureDetector;
    /**
     * Page number for the recommendation request, copied from RecommendFragment's static counter
     * so paging continues from where that list stopped.
     */
    private int mPage = 1;

    /**
     * Opens the feed at liveInfo within liveList. liveList is cast to Serializable, so it must be
     * a serializable List such as an ArrayList. Both values must be non-null, because initDatas
     * uses them without checks.
     */
    public static void showShortVideoDetailsActivity(Context context, HomeRecommendVideo.VideoBean liveInfo, List<HomeRecommendVideo.VideoBean> liveList) {
        Intent starter = new Intent(context, ShortVideoDetailsActivityV1.class);
        starter.putExtra("liveInfo", liveInfo);
        starter.putExtra("txlive_info_list", (Serializable) liveList);
        context.startActivity(starter);
    }

    /**
     * Works like the other launcher but also sets isFromMine; passing true stops the feed from
     * loading more pages when the last video is reached.
     */
    public static void showShortVideoDetailsActivity(Context context, HomeRecommendVideo.VideoBean liveInfo, List<HomeRecommendVideo.VideoBean> liveList, boolean isFromMine) {
        Intent starter = new Intent(context, ShortVideoDetailsActivityV1.class);
        starter.putExtra("liveInfo", liveInfo);
        starter.putExtra("isFromMine", isFromMine);
        starter.putExtra("txlive_info_list", (Serializable) liveList);
        context.startActivity(starter);
    }

    /**
     * Reads the launch extras into fields. It must run before the adapter is set, because getCount
     * and instantiateItem read mTCLiveInfoList.
     */
    private void initDatas() {
        Intent intent = getIntent();
        if (intent.hasExtra("isFromMine")) {
            isFromMine = intent.getBooleanExtra("isFromMine", false);
        }
        List<HomeRecommendVideo.VideoBean> liveInfoList = (List<HomeRecommendVideo.VideoBean>) intent.getSerializableExtra("txlive_info_list");
        HomeRecommendVideo.VideoBean liveInfo = (HomeRecommendVideo.VideoBean) intent.getSerializableExtra("liveInfo");
        // addAll throws on a null list, so the list extra is required.
        mTCLiveInfoList.addAll(liveInfoList);
        mInitTCLiveInfoPosition = 0;
        // Matches by dynamicBizId and does not break, so with duplicates the last match wins, and
        // with no match the feed opens at index 0. For example, ids A, B, A with liveInfo A give
        // index 2.
        for (int i = 0; i < mTCLiveInfoList.size(); i++) {
            if (TextUtils.equals(liveInfo.dynamicBizId, mTCLiveInfoList.get(i).dynamicBizId)) {
                mInitTCLiveInfoPosition = i;
            }
        }
        mPage = RecommendFragment.mPage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_details);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarView(R.id.ll_top_view)
                .navigationBarColor(R.color.base_common_bg)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Order matters: data first, then views and adapter, then the jump to the start index,
        // which needs the adapter in place.
        initDatas();
        initViews();
        initPlayerSDK();
        // The listener is set before listening starts, so ring, off-hook and idle callbacks reach
        // this activity.
        TelephonyUtil.getInstance().setOnTelephoneListener(this);
        TelephonyUtil.getInstance().initPhoneListener();
        Log.e("数据", "用户id：" + AppContext.getInstance().getAppPref().getUserInfo().getUserId());
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mPage = RecommendFragment.mPage;

        NetChangeHintHelper.Companion.getInstance().showNetTypeHint();
    }

    private void initViews() {
        // Handles double and single taps. It is fed from each page's touch listener rather than
        // attached to a view.
        mGestureDetector = new GestureDetector(ShortVideoDetailsActivityV1.this, new OnDoubleClick());
        // Keeps two pages on each side alive, so up to five pages exist at once, each with its own
        // player loading its video.
        mVerticalViewPager.setOffscreenPageLimit(2);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
                TXLog.d(ForegroundCallbacks.TAG, "mVerticalViewPager, onPageScrolled position = " + pos);
            }

            // mTXVodPlayer still points to the page being left when this runs; the new page's
            // player is picked up when the page settles in transformPage.
            @Override
            public void onPageSelected(int pos) {
                TXLog.d(ForegroundCallbacks.TAG, "mVerticalViewPager, onPageSelected position = " + pos);
                mCurrentPosition = pos;
                TXLog.d(ForegroundCallbacks.TAG, "滑动后，让之前的播放器暂停，mTXVodPlayer = " + mTXVodPlayer);
                // Seeking to 0 means the video starts over if the user scrolls back to it.
                if (mTXVodPlayer != null) {
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }

                // Selecting the last index asks for the next page, and getNearLive rolls mPage
                // back if the request fails. With 10 videos, selecting index 9 requests page mPage
                // + 1.
                if (pos == mTCLiveInfoList.size() - 1 && !isFromMine) {
                    mPage++;
                    getNearLive(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Serves as a settle hook rather than a visual effect: it rebinds the current page's views
        // and starts that page's player.
        mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                TXLog.d(ForegroundCallbacks.TAG, "mVerticalViewPager, transformPage pisition = " + position + " mCurrentPosition" + mCurrentPosition);
                // Only the page resting exactly in the viewport (offset 0) is handled; pages in
                // motion or off screen are ignored.
                if (position != 0) {
                    return;
                }
                ViewGroup parent = (ViewGroup) page;
                mIvCover = parent.findViewById(R.id.player_iv_cover);
                iv_start = parent.findViewById(R.id.iv_start);
                mTXCloudVideoView = parent.findViewById(R.id.player_cloud_view);
                // The lookup uses mCurrentPosition rather than the page passed in, so it depends
                // on onPageSelected having run first.
                PlayerInfo info = mPagerAdapter.findPlayerInfo(mCurrentPosition);
                if (info != null) {
                    // Players are created with autoplay off, so a page plays only once it becomes
                    // current here.
                    info.vodPlayer.resume();
                    mTXVodPlayer = info.vodPlayer;
                }
            }
        });
        mPagerAdapter = new MyPagerAdapter();
        mVerticalViewPager.setAdapter(mPagerAdapter);
    }

    /**
     * Jumps to the launched video; it must follow setAdapter.
     */
    private void initPlayerSDK() {
        mVerticalViewPager.setCurrentItem(mInitTCLiveInfoPosition);
    }

    /**
     * Only the back button is bound, and it closes the screen.
     */
    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Receives events from every page's player. Most branches act only when the sender is the
     * current player, so pages preloading off screen neither show anything nor play.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            int width = param.getInt(TXLiveConstants.EVT_PARAM1);
            int height = param.getInt(TXLiveConstants.EVT_PARAM2);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // This branch does not check the sender: restartPlay always acts on the current
            // player.
            restartPlay();
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // Preloaded players also reach the prepared state; only the current one is resumed, so
            // off-screen pages stay silent.
            if (mTXVodPlayer == player) {
                TXLog.i(ForegroundCallbacks.TAG, "onPlayEvent, event prepared, player = " + player);
                mTXVodPlayer.resume();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            // isBegin records that this player has received its first I-frame, so a later
            // PLAY_BEGIN can hide the cover at once.
            PlayerInfo info = mPagerAdapter.findPlayerInfo(player);
            if (info != null) {
                info.isBegin = true;
            }
            // For the current page, hides the cover and play icon once the first frame arrives and
            // reports a successful play.
            if (mTXVodPlayer == player) {
                TXLog.i(ForegroundCallbacks.TAG, "onPlayEvent, event I FRAME, player = " + player);
                mIvCover.setVisibility(View.GONE);
                iv_start.setVisibility(View.GONE);
                LogReport.getInstance().reportVodPlaySucc(event);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN && mTXVodPlayer == player) {
            // Videos at least 960 pixels tall use full-screen fill; shorter ones use
            // adjust-resolution mode. For example, 1280 takes the first branch and 720 the second.
            if (mTXVodPlayer.getHeight() >= 960) {
                mTXVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            } else {
                mTXVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            }
            PlayerInfo info = mPagerAdapter.findPlayerInfo(player);
            // The cover is hidden here only if the first frame already arrived; otherwise the
            // I-frame branch hides it later.
            if (info != null && info.isBegin) {
                mIvCover.setVisibility(View.GONE);
                iv_start.setVisibility(View.GONE);
                TXCLog.i(ForegroundCallbacks.TAG, "onPlayEvent, event begin, cover remove");
            }
        } else if (event < 0) {
            if (mTXVodPlayer == player) {
                TXLog.i(ForegroundCallbacks.TAG, "onPlayEvent, event prepared, player = " + player);
                LogReport.getInstance().reportVodPlayFail(event);
            }
        }
    }

    /**
     * Only resumes, without seeking, and does nothing while no page has settled yet.
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
    }

    /**
     * Mutes the current player while the phone rings or a call is active, and onIdle unmutes it;
     * other pages' players are not touched.
     */
    @Override
    public void onRinging() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }
    }

    @Override
    public void onOffhook() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }
    }

    @Override
    public void onIdle() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(false);
        }
    }

    /**
     * Forwards the lifecycle to the current page's view and player; pages that are not current are
     * left as they are.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }

    /**
     * Stops every page's player through the adapter, then the current one, and removes the phone
     * listener set up in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        mPagerAdapter.onDestroy();
        stopPlay(true);
        mTXVodPlayer = null;
        TelephonyUtil.getInstance().uninitPhoneListener();
    }

    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }

    /**
     * Gestures on page content: a double tap floats a heart up from the touch point, and a single
     * tap toggles pause.
     */
    public class OnDoubleClick extends GestureDetector.SimpleOnGestureListener {


        @Override
        public boolean onDoubleTap(MotionEvent e) {
            ImageView imageView = new ImageView(ShortVideoDetailsActivityV1.this);
            // A 300 by 300 pixel image is placed with its horizontal centre and bottom edge at the
            // touch point. A tap at (500, 800) gives left 350 and top 500, so it spans x 350 to
            // 650 and y 500 to 800.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(300, 300);
            params.leftMargin = (int) e.getX()-150;
            params.topMargin = (int) e.getY()-300;
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ico_like_big));
            imageView.setLayoutParams(params);
            imageView.bringToFront();
            // mRoot_view is the page last touched, set just before this event by that page's touch
            // listener.
            mRoot_view.addView(imageView);
            // All animators start together and are staged by their delays. From 0 to 100 ms the
            // heart shrinks from 2x to 0.9x while fading in, and from 150 to 200 ms it settles to
            // 1x. From 400 ms it rises 600 px over 800 ms, fades out by 700 ms and grows to 3x by
            // 1100 ms. The rotation has zero duration, so it just tilts the heart by a random
            // angle from num.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(scale(imageView, "scaleX", 2f, 0.9f, 100, 0))
                    .with(scale(imageView, "scaleY", 2f, 0.9f, 100, 0))
                    .with(rotation(imageView, 0, 0, num[new Random().nextInt(num.length)]))
                    .with(alpha(imageView, 0f, 1f, 100, 0))
                    .with(scale(imageView, "scaleX", 0.9f, 1.0f, 50, 150))
                    .with(scale(imageView, "scaleY", 0.9f, 1.0f, 50, 150))
                    .with(translationY(imageView, 0, -600f, 800, 400))
                    .with(alpha(imageView, 1f, 0f, 300, 400))
                    .with(scale(imageView, "scaleX", 1f, 3f, 700, 400))
                    .with(scale(imageView, "scaleY", 1f, 3f, 700, 400));
            animatorSet.start();
            // Added on the main thread right after start, before the set can finish. It removes
            // the heart from the page when all animators end, so repeated double taps leave no
            // views behind.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mRoot_view.removeView(imageView);
                }
            });
            // Returning false leaves the event unconsumed; the page's touch listener returns true
            // either way.
            return false;
        }


        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }



        /**
         * Toggles on the play icon's visibility: a visible icon means paused, so it hides the icon
         * and resumes; otherwise it shows the icon and pauses. It uses the current page's icon and
         * player bound in transformPage.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if(iv_start.getVisibility()==View.VISIBLE){
                iv_start.setVisibility(View.GONE);
                mTXVodPlayer.resume();
            }else{
                iv_start.setVisibility(View.VISIBLE);
                mTXVodPlayer.pause();
            }
            return false;
        }
    }

    /**
     * Tilt angles in degrees for the double-tap heart; each tap picks one at random.
     */
    float[] num = new float[]{-30f, -20f, 0, 20f, 30f};

    /**
     * Builds a rotation animator with an identity, that is linear, interpolator. Given a single
     * value, the animator starts from the view's current rotation.
     */
    public static ObjectAnimator rotation(View target, long duration, long startDelay, float... value) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "rotation", value);
        objectAnimator.setDuration(duration);
        objectAnimator.setStartDelay(startDelay);
        objectAnimator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        return objectAnimator;
    }

    /**
     * Animates the float property named by args, such as scaleX or scaleY, linearly from value1 to
     * value2 over duration ms after startDelay ms.
     */
    public static ObjectAnimator scale(View target, String args, float value1, float value2, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, args, value1, value2);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Follows the same pattern as scale, for horizontal offset in pixels.
     */
    public static ObjectAnimator translationX(View target, float value1, float value2, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", value1, value2);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Follows the same pattern for vertical offset in pixels; negative values move the view up.
     */
    public static ObjectAnimator translationY(View target, float value1, float value2, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", value1, value2);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Follows the same pattern for opacity, where 0 is invisible and 1 is opaque.
     */
    public static ObjectAnimator alpha(View target, float value1, float value2, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", value1, value2);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Pairs each created page with its own player and keeps the pairs in playerInfoList until the
     * page is destroyed.
     */
    class MyPagerAdapter extends PagerAdapter {

        /**
         * Holds one entry per instantiated page, looked up by position for the transformer and by
         * player for play events.
         */
        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();

        /**
         * Creates and configures a player for position and registers it; the caller must attach a
         * view before playback starts.
         */
        protected PlayerInfo instantiatePlayerInfo(int position) {
            TXCLog.d(ForegroundCallbacks.TAG, "instantiatePlayerInfo " + position);
            PlayerInfo playerInfo = new PlayerInfo();

            TXVodPlayer vodPlayer = new TXVodPlayer(ShortVideoDetailsActivityV1.this);
            vodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            // Every player reports to the activity, which filters events by the current player.
            vodPlayer.setVodListener(ShortVideoDetailsActivityV1.this);
            TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
            // Caches downloaded video under the app's external files directory when one is
            // available, keeping at most five items; without it, no cache folder is set.
            File sdcardDir = ShortVideoDetailsActivityV1.this.getExternalFilesDir(null);
            if (sdcardDir != null) {
                String cacheDir = sdcardDir.getAbsolutePath() + "/txcache";
                mPlayConfig.setCacheFolderPath(cacheDir);
            }
            mPlayConfig.setMaxCacheItems(5);
            vodPlayer.setConfig(mPlayConfig);
            // With autoplay off, startPlay only loads the video; playback begins when the
            // transformer or the prepared event resumes the current player.
            vodPlayer.setAutoPlay(false);


            String playURL = mTCLiveInfoList.get(position).playUrl;
            playerInfo.playURL = playURL;
            playerInfo.vodPlayer = vodPlayer;
            playerInfo.pos = position;

            playerInfoList.add(playerInfo);
            return playerInfo;
        }

        /**
         * Stops and removes every entry for position; the loop also catches duplicates if the same
         * position was instantiated more than once.
         */
        protected void destroyPlayerInfo(int position) {
            PlayerInfo playerInfo;
            while ((playerInfo = findPlayerInfo(position)) != null) {
                playerInfo.vodPlayer.stopPlay(true);
                playerInfoList.remove(playerInfo);
                TXCLog.d(ForegroundCallbacks.TAG, "destroyPlayerInfo " + position);
            }
        }

        /**
         * Linear search that returns the first entry for position, or null if that page is not
         * instantiated.
         */
        public PlayerInfo findPlayerInfo(int position) {
            PlayerInfo playerInfo;
            for (int i = 0; i < playerInfoList.size(); i++) {
                playerInfo = playerInfoList.get(i);
                if (playerInfo.pos == position) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Matches by identity, so an event can be traced back to its page; returns null for a
         * player that was already removed.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer player) {
            PlayerInfo playerInfo;
            for (int i = 0; i < playerInfoList.size(); i++) {
                playerInfo = playerInfoList.get(i);
                if (playerInfo.vodPlayer == player) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Stops all players and empties the list; the adapter holds no players afterwards.
         */
        public void onDestroy() {
            for (PlayerInfo playerInfo : playerInfoList) {
                playerInfo.vodPlayer.stopPlay(true);
            }
            playerInfoList.clear();
        }

        @Override
        public int getCount() {
            return mTCLiveInfoList.size();
        }

        /**
         * Builds a page: inflates the layout, creates its player and starts loading the video,
         * fills in the user details, wires the action buttons and requests the counts.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            HomeRecommendVideo.VideoBean liveInfo = mTCLiveInfoList.get(position);
            View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_player_recommend, null);
            // The page root gets its position as its view id.
            itemView.setId(position);

            TextView tv_comment = itemView.findViewById(R.id.tv_comment);
            TextView tv_live_time = itemView.findViewById(R.id.tv_live_time);
            TextView tv_share = itemView.findViewById(R.id.tv_share);
            RelativeLayout layout_root = itemView.findViewById(R.id.layout_root);
            TextView franchisee_tv = itemView.findViewById(R.id.franchisee_tv);
            ImageView mIvCover = itemView.findViewById(R.id.player_iv_cover);
            ImageView imag_prise_tv = itemView.findViewById(R.id.img_prise);
            CircleMusicViewAvatar imageView = itemView.findViewById(R.id.img_userHead);
            TextView tv_prise = itemView.findViewById(R.id.tv_prise);
            LinearLayout ll_prise = itemView.findViewById(R.id.ll_prise);
            TextView tv_userName = itemView.findViewById(R.id.tv_userName);
            TextView tv_userExplain = itemView.findViewById(R.id.tv_userExplain);
            ImageView iv_follows = itemView.findViewById(R.id.iv_follows);
            // AtomicReference holders let the click lambdas read and replace values, since
            // captured locals must be effectively final; they hold the thumbnail, text and play
            // URL.
            AtomicReference<String> coverUrl = new AtomicReference<>("");
            AtomicReference<String> Content = new AtomicReference<>("");
            AtomicReference<String> PlayUrl = new AtomicReference<>("");
            TXCloudVideoView coudView = itemView.findViewById(R.id.player_cloud_view);

            // The player gets its view before startPlay, so rendering has a target.
            PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = coudView;
            playerInfo.vodPlayer.setPlayerView(playerInfo.playerView);
            // A page with an empty URL gets a player that never starts loading.
            if (!TextUtils.isEmpty(playerInfo.playURL)) {
                playerInfo.vodPlayer.startPlay(playerInfo.playURL);
                PlayUrl.set(playerInfo.playURL);
            }

            if (liveInfo != null) {

                if (!TextUtils.isEmpty(liveInfo.cover)) {
                    // The cover shows first and stays until the first frame arrives.
                    ImageLoader.loadImage(ShortVideoDetailsActivityV1.this, mIvCover, liveInfo.cover);
                    coverUrl.set(liveInfo.cover);
                }
                if (!TextUtils.isEmpty(liveInfo.avatar)) {
                    ImageLoader.loadImage(ShortVideoDetailsActivityV1.this, imageView, liveInfo.avatar);
                }
                if (!TextUtils.isEmpty(liveInfo.userName)) {
                    tv_userName.setText(String.format("@%s", liveInfo.userName));
                } else {
                    tv_userName.setText("@");
                }
                if (!TextUtils.isEmpty(liveInfo.content)) {
                    tv_userExplain.setText(liveInfo.content);
                    Content.set(liveInfo.content);
                } else {
                    tv_userExplain.setText("");
                }

                // Live-trailer videos show a line with the start time highlighted through HTML, or
                // a fixed label when no time is set.
                if (liveInfo.liveTrailer) {
                    tv_live_time.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(liveInfo.activeLiveTime)) {
                        tv_live_time.setText(Html.fromHtml("直播预告 <font color= '#A1E4FB'>" + liveInfo.activeLiveTime + "</font> 开播"));
                    } else {
                        tv_live_time.setText("直播预告 ");
                    }
                } else {
                    tv_live_time.setVisibility(View.GONE);
                }

                // Sharing is blocked for two audit states, which only show a toast.
                tv_share.setOnClickListener(v -> {
                    if (TextUtils.equals(liveInfo.auditState, "FH0019.01")) {
                        function.utils.ToastUtils.show("内容正在审核中，暂不能操作");
                        return;
                    }

                    if (TextUtils.equals(liveInfo.auditState, "FH0019.03")) {
                        function.utils.ToastUtils.show("内容审核未通过，暂不能操作");
                        return;
                    }
                    // When the video belongs to the signed-in user and has an avatar, the avatar
                    // replaces the cover as the share thumbnail.
                    if (TextUtils.equals(liveInfo.userId, AppContext.getInstance().getAppPref().getUserInfoV1().getUserId())) {
                        if (!TextUtils.isEmpty(liveInfo.avatar)) {
                            coverUrl.set(liveInfo.avatar);
                        }
                    }
                    String id = "";
                    String type = "";
                    String userId = "";
                    if (!TextUtils.isEmpty(liveInfo.dynamicBizId)) {
                        id = liveInfo.dynamicBizId;
                    }
                    if (!TextUtils.isEmpty(liveInfo.dynamicType)) {
                        type = liveInfo.dynamicType;
                    }
                    if (!TextUtils.isEmpty(liveInfo.userId)) {
                        userId = liveInfo.userId;
                    }
                    // The link carries the current time as a query value, so each share gets a
                    // distinct URL.
                    new ShareBottomDialog.Builder(container.getContext())
                            .setTitle("精彩视频，尽在示例商城")
                            .setContent(Content.get())
                            .setUrl("http://share.example/download?t=" + System.currentTimeMillis())
                            .setType(ShareBottomDialog.shareType.HTML.type)
                            .setUserId(userId)
                            .setDynamicBizId(id)
                            .setDynamicType(type)
                            .setThumbImageUrl(coverUrl.get())
                            .setShareSuccessCallBack(() -> {
                                // Updates the share count locally after a successful share: 0
                                // becomes 1, and 9999 becomes 10000 and is shown in the divided
                                // "w" form.
                                if (liveInfo.shareNum > 0) {
                                    liveInfo.shareNum++;
                                    if (liveInfo.shareNum >= 10000) {
                                        tv_share.setText(NumUtils.div("" + liveInfo.shareNum, "10000", 1) + "w");
                                    } else {
                                        tv_share.setText(String.valueOf(liveInfo.shareNum));
                                    }
                                } else {
                                    liveInfo.shareNum = 1;
                                    tv_share.setText("1");
                                }
                            })
                            .show();
                });
                iv_follows.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // Consumes every touch on the page, so the gesture detector sees full tap
                // sequences, and records this page as the parent for the double-tap heart.
                layout_root.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        mRoot_view = layout_root;
                        mGestureDetector.onTouchEvent(event);
                        return true;
                    }
                });

                tv_comment.setOnClickListener(v -> {
                    if (TextUtils.equals(liveInfo.auditState, "FH0019.01")) {
                        function.utils.ToastUtils.show("内容正在审核中，暂不能操作");
                        return;
                    }
                    if (TextUtils.equals(liveInfo.auditState, "FH0019.03")) {
                        function.utils.ToastUtils.show("内容审核未通过，暂不能操作");
                        return;
                    }

                    // The current count is parsed from the label. A fallback word or a "w" form
                    // fails to parse and gives 0; for example, "1.2w" gives 0.
                    int commentTotal = 0;
                    if (!TextUtils.isEmpty(tv_comment.getText().toString().trim())) {
                        try {
                            commentTotal = Integer.parseInt(tv_comment.getText().toString().trim());
                        } catch (Exception e) {
                            commentTotal = 0;
                        }
                    }
                    // The dialog reports a new count through the callback, which updates both the
                    // bean and the label.
                    new CommentListDialog(ShortVideoDetailsActivityV1.this, liveInfo.userId, liveInfo.dynamicBizId, liveInfo.dynamicType, commentTotal, tv_comment, commentNum -> {
                        if (!TextUtils.isEmpty(commentNum)) {
                            liveInfo.commentNum = commentNum;
                            tv_comment.setText(commentNum);
                        }
                    }).show();
                });

                imageView.setOnClickListener(v -> {
                });

                // Counts are requested only when both ids exist; otherwise the labels keep their
                // layout defaults and the like button gets no click handler.
                if (!TextUtils.isEmpty(liveInfo.userId) && !TextUtils.isEmpty(liveInfo.dynamicBizId)) {
                    loadVideoDetail(liveInfo.userId, liveInfo.dynamicBizId, iv_follows, tv_prise, imag_prise_tv, tv_comment, tv_share);
                }

                container.addView(itemView);
            }
            return itemView;
        }

        /**
         * Stops and removes this position's player before removing its view.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            TXCLog.i(ForegroundCallbacks.TAG, "MyPagerAdapter destroyItem, position = " + position);
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Sends a like or unlike, and success only chooses the toast text. Company accounts send "2"
     * with the video owner's user id when check status exists; other accounts send "3" with their
     * store id. If neither condition holds, no request is made.
     */
    final void getDynamicPraise(String dynamicId, String dynamicType, boolean success, String userId) {
        ShortVideoDetailsApi dynamicApi = new ShortVideoDetailsApi(ShortVideoDetailsActivityV1.this, response -> {
            if (ApiHelper.filterError(response)) {
                if (success) {
                    ToastUtils.showShort("点赞成功");
                } else {
                    ToastUtils.showShort("取消点赞");
                }
            }
        });
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            if (AppContext.getInstance().getAppPref().getBrandcheckstatuBean() != null && !TextUtils.isEmpty(userId)) {
                dynamicApi.dynamicPraiseV12(dynamicId, dynamicType, "2", userId);
            }
        } else {
            BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandCheckStatuBean != null && !TextUtils.isEmpty(brandCheckStatuBean.getStoreId())) {
                dynamicApi.dynamicPraiseV12(dynamicId, dynamicType, "3", brandCheckStatuBean.getStoreId());
            }
        }
    }

    //获取视频详情信息
    private void loadVideoDetail(String id, String videoId, ImageView iv_follows, TextView tv_prise,
                                 ImageView imageView, TextView tv_comment, TextView tv_share) {
        // The callback fills the like, share and comment labels and only then installs the like
        // handler, so the like button does nothing until the detail arrives.
        ShortVideoDetailsApi shortVideoDetailsApi = new ShortVideoDetailsApi(ShortVideoDetailsActivityV1.this, response -> {
            if (ApiHelper.filterError(response)) {
                if (response.responseData != null) {
                    HomeRecommendVideo.VideoDetailBean detail = JSONUtils.getObject(response.responseData, HomeRecommendVideo.VideoDetailBean.class);
                    if (detail != null) {
                        //点赞
                        if (detail.praiseCount > 0) {
                            if (detail.praiseCount >= 10000) {
                                tv_prise.setText(NumUtils.div("" + detail.praiseCount, "10000", 1) + "w");
                            } else {
                                tv_prise.setText(String.valueOf(detail.praiseCount));
                            }
                        } else {
                            tv_prise.setText("赞");
                        }
                        //分享
                        if (detail.shareCount > 0) {
                            if (detail.shareCount >= 10000) {
                                tv_share.setText(NumUtils.div("" + detail.shareCount, "10000", 1) + "w");
                            } else {
                                tv_share.setText(String.valueOf(detail.shareCount));
                            }
                        } else {
                            tv_share.setText("分享");
                        }

                        if (detail.praised) {//是否点过赞
                            imageView.setImageResource(R.drawable.icon_prise_select);
                        } else {
                            imageView.setImageResource(R.drawable.icon_prise);
                        }

                        // The follow button is hidden whenever the detail loads.
                        iv_follows.setVisibility(View.GONE);
                        //评论
                        if (detail.commentCount > 0) {
                            if (detail.commentCount >= 10000) {
                                tv_comment.setText(NumUtils.div("" + detail.commentCount, "10000", 1) + "w");
                            } else {
                                tv_comment.setText(String.valueOf(detail.commentCount));
                            }
                        } else {
                            tv_comment.setText("评论");
                        }
                    }
                    // Toggles the like optimistically: the label, icon and detail change at once,
                    // and then the server is told through getDynamicPraise.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (detail == null) {
                                return;
                            }
                            if (TextUtils.equals(detail.auditState, "FH0019.01")) {
                                function.utils.ToastUtils.show("内容正在审核中，暂不能操作");
                                return;
                            }
                            if (TextUtils.equals(detail.auditState, "FH0019.03")) {
                                function.utils.ToastUtils.show("内容审核未通过，暂不能操作");
                                return;
                            }
                            AnalysisUtil.INSTANCE.reportData("video_thumbs_up");
                            // When unliking, 5 becomes 4. A count of 1 would drop to 0, so the
                            // word is shown and the count pinned to 0. 10001 becomes 10000 and
                            // uses the "w" form.
                            if (detail.praised) {//如果已经点赞
                                if (detail.praiseCount - 1 > 0) {//是否大于0，否则减完后是负数
                                    if (detail.praiseCount - 1 >= 10000) {//如果是超过1W
                                        tv_prise.setText(NumUtils.div("" + (detail.praiseCount - 1), "10000", 1) + "w");
                                    } else {
                                        tv_prise.setText(String.valueOf(detail.praiseCount - 1));
                                    }
                                    detail.praiseCount--;
                                } else {//如果是负数
                                    tv_prise.setText("赞");
                                    detail.praiseCount = 0;
                                }
                                detail.praised = false;
                                imageView.setImageResource(R.drawable.icon_prise);
                            } else {//如果未点过赞
                                // When liking, 0 becomes 1, and 9999 becomes 10000 and uses the
                                // "w" form.
                                if (detail.praiseCount > 0) {//是否大于0
                                    if (detail.praiseCount + 1 >= 10000) {//如果是超过1W
                                        tv_prise.setText(NumUtils.div("" + (detail.praiseCount + 1), "10000", 1) + "w");
                                    } else {
                                        tv_prise.setText(String.valueOf(detail.praiseCount + 1));
                                    }
                                    detail.praiseCount++;
                                } else {
                                    tv_prise.setText("1");
                                    detail.praiseCount = 1;
                                }
                                detail.praised = true;
                                imageView.setImageResource(R.drawable.icon_prise_select);
                            }
                            // Without all three ids, the change stays local.
                            if (!TextUtils.isEmpty(detail.dynamicId) && !TextUtils.isEmpty(detail.dynamicType) && !TextUtils.isEmpty(detail.userId)) {
                                getDynamicPraise(detail.dynamicId, detail.dynamicType, detail.praised, detail.userId);
                            }
                        }
                    });

                }
            }
        });
        // Sends "2" with the video owner's id for company accounts, or "3" with the store id
        // otherwise, as getDynamicPraise does; when neither condition holds, nothing is loaded.
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            if (AppContext.getInstance().getAppPref().getBrandcheckstatuBean() != null && !TextUtils.isEmpty(id)) {
                shortVideoDetailsApi.shortVideoDetailV12(videoId, "2", id);
            }
        } else {
            BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandCheckStatuBean != null && !TextUtils.isEmpty(brandCheckStatuBean.getStoreId())) {
                shortVideoDetailsApi.shortVideoDetailV12(videoId, "3", brandCheckStatuBean.getStoreId());
            }
        }
    }


    /**
     * Requests page mPage of recommended videos near the stored location; an empty or missing list
     * leaves the feed unchanged.
     */
    private void getNearLive(boolean isRefresh) {
        ShortVideoDetailsApi api = new ShortVideoDetailsApi(this, response -> {
            if (ApiHelper.filterError(response)) {
                HomeRecommendVideo data = JSONUtils.getObject(response.responseData, HomeRecommendVideo.class);
                if (data != null && data.list != null && data.list.size() > 0) {
                    // Page 1 replaces the feed: the current player is stopped, all page players
                    // are released, the list is swapped and a fresh adapter is set, so no old page
                    // or player is reused.
                    if (mPage == 1) {
                        if (mTXVodPlayer != null) {
                            mTXVodPlayer.stopPlay(true);
                            mTXVodPlayer = null;
                            mCurrentPosition = 0;
                        }
                        mPagerAdapter.onDestroy();
                        mVerticalViewPager.removeAllViews();
                        mTCLiveInfoList.clear();
                        mTCLiveInfoList.addAll(data.list);
                        mPagerAdapter = new MyPagerAdapter();
                        mVerticalViewPager.setAdapter(mPagerAdapter);
                    } else {
                        // Later pages are appended and the pager is told about the larger count;
                        // existing pages keep their players.
                        mTCLiveInfoList.addAll(data.list);
                        mPagerAdapter.notifyDataSetChanged();
                    }
                }
            } else if (mPage > 1) {
                // On failure, the increment made in onPageSelected is undone, so the same page is
                // requested next time.
                mPage--;
            }
        });
        // Latitude and longitude are sent as strings; the stored location must be non-null.
        BDLocation bdLocation = AppContext.getInstance().getBdLocation();
        api.homePageRecommendVideo(this.mPage, "" + bdLocation.getLatitude(), "" + bdLocation.getLongitude(), isRefresh);
    }

    /**
     * Passes results on to the share SDK so its share callbacks can complete.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
