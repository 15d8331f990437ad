/*
 * Drives the legal-representative step of store onboarding, loading a draft UploadShopParam,
 * filling the form from it, and writing edits back. A saved store id makes searchShopInfo fetch
 * the server copy first; otherwise the per-phone local draft is used. Choosing certificate type
 * "1" shows the ID-card layout, where front and back photos go to OSS and then to OCR, which fills
 * the fields. Any other type shows a grid of up to nine photos. Submitting validates the active
 * layout, posts the draft and stores it locally, and a saved check status of 1 or 2 locks the
 * form.
 */
package com.garvetra.app_shop.entrance;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.beldador.basic.widget.dialog.CommonDialog3;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.dialog.StringListSelectDialog;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.upload.ImageModel;
import com.garvetra.app_brand.http.upload.ImageOssBean;
import com.garvetra.app_brand.http.upload.OssService;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.brand.store.model.ProvinceBean;
import com.garvetra.app_brand.ui.brand.store.popup.SelectCityBottomPop;
import com.garvetra.app_brand.ui.brand.store.v1.CheckCompanyActivity;
import com.garvetra.app_brand.ui.brand.store.v1.CheckResultActivity;
import com.garvetra.app_brand.ui.client.mine.api.AddressApi;
import com.garvetra.app_brand.ui.user.adapter.ImageCardAdapter;
import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.entrance.bean.OcrIdCardInfo;
import com.garvetra.app_shop.entrance.bean.UploadShopParam;
import com.garvetra.app_shop.entrance.util.EntranceUtils;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.custom.RoundAngleImageView;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.listener.OnChoosePicOrCameraListener;
import com.wb.base.util.DialogUtils;
import com.wb.base.view.dialog.BrandOrShopDialog;
import com.wb.base.view.dialog.ChoosePicOrCameraDialog;
import com.yuanshenbin.basic.call.Callback;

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
 * 门店入驻 --法人资质
 */
