/*
 * Shows a bottom sheet of share targets (WeChat chat, WeChat Moments, QQ, QQ Zone, copy link and
 * close), configured through the nested Builder, whose show() creates and displays the dialog.
 * Tapping a platform first checks that its app is installed. share() then builds a Umeng media
 * object chosen by the Builder's type and starts a ShareAction with this dialog as the listener.
 * When a share succeeds, onResult maps the platform to a code and getShareData reports it to the
 * server, choosing a live or dynamic endpoint. After the server response passes
 * ApiHelper.filterError, the optional success callback fires. Copying the link reports code "5"
 * and puts the URL on the clipboard.
 */
package com.garvetra.app_brand.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.dynamic.api.ShortVideoDetailsApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMQQMini;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import function.utils.DeviceUtils;
import function.utils.ToastUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Acts as its own click listener and Umeng share listener, so both the button taps and the share
 * outcomes read the same mBuilder settings.
 */
public class ShareBottomDialog extends BottomSheetDialog implements UMShareListener, View.OnClickListener {

    private final Activity mActivity;

    // 构造器
    private final Builder mBuilder;

    protected ShareBottomDialog(Context context, Builder builder) {
        super(context);
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException when the dialog is built.
        mActivity = (Activity) context;
        mBuilder = builder;
        init(context);
    }

    private void init(Context context) {
        setContentView(View.inflate(context, R.layout.dialog_share, null));
        // Makes the BottomSheetDialog's own sheet container transparent, so only the background
        // drawn by dialog_share shows.
        getWindow().
                findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        initViews();
    }

    // 初始化
    private void initViews() {
        findViewById(R.id.tv_wechat).setOnClickListener(this);
        findViewById(R.id.tv_wechat_friends).setOnClickListener(this);
        findViewById(R.id.tv_qq).setOnClickListener(this);
        findViewById(R.id.tv_qq_zone).setOnClickListener(this);

        findViewById(R.id.image_lose).setOnClickListener(this);

        findViewById(R.id.tv_copy).setOnClickListener(this);

    }

    /**
     * Casts the Builder's context to an Activity as well, so that context must also be an
     * Activity.
     */
    private boolean isInstall(SHARE_MEDIA share_media) {
        return UMShareAPI.get(mBuilder.mContext).isInstall((Activity) mBuilder.mContext, share_media);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Called when a share starts, so the sheet closes before the platform app takes over.
        dismiss();
    }

    /**
     * Reports a finished share with a channel code ("1" to "5"). LIVE sources call liveShare with
     * the live and room ids. Otherwise a company user needs a non-null brand check bean and sends
     * "2" with the Builder's user id. Any other user needs a bean with a non-empty store id and
     * sends "3" with that store id. If neither condition holds, no request is made and the success
     * callback never runs.
     */
    private void getShareData(String type) {
        if (mBuilder.mShareSource == Builder.LIVE) {
            new ShortVideoDetailsApi(mActivity, response -> {
                // The success callback fires only when filterError accepts the response.
                if (ApiHelper.filterError(response)) {
                    if (mBuilder.mShareSuccessCallBack != null) {
                        mBuilder.mShareSuccessCallBack.shareSuccess();
                    }
                }
            }).liveShare(type,
                    mBuilder.getTitle(),
                    mBuilder.getUrl(),
                    mBuilder.mLiveId,
                    mBuilder.mRoomId);
        } else {
            ShortVideoDetailsApi shortVideoDetailsApi = new ShortVideoDetailsApi(mActivity, response -> {
                if (ApiHelper.filterError(response)) {
                    if (mBuilder.mShareSuccessCallBack != null) {
                        mBuilder.mShareSuccessCallBack.shareSuccess();
                    }
                }
            });
            if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
                if (AppContext.getInstance().getAppPref().getBrandcheckstatuBean() != null) {

                    shortVideoDetailsApi.
                            shareV12(type,
                                    mBuilder.getTitle(),
                                    mBuilder.getUrl(),
                                    mBuilder.getDynamicType(),
                                    mBuilder.getDynamicBizId(),
                                    "2",
                                    mBuilder.getUserId());

                }
            } else {
                BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
                if (brandCheckStatuBean != null && !TextUtils.isEmpty(brandCheckStatuBean.getStoreId())) {
                    shortVideoDetailsApi.
                            shareV12(type,
                                    mBuilder.getTitle(),
                                    mBuilder.getUrl(),
                                    mBuilder.getDynamicType(),
                                    mBuilder.getDynamicBizId(),
                                    "3",
                                    brandCheckStatuBean.getStoreId());
                }



            }
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

        // Platforms are matched by their toString values: WEIXIN→"1", WEIXIN_CIRCLE→"2", QQ→"3",
        // QZONE→"4". Any other platform reports nothing, but the API is still released below.
        if (TextUtils.equals(share_media.toString(), SHARE_MEDIA.WEIXIN.toString())) {
            getShareData("1");

        }


        if (TextUtils.equals(share_media.toString(), SHARE_MEDIA.WEIXIN_CIRCLE.toString())) {

            getShareData("2");
        }

        if (TextUtils.equals(share_media.toString(), SHARE_MEDIA.QQ.toString())) {
            getShareData("3");
        }


        if (TextUtils.equals(share_media.toString(), SHARE_MEDIA.QZONE.toString())) {
            getShareData("4");
        }

        // Every outcome, whether result, error or cancel, ends by releasing the UMShareAPI tied to
        // this activity.
        UMShareAPI.get(mActivity).release();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        UMShareAPI.get(mActivity).release();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Log.d("分享", "取消分享");

        UMShareAPI.get(mActivity).release();
    }

