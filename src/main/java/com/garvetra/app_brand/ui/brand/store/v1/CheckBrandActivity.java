/*
 * Collects a brand onboarding form and submits it: brand name, logo and trademark images, own or
 * agency ownership with authorization documents, business categories, store count, franchise fee
 * range with labels, and a description. initView wires the views and image grids and requests an
 * upload token; initData asks the server for the brand record, stores it as the local draft under
 * the user's phone, then fills the form from that draft and loads the label list. Every image pick
 * sets the shared mPhotoType first, and that value later selects the picker limit, the upload call
 * and the list or field that receives the uploaded path. The UploadBrandParam draft is updated as
 * the user edits, saved locally on state save and destroy, and sent by submitAction once every
 * field check passes.
 */
package com.garvetra.app_brand.ui.brand.store.v1;

import android.Manifest;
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
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.AppConfigApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.upload.ImageOssBean;
import com.garvetra.app_brand.http.upload.OssService;
import com.garvetra.app_brand.http.upload.UploadImageApi;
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
import com.wb.base.enums.RefreshEvent;
import com.wb.base.listener.OnChoosePicOrCameraListener;
import com.wb.base.util.DialogUtilsDate;
import com.wb.base.view.dialog.BrandOrShopDialog;
import com.wb.base.view.dialog.ChoosePicOrCameraDialog;
import com.wb.base.view.dialog.ChoosePicOrCameraDialogSingle;
import com.yuanshenbin.basic.call.Callback;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements onAddPicClickListener so the add tiles of the three image grids call back into
 * onAddPicClick, which maps each grid to a photo type.
 */
public class CheckBrandActivity extends BaseActivity implements onAddPicClickListener {

    /**
     * Dialog for switching between brand and shop onboarding. selectBrandOrShop creates it on
     * first use and then reuses it.
     */
    private BrandOrShopDialog mBrandOrShopDialog;
    @BindView(R.id.button_next)
    Button mButtonNext;

    @BindView(R.id.cl_one)
    ConstraintLayout cl_one;
    @BindView(R.id.cl_two)
    ConstraintLayout cl_two;
    @BindView(R.id.iv_brand_other)
    ImageView mIvBrandOther;
    @BindView(R.id.iv_brand_oneself)
    ImageView mIvBrandOneself;
    @BindView(R.id.iv_license)
    ImageView mIvLicense;
    @BindView(R.id.iv_brand_logo)
    ImageView mIvBrandLogo;
    @BindView(R.id.tv_business_class)
    TextView mTvBusinessClass;
    @BindView(R.id.tv_brand_expire)
    TextView mTvBrandExpire;
    @BindView(R.id.iv_authorization)
    ImageView mIvAuthorization;
    @BindView(R.id.book_image_recycler)
    RecyclerView mBrandAuthorizationRecycler;
    @BindView(R.id.image_list_industry)
    RecyclerView mIndustryQualificationRecycler;
    @BindView(R.id.image_recycler)
    RecyclerView mOtherImageRecycler;
    @BindView(R.id.iv_support_sure)
    ImageView mIvSupportSure;
    @BindView(R.id.iv_support_none)
    ImageView mIvSupportNone;
    @BindView(R.id.tv_auther_expire)
    TextView mTvAutherExpire;
    @BindView(R.id.edt_begin_money)
    TextView mEdtBeginMoney;
    @BindView(R.id.edt_end_money)
    TextView mEdtEndMoney;
    @BindView(R.id.edt_shop_num)
    EditText mEdtShopNum;
    @BindView(R.id.edt_desc)
    EditText mEdtDesc;
    @BindView(R.id.label)
    LabelsView mLabel;
    @BindView(R.id.nestedscrollView)
    NestedScrollView mNestScrollView;
    @BindView(R.id.ll_brand_other)
    LinearLayout mLlBrandOther;
    @BindView(R.id.ll_join_view)
    LinearLayout mLlJoinTotal;
    @BindView(R.id.ll_join_money)
    LinearLayout mLlJoinMoney;
    @BindView(R.id.ll_brand_book)
    LinearLayout mLlBrandBook;
    @BindView(R.id.tv_title)
    TextView mTxtCenter;
    @BindView(R.id.tv_auther_level)
    TextView tv_auther_level;
    @BindView(R.id.ll_auther_level)
    LinearLayout ll_auther_level;


