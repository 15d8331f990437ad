/*
 * Screen for adding a product with a name, a price, up to nine pictures and an optional video,
 * then posting it to the goods-library endpoint. Picked images are uploaded to Alibaba OSS with
 * STS credentials fetched by getOssToken, and picked videos are uploaded through
 * VideoUoloadManager. Each finished upload is stored as a VideoImageBean in pathsBean, which the
 * grid adapter shows. In pathsBean an optional video of type "2" sits at index 0, uploaded images
 * of type "1" follow, and the insert positions used here keep the two entries of type "3" and "4"
 * added in initView last. Text changes, deletions and uploads rerun checkSubmitOpen to enable or
 * disable the save button, whose handler validates again before submitting.
 */
package com.garvetra.app_shop.librarygood;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.beldador.basic.widget.dialog.CommonDialog;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.bean.goosmanager.GoodsManagerDetailBean;
import com.garvetra.app_brand.event.EventModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.upload.ImageOssBean;
import com.garvetra.app_brand.http.upload.OssService;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.popup.ToastDialog;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.user.adapter.VideoImageAdapter;
import com.garvetra.app_brand.ui.user.adapter.onAddVideoPicClickListener;
import com.garvetra.app_brand.ui.video.TCVideoEditerActivity;
import com.garvetra.app_shop.bean.VideoImageBean;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.R;
import com.wb.base.listener.OnChoosePicOrCameraListener;
import com.wb.base.manager.VideoUoloadManager;
import com.wb.base.videoupload.TXUGCPublishTypeDef;
import com.wb.base.view.dialog.ChoosePicOrCameraDialog;

import function.base.activity.BaseActivity;
import function.help.PictureSelectorHelper;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.ToastUtils;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements onAddVideoPicClickListener so the grid adapter can report taps on its add-picture and
 * add-video entries to onAddPicClick and onAddVideoClick.
 */
public class StoreAddProductActivity extends BaseActivity implements onAddVideoPicClickListener {

    @BindView(R.id.class_recycler)
    RecyclerView mSkuRecycler;//商品图片视频列表
    @BindView(com.garvetra.app_brand.R.id.edt_product_name)
    EditText edt_product_name;
    @BindView(com.garvetra.app_brand.R.id.edt_product_price)
    EditText edt_product_price;
    @BindView(R.id.tv_right)
    TextView bt_save;//保存

