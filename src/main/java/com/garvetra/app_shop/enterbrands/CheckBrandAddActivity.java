/*
 * Collects a brand entry form and submits it: name, logo, trademark image, expiry date, ownership
 * with authorization images, level and date, business categories, store count, franchise fees and
 * tags, a description and extra licence images. When the intent carries a brand id, initData loads
 * that brand into the shared UploadBrandParam and the views, and its audit status decides whether
 * the form stays editable. Image picks go through a picture-or-camera dialog, a permission request
 * and the picture selector. onActivityResult then uploads the files through an OssService built
 * from a freshly fetched STS token, and mPhotoType tells each step which slot the images belong
 * to. Click handlers, dialogs and upload callbacks write into mUploadBrandParam as the user works,
 * and submitAction validates the fields in order before sending it.
 */
package com.garvetra.app_shop.enterbrands;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.beldador.basic.widget.dialog.CommonDialog3;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.dialog.StringListSelectDialog;
import com.garvetra.app_brand.event.EventModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.AppConfigApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.upload.ImageOssBean;
import com.garvetra.app_brand.http.upload.OssService;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.http.upload.tenent.TencentUploadManager;
import com.garvetra.app_brand.ui.brand.model.FunctionModel;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.brand.store.model.v1.UploadBrandParam;
import com.garvetra.app_brand.ui.user.adapter.ImageAdapter;
import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.entrance.ShopEntranceBasicInfoActivity;
import com.garvetra.app_shop.entrance.activity.BusinessCategoryActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.bean.GoodsManagerClassifyBean;
import com.wb.base.listener.OnChoosePicOrCameraListener;
import com.wb.base.util.DialogUtilsDate;
import com.wb.base.view.dialog.BrandOrShopDialog;
import com.wb.base.view.dialog.ChoosePicOrCameraDialog;
import com.wb.base.view.dialog.ChoosePicOrCameraDialogSingle;
import com.yuanshenbin.basic.call.Callback;

