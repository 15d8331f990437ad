/*
 * Lets the user enter a live-stream title, pick a cover and a sticker image, attach goods and, for
 * company accounts, a brand. It then creates the live room on the server and opens the anchor
 * camera screen. Images upload through an OssService built from temporary STS credentials
 * requested in initData; if that request fails, credentials cached in app preferences are used
 * instead. The isLiveCover flag set by chooseImage decides, when the picker result returns in
 * onActivityResult, whether the upload becomes the cover or the sticker. Company accounts publish
 * with the selected brand as user type "2"; other accounts look up their shop first and publish as
 * type "3".
 */
package com.garvetra.app_brand.ui.live;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.upload.ImageModel;
import com.garvetra.app_brand.http.upload.ImageOssBean;
import com.garvetra.app_brand.http.upload.OssService;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.roomutil.commondef.LiveInfo;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.brand.store.model.v1.UploadBrandParam;
import com.garvetra.app_brand.ui.dynamic.api.DynamicApi;
import com.garvetra.app_brand.ui.shop.goods.SelectGoodsActivity;
import com.garvetra.app_brand.ui.user.adapter.ImageAdapter;
import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;
import com.garvetra.app_brand.ui.user.dialog.SelectBrandDialog;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.ui.user.model.v1.BrandListModel;
import com.garvetra.app_brand.util.AnalysisUtil;
import com.garvetra.app_shop.entrance.bean.UploadShopParam;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.dialog.SelectSingleDialog;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.AvoidOnResult.AvoidOnResult;

import function.base.activity.BaseActivity;
import function.help.PictureSelectorHelper;
import function.utils.DimensUtils;
import function.utils.EmptyUtil;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.GridSpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布用户直播
 */
public class PublishUserLivActivity extends BaseActivity implements onAddPicClickListener, TextWatcher {
    @BindView(R.id.edt_content)
    EditText edtContent;

    @BindView(R.id.iv_live_cover)
    ImageView ivLiveCover;

    @BindView(R.id.iv_live_sticker)
    ImageView ivLiveSticker;

    @BindView(R.id.recycle_image)
    RecyclerView imageList;

    @BindView(R.id.iv_del_cover)
    ImageView ivDelCover;

    @BindView(R.id.iv_del_sticker)
    ImageView ivDelSticker;

    @BindView(R.id.tv_live_content)
    TextView mTvLiveContent;

    // 请选择品牌文案
    @BindView(R.id.tv_please_brand)
    TextView mTvPleaseBrand;
    @BindView(R.id.ll_choose_brand)
    LinearLayout mLlChooseBrand;


    private ImageAdapter imageAdapter;
    /**
     * Created empty in initData and given to the ImageAdapter; nothing in this class adds entries
     * to it.
     */
    private ArrayList<String> paths;
    private ArrayList<ImageModel> imageModels;
    private SelectSingleDialog mSelectSingleDialog;
    /**
     * Null until a token request succeeds or a cached token exists. uploadImages will not upload
     * while it is null and requests a new token instead.
     */
    private OssService mService;


    /**
     * Set only when the brand dialog is confirmed with a non-null choice. checkInput and the
     * publish click both require it for company accounts.
     */
    private UploadBrandParam mSelectBrand;

    @BindView(R.id.txt_goods_name)
    TextView txtGoodsName;


    /**
     * Goods returned by SelectGoodsActivity. It is replaced whole on each RESULT_OK, and
     * getGoodsId joins its ids for publishLive.
     */
    private List<GoodsModel> query_dynamic_goods;

    /**
     * Holds the uploaded cover URL, not a local path. The delete-cover button clears it to empty,
     * and publishLive and startPublish both send it as the cover.
     */
    private String imagePath;
    /**
     * Holds the local compressed path of the chosen sticker, set before its upload starts. On
     * success the sticker view loads this path, not the uploaded URL.
     */
    private String imageSticker;

    /**
     * afterTextChanged compares the title length with this value to show a hint; the value does
     * not truncate input itself.
     */
    private final int MAX_INPUT_LIMIT = 13;

    /**
     * chooseImage writes this before the picker opens, and onActivityResult reads it when the
     * result returns. A second chooseImage call in between would retarget the pending pick.
     */
    private boolean isLiveCover;

    private String getContent() {
        return edtContent.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_user_live;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("开始直播").builder();
    }

