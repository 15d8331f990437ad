/*
 * Collects a company's details for the first step of brand entry: company name, credit code, the
 * legal person with an identity card or another certificate, the contact and the region, plus the
 * license and certificate images. initView sets up the step header and the image grid, and locks
 * the form when the stored check status is 1 or 2. initData then loads the company from the server
 * when an id is known, stores it as the per-phone draft and fills the form from that draft. Picked
 * images go through the photo dialog, onActivityResult and an OSS upload, and each returned URL
 * lands in both a path field and mParam. submitAction validates and sends mParam, and both submit
 * and onDestroy keep it as a draft under the user's phone.
 */
package com.garvetra.app_brand.ui.brand.store.v1;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.dialog.StringListSelectDialog;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.upload.ImageOssBean;
import com.garvetra.app_brand.http.upload.OssService;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.brand.store.model.ProvinceBean;
import com.garvetra.app_brand.ui.brand.store.model.v1.UploadCompanyParam;
import com.garvetra.app_brand.ui.brand.store.popup.SelectCityBottomPop;
import com.garvetra.app_brand.ui.client.mine.api.AddressApi;
import com.garvetra.app_brand.ui.user.adapter.ImageCardAdapter;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.wb.base.manager.BaseEnumManager;
import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.entrance.util.EntranceUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.listener.OnChoosePicOrCameraListener;
import com.wb.base.view.dialog.ChoosePicOrCameraDialog;
import com.yuanshenbin.basic.call.Callback;

import function.base.activity.BaseActivity;
import function.help.PictureSelectorHelper;
import function.utils.AntiShakeUtils;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 品牌入驻 -- 第一步 企业信息. Next saves the company and opens the brand step (CheckBrandActivity).
 * While the application is in review or passed (status 1 or 2) the page is read-only and next only
 * shows the brand step.
 */
public class CheckCompanyActivity extends BaseActivity implements onAddPicClickListener {

    TextView mTxtCenter;
    LinearLayout title_bar_layout;
    ImageView mIvBack;
    NestedScrollView mNestedScrollView;
    Button mButtonNext;
    TextView mTvOne;
    TextView mTvTwo;
    TextView mTvOneName;
    TextView mTvTwoName;
    View mVvOne;
    View mVvTwo;
    ConstraintLayout cl_one;
    ConstraintLayout cl_two;
    RecyclerView mImageList;
    ImageView mIvlicense;
    ImageView mIvCardFront;
    ImageView mIvCardBack;
    TextView tv_card_front_click;
    TextView tv_card_hint_click;
    AppCompatEditText mEdtCompanyName;
    AppCompatEditText mEdtSocialCredit;
    AppCompatEditText mEdtLegalName;
    AppCompatEditText mEdtLegalCard;
    /**
     * Number field for non-identity certificates; showIDcard keeps only one of this field and
     * mEdtLegalCard visible.
     */
    AppCompatEditText edt_legal_card_other;
    AppCompatEditText mEdtPerson;
    AppCompatEditText mEdtPhone;
    AppCompatEditText mEdtAddress;
    TextView mTxtSelectIndustry;
    TextView mTxtSelectAddress;
    TextView tv_card_type;
    /**
     * The identity-card block, the identity number row and the other-certificate row; showIDcard
     * toggles them together.
     */
    LinearLayout ll_idcard;
    LinearLayout ll_legal_card;
    LinearLayout ll_legal_card_other;
    /**
     * Hint shown only for non-identity certificates, along with the photo grid.
     */
    TextView tv_card_type_hint;

    /** 0 new, 1 in review, 2 my data, 3 rewrite after a refusal, 100 company info of the brand entrance. */
    private int mCheckType;
    /** 1 license, 2 card front, 3 card back, 0 certificate photos. */
    private static int mPhotoType;

