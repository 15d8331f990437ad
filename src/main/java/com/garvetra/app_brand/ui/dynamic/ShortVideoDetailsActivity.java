/*
 * Shows a vertically paged feed of short videos in which each instantiated page owns its own
 * Tencent VOD player, and lets the user play, pause, like, comment on, follow and share each
 * video. Callers start it through the static launcher with the tapped video and the list it came
 * from. initDatas finds that video's index, and the pager opens on it. The adapter creates and
 * preloads one player per page, while transformPage picks the settled page's player as
 * mTXVodPlayer, the one shared field that lifecycle, phone-state and tap handlers act on.
 * Selecting the last page advances mPage and fetches more recommended videos into the list the
 * adapter reads.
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
import com.gyf.barlibrary.ImmersionBar;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.dialog.CommentListDialog;
import com.garvetra.app_brand.dialog.ShareBottomDialog;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.model.VideoModel;
import com.garvetra.app_brand.recordview.CircleMusicViewAvatar;
import com.garvetra.app_brand.ui.client.home.recommend.RecommendFragment;
import com.garvetra.app_brand.ui.dynamic.api.ShortVideoDetailsApi;
import com.garvetra.app_brand.ui.dynamic.dialog.FranchiseeVideoDialog;
import com.garvetra.app_brand.ui.dynamic.model.PlayerInfo;
import com.garvetra.app_brand.ui.dynamic.model.RSVideoDetail;
import com.garvetra.app_brand.ui.goods.bean.AttentionUserDTO;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.qcloud.ugckit.utils.LogReport;
import com.tencent.qcloud.ugckit.utils.TelephonyUtil;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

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

import org.json.JSONArray;

/**
 * 短视频详情
 */