public class EntranceLegalActivity extends BaseActivity implements onAddPicClickListener {
    /**
     * Step-indicator views: processView gives the number badges, labels and connector lines of all
     * three steps their active colours.
     */
    @BindView(R.id.vv_one)
    View mVvOne;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_one_name)
    TextView mTvOneName;
    @BindView(R.id.vv_two)
    View mVvTwo;
    @BindView(R.id.tv_two)
    TextView mTvTwo;
    @BindView(R.id.tv_two_name)
    TextView mTvTwoName;
    @BindView(R.id.vv_three)
    View mVvThree;
    @BindView(R.id.tv_three)
    TextView mTvThree;
    @BindView(R.id.tv_three_name)
    TextView mTvThreeName;
    /**
     * ID-card front and back previews, loaded from the uploaded URLs held in mFrontCardImagePath
     * and mBackCardImagePath.
     */
    @BindView(com.wb.base.R.id.iv_card_front)
    RoundAngleImageView iv_card_front;
    @BindView(com.wb.base.R.id.iv_card_back)
    RoundAngleImageView iv_card_back;
    @BindView(R.id.tv_card_front_click)
    TextView tv_card_front_click;
    @BindView(R.id.tv_card_hint_click)
    TextView tv_card_hint_click;
    @BindView(R.id.ll_card_name)
    LinearLayout ll_card_name;
    /**
     * Fields of the ID-card layout; the draft, OCR results and submitAction all read or write
     * them, and savePageData copies them back into the draft.
     */
    @BindView(R.id.edt_legal_name)
    AppCompatEditText edt_legal_name;
    @BindView(R.id.edt_legal_sex)
    TextView edt_legal_sex;
    @BindView(R.id.tv_legal_birthday)
    TextView tv_legal_birthday;
    @BindView(R.id.edt_legal_address)
    AppCompatEditText edt_legal_address;
    @BindView(R.id.edt_legal_cardnum)
    AppCompatEditText edt_legal_cardnum;
    @BindView(R.id.edt_legal_expire)
    AppCompatEditText edt_legal_expire;
    /**
     * Name and number fields of the other-certificate layout; submitAction reads them when the
     * certificate type is not "1".
     */
    @BindView(R.id.edt_legal_name_other)
    AppCompatEditText edt_legal_name_other;
    @BindView(R.id.edt_legal_card_other)
    AppCompatEditText edt_legal_card_other;
    @BindView(R.id.tv_card_type)
    TextView tv_card_type;
    @BindView(R.id.ll_legal_card)
    LinearLayout ll_legal_card;
    @BindView(R.id.ll_legal_card_other)
    LinearLayout ll_legal_card_other;
    @BindView(R.id.cl_one)
    ConstraintLayout cl_one;
    @BindView(R.id.cl_two)
    ConstraintLayout cl_two;
    @BindView(R.id.cl_three)
    ConstraintLayout cl_three;
    @BindView(R.id.tv_card_type_hint)
    TextView tv_card_type_hint;
    /**
     * Container of the ID-card block; showIDcard switches it with the other-certificate views.
     */
    @BindView(R.id.ll_idcard)
    LinearLayout ll_idcard;
    /**
     * Photo grid for non-ID certificates, backed by paths; the layout is a two-column grid set up
     * in initView.
     */
    @BindView(com.wb.base.R.id.image_list)
    RecyclerView mImgRecycler;
    @BindView(R.id.ll_card_name_other)
    LinearLayout ll_card_name_other;
    /**
     * Set from the "checkstatus" extra in getParamter; because it is static, every instance of
     * this activity shares one value.
     */
    private static int mCheckType;
    /**
     * Both selection dialogs are built on the first tap and reused afterwards.
     */
    private StringListSelectDialog mDialog;
    private StringListSelectDialog mCardDialog;
    /**
     * Draft shared by every step of this screen: loaded in initShopInfo, changed by pickers,
     * uploads and savePageData, and posted by submitAction.
     */
    private UploadShopParam mUploadShopParam;
    private ImageCardAdapter imageAdapter;
    /**
     * Uploaded certificate photo URLs; the same list object is handed to the grid adapter, so it
     * is refilled in place rather than reassigned.
     */
    private List<String> paths = new ArrayList<>();//上传的图片
    /**
     * Selected before the picker opens and read again when the pick result and the upload callback
     * arrive, so the value must stay the same until the upload finishes. Because it is static,
     * every instance shares it.
     */
    private static int mPhotoType;// 0 添加图片  2 正面  3 反面
    @BindView(com.wb.base.R.id.button_next)
    Button mButtonNext;
    /**
     * Title text; tapping it opens the brand-or-shop switch unless cancelAllViewEdit has disabled
     * it.
     */
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView mTxtCenter;
    /**
     * Uploaded card-side URLs; an empty string means that side is not uploaded yet, which
     * submitAction rejects for certificate type "1".
     */
    private String mFrontCardImagePath = "";
    private String mBackCardImagePath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_info_legal_v2;
    }
    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    /**
     * The header is set up in initStatusBar instead.
     */
    @Override
    protected void setTitleBar() {
    }
    //禁止编辑所有输入项
    private void cancelAllViewEdit() {
        // Read-only mode: removing the key listener blocks typing but keeps the text visible and
        // selectable, while the plain text views are disabled so their click handlers stop firing.
        edt_legal_name.setKeyListener(null);
        edt_legal_sex.setEnabled(false);
        tv_legal_birthday.setEnabled(false);
        edt_legal_address.setKeyListener(null);
        edt_legal_cardnum.setKeyListener(null);
        edt_legal_expire.setKeyListener(null);

        // Disabling the title and clearing its drawables removes the switch to brand onboarding.
        mTxtCenter.setEnabled(false);
        mTxtCenter.setCompoundDrawables(null,null,null,null);

        iv_card_front.setEnabled(false);
        iv_card_back.setEnabled(false);
        tv_card_front_click.setEnabled(false);
        tv_card_hint_click.setEnabled(false);

        // Intercepting every touch means no grid item, including add and delete, can be tapped.
        mImgRecycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener(){
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return true;
            }
        });
        // Hiding the button makes resubmission impossible from this screen; onClick also checks
        // the same statuses.
        mButtonNext.setVisibility(View.GONE);
        processView();
    }

    /**
     * Callers pass the check status in the "checkstatus" extra that getParamter reads.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, EntranceLegalActivity.class);
        intent.putExtra("checkstatus", type);
        context.startActivity(intent);
    }

    /**
     * Closes this screen when a successful brand-info submission is posted on the event bus.
     */
    @Subscribe
    public void refresh(RefreshEvent event) {
        if (event == RefreshEvent.SUBMIT_BRAND_INFO_SUCCESS) {
            finish();
        }
    }

    private void getParamter() {
        // Falls back to 0 when the extra is missing.
        mCheckType = getIntent().getIntExtra("checkstatus", 0);

    }

    /**
     * Gives all three step badges the active style; only the third connector line gets the accent
     * colour, the first two are set to white.
     */
    private void processView() {
        mTvOne.setBackground(getResources().getDrawable(com.wb.base.R.drawable.oval_bg_main));
        mTvOne.setTextColor(getResources().getColor(com.wb.base.R.color.white));
        mTvOneName.setTextColor(getResources().getColor(com.wb.base.R.color.color_ff6582));
        mVvOne.setBackgroundColor(getResources().getColor(com.wb.base.R.color.white));

        mTvTwo.setBackground(getResources().getDrawable(com.wb.base.R.drawable.oval_bg_main));
        mTvTwo.setTextColor(getResources().getColor(com.wb.base.R.color.white));
        mTvTwoName.setTextColor(getResources().getColor(com.wb.base.R.color.color_ff6582));
        mVvTwo.setBackgroundColor(getResources().getColor(com.wb.base.R.color.white));

        mTvThree.setBackground(getResources().getDrawable(com.wb.base.R.drawable.oval_bg_main));
        mTvThree.setTextColor(getResources().getColor(com.wb.base.R.color.white));
        mTvThreeName.setTextColor(getResources().getColor(com.wb.base.R.color.color_ff6582));
        mVvThree.setBackgroundColor(getResources().getColor(com.wb.base.R.color.color_ff6582));
    }

    private void initStatusBar() {
        // The title opens the brand-or-shop switch and the back icon closes the screen.
        mTxtCenter.setText("门店入驻");
        mTxtCenter.setOnClickListener(v -> selectBrandOrShop());
        findViewById(com.wb.base.R.id.iv_back).setOnClickListener(v -> finish());
    }

    /**
     * Labels shown in the certificate-type dialog; EntranceUtils.getShopType turns the chosen
     * label into the code stored in the draft.
     */
    private ArrayList<String> cardTypeList = new ArrayList<>();

    private void initCardType() {
        if (cardTypeList == null) {
            return;
        }
        // Cleared first so that calling this again does not add the labels twice.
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
    }

    @Override
    protected void initView() {
        // Option lists are filled before any dialog can be opened.
        initCardType();
        sexList.add("男");
        sexList.add("女");
        initStatusBar();

        getParamter();

        // Fetching the OSS token at startup lets mService exist before the first upload; until it
        // does, uploads return without doing anything.
        getOssToken();
        processView();

        // Two columns with 5dp spacing for the certificate photo grid.
        mImgRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        mImgRecycler.addItemDecoration(new GridSpaceItemDecoration(2,
                DimensUtils.dip2px(this, 5), false));
        BrandCheckStatuBean mCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (mCheckStatuBean != null) {
            int status = mCheckStatuBean.getStatus();
            // Statuses 1 and 2 lock the form; onClick blocks submission for the same statuses.
            if (status == 1 || status == 2) {
                cancelAllViewEdit();
            }
        }
    }

    private void initShopInfo() {
        // Drafts are stored under the user's phone number, so each account has its own draft.
        mUploadShopParam = AppContext.getInstance().getAppPref()
                .getUploadShopParam(AppContext.getInstance().getAppPref().getUserInfoV1().getPhone());
        if (mUploadShopParam != null) {
            mFrontCardImagePath = mUploadShopParam.getIdcardFrontImage();
            mBackCardImagePath = mUploadShopParam.getIdcardBackImage();
            // Each side restores its preview only when a URL is stored, and its button text
            // changes to the re-upload label.
            if (!TextUtils.isEmpty(mFrontCardImagePath)) {
                ImageLoader.loadImage(mContext, iv_card_front, mFrontCardImagePath, com.wb.base.R.mipmap.icon_default_image);
                tv_card_front_click.setText("重新上传");
            }
            if (!TextUtils.isEmpty(mBackCardImagePath)) {
                ImageLoader.loadImage(mContext, iv_card_back, mBackCardImagePath, com.wb.base.R.mipmap.icon_default_image);
                tv_card_hint_click.setText("重新上传");
            }

            // Sex codes 2 and 1 map to the two labels, mirroring getSexType; any other code clears
            // the field.
            if (mUploadShopParam.getSex() == 2) {
                edt_legal_sex.setText("女");
            } else if (mUploadShopParam.getSex() == 1) {
                edt_legal_sex.setText("男");
            } else {
                edt_legal_sex.setText("");
            }
            if (!TextUtils.isEmpty(mUploadShopParam.getBirthDate())) {
                tv_legal_birthday.setText(mUploadShopParam.getBirthDate());
            }
            if (!TextUtils.isEmpty(mUploadShopParam.getAddress())) {
                edt_legal_address.setText(mUploadShopParam.getAddress());
            }
            if (!TextUtils.isEmpty(mUploadShopParam.getIdcardDeadline())) {
                edt_legal_expire.setText(mUploadShopParam.getIdcardDeadline());
            }
            // Type "1" fills the ID-card layout. Any other non-empty type fills the
            // other-certificate fields. An empty type fills the ID-card fields without calling
            // showIDcard, so the visible layout is left as the XML defines it.
            if (!TextUtils.isEmpty(mUploadShopParam.getCertificateType())) {
                if (mUploadShopParam.getCertificateType().equals("1")) {
                    tv_card_type.setText(EntranceUtils.getShopTypeTitle(mUploadShopParam.getCertificateType()));
                    showIDcard(true);
                    if (!TextUtils.isEmpty(mUploadShopParam.getManagerName())) {
                        edt_legal_name.setText(mUploadShopParam.getManagerName());
                    }
                    if (!TextUtils.isEmpty(mUploadShopParam.getIdcard())) {
                        edt_legal_cardnum.setText(mUploadShopParam.getIdcard());
                    }

                } else {
                    tv_card_type.setText(EntranceUtils.getShopTypeTitle(mUploadShopParam.getCertificateType()));
                    showIDcard(false);
                    if (!TextUtils.isEmpty(mUploadShopParam.getManagerName())) {
                        edt_legal_name_other.setText(mUploadShopParam.getManagerName());
                    }
                    if (!TextUtils.isEmpty(mUploadShopParam.getIdcard())) {
                        edt_legal_card_other.setText(mUploadShopParam.getIdcard());
                    }
                }
            } else {
                if (!TextUtils.isEmpty(mUploadShopParam.getManagerName())) {
                    edt_legal_name.setText(mUploadShopParam.getManagerName());
                }
                if (!TextUtils.isEmpty(mUploadShopParam.getIdcard())) {
                    edt_legal_cardnum.setText(mUploadShopParam.getIdcard());
                }
            }


            // When this runs synchronously from searchShopInfo, imageAdapter is still null;
            // initData then creates the adapter with this filled list, so the photos still show.
            if (mUploadShopParam.getCertificatePhoto() != null) {
                paths.clear();
                paths.addAll(mUploadShopParam.getCertificatePhoto());
                if (imageAdapter != null) {
                    imageAdapter.refreshDataList(paths);
                }
            }
        } else {
            mUploadShopParam = new UploadShopParam();
            // A fresh draft only gets a layout chosen here if UploadShopParam sets a certificate
            // type by default.
            if (!TextUtils.isEmpty(mUploadShopParam.getCertificateType())) {
                tv_card_type.setText(EntranceUtils.getShopTypeTitle(mUploadShopParam.getCertificateType()));
                showIDcard(true);
            }
        }

    }

    @Override
    protected void initData() {
        // Runs before the adapter exists; searchShopInfo may call initShopInfo at once or later
        // from the network callback.
        searchShopInfo();
        if (paths == null) {
            paths = new ArrayList<>();
        }
        // The adapter holds at most 9 images and shares the paths list.
        imageAdapter = new ImageCardAdapter(this, 9, paths);
        imageAdapter.setonAddPicClickListener(this);

        mImgRecycler.setAdapter(imageAdapter);
        imageAdapter.setOnDeleteListener(new ImageCardAdapter.OnDeleteListener() {
            @Override
            public void onItemDelete(List<String> datas, int position, String imgPath) {
                // The draft is updated only when the adapter's list has the same size as paths,
                // keeping getCertificatePhoto in step with the grid.
                if (paths != null && datas != null && datas.size() == paths.size()) {
                    mUploadShopParam.setCertificatePhoto(paths);
                }
            }
        });

    }

    @OnClick({com.wb.base.R.id.button_next,
            R.id.tv_card_front_click, R.id.tv_card_hint_click,
            R.id.tv_legal_birthday, R.id.tv_card_type, R.id.edt_legal_sex})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Anti-shake drops rapid repeat taps; locked statuses disable the button instead of
            // submitting.
            case com.wb.base.R.id.button_next:
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                BrandCheckStatuBean mCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
                if (mCheckStatuBean != null && (mCheckStatuBean.getStatus() == 2 || mCheckStatuBean.getStatus() == 1)) {
                    mButtonNext.setEnabled(false);
                    return;
                }
                submitAction();
                break;
            case R.id.tv_card_front_click://正面
                // The photo type must be set before the picker opens, because the result handlers
                // branch on it.
                mPhotoType = 2;
                selectPicOrCamera();
                break;
            case R.id.tv_card_hint_click://反面
                mPhotoType = 3;
                selectPicOrCamera();
                break;
            case R.id.tv_card_type:
                showSelectSexCard();
                break;
            case R.id.edt_legal_sex:
                showSelectSex();
                break;
            case R.id.tv_legal_birthday:
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // The chosen date goes both to the view and straight into the draft.
                DialogUtils.showDateDialog(this, date -> {
                    tv_legal_birthday.setText(date);
                    mUploadShopParam.setBirthDate(date);
                });
                break;
        }
    }

    /**
     * The first tap only builds the dialog; later taps call show() on the saved instance.
     */
    private void showSelectSexCard() {
        if (mCardDialog == null) {
            mCardDialog = new StringListSelectDialog.Builder(mContext)
                    .setTitle("请选择证件类型")
                    .isCancelable(false)
                    .setData(cardTypeList)
                    .setCallback(new Callback<String>() {
                        @Override
                        public void ok(String value) {
                            tv_card_type.setText(value);
                            // The label is mapped to its type code, and that code decides which
                            // layout showIDcard displays.
                            mUploadShopParam.setCertificateType(EntranceUtils.getShopType(value));
                            if (EntranceUtils.getShopType(value) == "1") {
                                showIDcard(true);
                            } else {
                                showIDcard(false);
                            }

                        }
                    })
                    .build();
        } else {
            mCardDialog.show();
        }
    }

    /**
     * true shows the ID-card block with its name and number rows and hides the other-certificate
     * rows, the hint and the photo grid; false does the reverse.
     */
    private void showIDcard(boolean now) {
        if (now) {
            ll_idcard.setVisibility(View.VISIBLE);
            ll_legal_card.setVisibility(View.VISIBLE);
            ll_card_name.setVisibility(View.VISIBLE);
            ll_card_name_other.setVisibility(View.GONE);
            ll_legal_card_other.setVisibility(View.GONE);
            tv_card_type_hint.setVisibility(View.GONE);
            mImgRecycler.setVisibility(View.GONE);
        } else {
            ll_idcard.setVisibility(View.GONE);
            ll_legal_card.setVisibility(View.GONE);
            ll_card_name.setVisibility(View.GONE);
            ll_card_name_other.setVisibility(View.VISIBLE);
            ll_legal_card_other.setVisibility(View.VISIBLE);
            tv_card_type_hint.setVisibility(View.VISIBLE);
            mImgRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Filled with the two sex labels in initView; getSexType maps them back to codes.
     */
    private ArrayList<String> sexList = new ArrayList<>();

    /**
     * The choice only updates the view; savePageData turns it into a code on the draft.
     */
    private void showSelectSex() {
        if (mDialog == null) {
            mDialog = new StringListSelectDialog.Builder(mContext)
                    .setTitle("请选择性别")
                    .isCancelable(false)
                    .setData(sexList)
                    .setCallback(new Callback<String>() {
                        @Override
                        public void ok(String value) {
                            edt_legal_sex.setText(value);
                        }
                    })
                    .build();
        } else {
            mDialog.show();
        }

    }

    /**
     * The position is ignored; type 0 sends the pick to the photo grid.
     */
    @Override
    public void onAddPicClick(int position) {//添加图片
        mPhotoType = 0;
        selectPicOrCamera();
    }

    private void chooseImage() {
        // Camera and storage permissions are requested before both picker routes.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // For the grid, only the free slots can be chosen: with 3 photos uploaded,
                        // 9 - 3 = 6 more may be picked.
                        if (mPhotoType == 0) {
                            PictureSelectorHelper.chooseImage(this, 9 - paths.size());
                        } else {
                            PictureSelectorHelper.chooseImage(this, true);
                        }
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }


    private void openCamera() {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        PictureSelectorHelper.openCamera(this, true);
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }

    /**
     * Uploads through the app server rather than OSS; the isDestroy check stops the callback from
     * touching views after the activity is gone.
     */
    private void uploadImages(ArrayList<File> files) {
        new UploadImageApi(this, api -> {//上传图片
            if (isDestroy) {
                return;
            }
            if (ApiHelper.filterError(api)) {
                JSONArray dataArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (dataArray != null) {
                    ArrayList<ImageModel> imageModels = JSONUtils.getObjectList(dataArray, ImageModel.class);
                    if (mPhotoType == 0) {
                        for (ImageModel img : imageModels) {
                        }
                    } else if (mPhotoType == 1) {

                    } else if (mPhotoType == 2) {
                        // Only the first returned model is used for a card side.
                        mFrontCardImagePath = imageModels.get(0).getAccessPath();
                        ImageLoader.loadImage(this, iv_card_front, mFrontCardImagePath, com.wb.base.R.mipmap.icon_default_image);
                        tv_card_front_click.setText("重新上传");
                    } else if (mPhotoType == 3) {
                        mBackCardImagePath = imageModels.get(0).getAccessPath();
                        ImageLoader.loadImage(this, iv_card_back, mBackCardImagePath, com.wb.base.R.mipmap.icon_default_image);
                        tv_card_hint_click.setText("重新上传");
                    }

                }
            }
        }).uploadImages(files);
    }

    /**
     * Maps "女" to 2, "男" to 1 and any other text to 0, matching the codes initShopInfo reads.
     */
    public int getSexType(String type) {
        if (type.equals("女")) {
            return 2;
        } else if (type.equals("男")) {
            return 1;
        }
        return 0;
    }

    private void submitAction() {
        // Certificate type "1" needs both card sides, a non-blank name and a number at least 18
        // characters long (17 characters is rejected). Other types need at least one grid photo
        // plus a name and a number. Each failed check shows a toast and stops before anything is
        // sent.
        if (mUploadShopParam.getCertificateType().equals("1")) {

            if (TextUtils.isEmpty(mFrontCardImagePath)) {
                showToast("请上传身份证正面");
                return;
            } else {
                mUploadShopParam.setIdcardFrontImage(mFrontCardImagePath);
            }
            if (TextUtils.isEmpty(mBackCardImagePath)) {
                showToast("请上传身份证反面");
                return;
            } else {
                mUploadShopParam.setIdcardBackImage(mBackCardImagePath);
            }
            if (TextUtils.isEmpty(edt_legal_name.getText().toString().trim())) {
                showToast("请输入证件姓名");
                return;
            }
            // Blank input is rejected using the trimmed text, but the untrimmed text is what gets
            // stored.
            mUploadShopParam.setManagerName(edt_legal_name.getText().toString());
            if (TextUtils.isEmpty(edt_legal_cardnum.getText().toString().trim())) {
                showToast("请输入证件号码");
                return;
            } else {
                String value = edt_legal_cardnum.getText().toString();
                if (value != null) {
                    if (value.length() < 18) {
                        showToast("证件号码错误");
                        return;
                    }
                }
            }

            mUploadShopParam.setIdcard(edt_legal_cardnum.getText().toString());
        } else {
            if (paths.size() <= 0) {
                showToast("最少要上传一张证件照片");
                return;
            }
            if (TextUtils.isEmpty(edt_legal_name_other.getText().toString().trim())) {
                showToast("请输入证件姓名");
                return;
            }
            mUploadShopParam.setManagerName(edt_legal_name_other.getText().toString());
            if (TextUtils.isEmpty(edt_legal_card_other.getText().toString().trim())) {
                showToast("请输入证件号码");
                return;
            }
            String mCardOther = edt_legal_card_other.getText().toString();//证件号码
            mUploadShopParam.setIdcard(edt_legal_card_other.getText().toString());
        }

        BrandStoreApi storeApi = new BrandStoreApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                // On success the returned storeId is saved into the check bean, so later
                // searchShopInfo calls load the server copy; the result screen then opens via
                // startActivityClearTask.
                String storeId = api.responseData.optString("storeId");
                BrandCheckStatuBean mCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
                if (mCheckStatuBean != null) {
                    mCheckStatuBean.setStoreId(storeId);
                    AppContext.getInstance().getAppPref().saveBrandCheckStatuBean(mCheckStatuBean);
                }
                CheckResultActivity.startActivityClearTask(mContext, 0);
            } else {
                showToast("" + api.code);
            }

        });
        // The store id is read from the saved check bean; with none saved no store id is sent.
        BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        storeApi.postShopInfo(brandCheckStatuBean != null ? brandCheckStatuBean.getStoreId() : null,
                mUploadShopParam, 3);
        // The draft is saved locally as soon as the request is issued, without waiting for the
        // response.
        saveUploadShopParam(mUploadShopParam);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The draft is persisted both when state is saved and when the screen is destroyed.
        savePageData();
    }

    @Override
    protected void onDestroy() {
        savePageData();
        super.onDestroy();
    }

    /**
     * Only non-empty ID-card-layout fields are copied, so a field cleared by the user keeps its
     * previous value in the draft. For example, erasing the address leaves the old address stored.
     * The draft is then written under the phone key.
     */
    private void savePageData() {
        if (mUploadShopParam != null && !TextUtils.isEmpty(edt_legal_name.getText().toString())) {
            mUploadShopParam.setManagerName(edt_legal_name.getText().toString());
        }
        if (mUploadShopParam != null && !TextUtils.isEmpty(edt_legal_sex.getText().toString())) {
            mUploadShopParam.setSex(getSexType(edt_legal_sex.getText().toString()));
        }
        if (mUploadShopParam != null && !TextUtils.isEmpty(tv_legal_birthday.getText().toString())) {
            mUploadShopParam.setBirthDate(tv_legal_birthday.getText().toString());
        }
        if (mUploadShopParam != null && !TextUtils.isEmpty(edt_legal_address.getText().toString())) {
            mUploadShopParam.setAddress(edt_legal_address.getText().toString());
        }
        if (mUploadShopParam != null && !TextUtils.isEmpty(edt_legal_cardnum.getText().toString())) {
            mUploadShopParam.setIdcard(edt_legal_cardnum.getText().toString());
        }
        if (mUploadShopParam != null && !TextUtils.isEmpty(edt_legal_expire.getText().toString())) {
            mUploadShopParam.setIdcardDeadline(edt_legal_expire.getText().toString());
        }
        saveUploadShopParam(mUploadShopParam);
    }

    /**
     * When a store id exists, the server copy replaces the local draft before the fields are
     * filled. On failure the fields are filled from the local draft instead.
     * With no saved check bean or no store id the fields are filled from the local draft.
     */
    private void searchShopInfo() {
        // The server copy is saved under the phone key before initShopInfo runs, because
        // initShopInfo reads the draft back from preferences. If the JSON maps to null,
        // saveUploadShopParam skips it and the older local draft is shown.
        BrandStoreApi storeApi = new BrandStoreApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                JSONObject shopJson = api.responseData;
                UploadShopParam shopInfo = JSONUtils.getObject(api.responseData, UploadShopParam.class);
                saveUploadShopParam(shopInfo);
                initShopInfo();
            } else {
                initShopInfo();
                showToast("查询失败");
            }
        });
        BrandCheckStatuBean mCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (mCheckStatuBean != null && !TextUtils.isEmpty(mCheckStatuBean.getStoreId())) {
            storeApi.searchShopInfo(mCheckStatuBean.getStoreId());
        } else {
            initShopInfo();
        }
    }

    private void saveUploadShopParam(UploadShopParam brandAuthBean) {
        // Does nothing for a null draft or when there is no user or phone, since the phone number
        // is the storage key.
        if (brandAuthBean != null && AppContext.getInstance().getAppPref().getUserInfoV1() != null
                && !TextUtils.isEmpty(AppContext.getInstance().getAppPref().getUserInfoV1().getPhone())) {
            AppContext.getInstance().getAppPref().saveUploadShopParam(AppContext.getInstance().getAppPref().getUserInfoV1().getPhone(), brandAuthBean);
        }

    }

    /**
     * Type 0 uploads every selected compressed file as grid photos. Types 2 and 3 upload only the
     * first one as a card side.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's CHOOSE_REQUEST result is handled; the compressed path of each item is
        // what gets uploaded.
        if (resultCode == RESULT_OK) {
            ArrayList<File> files = new ArrayList<>();
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                if (mPhotoType == 0) {
                    List<String> imgPaths = new ArrayList<>();
                    for (LocalMedia media : localMedia) {
                        files.add(new File(media.getCompressPath()));
                        String localPath = media.getCompressPath();
                        String mDateLong = TimeUtils.formatTimeToDate(System.currentTimeMillis());
                        String randomString = RandomStringUtils.randomAlphanumeric(10);
                        imgPaths.add(localPath);
                    }
                    upLoadOssListImage(imgPaths);
                } else {
                    files.add(new File(localMedia.get(0).getCompressPath()));
                    uploadOssImage(localMedia.get(0).getCompressPath());
                }
            }
        }
    }

    private void upLoadOssListImage(List<String> localPaths) {
        // With no OSS client (no token fetched and none cached), the upload is skipped without
        // feedback.
        if (mService == null) {
            return;
        }
        mService.ossUploadList(localPaths);
        mService.setUploadListListener(new OssService.UploadListListener() {
            @Override
            public void onSuccess(List<String> urlPaths) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Callbacks switch to the UI thread before touching paths, the draft and
                        // the adapter. New URLs are appended after the existing ones.
                        paths.addAll(urlPaths);
                        mUploadShopParam.setCertificatePhoto(paths);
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
                        // After a failure a new token is fetched, so the next attempt uses a
                        // freshly built client.
                        getOssToken();
                    }
                });
            }
        });
    }

    private void uploadOssImage(String path) {
        if (mService != null) {
            mService.ossUploadSingle(path, new OssService.UploadListener() {
                @Override
                public void onSuccess(String urlPath) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The branch depends on mPhotoType at the moment the upload finishes.
                            // Each side stores its URL in both the field and the draft, shows it,
                            // and sends it to OCR for that side.
                            if (mPhotoType == 1) {

                            } else if (mPhotoType == 2) {//正面
                                mFrontCardImagePath = urlPath;
                                mUploadShopParam.setIdcardFrontImage(urlPath);
                                ImageLoader.loadImage(mContext, iv_card_front, mFrontCardImagePath, com.wb.base.R.mipmap.icon_default_image);
                                tv_card_front_click.setText("重新上传");
                                postOcrIdcard(urlPath, "FRONT");
                            } else if (mPhotoType == 3) {//反面
                                mBackCardImagePath = urlPath;
                                mUploadShopParam.setIdcardBackImage(urlPath);
                                ImageLoader.loadImage(mContext, iv_card_back, mBackCardImagePath, com.wb.base.R.mipmap.icon_default_image);
                                tv_card_hint_click.setText("重新上传");
                                postOcrIdcard(urlPath, "BACK");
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after the base onCreate returns.
        ButterKnife.bind(this);
    }

    private ArrayList<ProvinceBean> addressList = new ArrayList<>();

    /**
     * Loads every province with its nested areas, replaces addressList, and opens the picker only
     * when pop is true. A JSON error is logged and the list is left unchanged.
     */
    private void getAddress(boolean pop) {
        new AddressApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi api) {
                if (ApiHelper.filterError(api)) {
                    try {
                        JSONArray sulfurListArray = api.responseData.getJSONArray("list");
                        if (sulfurListArray != null) {
                            ArrayList<ProvinceBean> cityBeans = JSONUtils.getObjectList(sulfurListArray, ProvinceBean.class);
                            addressList.clear();
                            addressList.addAll(cityBeans);
                            if (pop) {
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
     * The picked province, city and area names are joined into the address field, and their ids
     * and names are written to the draft's contact fields. Touching outside does not dismiss the
     * popup.
     */
    private void showPopAddress(ArrayList<ProvinceBean> address) {
        SelectCityBottomPop popView = new SelectCityBottomPop(this, address, new SelectCityBottomPop.SelectResultCallback() {
            @Override
            public void result(ProvinceBean provinceBean, ProvinceBean mResultCityBean, ProvinceBean mResultAreaBean) {
                String mProvinceName = provinceBean.getAreaName();
                String mCityName = mResultCityBean.getAreaName();
                String mAreaName = mResultAreaBean.getAreaName();
                edt_legal_address.setText(StringUtil.getString(mProvinceName) + StringUtil.getString(mCityName) + StringUtil.getString(mAreaName));
                mUploadShopParam.setContactProvinceId(String.valueOf(provinceBean.getId()));
                mUploadShopParam.setContactProvinceName(provinceBean.getAreaName());
                mUploadShopParam.setContactCityId(String.valueOf(mResultCityBean.getId()));
                mUploadShopParam.setContactCityName(mResultCityBean.getAreaName());
                mUploadShopParam.setContactAreaId(String.valueOf(mResultAreaBean.getId()));
                mUploadShopParam.setContactAreaName(mResultAreaBean.getAreaName());
            }

        });
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.dismissOnTouchOutside(false);
        BasePopupView bt = builder.asCustom(popView);
        bt.show();
    }

    /**
     * Null until a token fetch succeeds or a cached token exists; every successful getOssToken
     * replaces it.
     */
    private OssService mService;

    /**
     * Builds an OSS client from STS credentials with 15-second connection and socket timeouts, up
     * to 5 concurrent requests and 2 retries, and enables SDK logging.
     */
    public OssService initOSS(String endpoint, String accessKey, String secretKey, String token, String bucketName) {

        OSSStsTokenCredentialProvider credetialProvider = new OSSStsTokenCredentialProvider(accessKey, secretKey, token);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credetialProvider, conf);
        OSSLog.enableLog();
        return new OssService(oss, bucketName);
    }

    private ChoosePicOrCameraDialog mChoosePicOrCameraDialog;

    /**
     * A dialog that is already added or visible stops a second tap. Each opening also refreshes
     * the OSS token so that the upload after the pick has a current client.
     */
    private void selectPicOrCamera() {
        if (mChoosePicOrCameraDialog != null && (mChoosePicOrCameraDialog.isAdded() ||
                mChoosePicOrCameraDialog.isVisible())) {
            return;
        }
        getOssToken();//获取Oss token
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
        // Any stale instance under the tag is removed before adding. commitNowAllowingStateLoss
        // attaches the dialog at once and does not throw if state has already been saved.
        if (mChoosePicOrCameraDialog.isAdded() ||
                getSupportFragmentManager().findFragmentByTag(ChoosePicOrCameraDialog.TAG) != null) {
            mChoosePicOrCameraDialog.dismissAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mChoosePicOrCameraDialog, ChoosePicOrCameraDialog.TAG).commitNowAllowingStateLoss();

    }

    private BrandOrShopDialog mBrandOrShopDialog;

    /**
     * Uses the same show pattern as the picker dialog. choosePic only closes the dialog, while
     * chooseCamera asks for confirmation before switching flows.
     */
    private void selectBrandOrShop() {
        if (mBrandOrShopDialog != null && (mBrandOrShopDialog.isAdded() || mBrandOrShopDialog.isVisible())) {
            return;
        }
        if (mBrandOrShopDialog == null) {
            mBrandOrShopDialog = BrandOrShopDialog.getInstance(1);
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
        // This dialog is registered under ChoosePicOrCameraDialog.TAG, the same tag as the picker,
        // so the lookup finds either one.
        if (mBrandOrShopDialog.isAdded() ||
                getSupportFragmentManager().findFragmentByTag(ChoosePicOrCameraDialog.TAG) != null) {
            mBrandOrShopDialog.dismissAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBrandOrShopDialog, ChoosePicOrCameraDialog.TAG).commitNowAllowingStateLoss();
    }

    /**
     * Cancel does nothing. Confirm leaves for the company-check flow through startActivityClear
     * with argument 0.
     */
    private void showCheckDialog() {
        CommonDialog3 dialog3 = new CommonDialog3();
        dialog3.setHint("是否放弃当前资料填写 \n 切换到品牌入驻类型");
        dialog3.setLeftText("取消", view -> null);
        dialog3.setRightText("确定", view -> {
            CheckCompanyActivity.startActivityClear(mContext, 0);
            return null;
        });
        dialog3.show(getSupportFragmentManager());
    }

    /**
     * On success the token is cached in preferences and a new client is built; on failure the last
     * cached token is used instead.
     */
    private void getOssToken() {
        new UploadImageApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                ImageOssBean imageOssBean = JSONUtils.getObject(api.responseData, ImageOssBean.class);
                AppContext.getInstance().getAppPref().saveOssTokenBean(imageOssBean);
                mService = initOSS(com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT, imageOssBean.getAccessKeyId(),
                        imageOssBean.getAccessKeySecret(), imageOssBean.getSecurityToken(), imageOssBean.getBucketName());
            } else {
                initOssToken();
            }

        }).getOssToken();
    }

    /**
     * With no cached token, mService keeps its current value and only a log line is written.
     */
    private void initOssToken() {
        ImageOssBean mTokenBean = AppContext.getInstance().getAppPref().getOssTokenBean();
        if (mTokenBean != null) {
            mService = initOSS(com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT, mTokenBean.getAccessKeyId(),
                    mTokenBean.getAccessKeySecret(), mTokenBean.getSecurityToken(), mTokenBean.getBucketName());
        } else {
            LogUtil.d("getOssToken", "failure");
        }

    }

    /**
     * Sends the uploaded URL with the side ("FRONT" or "BACK"). A success fills the matching
     * fields and a failure clears them.
     */
    private void postOcrIdcard(String path, String type) {
        new UploadImageApi(EntranceLegalActivity.this, api -> {
            if (ApiHelper.filterError(api)) {
                OcrIdCardInfo ocrIdCardInfo = JSONUtils.getObject(api.responseData, OcrIdCardInfo.class);
                if (type.equals("FRONT")) {
                    refreshOcrFrontInfo(ocrIdCardInfo);
                } else if (type.equals("BACK")) {
                    refreshOcrBackInfo(ocrIdCardInfo);
                }
            } else {
                if (type.equals("FRONT")) {
                    refreshOcrFrontInfoFailure();
                } else if (type.equals("BACK")) {
                    refreshOcrBackInfoFailure();
                }
            }

        }).postOcrIdcard(path, type);
    }

    /**
     * OCR overwrites all five front-side fields, while a null result leaves them as they are. The
     * draft itself is only updated later, in savePageData.
     */
    private void refreshOcrFrontInfo(OcrIdCardInfo ocrIdCardInfo) {
        if (ocrIdCardInfo == null) {
            return;
        }
        edt_legal_name.setText(ocrIdCardInfo.getName());
        edt_legal_sex.setText(ocrIdCardInfo.getSex());
        tv_legal_birthday.setText(ocrIdCardInfo.getBirth());
        edt_legal_address.setText(ocrIdCardInfo.getAddress());
        edt_legal_cardnum.setText(ocrIdCardInfo.getIdNum());
    }

    /**
     * Clearing the fields keeps data read from an earlier front image from staying next to a new
     * image that OCR could not read.
     */
    private void refreshOcrFrontInfoFailure() {
        edt_legal_name.setText("");
        edt_legal_sex.setText("");
        tv_legal_birthday.setText("");
        edt_legal_address.setText("");
        edt_legal_cardnum.setText("");
    }

    /**
     * The back side only supplies the expiry field.
     */
    private void refreshOcrBackInfo(OcrIdCardInfo ocrIdCardInfo) {
        if (ocrIdCardInfo == null) {
            return;
        }
        edt_legal_expire.setText(ocrIdCardInfo.getValidDate());
    }

    private void refreshOcrBackInfoFailure() {
        edt_legal_expire.setText("");
    }

}
