/*
 * Lets a user publish a short video post, with the video coming from a draft bean passed in the
 * intent, a draft passed under "video_draft", or a fresh recording started when neither is
 * present. A recording is uploaded through VideoUoloadManager, and its video id, cover and play
 * URL land in mTXPublishResult, which then serves as the "video is ready" flag. The user adds a
 * title, optional goods, a brand (company accounts), a live-notice time and a cover. The publish
 * button validates these, asks BrandGoodsApi whether posting is limited, and only then sends
 * everything through DynamicApi. Drafts are a list of ImageVideoDetailBean kept in a Reservoir
 * cache keyed by the user's phone; initData loads it into mDraftBoxData, and both saving a draft
 * and a successful publish write it back.
 */
package com.garvetra.app_brand.ui.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anupcowkur.reservoir.Reservoir;
import com.baidu.location.BDLocation;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.upload.ImageModel;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.brand.store.model.v1.UploadBrandParam;
import com.garvetra.app_brand.ui.dynamic.SelectCoverActivity;
import com.garvetra.app_brand.ui.dynamic.api.DynamicApi;
import com.garvetra.app_brand.ui.dynamic.video.model.RSDraftUserVideos;
import com.garvetra.app_brand.ui.shop.goods.SelectGoodsActivity;
import com.garvetra.app_brand.ui.user.dialog.SelectBrandDialog;
import com.garvetra.app_brand.ui.user.image.model.v1.ImageVideoDetailBean;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.ui.user.model.v1.BrandListModel;
import com.garvetra.app_brand.ui.video.SuperPlayerActivity;
import com.garvetra.app_brand.ui.video.TCVideoEditerActivity;
import com.garvetra.app_brand.ui.video.TCVideoRecordActivity;
import com.garvetra.app_brand.util.AnalysisUtil;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.dialog.PromptDialog;
import com.tencent.qcloud.ugckit.module.record.MusicInfo;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.manager.VideoUoloadManager;
import com.wb.base.util.DialogUtils;
import com.wb.base.util.MaxTextLengthFilter;
import com.wb.base.util.json.JsonUtil;
import com.wb.base.videoupload.TXUGCPublishTypeDef;
import com.yuanshenbin.basic.AvoidOnResult.AvoidOnResult;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;
import function.utils.AntiShakeUtils;
import function.utils.DateUtils;
import function.utils.JSONUtils;
import function.utils.NumberUtil;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.widget.pickerview.builder.TimePickerBuilder;
import function.widget.pickerview.listener.OnTimeSelectListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PublishVideoActiviy extends BaseActivity {
    @BindView(R.id.video_title)
    EditText videoTitle;
    @BindView(R.id.video_video)
    ImageView videoVideo;
    /**
     * Goods picked in SelectGoodsActivity, replaced wholesale on each OK result; while null,
     * getGoodsId sends an empty id list.
     */
    private List<GoodsModel> query_dynamic_goods;
    /**
     * Draft bean being edited; when non-null its uniquelyIdentifies is matched to replace the
     * cached entry on save or to remove it after publishing.
     */
    private ImageVideoDetailBean mImageTextModel;
    /**
     * Draft passed under the "video_draft" extra; initData reads it only when mImageTextModel is
     * null.
     */
    private RSDraftUserVideos query_videoDraft;

    private ArrayList<ImageModel> imageModels = new ArrayList<>();
    private ArrayList<ImageModel> videoModels = new ArrayList<>();
    private ArrayList<String> strings = new ArrayList<>();
    /**
     * Upload result; null means no uploaded video yet, and the publish, draft-save, cover and
     * back-press checks all test it for that.
     */
    private TXUGCPublishTypeDef.TXPublishResult mTXPublishResult;
    /**
     * Record or edit result; its outputPath is what the preview plays and what cover selection
     * receives.
     */
    private UGCKitResult mTXRecordEvent;
    /**
     * Music id sent with the post; it comes from the intent extra or from the "musicId" event
     * while this activity is registered.
     */
    private String musicId;
    private Bitmap bitmap;
    private MusicInfo musicPhta;
    @BindView(R.id.layout_select_goods)
    LinearLayout layoutSelectGoods;
    /**
     * Video length in whole seconds, computed in publish from duration in milliseconds.
     */
    private int mTime;
    @BindView(R.id.txt_goods_name)
    TextView txtGoodsName;
    @BindView(R.id.txt_time)
    TextView txtSelectTime;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;
    @BindView(R.id.open_live)
    Switch openLive;
    @BindView(R.id.tv_title_length)
    TextView mTvTitleLength;

    @BindView(R.id.iv_paly)
    ImageView iv_paly;

    @BindView(R.id.ll_select_brand)
    LinearLayout ll_select_brand;
    @BindView(R.id.tv_select_brand)
    TextView tv_select_brand;
    @BindView(R.id.rl_recommend_shop)
    RelativeLayout mRlRecommendShop;
    @BindView(R.id.switch_recommend_shop)
    Switch mSwitchRecommendShop;

    /**
     * Mirrors the live-notice switch; when true, publishing requires a start time to have been
     * picked.
     */
    private boolean mIsLiveNotice;
    /**
     * Chosen brand; company accounts cannot publish until it has a non-null id.
     */
    UploadBrandParam mSelectBrand;

    /**
     * Called through EventBus for posts tagged "musicId", which only arrive between register in
     * onCreate and unregister in onDestroy.
     */
    @Subscriber(tag = "musicId")
    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    /**
     * Opens the page to edit a stored draft; the bean travels as a Serializable extra under
     * "textmodel".
     */
    public static void startActivity(Context context, ImageVideoDetailBean textModel) {
        Intent intent = new Intent(context, PublishVideoActiviy.class);
        intent.putExtra("textmodel", textModel);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        // Copies launch extras into fields that initData later branches on, so the title bar setup
        // also does the intent parsing.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("textmodel")) {
                mImageTextModel = (ImageVideoDetailBean) getIntent().getSerializableExtra("textmodel");
            }
            if (intent.hasExtra("video_draft")) {
                query_videoDraft = (RSDraftUserVideos) getIntent().getSerializableExtra("video_draft");
            }
            if (intent.hasExtra("musicId")) {
                musicId = getIntent().getStringExtra("musicId");
            }
            if (intent.hasExtra("musicPhta")) {
                musicPhta = (MusicInfo) getIntent().getSerializableExtra("musicPhta");
            }
        }
        NavigationBar.getInstance(this).setTitle("发布视频").setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }).builder();
    }


    @Override
    protected void initView() {
        // Caps the title at 55 characters, the same limit shown by the length counter.
        videoTitle.setFilters(new InputFilter[]{new MaxTextLengthFilter(55)});
        // Showing or hiding the time row follows the switch, and mIsLiveNotice is kept in step for
        // the publish check.
        openLive.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mIsLiveNotice = openLive.isChecked();
            if (openLive.isChecked()) {
                layoutTime.setVisibility(View.VISIBLE);
            } else {
                layoutTime.setVisibility(View.GONE);
            }
        });

        videoTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against the cap, for example 12 typed characters gives
                // "12/55".
                mTvTitleLength.setText(String.format("%s/55", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Company accounts get the brand row; other accounts get the recommend-shop row instead.
        showSelectBrandView();
    }

    @Override
    protected void initData() {
        // Three starting cases: an edited draft bean, a draft from the intent, or nothing, which
        // launches the recorder.
        if (mImageTextModel != null) {
            // Rebuilds the upload result from the saved fields so the draft can be published
            // without uploading again.
            mTXPublishResult = new TXUGCPublishTypeDef.TXPublishResult();
            mTXRecordEvent = new UGCKitResult();
            if (mImageTextModel.brandParam != null) {
                mSelectBrand = mImageTextModel.brandParam;
                if (!TextUtils.isEmpty(mImageTextModel.brandParam.getBrandName())) {
                    tv_select_brand.setText(mImageTextModel.brandParam.getBrandName());
                }
            }
            if (!TextUtils.isEmpty(mImageTextModel.tencentFileId)) {
                mTXPublishResult.videoId = mImageTextModel.tencentFileId;
            }
            if (!TextUtils.isEmpty(mImageTextModel.cacheVideoUrl)) {
                cacheVideoUrl = mImageTextModel.cacheVideoUrl;
            }
            if (!TextUtils.isEmpty(mImageTextModel.cover)) {
                mTXPublishResult.coverURL = mImageTextModel.cover;
                ImageLoader.loadImage(this, videoVideo, mImageTextModel.cover);
            }
            if (!TextUtils.isEmpty(mImageTextModel.playUrl)) {
                mTXPublishResult.videoURL = mImageTextModel.playUrl;
                mTXRecordEvent.outputPath = mImageTextModel.playUrl;
            }
            if (!TextUtils.isEmpty(mImageTextModel.videoDuration)) {
                duration = mImageTextModel.videoDuration;
            }
            if (!TextUtils.isEmpty(mImageTextModel.content)) {
                videoTitle.setText(mImageTextModel.content);
            }
            iv_paly.setVisibility(View.VISIBLE);

            // Restores the live-notice state; setChecked may also fire the switch listener, which
            // sets the same values.
            mIsLiveNotice = mImageTextModel.liveTrailer;
            openLive.setChecked(mImageTextModel.liveTrailer);
            if (mImageTextModel.liveTrailer) {
                layoutTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mImageTextModel.liveTime)) {
                    // mDate keeps the stored string exactly as saved and is sent as-is on publish.
                    mDate = mImageTextModel.liveTime;
                    txtSelectTime.setText(mImageTextModel.liveTime);
                }
            } else {
                layoutTime.setVisibility(View.GONE);
            }
        } else {
            if (query_videoDraft == null) {
                // With no source, recording starts at once, and its result comes back in
                // onActivityResult under REQUEST_CODE_VIDEO.
                Intent intent = new Intent(this, TCVideoRecordActivity.class);
                if (musicPhta != null) {
                    intent.putExtra("musicPhta", musicPhta);
                }
                startActivityForResult(intent, TCVideoEditerActivity.REQUEST_CODE_VIDEO);
            } else {
                ImageLoader.loadImage(this, videoVideo, query_videoDraft.getCover());
                videoTitle.setText(query_videoDraft.getContent());
                mTXPublishResult = new TXUGCPublishTypeDef.TXPublishResult();
                mTXPublishResult.videoId = query_videoDraft.getTencentFileId();
                mTXPublishResult.coverURL = query_videoDraft.getCover();
                mTXPublishResult.videoURL = query_videoDraft.getPlayUrl();

                mTXRecordEvent = new UGCKitResult();
                mTXRecordEvent.outputPath = query_videoDraft.getPlayUrl();
                // The draft's numeric duration is kept as a string, like the other sources, for
                // later parsing.
                duration = String.valueOf(query_videoDraft.getDuration());
                iv_paly.setVisibility(View.VISIBLE);
            }
        }
        try {
            // Loads cached drafts for this user's phone so later saves and removals work on the
            // full list; any exception, including one from reading user info, is printed and the
            // list stays as it was.
            if (Reservoir.contains("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfoV1().getPhone())) {
                List<ImageVideoDetailBean> tempData = Reservoir.get("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfoV1().getPhone(), cacheType);
                if (tempData != null && tempData.size() > 0) {
                    mDraftBoxData.clear();
                    mDraftBoxData.addAll(tempData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * duration holds milliseconds as text (publish divides by 1000); cacheVideoUrl is the local
     * output path handed to cover selection.
     */
    private String duration, cacheVideoUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration is what lets setMusicId receive its events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        Log.e("---------", "onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Log.e("---------", "onDestroy");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_video;
    }

    @OnClick({R.id.bt_publish, R.id.layout_select_goods, R.id.layout_time, R.id.tv_save_draft_box, R.id.layout_video, R.id.tv_select_brand, R.id.tv_select_cover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_publish:
                AnalysisUtil.INSTANCE.reportData("release_video_confirm");
                // The analytics report runs before the anti-shake check, so every tap is counted
                // but rapid repeats do not publish twice.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // Checks run in order: title present, then video uploaded, then a start time when
                // the live notice is on.
                if (StringUtil.isEmpty(videoTitle.getText().toString().trim())) {
                    ToastUtils.show("请输入标题");
                    break;
                } else if (mTXPublishResult == null) {
                    ToastUtils.show("请选择视频");
                    break;
                } else if (mIsLiveNotice && TextUtils.isEmpty(txtSelectTime.getText().toString().trim())) {
                    ToastUtils.show("请选择开播时间");
                    return;
                }
                // Company accounts must have a brand with an id before the limit check; other
                // accounts go straight to it.
                if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
                    if (mSelectBrand != null && mSelectBrand.getId() != null) {
                        getConsumerLimitV12();
                    } else {
                        showToast("请选择品牌");
                        return;
                    }
                } else {
                    getConsumerLimitV12();
                }
                break;
            case R.id.layout_select_goods:
                Intent selectGoods = new Intent(this, SelectGoodsActivity.class);
                selectGoods.putExtra("type", SelectGoodsActivity.VIDEO);
                // AvoidOnResult delivers this result to the callback rather than to
                // onActivityResult.
                AvoidOnResult avoidOnResult = new AvoidOnResult(this);
                avoidOnResult.startForResult(selectGoods, new AvoidOnResult.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            // Names are joined with commas and no trailing separator, for example
                            // goods A, B and C give "A,B,C".
                            query_dynamic_goods = (List<GoodsModel>) data.getSerializableExtra("INTENT_EXTRA_GOODS");
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < query_dynamic_goods.size(); i++) {
                                sb.append(query_dynamic_goods.get(i).getName());
                                if (query_dynamic_goods.size() - 1 != i) {
                                    sb.append(",");
                                }
                            }
                            txtGoodsName.setText(sb.toString());
                        }
                    }
                });
                break;
            case R.id.layout_time:
                // mDate gets the "yyyy-MM-dd HH:mm" form used for the request, while the label
                // shows a localized format.
                DialogUtils.showDateDialog1(this, date -> {
                    mDate = DateUtils.getDate(date, "yyyy-MM-dd HH:mm");
                    txtSelectTime.setText(DateUtils.getDate(date, "yyyy年MM月dd日 HH:mm"));
                });
                break;
            case R.id.layout_video:
                // outputPath may be a local file from recording or a play URL restored from a
                // draft; either is handed to the player.
                if (mTXRecordEvent != null && !TextUtils.isEmpty(mTXRecordEvent.outputPath)) {
                    Intent intent = new Intent(this, SuperPlayerActivity.class);
                    intent.putExtra("mp4_url", mTXRecordEvent.outputPath);
                    startActivity(intent);
                } else {
                    ToastUtils.show("未找到视频");
                }
                break;
            case R.id.tv_save_draft_box:
                // Saving is refused only when the title is blank and no video has been uploaded;
                // either one alone is enough to save.
                if (TextUtils.isEmpty(videoTitle.getText().toString().trim()) && mTXPublishResult == null) {
                    com.blankj.utilcode.util.ToastUtils.showShort("内容为空，草稿箱无法使用");
                    return;
                }
                showDraftBoxTipDialog(false);
                break;
            case R.id.tv_select_brand:
                searchBrandOkList();
                break;
            case R.id.tv_select_cover:
                // Cover selection needs both a playable path and the cloud video id.
                if (mTXRecordEvent == null || TextUtils.isEmpty(mTXRecordEvent.outputPath)
                        || mTXPublishResult == null || TextUtils.isEmpty(mTXPublishResult.videoId)) {
                    ToastUtils.show("未找到视频");
                    return;
                }
                // An unparsable or null duration leaves 0 as the duration passed on.
                long videoDuration = 0;
                try {
                    videoDuration = Long.parseLong(duration);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(this, SelectCoverActivity.class);
                intent.putExtra("videoUrl", mTXRecordEvent.outputPath);
                intent.putExtra("videoId", mTXPublishResult.videoId);
                intent.putExtra("duration", videoDuration);
                intent.putExtra("cacheVideoUrl", cacheVideoUrl);
                startActivityForResult(intent, REQUEST_CODE_SELECT_COVER);
                break;
        }
    }

    /**
     * Controls what happens when the recorder returns OK with no data: the first time the page
     * closes, later times it does not.
     */
    private boolean isFirstRecord = true;
    /**
     * Empty until a time is picked or restored, and sent to the publish request as-is.
     */
    private String mDate = "";
    /**
     * In-memory copy of the cached draft list, newest first, rewritten to Reservoir as a whole.
     */
    private List<ImageVideoDetailBean> mDraftBoxData = new ArrayList<>();

    //显示草稿箱提示弹窗
    private void showDraftBoxTipDialog(boolean isExit) {
        // The positive button cancels and closes the page only when called from back press; the
        // negative button saves and always closes it.
        PromptDialog.builder(this).setAutoDismiss(true).setNoTitle(false)
                .setTitle("提示").setDimAmountAlpha(0.4F)
                .setMessage("确认保存至草稿箱吗？")
                .setPositiveBtnStyle(R.dimen.sp_18, R.color.color_black, R.color.white)
                .setNegativeBtnStyle(R.dimen.sp_18, R.color.color_ff6582, R.color.white)
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    if (isExit) {
                        finish();
                    }
                }).setNegativeButton("保存", (dialog, which) -> {
                    dialog.dismiss();
                    saveDraftBoxData();
                    com.blankj.utilcode.util.ToastUtils.showShort("草稿保存成功");
                    finish();
                }).setCancelable(false).setCanceledOnTouchOutside(false).create().show();
    }

    //保存草稿
    private void saveDraftBoxData() {
        // When editing an existing draft, its old entry is dropped so the save replaces it; the
        // break stops iteration right after the removal, so the loop never continues over the
        // changed list.
        if (mImageTextModel != null) {
            if (mDraftBoxData != null && mDraftBoxData.size() > 0) {
                for (ImageVideoDetailBean mDraftBoxDatum : mDraftBoxData) {
                    if (TextUtils.equals(mDraftBoxDatum.uniquelyIdentifies, mImageTextModel.uniquelyIdentifies)) {
                        mDraftBoxData.remove(mDraftBoxDatum);
                        break;
                    }
                }
            }
        }
        // The new draft captures the current screen state rather than editing the old bean.
        ImageVideoDetailBean detailBean = new ImageVideoDetailBean();
        detailBean.content = videoTitle.getText().toString().trim();
        if (mTXPublishResult != null) {
            if (!TextUtils.isEmpty(mTXPublishResult.coverURL)) {
                detailBean.cover = mTXPublishResult.coverURL;
            } else {
                // Falls back to a bundled placeholder image so a draft without a cover still shows
                // a thumbnail.
                detailBean.cover = UiUtil.getMipmapToUri(R.mipmap.img_draft_box_def, this);
            }
            if (!TextUtils.isEmpty(mTXPublishResult.videoURL)) {
                detailBean.playUrl = mTXPublishResult.videoURL;
            }
            if (!TextUtils.isEmpty(mTXPublishResult.videoId)) {
                detailBean.tencentFileId = mTXPublishResult.videoId;
            }
        }
        if (!TextUtils.isEmpty(duration)) {
            // Passes duration through stringToInt so the stored value is plain integer text.
            detailBean.videoDuration = "" + NumberUtil.stringToInt(duration);
        }
        if (!TextUtils.isEmpty(cacheVideoUrl)) {
            detailBean.cacheVideoUrl = cacheVideoUrl;
        }

        if (mSelectBrand != null) {
            detailBean.brandParam = mSelectBrand;
        }
        detailBean.liveTrailer = mIsLiveNotice;
        if (!TextUtils.isEmpty(mDate)) {
            detailBean.liveTime = mDate;
        }

        detailBean.publishTime = DateUtils.getTime(System.currentTimeMillis(), "yyyy年MM月dd日 HH:mm");
        detailBean.isVideo = true;
        // A fresh id is made on every save, so a re-saved draft gets a new id; for example, millis
        // 1000 and random 42 give "video100042".
        detailBean.uniquelyIdentifies = "video" + System.currentTimeMillis() + ThreadLocalRandom.current().nextInt(0, 10000);
        // The new draft goes to the front, and the whole list is written back under the
        // phone-keyed key.
        mDraftBoxData.add(0, detailBean);
        try {
            Reservoir.put("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfoV1().getPhone(), mDraftBoxData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Generic list type that Reservoir needs to rebuild List<ImageVideoDetailBean> from the cache.
     */
    Type cacheType = new JsonUtil.TypeToken<List<ImageVideoDetailBean>>() {
    }.getType();

    /**
     * 发布
     */
    private void getConsumerLimitV12() {
        // A "data" value of false means the account is not limited and publishing proceeds; true
        // shows the limit toast.
        BrandGoodsApi goodsApi = new BrandGoodsApi(this, restResponse -> {
            if (ApiHelper.filterError(restResponse)) {
                if (restResponse.responseData == null) return;
                JSONObject jsonObject = restResponse.responseData;
                if (!jsonObject.optBoolean("data")) {
                    publish(2);
                } else {
                    showToast("该用户被限制发布动态");
                }
            }
        });
        // Company accounts query with the company id and type "2", others with the store id and
        // type "3"; if that id is missing, no request is made and the tap has no effect.
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandCheckStatuBean != null && !TextUtils.isEmpty(brandCheckStatuBean.getCompanyId())) {
                goodsApi.getConsumerLimitV12(brandCheckStatuBean.getCompanyId(), "2");
            }
        } else {
            BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandCheckStatuBean != null && !TextUtils.isEmpty(brandCheckStatuBean.getStoreId())) {
                goodsApi.getConsumerLimitV12(brandCheckStatuBean.getStoreId(), "3");
            }
        }
    }

    private void showSelectBrandView() {
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            ll_select_brand.setVisibility(View.VISIBLE);
            mRlRecommendShop.setVisibility(View.GONE);
        } else {
            ll_select_brand.setVisibility(View.GONE);
            mRlRecommendShop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取品牌审核通过列表
     */
    private void searchBrandOkList() {
        // If filterError rejects the response, a toast reports no approved brands; a null model or
        // brand list opens nothing.
        BrandStoreApi api = new BrandStoreApi(this, restResponse -> {
            if (ApiHelper.filterError(restResponse)) {
                JSONObject data = restResponse.responseData;
                BrandListModel brandListModel = JSONUtils.getObject(restResponse.responseData, BrandListModel.class);
                if (brandListModel != null) {
                    if (brandListModel.getBrandInfoList() != null) {
                        showBrandListDialog(brandListModel);
                    }
                }
            } else {
                showToast("暂无审核通过品牌");
            }
        });

        BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        // The request goes out only when a company id is known.
        if (brandCheckStatuBean != null && !TextUtils.isEmpty(brandCheckStatuBean.getCompanyId())) {
            api.getBrandOkList(brandCheckStatuBean.getCompanyId());
        }
    }

    /**
     * 显示设品牌列表列表选择
     */
    private void showBrandListDialog(BrandListModel brandListModel) {
        // Confirming a brand updates the label and mSelectBrand; cancelling keeps the previous
        // choice.
        SelectBrandDialog dialog = SelectBrandDialog.getInstance(brandListModel);
        dialog.setOutCancel(false);
        dialog.setOnDialogListener(new SelectBrandDialog.DialogListener() {
            @Override
            public void onSureClick(UploadBrandParam brandInfo) {
                if (brandInfo != null) {
                    tv_select_brand.setText(brandInfo.getBrandName());
                    mSelectBrand = brandInfo;
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
        // commitNowAllowingStateLoss shows the dialog immediately, even after the activity state
        // has been saved.
        getSupportFragmentManager().beginTransaction().add(dialog, "SelectBrandDialog"
        ).commitNowAllowingStateLoss();
    }

    /**
     * 获取商品id集合
     */
    private ArrayList<String> getGoodsId() {
        // Collects only the ids, in the selection order; with no goods it returns an empty list.
        ArrayList<String> goods = new ArrayList<>();
        if (query_dynamic_goods != null) {
            for (int i = 0; i < query_dynamic_goods.size(); i++) {
                goods.add(query_dynamic_goods.get(i).getId());
            }
        }
        return goods;
    }

    /**
     * 发布
     */
    private void publish(int ret) {
        // ret only picks the success toast text; the only caller passes 2, giving the under-review
        // message.
        DynamicApi dynamicApi = new DynamicApi(PublishVideoActiviy.this, restResponse -> {
            if (ApiHelper.filterError(restResponse)) {
                com.blankj.utilcode.util.ToastUtils.showShort(ret == 1 ? "保存草稿成功"
                        : "视频内容已进入审核状态");
                BusProvider.getInstance().post(RefreshEvent.视频发布成功);
                //清除草稿箱缓存
                if (mImageTextModel != null && mDraftBoxData != null && mDraftBoxData.size() > 0) {
                    for (ImageVideoDetailBean draftBoxDatum : mDraftBoxData) {
                        if (TextUtils.equals(draftBoxDatum.uniquelyIdentifies, mImageTextModel.uniquelyIdentifies)) {
                            mDraftBoxData.remove(draftBoxDatum);
                            try {
                                Reservoir.put("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfoV1().getPhone(), mDraftBoxData);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                }
                finish();
            } else {
                // On failure, the server's "msg" is shown when present; otherwise nothing is
                // shown.
                try {
                    if (restResponse != null && restResponse.responseData != null) {
                        String msg = null;
                        if (restResponse.responseData.has("msg")) {
                            msg = restResponse.responseData.getString("msg");
                        }
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.show(msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Current latitude and longitude are sent as text with the post.
        BDLocation bdLocation = AppContext.getInstance().getBdLocation();
        if (!TextUtils.isEmpty(duration)) {
            // Converts milliseconds to whole seconds, for example "15300" gives 15; an empty
            // duration leaves mTime at its previous value.
            mTime = NumberUtil.stringToInt(duration) / 1000;
        }
        BrandCheckStatuBean brandCheckStatuBean;
        boolean isCompany = AppContext.getInstance().getAppPref().currentUserTypeIsCompany();
        brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        // Company posts send the selected brand id with type "2" plus the status bean's brand id;
        // store posts send the store id in both places with type "3", and nothing is sent when the
        // store id is missing.
        if (isCompany) {
            if (mSelectBrand != null && mSelectBrand.getId() != null) {
                dynamicApi.dynamicVideoV12(videoTitle.getText().toString().trim(), getGoodsId(), mTXPublishResult.videoURL, mTXPublishResult.coverURL,
                        mTXPublishResult.videoId, "" + mTime, "" + bdLocation.getLatitude(), "" + bdLocation.getLongitude(),
                        musicId, mIsLiveNotice, mDate, mSelectBrand.getId(), "2",
                        brandCheckStatuBean.getBrandId());
            } else {
                showToast("请选择品牌");
            }
        } else {
            if (brandCheckStatuBean != null && !TextUtils.isEmpty(brandCheckStatuBean.getStoreId())) {
                dynamicApi.dynamicVideoV12(videoTitle.getText().toString().trim(), getGoodsId(),
                        mTXPublishResult.videoURL, mTXPublishResult.coverURL,
                        mTXPublishResult.videoId, "" + mTime, "" + bdLocation.getLatitude(),
                        "" + bdLocation.getLongitude(), musicId, mIsLiveNotice, mDate, brandCheckStatuBean.getStoreId()
                        , "3", brandCheckStatuBean.getStoreId());
            }
        }
    }

    /**
     * 选择时间
     */
    private void selectTime() {
        // The picker range starts one day ahead of now and ends on 1 December 2100.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DATE) + 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 1);

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mDate = DateUtils.getDate(date, "yyyy-MM-dd HH:mm");

                txtSelectTime.setText(DateUtils.getDate(date, "yyyy年MM月dd日 HH:mm"));
            }
        });
        timePickerBuilder.isDialog(true);
        timePickerBuilder.setRangDate(selectedDate, endDate);
        // Flags for year, month, day, hour and minute are on, and seconds are off.
        boolean[] types = new boolean[]{true, true, true, true, true, false};
        timePickerBuilder.setType(types);
        timePickerBuilder.build().show();
    }

    /**
     * Request code for cover selection; RESULT_VIDEO_DRAFT names the same "video_draft" extra that
     * setTitleBar reads.
     */
    public static final int REQUEST_CODE_SELECT_COVER = 1234;
    public static final String RESULT_VIDEO_DRAFT = "video_draft";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cover selection can only be opened once mTXPublishResult has a video id, so the object
        // exists when its cover is replaced here.
        if (requestCode == REQUEST_CODE_SELECT_COVER && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("cover_img_url")) {
                String coverImgUrl = data.getStringExtra("cover_img_url");
                if (!TextUtils.isEmpty(coverImgUrl)) {
                    mTXPublishResult.coverURL = coverImgUrl;
                    ImageLoader.loadImage(PublishVideoActiviy.this, videoVideo, coverImgUrl);
                    Log.d("cover_img_url====>", coverImgUrl);
                }
            }
        }
        if (requestCode == TCVideoEditerActivity.REQUEST_CODE_VIDEO && resultCode == Activity.RESULT_OK) {
            // The recorder returned OK without data; the page closes only on the first such
            // return.
            if (data == null) {
                if (isFirstRecord) {
                    finish();
                }
                isFirstRecord = false;
                return;
            }
            UGCKitResult ugcKitResult = (UGCKitResult) data.getSerializableExtra(TCVideoEditerActivity.RESULT_VIDEO);
            if (ugcKitResult != null) {
                mTXRecordEvent = ugcKitResult;
                // Duration is kept as text in milliseconds for later parsing in publish and draft
                // saving.
                duration = "" + mTXRecordEvent.duration;
                if (!TextUtils.isEmpty(mTXRecordEvent.outputPath)) {
                    this.cacheVideoUrl = mTXRecordEvent.outputPath;
                }
                // Uploads the recording and its cover; on retCode 0 the result replaces
                // mTXPublishResult, which unlocks publishing, otherwise its message is shown and
                // the previous result is kept.
                VideoUoloadManager videoUoloadManager = new VideoUoloadManager(PublishVideoActiviy.this, mTXRecordEvent
                        .outputPath, mTXRecordEvent.coverPath, new VideoUoloadManager.PublishResultListener() {
                    @Override
                    public void publishResult(TXUGCPublishTypeDef.TXPublishResult txPublishResult) {
                        if (txPublishResult.retCode == 0) {
                            ImageLoader.loadImage(PublishVideoActiviy.this, videoVideo, txPublishResult.coverURL);
                            mTXPublishResult = txPublishResult;
                            iv_paly.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.show(txPublishResult.descMsg);
                        }

                    }
                });
                videoUoloadManager.upload();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves directly only when there is neither a title nor an uploaded video; otherwise it
        // offers to save a draft before closing.
        if (TextUtils.isEmpty(videoTitle.getText().toString().trim()) && mTXPublishResult == null) {
            super.onBackPressed();
        } else {
            showDraftBoxTipDialog(true);
        }
    }
}
