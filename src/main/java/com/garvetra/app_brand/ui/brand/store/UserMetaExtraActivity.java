/*
 * Collects the brand owner's remaining profile images and submits them with the UploadStoreModel
 * passed in the "data" extra: up to nine showcase pictures in a grid, a business licence, and the
 * front and back of an ID card. A tap on a slot sets mPhotoType, and chooseImage then asks for
 * camera and storage permissions and opens the picture picker. onActivityResult turns the
 * compressed picks into files, and uploadImages sends them to the server. The upload callback
 * reads mPhotoType again to decide whether the returned access paths join the grid list or replace
 * one document path. submitAction checks that all four parts are present before copying them into
 * the model and calling the store API.
 */
package com.garvetra.app_brand.ui.brand.store;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvetra.MainActivity;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.upload.ImageModel;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.brand.store.model.UploadStoreModel;
import com.garvetra.app_brand.ui.user.adapter.ImageAdapter;
import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;

import function.base.activity.BaseActivity;
import function.help.PictureSelectorHelper;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.GridSpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 品牌商完善其他资料
 */
public class UserMetaExtraActivity extends BaseActivity implements onAddPicClickListener {

    @BindView(R.id.image_list)
    RecyclerView mImageList;
    @BindView(R.id.iv_license)
    ImageView mIvlicense;
    @BindView(R.id.iv_card_front)
    ImageView mIvCardFront;
    @BindView(R.id.iv_card_back)
    ImageView mIvCardBack;
    @BindView(R.id.iv_card_front_hint)
    ImageView mIvCardFrontHint;
    @BindView(R.id.iv_card_back_hint)
    ImageView mIvCardBackHint;
    @BindView(R.id.button_complete)
    Button mButtonComplete;

    /**
     * Showcase image paths; the same list object is handed to ImageAdapter, so adding to it and
     * calling notifyDataSetChanged is how the grid updates.
     */
    private List<String> paths;
    private ImageAdapter imageAdapter;
    /**
     * Selects which slot the next picked image fills; it is written by every tap handler and read
     * both when opening the picker and when the upload reply arrives. Being static, it is shared
     * by all instances of this activity.
     */
    private static int mPhotoType = 0;// 0 品牌商展示图片，1营业执照， 2 身份证正面， 3 身份证反面
    /**
     * An empty string marks a document image not yet uploaded; submitAction detects that with
     * TextUtils.isEmpty.
     */
    private String mLicenseImagePath = "";
    private String mFrontCardImagePath = "";
    private String mBackCardImagePath = "";