public class ShortVideoDetailsActivity extends AppCompatActivity
        implements ITXVodPlayListener, TelephonyUtil.OnTelephoneListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Each page of this pager holds one video surface, a cover image and the interaction buttons
     * for one VideoModel.
     */
    @BindView(R.id.vertical_view_pager)
    VerticalViewPager mVerticalViewPager;
    /**
     * Replaced by a fresh instance whenever getNearLive reloads page 1, so other code must not
     * keep a reference to an old adapter.
     */
    private MyPagerAdapter mPagerAdapter;


    /**
     * Player of the page that last settled on screen, assigned in transformPage. Only this player
     * is resumed, paused, muted or stopped by lifecycle, telephone and tap handlers; the other
     * preloaded players stay paused.
     */
    private TXVodPlayer mTXVodPlayer;
    /**
     * Index of the most recently selected page; transformPage uses it, not the page it was handed,
     * to look up the player.
     */
    private int mCurrentPosition;
    /**
     * Views of the settled page. transformPage looks them up again every time a page reaches
     * offset 0, and they are null until that first happens.
     */
    private ImageView mIvCover;
    private ImageView iv_start;
    private TXCloudVideoView mTXCloudVideoView;
    /**
     * Starting page; stays 0 when no item in the list matches the tapped video.
     */
    private int mInitTCLiveInfoPosition = 0;
    /**
     * Backing data for the adapter, whose getCount reads its live size. It grows as further
     * recommendation pages are appended.
     */
    private List<VideoModel> mTCLiveInfoList = new ArrayList<>();


    /**
     * Both extras travel as Serializable, so the list must be a serializable implementation such
     * as ArrayList, or the cast throws ClassCastException.
     */
    public static void showShortVideoDetailsActivity(Context context, VideoModel videoModel,List<VideoModel> videoModels) {
        Intent intent = new Intent(context, ShortVideoDetailsActivity.class);
        intent.putExtra("liveInfo",videoModel);
        intent.putExtra("txlive_info_list", (Serializable) videoModels);
        context.startActivity(intent);
    }

    /**
     * Requires both extras; a missing list makes addAll throw NullPointerException. The loop
     * checks every item without breaking, so if the same biz id appears twice the last index wins.
     * For example, with ids [a, b, c] and tapped b, the start index becomes 1.
     */
    private void initDatas() {
        Intent intent = getIntent();
        List txLiveInfoList = (List) intent.getSerializableExtra("txlive_info_list");
        VideoModel liveInfo = (VideoModel) intent.getSerializableExtra("liveInfo");
        mTCLiveInfoList.addAll(txLiveInfoList);
        mInitTCLiveInfoPosition = 0;
        for (int i = 0; i < mTCLiveInfoList.size(); i++) {
            if (TextUtils.equals(liveInfo.getDynamicBizId(), mTCLiveInfoList.get(i).getDynamicBizId())) {
                mInitTCLiveInfoPosition = i;
            }
        }
        // Copies the shared page counter so the next fetch continues after the page that produced
        // this list.
        mPage=RecommendFragment.mPage;
    }
    /**
     * Wraps OnDoubleClick; it is built in initViews.
     */
    private GestureDetector mGestureDetector;
    /**
     * Parent into which the double-tap heart images are added and from which they are removed when
     * their animation ends.
     */
    private RelativeLayout mRoot_view;

    /**
     * Order matters: ButterKnife must bind the pager before initViews uses it, initDatas must fill
     * the list before the adapter is set, and initPlayerSDK can only move to the start page once
     * an adapter exists.
     */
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
        initDatas();
        initViews();
        initPlayerSDK();
        // Routes ringing, off-hook and idle events to this activity, which mutes or unmutes the
        // current player; onDestroy unregisters them.
        TelephonyUtil.getInstance().setOnTelephoneListener(this);
        TelephonyUtil.getInstance().initPhoneListener();
        Log.e("数据","用户id："+AppContext.getInstance().getAppPref().getUserInfo().getUserId());
        // Blocks the calling main thread for 500 ms, after which the shared page counter is read
        // again.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mPage=RecommendFragment.mPage;
    }

    /**
     * Wires paging behaviour: a page change pauses the previous player, the settled page resumes
     * its own player, and reaching the end loads more.
     */
    private void initViews() {
        mGestureDetector = new GestureDetector(this,new OnDoubleClick());
        // Keeps two pages on each side alive, so up to five pages, and therefore five players, can
        // exist at once.
        mVerticalViewPager.setOffscreenPageLimit(2);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                TXLog.d(ForegroundCallbacks.TAG, "mVerticalViewPager, onPageScrolled position = " + i);
            }

            @Override
            public void onPageSelected(int i) {
                TXLog.d(ForegroundCallbacks.TAG, "mVerticalViewPager, onPageSelected position = " + i);
                mCurrentPosition = i;
                TXLog.d(ForegroundCallbacks.TAG,"滑动后，让之前的播放器暂停，mTXVodPlayer = " + String.valueOf(mTXVodPlayer));
                if (mTXVodPlayer != null) {
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }
                // Selecting the last item triggers the next fetch. With 10 items, selecting index
                // 9 raises mPage by one and requests that page; a failed request lowers it back.
                if (i == mTCLiveInfoList.size() - 1) {
                    mPage++;
                    getNearLive(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Called for every visible page on each scroll frame with its offset; the body only runs
        // for the page resting exactly at offset 0.
        mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                TXLog.d(ForegroundCallbacks.TAG, "mVerticalViewPager, transformPage pisition = " + position + " mCurrentPosition" + mCurrentPosition);
                if (position != 0) return;
                ViewGroup parent = (ViewGroup) page;
                mIvCover = parent.findViewById(R.id.player_iv_cover);
                iv_start = parent.findViewById(R.id.iv_start);
                mTXCloudVideoView = parent.findViewById(R.id.player_cloud_view);
                // Relies on onPageSelected having already updated mCurrentPosition; a null result
                // leaves the previous player as current.
                PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition);
                if (playerInfo != null) {
                    playerInfo.vodPlayer.resume();
                    mTXVodPlayer = playerInfo.vodPlayer;
                }
            }
        });
        // The adapter is attached after both listeners, so the first layout pass already goes
        // through the transformer.
        mPagerAdapter = new MyPagerAdapter();
        mVerticalViewPager.setAdapter(mPagerAdapter);
    }

    /**
     * Moves the pager to the tapped video; its player starts once transformPage resumes it.
     */
    private void initPlayerSDK() {
        mVerticalViewPager.setCurrentItem(mInitTCLiveInfoPosition);
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Shared listener for every page's player, so each branch that touches the activity's views
     * first checks whether the event came from mTXVodPlayer.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            // Both resolution values are read and discarded.
            param.getInt("EVT_PARAM1");
            param.getInt("EVT_PARAM2");
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // On end of playback, resume is called on the current player, not necessarily the one
            // that sent the event.
            restartPlay();
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            // Flags the sender's first decoded frame; the PLAY_BEGIN branch checks this flag
            // before removing the cover.
            PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(player);
            if (playerInfo != null) {
                playerInfo.isBegin = true;
            }
            // Only the on-screen player may hide the shared cover and start icon, because those
            // fields point at the current page's views.
            if (mTXVodPlayer == player) {
                TXLog.i(ForegroundCallbacks.TAG, "onPlayEvent, event I FRAME, player = " + player);
                mIvCover.setVisibility(View.GONE);
                iv_start.setVisibility(View.GONE);
                LogReport.getInstance().reportVodPlaySucc(event);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // Because auto play is off, a prepared player waits; only the current one is resumed
            // here, and preloaded neighbours stay paused.
            if (mTXVodPlayer == player) {
                TXLog.i(ForegroundCallbacks.TAG, "onPlayEvent, event prepared, player = " + player);
                mTXVodPlayer.resume();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // The render mode follows the current player's height. A height of 960 or more fills
            // the screen; anything lower adjusts to the resolution, the mode every player is
            // created with.
            if(mTXVodPlayer.getHeight()>=960){
                mTXVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            }else{
                mTXVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            }
            PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(player);
            if (playerInfo != null) {
                // The cover is removed here only if the first I-frame event has already flagged
                // the same player.
                if (playerInfo.isBegin) {
                    mIvCover.setVisibility(View.GONE);
                    iv_start.setVisibility(View.GONE);
                    TXCLog.i(ForegroundCallbacks.TAG, "onPlayEvent, event begin, cover remove");
                }
            }
        } else if (event < 0) {
            // Failure reporting is limited to the current player, but the toast below shows the
            // error code for any page's player.
            if (mTXVodPlayer == player) {
                TXLog.i(ForegroundCallbacks.TAG, "onPlayEvent, event prepared, player = " + player);
                LogReport.getInstance().reportVodPlayFail(event);
            }
            ToastUtil.toastShortMessage("event:" + event);
        }
    }

    /**
     * Network statistics are ignored.
     */
    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
    }

    /**
     * Resumes the current player; it does nothing before any page has settled.
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    /**
     * Mutes only the current player while the phone rings; paused neighbours are not touched.
     */
    @Override
    public void onRinging() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }
    }

    /**
     * Keeps the current player muted for the duration of a call.
     */
    @Override
    public void onOffhook() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }
    }

    /**
     * Unmutes the current player once the phone returns to idle.
     */
    @Override
    public void onIdle() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(false);
        }
    }

    /**
     * Both fields can still be null if no page has settled yet, hence the checks.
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

    /**
     * Pauses only the current player; the others are already paused by page selection or auto play
     * being off.
     */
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
     * The adapter stops and forgets every page player, including the current one, before the
     * current one is stopped again and the field cleared; the phone listener is released last.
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

    /**
     * A true argument also clears the last rendered frame from the view.
     */
    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }

    // 播放infoList列表管理类
    class MyPagerAdapter extends PagerAdapter {
        /**
         * One entry per instantiated page, matched by position or by player identity with linear
         * scans.
         */
        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();

        /**
         * Builds a paused, portrait player for the page at the given index and registers it in
         * playerInfoList; the caller attaches the view and starts loading.
         */
        protected PlayerInfo instantiatePlayerInfo(int position) {
            TXCLog.d(ForegroundCallbacks.TAG, "instantiatePlayerInfo " + position);

            PlayerInfo playerInfo = new PlayerInfo();

            // 播放器初始化
            TXVodPlayer vodPlayer = new TXVodPlayer(ShortVideoDetailsActivity.this);
            vodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            vodPlayer.setVodListener(ShortVideoDetailsActivity.this);
            TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
            //设置视频本地缓存路径
            File sdcardDir = getExternalFilesDir(null);
            if (sdcardDir != null) {
                String sdcardPath = sdcardDir.getAbsolutePath();
                String playerCachePath = sdcardPath + "/txcache";
                mPlayConfig.setCacheFolderPath(playerCachePath);
            }
            //设置最大缓存数量
            mPlayConfig.setMaxCacheItems(5);
            vodPlayer.setConfig(mPlayConfig);
            // With auto play off, startPlay in instantiateItem only loads the video. Playback
            // begins when transformPage, or the prepared event, calls resume for the current page.
            vodPlayer.setAutoPlay(false);
            // Throws IndexOutOfBoundsException if the position is outside the current list.
            playerInfo.playURL = mTCLiveInfoList.get(position).getPlayUrl();
            playerInfo.vodPlayer = vodPlayer;
            playerInfo.pos = position;
            playerInfoList.add(playerInfo);
            return playerInfo;
        }

        /**
         * Stops each matching player, clearing its last frame, before dropping it, so no removed
         * entry keeps playing.
         */
        protected void destroyPlayerInfo(int position) {
            PlayerInfo playerInfo;
            while ((playerInfo = findPlayerInfo(position)) != null) { // 允许多个清理一道上来，所以要clear干净
                playerInfo.vodPlayer.stopPlay(true);
                playerInfoList.remove(playerInfo);
                TXCLog.d(ForegroundCallbacks.TAG, "destroyPlayerInfo " + position);
            }
        }

        /**
         * Returns the first entry with that page index, or null when the page has no player.
         */
        public PlayerInfo findPlayerInfo(int position) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.pos == position) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Matches by reference identity, which is how player callbacks are traced back to their
         * page.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer player) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.vodPlayer == player) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Stops every player and empties the list; the adapter can still create new entries
         * afterwards.
         */
        public void onDestroy() {
            for (PlayerInfo playerInfo : playerInfoList) {
                playerInfo.vodPlayer.stopPlay(true);
            }
            playerInfoList.clear();
        }

        /**
         * Reads the live list size, so appended videos appear after notifyDataSetChanged.
         */
        @Override
        public int getCount() {
            return mTCLiveInfoList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TXCLog.i(ForegroundCallbacks.TAG, "MyPagerAdapter instantiateItem, position = " + position);
            VideoModel videoInfo = mTCLiveInfoList.get(position);

            View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_player_recommend, null);
            // The root view's id is its page index.
            rootView.setId(position);
            TextView tv_comment = rootView.findViewById(R.id.tv_comment);
            TextView tv_share = rootView.findViewById(R.id.tv_share);
            TextView franchisee_tv = rootView.findViewById(R.id.franchisee_tv);
            ImageView iv_cover = rootView.findViewById(R.id.player_iv_cover);
            ImageView img_prise = rootView.findViewById(R.id.img_prise);
            CircleMusicViewAvatar img_userHead = rootView.findViewById(R.id.img_userHead);
            TextView tv_prise = rootView.findViewById(R.id.tv_prise);
            LinearLayout ll_prise = rootView.findViewById(R.id.ll_prise);
            TextView tv_userName = rootView.findViewById(R.id.tv_userName);
            TextView tv_userExplain = rootView.findViewById(R.id.tv_userExplain);
            ImageView iv_follows = rootView.findViewById(R.id.iv_follows);
            //分享短视频
            tv_share.setOnClickListener(v -> {
                new ShareBottomDialog.Builder(container.getContext())
                        .setTitle("拷贝分享")
                        .setContent("拷贝分享")
                        .setUrl("https://www.baidu.com")
                        .show();
            });
            // Local variable that shadows the activity's field of the same name; it holds this
            // page's surface only.
            TXCloudVideoView mTXCloudVideoView = rootView.findViewById(R.id.player_cloud_view);

            // The player must be bound to the page's surface before startPlay so the loaded frames
            // render there.
            PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = mTXCloudVideoView;
            playerInfo.vodPlayer.setPlayerView(mTXCloudVideoView);
            playerInfo.vodPlayer.startPlay(playerInfo.playURL);
            //添加遮盖布
            if (!TextUtils.isEmpty(videoInfo.getCover()))
                ImageLoader.loadImage(ShortVideoDetailsActivity.this, iv_cover, videoInfo.getCover());
            //加载头像
            if (!TextUtils.isEmpty(videoInfo.getDynamicDetailVO().getAvatar()))
                ImageLoader.loadImage(ShortVideoDetailsActivity.this, img_userHead, videoInfo.getDynamicDetailVO().getAvatar());
            //评论数量
            if (videoInfo.getDynamicDetailVO().getCommentCount() != 0) {
                // Counts from 10000 up go through NumUtils.div with divisor 10000 and scale 1; for
                // example, 25000 shows as 2.5w. A zero count leaves the layout's own text.
                if (videoInfo.getDynamicDetailVO().getCommentCount() >= 10000){
                    String value = NumUtils.div(videoInfo.getDynamicDetailVO().getCommentCount()+"","10000",1);
                    tv_comment.setText(value + "w");
                }else {
                    tv_comment.setText(String.valueOf(videoInfo.getDynamicDetailVO().getCommentCount()));
                }
            }
            // Empty names and descriptions are written as empty text rather than left as the
            // layout default.
            if (!TextUtils.isEmpty(videoInfo.getDynamicDetailVO().getUserName()))
                tv_userName.setText(videoInfo.getDynamicDetailVO().getUserName());
            else
                tv_userName.setText("");
            if (!TextUtils.isEmpty(videoInfo.getContent()))
                tv_userExplain.setText(videoInfo.getContent());
            else
                tv_userExplain.setText("");
            //点赞
            if (videoInfo.getDynamicDetailVO().getPraiseCount() != 0) {
                // This uses the same scaling as the comment count, so 25000 praises show as 2.5w.
                if(videoInfo.getDynamicDetailVO().getPraiseCount() >= 10000){
                    String value = NumUtils.div(videoInfo.getDynamicDetailVO().getPraiseCount()+"","10000",1);
                    tv_prise.setText(value + "w");
                }
                else {
                    tv_prise.setText(String.valueOf(videoInfo.getDynamicDetailVO().getPraiseCount()));
                }
            }
            // The icon reflects the praise state at bind time; the praise handler below swaps it
            // on each tap.
            if (videoInfo.isPraised()) {
                img_prise.setImageResource(R.mipmap.icon_dz_xz);
            } else {
                img_prise.setImageResource(R.drawable.icon_prise);
            }
            // Shows the follow button only when attentionType is 0 and the video's owner is not
            // the logged-in user.
            if (videoInfo.getDynamicDetailVO().getAttentionType()==0&&!TextUtils.equals(videoInfo.getUserId(), AppContext.getInstance().getAppPref().getUserInfo().getUserId())) {
                iv_follows.setVisibility(View.VISIBLE);
            } else {
                iv_follows.setVisibility(View.GONE);
            }
            // iv_start here is the activity field, the current page's start icon found in
            // transformPage, not a view of this page; the tap toggles it together with the current
            // player.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iv_start.getVisibility() == View.VISIBLE){
                        iv_start.setVisibility(View.GONE);
                        mTXVodPlayer.resume();
                    }else {
                        iv_start.setVisibility(View.VISIBLE);
                        mTXVodPlayer.pause();
                    }
                }
            });
            // Hides the button immediately, before the follow request returns.
            iv_follows.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iv_follows.setVisibility(View.GONE);
                    toFollow(videoInfo.getDynamicDetailVO());
                }
            });
            //图片点赞
            ll_prise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (videoInfo.isPraised()) {
                        if (videoInfo.getDynamicDetailVO().getPraiseCount() - 1 > 0) {
                            tv_prise.setText((videoInfo.getDynamicDetailVO().getPraiseCount() - 1) + "");
                            videoInfo.getDynamicDetailVO().setPraiseCount(videoInfo.getDynamicDetailVO().getPraiseCount() - 1);
                        } else {
                            tv_prise.setText("");
                            videoInfo.getDynamicDetailVO().setPraiseCount(0);
                        }
                        videoInfo.setPraised(false);
                        img_prise.setImageResource(R.drawable.icon_prise);
                    } else {
                        if (videoInfo.getDynamicDetailVO().getPraiseCount() >= 0) {
                            tv_prise.setText((videoInfo.getDynamicDetailVO().getPraiseCount() + 1) + "");
                            videoInfo.getDynamicDetailVO().setPraiseCount(videoInfo.getDynamicDetailVO().getPraiseCount() + 1);
                        } else {
                            tv_prise.setText(1 + "");
                            videoInfo.getDynamicDetailVO().setPraiseCount(1);
                        }
                        videoInfo.setPraised(true);
                        img_prise.setImageResource(R.mipmap.icon_dz_xz);
                    }
                    // Sent whichever way the state was toggled; the request carries the video's
                    // biz id and dynamic type.
                    getDynamicPraise(videoInfo.getDynamicBizId(), videoInfo.getDynamicDetailVO().getDynamicType());
                }
            });
            //查看评论
            tv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On dismiss, a non-empty string returned by the dialog replaces the comment
                    // count text; an empty one leaves it as it was.
                    new CommentListDialog(ShortVideoDetailsActivity.this, "", "", "", 1200, tv_comment,new CommentListDialog.dismissCallBack(){
                        @Override
                        public void dismiss(String v) {
                            if(!TextUtils.isEmpty(v)){
                                tv_comment.setText(v);
                            }
                        }
                    }).show();
                }
            });
            franchisee_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the dialog keyed by this video's commercial code.
                    new FranchiseeVideoDialog(ShortVideoDetailsActivity.this,videoInfo.getDynamicDetailVO().getCommerciaCode()).show();
                }
            });
            img_userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Adding the view and returning it as the page key is what isViewFromObject compares
            // against.
            container.addView(rootView);
            return rootView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            TXCLog.i(ForegroundCallbacks.TAG, "MyPagerAdapter destroyItem, position = " + position);
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }
    }

    /**
     * With one value the animator runs from the view's current rotation to that angle. The
     * interpolator returns its input, so progress is linear, and a zero duration, as the double
     * tap uses, jumps straight to the angle.
     */
    public static ObjectAnimator rotation(View target, long duration, long delay, float... value) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", value);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        return animator;
    }

    /**
     * Animates the named float property, such as scaleX or scaleY, from one value to another at a
     * constant rate after the delay.
     */
    public static ObjectAnimator scale(View target, String dimen, float from, float to, long duration, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, dimen, from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Linear horizontal offset animation, in pixels, from one value to another after the given
     * delay.
     */
    public static ObjectAnimator translationX(View target, float from, float to, long duration, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Linear vertical offset animation in pixels; the heart uses a negative target to float
     * upward.
     */
    public static ObjectAnimator translationY(View target, float from, float to, long duration, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Linear opacity animation between the two values, for example 0 to 1 for a fade-in.
     */
    public static ObjectAnimator alpha(View target, float from, float to, long duration, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * The result is only logged; the optimistic UI change made before this call stays even if the
     * request fails.
     */
    private void getDynamicPraise(String bizId, String type) {
        ShortVideoDetailsApi api = new ShortVideoDetailsApi(this, response -> {
            if (ApiHelper.filterError(response)) {
                Log.e("推荐数据", response.responseData.toString());
            }
        });
        api.dynamicPraise(bizId, type);
    }

    /**
     * One angle is picked at random for each heart, so it appears tilted by up to 30 degrees
     * either way.
     */
    float[] rotations = {-30, -20, 0, 20, 30};

    public class OnDoubleClick extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            ImageView imageView = new ImageView(ShortVideoDetailsActivity.this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(300, 300);
            layoutParams.leftMargin = (int) e.getX() - 150;
            layoutParams.topMargin = (int) e.getY() - 300;
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ico_like_big));
            imageView.setLayoutParams(layoutParams);
            imageView.bringToFront();
            mRoot_view.addView(imageView);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(scale(imageView, "scaleX", 2.0f, 0.9f, 100, 0))
                    .with(scale(imageView, "scaleY", 2.0f, 0.9f, 100, 0))
                    .with(rotation(imageView, 0, 0, rotations[new Random().nextInt(rotations.length)]))
                    .with(alpha(imageView, 0, 1, 100, 0))
                    .with(scale(imageView, "scaleX", 0.9f, 1.0f, 50, 100 + 50))
                    .with(scale(imageView, "scaleY", 0.9f, 1.0f, 50, 100 + 50))
                    .with(translationY(imageView, 0, -600, 800, 100 + 300))
                    .with(alpha(imageView, 1.0f, 0.0f, 300, 100 + 300))
                    .with(scale(imageView, "scaleX", 1.0f, 3.0f, 700, 100 + 300))
                    .with(scale(imageView, "scaleY", 1.0f, 3.0f, 700, 100 + 300));
            animatorSet.start();
            // The listener is attached just after start, which is still long before the 1200 ms
            // end, so removing the view on end still fires.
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
            // Returns false so the event is reported as not consumed.
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if(iv_start.getVisibility() == View.VISIBLE){
                iv_start.setVisibility(View.GONE);
                mTXVodPlayer.resume();
            }
            else{
                iv_start.setVisibility(View.VISIBLE);
                mTXVodPlayer.pause();
            }
            return false;
        }
    }

    /**
     * Chooses the attention type from the app flavour: user and shop apps follow the user, the
     * brand app follows the brand owner, and any other type sends an empty string. Success then
     * calls loadVideoDetail, whose body is empty, and failure toasts the server message.
     */
    private void toFollow(RSVideoDetail detail) {
        String attentionType = "";
        if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.USER.type) {
            attentionType = BaseEnumManager.AttentionType.关注用户.type;
        } else if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.BRADN.type) {//品牌商-》关注品牌商
            attentionType = BaseEnumManager.AttentionType.关注品牌商.type;
        } else if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.SHOP.type) {
            attentionType = BaseEnumManager.AttentionType.关注用户.type;
        }
        AttentionUserDTO attentionDTO = new AttentionUserDTO(attentionType, detail.getUserId() + "");

        IRequest.post(ShortVideoDetailsActivity.this, ApiConstants.关注_取消关注.getUrl(), new BaseDTO(attentionDTO))
                .loading(true).execute(new AbstractResponse<RSBase<String>>() {
            @Override
            public void onSuccess(RSBase<String> response) {
                if (response.isSuccess()) {
                    loadVideoDetail(false);
                } else {
                    ToastUtil.toastLongMessage(response.getMsg());
                }
            }
        });
    }

    private void loadVideoDetail(boolean showLoad) {
    }

    /**
     * Page number of the recommendation feed; it starts at 1, is overwritten from
     * RecommendFragment at startup and rises each time the last page is reached.
     */
    private int mPage = 1;
    /**
     * Requests page mPage using the stored location's latitude and longitude, which must not be
     * null. On success the "data" array is parsed into VideoModels. Page 1 rebuilds the whole
     * pager, and later pages are appended. On failure a later page lowers the counter, so page 3
     * failing goes back to 2 and the next attempt asks for 3 again.
     */
    private void getNearLive(boolean showLoad) {
        ShortVideoDetailsApi api = new ShortVideoDetailsApi(this, response -> {
            if (ApiHelper.filterError(response)) {
                Log.e("推荐数据", response.responseData.toString());
                JSONArray jsonArray = JSONUtils.getJSONArray(response.responseData, "data", null);
                // A response without a data array changes nothing, and the counter keeps its
                // incremented value.
                if (jsonArray == null) return;
                ArrayList<VideoModel> datas = JSONUtils.getObjectList(jsonArray, VideoModel.class);
                // A page-1 result replaces everything: the current player is stopped, every page
                // player is released, views and data are cleared, and a new adapter is attached so
                // pages are instantiated from scratch.
                if (mPage == 1) {
                    if (mTXVodPlayer != null) {
                        mTXVodPlayer.stopPlay(true);
                        mTXVodPlayer = null;
                        mCurrentPosition = 0;
                    }
                    mPagerAdapter.onDestroy();
                    mVerticalViewPager.removeAllViews();
                    mTCLiveInfoList.clear();
                    mTCLiveInfoList.addAll(datas);
                    mPagerAdapter = new MyPagerAdapter();
                    mVerticalViewPager.setAdapter(mPagerAdapter);
                } else {
                    // Appending keeps existing pages and players alive; notifyDataSetChanged lets
                    // the pager extend its count.
                    mTCLiveInfoList.addAll(datas);
                    mPagerAdapter.notifyDataSetChanged();
                }
            } else if (mPage > 1) {
                mPage--;
            }
        });
        BDLocation bdLocation = AppContext.getInstance().getBdLocation();
        api.homePageRecommendVideo(mPage, bdLocation.getLatitude() + "", bdLocation.getLongitude() + "", showLoad);
    }
}
