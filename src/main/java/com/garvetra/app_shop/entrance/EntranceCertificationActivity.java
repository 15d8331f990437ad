/*
 * Runs the store-entry certification step. It loads a saved draft for the signed-in phone, or the
 * server's copy when a store id is known, into a mutable UploadShopParam and shows it in the form.
 * The user picks a business license image and up to nine store photos, which are uploaded to OSS
 * with STS credentials that getOssToken fetches in the background. The license URL is then sent
 * for OCR to pre-fill the text fields. mPhotoType records which picture slot is being filled, so
 * the picker, the upload callbacks and the OCR trigger must see the same value. submitAction
 * validates the form, posts it, saves the draft and opens the legal-person step.
 */
package com.garvetra.app_shop.entrance;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.beldador.basic.widget.dialog.CommonDialog3;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.RestApiCode;
import com.garvetra.app_brand.http.upload.ImageModel;
import com.garvetra.app_brand.http.upload.ImageOssBean;
import com.garvetra.app_brand.http.upload.OssService;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.brand.store.model.ProvinceBean;
import com.garvetra.app_brand.ui.brand.store.popup.SelectCityBottomPop;
import com.garvetra.app_brand.ui.brand.store.v1.CheckCompanyActivity;
import com.garvetra.app_brand.ui.client.mine.api.AddressApi;
import com.garvetra.app_brand.ui.user.adapter.ImageAdapter;
import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.entrance.bean.OcrLicenseInfo;
import com.garvetra.app_shop.entrance.bean.UploadShopParam;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.listener.OnChoosePicOrCameraListener;
import com.wb.base.view.dialog.BrandOrShopDialog;
import com.wb.base.view.dialog.ChoosePicOrCameraDialog;

import function.base.activity.BaseActivity;
import function.callback.ICallback1;
import function.help.PictureSelectorHelper;
import function.utils.AntiShakeUtils;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.StringUtil;
import function.utils.TimeUtils;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.GridSpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.RandomStringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门店认证
 */
public class EntranceCertificationActivity extends BaseActivity implements onAddPicClickListener {
    /**
     * Backing list for the store-photo grid; the adapter is built on this list, and later uploads
     * append to it before the adapter is notified.
     */
    private List<String> paths = new ArrayList<>();//门店图片