    private List<GoodsManagerDetailBean.GoodsSkusBean> skuList = new ArrayList<>();
    private ChoosePicOrCameraDialog mChoosePicOrCameraDialog;//相册或摄像头弹框
    private VideoImageAdapter videoImageAdapter;//视频图片适配器
    private ArrayList<VideoImageBean> pathsBean = new ArrayList<>();//视频图片的bean集合
    private OssService mService;
    private GoodsManagerDetailBean mGoodModel;
    /**
     * Set just before a picked video starts uploading and cleared in its result callback;
     * postGoodPricejson refuses to submit while it is true.
     */
    private boolean mVideoUploading = false;//视频是否上传中
    /**
     * Overwritten by getParamKey; getStringExtra returns null when the one-argument startActivity
     * was used, and the value is posted back unchanged in the code-5 EventModel after a save.
     */
    private String mJsCallAppMethod = ""; // JS回调方法名

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, StoreAddProductActivity.class);
        context.startActivity(intent);
    }

    /**
     * Carries the name that is echoed back in the code-5 event once the product is saved.
     */
    public static void startActivity(Context context, String jsCallAppMethod) {
        Intent intent = new Intent(context, StoreAddProductActivity.class);
        intent.putExtra("jsCallAppMethod", jsCallAppMethod);
        context.startActivity(intent);
    }
    private void getParamKey() {
        mJsCallAppMethod = getIntent().getStringExtra("jsCallAppMethod");
    }
    @Override
    protected int getLayoutId() {
        return com.garvetra.app_brand.R.layout.activity_product_add;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setTitleBar() {
        TextView title = findViewById(com.lxj.xpopupext.R.id.tv_title);
        title.setText("新增");
        findViewById(R.id.iv_back).setOnClickListener(v -> this.finish());
        bt_save.setText("完成");
        // tv_right is the same view as bt_save. The handler checks again because checkSubmitOpen
        // only tests for non-blank text, and the price still needs parsing, range and decimal
        // checks.
        findViewById(R.id.tv_right).setOnClickListener(v -> {
            if (TextUtils.isEmpty(edt_product_name.getText().toString().trim())) {
                showToast("请输入商品名称");
                return;
            }
            if (TextUtils.isEmpty(edt_product_price.getText().toString().trim())) {
                showToast("请输入商品价格");
                return;
            }
            if(!TextUtils.isEmpty(edt_product_price.getText().toString().trim())){
                Double price;
                try {
                    // Text that does not parse, such as "12a", throws and gets the same prompt as
                    // an empty price.
                    price = Double.valueOf(edt_product_price.getText().toString().trim());
                } catch (NumberFormatException e) {
                    showToast("请输入商品价格");
                    return;
                }
                // Inclusive range 0 to 99999.99, so negatives and 100000 are rejected.
                if (!(price >= 0 && price <= 99999.99)){
                    ToastUtil.toastShortMessage("商品价需大于等于0小于100000");
                    return;
                }
                //获取小数后面位数
                String dPrice = price + "";
                // Counts digits after the point in Double's string form: "12.345" gives 6 - 2 - 1
                // = 3 and is rejected, while "10" becomes "10.0" and gives 4 - 2 - 1 = 1.
                int mPrice = dPrice.length() - dPrice.indexOf(".") - 1;
                if(mPrice > 2){
                    ToastUtil.toastShortMessage("商品价不能超过小数后两位");
                    return;
                }
            }

            // Sends the untrimmed field texts, not the trimmed values checked above.
            postGoodPricejson(edt_product_name.getText().toString(), edt_product_price.getText().toString());

        });
        // Starts disabled; only checkSubmitOpen enables it later.
        openButton(false);
    }

    @Override
    protected void initView() {
        getParamKey();
        // Starts the token request here so mService can be built before the first picture upload;
        // until a token arrives mService is null and picture uploads are skipped.
        getOssToken();
        mSkuRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mSkuRecycler.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dip2px(this, 8), false));

        if (pathsBean == null) {
            pathsBean = new ArrayList<>();
        }
        pathsBean.clear();
        // Two trailing entries of type "3" and "4". The upload code inserts images before them and
        // the capacity checks count them, which is why 11 entries mark a full list.
        pathsBean.add(new VideoImageBean("3"));
        pathsBean.add(new VideoImageBean("4"));
        videoImageAdapter = new VideoImageAdapter(this, 9, pathsBean);
        videoImageAdapter.setonAddPicClickListener(this);
        mSkuRecycler.setAdapter(videoImageAdapter);

        // A deleted entry may leave no uploaded image, so the button state is recomputed.
        videoImageAdapter.setOnDeleteListener((datas, pos, item) -> {
            checkSubmitOpen();
        });
        edt_product_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSubmitOpen();
            }
        });
        edt_product_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSubmitOpen();
            }
        });
    }

    //检查是否可以提交
    private void checkSubmitOpen(){
        // Needs a non-blank name, a non-blank price and at least one uploaded image; a video is
        // optional and its upload state is not checked here.
        if (checkGoodName() && checkGoodPrice() && checkImageVideo()) {
            openButton(true);
        } else {
            openButton(false);
        }
    }
    //检查是否有填写商品名称
    private boolean checkGoodName() {
        return edt_product_name != null && !TextUtils.isEmpty(edt_product_name.getText().toString().trim());
    }
    //检查是否有填写商品价格
    private boolean checkGoodPrice() {
        return edt_product_price != null && !TextUtils.isEmpty(edt_product_price.getText().toString().trim());
    }
    //检查图片视频是否符合要求
    private boolean checkImageVideo() {
        if (pathsBean != null && pathsBean.size() > 0) {
            List<String> paths = new ArrayList<>();
            paths.clear();
            for (int j = 0; j < pathsBean.size(); j++) {
                // Type "1" entries are only created from OSS URLs in upLoadOssListImage, so this
                // counts finished image uploads; the collected URLs are used only for their count.
                if (pathsBean.get(j).getVideoType().equals("1")) {
                    paths.add(pathsBean.get(j).getUrl());
                }
            }
            return paths.size() > 0;
        } else {
            return false;
        }
    }

    //设置完成按钮是否可用
    private void openButton(boolean isEdit) {
        // Guards against an unbound view, since unbind sets bt_save to null.
        if (null == bt_save) {
            return;
        }
        if (isEdit) {
            bt_save.setEnabled(true);
            bt_save.setBackground(getResources().getDrawable(R.drawable.login_button_bg));
        } else {
            bt_save.setEnabled(false);
            bt_save.setBackground(getResources().getDrawable(R.drawable.login_button_default_bg));
        }
    }
    @Override
    public void onAddPicClick(int pos) {
        // A full list opens the limit dialog instead of the image picker.
        if(listHasImageFull()){
            showCheckDialog();
        }else{
            chooseImage(); //添加到图片列表
        }
    }
    @Override
    public void onAddVideoClick(int pos) {
        // A second video is refused, and so is any video once the list is full: eight pictures
        // plus a video make 11 entries, as do nine pictures.
        if(listHasVideo()||listHasImageFull()){
            showCheckDialog();
        }else{
            chooseVideo(); //添加到首图
        }
    }

    //选择了过多图片或视频弹框
    private void showCheckDialog(){
        // Both button handlers do nothing beyond returning null.
        CommonDialog  dialog = new CommonDialog();
        dialog.setTitle("提示");
        dialog.setHint("最多上传8个图片+1个视频，或9个图片。");
        dialog.setLeftText("取消", commonDialog -> {
            return null;
        });
        dialog.setRightText("确定", commonDialog -> {
            return null;
        });
        dialog.show(getSupportFragmentManager());
    }


    //商品详情
    private void getGoodDetail(String goodId) {
        // On success the detail is parsed into mGoodModel; on a failed response only a toast is
        // shown and mGoodModel keeps its previous value.
        BrandGoodsApi api = new BrandGoodsApi(mContext, response -> {
            if (ApiHelper.filterError(response)) {
                mGoodModel = JSONUtils.getObject(response.responseData, GoodsManagerDetailBean.class);
            } else {
                showToast("error");
            }
        });
        api.getShopGoodsDetail(goodId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @BindView fields through StoreAddProductActivity_ViewBinding, after the
        // base class has run its own onCreate.
        ButterKnife.bind(this);
    }
    /**
     * Builds the request from pathsBean: the index-0 video URL if there is one, then every type
     * "1" image URL in list order.
     */
    private void postGoodPricejson(String name, String price) {
        if (pathsBean != null && pathsBean.size() > 0) {
            String videoUrl = "";
            List<String> paths = new ArrayList<>();
            paths.clear();
            if (pathsBean.get(0).getVideoType().equals("2")){
                // While uploading, the index-0 entry still holds the local file path, so
                // submission waits until the callback swaps in the remote URL.
                if (mVideoUploading) {
                    showToast("视频上传中，请稍候");
                    return;
                }
                videoUrl = pathsBean.get(0).getUrl();
            }

            for (int i = 0; i < pathsBean.size(); i++) {
                if (pathsBean.get(i).getVideoType().equals("1")) {
                    paths.add(pathsBean.get(i).getUrl());
                }
            }
            // Repeats checkImageVideo's rule so a submit without pictures stops with a prompt.
            if (paths.size() <= 0) {
                showToast("请上传商品照片");
                return;
            }
            // Disabled during the request to block double submits; a failed response re-enables it
            // through checkSubmitOpen, while success posts events with codes 5 and 6 and closes
            // the screen.
            openButton(false);
            BrandGoodsApi api = new BrandGoodsApi(mContext, api12 -> {
                if (ApiHelper.filterError(api12)) {
                    ToastDialog.success("完成");
                    EventBus.getDefault().post(new EventModel(5, mJsCallAppMethod));
                    EventBus.getDefault().post(new EventModel(6, "添加成功"));
                    finish();
                } else {
                    checkSubmitOpen();
                }
            });
            api.postGoodsLibraryAdd(name,price,videoUrl,paths);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked images are uploaded by their compressed paths; a null or empty result leads to
        // uploading an empty list.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {        //选择图片的结果
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            List<String> paths = new ArrayList<>();
            if (result != null && result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    paths.add(result.get(i).getCompressPath());
                }}

            //上传图片
            upLoadOssListImage(paths);

        } else if (requestCode == 189) { //选择视频
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() > 0) {
                // Duration is compared in milliseconds: 300000 ms is the five-minute limit in the
                // toast, so a 301-second clip is rejected before it is added.
                if (result.get(0).getDuration() > 300000) {
                    ToastUtils.show("请上传时长不超过5分钟的视频");
                    return;
                }
                VideoImageBean bean = new VideoImageBean();
                bean.setVideoType("2");
                bean.setUrl(result.get(0).getRealPath());
                // The local path goes in at index 0 at once so the grid shows the clip; the upload
                // callback later replaces it with the remote URL or removes it.
                pathsBean.add(0, bean);
                videoImageAdapter.refreshDataList(pathsBean);

                //上传视频
                try {
                    // When the screen is closing the entry stays but no upload starts.
                    if (isFinishing()) {
                        return;
                    }
                    mVideoUploading = true;
                    VideoUoloadManager mVideoUoloadManager = new VideoUoloadManager(StoreAddProductActivity.this, result.get(0).getRealPath(), "", new VideoUoloadManager.PublishResultListener() {
                        @Override
                        public void publishResult(TXUGCPublishTypeDef.TXPublishResult txPublishResult) {
                            mVideoUploading = false;
                            if (txPublishResult.retCode == 0) {
                                if (pathsBean != null && pathsBean.size() > 0) {
                                    // Writes the remote URL into the index-0 entry, where the
                                    // video was inserted, so postGoodPricejson sends the uploaded
                                    // address.
                                    pathsBean.get(0).setUrl(txPublishResult.videoURL);
                                    checkSubmitOpen();
                                }
                            } else {
                                if (pathsBean != null && pathsBean.size() > 0) {
                                    // On failure the index-0 entry added above is dropped and the
                                    // service's message is shown.
                                    pathsBean.remove(0);
                                    videoImageAdapter.refreshDataList(pathsBean);
                                }
                                ToastUtils.show(txPublishResult.descMsg);
                            }
                        }
                    });
                    mVideoUoloadManager.uploadOnlyVideo();

                } catch (Exception e) {
                    // Exceptions from creating or starting the upload are only printed.
                    e.printStackTrace();
                }
            }
        } else if (requestCode == TCVideoEditerActivity.REQUEST_CODE_VIDEO && resultCode == Activity.RESULT_OK) {
            //视频编辑完成回调
            final UGCKitResult editResult = (UGCKitResult) data.getSerializableExtra(TCVideoEditerActivity.RESULT_VIDEO);
            if (editResult != null) {
                // A video returned by the editor screen is uploaded with its cover image; only a
                // failure is reported, and the resulting URL is not added to pathsBean.
                VideoUoloadManager mManager = new VideoUoloadManager(StoreAddProductActivity.this, editResult.outputPath, editResult.coverPath, new VideoUoloadManager.PublishResultListener() {
                    @Override
                    public void publishResult(TXUGCPublishTypeDef.TXPublishResult txPublishResult) {
                        if (txPublishResult.retCode != 0) {
                            ToastUtils.show(txPublishResult.descMsg);
                        }
                    }
                });
                mManager.uploadOnlyVideo();
            }
        }
    }