    /**
     * The draft being edited. It stays null until initCompanyInfo runs. Pickers, dialogs and
     * upload callbacks write into it, and submitAction and onDestroy save it.
     */
    private UploadCompanyParam mParam;
    /**
     * Uploaded URLs of the license and the two card sides. An empty string means nothing has been
     * uploaded, and submitAction rejects that for the slots it needs.
     */
    private String mLicensePath = "";
    private String mFrontPath = "";
    private String mBackPath = "";
    /**
     * Certificate photo URLs; after each change it is handed to mParam again through
     * setCertificatePhoto.
     */
    private List<String> mPaths = new ArrayList<>();
    private ImageCardAdapter mImageAdapter;
    /**
     * Null until the first token reply builds it; onActivityResult ignores picks while it is null.
     */
    private OssService mService;
    /**
     * Created on the first pick and added again for each later pick.
     */
    private ChoosePicOrCameraDialog mChoosePicOrCameraDialog;
    /**
     * Built on first use; later taps only show it again.
     */
    private StringListSelectDialog mCardDialog;
    private StringListSelectDialog mIndustryDialog;
    /**
     * Labels for the certificate picker; EntranceUtils.getShopType turns the chosen label into a
     * type code.
     */
    private final ArrayList<String> cardTypeList = new ArrayList<>();
    /**
     * Region tree cached after the first successful fetch, so later taps open the picker without a
     * request.
     */
    private final ArrayList<ProvinceBean> addressList = new ArrayList<>();
    /**
     * Set only by cancelAllViewEdit; it turns next into plain navigation and stops onDestroy from
     * saving.
     */
    private boolean readOnly;

    /**
     * checktype becomes mCheckType in initView; for example, 100 makes a successful submit show a
     * toast and close instead of opening the brand step.
     */
    public static void startActivity(Context context, int checktype) {
        Intent intent = new Intent(context, CheckCompanyActivity.class);
        intent.putExtra("checktype", checktype);
        context.startActivity(intent);
    }

    /** Starts the page as the only one of a new task, so back leaves the entrance flow. */
    public static void startActivityClear(Context context, int checktype) {
        Intent intent = new Intent(context, CheckCompanyActivity.class);
        intent.putExtra("checktype", checktype);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_company;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Left empty; the title text and the back button are set in initView.
     */
    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        // A missing extra gives 0, the new-application case.
        mCheckType = getIntent().getIntExtra("checktype", 0);
        mTxtCenter.setText("品牌入驻");
        mIvBack.setOnClickListener(v -> finish());
        // Highlights the first step of the step indicator.
        mTvOne.setBackground(getResources().getDrawable(R.drawable.oval_bg_main));
        mTvOne.setTextColor(getResources().getColor(R.color.white));
        mTvOneName.setTextColor(getResources().getColor(R.color.color_ff6582));
        mVvOne.setBackgroundColor(getResources().getColor(R.color.color_ff6582));
        // Cleared first so that running initView again does not double the list.
        cardTypeList.clear();
        cardTypeList.add("身份证");
        cardTypeList.add("护照");
        cardTypeList.add("军人证");
        cardTypeList.add("回乡证");
        cardTypeList.add("外国人永久居住证");
        cardTypeList.add("警官证");
        cardTypeList.add("士兵证");
        cardTypeList.add("户口本");
        cardTypeList.add("港澳居民居住证");
        cardTypeList.add("台湾居民居住证");
        cardTypeList.add("出生证明");
        // Requests an upload token early so that mService is usually ready by the time a picture
        // is picked.
        getOssToken();
        // Certificate photos show two per row with 5dp gaps; 9 matches the limit used when picking
        // more photos.
        mImageList.setLayoutManager(new GridLayoutManager(this, 2));
        mImageList.addItemDecoration(new GridSpaceItemDecoration(2, DimensUtils.dip2px(this, 5), false));
        mImageAdapter = new ImageCardAdapter(this, 9, mPaths);
        mImageAdapter.setonAddPicClickListener(this);
        mImageList.setAdapter(mImageAdapter);
        // After a delete, pushes the current list back into mParam; the null check covers the time
        // before initCompanyInfo has set mParam.
        mImageAdapter.setOnDeleteListener((datas, position, imgPath) -> {
            if (mParam != null) {
                mParam.setCertificatePhoto(mPaths);
            }
        });
        // The status comes from the locally stored check status bean, not from a fresh request.
        BrandCheckStatuBean bean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (bean != null && (bean.getStatus() == 1 || bean.getStatus() == 2)) {
            cancelAllViewEdit();
        }
    }

