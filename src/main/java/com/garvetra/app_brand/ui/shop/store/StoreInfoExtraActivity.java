/*
 * Collects the images for a store's profile, then submits them with the StoreInfoModel received
 * from the launching intent: up to nine store images, a license image, and the front and back card
 * images. A pick starts in chooseImage, which requests camera and storage permission and opens the
 * picture selector. onActivityResult turns the picked media into files, and uploadImages sends
 * them and stores the access paths the server returns. The static mPhotoType links these steps, so
 * it must be set before each pick. submitAction checks all four image slots, copies them into the
 * model, posts it, and on success navigates according to the model's business type.
 */
package com.garvetra.app_brand.ui.shop.store;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.upload.ImageModel;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.model.StoreInfoModel;
import com.garvetra.app_brand.ui.shop.main.ShopMainActivity;
import com.garvetra.app_brand.ui.shop.store.api.StoreApi;
import com.garvetra.app_brand.ui.user.adapter.ImageAdapter;
import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import function.base.activity.BaseActivity;
import function.help.PictureSelectorHelper;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.widget.HintTextView;
import function.widget.decortion.GridSpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class StoreInfoExtraActivity extends BaseActivity implements onAddPicClickListener {
    /**
     * Access paths of the store images. The list is handed to imageAdapter when it is created and
     * is afterwards only grown in place, each time followed by notifyDataSetChanged. Its size also
     * caps the next multi-pick and gates submitAction.
     */
    private ArrayList<String> paths;
    /**
     * Slot for the next picked image: 0 is the store image list, 1 the license, 2 the card front,
     * 3 the card back. It must still hold the value set before picking when the pick result
     * arrives.
     */
    private static int mPhotoType;

    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.iv_license)
    ImageView ivLicense;

    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;

    @BindView(R.id.iv_card_front_hint)
    ImageView ivCardFrontHint;

    @BindView(R.id.iv_card_back)
    ImageView ivCardBack;

    @BindView(R.id.iv_card_back_hint)
    ImageView ivCardBackHint;

    @BindView(R.id.button_complete)
    Button buttonComplete;

    @BindView(R.id.txt_store_pic_name)
    HintTextView htvStoreName;
    private ImageAdapter imageAdapter;

    /*图片链接*/
    private String mLicenseImagePath;
    /**
     * The license, front card and back card paths are server access paths for the three
     * single-image slots. They are seeded from the model, replaced after each successful upload,
     * and submitAction requires all three to be non-empty.
     */
    private String mFrontCardImagePath;
    private String mBackCardImagePath;

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    /*店铺信息*/
    private StoreInfoModel mStoreInfoModel;

    /**
     * Loads the three single images when the one message sent at the end of initData is processed,
     * which defers the loading to a later pass of this thread's looper. The callback ignores the
     * message's what value and returns false.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            ImageLoader.loadImage(StoreInfoExtraActivity.this, ivLicense, mLicenseImagePath);
            ImageLoader.loadImage(StoreInfoExtraActivity.this, ivCardFront, mFrontCardImagePath);
            ImageLoader.loadImage(StoreInfoExtraActivity.this, ivCardBack, mBackCardImagePath);
            return false;
        }
    });


    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("店铺资料")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }).builder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_meta_extra;
    }

    @Override
    protected void initView() {

        // Lays the grid out in four columns, with 5 dp of spacing converted to pixels for the
        // current screen density.
        imageList.setLayoutManager(new GridLayoutManager(this, 4));
        imageList.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));
        htvStoreName.setTxtText("店铺图片（最多九张):");

    }

    @Override
    protected void initData() {
        // Precondition: the intent carries a StoreInfoModel under "data". Without it, the next
        // line throws a NullPointerException.
        mStoreInfoModel = (StoreInfoModel) getIntent().getSerializableExtra("data");
        mLicenseImagePath = mStoreInfoModel.getLicenseImagePath();
        mFrontCardImagePath = mStoreInfoModel.getFrontCardImagePath();
        mBackCardImagePath = mStoreInfoModel.getBackCardImagePath();

        paths = mStoreInfoModel.getImagePathList();

        // A model without an image list gets an empty one, so paths is never null for the adapter,
        // chooseImage or submitAction.
        if (paths == null) {
            paths = new ArrayList<String>();
        }
        // 9 is the adapter's image limit, and it matches the 9 used to cap the multi-pick in
        // chooseImage.
        imageAdapter = new ImageAdapter(this, 9, paths);
        imageAdapter.setonAddPicClickListener(this);
        imageList.setAdapter(imageAdapter);
        // The value 1 is arbitrary, because the handler callback does not read it.
        handler.sendEmptyMessage(1);


    }


    @Override
    @OnClick({R.id.iv_license, R.id.iv_card_front, R.id.iv_card_back, R.id.button_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_license://营业执照
                mPhotoType = 1;
                chooseImage();
                break;
            case R.id.iv_card_front://身份证 正面
                mPhotoType = 2;
                chooseImage();

                break;
            case R.id.iv_card_back://身份证 反面
                mPhotoType = 3;
                chooseImage();
                break;


            case R.id.button_complete://填写完成
                submitAction();

                break;
        }
    }

    @Override
    public void onAddPicClick(int position) {
        mPhotoType = 0;
        chooseImage();
    }

    private void chooseImage() {
        // RxPermissions emits a single boolean that is true only when all three permissions are
        // granted. Any refusal shows a toast and opens no picker.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        if (mPhotoType == 0) {//多张图片
                            // The multi-pick is capped by the room left. With 3 images already in
                            // paths, at most 9 - 3 = 6 more can be chosen.
                            PictureSelectorHelper.chooseImage(this, 9 - paths.size());
                        } else {//单张图片 裁剪
                            PictureSelectorHelper.chooseImage(this, true);
                        }

                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }

                });
    }

    private void uploadImages(ArrayList<File> files) {
        // The slot is copied now because the upload finishes asynchronously. If another pick
        // changes mPhotoType meanwhile, this response still goes to the slot it was sent for.
        final int photoType = mPhotoType;
        UploadImageApi mApi = new UploadImageApi(this, api -> {
            // A response that arrives after the activity is destroyed is dropped, so no view is
            // touched.
            if (isDestroy) return;
            if (ApiHelper.filterError(api)) {
                // The "data" array holds the uploaded images as ImageModel entries. A missing
                // array, or a response that fails filterError, leaves every slot unchanged.
                JSONArray array = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (array != null) {
                    ArrayList<ImageModel> models = JSONUtils.getObjectList(array, ImageModel.class);
                    // Slot 0 appends every returned access path. The single slots take only the
                    // first model and show it at once.
                    if (photoType == 0) {
                        for (ImageModel imageModel : models) {
                            paths.add(imageModel.getAccessPath());
                        }
                        imageAdapter.notifyDataSetChanged();
                    } else if (photoType == 1) {//营业执照
                        mLicenseImagePath = models.get(0).getAccessPath();
                        ImageLoader.loadImage(this, ivLicense, mLicenseImagePath);

                    } else if (photoType == 2) {//身份证 正面
                        mFrontCardImagePath = models.get(0).getAccessPath();
                        ImageLoader.loadImage(this, ivCardFront, mFrontCardImagePath);

                    } else if (photoType == 3) {//身份证 反面
                        mBackCardImagePath = models.get(0).getAccessPath();
                        ImageLoader.loadImage(this, ivCardBack, mBackCardImagePath);

                    }
                }
            }
        });
        mApi.uploadImages(files);
    }

    private void submitAction() {

        // The checks run in a fixed order and stop at the first gap with a toast: store images,
        // then license, then card front, then card back.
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


        // Writes the screen's values back into the model taken from the intent, which is then
        // posted and, outside business type 0, passed on to ShopMainActivity.
        mStoreInfoModel.setImagePathList(paths);
        mStoreInfoModel.setLicenseImagePath(mLicenseImagePath);
        mStoreInfoModel.setFrontCardImagePath(mFrontCardImagePath);
        mStoreInfoModel.setBackCardImagePath(mBackCardImagePath);


        StoreApi storeApi = new StoreApi(this, api -> {
            // Navigation happens only when filterError passes. Otherwise the screen stays open
            // with everything entered.
            if (ApiHelper.filterError(api)) {
                //跳转到店铺管理中心
                showToast("完善成功");

                // Business type 0 goes to SelectStoreTypeActivity. Every other value opens
                // ShopMainActivity with the updated model.
                if (mStoreInfoModel.getBusinessType() == 0) {//商店 （非品牌）
                    //可以开通品牌，
                    IntentHelper.startActivity(mContext, SelectStoreTypeActivity.class);

                } else {//品牌商

                    ShopMainActivity.showShopMainActivity(mContext, mStoreInfoModel);

                }


            }
        });
        storeApi.perfectStoreInfo(mStoreInfoModel);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for PictureConfig.CHOOSE_REQUEST is handled, so a cancelled
        // picker changes nothing.
        if (resultCode == RESULT_OK) {
            ArrayList<File> files = new ArrayList<>();
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The compressed path of each pick is uploaded. For a single slot, only the
                    // first item is sent even if more were returned.
                    if (mPhotoType == 0) {
                        for (LocalMedia media : selectList) {
                            files.add(new File(media.getCompressPath()));
                        }

                    } else {
                        files.add(new File(selectList.get(0).getCompressPath()));


                    }
                    uploadImages(files);
                    break;
            }


        }

    }
}