//视频列表是否存放了视频
    private boolean listHasVideo() {
        // A video is only ever inserted at index 0, so checking that entry is enough.
        return pathsBean != null && pathsBean.size() > 0 && pathsBean.get(0).getVideoType().equals("2");
    }
    //图片列表是否存放了最多9张图片
    private boolean listHasImageFull() {
        // Eleven entries are nine pictures, or eight pictures and a video, plus the two trailing
        // type "3" and "4" entries.
        return pathsBean != null && pathsBean.size() >= 11;
    }
//上传图片到list
    private void upLoadOssListImage(List<String> paths) {
        // Without an OSS client, because no token was fetched or cached, the picked paths are
        // dropped without a message.
        if (null == mService)
            return;
        mService.ossUploadList(paths);
        mService.setUploadListListener(new OssService.UploadListListener() {
            @Override
            public void onSuccess(List<String> urllist) {
                // Results are moved to the UI thread before pathsBean and the adapter are touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<VideoImageBean> partList = new ArrayList<>();
                        partList.clear();
                        for (String url : urllist) {
                            VideoImageBean bean = new VideoImageBean();
                            bean.setVideoType("1");
                            bean.setUrl(url);
                            partList.add(bean);
                        }

                        if (partList.size() > 0) {
                            // With fewer than two entries the images go after an index-0 video or
                            // at the front; otherwise they go at size - 2, before the two trailing
                            // entries, e.g. [video, img, "3", "4"] takes the new images from index
                            // 2.
                            if (pathsBean == null || pathsBean.size() < 2) {
                                if(listHasVideo()){   //如果有视频  在视频后插入图片集合
                                    pathsBean.addAll(1,partList);
                                }else{
                                    pathsBean.addAll(0,partList);
                                }
                            } else {
                                pathsBean.addAll(pathsBean.size() - 2, partList);//在添加按钮前插入图片集合
                            }
                            videoImageAdapter.refreshDataList(pathsBean);
                            checkSubmitOpen();
                        }
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("上传失败,请重试");

                        // Requests a fresh token so the next attempt runs on a rebuilt client.
                        getOssToken();
                    }
                });
            }
        });
    }

    /**
     * Builds an OSS client from STS credentials (key id, secret and security token) with 15-second
     * timeouts, at most 5 concurrent requests and 2 retries, and wraps it with the bucket in an
     * OssService; the application context keeps the client from holding this activity.
     */
    public OssService initOSS(String endpoint, String accessKeyId, String accessKeySecret, String securityToken, String bucket) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSClient oss = new OSSClient(mContext.getApplicationContext(), endpoint, credentialProvider, conf);
        OSSLog.enableLog();
        return new OssService(oss, bucket);
    }

    //打开相机或者调用本地相册的弹框
    private void selectPicOrCamera() {
        // Returns while the dialog is already attached or showing, so repeated taps do not add it
        // twice.
        if (mChoosePicOrCameraDialog != null && (mChoosePicOrCameraDialog.isAdded() || mChoosePicOrCameraDialog.isVisible())) {
            return;
        }

        // Refreshes the token so a picture chosen from the dialog uploads with a current client.
        getOssToken();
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

        // A stale instance still registered under the tag is dismissed before being added again.
        if (mChoosePicOrCameraDialog.isAdded() || getSupportFragmentManager().findFragmentByTag(ChoosePicOrCameraDialog.TAG) != null)
            mChoosePicOrCameraDialog.dismissAllowingStateLoss();

        // commitNowAllowingStateLoss adds the dialog at once and does not throw if the activity
        // state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .add(mChoosePicOrCameraDialog, ChoosePicOrCameraDialog.TAG)
                .commitNowAllowingStateLoss();
    }

    //选择视频
    private void chooseVideo() {
        // All three permissions must be granted; otherwise only a toast is shown.
        RxPermissions permissions = new RxPermissions(this);
        permissions
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) { //已授权
                        PictureSelectorHelper.chooseVideo(StoreAddProductActivity.this, 1);
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }

    //选择图片
    private void chooseImage() {
        RxPermissions permissions = new RxPermissions(this);
        permissions
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) { //已授权
                        // The picker limit is 11 minus the list size: 9 with only the two trailing
                        // entries, 5 with a video and three pictures (size 6), which keeps to nine
                        // pictures or eight plus a video.
                        PictureSelectorHelper.chooseImage(StoreAddProductActivity.this, (11-pathsBean.size()));
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }
    private void openCamera() {
        RxPermissions permissions = new RxPermissions(this);
        permissions
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // Same permission set as the pickers; the photo is taken through
                    // PictureSelectorHelper with the flag set to true.
                    if (granted) { //已授权
                        PictureSelectorHelper.openCamera(StoreAddProductActivity.this, true);
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }


    //初始化图片上传需要用到的token
    private void getOssToken() {
        // On success the token is cached in app preferences and mService is rebuilt; on failure
        // initOssToken falls back to the cached token.
        UploadImageApi api = new UploadImageApi(StoreAddProductActivity.this, response -> {
            if (ApiHelper.filterError(response)) {
                ImageOssBean ossTokenBean = JSONUtils.getObject(response.responseData, ImageOssBean.class);
                AppContext.getInstance().getAppPref().saveOssTokenBean(ossTokenBean);
                mService = initOSS(com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT, ossTokenBean.getAccessKeyId(), ossTokenBean.getAccessKeySecret(), ossTokenBean.getSecurityToken(), ossTokenBean.getBucketName());
            } else {
                initOssToken();

            }
        });
        api.getOssToken();
    }

    /**
     * With no cached token only a log line is written and mService keeps its previous value, which
     * may be null.
     */
    private void initOssToken() {
        ImageOssBean ossTokenBean = AppContext.getInstance().getAppPref().getOssTokenBean();
        if (null != ossTokenBean) {
            mService = initOSS(com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT, ossTokenBean.getAccessKeyId(), ossTokenBean.getAccessKeySecret(), ossTokenBean.getSecurityToken(), ossTokenBean.getBucketName());
            return;
        }
        LogUtil.d("getOssToken", "failure");
    }

}