    @Override
    protected void initData() {
        BrandCheckStatuBean bean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (bean != null && !TextUtils.isEmpty(bean.getCompanyId())) {
            new BrandStoreApi(this, api -> {
                if (ApiHelper.filterError(api)) {
                    // The server copy is saved as the draft first, because initCompanyInfo reads
                    // only the draft.
                    saveDraft(JSONUtils.getObject(api.responseData, UploadCompanyParam.class));
                } else {
                    showToast("查询失败");
                }
                // Runs on both outcomes so the form is always filled; after a failed query it
                // shows whatever draft was already stored.
                initCompanyInfo();
            }).searchCompanyInfo(bean.getCompanyId());
        } else {
            initCompanyInfo();
        }
    }

    /** 审核中或已通过时，界面不能编辑 */
    private void cancelAllViewEdit() {
        readOnly = true;
        // Removing the key listener stops text entry while the fields still show their values.
        mEdtCompanyName.setKeyListener(null);
        mEdtSocialCredit.setKeyListener(null);
        mEdtLegalName.setKeyListener(null);
        mEdtLegalCard.setKeyListener(null);
        edt_legal_card_other.setKeyListener(null);
        mEdtPerson.setKeyListener(null);
        mEdtPhone.setKeyListener(null);
        mEdtAddress.setKeyListener(null);
        // Disabled views send no clicks, so onClick never starts a picker for them.
        mIvlicense.setEnabled(false);
        mIvCardFront.setEnabled(false);
        mIvCardBack.setEnabled(false);
        tv_card_front_click.setEnabled(false);
        tv_card_hint_click.setEnabled(false);
        mTxtSelectIndustry.setEnabled(false);
        mTxtSelectAddress.setEnabled(false);
        tv_card_type.setEnabled(false);
        mImageList.setEnabled(false);
    }

    /** Fills the form from the draft kept under the user's phone. */
    private void initCompanyInfo() {
        // Without a phone there is no draft key, so the form starts from an empty
        // UploadCompanyParam.
        String phone = userPhone();
        mParam = phone != null ? AppContext.getInstance().getAppPref().getUploadCompanyParam(phone) : null;
        if (mParam == null) {
            mParam = new UploadCompanyParam();
        }
        mEdtCompanyName.setText(StringUtil.getString(mParam.getCompanyName()));
        mEdtSocialCredit.setText(StringUtil.getString(mParam.getCreditCode()));
        mEdtLegalName.setText(StringUtil.getString(mParam.getJuridicalPersonName()));
        mEdtPerson.setText(StringUtil.getString(mParam.getContactName()));
        mEdtPhone.setText(StringUtil.getString(mParam.getContactPhone()));
        mEdtAddress.setText(StringUtil.getString(mParam.getContactAddress()));
        mTxtSelectIndustry.setText(StringUtil.getString(mParam.getSelectIndustry()));
        if (TextUtils.isEmpty(mParam.getSelectAddress()) && !TextUtils.isEmpty(mParam.getContactProvinceName())) {
            // The saved company (read back) holds the region as its contact province / city / area names.
            mParam.setSelectAddress(StringUtil.getString(mParam.getContactProvinceName()) + StringUtil.getString(mParam.getContactCityName())
                    + StringUtil.getString(mParam.getContactAreaName()));
        }
        mTxtSelectAddress.setText(StringUtil.getString(mParam.getSelectAddress()));
        mLicensePath = StringUtil.getString(mParam.getLicenseImgPath());
        mFrontPath = StringUtil.getString(mParam.getIdCardFrontImgPath());
        mBackPath = StringUtil.getString(mParam.getIdCardBackImgPath());
        loadImage(mIvlicense, mLicensePath);
        loadImage(mIvCardFront, mFrontPath);
        loadImage(mIvCardBack, mBackPath);
        // A missing type defaults to "1", the identity card, and is written back so that
        // submitAction checks the same type the form shows.
        String type = TextUtils.isEmpty(mParam.getCertificateType()) ? "1" : mParam.getCertificateType();
        mParam.setCertificateType(type);
        tv_card_type.setText(EntranceUtils.getShopTypeTitle(type));
        showIDcard("1".equals(type));
        // The single stored number goes into the field that matches the type; for example, type
        // "1" fills mEdtLegalCard and leaves the other field empty.
        if ("1".equals(type)) {
            mEdtLegalCard.setText(StringUtil.getString(mParam.getJuridicalPersonIdCard()));
        } else {
            edt_legal_card_other.setText(StringUtil.getString(mParam.getJuridicalPersonIdCard()));
        }
        // mPaths is refilled in place, so it stays the same list object the adapter was created
        // with.
        mPaths.clear();
        if (mParam.getCertificatePhoto() != null) {
            mPaths.addAll(mParam.getCertificatePhoto());
        }
        mImageAdapter.refreshDataList(mPaths);
    }