    @Override
    public void onClick(View v) {
        // The checks below are separate if blocks; the view ids differ, so at most one branch runs
        // per tap.
        int viewId = v.getId();
        if (viewId == R.id.tv_qq_zone) {

            // A QQ Zone share is gated on the QQ app being installed, not on a separate Qzone app.
            boolean install = isInstall(SHARE_MEDIA.QQ);

            if (install) {
                share(SHARE_MEDIA.QZONE);
            } else {
                ToastUtils.show("未安装QQ");
                dismiss();
            }
        }

        // Copying needs a non-empty URL; with an empty URL the tap does nothing. The copy is
        // reported as code "5" before the URL goes to the clipboard.
        if (viewId == R.id.tv_copy && !TextUtils.isEmpty(mBuilder.getUrl())) {

            getShareData("5");

            DeviceUtils.copy(mActivity, mBuilder.getUrl());
        }

        if (viewId == R.id.image_lose) {
            dismiss();
        }

        if (viewId == R.id.tv_wechat) {

            boolean install = isInstall(SHARE_MEDIA.WEIXIN);

            if (install) {
                share(SHARE_MEDIA.WEIXIN);
            } else {
                ToastUtils.show("未安装微信");
                dismiss();
            }
        }

        if (viewId == R.id.tv_wechat_friends) {

            // WeChat Moments is gated on the WeChat app, the same check as a WeChat chat share.
            boolean install = isInstall(SHARE_MEDIA.WEIXIN);
            if (install) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else {
                ToastUtils.show("未安装微信");
                dismiss();
            }
        }

        if (viewId == R.id.tv_qq) {

            boolean install = isInstall(SHARE_MEDIA.QQ);
            if (install) {
                share(SHARE_MEDIA.QQ);
            } else {
                ToastUtils.show("未安装QQ");
                dismiss();
            }
        }
    }