import function.base.activity.BaseActivity;
import function.callback.ICallback1;
import function.help.PictureSelectorHelper;
import function.utils.AntiShakeUtils;
import function.utils.BitmapUtil;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.labels.LabelsView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class CheckBrandAddActivity extends BaseActivity implements onAddPicClickListener {

    /**
     * Request code for the business category picker; onActivityResult uses it to tell the category
     * result apart from picture selector results.
     */
    private final static int REQUEST_CODE_OPEN_MIDDLE = 101;
    @BindView(R.id.title_bar_layout)
    LinearLayout title_bar_layout;
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView mTxtCenter;
    @BindView(R.id.edt_brand_name)
    EditText mEdtBrandName;
    @BindView(R.id.edt_project)
    EditText mEdtProject;
    @BindView(com.wb.base.R.id.label)
    LabelsView mLabel;
    @BindView(com.wb.base.R.id.edt_desc)
    EditText mEdtDesc;
    @BindView(com.wb.base.R.id.edt_begin_money)
    TextView mEdtBeginMoney;
    @BindView(com.wb.base.R.id.edt_end_money)
    TextView mEdtEndMoney;
    @BindView(com.wb.base.R.id.iv_license)
    ImageView mIvLicense;
    @BindView(com.wb.base.R.id.ll_brand_oneself)
    LinearLayout mLlBrandOneself;
    @BindView(R.id.ll_brand_other)
    LinearLayout mLlBrandOther;
    @BindView(R.id.ll_brand_book)
    LinearLayout mLlBrandBook;
    @BindView(com.wb.base.R.id.button_next)
    Button mButtonNext;
    @BindView(R.id.image_recycler)
    RecyclerView mOtherImageRecycler;
    @BindView(R.id.book_image_recycler)
    RecyclerView mBrandAuthorizationRecycler;
    @BindView(R.id.iv_authorization)
    ImageView mIvAuthorization;
    @BindView(R.id.ll_auther_date)
    LinearLayout mLLAutherDate;
    @BindView(R.id.ll_auther_level)
    LinearLayout ll_auther_level;
    @BindView(R.id.ll_join_view)
    LinearLayout mLlJoinTotal;
    @BindView(R.id.tv_brand_expire)
    TextView mTvBrandExpire;
    @BindView(R.id.image_list_industry)
    RecyclerView mIndustryQualificationRecycler;
    @BindView(R.id.iv_brand_oneself)
    ImageView mIvBrandOneself;
    @BindView(R.id.iv_brand_other)
    ImageView mIvBrandOther;
    @BindView(R.id.ll_join_money)
    LinearLayout mLlJoinMoney;
    @BindView(R.id.tv_auther_expire)
    TextView mTvAutherExpire;
    @BindView(R.id.tv_auther_level)
    TextView tv_auther_level;
    @BindView(R.id.cl_one)
    ConstraintLayout cl_one;

    @BindView(R.id.cl_two)
    ConstraintLayout cl_two;
    @BindView(R.id.edt_shop_num)
    EditText mEdtShopNum;
    @BindView(R.id.nestedscrollView)
    NestedScrollView mNestScrollView;
    @BindView(R.id.tv_one_name)
    TextView mTvOneName;
    @BindView(R.id.tv_two_name)
    TextView mTvTwoName;

    @BindView(R.id.iv_brand_logo)
     ImageView mIvBrandLogo;

    @BindView(R.id.vv_one)
    View mVvOne;
    @BindView(R.id.vv_two)
    View mVvTwo;

    @BindView(R.id.ll_support_none)
    LinearLayout mLlSupportNone;
    @BindView(R.id.ll_support_sure)
    LinearLayout mLlSupportSure;


    @BindView(R.id.iv_support_none)
    ImageView mIvSupportNone;

    @BindView(R.id.iv_support_sure)
    ImageView mIvSupportSure;


    @BindView(R.id.tv_one)
    TextView mTvOne;

    @BindView(R.id.tv_two)
    TextView mTvTwo;

    @BindView(R.id.tv_business_class)
    TextView mTvBusinessClass;


    /**
     * One dispatcher serves every bound clickable view. Image taps set mPhotoType before opening a
     * picker so the later callbacks know the slot: 1 is the logo (single-image dialog), 2 the
     * trademark image, 3 the authorization images. The submit, date and category taps first go
     * through AntiShakeUtils, so a rapid second tap is dropped.
     */
    @Override
    @OnClick({
            R.id.iv_brand_logo, com.wb.base.R.id.button_next, com.wb.base.R.id.iv_license,
            R.id.ll_brand_other, com.wb.base.R.id.ll_brand_oneself,
            R.id.ll_support_sure, R.id.ll_support_none,
            R.id.tv_auther_expire, R.id.tv_brand_expire, R.id.iv_authorization, R.id.tv_auther_level, R.id.tv_business_class})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_brand_logo:
                mPhotoType = 1;
                // 单张图片
                selectPicOrCameraSingle();
                break;
            case com.wb.base.R.id.iv_license:
                mPhotoType = 2;
                selectPicOrCamera();
                break;
            case R.id.iv_authorization:
                mPhotoType = 3;
                selectPicOrCamera();
                break;
            case com.wb.base.R.id.button_next:
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                submitAction();
                break;
            // The other-use option stores ascription type 1 and reveals the authorization images,
            // authorization date and level rows, which submitAction then requires.
            case R.id.ll_brand_other:
                checkSwitch(mIvBrandOneself, mIvBrandOther,false);
                mUploadBrandParam.setAscriptionType(1);
                showSwitchView(mLlBrandBook, true);
                showSwitchView(mLLAutherDate, true);
                showSwitchView(ll_auther_level, true);
                break;
            case R.id.tv_auther_level:
                showSelectSex();
                break;
            // The own-use option stores type 0 and hides those rows, so submitAction skips their
            // checks; values already picked for them stay in mUploadBrandParam.
            case com.wb.base.R.id.ll_brand_oneself:
                checkSwitch(mIvBrandOneself, mIvBrandOther,true);
                mUploadBrandParam.setAscriptionType(0);
                showSwitchView(mLlBrandBook, false);
                showSwitchView(mLLAutherDate, false);
                showSwitchView(ll_auther_level, false);
                break;
            // Allowing franchising stores 1 and shows both franchise rows; with 1 stored,
            // submitAction requires both fees and at least one tag.
            case R.id.ll_support_sure:
                checkSwitch(mIvSupportSure, mIvSupportNone,true);
                showSwitchView(mLlJoinMoney, true);
                showSwitchView(mLlJoinTotal, true);
                mUploadBrandParam.setAllowInvestment(1);
                break;
            // Disallowing franchising stores 0 and hides the rows, so the fee and tag checks are
            // skipped on submit.
            case R.id.ll_support_none:
                checkSwitch(mIvSupportSure, mIvSupportNone,false);
                showSwitchView(mLlJoinMoney, false);
                showSwitchView(mLlJoinTotal, false);
                mUploadBrandParam.setAllowInvestment(0);
                break;
            case R.id.tv_auther_expire:
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // The picked date string goes both to the label and to the model; submitAction
                // later rereads the label text and stores it again.
                DialogUtilsDate.showDateDialog(CheckBrandAddActivity.this, resultData -> {
                    mTvAutherExpire.setText(resultData);
                    mUploadBrandParam.setAuthorizationEndTime(resultData);
                });
                break;
            case R.id.tv_brand_expire:
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                DialogUtilsDate.showDateDialog(CheckBrandAddActivity.this, resultData -> {
                    mTvBrandExpire.setText(resultData);
                    mUploadBrandParam.setMerchantExpiresTime(resultData);
                });
                break;
            case R.id.tv_business_class:
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // The picker gets categoryType 1 and, when categories were already chosen, the
                // current list so it can preselect them. Its answer returns under
                // REQUEST_CODE_OPEN_MIDDLE.
                Intent intent = new Intent(mContext, BusinessCategoryActivity.class);
                intent.putExtra("categoryType", 1);
                if (mUploadBrandParam != null) {
                    if (mUploadBrandParam.getCategory() != null && mUploadBrandParam.getCategory().size() > 0) {
                        intent.putExtra("select_data_bean", (ArrayList) mUploadBrandParam.getCategory());
                    }
                }
                startActivityForResult(intent, REQUEST_CODE_OPEN_MIDDLE);
                break;

            default:
                break;
        }
    }

    /**
     * Shows the single-image picker used for the logo. It returns early while the dialog is
     * already attached, so a second tap does not add it twice. Otherwise it refreshes the OSS
     * token, because the upload after the pick needs mService, and it creates the dialog once and
     * reuses it afterwards.
     */
    private void selectPicOrCameraSingle() {
        if (mChoosePicOrCameraDialogSingle != null) {
            if (mChoosePicOrCameraDialogSingle.isAdded() || mChoosePicOrCameraDialogSingle.isVisible()) {
                return;
            }
        }
        getOssToken();
        if (mChoosePicOrCameraDialogSingle == null) {
            mChoosePicOrCameraDialogSingle = ChoosePicOrCameraDialogSingle.getInstance();
            mChoosePicOrCameraDialogSingle.setOnChoosePicOrCameraListener(new OnChoosePicOrCameraListener() {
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
        // All the dialogs in this class are added under ChoosePicOrCameraDialog.TAG. If this
        // instance is still attached, or any fragment holds that tag, this instance is dismissed
        // before being added again.
        if (mChoosePicOrCameraDialogSingle.isAdded() || getSupportFragmentManager().findFragmentByTag(ChoosePicOrCameraDialog.TAG) != null) {
            mChoosePicOrCameraDialogSingle.dismissAllowingStateLoss();
        }
        // commitNowAllowingStateLoss attaches the dialog synchronously, so isAdded is already true
        // when the next tap reaches the guard above. It also does not throw when the activity
        // state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .add(mChoosePicOrCameraDialogSingle, ChoosePicOrCameraDialog.TAG)
                .commitNowAllowingStateLoss();
    }

    /**
     * 弹窗显示选择是相机拍照还是相册选择
     */
    private void selectPicOrCamera() {
        // Follows the same flow as the single dialog and is used for the trademark image and the
        // three grids; where the pick ends up depends on the mPhotoType the caller set.
        if (mChoosePicOrCameraDialog != null) {
            if (mChoosePicOrCameraDialog.isAdded() || mChoosePicOrCameraDialog.isVisible()) {
                return;
            }
        }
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
        if (mChoosePicOrCameraDialog.isAdded() || getSupportFragmentManager().findFragmentByTag(ChoosePicOrCameraDialog.TAG) != null) {
            mChoosePicOrCameraDialog.dismissAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction()
                .add(mChoosePicOrCameraDialog, ChoosePicOrCameraDialog.TAG)
                .commitNowAllowingStateLoss();
    }

    /**
     * Launcher that puts the brand id in the cBrandId extra; a null or empty id opens the form for
     * a new brand.
     */
    public static void startActivity(Context context,String cBrandID) {
        Intent intent = new Intent(context, CheckBrandAddActivity.class);
        intent.putExtra("cBrandId", cBrandID);
        context.startActivity(intent);
    }

    /**
     * Fills currentBrandId, which initData passes to searchBrandInfo; a missing extra yields null,
     * which TextUtils.isEmpty treats like an empty string.
     */
    public void getKeyParam(){
        currentBrandId=getIntent().getStringExtra("cBrandId");
    }

    private ChoosePicOrCameraDialog mChoosePicOrCameraDialog;
    private ChoosePicOrCameraDialogSingle mChoosePicOrCameraDialogSingle;

    /**
     * Selected image slot: 0 other licences, 1 logo, 2 trademark image, 3 authorization images, 4
     * industry qualifications. It is static, so every instance of this activity shares it. Pick
     * and upload callbacks read it again when they arrive, so a change in between sends the result
     * to another slot.
     */
    private static int mPhotoType;

    /**
     * Uploaded image URLs for the three grids. Each adapter is built with one of these lists,
     * uploads append to them, and chooseImage limits each grid to 9 by passing 9 minus the current
     * size.
     */
    private List<String> mOtherPaths = new ArrayList<>();
    private List<String> bookPaths = new ArrayList<>();
    private List<String> industryPaths = new ArrayList<>();

    /**
     * URLs of the logo and trademark uploads; submitAction refuses to send while either one is
     * empty.
     */
    private String mBrandLogoImagePath="";
    private String mShopImagePath = "";
    /**
     * Tag ids keyed and valued by their string form, kept in step with label selection in
     * initLabels.
     */
    private HashMap<String, String> mTagHashMap = new HashMap<>();

    private ImageAdapter mOtherImageAdapter;
    private ImageAdapter mBrandAuthorizationAdapter;
    private ImageAdapter mIndustryQualificationAdapter;
    /**
     * Tags last fetched by getTag, in the order mLabel shows them.
     */
    private ArrayList<FunctionModel> functionModels = new ArrayList<FunctionModel>();
    private List<UploadBrandParam.MainProject> classProjectList = new ArrayList<UploadBrandParam.MainProject>();
    String currentBrandId="";//可能为空

    private StringListSelectDialog mDialog;

    /**
     * Upload client. It stays null until getOssToken or the cached-token fallback builds it, and
     * both upload methods do nothing while it is null.
     */
    private OssService mService;

    /**
     * Form model shared by every handler. It is null until initBrandInfo creates an empty one for
     * a new brand or the search callback parses the server copy.
     */
    private UploadBrandParam mUploadBrandParam;
    /**
     * Chooses between the add and resubmit forms of perfectBrandInfo and the success toast;
     * searchBrandInfo sets it.
     */
    boolean isAddNewBrand =true;
    /**
     * Makes afterTextChanged ignore its first call after the watcher is attached; from the second
     * call on, the field text is copied into the brand name.
     */
    private boolean isNotFirstSetCompanyName=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_brand;
    }

    @Override
    protected void setTitleBar() {

    }


    /**
     * Read-only mode for audited brands. Edit texts lose their key listener so typing does
     * nothing, and taps are disabled. Each image grid gets an item touch listener that intercepts
     * every event, so touches never reach the grid items. The submit button is hidden, which
     * leaves no way to reach submitAction.
     */
    private void cancelAllViewEdit() {
        mTxtCenter.setEnabled(false);
        mTxtCenter.setCompoundDrawables(null, null, null, null);
        mEdtBrandName.setKeyListener(null);
        mEdtProject.setKeyListener(null);
        mEdtBeginMoney.setKeyListener(null);
        mEdtEndMoney.setKeyListener(null);
        mEdtDesc.setKeyListener(null);
        mIvLicense.setEnabled(false);
        mIvBrandLogo.setEnabled(false);
        mTvBrandExpire.setEnabled(false);
        mTvAutherExpire.setEnabled(false);
        mTvBusinessClass.setEnabled(false);
        mEdtShopNum.setEnabled(false);
        mLlBrandOther.setEnabled(false);
        mLlBrandOneself.setEnabled(false);
        mLlSupportSure.setEnabled(false);
        mLlSupportNone.setEnabled(false);
        tv_auther_level.setEnabled(false);
        mOtherImageRecycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return true;
            }
        });
        mBrandAuthorizationRecycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return true;
            }
        });
        mIndustryQualificationRecycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return true;
            }
        });
        mLabel.setOnInterceptTouch(true);
        mButtonNext.setVisibility(View.GONE);
        complentView();
    }

    private void complentView() {
    }


    @Override
    protected void initView() {
        getKeyParam();
        initSexList();//初始化等级信息
        initStatusBar();
        processView();

        getOssToken();

        mTvTwo.setBackground(getResources().getDrawable(com.wb.base.R.drawable.oval_bg_main));
        mTvTwo.setTextColor(getResources().getColor(com.wb.base.R.color.white));
        mTvTwoName.setTextColor(getResources().getColor(com.wb.base.R.color.color_ff6582));

        if (mOtherPaths == null) {
            mOtherPaths = new ArrayList<>();
        }
        if (bookPaths == null) {
            bookPaths = new ArrayList<>();
        }
        if (industryPaths == null) {
            industryPaths = new ArrayList<>();
        }

        mOtherImageRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        mOtherImageRecycler.addItemDecoration(new GridSpaceItemDecoration(4,
                DimensUtils.dip2px(this, 5F), false));
        // The last constructor argument (0, 1 and 2 for the three grids) matches the type values
        // that onAddPicClick maps to mPhotoType 0, 3 and 4.
        mOtherImageAdapter = new ImageAdapter(this, 9, mOtherPaths, 0);
        mOtherImageAdapter.setonAddPicClickListener(this);
        mOtherImageRecycler.setAdapter(mOtherImageAdapter);
        // After a delete, the model list is reassigned only when the adapter reports a list of the
        // same size as mOtherPaths; any other size leaves the model untouched.
        mOtherImageAdapter.setOnDeleteListener(new ImageAdapter.OnDeleteListener() {
            @Override
            public void onItemDelete(List<String> pictures, int index, String path) {
                if (mOtherPaths == null || mOtherPaths == null || pictures == null || pictures.size() != mOtherPaths.size()) {
                    return;
                }
                mUploadBrandParam.setOtherLicense(mOtherPaths);
            }
        });

        mBrandAuthorizationRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        mBrandAuthorizationRecycler.addItemDecoration(new GridSpaceItemDecoration(4,
                DimensUtils.dip2px(this, 5F), false));
        mBrandAuthorizationAdapter = new ImageAdapter(this, 9, bookPaths, 1);
        mBrandAuthorizationAdapter.setonAddPicClickListener(this);
        mBrandAuthorizationRecycler.setAdapter(mBrandAuthorizationAdapter);
        // Same size check for authorization images before they are written back to the model.
        mBrandAuthorizationAdapter.setOnDeleteListener(new ImageAdapter.OnDeleteListener() {
            @Override
            public void onItemDelete(List<String> pictures, int index, String path) {
                if (bookPaths == null || pictures == null || pictures.size() != bookPaths.size()) {
                    return;
                }
                mUploadBrandParam.setAuthImgsPath(bookPaths);
            }
        });

        mIndustryQualificationRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        mIndustryQualificationRecycler.addItemDecoration(new GridSpaceItemDecoration(4,
                DimensUtils.dip2px(this, 5F), false));
        mIndustryQualificationAdapter = new ImageAdapter(this, 9, industryPaths, 2);
        mIndustryQualificationAdapter.setonAddPicClickListener(this);
        mIndustryQualificationRecycler.setAdapter(mIndustryQualificationAdapter);

    }

    /**
     * Audit status 1 or 2 makes the form read-only. Status 3 and every other value, including 0,
     * keep it editable and attach the brand-name listeners. A null model leaves the form as it is.
     */
    private void showBrandStatuView(UploadBrandParam upparam) {
        if(upparam==null){
            return;
        }
            if (upparam.getAuditStatus() == 1) {
                cancelAllViewEdit();
            } else if (upparam.getAuditStatus() == 3) {
                initBrandName();
            }else if (upparam.getAuditStatus() == 2) {
                cancelAllViewEdit();
            } else {
                initBrandName();
            }
    }

    /**
     * Touching the name field puts the full stored name back, replacing the shortened form that
     * initBrandInfo shows for names over 15 characters. Returning false lets the touch still reach
     * the field, so it gains focus as usual.
     */
    private void initBrandName() {
        mEdtBrandName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!TextUtils.isEmpty(mUploadBrandParam.getBrandName()) && mUploadBrandParam != null) {
                    mEdtBrandName.setText(mUploadBrandParam.getBrandName());
                }
                return false;
            }
        });

        mEdtBrandName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String stro = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String stro = s.toString();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // After the first skipped call, each change copies the text, or an empty string
                // when the field is cleared, into the model's brand name.
                if (isNotFirstSetCompanyName) {
                    if (s == null || TextUtils.isEmpty(s.toString())) {
                        if(mUploadBrandParam!=null){
                            mUploadBrandParam.setBrandName("");
                        }
                    } else {
                        if(mUploadBrandParam!=null){
                            mUploadBrandParam.setBrandName(s.toString());
                        }
                    }
                }
                isNotFirstSetCompanyName = true;
            }
        });

    }

    /**
     * With an id, this requests the brand and clears isAddNewBrand before the reply arrives. The
     * callback parses the response into mUploadBrandParam, fills the views and applies the audit
     * status. On failure the form is filled from whatever model exists, which on first load is
     * null and so becomes a new empty model. Without an id, the form starts as a new brand.
     */
    private void searchBrandInfo(String id) {

        BrandStoreApi serviceCallPageApi = new BrandStoreApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi result) {
                if(ApiHelper.filterError(result)){
                    JSONObject object = result.responseData;
                    mUploadBrandParam = JSONUtils.getObject(result.responseData, UploadBrandParam.class);
                    saveUploadBrandInfo(mUploadBrandParam);
                    initBrandInfo();
                    showBrandStatuView(mUploadBrandParam);

                }else{
                    initBrandInfo();
                    showToast("查询失败");
                }
            }
        });

        if (!TextUtils.isEmpty(id)) {
            serviceCallPageApi.searchBrandInfo(id);
            isAddNewBrand =false;
        } else {
            isAddNewBrand =true;
            initBrandInfo();
            initBrandName();
        }
    }


    @SuppressLint("SetTextI18n")
    private void initBrandInfo() {
        if (AppContext.getInstance().getAppPref().getUserInfoV1() != null) {
            String userPhone=AppContext.getInstance().getAppPref().getUserInfoV1().getPhone();
            TextUtils.isEmpty(userPhone);
        }
        // Resets the rows to the default visibility; the model's ownership and investment flags
        // below then override it.
        defaultSwitchParam();
        if (mUploadBrandParam != null) {
            // Names over 15 characters are shown as their first 14 characters plus an ellipsis, so
            // a 20-character name appears as 17 characters: 14 letters and three dots.
            // submitAction does not copy field text longer than 15 back, so the shortened display
            // does not replace the stored name.
            if(mUploadBrandParam.getBrandName()!=null&&mUploadBrandParam.getBrandName().length()>15){
                String newStr = mUploadBrandParam.getBrandName().substring(0, 14);
                mEdtBrandName.setText(newStr+"...");
            }else{
                mEdtBrandName.setText(mUploadBrandParam.getBrandName());
            }
            // Each field is filled only when the model value is non-empty, so a blank server value
            // leaves the current text in place.
            if(!TextUtils.isEmpty(mUploadBrandParam.getAuthorizationEndTime())){
                mTvAutherExpire.setText(mUploadBrandParam.getAuthorizationEndTime());
            }
            if(!TextUtils.isEmpty(mUploadBrandParam.getAuthenticationLevel())){
                tv_auther_level.setText(mUploadBrandParam.getAuthenticationLevel());
            }
            if(!TextUtils.isEmpty(mUploadBrandParam.getMerchantExpiresTime())){
                mTvBrandExpire.setText(mUploadBrandParam.getMerchantExpiresTime());
            }
            if(!TextUtils.isEmpty(mUploadBrandParam.getStoreCount())){
                mEdtShopNum.setText(mUploadBrandParam.getStoreCount());
            }
            if(!TextUtils.isEmpty(mUploadBrandParam.getMinInvestmentExpenses())){
                mEdtBeginMoney.setText(mUploadBrandParam.getMinInvestmentExpenses());
            }
            if(!TextUtils.isEmpty(mUploadBrandParam.getMaxInvestmentExpenses())){
                mEdtEndMoney.setText(mUploadBrandParam.getMaxInvestmentExpenses());
            }
            if(!TextUtils.isEmpty(mUploadBrandParam.getInformation())){
                mEdtDesc.setText(mUploadBrandParam.getInformation());
            }
            if(mUploadBrandParam.getAscriptionType()==1){//品牌归属 0 自用 1 他用
                checkSwitch(mIvBrandOneself, mIvBrandOther,false);
                showSwitchView(mLlBrandBook,true);
                showSwitchView(mLLAutherDate,true);
                showSwitchView(ll_auther_level,true);
            }else{
                checkSwitch(mIvBrandOneself, mIvBrandOther,true);
                showSwitchView(mLlBrandBook,false);
                showSwitchView(mLLAutherDate,false);
                showSwitchView(ll_auther_level,false);
            }

            if(mUploadBrandParam.getAllowInvestment()==1){//0 不允许加盟 1 允许加盟
                checkSwitch(mIvSupportSure, mIvSupportNone,true);
                showSwitchView(mLlJoinMoney,true);
                showSwitchView(mLlJoinTotal,true);
            }else{
                checkSwitch(mIvSupportSure, mIvSupportNone,false);
                showSwitchView(mLlJoinMoney,false);
                showSwitchView(mLlJoinTotal,false);
            }

            // submitAction checks these two paths, so a loaded brand that already has both images
            // passes those checks without new uploads.
            mBrandLogoImagePath = mUploadBrandParam.getLogoImgPath();
            mShopImagePath = mUploadBrandParam.getBrandImgPath();

            if (!TextUtils.isEmpty(mBrandLogoImagePath)) {
                ImageLoader.loadImage(mContext, mIvBrandLogo, mBrandLogoImagePath, com.wb.base.R.mipmap.icon_default_image);
            }

            if (!TextUtils.isEmpty(mShopImagePath)) {
                ImageLoader.loadImage(mContext, mIvLicense, mShopImagePath, com.wb.base.R.mipmap.icon_default_image);
            }

            // The lists are refilled in place rather than replaced, so the delete listeners and
            // upload callbacks keep working on the same list objects.
            if (mUploadBrandParam.getOtherLicense() != null) {
                mOtherPaths.clear();
                mOtherPaths.addAll(mUploadBrandParam.getOtherLicense());
            }

            if(mOtherImageAdapter!=null){
                mOtherImageAdapter.refreshDataList(mOtherPaths);
            }

            if (mUploadBrandParam.getAuthImgsPath() != null) {
                bookPaths.clear();
                bookPaths.addAll(mUploadBrandParam.getAuthImgsPath());
                if(mBrandAuthorizationAdapter!=null){
                    mBrandAuthorizationAdapter.refreshDataList(bookPaths);
                }
            }


            if (mUploadBrandParam.getIndustryQualificationsImgPath() != null) {
                industryPaths.clear();
                industryPaths.addAll(mUploadBrandParam.getIndustryQualificationsImgPath());
            }

            // Category names are joined with slashes and the trailing slash is cut off: names A
            // and B give A/B/ and then A/B.
            if(mUploadBrandParam.getCategory()!= null && mUploadBrandParam.getCategory().size()>0){
                String leibie="";
                for (GoodsManagerClassifyBean data : mUploadBrandParam.getCategory()) {
                    leibie=leibie+data.name+"/";
                }
                if(leibie!=null&&leibie.length()>0){
                    leibie=leibie.substring(0,leibie.length()-1);
                }
                mTvBusinessClass.setText(leibie);
            }else{
                mTvBusinessClass.setText("");
            }

        } else {
            // A new brand defaults to own use (0) and franchising allowed (1), which matches the
            // rows that defaultSwitchParam hides and shows.
            mUploadBrandParam = new UploadBrandParam();
            mUploadBrandParam.setAscriptionType(0);
            mUploadBrandParam.setAllowInvestment(1);
        }
        // Tags are fetched on both branches, after the model exists, because initLabels reads the
        // model's saved label ids.
        getTag();
    }

    @Override
    protected void initData() {
        searchBrandInfo(currentBrandId);
    }


    /**
     * Authorization levels offered by the level dialog, as the strings 1 to 5; the chosen string
     * is stored unchanged.
     */
    private void initSexList() {
        sexList.clear();
        sexList.add("1");
        sexList.add("2");
        sexList.add("3");
        sexList.add("4");
        sexList.add("5");
    }

    //显示等级选择
    private void showSelectSex() {
        // The dialog is built once with these levels and reused; later calls show the cached
        // instance. Its ok callback writes the level to the label and to the model.
        if (mDialog == null) {
            mDialog = new StringListSelectDialog.Builder(mContext)
                    .setTitle("请选择等级")
                    .isCancelable(false)
                    .setData(sexList)
                    .setCallback(new Callback<String>() {
                        @Override
                        public void ok(String data) {
                            tv_auther_level.setText(data);
                            mUploadBrandParam.setAuthenticationLevel( data);

                        }
                    })
                    .build();
        } else {
            mDialog.show();
        }
    }

    /**
     * Hides the authorization images row and shows both franchise rows.
     */
    private void defaultSwitchParam(){
        showSwitchView(mLlBrandBook,false);
        showSwitchView(mLlBrandBook,false);
        showSwitchView(mLlJoinMoney,true);
        showSwitchView(mLlJoinTotal,true);
    }
    /**
     * Visibility toggle that accepts null: true shows the view, and false uses GONE, so the view
     * also gives up its space in the layout.
     */
    private void showSwitchView(View view, boolean flag) {
        if (view == null) {
            return;
        }
        if (flag) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    //选中开关
    private void checkSwitch(ImageView imgSure, ImageView imgNone,boolean isSure) {
        // The two images end up in opposite states: the chosen side gets the layered oval and the
        // other the plain round one. Callers pass the first option of each pair as imgSure, so
        // false selects the second option.
        if (imgSure == null || imgNone == null) {
            return;
        }

        if (isSure) {
            imgSure.setImageDrawable(getResources().getDrawable( com.wb.base.R.drawable.oval_bg_main_layer));
            imgNone.setImageDrawable(getResources().getDrawable(com.wb.base.R.drawable.oval_bg_main_round));
        } else {
            imgSure.setImageDrawable(getResources().getDrawable( com.wb.base.R.drawable.oval_bg_main_round));
            imgNone.setImageDrawable(getResources().getDrawable(com.wb.base.R.drawable.oval_bg_main_layer));
        }
    }

    @Override
    public void onAddPicClick(int type) {
        if (type == 0) {
            mPhotoType = 0;
        } else if (type == 1) {
            mPhotoType = 3;
        } else if (type == 2) {
            mPhotoType = 4;
        }
        selectPicOrCamera();
    }

    /**
     * Requests camera and storage permissions and opens the gallery only when all of them are
     * granted. For the grids the limit is 9 minus the images already held, so 3 other licences
     * allow 6 more. Other slots call the helper's overload that takes no count.
     */
    private void chooseImage() {
        RxPermissions rxPermissions = new RxPermissions(CheckBrandAddActivity.this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // 已经获取权限
                    if (mPhotoType == 0) {
                        PictureSelectorHelper.chooseImage(CheckBrandAddActivity.this, (9 - mOtherPaths.size()));
                    } else if (mPhotoType == 3) {
                        PictureSelectorHelper.chooseImage(CheckBrandAddActivity.this, (9 - bookPaths.size()));
                    } else if (mPhotoType == 4) {
                        PictureSelectorHelper.chooseImage(CheckBrandAddActivity.this, (9 - industryPaths.size()));
                    } else {
                        PictureSelectorHelper.chooseImage(CheckBrandAddActivity.this, true);
                    }
                } else {
                    // 未获取权限
                    ToastUtils.show("未授权权限，部分功能不能使用");
                }
            }
        });
    }

    /**
     * Uses the same permission request before opening the camera; a denial shows the same toast
     * and nothing opens.
     */
    private void openCamera() {
        RxPermissions rxPermissions = new RxPermissions(CheckBrandAddActivity.this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // 已经获取权限
                    PictureSelectorHelper.openCamera(CheckBrandAddActivity.this, true);
                } else {
                    // 未获取权限
                    ToastUtils.show("未授权权限，部分功能不能使用");
                }
            }
        });
    }

    private ArrayList<String> sexList = new ArrayList<>();

    /**
     * Checks the form from top to bottom and stops at the first failure with a toast, so nothing
     * is sent until every required field passes. Values read from views are copied into
     * mUploadBrandParam as each check passes, so an early stop can still leave some fields
     * updated.
     */
    private void submitAction() {


        if (TextUtils.isEmpty(mEdtBrandName.getText().toString().trim())) {
            showToast("请输入品牌名称");
            return;
        }
        // Text longer than 15 characters is not copied, so the shortened display is never saved as
        // the name. The model then keeps the value set by the text watcher or by the server.
        if(mEdtBrandName.getText().toString().trim().length()<=15){
            mUploadBrandParam.setBrandName(mEdtBrandName.getText().toString());
        }


        if (TextUtils.isEmpty(mBrandLogoImagePath)) {
            showToast("请上传品牌logo图片");
            return;
        }

        if (TextUtils.isEmpty(mShopImagePath)) {
            showToast("请上传商标图片");
            return;
        }

        if (TextUtils.isEmpty(mTvBrandExpire.getText().toString().trim())) {
            showToast("请选择品牌到期日");
            return;
        } else {
            mUploadBrandParam.setMerchantExpiresTime(mTvBrandExpire.getText().toString());
        }
        if(mUploadBrandParam.getAscriptionType()==1){//自用0 他用1
            // Other-use brands also need at least one authorization image, a level and an
            // authorization date; own-use brands skip all three checks.
            if(bookPaths==null||bookPaths.size()<=0){
                showToast("最少要上传一张品牌授权书");
                return;
            }

            if (TextUtils.isEmpty(tv_auther_level.getText().toString().trim())) {
                showToast("请选择授权等级");
                return;
            }else{
                mUploadBrandParam.setAuthenticationLevel( tv_auther_level.getText().toString());
            }
            if (TextUtils.isEmpty(mTvAutherExpire.getText().toString().trim())) {
                showToast("请选择授权最近到期日");
                return;
            } else {
                mUploadBrandParam.setAuthorizationEndTime(mTvAutherExpire.getText().toString());
            }
        }

        // Categories come only from the picker result in onActivityResult, so the model, not a
        // text field, is checked here.
        if (mUploadBrandParam.getCategory() == null || mUploadBrandParam.getCategory().size() <= 0) {
            showToast("请选择经营类目");
            return;
        }

        if (TextUtils.isEmpty(mEdtShopNum.getText().toString().trim())) {
            showToast("请输入门店数量");
            return;
        }else{
            mUploadBrandParam.setStoreCount(mEdtShopNum.getText().toString());
        }

        if (mUploadBrandParam.getAllowInvestment() == 1) {//0 不允许加盟 1允许加盟
            if (TextUtils.isEmpty(mEdtBeginMoney.getText().toString().trim()) ||
                    TextUtils.isEmpty(mEdtEndMoney.getText().toString().trim())) {
                showToast("请输入加盟费");
                return;
            }

            if(mEdtBeginMoney.getText().toString() != null &&mEdtEndMoney.getText().toString() != null){
                // Both fee texts are parsed as ints and must not be in descending order. A begin
                // of 5000 and an end of 3000 give a difference of 2000, which is above zero and is
                // rejected; equal fees pass.
                int begin= Integer.valueOf(mEdtBeginMoney.getText().toString()).intValue();
                int end= Integer.valueOf(mEdtEndMoney.getText().toString()).intValue();
                if((begin-end)>0){
                    showToast("加盟费顺序从低到高");
                    return;
                }else{
                    mUploadBrandParam.setMinInvestmentExpenses(mEdtBeginMoney.getText().toString());
                    mUploadBrandParam.setMaxInvestmentExpenses(mEdtEndMoney.getText().toString());

                    // Tags are checked only on this branch, after the fees are stored, so they are
                    // required only when franchising is allowed.
                    if (mUploadBrandParam.getLabels() == null || mUploadBrandParam.getLabels().size() <= 0) {
                        ToastUtils.show("请选择加盟标签");
                        return;
                    }

                }
            }

        }



        if (TextUtils.isEmpty(mEdtDesc.getText().toString().trim())) {
            showToast("请输入品牌简介");
            return;
        }else{
            mUploadBrandParam.setInformation(mEdtDesc.getText().toString());
        }


        // On a successful reply, an EventModel with code 4 is posted for other screens and the
        // activity finishes. The toast text depends on whether this was a new brand or a
        // resubmission.
        BrandStoreApi papromotionListApi = new BrandStoreApi(this, result -> {
                    if(ApiHelper.filterError(result)){
                        EventBus.getDefault().post(new EventModel(4, "添加成功"));
                        finish();
                        if(isAddNewBrand) {
                            showToast("添加成功");
                        }else{
                            showToast("重新提交");
                        }
                    }
                });

      // The company id comes from the saved brand check status. Without one, an empty brand id is
      // sent, with an empty string as company id when no status is saved, or the status's own
      // empty company id otherwise.
      BrandCheckStatuBean brandcheckstatuBean  =AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
      if( brandcheckstatuBean!=null&&!TextUtils.isEmpty(brandcheckstatuBean.getCompanyId())){
          papromotionListApi.perfectBrandInfo(isAddNewBrand,brandcheckstatuBean.getCompanyId(), currentBrandId, mUploadBrandParam);
      }else{
          papromotionListApi.perfectBrandInfo(isAddNewBrand,brandcheckstatuBean != null ? brandcheckstatuBean.getCompanyId() : "", "", mUploadBrandParam);
      }
        saveUploadBrandInfo(mUploadBrandParam);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savePageData();
    }


    @Override
    protected void onDestroy() {
        savePageData();
        super.onDestroy();
    }

    /**
     * Only non-empty texts are copied, so clearing a field does not clear the model value. Each
     * view is null-checked before it is read.
     */
    private void savePageData() {
        if (mUploadBrandParam != null) {
            if (mEdtBrandName != null) {
                TextUtils.isEmpty(mEdtBrandName.getText().toString());
            }
        }


        if (mUploadBrandParam != null) {
            if (mEdtShopNum != null  && !TextUtils.isEmpty(mEdtShopNum.getText().toString())) {
                mUploadBrandParam.setStoreCount(mEdtShopNum.getText().toString());
            }
        }

        if (mUploadBrandParam != null) {
            if (mEdtBeginMoney != null  && !TextUtils.isEmpty(mEdtBeginMoney.getText().toString())) {
                mUploadBrandParam.setMinInvestmentExpenses(mEdtBeginMoney.getText().toString());
            }
        }

        if (mUploadBrandParam != null) {
            if (mEdtEndMoney != null  && !TextUtils.isEmpty(mEdtEndMoney.getText().toString())) {
                mUploadBrandParam.setMaxInvestmentExpenses(mEdtEndMoney.getText().toString());
            }
        }

        if (mUploadBrandParam != null) {
            if (mEdtDesc != null  && !TextUtils.isEmpty(mEdtDesc.getText().toString())) {
                mUploadBrandParam.setInformation(mEdtDesc.getText().toString());
            }
        }

        saveUploadBrandInfo(mUploadBrandParam);
    }

    private void saveUploadBrandInfo(UploadBrandParam mUploadBrandParam) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<File> imageList = new ArrayList<>();
        // Results other than RESULT_OK are ignored, so a cancelled pick or category choice leaves
        // everything unchanged.
        if (resultCode == RESULT_OK) {
            // Picture selector results come back under PictureConfig.CHOOSE_REQUEST. Category results
            // use REQUEST_CODE_OPEN_MIDDLE.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Grid slots upload the compressed paths of all picked files as one batch; the
                // other slots use only the first pick.
                if (mPhotoType == 0 || mPhotoType == 3 || mPhotoType == 4) {
                    List<String> pictureList = new ArrayList<>();

                    for (LocalMedia file : selectList) {
                        imageList.add(new File(file.getCompressPath()));
                        pictureList.add(file.getCompressPath());
                    }
                    upLoadOssListImage(pictureList);
                } else {
                    imageList.add(new File(selectList.get(0).getCompressPath()));
                    String path = selectList.get(0).getCompressPath();
                    // The logo must be square and at least 800 pixels each way: 1000 by 1000
                    // passes, 700 by 700 fails the size check, and 1000 by 800 fails the
                    // equal-sides check. A null size result counts as too small.
                    if(mPhotoType==1){
                        Pair<Integer, Integer> imageWidthAndHeight = BitmapUtil.getImageWidthHeight(path);
                        if(imageWidthAndHeight==null||imageWidthAndHeight.first==null||imageWidthAndHeight.second==null||imageWidthAndHeight.first<800||imageWidthAndHeight.second<800){
                            showToast("请选择800*800以上尺寸");
                            return ;
                        }
                        // equals compares the boxed values; == on two Integer objects would
                        // compare references, which match reliably only for small cached values.
                        if(!imageWidthAndHeight.first.equals(imageWidthAndHeight.second)){
                            showToast("图片长宽尺寸不一致");
                            return ;
                        }
                        uploadOssImage(path);
                             } else{
                        uploadOssImage(path);
                    }


                }
            }else if (requestCode == REQUEST_CODE_OPEN_MIDDLE) {//经营类目
                // The picker returns the full selection. An empty or missing list clears the
                // categories, and submitAction then rejects the form until a category is chosen
                // again. Names are joined as in initBrandInfo.
                ArrayList<GoodsManagerClassifyBean> middleList = (ArrayList<GoodsManagerClassifyBean>) data.getSerializableExtra("select_data_bean");
                if (middleList != null && middleList.size() > 0) {
                    mUploadBrandParam.setCategory(middleList);
                    String leibie="";
                    for (GoodsManagerClassifyBean middleBean : middleList) {
                        leibie=leibie+middleBean.name+"/";
                    }
                    if(leibie!=null&&leibie.length()>0){
                        leibie=leibie.substring(0,leibie.length()-1);
                    }
                    mTvBusinessClass.setText(leibie);
                }else{
                    mUploadBrandParam.setCategory(null);
                    mTvBusinessClass.setText("");
                }
            }

        }


    }



    /**
     * Batch upload for the grids. It returns without feedback while mService is null. The list
     * listener is attached after the upload starts, and the slot is chosen from mPhotoType as it
     * stands when the callback runs.
     */
    private void upLoadOssListImage(List<String> picUrlList) {
        if (mService == null) {
            return;
        }
        mService.ossUploadList(picUrlList);
        mService.setUploadListListener(new OssService.UploadListListener() {
            @Override
            public void onSuccess(List<String> picUrl) {
                // Results are handed to the UI thread before adapters and views are touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Returned URLs are appended, so existing images stay. Other licences and
                        // authorization images are also written to the model, while industry
                        // images are kept only in industryPaths.
                        if (mPhotoType == 0) {
                            mOtherPaths.addAll(picUrl);
                            mOtherImageAdapter.notifyDataSetChanged();
                            mUploadBrandParam.setOtherLicense(mOtherPaths);
                        } else if (mPhotoType == 3) {
                            bookPaths.addAll(picUrl);
                            mBrandAuthorizationAdapter.notifyDataSetChanged();
                            mUploadBrandParam.setAuthImgsPath(bookPaths);
                        } else if (mPhotoType == 4) {
                            industryPaths.addAll(picUrl);
                            mIndustryQualificationAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure requests a new STS token, which rebuilds mService, so the next
                        // attempt uses fresh credentials.
                        showToast("上传失败,请重试");
                        getOssToken();
                    }
                });
            }
        });
    }

    /**
     * Single-image upload for the logo (1) and the trademark image (2). The URL replaces the
     * previous one in the path field, the ImageView and the model. Any other mPhotoType leaves all
     * three unchanged.
     */
    private void uploadOssImage(String path) {
        if (mService != null) {
            mService.ossUploadSingle(path, new OssService.UploadListener() {
                @Override
                public void onSuccess(String url) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mPhotoType == 1) {
                                mBrandLogoImagePath = url;
                                ImageLoader.loadImage(CheckBrandAddActivity.this, mIvBrandLogo, url, com.wb.base.R.mipmap.icon_default_image);
                                mUploadBrandParam.setLogoImgPath(mBrandLogoImagePath);
                            } else if (mPhotoType == 2) {
                                mShopImagePath = url;
                                ImageLoader.loadImage(CheckBrandAddActivity.this, mIvLicense, url, com.wb.base.R.mipmap.icon_default_image);
                                mUploadBrandParam.setBrandImgPath(mShopImagePath);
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
    }

    /**
     * Uploads one file through TencentUploadManager and only logs the returned URL; a failure
     * produces no feedback.
     */
    private void tencentOssUpload(String url) {
        TencentUploadManager.getInstance(getApplicationContext()).ossUpload(url, new TencentUploadManager.UploadListener() {
            @Override
            public void onSuccess(String url) {
                LogUtil.d("TencentOssUpload", url);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Batch variant that logs the count and each returned URL on the UI thread and stores nothing.
     */
    private void tenentOssUploadList(List<String> picUrlList) {
        TencentUploadManager.getInstance(getApplicationContext()).ossUploadList(picUrlList);
        TencentUploadManager.getInstance(getApplicationContext()).setUploadListListener(new TencentUploadManager.UploadListListener() {
            @Override
            public void onSuccess(List<String> picUrl) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.d("TencentOssUpload", picUrl.size() + "");
                        for (String url : picUrl) {
                            LogUtil.d("TencentOssUpload", url);
                        }

                    }
                });
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Fetches tag list type 2 through AppConfigApi. On success the data array replaces
     * functionModels and rebuilds mLabel; a missing or empty array leaves the labels as they were.
     */
    private void getTag() {
        new AppConfigApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi result) {
                if(ApiHelper.filterError(result)) {
                    JSONObject object = result.responseData;
                    JSONArray jsonArray = JSONUtils.getJSONArray(object, "data", null);
                    if (jsonArray != null) {
                        ArrayList<FunctionModel> functionModel = JSONUtils.getObjectList(jsonArray, FunctionModel.class);
                        if (functionModel != null && functionModel.size() > 0) {
                            functionModels.clear();
                            functionModels.addAll(functionModel);
                            initLabels(functionModels);
                        }
                    }
                }else{
                    showToast("获取标签失败");
                }
            }
        }).getTagList(2);
    }

    /**
     * Shows each tag by name, then turns the model's saved tag ids into label positions. Saved ids
     * 7 and 3 checked against label ids 3, 5, 7 select positions 2 and 0; ids not found among the
     * labels are skipped.
     */
    private void initLabels(ArrayList<FunctionModel> labels) {
        if (labels == null) {
            return;
        }
        mLabel.setLabels(labels, new LabelsView.LabelTextProvider<FunctionModel>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, FunctionModel data) {
                return data.getName();
            }
        });

        List<Integer> list = new ArrayList<>();
        final List<Integer> idList = new ArrayList<>();
        if (mUploadBrandParam.getLabels() != null && mUploadBrandParam.getLabels().size() > 0) {
            idList.addAll(mUploadBrandParam.getLabels());
        }

        for (int i : idList) {
            for (int j = 0; j < labels.size(); j++) {
                if (i == Integer.valueOf(labels.get(j).getId()).intValue()) {
                    list.add(j);
                    break;
                }
            }
        }

        mLabel.setSelects(list);

        // idList starts as a copy of the saved ids and is passed to the model after every change,
        // so from then on the model holds this same list object.
        mLabel.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                FunctionModel model = (FunctionModel) data;
                if (isSelect) {
                    idList.add(Integer.valueOf(model.getId()));
                    mTagHashMap.put(model.getId() + "", model.getId() + "");
                } else {
                    // remove receives an Integer object, so it removes that id by value; an int
                    // argument would call List.remove by index instead.
                    idList.remove(Integer.valueOf(model.getId()));
                    mTagHashMap.remove(model.getId() + "");
                }
                mUploadBrandParam.setLabels(idList);
            }
        });


    }


    /**
     * Builds an OSS client from STS credentials with 15-second connection and socket timeouts, at
     * most 5 concurrent requests and 2 retries after a failure, and turns on SDK logging. The
     * bucket name is passed to OssService, which performs the uploads.
     */
    public OssService initOSS(String endpoint, String accessKeyId, String accessKeySecret, String securityToken, String bucket) {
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

    private BrandOrShopDialog mBrandOrShopDialog;

    /**
     * Fetches STS credentials. On success they are cached in app preferences and mService is
     * rebuilt; otherwise the last cached credentials are used. It runs on setup, before each
     * picker dialog and after each failed upload, so the client is recreated often.
     */
    private void getOssToken() {
        new UploadImageApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi baseRestApi) {
                if(ApiHelper.filterError(baseRestApi)){
                    JSONObject object = baseRestApi.responseData;
                    ImageOssBean imageOssBean = JSONUtils.getObject(object, ImageOssBean.class);
                    AppContext.getInstance().getAppPref().saveOssTokenBean(imageOssBean);
                    mService = initOSS(com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT, imageOssBean.getAccessKeyId(), imageOssBean.getAccessKeySecret(), imageOssBean.getSecurityToken(), imageOssBean.getBucketName());
                }else{
                    initOssToken();
                }

            }
        }).getOssToken();
    }


    /**
     * Fallback when the token request fails: it builds mService from the saved credentials, or
     * only logs when none were saved, leaving mService as it was.
     */
    private void initOssToken(){
        ImageOssBean imageOssBean = AppContext.getInstance().getAppPref().getOssTokenBean();
        if (imageOssBean != null) {
            mService = initOSS(com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT, imageOssBean.getAccessKeyId(), imageOssBean.getAccessKeySecret(), imageOssBean.getSecurityToken(), imageOssBean.getBucketName());
        } else {
            LogUtil.d("getOssToken", "failure");
        }
    }

    /**
     * Brand-or-shop chooser opened from the title. Its choosePic callback asks to switch to shop
     * entry and chooseCamera dismisses it; it uses the same attach guard and tag as the picture
     * dialogs.
     */
    private void selectBrandOrShop(){
        if (mBrandOrShopDialog != null) {
            if (mBrandOrShopDialog.isAdded() || mBrandOrShopDialog.isVisible()) {
                return;
            }
        }

        if (mBrandOrShopDialog == null) {
            mBrandOrShopDialog = BrandOrShopDialog.getInstance(0);
            mBrandOrShopDialog.setOnChoosePicOrCameraListener(new OnChoosePicOrCameraListener() {
                @Override
                public void choosePic() {
                    showCheckDialog();
                }

                @Override
                public void chooseCamera() {//取消
                    mBrandOrShopDialog.dismiss();
                }
            });
        }

        if (mBrandOrShopDialog.isAdded() || getSupportFragmentManager().findFragmentByTag(ChoosePicOrCameraDialog.TAG) != null) {
           mBrandOrShopDialog.dismissAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction()
                .add(mBrandOrShopDialog, ChoosePicOrCameraDialog.TAG)
                .commitNowAllowingStateLoss();
    }


    /**
     * Confirmation dialog: cancel only closes it, while confirm starts the shop entry flow through
     * startActivityClear with 0. Each callback lambda returns null as its result.
     */
    private void showCheckDialog() {
        CommonDialog3 dialog = new CommonDialog3();
        dialog.setHint("是否放弃当前资料填写 \n 切换到门店入驻类型");
        dialog.setLeftText("取消", dialog1 -> {
            return null;
        });
        dialog.setRightText("确定", dialog12 -> {
            ShopEntranceBasicInfoActivity.startActivityClear(mContext,0);
            return null;
        });
        dialog.show(getSupportFragmentManager());
    }


    /**
     * Marks both step indicators as active with the main oval, white numbers and the color_ff6582
     * colour, and hides the title bar layout.
     */
    private void processView() {
        mTvOne.setBackground(getResources().getDrawable(com.wb.base.R.drawable.oval_bg_main));
        mTvOne.setTextColor(getResources().getColor(com.wb.base.R.color.white));
        mVvOne.setBackgroundColor(getResources().getColor(com.wb.base.R.color.white));
        mTvOneName.setTextColor(getResources().getColor(com.wb.base.R.color.color_ff6582));

        mTvTwo.setBackground(getResources().getDrawable(com.wb.base.R.drawable.oval_bg_main));
        mTvTwo.setTextColor(getResources().getColor(com.wb.base.R.color.white));
        mTvTwoName.setTextColor(getResources().getColor(com.wb.base.R.color.color_ff6582));

        mVvTwo.setBackgroundColor(getResources().getColor(com.wb.base.R.color.color_ff6582));

        title_bar_layout.setVisibility(View.GONE);


    }


    /**
     * Sets the header title and makes the back arrow finish the activity.
     */
    private void initStatusBar() {
        mTxtCenter.setText("品牌入驻");
        mTxtCenter.setCompoundDrawables(null, null, null, null);
        mTxtCenter.setEnabled(false);
        // The title is disabled just above, and a disabled view delivers no clicks, so this
        // chooser opens only if the title is enabled again.
        mTxtCenter.setOnClickListener(v -> {
            selectBrandOrShop();
        });
        findViewById(com.wb.base.R.id.iv_back).setOnClickListener(v -> {
            finish();
        });
    }
}
