/*
 * Provides the screen for composing an image-and-text post, publishing it, or saving it to a
 * per-user draft box. Images picked in the selector come back through onActivityResult, are
 * uploaded with an OSS client built from a fetched or cached STS token, and the returned entries
 * are appended to paths, which the image grid shows. The publish button runs checkInput, then
 * getConsumerLimitV12, which calls publishDynamicImgText only when the server does not report a
 * restriction. Drafts are a list of ImageVideoDetailBean read in initData and written back under
 * the "draft_box_cache_key_" plus phone key in Reservoir. An opened model, passed in through
 * startActivity, pre-fills the form and links the post to its draft entry.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.anupcowkur.reservoir.Reservoir;
import com.baidu.location.BDLocation;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.upload.ImageModel;
import com.garvetra.app_brand.http.upload.ImageOssBean;
import com.garvetra.app_brand.http.upload.OssService;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.brand.store.model.v1.UploadBrandParam;
import com.garvetra.app_brand.ui.dynamic.api.DynamicApi;
import com.garvetra.app_brand.ui.shop.goods.SelectGoodsActivity;
import com.garvetra.app_brand.ui.user.adapter.ImageAdapter;
import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;
import com.garvetra.app_brand.ui.user.dialog.SelectBrandDialog;
import com.garvetra.app_brand.ui.user.image.model.v1.ImageVideoDetailBean;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.ui.user.model.v1.BrandListModel;
import com.garvetra.app_brand.util.AnalysisUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.ugckit.dialog.PromptDialog;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.listener.OnChoosePicOrCameraListener;
import com.wb.base.util.json.JsonUtil;
import com.wb.base.view.dialog.ChoosePicOrCameraDialog;
import com.yuanshenbin.basic.AvoidOnResult.AvoidOnResult;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;
import function.help.PictureSelectorHelper;
import function.utils.AntiShakeUtils;
import function.utils.DateUtils;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.UiUtil;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.pickerview.builder.TimePickerBuilder;
import function.widget.switchview.SwitchView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;

/**
 * @ClassName PublishActivity
 * 图文消息
 */
public class PublishActivity extends BaseActivity implements onAddPicClickListener {
    /**
     * The bound views below are injected by ButterKnife, so they can be used only after binding in
     * the base class, from initView onward.
     */
    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    /**
     * Turning this switch on shows layoutTime and makes checkInput require a chosen time.
     */
    @BindView(R.id.open_live)
    SwitchView openLive;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;
    @BindView(R.id.txt_time)
    TextView txtSelectTime;
    @BindView(R.id.layout_select_goods)
    LinearLayout layoutSelectGoods;
    @BindView(R.id.txt_goods_name)
    TextView txtGoodsName;
    @BindView(R.id.bt_publish)
    Button btPublish;
    @BindView(R.id.tv_select_brand)
    TextView tv_select_brand;
    @BindView(R.id.ll_select_brand)
    LinearLayout ll_select_brand;
    @BindView(R.id.rl_recommend_shop)
    RelativeLayout rl_recommend_shop;
    /**
     * This switch sits inside rl_recommend_shop, which showSelectBrandView shows only for
     * non-company users.
     */
    @BindView(R.id.switch_recommend_shop)
    Switch mSwitchRecommendShop;
    /**
     * Shows the live character count in the form "n/500", updated by the second text watcher.
     */
    @BindView(R.id.tv_num)
    TextView mTvNum;