    /**
     * Empty paths are skipped, so an unset slot keeps what the layout shows.
     */
    private void loadImage(ImageView view, String path) {
        if (!TextUtils.isEmpty(path)) {
            ImageLoader.loadImage(this, view, path, R.mipmap.icon_default_image);
        }
    }

    /** true: the identity card (both sides and number); false: another certificate (photos and number). */
    private void showIDcard(boolean idCard) {
        ll_idcard.setVisibility(idCard ? View.VISIBLE : View.GONE);
        ll_legal_card.setVisibility(idCard ? View.VISIBLE : View.GONE);
        ll_legal_card_other.setVisibility(idCard ? View.GONE : View.VISIBLE);
        tv_card_type_hint.setVisibility(idCard ? View.GONE : View.VISIBLE);
        mImageList.setVisibility(idCard ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_next:
                // Repeated quick taps are dropped, so one tap sends one submit.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // In read-only mode nothing is validated or sent; the brand step simply opens.
                if (readOnly) {
                    CheckBrandActivity.startActivity(mContext);
                } else {
                    submitAction();
                }
                break;
            case R.id.iv_license:
                // mPhotoType records which slot the next picked image fills; onActivityResult and
                // the upload callbacks read it later.
                mPhotoType = 1;
                selectPicOrCamera();
                break;
            case R.id.iv_card_front:
            case R.id.tv_card_front_click:
                mPhotoType = 2;
                selectPicOrCamera();
                break;
            case R.id.iv_card_back:
            case R.id.tv_card_hint_click:
                mPhotoType = 3;
                selectPicOrCamera();
                break;
            case R.id.tv_card_type:
                showSelectCard();
                break;
            case R.id.txt_select_industry:
                showSelectIndustry();
                break;
            case R.id.txt_select_address:
                // The region tree is fetched only on first use; getAddress opens the picker itself
                // once the list arrives.
                if (addressList.isEmpty()) {
                    getAddress();
                } else {
                    showPopAddress();
                }
                break;
        }
    }

    private void showSelectCard() {
        if (mCardDialog == null) {
            mCardDialog = new StringListSelectDialog.Builder(mContext)
                    .setTitle("请选择证件类型")
                    .isCancelable(false)
                    .setData(cardTypeList)
                    .setCallback(new Callback<String>() {
                        @Override
                        public void ok(String value) {
                            tv_card_type.setText(value);
                            // The label is mapped to a type code, and only code "1" switches to
                            // the identity-card layout.
                            mParam.setCertificateType(EntranceUtils.getShopType(value));
                            showIDcard("1".equals(mParam.getCertificateType()));
                        }
                    })
                    .build();
        } else {
            mCardDialog.show();
        }
    }