    @Override
    protected void initView() {
        imageList.setLayoutManager(new GridLayoutManager(this, 4));
        imageList.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));
        // Registers this activity as the title's TextWatcher so the character counter stays
        // current.
        edtContent.addTextChangedListener(this);

        updateChooseBrandVisibleStatus();
    }

    @Override
    protected void initData() {
        paths = new ArrayList<>();
        imageAdapter = new ImageAdapter(PublishUserLivActivity.this, 1, paths);
        imageAdapter.setonAddPicClickListener(this);
        imageList.setAdapter(imageAdapter);
        // Requested at startup so mService is usually ready before the user picks an image.
        getOssToken();
    }

    /**
     * 根据是否品牌号登录 更新请选择品牌布局隐藏与显示:
     * 品牌号登录时显示请选择品牌布局,否则隐藏
     */
    private void updateChooseBrandVisibleStatus() {
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            // 品牌号发布
            mLlChooseBrand.setVisibility(View.VISIBLE);
        } else {
            //   商家号发布,品牌发布布局 不可见
            mLlChooseBrand.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the joined goods ids, the title and the uploaded cover URL to create the room. On
     * success it reads the room fields and streamInfo.pushSteamUrl from the response and then
     * opens the anchor screen. publishName and publishLogo are not sent to the server; they are
     * only forwarded to startPublish.
     */
    private void publishLive(String liveStoreId, String publishName, String publishLogo, String userType) {
        new DynamicApi(this, data -> {
            if (ApiHelper.filterError(data, true)) {
                try {
                    String liveId = JSONUtils.getString(data.responseData, "liveId");
                    String userId = JSONUtils.getString(data.responseData, "userId");
                    String roomId = JSONUtils.getString(data.responseData, "roomId");
                    String userType1 = JSONUtils.getString(data.responseData, "userType");
                    // getJSONObject throws JSONException when streamInfo is absent. That jumps to
                    // the catch before the toast and the launch, so the form stays open.
                    JSONObject streamInfo = data.responseData.getJSONObject("streamInfo");
                    String pushUrl = JSONUtils.getString(streamInfo, "pushSteamUrl");
                    showToast("发布成功");
                    startPublish(pushUrl, liveId, userId, roomId, userType1, publishName, publishLogo);
                    // Finishing after the launch removes this form from the back stack.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).publishLive(getGoodsId(), BaseEnumManager.PurposeType.带货, "", getContent(), "", liveStoreId, imagePath, userType);

    }

    /**
     * 查询店铺信息并以商家身份发布直播
     */
    private void searchShopInfo() {
        // On success the first store image becomes the logo, or an empty string when there are
        // none. It then publishes as user type "3" with the shop id as liveStoreId.
        BrandStoreApi brandStoreApi = new BrandStoreApi(this, data -> {
            if (ApiHelper.filterError(data)) {
                // 成功数据
                UploadShopParam uploadShopParam = JSONUtils.getObject(data.responseData, UploadShopParam.class);
                String logImageUrl = "";
                if (EmptyUtil.isNotEmpty(uploadShopParam.getStoreImage())) {
                    logImageUrl = uploadShopParam.getStoreImage().get(0);
                }
                publishLive(uploadShopParam.getId(), uploadShopParam.getStoreName(), logImageUrl, "3");
            }
        });
        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        // Without a saved store id no request is sent, so the publish tap ends here with no
        // message.
        if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getStoreId())) {
            brandStoreApi.searchShopInfo(brandcheckstatuBean.getStoreId());
        }


    }

    /**
     * The brand rule applies only while the chooser row is visible, and
     * updateChooseBrandVisibleStatus shows that row only for company accounts.
     */
    private boolean checkInput() {
        if (StringUtil.isEmpty(getContent())) {
            showToast("请填写直播标题");
            return false;
        }
        if (EmptyUtil.isEmpty(mSelectBrand) && mLlChooseBrand.getVisibility() == View.VISIBLE) {
            showToast(getString(R.string.please_choose_brand));
            return false;
        }
        return true;
    }

    /**
     * Combines the server's ids with local form state into a LiveInfo for CameraAnchorActivity.
     * The cover, sticker and title come from this activity, not from the response.
     */
    private void startPublish(String pushUrl, String liveId, String userId, String roomId, String userType, String publishName, String publishLogo) {
        LiveInfo liveInfo = new LiveInfo();
        liveInfo.setCover(imagePath);
        liveInfo.setImageSticker(imageSticker);
        liveInfo.setLive_id(liveId);
        liveInfo.setRoomId(roomId);
        liveInfo.setUserId(userId);
        liveInfo.setPublishName(publishName);
        liveInfo.setPublishLogo(publishLogo);
        liveInfo.setUserType(userType);
        liveInfo.setTitle(getContent());
        // 品牌号登录时取选中品牌的id(未选中则为空),商家号登录时取店铺id
        String brandId = "";
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            if (mSelectBrand != null) {
                brandId = mSelectBrand.getId();
            }
        } else {
            // For shop accounts this uses the saved store id. The searchShopInfo path reaches here
            // only after it has checked that the bean and its store id exist.
            brandId = AppContext.getInstance().getAppPref().getBrandcheckstatuBean().getStoreId();
        }
        liveInfo.setBrandId(brandId);
        liveInfo.setPushSteamUrl(pushUrl);
        CameraAnchorActivity.showLivingActivity(this, liveInfo);
    }

    /**
     * Uploads one local file. Both callbacks switch to the UI thread before touching views or
     * fields. If no client exists yet or the upload fails, the user sees a retry toast and a fresh
     * token is requested, so the image must be picked again.
     */
    private void uploadImages(String filePath) {
        if (mService == null) {
            showToast("上传失败,请重试");
            getOssToken();
            return;
        }

        // Captured into a final local so the anonymous listener can read it.
        final boolean uploadIsCover = isLiveCover;
        mService.ossUploadSingle(filePath, new OssService.UploadListener() {
            @Override
            public void onSuccess(final String url) {
                runOnUiThread(() -> {

                    Logger.e("图片上传成功，rul==》" + url);
                    // The target is chosen from the flag's value when the upload started, not
                    // when it finishes.
                    if (uploadIsCover) {
                        // imagePath is set only here, to the uploaded URL, which publishLive
                        // sends.
                        imagePath = url;
                        ivDelCover.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(PublishUserLivActivity.this, ivLiveCover, imagePath);
                    } else {
                        // The uploaded URL is only logged here; the view shows the local file in
                        // imageSticker.
                        ImageLoader.loadImage(PublishUserLivActivity.this, ivLiveSticker, imageSticker);
                        ivDelSticker.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> {
                    showToast("上传失败,请重试");
                    getOssToken();
                });
            }
        });

    }


    /**
     * Joins ids with commas and no trailing comma: ids 7, 9 and 12 give "7,9,12". A null or empty
     * list gives "".
     */
    private String getGoodsId() {

        StringBuffer sb = new StringBuffer();
        if (query_dynamic_goods != null && query_dynamic_goods.size() > 0) {

            for (int i = 0; i < query_dynamic_goods.size(); i++) {
                sb.append(query_dynamic_goods.get(i).getId());
                if ((query_dynamic_goods.size() - 1) != i) {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    /**
     * 获取待上传的图片文件
     */
    private ArrayList<File> getUploadFiles() {
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            files.add(new File(paths.get(i)));
        }

        return files;
    }


    /**
     * Unlike getGoodsId, this appends a comma after every entry, so access paths "a" and "b" give
     * "a,b,". A null or empty list gives "".
     */
    private String getSticker() {
        StringBuilder sb = new StringBuilder();
        if (imageModels != null && imageModels.size() > 0) {
            for (int i = 0; i < imageModels.size(); i++) {
                sb.append(imageModels.get(i).getAccessPath());
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @Override
    @OnClick({R.id.bt_publish, R.id.iv_live_cover, R.id.iv_live_sticker, R.id.layout_select_goods, R.id.iv_del_cover, R.id.iv_del_sticker, R.id.ll_choose_brand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_publish:
                // Reported on every tap, before validation runs.
                AnalysisUtil.INSTANCE.reportData("release_live_confirm");
                if (checkInput()) {
                    if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
                        // 品牌发布
                        if (EmptyUtil.isEmpty(mSelectBrand)) {
                            return;
                        }
                        publishLive(mSelectBrand.getId(), mSelectBrand.getBrandName(), mSelectBrand.getLogoImgPath(), "2");

                    } else {
                        //  商家发布
                        searchShopInfo();
                    }


                }
                break;

            case R.id.iv_del_cover:
                // Resets the cover view to the placeholder. Publishing after this sends an empty
                // cover.
                ivLiveCover.setImageResource(R.mipmap.icon_take_photo);
                imagePath = "";
                ivDelCover.setVisibility(View.GONE);
                break;
            case R.id.iv_del_sticker:
                ivLiveSticker.setImageResource(R.mipmap.icon_take_photo);
                // Clearing this makes startPublish pass an empty sticker.
                imageSticker = "";
                ivDelSticker.setVisibility(View.GONE);
                break;
            case R.id.iv_live_cover:
                chooseImage(true);
                break;

            case R.id.iv_live_sticker:
                chooseImage(false);
                break;

            case R.id.layout_select_goods:
                selectGoods();
                break;

            // 选择品牌布局的 点击事件
            case R.id.ll_choose_brand:
                getBrandList();
                break;
        }
    }

    /**
     * 获取审核品牌列表信息
     */
    private void getBrandList() {
        BrandStoreApi brandStoreApi = new BrandStoreApi(this, data -> {
            if (ApiHelper.filterError(data)) {
                BrandListModel brandListModel = JSONUtils.getObject(data.responseData, BrandListModel.class);
                if (brandListModel != null && brandListModel.getBrandInfoList() != null) {
                    showBrandListDialog(brandListModel);
                }
                return;
            }
            showToast("暂无审核通过品牌");
        });
        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (brandcheckstatuBean == null || TextUtils.isEmpty(brandcheckstatuBean.getCompanyId())) {
            return;
        }
        brandStoreApi.getBrandOkList(brandcheckstatuBean.getCompanyId());
    }

    /**
     * 展示品牌列表
     */
    private void showBrandListDialog(BrandListModel brandListModel) {
        SelectBrandDialog selectSingleDialog = SelectBrandDialog.getInstance(brandListModel);
        selectSingleDialog.setOutCancel(false);
        selectSingleDialog.setOnDialogListener(new SelectBrandDialog.DialogListener() {
            @Override
            public void onSureClick(UploadBrandParam selectData) {
                // A null selection leaves the previous brand and its label unchanged.
                if (selectData != null) {
                    mTvPleaseBrand.setText(selectData.getBrandName());
                    mSelectBrand = selectData;
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
        // commitNowAllowingStateLoss adds the dialog at once, even after state has been saved,
        // instead of throwing IllegalStateException.
        getSupportFragmentManager().beginTransaction().add(selectSingleDialog, "SelectBrandDialog").commitNowAllowingStateLoss();
    }


    /**
     * Opens the goods picker in LIVE mode. The result comes back through the AvoidOnResult
     * callback given here, not through this activity's onActivityResult.
     */
    private void selectGoods() {
        Intent intent = new Intent(this, SelectGoodsActivity.class);
        intent.putExtra("type", SelectGoodsActivity.LIVE);
        new AvoidOnResult(this).startForResult(intent, new AvoidOnResult.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    // On RESULT_OK the intent is assumed to carry a non-null "INTENT_EXTRA_GOODS" list.
                    query_dynamic_goods = (List<GoodsModel>) data.getSerializableExtra("INTENT_EXTRA_GOODS");
                    // For example, three goods give the label 已添加3件商品.
                    txtGoodsName.setText("已添加" + query_dynamic_goods.size() + "件商品");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择返回
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> mLocalMedia = PictureSelector.obtainMultipleResult(data);
            if (mLocalMedia != null && mLocalMedia.size() > 0) {
                if (isLiveCover) {
                    uploadImages(mLocalMedia.get(0).getCompressPath());
                } else {
                    imageSticker = mLocalMedia.get(0).getCompressPath();
                    uploadImages(imageSticker);
                }
            }
        }
    }

    /**
     * Records the target first, then asks for camera and storage permissions. The picker opens
     * only when all three permissions are granted, and its result returns through
     * onActivityResult.
     */
    private void chooseImage(boolean isLiveCover) {
        this.isLiveCover = isLiveCover;
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                PictureSelectorHelper.chooseImage(PublishUserLivActivity.this, true);
            } else {
                ToastUtils.show("未授权权限，部分功能不能使用");
            }

        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fills the current length into live_content_format; a 5-character title puts 5 into the
        // counter text.
        mTvLiveContent.setText(String.format(getString(R.string.live_content_format), s.length()));
        // Uses equality, so the hint shows when the length is exactly 13.
        if (s.length() == MAX_INPUT_LIMIT) {
            ToastUtils.show(R.string.opn_live_max_num_hint);
        }
    }

    @Override
    public void onAddPicClick(int position) {
        chooseImage(false);
    }

    /**
     * Fetches STS credentials, saves them to preferences and builds mService from them. On an
     * error result it falls back to whatever credentials were saved earlier.
     */
    private void getOssToken() {
        new UploadImageApi(this, data -> {
            if (ApiHelper.filterError(data)) {
                ImageOssBean imageOssBean = JSONUtils.getObject(data.responseData, ImageOssBean.class);
                AppContext.getInstance().getAppPref().saveOssTokenBean(imageOssBean);
                mService = initOSS(com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT, imageOssBean.getAccessKeyId(),
                        imageOssBean.getAccessKeySecret(), imageOssBean.getSecurityToken(), imageOssBean.getBucketName());
            } else {
                initOssToken();
            }
        }).getOssToken();

    }

    //初始化oss
    public OssService initOSS(String endpoint, String AccessKeyId, String AccessKeySecret, String securityToken, String bucketName) {

        //使用STS临时凭证
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // Built with the application context, so the client holds no reference to this activity.
        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        OSSLog.enableLog(); // 开启OSS日志

        return new OssService(oss, bucketName);
    }

    /**
     * Rebuilds mService from the last saved credentials. When none exist, mService stays null and
     * the next upload requests a token again.
     */
    private void initOssToken() {
        ImageOssBean imageOssBean = AppContext.getInstance().getAppPref().getOssTokenBean();
        if (imageOssBean != null) {
            mService = initOSS(com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT, imageOssBean.getAccessKeyId(),
                    imageOssBean.getAccessKeySecret(), imageOssBean.getSecurityToken(), imageOssBean.getBucketName());
        } else {
            LogUtil.d("getOssToken", "failure");
        }
    }
}