    /**
     * OSS upload client. It stays null until getOssToken or initOssToken succeeds, and
     * upLoadOssListImage does nothing while it is null.
     */
    private OssService mService;
    private ChoosePicOrCameraDialog mChoosePicOrCameraDialog;
    /**
     * Goods chosen in SelectGoodsActivity; only their names reach the screen, through
     * txtGoodsName.
     */
    private List<GoodsModel> query_dynamic_goods;
    private ImageAdapter imageAdapter;
    /**
     * Image entries shown in the grid and sent when publishing. The upload success callback
     * appends to it, and drafts store a reference to this same list object.
     */
    private ArrayList<String> paths = new ArrayList<>();
    /**
     * Stays empty for a new post. refreshDataView sets it from the opened model, and the value is
     * passed on each publish request.
     */
    private String mDynamicId = "";
    /**
     * In-memory copy of this user's saved drafts. saveDraftBoxData and a successful publish
     * rewrite the whole list to Reservoir.
     */
    private List<ImageVideoDetailBean> mDraftBoxData = new ArrayList<>();
    /**
     * The generic list type that Reservoir needs to rebuild the stored draft list.
     */
    Type cacheType = new JsonUtil.TypeToken<List<ImageVideoDetailBean>>() {
    }.getType();
    /**
     * Model passed in by startActivity. It is null for a fresh post, and is used to pre-fill the
     * form and to find its own draft by uniquelyIdentifies.
     */
    private ImageVideoDetailBean mImageTextModel;
    /**
     * Brand chosen in the brand dialog or taken from the opened model. Company users need it, or a
     * model userId, to publish.
     */
    UploadBrandParam mSelectBrand;

