/*
 * Runs the "mine" page for the signed-in user, showing either a company-brand or a store variant
 * of the header and menu, chosen once in initView from the stored user type. Each onResume reloads
 * the profile, the store balance and the store business hours, unless an avatar upload is in
 * progress. Changing the avatar follows a fixed chain: click, refresh the OSS token, choose
 * picture or camera in a dialog, request permissions, pick, handle onActivityResult, upload
 * through OssService, show the new image, then save the head URL on the server. mService and the
 * startActivityForResult flag are the state shared along that chain.
 */
package com.garvetra.app_shop.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.base.WebViewNoTitleBarActivity;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.constant.ApiWebConstant;
import com.garvetra.app_brand.http.upload.ImageOssBean;
import com.garvetra.app_brand.http.upload.OssService;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.set.ModifyNicknameActivity;
import com.garvetra.app_brand.ui.set.SetActivity;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.ui.user.model.v1.UserInfoBean;
import com.garvetra.app_shop.bean.StoreAccountBean;
import com.garvetra.app_shop.bean.WorkTimeModel;
import com.garvetra.app_shop.enterbrands.BrandCodeListActivity;
import com.garvetra.app_shop.enterbrands.BrandEntranceInfoActivity;
import com.garvetra.app_shop.entrance.ShopEntranceBasicInfoActivity;
import com.garvetra.app_shop.worktime.StoreWorkTimeActivity;
import com.tamsiree.rxkit.view.RxToast;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.R;
import com.wb.base.custom.RoundAngleImageView;
import com.wb.base.listener.OnChoosePicOrCameraListener;
import com.wb.base.view.dialog.ChoosePicOrCameraDialog;

import function.base.fragment.BaseFragment;
import function.help.PictureSelectorHelper;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.StringUtil;
import function.utils.ThreadUtils;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by ButterKnife from the layout named in getLayoutId; both header variants are
 * bound, and the profile refresh fills both whichever one is visible.
 */
public class HomeMineFragmentV13 extends BaseFragment {

    @BindView(R.id.iv_user_head)
    RoundAngleImageView img_avatar;
    @BindView(com.garvetra.app_brand.R.id.iv_user_head_store)
    RoundAngleImageView img_avatar_store;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(com.garvetra.app_brand.R.id.tv_nickname_store)
    TextView tv_nickname_store;
    @BindView(com.garvetra.app_brand.R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(com.garvetra.app_brand.R.id.tv_user_phone_store)
    TextView tv_user_phone_store;

    @BindView(com.garvetra.app_brand.R.id.ll_brand_user_head)
    LinearLayout ll_brand_user_head;
    @BindView(com.garvetra.app_brand.R.id.ll_store_user_head)
    RelativeLayout ll_store_user_head;

    @BindView(com.garvetra.app_brand.R.id.layout_code)
    LinearLayout layout_code;

    @BindView(com.garvetra.app_brand.R.id.tv_user_money_store)
    TextView tv_user_money_store;

    @BindView(com.garvetra.app_brand.R.id.tv_worktime_info)
    TextView tv_worktime_info;
    @BindView(com.garvetra.app_brand.R.id.layout_busniess_info)
    LinearLayout layout_busniess_info;


    /**
     * Created lazily on the first avatar click and reused afterwards, so its listener is attached
     * only once.
     */
    private ChoosePicOrCameraDialog mChoosePicOrCameraDialog;//头像选择
    /**
     * Upload service built from the current STS credentials; it stays null until getOssToken or
     * initOssToken succeeds, and uploadOssImage does nothing while it is null.
     */
    private OssService mService;

    @Override
    public int getLayoutId() {
        return com.garvetra.app_brand.R.layout.fragment_main_mine_v13;
    }

    @Override
    protected void initView() {
        // The user type is read once here; switching it later does not change the visible layout
        // until the views are created again.
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            showCompanyBrandView(true);
        } else {
            showCompanyBrandView(false);
        }
    }

