/*
 * Shows a vertically paging feed of short videos, one page per entry of the shared static list
 * UserVideoFragment.sVideoModels, opening at the index passed in the intent extras. Each page the
 * pager builds gets its own TXVodPlayer, recorded in the adapter's PlayerInfo list by page
 * position and stopped when the pager destroys that page. A swipe rewinds and pauses the player
 * held in mTXVodPlayer. The page transformer then resumes the settled page's player and makes it
 * the new mTXVodPlayer, which the lifecycle, phone-state and play-event callbacks act on. Follow,
 * praise and comment actions post to the server or open dialogs, and a successful follow reloads
 * the detail, patches the matching list entry and rebuilds every page.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.dialog.CommentListDialog;
import com.garvetra.app_brand.dialog.ShareBottomDialog;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.dynamic.api.ShortVideoDetailsApi;
import com.garvetra.app_brand.ui.dynamic.model.PlayerInfo;
import com.garvetra.app_brand.ui.dynamic.model.RSVideoDetail;
import com.garvetra.app_brand.ui.dynamic.video.UserVideoFragment;
import com.garvetra.app_brand.ui.goods.bean.AttentionUserDTO;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.ui.video.vh.PublishVideoDetailVH;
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
import com.umeng.socialize.UMShareAPI;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.basic.widget.ITextView;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeTextView;

import java.io.File;
import java.util.ArrayList;

/**
 * Module:   视频详情
 */
public class PublishVideoDetailActivity extends BaseActivity<PublishVideoDetailVH> implements ITXVodPlayListener, TelephonyUtil.OnTelephoneListener {

    /**
     * Tag passed to the player log calls in this class.
     */
    String TAG = "PublishVideoDetailActivity";