    /**
     * Picks the thumbnail, then the media kind from mBuilder.getType(): 4 emoji, 3 music, 2 video,
     * 1 mini-program, and any other value (the default 0 included) a web page. These values are
     * the same as the type fields of the shareType enum.
     */
    @SuppressWarnings("rawtypes")
    private void share(SHARE_MEDIA share_media) {

        UMImage image;

        //网络图片
        if (TextUtils.isEmpty(mBuilder.getThumbImage())) {
            image = new UMImage(mActivity, R.mipmap.logo_shape);
        } else {
            image = new UMImage(mActivity, mBuilder.getThumbImage());
        }


        switch (mBuilder.getType()) {
            case 4://表情包

                UMEmoji umEmoji = new UMEmoji(mActivity, mBuilder.getUrl());
                umEmoji.setThumb(image);

                new ShareAction(mActivity).setPlatform(share_media)
                        .setCallback(this)
                        .withMedia(umEmoji).share();

                break;
            case 3:// 音乐

                // The URL is the music file itself, while setmTargetUrl takes the separate
                // jump-music page, so both must be set on the Builder.
                UMusic umMusic = new UMusic(mBuilder.getUrl());
                umMusic.setTitle(mBuilder.getTitle());
                umMusic.setThumb(image);
                umMusic.setDescription(mBuilder.getContent());//描述
                umMusic.setmTargetUrl(mBuilder.getJumpMusicUrl());

                new ShareAction(mActivity).setPlatform(share_media)
                        .setCallback(this)
                        .withMedia(umMusic).share();
                break;
            case 2:// 视频

                UMVideo umVideo = new UMVideo(mBuilder.getUrl());
                umVideo.setTitle(mBuilder.getTitle());
                umVideo.setThumb(image);
                umVideo.setDescription(mBuilder.getContent());//描述

                new ShareAction(mActivity).setPlatform(share_media)
                        .setCallback(this)
                        .withMedia(umVideo)
                        .share();

                break;
            case 1: // 小程序

                // Mini-program shares need a platform-specific media class: UMMin for the two
                // WeChat targets and UMQQMini for QQ and QQ Zone. Any other platform would share
                // nothing. The mini-app id goes to setUserName for WeChat and to setMiniAppId for
                // QQ.
                if (share_media.toString().equals(SHARE_MEDIA.WEIXIN_CIRCLE.toString()) ||
                        share_media.toString().equals(SHARE_MEDIA.WEIXIN.toString())) {
                    UMMin umw = new UMMin(mBuilder.getUrl());
                    umw.setThumb(image);
                    umw.setTitle(mBuilder.getTitle());//标题

                    umw.setDescription(mBuilder.getContent());//描述

                    umw.setPath(mBuilder.getMiniAppPath());
                    umw.setUserName(mBuilder.getMiniAppId());

                    new ShareAction(mActivity).withMedia(umw)
                            .setPlatform(share_media)//传入平台
                            .setCallback(this)//回调监听器
                            .share();
                }

                if (share_media.toString().equals(SHARE_MEDIA.QQ.toString())||
                        share_media.toString().equals(SHARE_MEDIA.QZONE.toString())){

                    UMQQMini umQQMini=new UMQQMini(mBuilder.getUrl());
                    umQQMini.setThumb(image);
                    umQQMini.setTitle(mBuilder.getTitle());//标题
                    umQQMini.setDescription(mBuilder.getContent());//描述
                    umQQMini.setMiniAppId(mBuilder.getMiniAppId());//要分享到的小程序id
                    umQQMini.setPath(mBuilder.getMiniAppPath());


                    new ShareAction(mActivity).withMedia(umQQMini)
                            .setPlatform(share_media)//传入平台
                            .setCallback(this)//回调监听器
                            .share();
                }

                break;

            default:// 网页

                // The web share opens the Builder URL, with its title, thumbnail and content as
                // the description.
                UMWeb web = new UMWeb(mBuilder.getUrl());

                web.setTitle(mBuilder.getTitle());
                web.setThumb(image);
                web.setDescription(mBuilder.getContent());

                new ShareAction(mActivity).setPlatform(share_media)
                        .setCallback(this)
                        .withMedia(web).share();
                break;
        }

    }

    /**
     * Collects every share setting; the dialog reads them live through mBuilder. String fields
     * default to "", so unset getters return "" rather than null. The exceptions are mLiveId and
     * mRoomId, which stay null until set.
     */
    public static class Builder {

        /**
         * Share sources compared in getShareData; only LIVE takes the live path, so OTHER and any
         * other value take the dynamic path.
         */
        public static final int LIVE = 1;
        public static final int OTHER = 2;
        private final Context mContext;
        /**
         * The default is OTHER, so a Builder that never calls setShareSource reports through
         * shareV12.
         */
        private int mShareSource = OTHER;
        private String mDynamicType = "";
        private String mDynamicBizId = "";
        private String mUserId = "";


        private String mViewTitle = "";
        private String mUrl = "";
        private String mTitle = "";
        private String mContent = "";
        private String mLiveId;
        private String mRoomId;

        public Builder setShareSource(int shareSource) {
            mShareSource = shareSource;
            return this;
        }

        public Builder setLiveId(String liveId) {
            mLiveId = liveId;
            return this;
        }