    /**
     * Exactly one member of each pair is visible: the brand header with the code entry, or the
     * store header with the business-hours entry.
     */
    private void showCompanyBrandView(boolean isCompany) {
        if (isCompany) {
            ll_brand_user_head.setVisibility(View.VISIBLE);
            ll_store_user_head.setVisibility(View.GONE);
            layout_code.setVisibility(View.VISIBLE);
            layout_busniess_info.setVisibility(View.GONE);
        } else {
            ll_brand_user_head.setVisibility(View.GONE);
            ll_store_user_head.setVisibility(View.VISIBLE);
            layout_code.setVisibility(View.GONE);
            layout_busniess_info.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Fetches a token early, so that the upload service usually exists before the user picks
        // an image.
        getOssToken();
    }

    /**
     * Both avatar views and both profile-info views share branches, so the brand and store layouts
     * act the same way.
     */
    @OnClick({com.garvetra.app_brand.R.id.iv_user_head_store,R.id.iv_user_head, com.garvetra.app_brand.R.id.tv_user_info, com.garvetra.app_brand.R.id.tv_user_info_store, com.garvetra.app_brand.R.id.layout_setting, com.garvetra.app_brand.R.id.layout_data, com.garvetra.app_brand.R.id.layout_busniess_info, com.garvetra.app_brand.R.id.layout_code, com.garvetra.app_brand.R.id.ll_accout_money})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_user_head || id == com.garvetra.app_brand.R.id.iv_user_head_store) {
            selectPicOrCamera();
        } else if (id == com.garvetra.app_brand.R.id.tv_user_info || id == com.garvetra.app_brand.R.id.tv_user_info_store) {
            ModifyNicknameActivity.start(getActivity());
        } else if (id == com.garvetra.app_brand.R.id.layout_setting) {
            IntentHelper.startActivity(mContext, SetActivity.class);
        } else if (id == com.garvetra.app_brand.R.id.layout_data) {
            // Nothing opens when no check-status bean is stored; user types "01" and "03" open
            // brand entrance info, "02" opens the shop entrance page with argument 2, and any
            // other value does nothing.
            BrandCheckStatuBean brandsCurrentStatusBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandsCurrentStatusBean != null) {
                if (brandsCurrentStatusBean.getUserType().equals("03")||brandsCurrentStatusBean.getUserType().equals("01")) {
                    BrandEntranceInfoActivity.startActivity(mContext);
                } else if (brandsCurrentStatusBean.getUserType().equals("02")) {
                    ShopEntranceBasicInfoActivity.startActivity(mContext, 2);
                }
            }

        } else if (id == com.garvetra.app_brand.R.id.layout_code) {
            IntentHelper.startActivity(mContext, BrandCodeListActivity.class);
        } else if (id == com.garvetra.app_brand.R.id.layout_busniess_info) {
            //工作时间
            StoreWorkTimeActivity.startActivity(mContext);
        } else if (id == com.garvetra.app_brand.R.id.ll_accout_money) {
            // Opens the wallet as a web page whose URL ApiWebConstant builds from the relative
            // path.
            WebViewNoTitleBarActivity.forward(getContext(), ApiWebConstant.getUrl("bill/wallet"));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Returning from the image picker would otherwise reload the old head path over the avatar
        // that was just uploaded.
        if (!startActivityForResult) {
            searchUserInfo();
            searchAccountMoney();
            getStoreTimeList(false);
        }
    }

    /**
     * Each view is null-checked before use, so a reply that arrives after the views are gone only
     * updates those that still exist.
     */
    private void refreshUserInfo(UserInfoBean info) {
        if (info != null) {
            if (img_avatar != null) {
                ImageLoader.loadImage(getActivity(), img_avatar, info.getHeadImgPath(), R.drawable.default_nor_avatar_head);
            }
            if(img_avatar_store != null){
                ImageLoader.loadImage(getActivity(), img_avatar_store, info.getHeadImgPath(), R.drawable.default_nor_avatar_head);
            }
            if (tv_nickname != null) {
                tv_nickname.setText(info.getNickName());
            }
            if(tv_nickname_store != null){
                tv_nickname_store.setText(info.getNickName());
            }
            if (tv_user_phone != null) {
                tv_user_phone.setText(StringUtil.replacePhone(info.getPhone()));
            }
            if (tv_user_phone_store != null) {
                tv_user_phone_store.setText(StringUtil.replacePhone(info.getPhone()));
            }
            if (layout_code != null) {

            }
        }
    }

    /**
     * 获取个人信息
     */
    private void searchUserInfo() {
        // On a successful reply the views are refreshed, and then phone, head path, nickname and
        // brand code are copied into the stored profile; the other stored fields are kept as they
        // were.
        new UserApi(getActivity(), api -> {
            if (ApiHelper.filterError(api)) {
                UserInfoBean model = JSONUtils.getObject(api.responseData, UserInfoBean.class);
                if (model != null) {
                    refreshUserInfo(model);
                    UserInfoBean bean = AppContext.getInstance().getAppPref().getUserInfoV1();
                    bean.setPhone(model.getPhone());
                    bean.setHeadImgPath(model.getHeadImgPath());
                    bean.setNickName(model.getNickName());
                    // TextUtils.isEmpty treats null and "" alike, so a missing brand code is
                    // stored as "".
                    bean.setBrandCode(TextUtils.isEmpty(model.getBrandCode())?"":model.getBrandCode());
                    AppContext.getInstance().getAppPref().saveUserInfoV1(bean);
                }
            }
        }).searchUserInfo();
    }

    /**
     * 刷新门店的资金账户
     */
    private void searchAccountMoney() {
        // The callback is built first, but the request is sent only when a store id is stored;
        // without one the balance text keeps its previous value.
        UserApi userApi = new UserApi(getActivity(), api -> {
            if (ApiHelper.filterError(api)) {
                refreshAccoutView(JSONUtils.getObject(api.responseData, StoreAccountBean.class));
            }
        });
        BrandCheckStatuBean brandsCurrentStatusBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (brandsCurrentStatusBean != null && !TextUtils.isEmpty(brandsCurrentStatusBean.getStoreId())) {
            userApi.searchShopMoney(brandsCurrentStatusBean.getStoreId());
        }
    }

    /**
     * 门店余额
     */
    private void refreshAccoutView(StoreAccountBean bean) {
        if(tv_user_money_store == null || bean == null){
            return;
        }
        // The balance is appended after the yen sign in its string form, so a hasSeMoney of 12.5
        // shows as "¥12.5".
        tv_user_money_store.setText("¥" + bean.hasSeMoney);
    }

    /**
     * Joins up to three business-hour ranges. One range gives "09:00~12:00"; two give
     * "09:00~12:00,14:00~18:00"; a third goes on a new line after the comma-joined first two. Any
     * other count sets the text to an empty string.
     */
    private void refreshStoreWorkTime(List<WorkTimeModel.BusinessHoursBean> hours) {
        if (hours == null) {
            return;
        }
        if (tv_worktime_info == null) {
            return;
        }
        String time = "";
        if (hours.size() == 1) {
            time = (hours.get(0).getStartBusinessHours() + "~" + hours.get(0).getEndBusinessHours());
        } else if (hours.size() == 2) {
            time = (hours.get(0).getStartBusinessHours() + "~" + hours.get(0).getEndBusinessHours() + "," + hours.get(1).getStartBusinessHours() + "~" + hours.get(1).getEndBusinessHours());
        } else if (hours.size() == 3) {
            time = (hours.get(0).getStartBusinessHours() + "~" + hours.get(0).getEndBusinessHours() + "," + hours.get(1).getStartBusinessHours() + "~" + hours.get(1).getEndBusinessHours() + "\n" + hours.get(2).getStartBusinessHours() + "~" + hours.get(2).getEndBusinessHours());
        }

        tv_worktime_info.setText(time);
    }

    /**
     * 获取门店的营业时间列表
     */
    private void getStoreTimeList(boolean isRefresh) {

        // The callback ignores empty or missing hour lists, so refreshStoreWorkTime is never
        // reached with zero ranges from here.
        BrandGoodsApi api = new BrandGoodsApi(mContext, result -> {
            if (ApiHelper.filterError(result)) {
                WorkTimeModel model = JSONUtils.getObject(result.responseData, WorkTimeModel.class);
                if (model != null && model.getBusinessHours() != null && model.getBusinessHours().size() > 0) {
                    refreshStoreWorkTime(model.getBusinessHours());
                }
            }
        });
        BrandCheckStatuBean brandsCurrentStatusBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        // As with the balance, nothing is requested when no store id is stored.
        if (brandsCurrentStatusBean != null && !TextUtils.isEmpty(brandsCurrentStatusBean.getStoreId())) {
            api.searchStoreHourList(brandsCurrentStatusBean.getStoreId());
        }
    }

    // 初始化 OSS 服务
    public OssService initOSS(String endpoint, final String accessKeyId, final String accessKeySecret, String securityToken, String bucketName) {

        // The provider uses temporary STS credentials, so a client built here works only while
        // that token is valid; the token is fetched again on each avatar click and after a failed
        // upload.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        // Timeouts are in milliseconds: 15 * 1000 gives 15 seconds.
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试2次

        // The application context is passed, so the client does not hold this fragment's activity.
        OSSClient client = new OSSClient(mContext.getApplicationContext(), endpoint, credentialProvider, conf);

        OSSLog.enableLog();//打印日志

        OssService ossService = new OssService(client, bucketName);
        return ossService;
    }

    private void selectPicOrCamera() {
        // A second tap while the dialog is already added or showing is ignored, so dialogs do not
        // stack.
        if (mChoosePicOrCameraDialog != null && (mChoosePicOrCameraDialog.isAdded() || mChoosePicOrCameraDialog.isVisible())) {
            return;
        }
        // The token request is asynchronous; the upload later uses whichever service exists when
        // the pick returns.
        getOssToken();

        if (mChoosePicOrCameraDialog == null) {
            //选择拍照或者相册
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
        // Removes an instance that is still registered under the same tag, so the add below does
        // not fail on a fragment that is already added.
        if (mChoosePicOrCameraDialog.isAdded() || getChildFragmentManager().findFragmentByTag(ChoosePicOrCameraDialog.TAG) != null) {
            mChoosePicOrCameraDialog.dismissAllowingStateLoss();
        }
        // The commit runs synchronously and is allowed after state is saved, so the dialog is
        // attached before this method returns.
        getChildFragmentManager().beginTransaction()
                .add(mChoosePicOrCameraDialog, ChoosePicOrCameraDialog.TAG).commitNowAllowingStateLoss();
    }

    private void chooseImage() {
        // RxPermissions emits a single boolean that is true only when all three permissions are
        // granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        PictureSelectorHelper.chooseImageFragment(this, true);
                    } else {
                        // Oups permission denied
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }

    // 打开摄像头拍照
    private void openCamera() {
        // Same permission set and denial message as chooseImage; only the picker mode differs.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        PictureSelectorHelper.openCameraFragment(this, true);
                    } else {
                        // Oups permission denied
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }

    /**
     * Set when the upload of a picked image starts and cleared when the upload fails or the avatar
     * update call returns. While it is set, onResume skips its refresh, which would otherwise
     * reload the avatar from the old head path.
     */
    private boolean startActivityForResult = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the flag stays clear and onResume refreshes as
        // usual.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<File> imagePath = new ArrayList<>();
            switch (requestCode) {
                case 188://选图片
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is used, through its compressed path; the picker
                    // is started with a flag set to true, and the upload relies on this path being
                    // present.
                    imagePath.add(new File(localMedias.get(0).getCompressPath()));
                    uploadOssImage(localMedias.get(0).getCompressPath());
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * 获取OSS上传TOKEN
     */
    private void getOssToken() {
        // On failure this falls back to the token cached in preferences; on success the new token
        // is saved first, so that fallback has something to use later.
        UploadImageApi api = new UploadImageApi(getActivity(), api1 -> {
            if (ApiHelper.filterError(api1)) {
                ImageOssBean tokenBean = JSONUtils.getObject(api1.responseData, ImageOssBean.class);
                AppContext.getInstance().getAppPref().saveOssTokenBean(tokenBean);
                // The endpoint is fixed, and only the credentials and the bucket come from the
                // token reply.
                mService = initOSS(com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT, tokenBean.getAccessKeyId(), tokenBean.getAccessKeySecret(), tokenBean.getSecurityToken(), tokenBean.getBucketName());
            } else {
                initOssToken();
            }
        });

        api.getOssToken();
    }

    /**
     * 初始化OSS对象
     */
    private void initOssToken() {
        // A cached token may be out of date; it is used as it is, and when none is cached mService
        // keeps its previous value.
        ImageOssBean ossTokenBean = AppContext.getInstance().getAppPref().getOssTokenBean();
        if (ossTokenBean != null) {
            mService = initOSS(com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT, ossTokenBean.getAccessKeyId(), ossTokenBean.getAccessKeySecret(), ossTokenBean.getSecurityToken(), ossTokenBean.getBucketName());
        } else {
            LogUtil.d("getOssToken", "failure");
        }
    }

    /**
     * 执行图片的上传动作
     *
     * @param filePath 单张图片的文件路径
     */
    private void uploadOssImage(String filePath) {
        if (mService != null) {
            // Set before the upload starts so that onResume, which runs right after
            // onActivityResult, skips its refresh.
            startActivityForResult = true;
            mService.ossUploadSingle(filePath, new OssService.UploadListener() {
                @Override
                public void onSuccess(final String urlPath) {
                    // View updates and the flag change are posted to the UI thread, which the
                    // listener callbacks themselves are not relied on to be.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ImageLoader.loadImage(mContext, img_avatar, urlPath, R.mipmap.icon_default_image);
                            ImageLoader.loadImage(mContext, img_avatar_store, urlPath, R.mipmap.icon_default_image);
                            // The new image is shown at once from the uploaded URL, before the
                            // server confirms the profile change.
                            updateUserInfo(urlPath);
                        }
                    });
                }

                @Override
                public void onFailure() {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startActivityForResult = false;
                            RxToast.showToast("上传失败,请重试");
                            // Fetches a new token after a failure, so the next attempt does not
                            // reuse credentials that may have expired.
                            getOssToken();
                        }
                    });
                }
            });
        }
    }

    private void updateUserInfo(String headUrl) {
        // The callback clears the flag whatever the result, so later onResume calls refresh the
        // page again.
        UserApi api = new UserApi(getActivity(), result -> {
            if (!ApiHelper.filterError(result)) {
                // Reload the stored profile so the view shows the avatar the server kept.
                searchUserInfo();
            }
            startActivityForResult = false;
        });
        // Only the head URL is sent; the second argument is null.
        api.updateUserInfo(headUrl, null);
    }

}