    @BindView(R.id.cl_one)
    ConstraintLayout cl_one;

    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_one_name)
    TextView mTvOneName;
    @BindView(R.id.vv_one)
    View mVvOne;

    @BindView(R.id.cl_two)
    ConstraintLayout cl_two;

    @BindView(R.id.tv_two)
    TextView mTvTwo;
    @BindView(R.id.tv_two_name)
    TextView mTvTwoName;
    @BindView(R.id.vv_two)
    View mVvTwo;

    @BindView(R.id.cl_three)
    ConstraintLayout cl_three;

    @BindView(R.id.tv_three)
    TextView mTvThree;
    @BindView(R.id.tv_three_name)
    TextView mTvThreeName;
    @BindView(R.id.vv_three)
    View mVvThree;


    /*
       营业执照 + 门店相册
    */
    @BindView(R.id.nestedscrollView)
    NestedScrollView nestedscrollView;
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tv_title;


    @BindView(com.wb.base.R.id.iv_license)
    ImageView iv_license;//营业执照图片
    @BindView(R.id.edt_cer_socialcode)
    AppCompatEditText edt_cer_socialcode;
    @BindView(R.id.edt_cer_businesstitle)
    AppCompatEditText edt_cer_businesstitle;//营业执照名称
    @BindView(R.id.edt_cer_name)
    AppCompatEditText edt_cer_name;
    @BindView(R.id.edt_cer_address)
    AppCompatEditText edt_cer_address;
    @BindView(R.id.tv_cer_expire)
    AppCompatEditText tv_cer_expire;


    @BindView(R.id.basic_img_recycler)
    RecyclerView basic_img_recycler;
    private ImageAdapter imageAdapter;

    private ChoosePicOrCameraDialog mChoosePicOrCameraDialog;
    @BindView(com.wb.base.R.id.button_next)
    Button mButtonNext;

    private String mLicenseImagePath = "";//执照路径
    private String mFrontCardImagePath = "";//人像正面照路径
    private String mBackCardImagePath = "";//人像反面照路径
    private BrandOrShopDialog mBrandOrShopDialog;//品牌or门店入驻提示
    /**
     * Static, so it is shared by every instance of this activity. The click handlers set it to 0
     * (store photo) or 1 (license) before the picker opens, and the upload callbacks read it when
     * they finish to decide where the result goes.
     */
    private static int mPhotoType = 0;// 0为门店图片 1为营业执照 ,2为人像正面照,3为人像反面照
    /**
     * Filled from the "checkstatus" intent extra by getParamter; it defaults to 0 when the extra
     * is absent.
     */
    private static int mCheckType = 0;//审核状态类型

    /**
     * Province tree loaded by getAddress; it is cleared and refilled on each successful load, and
     * the same list is passed to the city picker.
     */
    private ArrayList<ProvinceBean> addressList = new ArrayList<>();
    /**
     * Null until getOssToken or initOssToken builds it asynchronously; both upload methods return
     * without doing anything while it is null.
     */
    private OssService mService;
    /**
     * Working draft of the form. initShopInfo assigns it (a new empty instance when nothing is
     * stored), so setters called before that point have no object to write to.
     */
    private UploadShopParam mUploadShopParam;

    /**
     * Puts the page in read-only mode for an entry under review or already approved (status 1 or 2
     * in initView). The text is still shown, but nothing can be edited.
     */
    private void cancelAllViewEdit() {
        // A null KeyListener stops an EditText from accepting typed input while keeping its
        // current text visible.
        edt_cer_socialcode.setKeyListener(null);
        edt_cer_businesstitle.setKeyListener(null);
        edt_cer_name.setKeyListener(null);
        edt_cer_address.setKeyListener(null);
        tv_cer_expire.setKeyListener(null);

        // Disables the title and removes its drawables, so the brand/store switch dialog cannot be
        // opened from it.
        tv_title.setEnabled(false);
        tv_title.setCompoundDrawables(null, null, null, null);

        iv_license.setEnabled(false);

        // Returning true from onInterceptTouchEvent swallows every touch on the grid, so the add
        // and delete items stop reacting.
        basic_img_recycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return true;
            }
        });

        // In read-only mode the button only moves to the next page; onClick then skips validation
        // for the same statuses.
        mButtonNext.setText("下一页");

    }

    /**
     * Resets the scroll view to the top; it is called after the photo grid is refilled from the
     * draft.
     */
    private void showTop() {
        nestedscrollView.scrollTo(0, 0);
    }

    /**
     * The checkType argument travels in the "checkstatus" extra that getParamter reads back.
     */
    public static void startActivity(Context context, int checkType) {
        Intent intent = new Intent(context, EntranceCertificationActivity.class);
        intent.putExtra("checkstatus", checkType);
        context.startActivity(intent);
    }

    /**
     * Otto bus subscriber. The screen closes once SUBMIT_BRAND_INFO_SUCCESS is posted, and any
     * other RefreshEvent is ignored.
     */
    @Subscribe
    public void refresh(RefreshEvent event) {
        if (event == RefreshEvent.SUBMIT_BRAND_INFO_SUCCESS) {
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout; those views
        // are null before this call.
        ButterKnife.bind(this);
    }

    private void getParamter() {
        mCheckType = getIntent().getIntExtra("checkstatus", 0);
    }

    /**
     * 设置三个认证步骤的图标和字体颜色
     */
    private void processView() {
        // Step one is drawn as completed, step two as current (it uses the same accent colour as
        // step one) and step three as pending in grey.
        mTvOne.setBackground(getResources().getDrawable(com.wb.base.R.drawable.oval_bg_main));
        mTvOne.setTextColor(getResources().getColor(com.wb.base.R.color.white));
        mVvOne.setBackgroundColor(getResources().getColor(com.wb.base.R.color.white));
        mTvOneName.setTextColor(getResources().getColor(com.wb.base.R.color.color_ff6582));

        mTvTwo.setBackground(getResources().getDrawable(com.wb.base.R.drawable.oval_bg_main));
        mTvTwo.setTextColor(getResources().getColor(com.wb.base.R.color.white));
        mTvTwoName.setTextColor(getResources().getColor(com.wb.base.R.color.color_ff6582));

        // The connector after step two is drawn in the accent colour, while the connectors after
        // steps one and three are white.
        mVvTwo.setBackgroundColor(getResources().getColor(com.wb.base.R.color.color_ff6582));

        mTvThree.setBackground(getResources().getDrawable(com.wb.base.R.drawable.oval_bg_main_cecece));
        mTvThree.setTextColor(getResources().getColor(com.wb.base.R.color.white));
        mTvThreeName.setTextColor(getResources().getColor(com.wb.base.R.color.color_999999));

        mVvThree.setBackgroundColor(getResources().getColor(com.wb.base.R.color.white));
    }

    private void initStatusBar() {

        tv_title.setText("门店入驻");

        // Tapping the title opens the dialog for switching between brand entry and store entry.
        tv_title.setOnClickListener(view -> selectBrandOrShop());

        findViewById(com.wb.base.R.id.iv_back).setOnClickListener(view -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_info_certification;
    }

    @Override
    protected void setTitleBar() {

    }

    /**
     * Returns true so the screen asks for event registration; refresh only receives RefreshEvent
     * posts while registered.
     */
    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Override
    protected void initView() {
        initStatusBar();
        processView();
        // Reads the check type from the intent before the token request is fired.
        getParamter();

        // Starts the asynchronous credential fetch early, so mService is usually ready by the time
        // the user picks an image.
        getOssToken();

        // Lays the store photos out in a three-column grid with 5 dp gaps that are not applied to
        // the outer edges.
        basic_img_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        basic_img_recycler.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dip2px(this, 5.0F), false));
        if (paths == null) {
            paths = new ArrayList<>();
        }
        // Caps the grid at nine images; chooseImage derives the remaining picker quota from the
        // same limit.
        imageAdapter = new ImageAdapter(this, 9, paths);
        imageAdapter.setonAddPicClickListener(this);
        basic_img_recycler.setAdapter(imageAdapter);

        imageAdapter.setOnDeleteListener(new ImageAdapter.OnDeleteListener() {
            @Override
            public void onItemDelete(List<String> paths, int position, String url) {
                // Copies the activity's photo list into the draft only when the list the adapter
                // reports has the same size. For example, after deleting one of four photos both
                // lists hold three entries, so the draft is updated.
                if (EntranceCertificationActivity.this.paths != null && paths != null
                        && paths.size() == EntranceCertificationActivity.this.paths.size()) {
                    mUploadShopParam.setOtherLicense(EntranceCertificationActivity.this.paths);
                }
            }
        });

        // Read-only mode depends on the locally stored check status, not on the intent extra:
        // status 1 or 2 locks the form.
        BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (brandCheckStatuBean != null) {
            int status = brandCheckStatuBean.getStatus();

            if (status == 1 || status == 2) {
                cancelAllViewEdit();
            }
        }

    }

    /**
     * 初始化门店信息
     */
    private void initShopInfo() {
        // The draft is stored per user, keyed by the account's phone number; saveUploadShopParam
        // writes under the same key.
        mUploadShopParam = AppContext.getInstance().getAppPref().getUploadShopParam(
                AppContext.getInstance().getAppPref().getUserInfoV1().getPhone());
        // A null result means no draft exists for this phone, so the else branch starts an empty
        // one.
        if (mUploadShopParam != null) {
            mLicenseImagePath = mUploadShopParam.getBusinessLicense();
            if (!TextUtils.isEmpty(mLicenseImagePath)) {
                ImageLoader.loadImage(mContext, iv_license, mLicenseImagePath, com.wb.base.R.mipmap.icon_default_image);
            }

            // The list is cleared and refilled in place instead of replaced, because the adapter
            // holds a reference to this same list.
            if (mUploadShopParam.getOtherLicense() != null) {
                paths.clear();
                paths.addAll(mUploadShopParam.getOtherLicense());
                if (imageAdapter != null) {
                    imageAdapter.refreshDataList(paths);
                    showTop();
                }

            }

            // Each text field is filled only when the draft has a non-empty value, so an empty
            // draft value never wipes text already shown.
            if (!TextUtils.isEmpty(mUploadShopParam.getCreditCode())) {
                edt_cer_socialcode.setText(mUploadShopParam.getCreditCode());
            }

            if (!TextUtils.isEmpty(mUploadShopParam.getBusinessLicenseName())) {
                edt_cer_businesstitle.setText(mUploadShopParam.getBusinessLicenseName());
            }

            if (!TextUtils.isEmpty(mUploadShopParam.getManager())) {
                edt_cer_name.setText(mUploadShopParam.getManager());
            }

            if (!TextUtils.isEmpty(mUploadShopParam.getAbode())) {
                edt_cer_address.setText(mUploadShopParam.getAbode());
            }

            if (!TextUtils.isEmpty(mUploadShopParam.getBusinessDeadline())) {
                tv_cer_expire.setText(mUploadShopParam.getBusinessDeadline());
            }

        } else {
            // Guarantees a non-null draft for the setters used by validation, uploads, OCR and the
            // address picker.
            mUploadShopParam = new UploadShopParam();
        }
    }

    @Override
    protected void initData() {
        // Loading shop info always ends in initShopInfo, whether the lookup succeeds, fails or is
        // skipped, so the draft is always initialised.
        searchShopInfo();
    }

    /**
     * The bound ids include the front and back ID-card views, but only button_next and iv_license
     * have branches below.
     */
    @OnClick({R.id.button_next, com.wb.base.R.id.iv_license,
            com.wb.base.R.id.iv_front_card, com.wb.base.R.id.iv_back_card})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.wb.base.R.id.button_next) {
            // AntiShakeUtils filters rapid repeat taps, so one press cannot submit the form twice.
            if (AntiShakeUtils.isInvalidClick(view)) return;

            BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            // Entries under review or approved (status 1 or 2) skip validation and posting and go
            // straight to the legal-person step.
            if (brandCheckStatuBean != null && (brandCheckStatuBean.getStatus() == 2 || brandCheckStatuBean.getStatus() == 1)) {
                EntranceLegalActivity.startActivity(mContext, 0);
            } else {
                submitAction();
            }

        } else if (id == com.wb.base.R.id.iv_license) {
            mPhotoType = 1;
            selectPicOrCamera();
        }
    }

    /**
     * Each add-tile tap switches the slot to store photos before the picker opens, whatever index
     * was tapped.
     */
    @Override
    public void onAddPicClick(int index) {
        mPhotoType = 0;
        selectPicOrCamera();
    }

    @SuppressLint("CheckResult")
    private void chooseImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single true only when all three permissions are granted; any
        // denial shows a toast and opens nothing.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                aBoolean -> {
                    if (aBoolean) {
                        if (mPhotoType == 0) {
                            // Multi-select quota for store photos is nine minus the photos already
                            // present. For example, with four photos the picker allows five more.
                            PictureSelectorHelper.chooseImage(this, 9 - paths.size());
                        } else {
                            // Any slot other than store photos opens the single-image picker,
                            // whose second argument is true.
                            PictureSelectorHelper.chooseImage(this, true);
                        }
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                }
        );
    }

    /**
     * 打开照相机
     */
    @SuppressLint("CheckResult")
    private void openCamera() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                aBoolean -> {
                    if (aBoolean) {
                        PictureSelectorHelper.openCamera(this, true);
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                }
        );
    }

    /**
     * Uploads through the app's own API instead of OSS. The returned access paths are routed by
     * mPhotoType: store photos are appended to the grid, and the other slots take the first
     * returned image.
     */
    private void uploadImages(ArrayList<File> files) {
        new UploadImageApi(this, api -> {
            // Ignores the response when the activity is already destroyed, so no views are touched
            // after teardown.
            if (isDestroy) return;
            if (ApiHelper.filterError(api)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<ImageModel> imageModels = JSONUtils.getObjectList(jsonArray, ImageModel.class);
                    if (mPhotoType == 0) {
                        for (ImageModel imageModel : imageModels) {
                            paths.add(imageModel.getAccessPath());
                        }

                        imageAdapter.notifyDataSetChanged();
                    } else if (mPhotoType == 1) {
                        // Single-image slots use only element 0 of the returned list.
                        mLicenseImagePath = imageModels.get(0).getAccessPath();
                        ImageLoader.loadImage(this, iv_license, mLicenseImagePath, com.wb.base.R.mipmap.icon_default_image);
                    } else if (mPhotoType == 2) {
                        mFrontCardImagePath = imageModels.get(0).getAccessPath();
                    } else if (mPhotoType == 3) {
                        mBackCardImagePath = imageModels.get(0).getAccessPath();
                    }
                }
            }
        }).uploadImages(files);
    }

    /**
     * Validates the fields top to bottom and stops at the first failure with a toast. Each value
     * is copied into the draft as soon as it passes, so an early return still leaves the draft
     * with the fields checked so far.
     */
    private void submitAction() {

        if (TextUtils.isEmpty(mLicenseImagePath)) {
            showToast("请上传营业执照");
            return;
        }

        // The license URL comes from mLicenseImagePath, which the upload callback or a restored
        // draft sets, not from any view.
        mUploadShopParam.setBusinessLicense(mLicenseImagePath);

        if (TextUtils.isEmpty(edt_cer_socialcode.getText().toString().trim())) {
            showToast("请输入社会信用代码");
            return;
        }

        String creditCode = edt_cer_socialcode.getText().toString();
        // Accepts 15 to 18 characters inclusive, counting any leading or trailing spaces, while
        // the emptiness check above uses the trimmed text. For example, 18 characters pass and 14
        // fail.
        if (!(creditCode.length() >= 15 && creditCode.length() <= 18)) {
            showToast("统一信用代码输入错误");
            return;
        }

        mUploadShopParam.setCreditCode(edt_cer_socialcode.getText().toString());

        if (TextUtils.isEmpty(edt_cer_businesstitle.getText().toString().trim())) {
            showToast("请输入营业执照名称");
            return;
        }

        mUploadShopParam.setBusinessLicenseName(edt_cer_businesstitle.getText().toString());

        if (TextUtils.isEmpty(edt_cer_name.getText().toString().trim())) {
            showToast("请输入法人代表/负责人");
            return;
        }

        mUploadShopParam.setManager(edt_cer_name.getText().toString());

        if (TextUtils.isEmpty(edt_cer_address.getText().toString().trim())) {
            showToast("请输入住所地址");
            return;
        }

        mUploadShopParam.setAbode(edt_cer_address.getText().toString());

        if (TextUtils.isEmpty(tv_cer_expire.getText().toString().trim())) {
            showToast("请选择营业期限");
            return;
        }

        mUploadShopParam.setBusinessDeadline(tv_cer_expire.getText().toString());

        // On success the server's storeId is stored in the check-status bean, so later visits and
        // searchShopInfo can find the record. A duplicate credit code shows the server's message,
        // and any other error shows only its numeric code.
        BrandStoreApi api = new BrandStoreApi(this, api1 -> {
            if (ApiHelper.filterError(api1)) {

                String shopId = api1.responseData.optString("storeId");
                BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
                if (brandCheckStatuBean != null) {
                    brandCheckStatuBean.setStoreId(shopId);
                    AppContext.getInstance().getAppPref().saveBrandCheckStatuBean(brandCheckStatuBean);
                }

                EntranceLegalActivity.startActivity(mContext, 0);

            } else if (api1.code == RestApiCode.RestApi_CreditCodeHasExit) {
                showToast(api1.msg);
            } else {
                showToast(api1.code + "");
            }
        });

        // With no check-status bean the store id is null; otherwise the bean's stored id is
        // passed, which may also be empty.
        BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        String storeId = brandCheckStatuBean != null ? brandCheckStatuBean.getStoreId() : null;
        api.postShopInfo(storeId, mUploadShopParam, 2);

        // The draft is saved locally right after the request is dispatched, before any response
        // arrives, so the entered values persist whether or not the post succeeds.
        saveUploadShopParam(mUploadShopParam);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Persists the draft whenever the system saves state, so typed values survive process
        // death through the per-phone store.
        savePageData();
    }

    @Override
    protected void onDestroy() {
        savePageData();
        super.onDestroy();
    }

    /**
     * Copies only non-empty field text into the draft and then saves it. A field the user cleared
     * therefore keeps its earlier draft value: emptying the address leaves the previous address
     * stored.
     */
    private void savePageData() {
        // The null check on the draft matters because this can run from onDestroy or
        // onSaveInstanceState before initShopInfo has assigned it.
        if (mUploadShopParam != null && !TextUtils.isEmpty(edt_cer_socialcode.getText().toString())) {
            mUploadShopParam.setCreditCode(edt_cer_socialcode.getText().toString());
        }

        if (mUploadShopParam != null && !TextUtils.isEmpty(edt_cer_businesstitle.getText().toString())) {
            mUploadShopParam.setBusinessLicenseName(edt_cer_businesstitle.getText().toString());
        }

        if (mUploadShopParam != null && !TextUtils.isEmpty(edt_cer_name.getText().toString())) {
            mUploadShopParam.setManager(edt_cer_name.getText().toString());
        }


        if (mUploadShopParam != null && !TextUtils.isEmpty(edt_cer_address.getText().toString())) {
            mUploadShopParam.setAbode(edt_cer_address.getText().toString());
        }

        if (mUploadShopParam != null && !TextUtils.isEmpty(tv_cer_expire.getText().toString())) {
            mUploadShopParam.setBusinessDeadline(tv_cer_expire.getText().toString());
        }

        saveUploadShopParam(mUploadShopParam);
    }

    /**
     * 获取门店信息
     */
    private void searchShopInfo() {
        // On success the server record is saved over the local draft under the phone key, and
        // initShopInfo then reads it back, so server data wins. On failure the local draft is
        // shown together with a toast.
        BrandStoreApi api = new BrandStoreApi(this, api1 -> {
            if (ApiHelper.filterError(api1)) {

                JSONObject result = api1.responseData;

                UploadShopParam info = JSONUtils.getObject(api1.responseData, UploadShopParam.class);
                saveUploadShopParam(info);
                initShopInfo();
            } else {
                initShopInfo();

                showToast("查询失败");
            }
        });

        // Without a stored store id there is nothing to query, so the local draft alone is loaded.
        BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (brandCheckStatuBean != null && !TextUtils.isEmpty(brandCheckStatuBean.getStoreId())) {
            api.searchShopInfo(brandCheckStatuBean.getStoreId());
        } else {
            initShopInfo();
        }


    }

    /**
     * 保存数据
     */
    private void saveUploadShopParam(UploadShopParam info) {

        // Does nothing when the draft is null or when no user or phone number is available to use
        // as the storage key.
        if (info != null && AppContext.getInstance().getAppPref().getUserInfoV1() != null &&
                !TextUtils.isEmpty(AppContext.getInstance().getAppPref().getUserInfoV1().getPhone())) {
            AppContext.getInstance().getAppPref().saveUploadShopParam(AppContext.getInstance().getAppPref().getUserInfoV1().getPhone(), info);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored; only the CHOOSE_REQUEST result is handled.
        if (resultCode == Activity.RESULT_OK) {

            ArrayList<File> files = new ArrayList<>();

            if (requestCode == PictureConfig.CHOOSE_REQUEST) {


                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                // The slot is chosen from the static mPhotoType set before the picker opened, not
                // from the result itself.
                if (mPhotoType == 0) {//门店图片

                    List<String> picList = new ArrayList<>();
                    for (LocalMedia media : result) {
                        // Compressed paths are used, so the picker must have produced compressed
                        // output for these paths to exist.
                        files.add(new File(media.getCompressPath()));

                        String url = media.getCompressPath();
                        String date = TimeUtils.formatTimeToDate(System.currentTimeMillis());
                        String str = RandomStringUtils.randomAlphanumeric(10);
                        picList.add(url);
                    }

                    // Store photos go through the multi-file OSS upload; the File list built here
                    // is not passed on.
                    upLoadOssListImage(picList);//oss上传
                } else {//营业执照
                    // Single-image slots take only the first selected item.
                    files.add(new File(result.get(0).getCompressPath()));

                    //oss上传
                    uploadOssImage(result.get(0).getCompressPath());
                }
            }

        }
    }

    /**
     * oss上传
     *
     * @param listPath
     */
    private void upLoadOssListImage(List<String> listPath) {
        // Returns silently when credentials have not arrived yet; selectPicOrCamera re-requests
        // the token before each pick.
        if (mService == null) {
            return;
        }

        mService.ossUploadList(listPath);

        // Installs a new listener on each call. The callbacks switch to the UI thread before
        // touching the adapter or showing toasts.
        mService.setUploadListListener(new OssService.UploadListListener() {
            @Override
            public void onSuccess(List<String> list) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Appends the uploaded URLs to the shared list, mirrors it into the draft,
                        // then redraws the grid.
                        paths.addAll(list);
                        mUploadShopParam.setOtherLicense(paths);
                        imageAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("上传失败,请重试");
                        // A failed upload triggers a fresh token fetch, so a retry runs with new
                        // STS credentials.
                        getOssToken();
                    }
                });
            }
        });
    }

    /**
     * oss上传
     *
     * @param path
     */
    private void uploadOssImage(String path) {
        if (mService == null) {
            return;
        }

        // The success branch reads mPhotoType when the upload finishes, so changing it while an
        // upload is in flight redirects the result.
        mService.ossUploadSingle(path, new OssService.UploadListener() {
            @Override
            public void onSuccess(String uel) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mPhotoType == 1) {
                            mLicenseImagePath = uel;
                            mUploadShopParam.setBusinessLicense(uel);
                            ImageLoader.loadImage(mContext, iv_license, mLicenseImagePath, com.wb.base.R.mipmap.icon_default_image);

                            // Only the license slot triggers OCR; the ID-card slots just record
                            // their URL.
                            postOcrBizLicense(uel);
                        } else if (mPhotoType == 2) {
                            mFrontCardImagePath = uel;
                        } else if (mPhotoType == 3) {
                            mBackCardImagePath = uel;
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
                        getOssToken();
                    }
                });
            }
        });
    }

    /**
     * 获取地址数据
     */
    private void getAddress(boolean showPop) {
        // Loads the full province/city/area tree; showPop decides whether the picker opens once
        // the data arrives.
        new AddressApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi api) {
                if (ApiHelper.filterError(api)) {
                    try {
                        // org.json throws JSONException when "list" is missing; the exception is
                        // printed and no toast is shown.
                        JSONArray addressArray = api.responseData.getJSONArray("list");
                        if (addressArray != null) {
                            ArrayList<ProvinceBean> result = JSONUtils.getObjectList(addressArray, ProvinceBean.class);
                            addressList.clear();
                            addressList.addAll(result);

                            if (showPop) {
                                showPopAddress(addressList);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("获取地址失败");
                }
            }
        }).getAllAddress(false);
    }

    /**
     * The picker callback writes the joined province, city and area names into the address field,
     * and writes each level's id and name into the draft's contact fields.
     */
    private void showPopAddress(ArrayList<ProvinceBean> addressList) {
        SelectCityBottomPop popup = new SelectCityBottomPop(this, addressList, (province, city, area) -> {


            String province2 = province.getAreaName();
            String city2 = city.getAreaName();
            String area2 = area.getAreaName();
            edt_cer_address.setText(StringUtil.getString(province2) + StringUtil.getString(city2) + StringUtil.getString(area2));

            mUploadShopParam.setContactProvinceId(String.valueOf(province.getId()));
            mUploadShopParam.setContactProvinceName(province.getAreaName());
            mUploadShopParam.setContactCityId(String.valueOf(city.getId()));
            mUploadShopParam.setContactCityName(city.getAreaName());
            mUploadShopParam.setContactAreaId(String.valueOf(area.getId()));
            mUploadShopParam.setContactAreaName(area.getAreaName());

        });

        // dismissOnTouchOutside(false) keeps the picker open until a choice or explicit close.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(popup)
                .show();

    }


    /**
     * Builds an OSS client from temporary STS credentials: 15 s connect and socket timeouts, at
     * most 5 concurrent requests, and 2 retries per failed request. Each call creates a new client
     * and service, and the callers replace mService with it.
     */
    public OssService initOSS(String endpoint, String accessKey, String secretKey, String securityToken, String bucketName) {
        //获得存储通道实例
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKey, secretKey, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试2次

        OSSClient oss1 = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);

        // Turns on the OSS SDK's logging.
        OSSLog.enableLog();
        return new OssService(oss1, bucketName);
    }

    /********
     * 弹出图片弹框
     ********/
    private void selectPicOrCamera() {
        // Returns early while the picker dialog is already added or visible, so repeated taps do
        // not stack dialogs.
        if (mChoosePicOrCameraDialog != null &&
                (mChoosePicOrCameraDialog.isAdded() || mChoosePicOrCameraDialog.isVisible())) {
            return;
        }

        // Refreshes credentials each time the picker opens, so the upload that follows does not
        // use an expired token.
        getOssToken();

        // The dialog is created once and reused: choosePic opens the gallery and chooseCamera
        // opens the camera.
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

        // Dismisses any instance still registered under the tag before adding, because adding a
        // fragment that is already added throws IllegalStateException.
        if (mChoosePicOrCameraDialog.isAdded() ||
                getSupportFragmentManager().findFragmentByTag(ChoosePicOrCameraDialog.TAG) != null) {
            mChoosePicOrCameraDialog.dismissAllowingStateLoss();
        }
        // commitNowAllowingStateLoss adds the dialog synchronously and does not throw if state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().add(mChoosePicOrCameraDialog, ChoosePicOrCameraDialog.TAG)
                .commitNowAllowingStateLoss();
    }


    /**
     * Fetches STS credentials, caches them in preferences and rebuilds mService. On failure it
     * falls back to the cached credentials through initOssToken.
     */
    private void getOssToken() {
        new UploadImageApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                ImageOssBean imageOssBean = JSONUtils.getObject(api.responseData, ImageOssBean.class);

                AppContext.getInstance().getAppPref().saveOssTokenBean(imageOssBean);

                mService = initOSS(com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT, imageOssBean.getAccessKeyId(),
                        imageOssBean.getAccessKeySecret(), imageOssBean.getSecurityToken(),
                        imageOssBean.getBucketName());
            } else {
                initOssToken();
            }
        }).getOssToken();
    }

    /**
     * When nothing is cached the failure is only logged and mService keeps its current value,
     * possibly null.
     */
    private void initOssToken() {
        ImageOssBean imageOssBean = AppContext.getInstance().getAppPref().getOssTokenBean();
        if (imageOssBean != null) {

            mService = initOSS(com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT, imageOssBean.getAccessKeyId(),
                    imageOssBean.getAccessKeySecret(), imageOssBean.getSecurityToken(),
                    imageOssBean.getBucketName());
        } else {
            LogUtil.d("getOssToken", "failure");
        }
    }

    /**
     * 营业执照ocr识别
     */
    private void postOcrBizLicense(String url) {
        // Sends the uploaded license URL for OCR; a parsed result fills the form, and any error
        // clears the five text fields.
        new UploadImageApi(this, api -> {
            if (ApiHelper.filterError(api)) {

                OcrLicenseInfo info = JSONUtils.getObject(api.responseData, OcrLicenseInfo.class);

                refreshOcrInfo(info);

            } else {
                refreshOcrInfoFailure();
            }
        }).postOcrBizLicense(url);
    }

    private void refreshOcrInfo(OcrLicenseInfo info) {
        // A null parse result leaves the current fields and draft unchanged.
        if (info == null) return;

        // Overwrites all five fields with the OCR values, including anything the user typed.
        edt_cer_socialcode.setText(info.getRegNum());
        edt_cer_businesstitle.setText(info.getName());
        edt_cer_name.setText(info.getPerson());
        edt_cer_address.setText(info.getAddress());
        tv_cer_expire.setText(info.getPeriod());

        // The draft copies the text back from the views after they are set, so draft and form hold
        // identical strings.
        mUploadShopParam.setCreditCode(edt_cer_socialcode.getText().toString());
        mUploadShopParam.setBusinessLicenseName(edt_cer_businesstitle.getText().toString());
        mUploadShopParam.setManager(edt_cer_name.getText().toString());
        mUploadShopParam.setAbode(edt_cer_address.getText().toString());
        mUploadShopParam.setBusinessDeadline(tv_cer_expire.getText().toString());

    }

    /**
     * Only the views are cleared; the draft keeps its previous values until savePageData or
     * submitAction copies the fields again.
     */
    private void refreshOcrInfoFailure() {

        edt_cer_socialcode.setText("");
        edt_cer_businesstitle.setText("");
        edt_cer_name.setText("");
        edt_cer_address.setText("");
        tv_cer_expire.setText("");

    }


    /********
     * 品牌入驻或者门店入驻切换弹框
     ********/
    private void selectBrandOrShop() {
        // Same guard-and-reuse pattern as the picker dialog; the dialog is built once with
        // getInstance(1).
        if (mBrandOrShopDialog != null &&
                (mBrandOrShopDialog.isAdded() || mBrandOrShopDialog.isVisible())) {
            return;
        }

        if (mBrandOrShopDialog == null) {
            mBrandOrShopDialog = BrandOrShopDialog.getInstance(1);
            // choosePic keeps the current store flow and just closes the dialog, while
            // chooseCamera asks for confirmation before switching to brand entry.
            mBrandOrShopDialog.setOnChoosePicOrCameraListener(new OnChoosePicOrCameraListener() {
                @Override
                public void choosePic() {
                    mBrandOrShopDialog.dismiss();
                }

                @Override
                public void chooseCamera() {
                    showCheckDialog();
                }
            });
        }

        // This dialog is registered under the picker's TAG, so the lookup also matches a picker
        // dialog still in the manager and dismisses this dialog first.
        if (mBrandOrShopDialog.isAdded() ||
                getSupportFragmentManager().findFragmentByTag(ChoosePicOrCameraDialog.TAG) != null) {
            mBrandOrShopDialog.dismissAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBrandOrShopDialog, ChoosePicOrCameraDialog.TAG)
                .commitNowAllowingStateLoss();

    }

    /**
     * Confirmation before abandoning the store form: cancel does nothing, and confirm opens
     * CheckCompanyActivity through startActivityClear.
     */
    private void showCheckDialog() {
        CommonDialog3 dialog = new CommonDialog3();
        dialog.setHint("是否放弃当前资料填写 \n 切换到品牌入驻类型");
        dialog.setLeftText("取消", dlg -> null);
        dialog.setRightText("确定", dlg -> {
            CheckCompanyActivity.startActivityClear(mContext, 0);
            return null;
        });
        dialog.show(getSupportFragmentManager());
    }

}