        public Builder setRoomId(String roomId) {
            mRoomId = roomId;
            return this;
        }


        public String getWxCircleTitle() {
            return mWxCircleTitle;
        }

        public Builder setWxCircleTitle(String wxCircleTitle) {
            mWxCircleTitle = wxCircleTitle;
            return this;
        }

        public String getWbContent() {
            return mWbContent;
        }

        public Builder setWbContent(String wbContent) {
            mWbContent = wbContent;
            return this;
        }

        private String mWxCircleTitle = "";//微信朋友圈分享title
        private String mWbContent = "";//微博分享文字内容

        public int getId() {
            return mId;
        }

        public Builder setId(int id) {
            mId = id;
            return this;
        }

        private int mId;

        public Builder setShareSuccessCallBack(shareSuccessCallBack shareSuccessCallBack) {
            mShareSuccessCallBack = shareSuccessCallBack;
            return this;
        }

        /**
         * Invoked from getShareData after a successful server report; null means no one is
         * notified.
         */
        public shareSuccessCallBack mShareSuccessCallBack;

        public int getType() {
            return mType;
        }

        /**
         * Pass shareType.X.type here; the unset value 0 matches HTML and selects the web branch in
         * share().
         */
        public Builder setType(int type) {
            mType = type;
            return this;
        }

        private int mType;

        // 内容配图
        private String mThumbImageUrl = "";

        public String getUserId() {
            return mUserId;
        }

        public Builder setUserId(String userId) {
            mUserId = userId;
            return this;
        }

        public String getDynamicBizId() {
            return mDynamicBizId;
        }

        public Builder setDynamicBizId(String dynamicBizId) {
            mDynamicBizId = dynamicBizId;
            return this;
        }

        public String getDynamicType() {
            return mDynamicType;
        }

        public Builder setDynamicType(String dynamicType) {
            mDynamicType = dynamicType;
            return this;
        }

        private String mJumpMusicUrl = "";//音乐跳转地址

        // 小程序数据
        private String mMiniAppId = "";
        private String mMiniAppPath = "";

        public String getJumpMusicUrl() {
            return mJumpMusicUrl;
        }

        public Builder setJumpMusicUrl(String jumpMusicUrl) {
            mJumpMusicUrl = jumpMusicUrl;
            return this;
        }

        public String getMiniAppId() {
            return mMiniAppId;
        }

        public Builder setMiniAppId(String miniAppId) {
            mMiniAppId = miniAppId;
            return this;
        }

        public String getMiniAppPath() {
            return mMiniAppPath;
        }

        public Builder setMiniAppPath(String miniAppPath) {
            mMiniAppPath = miniAppPath;
            return this;
        }

        public String getThumbImage() {
            return mThumbImageUrl;
        }

        /**
         * Stored under getThumbImage(); an empty or unset value makes share() use the app logo.
         */
        public Builder setThumbImageUrl(String thumbImage) {
            mThumbImageUrl = thumbImage;
            return this;
        }

        public String getViewTitle() {
            return mViewTitle;
        }

        public Builder setViewTitle(String viewTitle) {
            mViewTitle = viewTitle;
            return this;
        }

        /**
         * The context is passed to the dialog and cast to Activity there, so it must be an
         * Activity.
         */
        public Builder(Context context) {
            mContext = context;
        }

        public Context getContext() {
            return mContext;
        }

        public String getUrl() {
            return mUrl;
        }

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public String getTitle() {
            return mTitle;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public String getContent() {
            return mContent;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public ShareBottomDialog show() {
            // A new dialog is created on each call; this Builder stays attached to it, so later
            // setter calls change what that dialog shares.
            ShareBottomDialog sharedialog = new ShareBottomDialog(mContext, this);

            sharedialog.show();

            return sharedialog;
        }

        public interface shareSuccessCallBack {
            void shareSuccess();
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface ShareType {

        }
    }


    /**
     * Named media kinds whose type values are the numbers share() switches on: HTML(0) hits the
     * default web branch, and MINI, VIDEO, MUSIC and EMOJI map to cases 1 to 4.
     */
    public enum shareType {
        HTML(0), MINI(1), VIDEO(2), MUSIC(3), EMOJI(4);

        public int type;

        shareType(int type) {
            this.type = type;
        }
    }
}