    /**
     * Created in initDatas before the pager receives it; onDestroy calls its onDestroy, so
     * initDatas must have run first.
     */
    private MyPagerAdapter mPagerAdapter;
    /**
     * Page index last reported by onPageSelected; transformPage reads it to decide which
     * PlayerInfo to resume.
     */
    private int mCurrentPosition;
    /**
     * Video view of the most recently settled page, picked up in transformPage so onResume,
     * onPause and onDestroy can forward lifecycle calls to it.
     */
    private TXCloudVideoView mTXCloudVideoView;//腾讯视频播放器
    /**
     * Read from the extras; loadVideoDetail always sends this id, whichever page triggered the
     * reload.
     */
    private String query_dynamic_biz_id;
    public static final String RESULT_INDEX = "index";//初始化传进来的下标
    public static final String RESULT_DYNAMIC_BIZ_ID = "dynamic_biz_id";//video动态id
    /**
     * Starting page read from the extras; getInt yields 0 when the extra is absent, and
     * initPlayerSDK moves the pager there.
     */
    private int mInitTCLiveInfoPosition;
    /**
     * Player of the page currently on screen; null until transformPage first finds a PlayerInfo,
     * and compared by identity in onPlayEvent to tell the current player from preloaded
     * neighbours.
     */
    private TXVodPlayer mTXVodPlayer;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_publish_videodetail;
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl(true);
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // Both values come from the launching intent; a missing id leaves query_dynamic_biz_id
        // null.
        query_dynamic_biz_id = bundle.getString(RESULT_DYNAMIC_BIZ_ID);
        mInitTCLiveInfoPosition = bundle.getInt(RESULT_INDEX);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        // Keeps two pages on each side of the current one alive, so up to five pages, and so five
        // players, exist at once, and neighbours start loading before they are swiped to.
        mVH.vertical_view_pager.setOffscreenPageLimit(2);
        mVH.vertical_view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                TXLog.d(TAG, "mVerticalViewPager, onPageScrolled position = " + i);
            }

            @Override
            public void onPageSelected(int i) {
                //暂停之前页面的播放器
                TXLog.d(TAG, "mVerticalViewPager, onPageSelected position = " + i);
                // Stored before transformPage runs for the settled page, which depends on it to
                // find the right player.
                mCurrentPosition = i;
                TXLog.d(TAG, "滑动后，让之前的播放器暂停，mTXVodPlayer = " + mTXVodPlayer);
                // The outgoing page is rewound before pausing, so coming back to it plays from the
                // start.
                if (mTXVodPlayer != null) {
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // transformPage runs for every attached page on each scroll step; only the page sitting
        // exactly in place, with position 0, goes past the guard below.
        mVH.vertical_view_pager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View view, float pisition) {
                TXLog.d(TAG, "mVerticalViewPager, transformPage pisition = " + pisition + " mCurrentPosition" + mCurrentPosition);
                if (pisition != 0) {
                    return;
                }
                ViewGroup containerView = (ViewGroup) view;
                // Remembered so the activity's lifecycle callbacks reach the visible page's video
                // view.
                mTXCloudVideoView = containerView.findViewById(R.id.player_cloud_view);
                ImageView imageView = containerView.findViewById(R.id.iv_start);
                // Hides the pause icon, since the page's player is resumed just below.
                imageView.setVisibility(View.GONE);
                //恢复当前页的播放
                PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition);
                if (playerInfo != null) {
                    playerInfo.vodPlayer.resume();
                    mTXVodPlayer = playerInfo.vodPlayer;
                }
            }
        });
        mPagerAdapter = new MyPagerAdapter();
        // The listeners are attached before the adapter, so the pages built here go through the
        // same page-change handling.
        mVH.vertical_view_pager.setAdapter(mPagerAdapter);
        // Jumps to the requested start page; with index 0 the pager is already there.
        initPlayerSDK();
        // Registers this activity for call-state changes; onDestroy unregisters it.
        TelephonyUtil.getInstance().setOnTelephoneListener(this);
        TelephonyUtil.getInstance().initPhoneListener();
    }

    /**
     * Module:   获取当前的视频详情
     */
    private void loadVideoDetail(boolean isloading) {
        // On success, the first entry in sVideoModels whose biz id equals the returned one gets
        // the new detail, then notifyDataSetChanged rebuilds all pages, because getItemPosition
        // returns POSITION_NONE; each rebuilt page creates and starts a new player.
        IRequest.post(this, ApiConstants.视频详情.getUrl(), new BaseDTO(query_dynamic_biz_id))
                .loading(isloading)
                .execute(new AbstractResponse<RSBase<RSVideoDetail>>() {
                    @Override
                    public void onSuccess(RSBase<RSVideoDetail> response) {
                        if (response.isSuccess()) {
                            if (null != response.getData()) {
                                for (int i = 0; i < UserVideoFragment.sVideoModels.size(); i++) {
                                    if (TextUtils.equals(UserVideoFragment.sVideoModels.get(i).getDynamicDetailVO().getDynamicBizId(), response.getData().getDynamicBizId())) {
                                        UserVideoFragment.sVideoModels.get(i).setDynamicDetailVO(response.getData());
                                        break;
                                    }
                                }
                                mPagerAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A failed response only shows its message; the list and the pages
                            // stay as they were.
                            IShowToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Picks the attention type from the app type: USER and SHOP both use the user type, BRADN uses
     * the brand type, and any other app type leaves it as an empty string. It then posts the
     * follow toggle for the video owner's id and, on success, reloads the detail without a loading
     * indicator so the follow button state refreshes.
     */
    private void toFollow(RSVideoDetail data) {
        //关注对象类型（枚举）
        String type = "";
        if (BaseEnumManager.AppType.USER.type == AppManager.getInstance().getAppType()) {
            //用户登录的情况下
            type = BaseEnumManager.AttentionType.关注用户.type;
        } else if (BaseEnumManager.AppType.BRADN.type == AppManager.getInstance().getAppType()) {
            //1、品牌登录的情况下
            type = BaseEnumManager.AttentionType.关注品牌商.type;
        } else if (BaseEnumManager.AppType.SHOP.type == AppManager.getInstance().getAppType()) {
            //2、店铺登录的情况下
            type = BaseEnumManager.AttentionType.关注用户.type;
        }
        // The owner id is turned into a string by concatenation, so a numeric id of 42 is sent as
        // "42".
        AttentionUserDTO requestBean = new AttentionUserDTO(type, "" + data.getUserId());
        IRequest.post(this, ApiConstants.关注_取消关注.getUrl(), new BaseDTO(requestBean))
                .loading(true)
                .execute(new AbstractResponse<RSBase<String>>() {
                    @Override
                    public void onSuccess(RSBase<String> response) {
                        if (response.isSuccess()) {
                            loadVideoDetail(false);
                        } else {
                            IShowToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    /**
     * Events from every player arrive here, including preloaded neighbours, so most branches act
     * only when the sender is the current mTXVodPlayer.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int e, Bundle bundle) {
        if (e == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {  //分辨率切换事件
            bundle.getInt("EVT_PARAM1");
            bundle.getInt("EVT_PARAM2");
        } else if (e == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // Players are created with autoplay off, so a prepared player stays paused unless it
            // belongs to the page on screen; neighbours wait for transformPage to resume them.
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                mTXVodPlayer.resume();
            }
        } else if (e == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            // The first decoded key frame marks any player as begun, whether or not it is current.
            PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(player);
            if (playerInfo != null) {
                playerInfo.isBegin = true;
            }
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + player);
                LogReport.getInstance().reportVodPlaySucc(e);
            }
        } else if (e == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // restartPlay resumes mTXVodPlayer when it is set.
            restartPlay();
        } else if (e == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // Only logs, and only when the first key frame has already arrived for this player.
            PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(player);
            if (playerInfo != null) {
                if (playerInfo.isBegin) {
                    TXCLog.i(TAG, "onPlayEvent, event begin, cover remove");
                }
            }
        } else if (e < 0) {
            // Negative event codes are errors; the failure report is sent only for the current
            // player, while the toast with the code appears for any player.
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                LogReport.getInstance().reportVodPlayFail(e);
            }
            ToastUtil.toastShortMessage("event:" + e);
        }
    }


    /**
     * 点赞
     */
    private void getDynamicPraise(String dynamicBizId, String dynamicType, String userId) {
        // The on-screen count and icon were already changed by the caller, and the result callback
        // does nothing with the response.
        ShortVideoDetailsApi shortVideoDetailsApi = new ShortVideoDetailsApi(this, result -> {

        });
        // Company users praise with type "2" and the video owner's id, which needs a stored
        // check-status bean and a non-empty id. Everyone else uses type "3" and the bean's store
        // id. When the checks fail no request is sent, yet the screen keeps the changed count.
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            //品牌商操作
            BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandcheckstatuBean != null && !TextUtils.isEmpty(userId)) {
                shortVideoDetailsApi.dynamicPraiseV12(dynamicBizId, dynamicType, "2", userId);
            }
        } else {
            //店铺商操作
            BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getStoreId())) {
                shortVideoDetailsApi.dynamicPraiseV12(dynamicBizId, dynamicType, "3", brandcheckstatuBean.getStoreId());
            }
        }
    }

    /**
     * Page count always follows the current size of sVideoModels; each page is built from that
     * list's entry at its position and gets its own player.
     */
    class MyPagerAdapter extends PagerAdapter {
        //已创建的播放器信息
        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();

        /**
         * Builds a portrait player that reports to the activity's play listener, caches under the
         * app's external files folder with at most 5 cache items, and has autoplay off so
         * startPlay only loads. It then records the play URL and position and appends the entry to
         * the list.
         */
        protected PlayerInfo instantiatePlayerInfo(int pos) {
            PlayerInfo playerInfo = new PlayerInfo();
            // 创建 player 对象
            TXVodPlayer mTXVodPlayer = new TXVodPlayer(mContext);
            mTXVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            mTXVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            mTXVodPlayer.setVodListener(PublishVideoDetailActivity.this);
            // 设置播放配置
            TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
            // getExternalFilesDir can return null when shared storage is unavailable; the player
            // then runs without a cache folder.
            File sdcardDir = PublishVideoDetailActivity.this.getExternalFilesDir(null);
            if (sdcardDir != null) {
                String sdcardPath = sdcardDir.getAbsolutePath();
                mPlayConfig.setCacheFolderPath(sdcardPath + "/txcache");
            }
            mPlayConfig.setMaxCacheItems(5);
            mTXVodPlayer.setConfig(mPlayConfig);
            mTXVodPlayer.setAutoPlay(false);
            // pos must be a valid index into sVideoModels, or get throws.
            playerInfo.playURL = UserVideoFragment.sVideoModels.get(pos).getDynamicDetailVO().getPlayUrl();
            playerInfo.vodPlayer = mTXVodPlayer;
            playerInfo.pos = pos;
            playerInfoList.add(playerInfo);
            return playerInfo;
        }

        @Override
        public int getCount() {
            return UserVideoFragment.sVideoModels.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all
            // pages, not only changed ones.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // The page view itself is the key object returned by instantiateItem.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The listeners below capture this entry and change it in place, so praise and comment
            // counts survive a page rebuild.
            RSVideoDetail videoInfo = UserVideoFragment.sVideoModels.get(position).getDynamicDetailVO();
            TXCloudVideoView videoView;
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_player_content, null);
            // The view id is set to the page position.
            view.setId(position);
            CircleImageView img_userHead = view.findViewById(R.id.img_userHead);
            RelativeLayout rl_userMain = view.findViewById(R.id.rl_userMain);
            TextView tv_prise = view.findViewById(R.id.tv_prise);
            TextView tv_comment = view.findViewById(R.id.tv_comment);
            TextView tv_share = view.findViewById(R.id.tv_share);
            ImageView img_music = view.findViewById(R.id.img_music);
            SuperShapeTextView tv_live_time = view.findViewById(R.id.tv_live_time);
            TextView tv_userName = view.findViewById(R.id.tv_userName);
            TextView tv_userExplain = view.findViewById(R.id.tv_userExplain);
            ImageView iv_follows = view.findViewById(R.id.iv_follows);
            ImageView iv_goods_img = view.findViewById(R.id.iv_goods_img);
            TextView iv_goods_title = view.findViewById(R.id.iv_goods_title);
            TextView tv_goods_price = view.findViewById(R.id.tv_goods_price);
            ITextView tv_goods_buy = view.findViewById(R.id.tv_goods_buy);
            RelativeLayout rl_goods = view.findViewById(R.id.rl_goods);
            ImageView iv_start = view.findViewById(R.id.iv_start);

            iv_start.setVisibility(View.GONE);

            tv_userName.setText(String.format("@%s", videoInfo.getUserName()));
            ImageLoader.loadImage(mContext, img_userHead, videoInfo.getAvatar());
            tv_userExplain.setText(videoInfo.getContent());
            // Counts of zero or below show empty text, for example 0 gives "" and 12 gives "12".
            tv_prise.setText(videoInfo.getPraiseCount() > 0 ? "" + videoInfo.getPraiseCount() : "");
            tv_comment.setText(videoInfo.getCommentCount() > 0 ? "" + videoInfo.getCommentCount() : "");
            mVH.changeBtnTop(tv_prise, videoInfo.isPraised() ? R.mipmap.icon_dz_xz : R.drawable.ic_svg_prise_default);
            if (videoInfo.isLive()) {
                tv_live_time.setVisibility(View.VISIBLE);
            } else {
                tv_live_time.setVisibility(View.INVISIBLE);
            }
            // The goods panel appears only when Utils.isEmpty does not report the list empty and
            // it holds at least one item.
            if (Utils.isEmpty(videoInfo.getGoods()) || videoInfo.getGoods().size() <= 0) {
                rl_goods.setVisibility(View.GONE);
            } else {
                rl_goods.setVisibility(View.VISIBLE);
            }
            //    UC关注
            int attentionType = videoInfo.getAttentionType();
            // Attention types 1 and 2 hide the follow button. Any other value shows it, unless no
            // user is stored or the stored user id equals the video owner's id.
            if (attentionType == 2) {
                iv_follows.setVisibility(View.GONE);
            } else if (attentionType == 1) {
                //关注
                iv_follows.setVisibility(View.GONE);
            } else {
                //未关注
                //是自己则隐藏加号
                UserModel userInfo = AppContext.getInstance().getAppPref().getUserInfo();
                if (userInfo != null && !userInfo.getUserId().equals("" + videoInfo.getUserId())) {
                    iv_follows.setVisibility(View.VISIBLE);
                } else {
                    iv_follows.setVisibility(View.GONE);
                }
            }
            videoView = view.findViewById(R.id.player_cloud_view);
            // Creating the player here ties its lifetime to this page; destroyItem stops it.
            PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = videoView;
            playerInfo.vodPlayer.setPlayerView(playerInfo.playerView);
            // Starts loading the URL; with autoplay off the video stays paused until the prepared
            // event or transformPage resumes it.
            playerInfo.vodPlayer.startPlay(playerInfo.playURL);
            tv_goods_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ShareBottomDialog.Builder(PublishVideoDetailActivity.this)
                            .setTitle("拷贝分享")
                            .setContent("拷贝分享")
                            .setUrl("https://www.baidu.com")
                            .show();
                }
            });
            tv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog gets the comment view; on dismiss, a non-empty returned string is
                    // parsed as the new count, and text that fails to parse leaves the count
                    // unchanged.
                    CommentListDialog dialog = new CommentListDialog(PublishVideoDetailActivity.this, String.valueOf(videoInfo.getUserId()), videoInfo.getDynamicBizId() + "", videoInfo.getDynamicType(), videoInfo.getCommentCount(), tv_comment, new CommentListDialog.dismissCallBack() {
                        @Override
                        public void dismiss(String commend) {
                            if (!TextUtils.isEmpty(commend)) {
                                try {
                                    int comment = Integer.parseInt(commend);
                                    videoInfo.setCommentCount(comment);
                                    tv_comment.setText(videoInfo.getCommentCount() + "");
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                    dialog.show();
                }
            });
            //关注
            iv_follows.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toFollow(videoInfo);
                }
            });
            tv_prise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unpraising lowers the count, floored at zero: 5 becomes 4 and shows "4", 1
                    // becomes 0 and shows empty text.
                    if (videoInfo.isPraised()) {
                        if (videoInfo.getPraiseCount() - 1 > 0) {
                            tv_prise.setText(videoInfo.getPraiseCount() - 1 > 0 ? "" + (videoInfo.getPraiseCount() - 1) : "");
                            videoInfo.setPraiseCount(videoInfo.getPraiseCount() - 1 > 0 ? videoInfo.getPraiseCount() - 1 : 0);
                        } else {
                            tv_prise.setText("");
                            videoInfo.setPraiseCount(0);
                        }
                        videoInfo.setPraised(false);
                        mVH.changeBtnTop(tv_prise, R.drawable.ic_svg_prise_default);
                    } else {
                        // Praising adds one, so 4 becomes 5; a negative stored count is reset to
                        // 1.
                        if (videoInfo.getPraiseCount() >= 0) {
                            tv_prise.setText("" + (videoInfo.getPraiseCount() + 1));
                            videoInfo.setPraiseCount(videoInfo.getPraiseCount() + 1);
                        } else {
                            tv_prise.setText("1");
                            videoInfo.setPraiseCount(1);
                        }
                        videoInfo.setPraised(true);
                        mVH.changeBtnTop(tv_prise, R.mipmap.icon_dz_xz);
                    }
                    // The server call follows the local change; both paths send the same request,
                    // and the type codes in getDynamicPraise decide how it is attributed.
                    getDynamicPraise(videoInfo.getDynamicBizId() + "", videoInfo.getDynamicType(), String.valueOf(videoInfo.getUserId()));
                }
            });
            // A tap on the page toggles the pause icon and pauses or resumes mTXVodPlayer, the
            // player of the page that last settled.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iv_start.getVisibility() == View.VISIBLE) {
                        iv_start.setVisibility(View.GONE);
                        mTXVodPlayer.resume();
                    } else {
                        iv_start.setVisibility(View.VISIBLE);
                        mTXVodPlayer.pause();
                    }
                }
            });
            // The pager requires the view to be added to the container before it is returned.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            TXCLog.i(TAG, "MyPagerAdapter destroyItem, position = " + position);
            // The page's players are stopped and dropped before the view leaves the container.
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }

        protected void destroyPlayerInfo(int pos) {
            PlayerInfo playerInfo;
            // Repeats the lookup until none is left, so every entry recorded for this position is
            // stopped with its last frame cleared and removed.
            while ((playerInfo = findPlayerInfo(pos)) != null) {
                playerInfo.vodPlayer.stopPlay(true);
                playerInfoList.remove(playerInfo);
            }
        }

        /**
         * Returns the first entry with this position, or null when the page has no player.
         */
        public PlayerInfo findPlayerInfo(int pos) {
            PlayerInfo playerInfo;
            for (int i = 0; i < playerInfoList.size(); i++) {
                playerInfo = playerInfoList.get(i);
                if (playerInfo.pos == pos) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Matches by reference, so a player belongs to exactly the entry that created it.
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
         * Stops every remaining player and empties the list; the activity calls this from its
         * onDestroy.
         */
        public void onDestroy() {
            for (PlayerInfo playerInfo : playerInfoList) {
                playerInfo.vodPlayer.stopPlay(true);
            }
            playerInfoList.clear();
        }
    }

    private void initPlayerSDK() {
        // Moves the pager to the start index, which fires onPageSelected and transformPage for
        // that page.
        mVH.vertical_view_pager.setCurrentItem(mInitTCLiveInfoPosition);
    }

    private void restartPlay() {
        if (mTXVodPlayer != null) {
            // Acts only on the current page's player.
            mTXVodPlayer.resume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view and the current player follow the activity's resume, so playback continues
        // where it paused.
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
        // Pausing here stops playback and sound while the activity is in the background.
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }

    protected void stopPlay(boolean clearLastState) {
        // Only the current player is stopped; other pages' players are handled by the adapter.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastState); // true : 去除最后一帧画面
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is torn down first, then the adapter stops all players; the current player is
        // among them, so stopPlay runs on it a second time before the reference is dropped.
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        mPagerAdapter.onDestroy();
        stopPlay(true);
        mTXVodPlayer = null;

        // Undoes the registration made in initDatas.
        TelephonyUtil.getInstance().uninitPhoneListener();
    }


    @Override
    public void onRinging() {
        // A ringing phone mutes the current player, and so does an active call.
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
        // Sound returns once the phone is idle; players of other pages are not touched.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK so a share started from
        // ShareBottomDialog receives its outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