    @BindView(R.id.ll_auther_date)
    LinearLayout mLLAutherDate;
    @BindView(R.id.ll_support_none)
    LinearLayout mLlSupportNone;
    @BindView(R.id.ll_support_sure)
    LinearLayout mLlSupportSure;
    @BindView(R.id.ll_brand_oneself)
    LinearLayout mLlBrandOneself;
    @BindView(R.id.edt_brand_name)
    EditText mEdtBrandName;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.vv_one)
    View mVvOne;
    @BindView(R.id.tv_one_name)
    TextView mTvOneName;
    @BindView(R.id.tv_two)
    TextView mTvTwo;
    @BindView(R.id.vv_two)
    View mVvTwo;
    @BindView(R.id.tv_two_name)
    TextView mTvTwoName;
    @BindView(R.id.edt_project)
    EditText mEdtProject;

    /**
     * The picker dialogs and the level picker below are created on first use and reused after
     * that.
     */
    private ChoosePicOrCameraDialog mChoosePicOrCameraDialog;
    private ChoosePicOrCameraDialogSingle mChoosePicOrCameraDialogSingle;
    private StringListSelectDialog mDialog;

    /**
     * Stays null until getOssToken's callback, or the cached-token fallback, builds it. While it
     * is null, both upload methods return without uploading.
     */
    private OssService mService;
    /**
     * Uploaded image paths for the three grids: other qualifications, authorization letters and
     * industry qualifications. They are passed to the adapters and also written into the draft.
     * chooseImage sets each picker limit to 9 minus the list's current size.
     */
    private List<String> mOtherPaths = new ArrayList<>();
    private List<String> bookPaths = new ArrayList<>();
    private List<String> industryPaths = new ArrayList<>();

    /**
     * Which slot the next picked image fills: 0 other qualifications, 1 logo, 2 trademark, 3
     * authorization letters, 4 industry qualifications. It is set before a picker opens and read
     * again in chooseImage, onActivityResult and the upload callbacks, so it has to keep its value
     * until the upload finishes. It is static, so every instance of this activity shares it.
     */
    private static int mPhotoType;

    /**
     * Remote paths of the uploaded logo and trademark images. They come from the draft or from a
     * finished upload, and submitAction refuses to continue while either is empty.
     */
    private String mBrandLogoImagePath = "";
    private String mShopImagePath = "";


    private ImageAdapter mOtherImageAdapter;
    private ImageAdapter mIndustryQualificationAdapter;//行业资格证
    private ImageAdapter mBrandAuthorizationAdapter;

    /**
     * Holds each selected label id as a string, as both key and value. The label listener in
     * initLabels keeps it up to date.
     */
    private HashMap<String, String> mTagHashMap = new HashMap<>();
    /**
     * Label options from the server. getTag replaces the contents only when a non-empty list
     * arrives.
     */
    private ArrayList<FunctionModel> functionModels = new ArrayList<>();

    /**
     * The form draft. It is null until initBrandInfo either loads the saved draft or creates a new
     * one, and the click, date and upload handlers write into it on the assumption that it already
     * exists.
     */
    private UploadBrandParam mUploadBrandParam;
    private List<UploadBrandParam.MainProject> classProjectList = new ArrayList<>();

    /**
     * Makes the brand-name watcher skip the first afterTextChanged after it is attached and write
     * only later changes. When that first change is initBrandInfo setting a shortened name (14
     * characters plus "..."), the full name in the draft is left alone.
     */
    private boolean isNotFirstSetCompanyName = false;

    /*
    审核中时，界面不能编辑
     */
    private void cancelAllViewEdit() {
        // Disabling the title blocks the brand/shop switch dialog, and clearing its compound
        // drawables removes the visual cue that it can be tapped.
        mTxtCenter.setEnabled(false);
        mTxtCenter.setCompoundDrawables(null, null, null, null);
        // Setting the key listener to null stops typing while the text stays visible. The two fee
        // fields are handled the same way.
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
        // Each grid gets a touch interceptor that always returns true, so add and delete taps
        // never reach the grid items.
        mOtherImageRecycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener(){
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
               return true;
            }
        });
        mBrandAuthorizationRecycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener(){
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return true;
            }
        });
        mIndustryQualificationRecycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener(){
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return true;
            }
        });
        mLabel.setOnInterceptTouch(true);
        // Hiding the submit button removes the way to submit. onClick also checks the status again
        // before calling submitAction.
        mButtonNext.setVisibility(View.GONE);
        complentView();
    }
    /*
    补全信息
     */
    private void complentView(){

    }

    /**
     * Starts the activity with no extras. Everything the form shows comes from stored preferences
     * and the server.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CheckBrandActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_brand;

    }


    /**
     * Choices for the authorization level picker. initSexList fills it with "1" to "5".
     */
    private ArrayList<String> sexList = new ArrayList<>();

    private void processView(){
        // Sets the colors and backgrounds of the two step indicators and their labels.
        mTvOne.setBackground(getResources().getDrawable(R.drawable.oval_bg_main));
        mTvOne.setTextColor(getResources().getColor(R.color.white));
        mVvOne.setBackgroundColor(getResources().getColor(R.color.white));
        mTvOneName.setTextColor(getResources().getColor(R.color.color_ff6582));
        mTvTwo.setBackground(getResources().getDrawable(R.drawable.oval_bg_main));
        mTvTwo.setTextColor(getResources().getColor(R.color.white));
        mTvTwoName.setTextColor(getResources().getColor(R.color.color_ff6582));
        mVvTwo.setBackgroundColor(getResources().getColor(R.color.color_ff6582));
    }
    /*
    初始化titlebar
     */
    private void initStatusBar(){
        mTxtCenter.setText("品牌入驻");
        // A tap on the title opens the dialog for switching the onboarding type. cancelAllViewEdit
        // disables this while the form is locked.
        mTxtCenter.setOnClickListener((View v)->{
            //弹出切换入驻的dialog
            selectBrandOrShop();
        });
        findViewById(R.id.iv_back).setOnClickListener((View v)->{
            finish();
        });
    }
    private void initSexList(){
        // The list is cleared first so that calling this more than once does not add duplicate
        // entries.
        sexList.clear();
        sexList.add("1");
        sexList.add("2");
        sexList.add("3");
        sexList.add("4");
        sexList.add("5");
    }

    private void initBrandName(){
        // Any touch on the field puts the full stored name back in place of the shortened display,
        // so the user edits the real value. For example, a 20-character name shown as 14
        // characters plus "..." changes to all 20 characters on the first touch. Returning false
        // lets the touch carry on as normal, moving the cursor and opening the keyboard.
        mEdtBrandName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mUploadBrandParam != null && !TextUtils.isEmpty(mUploadBrandParam.getBrandName())) {
                    mEdtBrandName.setText(mUploadBrandParam.getBrandName());
                }
                return false;
            }
        });
        mEdtBrandName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes after the first one are written to the draft. Clearing the field stores
                // an empty string rather than null.
                if (isNotFirstSetCompanyName) {
                    if (s != null && !TextUtils.isEmpty(s.toString())) {
                        if (mUploadBrandParam != null) {
                            mUploadBrandParam.setBrandName(s.toString());
                        }
                    } else {
                        if (mUploadBrandParam != null) {
                            mUploadBrandParam.setBrandName("");
                        }
                    }
                }
                // Set after the check, so the first call is skipped and every later call is
                // written.
                isNotFirstSetCompanyName = true;
            }
        });
    }
    @Override
    protected void initView() {
        initSexList();
        initStatusBar();
        processView();
        // Asks for the upload token early so that an OSS client may already exist when the first
        // image is picked.
        getOssToken();
        mTvTwo.setBackground(getResources().getDrawable(R.drawable.oval_bg_main));
        mTvTwo.setTextColor(getResources().getColor(R.color.white));
        mTvTwoName.setTextColor(getResources().getColor(R.color.color_ff6582));
        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (brandcheckstatuBean != null) {
            // Status 1 or 2 makes the whole form read-only. Any other status attaches the name
            // watcher. When no status is stored, neither happens here, and searchBrandInfo may
            // still attach the watcher.
            if (brandcheckstatuBean.getStatus() == 2 ||brandcheckstatuBean.getStatus() == 1 ) {
                cancelAllViewEdit();
            }else{
                initBrandName();
            }
        }

        if(mOtherPaths == null){
            mOtherPaths = new ArrayList<>();
        }

        if(bookPaths == null){
            bookPaths = new ArrayList<>();
        }
        if(industryPaths == null){
            industryPaths = new ArrayList<>();
        }
        // All three grids use 4 columns with 5dp spacing and an adapter limit of 9. The last
        // constructor argument (0, 1, 2) matches the values that onAddPicClick maps to photo types
        // 0, 3 and 4.
        mOtherImageRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        mOtherImageRecycler.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));
        mOtherImageAdapter = new ImageAdapter(this, 9, mOtherPaths, 0);
        mOtherImageAdapter.setonAddPicClickListener(this);
        mOtherImageRecycler.setAdapter(mOtherImageAdapter);
        mOtherImageAdapter.setOnDeleteListener(new ImageAdapter.OnDeleteListener() {
            @Override
            public void onItemDelete(List<String> mPaths, int position, String path) {
                // After a delete, the draft receives mOtherPaths only when the adapter's list has
                // the same number of entries as this activity's list.
                if (mOtherPaths != null && mOtherPaths != null && mPaths!=null &&  mPaths.size() == mOtherPaths.size()) {
                    mUploadBrandParam.setOtherLicense(mOtherPaths);
                }
            }
        });

        mBrandAuthorizationRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        mBrandAuthorizationRecycler.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));
        mBrandAuthorizationAdapter = new ImageAdapter(this, 9, bookPaths, 1);
        mBrandAuthorizationAdapter.setonAddPicClickListener(this);
        mBrandAuthorizationRecycler.setAdapter(mBrandAuthorizationAdapter);
        mBrandAuthorizationAdapter.setOnDeleteListener(new ImageAdapter.OnDeleteListener() {
            @Override
            public void onItemDelete(List<String> mPaths, int position, String path) {
                // The authorization grid does the same size check before writing bookPaths into
                // the draft.
                if (bookPaths == null) {
                    return;
                }

                if (mPaths!=null && mPaths.size() == bookPaths.size()) {
                    mUploadBrandParam.setAuthImgsPath(bookPaths);
                }
            }
        });

        mIndustryQualificationRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        mIndustryQualificationRecycler.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));
        mIndustryQualificationAdapter = new ImageAdapter(this, 9, industryPaths, 2);
        mIndustryQualificationAdapter.setonAddPicClickListener(this);
        mIndustryQualificationRecycler.setAdapter(mIndustryQualificationAdapter);

    }

    @Override
    protected void setTitleBar() {

    }

    private void searchBrandInfo() {
        // On success, the server record is saved as the local draft and the form is rebuilt from
        // local storage. On failure, the form is still built from whatever draft is stored, and a
        // toast reports the failed query. saveUploadBrandInfo ignores a null parsed record, so an
        // older local draft stays in that case.
        BrandStoreApi brandStoreApi = new BrandStoreApi(this, brandStoreApi1 -> {
            if (ApiHelper.filterError(brandStoreApi1)) {
                JSONObject data = brandStoreApi1.responseData;
                UploadBrandParam brandParam = JSONUtils.getObject(brandStoreApi1.responseData, UploadBrandParam.class);
                saveUploadBrandInfo(brandParam);
                initBrandInfo();
            } else {
                initBrandInfo();
                showToast("查询失败");
            }
        });
        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        // The server is queried only when a brand id is stored. Otherwise the form is filled from
        // the local draft and the name watcher is attached.
        if (null!=brandcheckstatuBean&&!TextUtils.isEmpty(brandcheckstatuBean.getBrandId())) {
            brandStoreApi.searchBrandInfo(brandcheckstatuBean.getBrandId());
        } else {
            initBrandInfo();
            initBrandName();
        }
    }

    private void initBrandInfo(){
        // The draft is stored per user phone. With no phone, the field keeps its earlier value,
        // which is null on first entry and leads to a fresh default draft below.
        if (null != AppContext.getInstance().getAppPref().getUserInfoV1() && !TextUtils.isEmpty(AppContext.getInstance().getAppPref().getUserInfoV1().getPhone())) {
            this.mUploadBrandParam = AppContext.getInstance().getAppPref().getUploadBrandParam(AppContext.getInstance().getAppPref().getUserInfoV1().getPhone());
        }
        // Sets default section visibility before the draft's own choices are applied on top.
        defaultSwitchParam();
        if(mUploadBrandParam != null){
            //初始化手写保存：如果在输入后返回，重新进入此页面显示刚才输入数据
            //Step 初始化公司名显示
            if (mUploadBrandParam.getBrandName() != null && mUploadBrandParam.getBrandName().length() > 15){
                // Names longer than 15 characters are shown as their first 14 characters plus
                // "...". A 16-character name displays as 17 characters, while a name of exactly 15
                // is shown in full.
                String test = mUploadBrandParam.getBrandName().substring(0, 14)+ "...";
                mEdtBrandName.setText(test);
            }else{
                mEdtBrandName.setText(mUploadBrandParam.getBrandName());
            }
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

            //Step 初始化品牌归属显示
            if(mUploadBrandParam.getAscriptionType() == UploadBrandParam.ASCRIPTIONTYPE_OTHER){
                checkSwitch(mIvBrandOneself,mIvBrandOther,false);
                showSwitchView(mLlBrandBook,true);
                showSwitchView(mLLAutherDate,true);
                showSwitchView(ll_auther_level,true);
            }else{
                checkSwitch(mIvBrandOneself,mIvBrandOther,true);
                showSwitchView(mLlBrandBook,false);
                showSwitchView(mLLAutherDate,false);
                showSwitchView(ll_auther_level,false);
            }

            //Step 初始化加盟费显示
            if(mUploadBrandParam.getAllowInvestment() == 1){
                checkSwitch(mIvSupportSure,mIvSupportNone,true);
                showSwitchView(mLlJoinMoney,true);
                showSwitchView(mLlJoinTotal,true);
            }else{
                checkSwitch(mIvSupportSure,mIvSupportNone,false);
                showSwitchView(mLlJoinMoney,false);
                showSwitchView(mLlJoinTotal,false);
            }
            //Step 初始化logo图
            mBrandLogoImagePath = mUploadBrandParam.getLogoImgPath();
            //Step 初始化商标图
            mShopImagePath = mUploadBrandParam.getBrandImgPath();

            // The logo and trademark paths may be null from the draft, and TextUtils.isEmpty
            // treats null as empty, so no image is loaded in that case.
            if(!TextUtils.isEmpty(mBrandLogoImagePath)){
                ImageLoader.loadImage(mContext, mIvBrandLogo, mBrandLogoImagePath, R.mipmap.icon_default_image);
            }
            if(!TextUtils.isEmpty(mShopImagePath)){
                ImageLoader.loadImage(mContext, mIvLicense, mShopImagePath,R.mipmap.icon_default_image);
            }
            //Step 其它资质图片
            if(mUploadBrandParam.getOtherLicense() != null ){
                // The list is replaced only when the draft has one. The adapter is refreshed in
                // either case.
                mOtherPaths.clear();
                mOtherPaths.addAll(mUploadBrandParam.getOtherLicense());
            }
            if(mOtherImageAdapter != null){
                mOtherImageAdapter.refreshDataList(mOtherPaths);
            }
            //Step 品牌授权书
            if(mUploadBrandParam.getAuthImgsPath() != null){
                // The authorization list and its adapter are refreshed only when the draft has
                // letters.
                bookPaths.clear();
                bookPaths.addAll(mUploadBrandParam.getAuthImgsPath());
                if(mBrandAuthorizationAdapter != null){
                    mBrandAuthorizationAdapter.refreshDataList(bookPaths);
                }
            }
            //Step 公司行业资质图片
            if(mUploadBrandParam.getIndustryQualificationsImgPath() != null){
                industryPaths.clear();
                industryPaths.addAll(mUploadBrandParam.getIndustryQualificationsImgPath());
            }

            //Step 初始化主营类目
            if(mUploadBrandParam.getCategory() != null && mUploadBrandParam.getCategory().size() > 0){
                // Category names are joined with "/" and the trailing slash is removed. For names
                // A and B this builds "A/B/" and then shows "A/B".
                String mClassTitleStr = "";
                for(GoodsManagerClassifyBean managerClass : mUploadBrandParam.getCategory()){
                    mClassTitleStr += (managerClass.name +"/");
                }
                if(mClassTitleStr != null && mClassTitleStr.length() > 0){
                    mClassTitleStr = mClassTitleStr.substring(0,mClassTitleStr.length() - 1);
                }
                mTvBusinessClass.setText(mClassTitleStr);
            }else{
                mTvBusinessClass.setText("");
            }
        }else{
            // With no stored draft, a new one starts as own brand with franchise fees allowed,
            // matching the fee sections that defaultSwitchParam made visible.
            mUploadBrandParam = new UploadBrandParam();
            mUploadBrandParam.setAscriptionType(UploadBrandParam.ASCRIPTIONTYPE_ONESELF);
            mUploadBrandParam.setAllowInvestment(1);
        }
        // Labels are fetched after the draft exists because initLabels reads the draft's saved
        // labels to preselect them.
        getTag();
    }

    @Override
    protected void initData() {
        searchBrandInfo();
    }

    private void showSelectSex() {
        // The first call only creates the dialog through the builder. show() is called on later
        // calls, which reuse the same instance.
        if (mDialog == null) {
            mDialog = new StringListSelectDialog.Builder(mContext)
                    .setTitle("请选择等级")
                    .isCancelable(false)
                    .setData(sexList)
                    .setCallback(new Callback<String>() {
                        @Override
                        public void ok(String item) {
                             // The chosen level goes into both the field and the draft.
                             tv_auther_level.setText(item);
                             mUploadBrandParam.setAuthenticationLevel(item);
                        }
                    })
                    .build();
        } else {
            mDialog.show();
        }

    }



    @OnClick({R.id.tv_business_class, R.id.tv_brand_expire, R.id.tv_auther_expire, R.id.button_next, R.id.iv_brand_logo, R.id.iv_license, R.id.iv_authorization
            ,R.id.ll_brand_oneself,R.id.ll_brand_other,R.id.ll_support_sure,R.id.ll_support_none,R.id.tv_auther_level
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_next:
                // AntiShakeUtils drops clicks that come too quickly after the previous one.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
                // In status 1 or 2 the click disables the button instead of submitting.
                if(brandcheckstatuBean != null && (brandcheckstatuBean.getStatus() == 2||brandcheckstatuBean.getStatus() == 1)) {
                    mButtonNext.setEnabled(false);
                }else {
                    submitAction();
                }
                break;
            case R.id.iv_brand_logo:
                // The logo uses the single-choice dialog, and onActivityResult checks its size.
                // The trademark and the authorization icon use the multi dialog.
                mPhotoType = 1;
                selectPicOrCameraSingle();
                break;
            case R.id.iv_license:
                mPhotoType = 2;
                selectPicOrCamera();
                break;
            case R.id.iv_authorization:
                // Type 3 is the same type the authorization grid's add tile uses, so images picked
                // here are added to bookPaths.
                mPhotoType = 3;
                selectPicOrCamera();
                break;
            case R.id.tv_auther_level:
                showSelectSex();
                break;
            case R.id.tv_brand_expire:
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // The chosen date is written into both the label and the draft, so submitAction
                // finds it in either place.
                DialogUtilsDate.showDateDialog(this, (date) -> {
                    mTvBrandExpire.setText(date);
                    mUploadBrandParam.setMerchantExpiresTime(date);
                });
                break;
            case R.id.tv_auther_expire:
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                DialogUtilsDate.showDateDialog(this, (date) -> {
                    mTvAutherExpire.setText(date);
                    mUploadBrandParam.setAuthorizationEndTime(date);
                });
                break;
            // Own brand hides the authorization letters, level and expiry. Agency below shows
            // them.
            case R.id.ll_brand_oneself:
                checkSwitch(mIvBrandOneself,mIvBrandOther,true);
                mUploadBrandParam.setAscriptionType(UploadBrandParam.ASCRIPTIONTYPE_ONESELF);
                showSwitchView(mLlBrandBook,false);
                showSwitchView(mLLAutherDate,false);
                showSwitchView(ll_auther_level,false);
                break;
            case R.id.ll_brand_other:
                checkSwitch(mIvBrandOneself,mIvBrandOther,false);
                mUploadBrandParam.setAscriptionType(UploadBrandParam.ASCRIPTIONTYPE_OTHER);
                showSwitchView(mLlBrandBook,true);
                showSwitchView(mLLAutherDate,true);
                showSwitchView(ll_auther_level,true);
                break;
            case R.id.ll_support_sure:
                checkSwitch(mIvSupportSure,mIvSupportNone,true);
                showSwitchView(mLlJoinMoney,true);
                showSwitchView(mLlJoinTotal,true);
                // 1 means franchise fees are allowed and 0 means they are not. submitAction and
                // initBrandInfo only test for 1.
                mUploadBrandParam.setAllowInvestment(1);
                break;
            case R.id.ll_support_none:
                checkSwitch(mIvSupportSure,mIvSupportNone,false);
                showSwitchView(mLlJoinMoney,false);
                showSwitchView(mLlJoinTotal,false);
                mUploadBrandParam.setAllowInvestment(0);
                break;
            case R.id.tv_business_class:
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Opens the category picker with type 1 and the current selection. The result
                // comes back to onActivityResult under request code 101.
                Intent intent = new Intent(mContext, BusinessCategoryActivity.class);
                intent.putExtra("categoryType",1);
                if(null != mUploadBrandParam && null != mUploadBrandParam.getCategory() && mUploadBrandParam.getCategory().size() > 0) {
                    intent.putExtra("select_data_bean",(ArrayList)mUploadBrandParam.getCategory());
                }
                startActivityForResult(intent, 101);
                break;
            default:
                break;
        }
    }

    private void defaultSwitchParam(){
        // Hides the authorization letters section and shows both fee sections as the starting
        // state before a draft is applied.
        showSwitchView(mLlBrandBook,false);
        showSwitchView(mLlBrandBook,false);
        showSwitchView(mLlJoinMoney,true);
        showSwitchView(mLlJoinTotal,true);

    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden sections take no space. A null view is ignored.
     */
    private void showSwitchView(View view,boolean isShow){
        if(view == null){
            return;
        }
        if(isShow){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /*
    切换开关
     */
    private void checkSwitch(ImageView selectIV,ImageView otherSelectIV,boolean isSelect){
        // When isSelect is true, the first icon gets oval_bg_main_layer and the second gets
        // oval_bg_main_round. When it is false the two are swapped. If either view is null,
        // nothing changes.
        if(selectIV == null || otherSelectIV == null){
            return;
        }
        if(isSelect){
            selectIV.setImageDrawable(getResources().getDrawable(R.drawable.oval_bg_main_layer));
            otherSelectIV.setImageDrawable(getResources().getDrawable(R.drawable.oval_bg_main_round));
        }else{
            selectIV.setImageDrawable(getResources().getDrawable(R.drawable.oval_bg_main_round));
            otherSelectIV.setImageDrawable(getResources().getDrawable(R.drawable.oval_bg_main_layer));
        }

    }

    @Override
    public void onAddPicClick(int i) {
        // Maps grid index 0 to type 0, 1 to type 3 and 2 to type 4. Any other index leaves
        // mPhotoType unchanged, and the multi picker opens either way.
        if (i == 0) {
            mPhotoType = 0;
        } else if (i == 1) {
            mPhotoType = 3;
        } else if (i == 2) {
            mPhotoType = 4;
        }
        selectPicOrCamera();
    }

    private void chooseImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Camera and storage permissions are requested on every pick. RxPermissions emits true
        // only when all three are granted, and anything less shows a toast instead of the picker.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((granted) -> {
            if (granted) {
                if(mPhotoType == 0){
                    // Grid types let the user pick up to the free slots. With 7 images already in
                    // a grid, 9 - 7 allows 2 more. The logo and trademark use the other overload.
                    PictureSelectorHelper.chooseImage(this,  9 - mOtherPaths.size());

                }else if(mPhotoType == 3){
                    PictureSelectorHelper.chooseImage(this,  9 - bookPaths.size());

                }else if(mPhotoType == 4){
                    PictureSelectorHelper.chooseImage(this,  9 - industryPaths.size());

                }else {
                    PictureSelectorHelper.chooseImage(this, true);
                }
            } else {
                ToastUtils.show("未授权权限，部分功能不能使用");
            }
        });
    }

    private void openCamera() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Same permission handling as chooseImage. The camera result reaches onActivityResult,
        // where mPhotoType decides how it is handled.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((granted) -> {
            if (granted) {
                PictureSelectorHelper.openCamera(this, true);
            } else {
                ToastUtils.show("未授权权限，部分功能不能使用");
            }
        });
    }

    private void submitAction(){
        // Fields are checked in screen order, and the first failure shows a toast and stops the
        // submit. Each value that passes is copied into the draft.
        if (TextUtils.isEmpty(mEdtBrandName.getText().toString().trim())) {
            showToast("请输入品牌名称");
            return;
        }else{
            // Only names of at most 15 trimmed characters are copied from the field, so a longer
            // name keeps the value already in the draft rather than text that may be the shortened
            // "..." form. The stored text is untrimmed.
            if(mEdtBrandName.getText().toString().trim().length() <= 15){
                mUploadBrandParam.setBrandName(mEdtBrandName.getText().toString());
            }
        }

        if (TextUtils.isEmpty(mBrandLogoImagePath)) {
            showToast("请上传品牌logo图片");
            return;
        }

        if (TextUtils.isEmpty(mShopImagePath)) {
            showToast("请上传商标图片");
            return;
        }

        if(TextUtils.isEmpty(mTvBrandExpire.getText().toString().trim())){
            showToast("请选择品牌到期日");
            return;
        }else{
            mUploadBrandParam.setMerchantExpiresTime(mTvBrandExpire.getText().toString());
        }

        // An agency brand alone requires authorization letters, a level and an authorization
        // expiry. An own brand skips these checks.
        if(mUploadBrandParam.getAscriptionType() == UploadBrandParam.ASCRIPTIONTYPE_OTHER) {
            //当品牌归属是代理品牌时：最少要上传一张授权书、授权等级填写、授权到期日填写
            if (bookPaths != null && bookPaths.size() > 0) {
             
            } else {
                showToast("最少要上传一张品牌授权书");
                return;
            }
            if (TextUtils.isEmpty(tv_auther_level.getText().toString().trim())) {
                showToast("请选择授权等级");
                return;
            }else{
                mUploadBrandParam.setAuthenticationLevel(tv_auther_level.getText().toString());
            }

            if (TextUtils.isEmpty(mTvAutherExpire.getText().toString().trim())) {
                showToast("请选择授权最近到期日");
                return;
            }else{
                mUploadBrandParam.setAuthorizationEndTime(mTvAutherExpire.getText().toString());
            }
        }

        // At least one business category is required, whatever the ownership type.
        if (null != mUploadBrandParam.getCategory() && mUploadBrandParam.getCategory().size() > 0) {

        } else {
            showToast("请选择经营类目");
            return;
        }

        if (TextUtils.isEmpty(mEdtShopNum.getText().toString().trim())) {
            showToast("请输入门店数量");
            return;
        }else {
            mUploadBrandParam.setStoreCount(mEdtShopNum.getText().toString());
        }

        // The fee range and labels are required only when franchise fees are allowed.
        if(mUploadBrandParam.getAllowInvestment() == 1) {
            if (TextUtils.isEmpty(mEdtBeginMoney.getText().toString().trim()) || TextUtils.isEmpty(mEdtEndMoney.getText().toString().trim())) {
                showToast("请输入加盟费");
                return;
            }else{
                int mFirstMoney = Integer.valueOf(mEdtBeginMoney.getText().toString()).intValue();
                int mEndMoney = Integer.valueOf(mEdtEndMoney.getText().toString()).intValue();
                // The low fee must not exceed the high fee. 5000 and 3000 give 2000 > 0 and are
                // rejected, while equal values pass.
                if(mFirstMoney - mEndMoney > 0){
                    showToast("加盟费顺序从低到高");
                    return;
                }
                mUploadBrandParam.setMinInvestmentExpenses(mEdtBeginMoney.getText().toString());
                mUploadBrandParam.setMaxInvestmentExpenses(mEdtEndMoney.getText().toString());

                if(mUploadBrandParam.getLabels() != null && mUploadBrandParam.getLabels().size() > 0){

                }else{
                    ToastUtils.show("请选择加盟标签");
                    return;
                }

            }
        }


        if (TextUtils.isEmpty(mEdtDesc.getText().toString().trim())) {
            showToast("请输入品牌简介");
            return;
        }else{
            mUploadBrandParam.setInformation(mEdtDesc.getText().toString());
        }
        // On success, the result page opens with 1, the refresh event is posted, and this screen
        // finishes. Failure only shows a toast, so the form stays open.
        BrandStoreApi brandStoreApi = new BrandStoreApi(CheckBrandActivity.this, brandStoreApi1 -> {
            if (ApiHelper.filterError(brandStoreApi1)) {
                CheckResultActivity.startActivity(mContext,1);
                BusProvider.getInstance().post(RefreshEvent.SUBMIT_BRAND_INFO_SUCCESS);
                finish();
            } else {
                showToast("提交失败");
            }
        });

        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        // With both a company id and a brand id stored, both are sent. Otherwise the brand id is
        // sent as empty, and the company id comes from the status or is "" when no status is
        // stored.
        if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getCompanyId())&& !TextUtils.isEmpty(brandcheckstatuBean.getBrandId())) {
            brandStoreApi.perfectBrandInfo(false,brandcheckstatuBean.getCompanyId(),brandcheckstatuBean.getBrandId(),mUploadBrandParam);
        }else{
            brandStoreApi.perfectBrandInfo(false,brandcheckstatuBean == null ? "" : brandcheckstatuBean.getCompanyId(),"",mUploadBrandParam);
        }

        // The draft is saved locally right after the request is sent, without waiting for the
        // response.
        saveUploadBrandInfo(mUploadBrandParam);
    }

    //维护数据更新
    private void saveUploadBrandInfo(UploadBrandParam brandParam) {
        // The draft is stored under the user's phone. A null draft or a missing phone writes
        // nothing.
        if (null != brandParam && null != AppContext.getInstance().getAppPref().getUserInfoV1() && !TextUtils.isEmpty(AppContext.getInstance().getAppPref().getUserInfoV1().getPhone())) {
            AppContext.getInstance().getAppPref().saveUploadBrandParam(AppContext.getInstance().getAppPref().getUserInfoV1().getPhone(), brandParam);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
         // Saving on state save and again on destroy keeps typed fields in the local draft when
         // the page is left or recreated.
         savePageData();
    }

    @Override
    protected void onDestroy() {
        savePageData();
        super.onDestroy();
    }


    /*
    退出或者保存时维护数据更新
     */
    private void savePageData(){
        // Only non-empty fields are copied, so clearing a field does not clear the value already
        // in the draft. The brand name is kept by the text watcher instead.
        if(mUploadBrandParam != null &&  mEdtBrandName != null && !TextUtils.isEmpty(mEdtBrandName.getText().toString())){

        }
        if(mUploadBrandParam != null &&  mEdtShopNum != null && !TextUtils.isEmpty(mEdtShopNum.getText().toString())){
            mUploadBrandParam.setStoreCount(mEdtShopNum.getText().toString());
        }
        if(mUploadBrandParam != null &&  mEdtBeginMoney != null && !TextUtils.isEmpty(mEdtBeginMoney.getText().toString())){
            mUploadBrandParam.setMinInvestmentExpenses(mEdtBeginMoney.getText().toString());

        }
        if(mUploadBrandParam != null &&  mEdtEndMoney != null && !TextUtils.isEmpty(mEdtEndMoney.getText().toString())){
            mUploadBrandParam.setMaxInvestmentExpenses(mEdtEndMoney.getText().toString());

        }
        if(mUploadBrandParam != null &&  mEdtDesc != null && !TextUtils.isEmpty(mEdtDesc.getText().toString())){

            mUploadBrandParam.setInformation(mEdtDesc.getText().toString());
        }
        saveUploadBrandInfo(mUploadBrandParam);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored whatever the request code.
        if (resultCode == RESULT_OK) {
            ArrayList<File> compressFile = new ArrayList<>();
            // Only the image picker's code carries picked images. Of the other codes, only 101 (the
            // category picker started in onClick) is handled; any other result is ignored.
            if (requestCode != PictureConfig.CHOOSE_REQUEST) {
                if (requestCode == 101){//主营类目
                    // An empty selection sets the draft's category to null and clears the label,
                    // so submitAction asks for a category again.
                    ArrayList<GoodsManagerClassifyBean> selectBeanList = (ArrayList) data.getSerializableExtra("select_data_bean");
                    if(selectBeanList != null && selectBeanList.size() > 0){
                        mUploadBrandParam.setCategory(selectBeanList );
                        String mClassTitleStr = "";
                        for(GoodsManagerClassifyBean managerClass : selectBeanList){
                            mClassTitleStr += (managerClass.name +"/");
                        }
                        if(mClassTitleStr != null && mClassTitleStr.length() > 0){
                            mClassTitleStr = mClassTitleStr.substring(0,mClassTitleStr.length() - 1);
                        }
                        mTvBusinessClass.setText(mClassTitleStr);
                    }else{
                        mUploadBrandParam.setCategory(null);

                        mTvBusinessClass.setText("");
                    }

                }
                return;
            }
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Grid types upload every picked image's compressed path as one batch.
            if(mPhotoType == 0 || mPhotoType == 3|| mPhotoType == 4){
                List<String> selectPicPaths = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    compressFile.add(new File(media.getCompressPath()));
                    selectPicPaths.add(media.getCompressPath());
                }
                upLoadOssListImage(selectPicPaths);
            }
            else {
                // Single types use only the first picked image.
                compressFile.add(new File(selectList.get(0).getCompressPath()));
                String picPath = selectList.get(0).getCompressPath();

                if (mPhotoType == 1) {
                    //商标logo图：需要800*800以上且长宽一致
                    Pair<Integer,Integer> widthHeight = BitmapUtil.getImageWidthHeight(picPath);
                    if(widthHeight == null || widthHeight.first == null || widthHeight.second == null
                            || widthHeight.first.intValue() < 800 || widthHeight.second.intValue() < 800){
                        showToast("请选择800*800以上尺寸");
                        return;
                    }
                    if(widthHeight.first.intValue() != widthHeight.second.intValue()){
                        showToast("图片长宽尺寸不一致");
                        return;
                    }
                    uploadOssImage(picPath);
                }else {
                    uploadOssImage(picPath);
                }

            }

        }
    }

    private void upLoadOssListImage(List<String> mPicPaths) {
        // With no client yet, the picked images are dropped without a message.
        if (mService == null) {
            return;
        }
        mService.ossUploadList(mPicPaths);
        //结果反馈
        mService.setUploadListListener(new OssService.UploadListListener() {
            public void onSuccess(List<String> path) {
                CheckBrandActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (mPhotoType == 0) {
                            mOtherPaths.addAll(path);
                            mOtherImageAdapter.notifyDataSetChanged();
                            mUploadBrandParam.setOtherLicense(mOtherPaths);
                        } else if (mPhotoType == 3) {
                            bookPaths.addAll(path);
                            mBrandAuthorizationAdapter.notifyDataSetChanged();
                            mUploadBrandParam.setAuthImgsPath(bookPaths);
                        } else if (mPhotoType == 4) {
                            industryPaths.addAll(path);
                            mIndustryQualificationAdapter.notifyDataSetChanged();
                            mUploadBrandParam.setIndustryQualificationsImgPath(industryPaths);
                        }
                    }
                });
            }

            public void onFailure() {
                CheckBrandActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // After a failed upload, a new token is requested so the next attempt
                        // builds a new client.
                        showToast("上传失败,请重试");
                        getOssToken();
                    }
                });
            }
        });

    }

    private void uploadOssImage(String picPath) {
        if (mService != null) {
            // Success sets the logo for type 1 and the trademark for type 2. For other types the
            // path is not stored. Nothing is uploaded while mService is null.
            mService.ossUploadSingle(picPath, new OssService.UploadListener() {

                @Override
                public void onSuccess(String path) {
                     CheckBrandActivity.this.runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                             if(mPhotoType == 1){
                                 mBrandLogoImagePath = path;
                                 ImageLoader.loadImage(CheckBrandActivity.this, mIvBrandLogo, path, R.mipmap.icon_default_image);
                                 mUploadBrandParam.setLogoImgPath(mBrandLogoImagePath);
                             }else if(mPhotoType == 2){
                                 mShopImagePath = path;
                                 ImageLoader.loadImage(CheckBrandActivity.this, mIvLicense, path,R.mipmap.icon_default_image);
                                 mUploadBrandParam.setBrandImgPath(mShopImagePath);
                             }
                         }
                     });
                }

                @Override
                public void onFailure() {
                    CheckBrandActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            showToast("上传失败,请重试");
                            getOssToken();
                        }
                    });
                }
            });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the @BindView fields and @OnClick handler after the base onCreate.
        ButterKnife.bind(this);

    }

    //获取标签
    private void getTag() {
        // Requests label list type 2. Only a non-empty list replaces the cached options and
        // rebuilds the label view, and a failed request shows a toast.
        AppConfigApi appConfigApi = new AppConfigApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi brandStoreApi1) {
                if (ApiHelper.filterError(brandStoreApi1)) {
                    JSONArray object = JSONUtils.getJSONArray(brandStoreApi1.responseData, "data", null);
                    if (object != null) {
                        ArrayList<FunctionModel> functionModels = JSONUtils.getObjectList(object, FunctionModel.class);
                        if (functionModels != null && functionModels.size() > 0) {
                            CheckBrandActivity.this.functionModels.clear();
                            CheckBrandActivity.this.functionModels.addAll(functionModels);
                            initLabels(CheckBrandActivity.this.functionModels);
                        }
                    }
                } else {
                    showToast("获取标签失败");
                }
            }
        });
        appConfigApi.getTagList(2);
    }

    private void initLabels(ArrayList<FunctionModel> goodsLabel) {
        if (goodsLabel == null) {
            return;
        }
        // Each label shows its model's name.
        mLabel.setLabels(goodsLabel, new LabelsView.LabelTextProvider<FunctionModel>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, FunctionModel data) {
                return data.getName();
            }
        });
        List<Integer> selects = new ArrayList<>();
        List<Integer> mUigList = new ArrayList<>();
        // Saved label ids become view positions. Draft labels [7] with server ids [3, 7, 9] select
        // position [1]. Ids not in the server list stay in mUigList without selecting anything.
        if(mUploadBrandParam.getLabels() != null && mUploadBrandParam.getLabels().size() > 0){
            mUigList.addAll(mUploadBrandParam.getLabels());
        }
        for (Integer uig:mUigList) {
            for (int i = 0; i < goodsLabel.size(); i++) {
                if (uig == Integer.valueOf(goodsLabel.get(i).getId()).intValue()) {
                    selects.add(i);
                    break;
                }
            }
        }
        mLabel.setSelects(selects);
        // Every change edits mUigList and writes the whole list into the draft. The Integer cast
        // makes remove take out the id value rather than the element at that index, so removing id
        // 3 does not remove the fourth entry.
        mLabel.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                FunctionModel model = (FunctionModel) data;
                if (isSelect) {//选中
                    mUigList.add(model.getId());
                    mTagHashMap.put(model.getId()+"", model.getId()+"");
                } else {
                    mUigList.remove((Integer)model.getId());
                    mTagHashMap.remove(model.getId()+"");
                }
                mUploadBrandParam.setLabels(mUigList);

            }
        });
    }

    //初始化oss
    public OssService initOSS(String endpoint, String AccessKeyId, String AccessKeySecret, String SecurityToken, String bucketName) {
        // Builds an OSS client from temporary STS credentials with 15-second connect and socket
        // timeouts, at most 5 concurrent requests and 2 retries, and turns on SDK logging.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        OSSLog.enableLog();
        return new OssService(oss, bucketName);
    }

    private void selectPicOrCamera() {
        // Returns if the dialog is already added or visible, so a double tap cannot open a second
        // copy. Each new opening asks for a new token first.
        if (mChoosePicOrCameraDialog != null && (mChoosePicOrCameraDialog.isAdded() || mChoosePicOrCameraDialog.isVisible())) {
            return;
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
        // The three dialogs share ChoosePicOrCameraDialog.TAG. This one is dismissed if it is
        // already added or any fragment holds that tag, and then it is added again.
        // commitNowAllowingStateLoss adds it right away, even after state has been saved.
        if (mChoosePicOrCameraDialog.isAdded() || getSupportFragmentManager().findFragmentByTag(ChoosePicOrCameraDialog.TAG) != null) {
            mChoosePicOrCameraDialog.dismissAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mChoosePicOrCameraDialog, ChoosePicOrCameraDialog.TAG).commitNowAllowingStateLoss();
    }

    private void selectPicOrCameraSingle() {
        // Same flow as selectPicOrCamera, but for the single-choice dialog used by the logo.
        if (mChoosePicOrCameraDialogSingle != null && (mChoosePicOrCameraDialogSingle.isAdded() || mChoosePicOrCameraDialogSingle.isVisible())) {
            return;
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
        if (mChoosePicOrCameraDialogSingle.isAdded() || getSupportFragmentManager().findFragmentByTag(ChoosePicOrCameraDialog.TAG) != null) {
            mChoosePicOrCameraDialogSingle.dismissAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mChoosePicOrCameraDialogSingle, ChoosePicOrCameraDialog.TAG).commitNowAllowingStateLoss();
    }

    private void getOssToken() {
        // On success, the token is cached in preferences and a new client replaces mService. On
        // failure, the client is built from the cached token instead.
        UploadImageApi uploadImageApi = new UploadImageApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi brandStoreApi) {
                if (ApiHelper.filterError(brandStoreApi)) {
                    ImageOssBean object = JSONUtils.getObject(brandStoreApi.responseData, ImageOssBean.class);
                    AppContext.getInstance().getAppPref().saveOssTokenBean(object);
                    String endpoint = com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT;
                    mService = initOSS(endpoint, object.getAccessKeyId(), object.getAccessKeySecret()
                            , object.getSecurityToken(), object.getBucketName());
                } else {
                    initOssToken();
                }
            }
        });
        uploadImageApi.getOssToken();
    }


    private void initOssToken() {
        // With no cached token, only a log line is written and mService keeps its earlier value.
        ImageOssBean ossTokenBean = AppContext.getInstance().getAppPref().getOssTokenBean();
        if (ossTokenBean != null) {
            String endpoint = com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT;
            mService = initOSS(endpoint, ossTokenBean.getAccessKeyId(), ossTokenBean.getAccessKeySecret()
                    , ossTokenBean.getSecurityToken(), ossTokenBean.getBucketName());
        } else {
            LogUtil.d("getOssToken", "failure");
        }
    }

    private void selectBrandOrShop() {
        // The dialog's listener methods carry the picker's names: choosePic asks to confirm the
        // switch and chooseCamera closes the dialog.
        if (mBrandOrShopDialog != null && (mBrandOrShopDialog.isAdded() || mBrandOrShopDialog.isVisible())) {
            return;
        }
        if (mBrandOrShopDialog == null) {
            mBrandOrShopDialog = BrandOrShopDialog.getInstance(0);
            mBrandOrShopDialog.setOnChoosePicOrCameraListener(new OnChoosePicOrCameraListener() {
                @Override
                public void choosePic() {
                    showCheckDialog();
                }

                @Override
                public void chooseCamera() {
                    mBrandOrShopDialog.dismiss();
                }
            });
        }
        if (mBrandOrShopDialog.isAdded() || getSupportFragmentManager().findFragmentByTag(ChoosePicOrCameraDialog.TAG) != null) {
            mBrandOrShopDialog.dismissAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBrandOrShopDialog, ChoosePicOrCameraDialog.TAG).commitNowAllowingStateLoss();
    }


    private void showCheckDialog() {
        CommonDialog3 builder = new CommonDialog3();
        // The right button starts shop onboarding at its basic info page. The left button returns
        // null and does nothing else.
        builder.setHint("是否放弃当前资料填写 \n 切换到门店入驻类型");
        builder.setLeftText("取消", dialog -> {
            return null;
        });
        builder.setRightText("确定", dialog -> {
            ShopEntranceBasicInfoActivity.startActivityClear(mContext, 0);
            return null;
        });
        builder.show(getSupportFragmentManager());
    }

}