    /**
     * Opens the screen with the model stored under "textmodel"; getKeyParams reads it back. A null
     * model opens an empty form.
     */
    public static void startActivity(Context context, ImageVideoDetailBean mModel) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("textmodel", mModel);
        context.startActivity(intent);
    }

    private void getKeyParams() {
        mImageTextModel = (ImageVideoDetailBean) getIntent().getSerializableExtra("textmodel");
    }

    /**
     * Reads the live switch; a true result makes a time mandatory in checkInput.
     */
    private boolean isOpen() {
        return openLive.isChecked();
    }

    private String getLiveTime() {
        return txtSelectTime.getText().toString();
    }

    private String getGoodsName() {
        return txtGoodsName.getText().toString();
    }

    private String getContent() {
        return mEdtContent.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_tw;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setLeftClickListener(v -> this.onBackPressed())
                .setTitle(getResources().getString(R.string.publish_image_text))
                .builder();
    }


    /**
     * Asks for the OSS token first, so the upload client is likely ready before the user finishes
     * picking images.
     */
    @Override
    protected void initView() {
        getOssToken();
        // From API 24 the flags overload of Html.fromHtml is used; older versions fall back to the
        // single-argument form. Both give a hint with a red asterisk.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mEdtContent.setHint(Html.fromHtml("<font color= '#FF6582'>*</font> 请输入标题", Html.FROM_HTML_MODE_LEGACY));
        } else {
            mEdtContent.setHint(Html.fromHtml("<font color= '#FF6582'>*</font> 请输入标题"));
        }
        // Lays images out in four columns with 5 dp spacing.
        imageList.setLayoutManager(new GridLayoutManager(this, 4));
        imageList.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));
        // Shows the time row only while the live switch is on, so a hidden time is never picked by
        // accident.
        openLive.setOnClickCheckedListener(() -> layoutTime.setVisibility(openLive.isChecked() ? View.VISIBLE : View.GONE));
        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Publish needs the adapter to report more than one item and a title that is not
                // blank after trimming. The same rule is repeated wherever images or text change,
                // and all copies must stay in step.
                btPublish.setEnabled(
                        imageAdapter != null
                                && imageAdapter.getItemCount() > 1
                                && charSequence.toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts raw length, whitespace included. For example, "  hi" shows "4/500".
                mTvNum.setText(String.format("%s/500", charSequence.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Decides between the brand picker and the shop recommendation row, based on the account
        // type.
        showSelectBrandView();
    }

    @Override
    protected void initData() {
        // Must run before refreshDataView, because that method reads the model fetched here.
        getKeyParams();
        if (paths == null) {
            paths = new ArrayList<>();
        }
        // The adapter is built before refreshDataView, which calls imageAdapter.refreshDataList.
        // It gets the live paths list and a limit of 9.
        imageAdapter = new ImageAdapter(this, 9, paths);
        imageAdapter.setonAddPicClickListener(this);
        imageList.setAdapter(imageAdapter);
        // Removing an image recomputes the publish state with the same rule as the text watcher.
        imageAdapter.setOnDeleteListener((list, position, path) -> {
            btPublish.setEnabled(imageAdapter.getItemCount() > 1 && mEdtContent.getText().toString().trim().length() > 0);
        });
        // With an opened model, the form is pre-filled. Otherwise publish starts disabled and the
        // brand picker is enabled.
        if (mImageTextModel != null) {
            refreshDataView(mImageTextModel);
        } else {
            btPublish.setEnabled(false);
            tv_select_brand.setEnabled(true);
        }
        // Loads existing drafts so saving can replace or prepend entries without losing others.
        // Any failure, including missing user info, is only logged, and the list stays empty.
        try {
            if (Reservoir.contains("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfoV1().getPhone())) {
                List<ImageVideoDetailBean> temp = Reservoir.get("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfoV1().getPhone(), cacheType);
                if (temp != null && temp.size() > 0) {
                    mDraftBoxData.clear();
                    mDraftBoxData.addAll(temp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the model into the form. Images replace paths only when the model has some, so an
     * empty image list keeps the current paths.
     */
    private void refreshDataView(ImageVideoDetailBean mImageTextModel) {
        if (mImageTextModel == null) {
            return;
        }
        if (!TextUtils.isEmpty(mImageTextModel.dynamicId)) {
            this.mDynamicId = mImageTextModel.dynamicId;
        }
        if (!TextUtils.isEmpty(mImageTextModel.content)) {
            mEdtContent.setText(mImageTextModel.content);
        } else {
            mEdtContent.setText("");
        }
        if (mImageTextModel.imgList != null && mImageTextModel.imgList.size() > 0) {
            paths.clear();
            paths.addAll(mImageTextModel.imgList);
            imageAdapter.refreshDataList(paths);
        }
        // Recomputed after both text and images are set, because setText alone fires the watcher
        // before the images load.
        btPublish.setEnabled(imageAdapter.getItemCount() > 1 && mEdtContent.getText().toString().trim().length() > 0);
        // A model with brandParam becomes the selected brand. A model without one shows the
        // creator name in the brand label instead.
        if (mImageTextModel.brandParam != null) {
            mSelectBrand = mImageTextModel.brandParam;
            if (!TextUtils.isEmpty(mImageTextModel.brandParam.getBrandName())) {
                tv_select_brand.setText(mImageTextModel.brandParam.getBrandName());
            }
        } else {
            tv_select_brand.setText(mImageTextModel.userName);//创建人名称
        }
    }

    @Override
    public void onAddPicClick(int position) {
        selectPicOrCamera();
    }

    /**
     * Requests camera and storage permissions, then opens the picker limited to the remaining
     * slots. For example, with 3 paths, 9 - 3 = 6 more can be chosen.
     */
    private void chooseImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        PictureSelectorHelper.chooseImage(PublishActivity.this, 9 - paths.size());
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }

    /**
     * Same permission gate as chooseImage, then opens the camera through PictureSelectorHelper.
     */
    private void openCamera() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        PictureSelectorHelper.openCamera(PublishActivity.this, true);
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }

    /**
     * Returns true when any of content, goods names, the live switch or a chosen time is set; the
     * checks run in that order and stop at the first hit.
     */
    private boolean haveContent() {
        if (!StringUtil.isEmpty(getContent())) {
            return true;
        } else if (!StringUtil.isEmpty(getGoodsName())) {
            return true;
        } else if (isOpen()) {
            return true;
        } else if (!StringUtil.isEmpty(getLiveTime())) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Leaves at once only when both text and images are empty. Otherwise the draft prompt is
        // shown with flag true, so declining also closes the screen.
        if (TextUtils.isEmpty(getContent()) && (paths == null || paths.size() == 0)) {
            super.onBackPressed();
        } else {
            showDraftBoxTipDialog(true);
        }
    }

    @Override
    @OnClick({R.id.layout_select_goods, R.id.layout_time, R.id.bt_publish, R.id.tv_select_brand, R.id.tv_save_draft_box})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.layout_time:
                selectTime();
                break;
            case R.id.layout_select_goods:
                // The result callback comes through AvoidOnResult rather than onActivityResult, so
                // it does not mix with the picture selector's request code.
                Intent intent = new Intent(this, SelectGoodsActivity.class);
                intent.putExtra("type", SelectGoodsActivity.INAGE_TEXT);
                new AvoidOnResult(this).startForResult(intent, new AvoidOnResult.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            query_dynamic_goods = (List<GoodsModel>) data.getSerializableExtra("INTENT_EXTRA_GOODS");
                            // Joins the chosen goods names with commas and no trailing comma. For
                            // example, names A, B and C give "A,B,C".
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
            case R.id.tv_save_draft_box:
                // Uses the same emptiness rule as onBackPressed. An empty form shows a toast
                // instead of the save prompt.
                if (TextUtils.isEmpty(getContent()) && (paths == null || paths.size() == 0)) {
                    com.blankj.utilcode.util.ToastUtils.showShort("内容为空，草稿箱无法使用");
                } else {
                    showDraftBoxTipDialog(false);
                }
                break;
            case R.id.bt_publish:
                //预设上报
                AnalysisUtil.INSTANCE.reportData("release_pic_confirm");
                if (AntiShakeUtils.isInvalidClick(view)) return;
                if (!checkInput()) {
                    return;
                }
                // Company accounts check the limit against the opened model userId first, then the
                // selected brand id, and otherwise ask for a brand. Other accounts use the store
                // id, and do nothing further when none is stored.
                if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
                    if (mImageTextModel != null && !TextUtils.isEmpty(mImageTextModel.userId)) {
                        getConsumerLimitV12(mImageTextModel.userId);
                    } else if (mSelectBrand != null && mSelectBrand.getId() != null) {
                        getConsumerLimitV12(mSelectBrand.getId());
                    } else {
                        showToast("请选择品牌");

                    }
                } else {
                    BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
                    if (brandCheckStatuBean != null && !TextUtils.isEmpty(brandCheckStatuBean.getStoreId())) {
                        getConsumerLimitV12(brandCheckStatuBean.getStoreId());
                    }
                }
                break;
            case R.id.tv_select_brand:
                searchBrandOkList(); //查询审核通过品牌
                break;
        }
    }

    /**
     * The flag is true when reached from back navigation. Then the "cancel" button also closes the
     * screen; from the save button it only dismisses. Saving always saves, toasts and closes.
     * Outside taps and back do not dismiss the dialog.
     */
    private void showDraftBoxTipDialog(boolean flag) {
        PromptDialog.builder(this)
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setDimAmountAlpha((float) 0.4)
                .setMessage("确认保存至草稿箱吗？")
                .setPositiveBtnStyle(R.dimen.sp_18, R.color.color_black, R.color.white)
                .setNegativeBtnStyle(R.dimen.sp_18, R.color.color_ff6582, R.color.white)
                .setPositiveButton("取消", (di, which) -> {
                    di.dismiss();
                    if (flag) {
                        finish();
                    }
                })
                .setNegativeButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                        saveDraftBoxData();
                        com.blankj.utilcode.util.ToastUtils.showShort("草稿保存成功");
                        finish();
                    }
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create()
                .show();
    }

    //保存草稿箱数据
    private void saveDraftBoxData() {
        // When editing an opened draft, its old entry is removed first, so saving replaces it
        // instead of adding a copy. The loop breaks right after remove, which avoids a
        // ConcurrentModificationException from the for-each iterator.
        if (mImageTextModel != null && mDraftBoxData != null && mDraftBoxData.size() > 0) {
            for (ImageVideoDetailBean model : mDraftBoxData) {
                String uniquelyIdentifies = model.uniquelyIdentifies;
                if (TextUtils.equals(uniquelyIdentifies, mImageTextModel.uniquelyIdentifies)) {
                    mDraftBoxData.remove(model);
                    break;
                }
            }
        }
        // A new bean is always built, and it gets a fresh identifier, so an edited draft moves to
        // the front under a new id.
        ImageVideoDetailBean bean = new ImageVideoDetailBean();
        bean.content = getContent();
        if (paths != null && paths.size() > 0) {
            // Stores the paths list object itself, and uses its first entry as the cover. With no
            // images, the default draft image URI becomes the cover.
            bean.imgList = paths;
            bean.cover = paths.get(0);
        } else {
            bean.imgList = null;
            bean.cover = UiUtil.getMipmapToUri(R.mipmap.img_draft_box_def, this);
        }
        if (mSelectBrand!=null){
            bean.brandParam =mSelectBrand;
        }
        bean.publishTime = DateUtils.getTime(System.currentTimeMillis(), "yyyy年MM月dd日 HH:mm");
        bean.isVideo = false;
        // The id is "img_text", then the current milliseconds, then a random number from 0 to
        // 9999. For example, 1000 ms and 42 give "img_text100042".
        bean.uniquelyIdentifies = "img_text" + System.currentTimeMillis() + ThreadLocalRandom.current().nextInt(0, 10000);
        // Inserted at index 0, so the newest draft comes first, then the whole list is persisted
        // under the per-user key.
        mDraftBoxData.add(0, bean);
        try {
            Reservoir.put("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfoV1().getPhone(), mDraftBoxData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void publishDynamicImgText() {
        // On success the screen shows a review notice, posts the refresh event, drops the opened
        // model's draft if one matches, and closes.
        final DynamicApi api = new DynamicApi(PublishActivity.this, response -> {
            if (ApiHelper.filterError(response)) {
                com.blankj.utilcode.util.ToastUtils.showShort("图文内容已进入审核状态");
                BusProvider.getInstance().post(RefreshEvent.图文发布成功);
                //删除对应草稿
                if (mImageTextModel != null && mDraftBoxData != null && mDraftBoxData.size() > 0) {
                    // Same remove-then-break pattern as saveDraftBoxData; the list is persisted
                    // only when a matching draft was found.
                    for (ImageVideoDetailBean model : mDraftBoxData) {
                        String uniquelyIdentifies = model.uniquelyIdentifies;
                        if (TextUtils.equals(uniquelyIdentifies, mImageTextModel.uniquelyIdentifies)) {
                            mDraftBoxData.remove(model);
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

            }
        });
        boolean currentUserTypeIsCompany = AppContext.getInstance().getAppPref().currentUserTypeIsCompany();
        BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (currentUserTypeIsCompany) {
            // This branch takes the opened model's userId only when that model has no brand and
            // carries a userId. Otherwise it needs a selected brand. "2" marks a company post and
            // "3" a store post, the same codes the limit check uses.
            if (mImageTextModel != null && mImageTextModel.brandParam == null && !TextUtils.isEmpty(mImageTextModel.userId)) {
                api.dynamicPublishV12(mImageTextModel.userId, "2", paths, getContent(), mDynamicId, brandCheckStatuBean.getBrandId());
            } else if (mSelectBrand != null && mSelectBrand.getId() != null) {
                api.dynamicPublishV12(mSelectBrand.getId(), "2", paths, getContent(), mDynamicId, brandCheckStatuBean.getBrandId());
            } else {
                showToast("请选择品牌");
            }
        } else {
            // Store accounts publish under their store id with type "3", and pass the store id
            // again as the last argument.
            if (brandCheckStatuBean != null && !TextUtils.isEmpty(brandCheckStatuBean.getStoreId())) {
                api.dynamicPublishV12(brandCheckStatuBean.getStoreId(), "3", paths, getContent(), mDynamicId, brandCheckStatuBean.getStoreId());
            }
        }


    }

    //校验用户是否已被限制发动态
    private void getConsumerLimitV12(String userId) {
        // The server's "data" boolean is true when the user is restricted. optBoolean gives false
        // when the key is missing, so a missing flag lets publishing go ahead.
        final BrandGoodsApi brandGoodsApi = new BrandGoodsApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                if (api.responseData == null) {
                    return;
                }
                boolean isDisable = api.responseData.optBoolean("data");
                if (!isDisable) {
                    publishDynamicImgText();
                } else {
                    showToast("该用户被限制发布动态");
                }
            }
        });
        boolean currentUserTypeIsCompany = AppContext.getInstance().getAppPref().currentUserTypeIsCompany();
        // Company accounts check the passed id with type "2". Other accounts ignore the argument
        // and check their store id with type "3". The request is sent only when brand check status
        // is stored.
        if (currentUserTypeIsCompany) {
            BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandCheckStatuBean != null && !TextUtils.isEmpty(userId)) {
                brandGoodsApi.getConsumerLimitV12(userId, "2");
            }
        } else {
            BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandCheckStatuBean != null && !TextUtils.isEmpty(brandCheckStatuBean.getStoreId())) {
                brandGoodsApi.getConsumerLimitV12(brandCheckStatuBean.getStoreId(), "3");
            }
        }
    }

    //企业展示推荐逛店_个人不展示
    private void showSelectBrandView() {
        // Company accounts see the brand picker and not the shop recommendation row; other
        // accounts see the reverse.
        boolean currentUserTypeIsCompany = AppContext.getInstance().getAppPref().currentUserTypeIsCompany();
        if (currentUserTypeIsCompany) {
            ll_select_brand.setVisibility(View.VISIBLE);
            rl_recommend_shop.setVisibility(View.GONE);
        } else {
            ll_select_brand.setVisibility(View.GONE);
            rl_recommend_shop.setVisibility(View.VISIBLE);
        }
    }

    //搜索品牌_审核通过列表
    private void searchBrandOkList() {
        // A successful response with a brand list opens the selection dialog. A failed response
        // shows a toast saying there is no approved brand.
        final BrandStoreApi brandStoreApi = new BrandStoreApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                BrandListModel brandListModel = JSONUtils.getObject(api.responseData, BrandListModel.class);
                if (brandListModel != null && brandListModel.getBrandInfoList() != null) {
                    showBrandListDialog(brandListModel);
                    List<UploadBrandParam> brandParamList = brandListModel.getBrandInfoList();
                    List<String> brandIdList = new ArrayList<>();
                    for (UploadBrandParam uploadBrandParam : brandParamList) {
                        brandIdList.add(uploadBrandParam.getId());
                    }
                    if (brandIdList.size() > 0) {
                        String joinIds = StringUtils.join(brandIdList.toArray(), ",");
                        int size = brandIdList.size();
                    }
                }
            } else {
                showToast("暂无审核通过品牌");
            }
        });
        BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        // The request is sent only when a company id is stored; otherwise tapping the brand label
        // does nothing.
        if (brandCheckStatuBean != null && !TextUtils.isEmpty(brandCheckStatuBean.getCompanyId())) {
            brandStoreApi.getBrandOkList(brandCheckStatuBean.getCompanyId());
        }

    }

    //展示_审核通过品牌列表
    private void showBrandListDialog(BrandListModel bean) {
        SelectBrandDialog instance = SelectBrandDialog.getInstance(bean);
        instance.setOutCancel(false);
        instance.setOnDialogListener(new SelectBrandDialog.DialogListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onSureClick(UploadBrandParam uploadBrandParam) {
                // A null choice leaves both the label and mSelectBrand unchanged.
                if (uploadBrandParam != null) {
                    tv_select_brand.setText(uploadBrandParam.getBrandName());
                    mSelectBrand = uploadBrandParam;
                }
            }

        });
        // Adds the dialog synchronously, and does not throw if the activity state has already been
        // saved.
        getSupportFragmentManager().beginTransaction().add(instance, "SelectBrandDialog").commitNowAllowingStateLoss();
    }

    /**
     * Builds one File per entry in paths, in the same order.
     */
    private ArrayList<File> getUploadFiles() {
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            files.add(new File(paths.get(i)));
        }
        return files;
    }

    /**
     * Collects the access path of each uploaded image and sends them with the content, the current
     * location as strings, the time and the live flag. On success it shows a toast, posts the
     * refresh event and closes.
     */
    private void publish(ArrayList<ImageModel> models) {
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            images.add(models.get(i).getAccessPath());
        }
        DynamicApi api = new DynamicApi(PublishActivity.this, response -> {
            if (ApiHelper.filterError(response)) {
                showToast("发布成功");
                BusProvider.getInstance().post(RefreshEvent.图文发布成功);
                finish();
            }
        });
        BDLocation location = AppContext.getInstance().getBdLocation();
        // Location comes from AppContext, and its coordinates are sent as decimal strings.
        api.dynamicArticle(getContent(), null, images, location.getLatitude() + "", location.getLongitude() + "", getLiveTime(), isOpen());
    }


    /**
     * Checks only the text and, when live is on, the time. The image count is enforced only
     * through the publish button's enabled state.
     */
    private boolean checkInput() {
        if (StringUtil.isEmpty(getContent())) {
            showToast("请输入内容");
            return false;
        }
        if (isOpen()) {
            if (StringUtil.isEmpty(getLiveTime())) {
                showToast("请选择时间");
                return false;
            }
        }
        return true;
    }


    private void uploadImages(ArrayList<File> files) {
        UploadImageApi api = new UploadImageApi(PublishActivity.this, response -> {
            // Skips the callback once the activity is destroyed, so a late upload response does
            // not try to publish from a dead screen.
            if (isDestroy) return;
            if (ApiHelper.filterError(response)) {
                JSONArray data = JSONUtils.getJSONArray(response.responseData, "data", null);
                if (data != null) {
                    ArrayList<ImageModel> dataList = JSONUtils.getObjectList(data, ImageModel.class);
                    publish(dataList);
                }
            }
        });
        api.uploadImages(files);
    }

    /**
     * 处理图片选择结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the picture selector's request code are handled here. Other
        // results go only to super.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 多图选择
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> imgLists = new ArrayList<>();
            if (selectList != null && selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    //获取图片路径
                    imgLists.add(selectList.get(i).getCompressPath());
                }
                // Publish follows the same image and text rule here; it is updated again once the
                // upload has added to paths.
                btPublish.setEnabled(imageAdapter.getItemCount() > 1 && mEdtContent.getText().toString().trim().length() > 0);
            }
            //上传多张图片
            upLoadOssListImage(imgLists);
        }
    }

    /**
     * Returns without uploading when no OSS client exists yet. The picked images are then dropped,
     * and the user has to pick again.
     */
    private void upLoadOssListImage(List<String> imgLists) {
        if (mService == null) {
            return;
        }
        mService.ossUploadList(imgLists);
        mService.setUploadListListener(new OssService.UploadListListener() {
            @Override
            public void onSuccess(final List<String> imgLists) {
                // Upload callbacks are moved to the main thread before touching paths, the adapter
                // and the button.
                PublishActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Adds the uploaded entries to the ones already there, then recomputes the
                        // publish state with the shared rule.
                        paths.addAll(imgLists);
                        imageAdapter.refreshDataList(paths);
                        btPublish.setEnabled(imageAdapter.getItemCount() > 1 && mEdtContent.getText().toString().trim().length() > 0);
                    }
                });
            }

            @Override
            public void onFailure() {
                PublishActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("上传失败,请重试");
                        // Asks for a new token, so the next upload attempt uses a newly built
                        // client.
                        getOssToken();
                    }
                });
            }
        });
    }

    private void selectTime() {
        // The picker writes the choice to txtSelectTime as "yyyy-MM-dd HH:mm", and getLiveTime
        // reads it back from there.
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(
                this, (date, v) -> {
            txtSelectTime.setText(DateUtils.getTDate(date, "yyyy-MM-dd HH:mm"));
        }).isDialog(true);
        // Year, month, day, hour and minute columns are shown, and seconds are hidden.
        pickerBuilder.setType(new boolean[]{
                true, true, true, true, true, false
        });
        pickerBuilder.build().show();
    }

    /**
     * 初始化OSS
     */
    public OssService initOSS(String endpoint, String accessKeyId, String accessKeySecret, String securityToken, String bucket) {
        // Builds an OSS client from temporary STS credentials, with 15-second connect and socket
        // timeouts, at most 5 parallel requests and 2 retries. It is wrapped in OssService for the
        // given bucket.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        OSSLog.enableLog();
        return new OssService(oss, bucket);
    }

    private void selectPicOrCamera() {
        // Ignores the tap while the dialog is already added or visible, so repeated taps cannot
        // stack dialogs.
        if (mChoosePicOrCameraDialog != null && (mChoosePicOrCameraDialog.isAdded() || mChoosePicOrCameraDialog.isVisible())) {
            return;
        }
        // Fetches a token on each open, so the upload client is rebuilt before images come back.
        getOssToken();
        // The dialog and its listener are created once and reused on later taps.
        if (mChoosePicOrCameraDialog == null) {
            mChoosePicOrCameraDialog = ChoosePicOrCameraDialog.getInstance();
            mChoosePicOrCameraDialog.setOnChoosePicOrCameraListener(new OnChoosePicOrCameraListener() {
                @Override
                public void choosePic() {
                    chooseImage();
                }

                @Override
                public void chooseCamera() {
                    openCamera();
                }
            });
        }
        // Dismisses any instance still registered under the tag before adding it again, so the add
        // does not clash with a stale fragment.
        if (mChoosePicOrCameraDialog.isAdded() || getSupportFragmentManager().findFragmentByTag(ChoosePicOrCameraDialog.TAG) != null) {
            mChoosePicOrCameraDialog.dismissAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mChoosePicOrCameraDialog, ChoosePicOrCameraDialog.TAG).commitNowAllowingStateLoss();
    }

    /**
     * On success the token is cached in preferences and the client is rebuilt. On failure
     * initOssToken rebuilds from the last cached token.
     */
    private void getOssToken() {
        UploadImageApi uploadImageApi = new UploadImageApi(PublishActivity.this, api -> {
            if (ApiHelper.filterError(api)) {
                ImageOssBean bean = JSONUtils.getObject(api.responseData, ImageOssBean.class);
                AppContext.getInstance().getAppPref().saveOssTokenBean(bean);
                mService = initOSS(com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT, bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken(), bean.getBucketName());
            } else {
                //请求失败时使用本地缓存的token
                initOssToken();
            }
        });
        uploadImageApi.getOssToken();
    }

    /**
     * 初始化OSS服务
     */
    private void initOssToken() {
        // Without a cached token, mService keeps its previous value, which may be null, and only a
        // debug line is logged.
        ImageOssBean bean = AppContext.getInstance().getAppPref().getOssTokenBean();
        if (bean != null) {
            mService = initOSS(com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT, bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken(), bean.getBucketName());
        } else {
            LogUtil.d("getOssToken", "failure");
        }
    }

}