    /**
     * Model received through the "data" extra; initData copies its image fields out and
     * submitAction writes them back before sending it.
     */
    private UploadStoreModel mUploadStoreModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_meta_extra;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("品牌商资料").builder();
    }

    @Override
    protected void initView() {
        // Four columns with 5dp gaps between cells.
        mImageList.setLayoutManager(new GridLayoutManager(this, 4));
        mImageList.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));

        // Card width is screen width minus 215dp, and height keeps a 160:100 ratio; e.g. on a
        // 1080px screen where 215dp is 645px, width = 435 and height = 435 * 100 / 160 = 271 after
        // truncation.
        int  height = (int) ((ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this,215)) * 100.0F / 160.0F);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this,215)), height);
        // 15dp side margins; one params object is shared by both card views.
        layoutParams.setMargins((int)ScreenUtils.dp2px(this,15),0,(int)ScreenUtils.dp2px(this,15),0);
        layoutParams.gravity = Gravity.CENTER;


        mIvCardFront.setLayoutParams(layoutParams);
        mIvCardBack.setLayoutParams(layoutParams);

        // Hint images use screen width minus 175dp at a 185:125 ratio; with a 1080px screen where
        // 175dp is 525px, width = 555 and height = 555 * 125 / 185 = 375.
        int hintHeight = (int) ((ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 175)) * 125.0F / 185.0F);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 175)), hintHeight);
        layoutParams1.gravity = Gravity.CENTER;

        mIvCardFrontHint.setLayoutParams(layoutParams1);
        mIvCardBackHint.setLayoutParams(layoutParams1);
    }

    @Override
    protected void initData() {
        // Without a model, the document paths stay empty strings and the grid starts from a new
        // empty list.
        mUploadStoreModel = (UploadStoreModel) getIntent().getSerializableExtra("data");
        if (mUploadStoreModel != null) {
            mLicenseImagePath = mUploadStoreModel.getLicenseImagePath();
            mFrontCardImagePath = mUploadStoreModel.getFrontCardImagePath();
            mBackCardImagePath = mUploadStoreModel.getBackCardImagePath();
            paths = mUploadStoreModel.getImagePathList();
        }

        // Covers both a missing model and a model with no image list.
        if (paths == null) {
            paths = new ArrayList<>();
        }
        // The adapter is capped at 9 images, the same limit chooseImage uses to work out how many
        // more may be picked.
        imageAdapter = new ImageAdapter(this, 9, paths);
        imageAdapter.setonAddPicClickListener(this);
        mImageList.setAdapter(imageAdapter);

        // Shows any document images already present in the model.
        ImageLoader.loadImage(this, mIvlicense, mLicenseImagePath);
        ImageLoader.loadImage(this, mIvCardFront, mFrontCardImagePath);
        ImageLoader.loadImage(this, mIvCardBack, mBackCardImagePath);
    }

    @Override
    @OnClick({R.id.iv_license, R.id.iv_card_front, R.id.iv_card_back, R.id.button_complete})
    public void onClick(View view) {
        // Each document tap records its slot number before opening the picker, so the upload
        // callback knows where the result belongs.
        switch (view.getId()) {
            case R.id.iv_license:
                mPhotoType = 1;
                chooseImage();
                break;
            case R.id.iv_card_front:
                mPhotoType = 2;
                chooseImage();
                break;
            case R.id.iv_card_back:
                mPhotoType = 3;
                chooseImage();
                break;
            case R.id.button_complete:
                submitAction();
                break;
        }
    }

    @Override
    public void onAddPicClick(int position) {
        // The grid's add button targets the showcase list whatever position was tapped.
        mPhotoType = 0;
        chooseImage();
    }

    private void chooseImage() {

        // Permissions are requested on every pick; the picker opens only when all three are
        // granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                if (mPhotoType == 0) {//品牌商展示图片
                    // Multi-select is limited to the remaining room: with 6 images already in the
                    // list, at most 3 more can be picked.
                    PictureSelectorHelper.chooseImage(UserMetaExtraActivity.this, 9 - paths.size());
                } else {//营业执照或身份证图片
                    // Document slots open the picker through the boolean overload;
                    // onActivityResult keeps only the first pick for them.
                    PictureSelectorHelper.chooseImage(UserMetaExtraActivity.this, true);
                }
            } else {
                ToastUtils.show("未授权权限，部分功能不能使用");
            }
        });
    }

    private void uploadImages(ArrayList<File> imageFiles) {
        UploadImageApi uploadImageApi = new UploadImageApi(this, new BaseRestApi.OnApiFinishListener() {
            @Override
            public void onApiFinish(BaseRestApi api) {
                // The reply can arrive after the activity has closed; views are not touched then.
                if (isDestroy) {//当前页面已经销毁
                    return;
                }
                // Only a response that passes filterError and carries a "data" array changes
                // state; otherwise the previous images stay.
                if (ApiHelper.filterError(api)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                    if (jsonArray != null) {
                        ArrayList<ImageModel> objectList = JSONUtils.getObjectList(jsonArray, ImageModel.class);
                        // The slot is read at reply time, not captured when the upload started.
                        if (mPhotoType == 0) {
                            for (ImageModel imageModel : objectList) {
                                // Returned access paths are appended in the order of the reply.
                                paths.add(imageModel.getAccessPath());
                            }
                            imageAdapter.notifyDataSetChanged();

                        } else if (mPhotoType == 1) {
                            // Document slots take the first returned item, matching the single
                            // file sent for them.
                            mLicenseImagePath = objectList.get(0).getAccessPath();
                            ImageLoader.loadImage(UserMetaExtraActivity.this, mIvlicense, mLicenseImagePath);
                        } else if (mPhotoType == 2) {
                            mFrontCardImagePath = objectList.get(0).getAccessPath();
                            ImageLoader.loadImage(UserMetaExtraActivity.this, mIvCardFront, mFrontCardImagePath);
                        } else if (mPhotoType == 3) {
                            mBackCardImagePath = objectList.get(0).getAccessPath();
                            ImageLoader.loadImage(UserMetaExtraActivity.this, mIvCardBack, mBackCardImagePath);
                        }
                    }
                }
            }
        });

        uploadImageApi.uploadImages(imageFiles);
    }

    private void submitAction() {
        // Checks run in a fixed order (showcase list, licence, ID front, ID back) and stop at the
        // first missing item, so one message is shown per tap.
        if (paths.size() <= 0) {
            showToast("最少要上传一张品牌商图片");
            return;
        }

        if (TextUtils.isEmpty(mLicenseImagePath)) {
            showToast("请上传营业执照图片");
            return;
        }

        if (TextUtils.isEmpty(mFrontCardImagePath)) {
            showToast("请上传身份证正面图片");
            return;
        }

        if (TextUtils.isEmpty(mBackCardImagePath)) {
            showToast("请上传身份证反面图片");
            return;
        }

        // Paths reach the model only after every check passes, so a failed submit leaves the model
        // unchanged.
        mUploadStoreModel.setImagePathList(paths);
        mUploadStoreModel.setLicenseImagePath(mLicenseImagePath);
        mUploadStoreModel.setFrontCardImagePath(mFrontCardImagePath);
        mUploadStoreModel.setBackCardImagePath(mBackCardImagePath);

        final BrandStoreApi brandStoreApi = new BrandStoreApi(this, new BaseRestApi.OnApiFinishListener() {
            @Override
            public void onApiFinish(BaseRestApi api) {
                // On success the app moves to MainActivity; on error this listener does nothing
                // more, and the user can tap complete again.
                if (ApiHelper.filterError(api)) {
                    showToast("完善成功");
                    IntentHelper.startActivity(mContext, MainActivity.class);
                }
            }
        });
        brandStoreApi.perfectStoreInfo(mUploadStoreModel);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes start no upload.
        if (resultCode == RESULT_OK) {
            ArrayList<File> fileArrayList = new ArrayList<>();
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (mPhotoType == 0) {//品牌商展示图片
                        for (LocalMedia localMedia : selectList) {
                            // Uploads the compressed copy of each pick rather than the original
                            // file.
                            fileArrayList.add(new File(localMedia.getCompressPath()));
                        }
                    } else {//营业执照或身份证图片，只取第一张
                        // Only the first pick is uploaded for a document slot.
                        fileArrayList.add(new File(selectList.get(0).getCompressPath()));
                    }
                    uploadImages(fileArrayList);
                    break;
            }
        }
    }
}
