/*
 * Shows the signed-in user's profile screen, with avatar, nickname and a code row, and routes taps
 * to the code, nickname, data and settings screens. Each resume fetches the user profile from the
 * server, paints it, and merges its phone, avatar, nickname and brand code into the stored user
 * record. Changing the avatar runs a chain: fetch fresh upload credentials into mService, show a
 * picture-or-camera dialog, request permissions, pick or shoot an image, upload its compressed
 * file through OSS, then show the returned URL and send it to the server as the new head image. If
 * fetching credentials fails, the last stored credentials are used instead.
 */
package com.garvetra.app_shop.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.upload.ImageOssBean;
import com.garvetra.app_brand.http.upload.OssService;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.ui.brand.mine.BrandCodeActivity;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.brand.store.v1.CheckCompanyActivity;
import com.garvetra.app_brand.ui.set.ModifyNicknameActivity;
import com.garvetra.app_brand.ui.set.SetActivity;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.ui.user.model.v1.BrandInfoBean;
import com.garvetra.app_brand.ui.user.model.v1.UserInfoBean;
import com.garvetra.app_shop.entrance.ShopEntranceBasicInfoActivity;
import com.tamsiree.rxkit.view.RxToast;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.listener.OnChoosePicOrCameraListener;
import com.wb.base.view.dialog.ChoosePicOrCameraDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import function.base.fragment.BaseFragment;
import function.help.PictureSelectorHelper;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.ThreadUtils;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeMineFragment extends BaseFragment {
    @BindView(R.id.img_avatar)
    CircleImageView img_avatar;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.layout_code)
    LinearLayout layout_code;

    /**
     * Upload client built from the latest credentials. It stays null until getOssToken or
     * initOssToken succeeds, and uploadOssImage does nothing while it is null.
     */
    private OssService mService; // oss
    /**
     * One dialog instance is kept and reused, so its listener is set once, when it is first
     * created.
     */
    private ChoosePicOrCameraDialog mChoosePicOrCameraDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_mine;
    }

    /**
     * Credentials are requested as soon as data init runs, so an upload client is likely ready
     * before the user picks an image.
     */
    @Override
    protected void initData() {
        getOssToken();
    }

    @Override
    protected void initView() {

    }

    /**
     * The ViewBinding class calls this for each of the five ids. A tap on the data row opens
     * nothing when no check-status bean is stored or its user type is neither "01" nor "02".
     */
    @OnClick({R.id.img_avatar, R.id.layout_code, R.id.layout_nickname, R.id.layout_data, R.id.layout_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_avatar:
                selectPicOrCamera();
                break;
            case R.id.layout_code:
                IntentHelper.startActivity(mContext, BrandCodeActivity.class);
                break;
            case R.id.layout_nickname:
                // 昵称
                ModifyNicknameActivity.start(getActivity());
                break;
            case R.id.layout_data:
                // 数据
                BrandCheckStatuBean bean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
                if (bean != null) {
                    // User type "01" opens the company check screen and "02" opens the shop
                    // entrance info screen, both with mode 2. The bean's user type must be
                    // non-null here, because equals is called on it directly.
                    if (bean.getUserType().equals("01")) {
                        CheckCompanyActivity.startActivity(mContext, 2);
                    } else if (bean.getUserType().equals("02")) {
                        ShopEntranceBasicInfoActivity.startActivity(mContext, 2);
                    }
                }
                break;

            case R.id.layout_setting:
                // 设置
                IntentHelper.startActivity(mContext, SetActivity.class);
                break;
        }
    }

    /**
     * Runs on every resume, so coming back from the nickname or settings screen shows the server's
     * current values.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 更新用户信息 first update user info
        searchUserInfo();
    }

    /**
     * 刷新用户信息 update user info
     */
    private void refreshUserInfo(UserInfoBean userInfo) {
        // A null profile leaves the views unchanged. The code row is shown only when the stored
        // user type is brand.
        if (userInfo != null) {
            ImageLoader.loadImage(getActivity(), img_avatar, userInfo.getHeadImgPath(), com.wb.base.R.drawable.default_nor_avatar_head);
            tv_nickname.setText(userInfo.getNickName());

            if (AppContext.getInstance().getAppPref().currentUserTypeIsBrand()) {
                layout_code.setVisibility(View.VISIBLE);
            } else {
                layout_code.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取品牌信息
     */
    private void getBrandInfo() {
        new BrandStoreApi(getActivity(), result -> {
            if (ApiHelper.filterError(result)) {
                BrandInfoBean bean = JSONUtils.getObject(result.responseData, BrandInfoBean.class);
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.brandLogo)) {
                        ImageLoader.loadImage(getActivity(), img_avatar, bean.brandLogo, com.wb.base.R.mipmap.icon_default_image);
                    }
                }
            }
        }).getStoreInfoV1();
    }

    /**
     * The server result is painted first, then copied field by field onto the stored V1 record
     * rather than replacing it, so stored fields not listed here keep their values. getUserInfoV1
     * must return a record here, because its setters are called without a check.
     */
    private void searchUserInfo() {
        new UserApi(getActivity(), result -> {
            if (ApiHelper.filterError(result)) {
                UserInfoBean userInfo = JSONUtils.getObject(result.responseData, UserInfoBean.class);
                if (userInfo != null) {
                    refreshUserInfo(userInfo);

                    UserInfoBean userInfoV1 = AppContext.getInstance().getAppPref().getUserInfoV1();
                    userInfoV1.setPhone(userInfo.getPhone());
                    userInfoV1.setHeadImgPath(userInfo.getHeadImgPath());
                    userInfoV1.setNickName(userInfo.getNickName());
                    // A null or empty brand code is stored as "", so the record does not end up
                    // holding null for it.
                    userInfoV1.setBrandCode(TextUtils.isEmpty(userInfo.getBrandCode()) ? "" : userInfo.getBrandCode());

                    AppContext.getInstance().getAppPref().saveUserInfoV1(userInfoV1);
                }
            }
        }).searchUserInfo();
    }

    /**
     * 初始化OSS
     *
     * @param endpoint
     * @param accessKeyId
     * @param accessKeySecret
     * @param securityToken
     */
    public OssService initOSS(String endpoint, String accessKeyId, String accessKeySecret, String securityToken, String bucketName) {

        // Builds a client from temporary STS credentials (key id, secret and security token) using
        // the limits set below. The fragment must be attached, because getActivity() supplies the
        // application context.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        OSSClient oss = new OSSClient(getActivity().getApplicationContext(), endpoint, credentialProvider, conf);

        OSSLog.enableLog();

        return new OssService(oss, bucketName);
    }

    /**
     * 选中图片或者拍摄
     */
    private void selectPicOrCamera() {
        // Returns early on a second tap while the dialog is already attached or showing, so the
        // same fragment instance is not added twice.
        if (mChoosePicOrCameraDialog != null && (mChoosePicOrCameraDialog.isAdded() || mChoosePicOrCameraDialog.isVisible())) {
            return;
        }

        // The token request is asynchronous, so mService may still hold the previous client if an
        // image comes back before the refresh completes.
        getOssToken(); // 每次开启相册之前先去刷新一次oss上传token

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
        // A copy already registered under the same tag is dismissed first, so only one instance is
        // added. The state-loss variants avoid an exception when this runs after the fragment's
        // state has been saved.
        if (mChoosePicOrCameraDialog.isAdded() || getChildFragmentManager().findFragmentByTag(ChoosePicOrCameraDialog.TAG) != null) {
            mChoosePicOrCameraDialog.dismissAllowingStateLoss();
        }
        getChildFragmentManager().beginTransaction().add(mChoosePicOrCameraDialog, ChoosePicOrCameraDialog.TAG).commitNowAllowingStateLoss();
    }

    /**
     * 选择图片
     */
    private void chooseImage() {
        // 权限请求
        RxPermissions permissions = new RxPermissions(this);
        // aBoolean is true only if all three permissions are granted. If any is refused, a toast
        // says that some features cannot be used.
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                            if (aBoolean) {
                                PictureSelectorHelper.chooseImageFragment(this, true);
                            } else {
                                ToastUtils.show("未授权权限，部分功能不能使用");
                            }
                        }
                );
    }

    /**
     * 开启照相机
     */
    private void openCamera() {
        // 权限请求
        RxPermissions permissions = new RxPermissions(this);
        // Asks for the same permission set as chooseImage, so granting once covers both paths.
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                            if (aBoolean) {
                                PictureSelectorHelper.openCameraFragment(this, true);
                            } else {
                                ToastUtils.show("未授权权限，部分功能不能使用");
                            }
                        }
                );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and of the request codes only the picture chooser's is
        // handled.
        if (resultCode == Activity.RESULT_OK) {
            List<File> selects = new ArrayList<>();

            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: { // 图片/视频选择回调
                    // The chooser is expected to return at least one item. The first item's
                    // compressed path is the file that gets uploaded.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    selects.add(new File(selectList.get(0).getCompressPath()));

                    uploadOssImage(selectList.get(0).getCompressPath());
                }
                break;
            }
        }
    }

    /**
     * On success the fresh credentials are saved to preferences as a later fallback and mService
     * is rebuilt from them. On an API error, initOssToken reuses whatever was saved earlier.
     */
    private void getOssToken() {
        new UploadImageApi(getActivity(), result -> {
            if (ApiHelper.filterError(result)) {
                ImageOssBean ossBean = JSONUtils.getObject(result.responseData, ImageOssBean.class);
                AppContext.getInstance().getAppPref().saveOssTokenBean(ossBean);

                mService = initOSS(com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT, ossBean.getAccessKeyId(),
                        ossBean.getAccessKeySecret(), ossBean.getSecurityToken(), ossBean.getBucketName());
            } else {
                initOssToken();
            }
        }).getOssToken();
    }

    /**
     * Uses the credentials saved by an earlier successful getOssToken. When none are stored,
     * mService keeps its previous value and only a debug log is written.
     */
    private void initOssToken() {
        ImageOssBean ossBean = AppContext.getInstance().getAppPref().getOssTokenBean();
        if (ossBean != null) {
            mService = initOSS(com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT, ossBean.getAccessKeyId(),
                    ossBean.getAccessKeySecret(), ossBean.getSecurityToken(), ossBean.getBucketName());
        } else {
            LogUtil.d("getOssToken", "failure");
        }
    }

    /**
     * Both callbacks hop to the UI thread before touching views. On success the avatar is shown
     * from the returned URL before the server is told about it. On failure a retry toast is shown
     * and credentials are refreshed, so the next attempt uses new ones.
     */
    private void uploadOssImage(String path) {
        if (mService != null) {
            mService.ossUploadSingle(path, new OssService.UploadListener() {
                @Override
                public void onSuccess(String urlPath) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ImageLoader.loadImage(mContext, img_avatar, urlPath, com.wb.base.R.mipmap.icon_default_image);
                            updateUserInfo(urlPath);
                        }
                    });
                }

                @Override
                public void onFailure() {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RxToast.showToast("上传失败,请重试");
                            getOssToken();
                        }
                    });
                }
            });
        }
    }

    /**
     * Sends the uploaded URL as the head image with null as the second argument. This runs after
     * uploadOssImage has already shown the new avatar locally.
     */
    private void updateUserInfo(String headImage) {
        // update head
        new UserApi(getActivity(), result -> {
            if (ApiHelper.filterError(result)) {
            } else {
                // Reload the stored profile so the view shows the avatar the server kept.
                searchUserInfo();
            }
        }).updateUserInfo(headImage, null);
    }
}