    /** The industries come from the backend's industry list. */
    private void showSelectIndustry() {
        // The list is requested on every tap. Names come from the "name" values of the "data"
        // array, items that are not objects are skipped, and a missing array yields an empty list.
        new UserApi(this, api -> {
            if (!ApiHelper.filterError(api)) {
                showToast("获取行业失败");
                return;
            }
            JSONArray list = JSONUtils.getJSONArray(api.responseData, "data", null);
            ArrayList<String> names = new ArrayList<>();
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    names.add(item.optString("name"));
                }
            }
            mIndustryDialog = new StringListSelectDialog.Builder(mContext)
                    .setTitle("请选择行业")
                    .isCancelable(false)
                    .setData(names)
                    .setCallback(new Callback<String>() {
                        @Override
                        public void ok(String value) {
                            mTxtSelectIndustry.setText(value);
                            // Only the label is stored; no industry id is kept.
                            mParam.setSelectIndustry(value);
                        }
                    })
                    .build();
        }).getHobbyList(true, BaseEnumManager.InterestType.行业);
    }

    private void getAddress() {
        new AddressApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                JSONArray list = api.responseData.optJSONArray("list");
                // If a successful reply has no "list", the picker does not open and the cache
                // stays empty, so the next tap asks again.
                if (list != null) {
                    addressList.clear();
                    addressList.addAll(JSONUtils.getObjectList(list, ProvinceBean.class));
                    showPopAddress();
                }
            } else {
                showToast("获取地址失败");
            }
        }).getAllAddress(false);
    }

    private void showPopAddress() {
        // Joins the three names without separators, so names A, B and C show as "ABC". It also
        // keeps each level's id and name in mParam for the submit.
        SelectCityBottomPop popView = new SelectCityBottomPop(this, addressList, (province, city, area) -> {
            String text = StringUtil.getString(province.getAreaName()) + StringUtil.getString(city.getAreaName())
                    + StringUtil.getString(area.getAreaName());
            mTxtSelectAddress.setText(text);
            mParam.setSelectAddress(text);
            mParam.setContactProvinceId(province.getId());
            mParam.setContactProvinceName(province.getAreaName());
            mParam.setContactCityId(city.getId());
            mParam.setContactCityName(city.getAreaName());
            mParam.setContactAreaId(area.getId());
            mParam.setContactAreaName(area.getAreaName());
        });
        new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(popView).show();
    }

    /**
     * Checks the fields in form order and stops at the first gap with a toast, so each tap shows
     * one message. Field values are copied into mParam only after every check passes.
     */
    private void submitAction() {
        if (TextUtils.isEmpty(text(mEdtCompanyName))) {
            showToast("请输入企业名称");
            return;
        }
        if (TextUtils.isEmpty(mLicensePath)) {
            showToast("请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(text(mEdtSocialCredit))) {
            showToast("请输入统一社会信用代码");
            return;
        }
        if (TextUtils.isEmpty(text(mEdtLegalName))) {
            showToast("请输入法人姓名");
            return;
        }
        // An identity card needs both sides and a number of at least 18 characters. Any other
        // certificate needs one photo and a non-empty number.
        if ("1".equals(mParam.getCertificateType())) {
            if (TextUtils.isEmpty(mFrontPath)) {
                showToast("请上传身份证正面");
                return;
            }
            if (TextUtils.isEmpty(mBackPath)) {
                showToast("请上传身份证反面");
                return;
            }
            // For example, a 17-character number is rejected, while 18 characters or more pass.
            if (text(mEdtLegalCard).length() < 18) {
                showToast("请输入正确的法人身份证号");
                return;
            }
            mParam.setJuridicalPersonIdCard(text(mEdtLegalCard));
        } else {
            if (mPaths.isEmpty()) {
                showToast("最少要上传一张证件照片");
                return;
            }
            if (TextUtils.isEmpty(text(edt_legal_card_other))) {
                showToast("请输入证件号码");
                return;
            }
            mParam.setJuridicalPersonIdCard(text(edt_legal_card_other));
        }
        if (TextUtils.isEmpty(text(mEdtPerson))) {
            showToast("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(text(mEdtPhone))) {
            showToast("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(mParam.getSelectAddress())) {
            showToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(text(mEdtAddress))) {
            showToast("请输入详细地址");
            return;
        }
        // The form values are written into mParam only now, so a failed check leaves mParam's
        // earlier values untouched.
        mParam.setCompanyName(text(mEdtCompanyName));
        mParam.setLicenseImgPath(mLicensePath);
        mParam.setCreditCode(text(mEdtSocialCredit));
        mParam.setJuridicalPersonName(text(mEdtLegalName));
        mParam.setIdCardFrontImgPath(mFrontPath);
        mParam.setIdCardBackImgPath(mBackPath);
        mParam.setCertificatePhoto(mPaths);
        mParam.setContactName(text(mEdtPerson));
        mParam.setContactPhone(text(mEdtPhone));
        mParam.setContactAddress(text(mEdtAddress));

        BrandStoreApi api = new BrandStoreApi(this, result -> {
            if (ApiHelper.filterError(result)) {
                // The returned companyId is stored so that later submits reuse it; if the reply
                // has none, the save made when sending stands.
                String companyId = result.responseData.optString("companyId");
                if (!TextUtils.isEmpty(companyId)) {
                    mParam.setCompanyId(companyId);
                    saveDraft(mParam);
                }
                // checktype 100 only saves, and every other type continues to the brand step; the
                // page closes in both cases.
                if (mCheckType == 100) {
                    showToast("保存成功");
                } else {
                    CheckBrandActivity.startActivity(mContext);
                }
                finish();
            } else {
                showToast("提交失败");
            }
        });
        BrandCheckStatuBean bean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        // Prefers the id from the stored check status and falls back to the draft's own id, which
        // can be empty for a company that was never saved.
        String companyId = bean != null && !TextUtils.isEmpty(bean.getCompanyId()) ? bean.getCompanyId() : mParam.getCompanyId();
        api.perfectCompanyInfo(companyId, mParam);
        // Saved right after the request is sent, without waiting for the reply, so the entries
        // survive a failed submit.
        saveDraft(mParam);
    }

    private String text(AppCompatEditText edit) {
        // Trims the text and returns "" when the field has no Editable, so callers can test for
        // emptiness without null checks.
        return edit.getText() == null ? "" : edit.getText().toString().trim();
    }

    /**
     * Drafts are keyed by this phone. It returns null when no user or no phone is stored, which
     * turns both saving and loading the draft off.
     */
    private String userPhone() {
        if (AppContext.getInstance().getAppPref().getUserInfoV1() == null
                || TextUtils.isEmpty(AppContext.getInstance().getAppPref().getUserInfoV1().getPhone())) {
            return null;
        }
        return AppContext.getInstance().getAppPref().getUserInfoV1().getPhone();
    }

    private void saveDraft(UploadCompanyParam param) {
        String phone = userPhone();
        // Does nothing for a null param or a missing phone.
        if (param != null && phone != null) {
            AppContext.getInstance().getAppPref().saveUploadCompanyParam(phone, param);
        }
    }

    /** Keeps what was typed so the page shows it again when reopened. */
    @Override
    protected void onDestroy() {
        // Skipped in read-only mode so that a viewed application is not rewritten, and skipped
        // when the views are null.
        if (mParam != null && !readOnly && mEdtCompanyName != null) {
            // Only non-empty fields overwrite mParam, so a field cleared before leaving keeps its
            // earlier draft value; images are already in mParam from the upload callbacks.
            if (!TextUtils.isEmpty(text(mEdtCompanyName))) mParam.setCompanyName(text(mEdtCompanyName));
            if (!TextUtils.isEmpty(text(mEdtSocialCredit))) mParam.setCreditCode(text(mEdtSocialCredit));
            if (!TextUtils.isEmpty(text(mEdtLegalName))) mParam.setJuridicalPersonName(text(mEdtLegalName));
            if (!TextUtils.isEmpty(text(mEdtPerson))) mParam.setContactName(text(mEdtPerson));
            if (!TextUtils.isEmpty(text(mEdtPhone))) mParam.setContactPhone(text(mEdtPhone));
            if (!TextUtils.isEmpty(text(mEdtAddress))) mParam.setContactAddress(text(mEdtAddress));
            saveDraft(mParam);
        }
        super.onDestroy();
    }

    @Override
    public void onAddPicClick(int position) {
        // The tapped position is not used; every add tap picks certificate photos (type 0).
        mPhotoType = 0;
        selectPicOrCamera();
    }

    private void selectPicOrCamera() {
        // Returns while the dialog is already added, so a double tap cannot add it twice.
        if (mChoosePicOrCameraDialog != null && mChoosePicOrCameraDialog.isAdded()) {
            return;
        }
        // Fetches the token again on every pick, so mService is rebuilt with fresh credentials.
        getOssToken();
        if (mChoosePicOrCameraDialog == null) {
            mChoosePicOrCameraDialog = ChoosePicOrCameraDialog.getInstance();
            // The listener is created once and serves every slot, because it reads mPhotoType when
            // the user makes a choice.
            mChoosePicOrCameraDialog.setOnChoosePicOrCameraListener(new OnChoosePicOrCameraListener() {
                @Override
                public void choosePic() {
                    new RxPermissions(CheckCompanyActivity.this).request(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (!granted) {
                                    ToastUtils.show("未授权权限，部分功能不能使用");
                                } else if (mPhotoType == 0) {
                                    // Certificate photos can be picked several at once, up to the
                                    // room left of nine; with 3 photos held, up to 6 more can be
                                    // chosen.
                                    PictureSelectorHelper.chooseImage(CheckCompanyActivity.this, 9 - mPaths.size());
                                } else {
                                    // Single slots use the boolean overload, and onActivityResult
                                    // reads only the first picked item for them.
                                    PictureSelectorHelper.chooseImage(CheckCompanyActivity.this, true);
                                }
                            });
                }

                @Override
                public void chooseCamera() {
                    new RxPermissions(CheckCompanyActivity.this).request(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    // The camera path is the same for every slot.
                                    PictureSelectorHelper.openCamera(CheckCompanyActivity.this, true);
                                } else {
                                    ToastUtils.show("未授权权限，部分功能不能使用");
                                }
                            });
                }
            });
        }
        // commitNowAllowingStateLoss adds the dialog at once and does not throw if the activity
        // state has already been saved.
        getSupportFragmentManager().beginTransaction().add(mChoosePicOrCameraDialog, ChoosePicOrCameraDialog.TAG).commitNowAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results, cancelled picks and picks made before any token has arrived are ignored.
        if (resultCode != RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST || mService == null) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        if (mPhotoType == 0) {
            List<String> local = new ArrayList<>();
            for (LocalMedia media : selectList) {
                // Uploads the compressed copy of each picked file.
                local.add(media.getCompressPath());
            }
            mService.ossUploadList(local);
            mService.setUploadListListener(new OssService.UploadListListener() {
                @Override
                public void onSuccess(List<String> urls) {
                    // Callbacks switch to the UI thread before they touch the list, mParam or the
                    // views.
                    runOnUiThread(() -> {
                        // New URLs are appended after the existing ones, and mParam is then given
                        // the updated list.
                        mPaths.addAll(urls);
                        mParam.setCertificatePhoto(mPaths);
                        mImageAdapter.notifyDataSetChanged();
                    });
                }

                @Override
                public void onFailure() {
                    runOnUiThread(() -> showToast("上传失败,请重试"));
                }
            });
            return;
        }
        // Single slots upload only the first picked item.
        mService.ossUploadSingle(selectList.get(0).getCompressPath(), new OssService.UploadListener() {
            @Override
            public void onSuccess(String url) {
                runOnUiThread(() -> {
                    // mPhotoType is read when the upload finishes, so it names the slot tapped
                    // most recently.
                    if (mPhotoType == 1) {
                        mLicensePath = url;
                        mParam.setLicenseImgPath(url);
                        loadImage(mIvlicense, url);
                    } else if (mPhotoType == 2) {
                        mFrontPath = url;
                        mParam.setIdCardFrontImgPath(url);
                        loadImage(mIvCardFront, url);
                        // Once a side has an image, its label invites a re-upload.
                        tv_card_front_click.setText("重新上传");
                    } else if (mPhotoType == 3) {
                        mBackPath = url;
                        mParam.setIdCardBackImgPath(url);
                        loadImage(mIvCardBack, url);
                        tv_card_hint_click.setText("重新上传");
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> showToast("上传失败,请重试"));
            }
        });
    }

    /** STS credentials for the image uploads; on failure the last cached token is used. */
    private void getOssToken() {
        new UploadImageApi(this, api -> {
            ImageOssBean bean = null;
            // A fresh token is cached for later failures; if there is neither a fresh token nor a
            // cached one, mService keeps its previous value.
            if (ApiHelper.filterError(api)) {
                bean = JSONUtils.getObject(api.responseData, ImageOssBean.class);
                AppContext.getInstance().getAppPref().saveOssTokenBean(bean);
            } else {
                bean = AppContext.getInstance().getAppPref().getOssTokenBean();
            }
            if (bean != null) {
                OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(bean.getAccessKeyId(),
                        bean.getAccessKeySecret(), bean.getSecurityToken());
                ClientConfiguration conf = new ClientConfiguration();
                // Both timeouts are 15 seconds, since the values are in milliseconds; at most 5
                // requests run at once, and a failed request is retried up to 2 times.
                conf.setConnectionTimeout(15 * 1000);
                conf.setSocketTimeout(15 * 1000);
                conf.setMaxConcurrentRequest(5);
                conf.setMaxErrorRetry(2);
                mService = new OssService(new OSSClient(getApplicationContext(),
                        com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT, provider, conf), bean.getBucketName());
            }
        }).getOssToken();
    }
}
