/*
 * Runs step one of the store entry flow: it loads the store's saved details, fills the form,
 * checks and posts it, then opens the certification step. Loading goes from searchShopInfo to
 * initShopInfo. When a store id is kept in preferences, a server fetch replaces the local draft,
 * and the form is then filled from the draft stored under the user's phone. mUploadShopParam is
 * that draft: the pickers, the image grid, submit and onDestroy all write into it and save it back
 * under the phone. When the stored check status is 1 or 2, the form is read only and next only
 * navigates.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.dialog.StringListSelectDialog;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.upload.ImageModel;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.user.adapter.ImageAdapter;
import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.bean.NearByAddressBean;
import com.garvetra.app_shop.entrance.activity.BusinessCategoryActivity;
import com.garvetra.app_shop.entrance.activity.SelectShopAddressActivity;
import com.garvetra.app_shop.entrance.bean.UploadShopParam;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.bean.GoodsManagerClassifyBean;
import com.wb.base.enums.RefreshEvent;
import com.yuanshenbin.basic.call.Callback;

import function.base.activity.BaseActivity;
import function.help.PictureSelectorHelper;
import function.utils.AntiShakeUtils;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.widget.decortion.GridSpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

/**
 * 门店入驻 第一步: 门店基本信息 (type, brand code, business category, contact, name, address, photos).
 * checkstatus 0 new entry, 1 under review, 2 passed (both read only), 3 rejected (edit again).
 */
public class ShopEntranceBasicInfoActivity extends BaseActivity implements onAddPicClickListener {
    /**
     * Told apart from PictureConfig.CHOOSE_REQUEST in onActivityResult, so these codes must not
     * collide with it.
     */
    private static final int REQUEST_CODE_CATEGORY = 101;
    private static final int REQUEST_CODE_ADDRESS = 102;
    /** Store types offered, in the order of their codes 1, 2, 3. */
    private static final List<String> STORE_TYPES = Arrays.asList("品牌直营店", "品牌加盟店", "独立门店");

    TextView mTxtCenter;
    ImageView mIvBack;
    NestedScrollView mNestedScrollView;
    Button mButtonNext;
    LinearLayout ll_basic_brand_code;
    TextView mTvOne;
    TextView mTvTwo;
    TextView mTvThree;
    TextView mTvOneName;
    TextView mTvTwoName;
    TextView mTvThreeName;
    View mVvOne;
    View mVvTwo;
    View mVvThree;
    ConstraintLayout cl_one;
    ConstraintLayout cl_two;
    ConstraintLayout cl_three;
    RecyclerView mImgRecycler;
    TextView tv_basic_type;
    AppCompatEditText edt_basic_brand_num;
    TextView tv_basic_bus_class;
    AppCompatEditText edt_basic_person;
    AppCompatEditText edt_basic_phone;
    AppCompatEditText edt_basic_name;
    TextView txt_basic_address;
    AppCompatEditText edt_basic_address_num;

    /**
     * Handed to ImageAdapter at construction. uploadImages appends here and then only notifies the
     * adapter, and the delete listener copies this list into the draft.
     */
    private final List<String> paths = new ArrayList<>();//门店图片
    private ImageAdapter imageAdapter;
    /**
     * Null until initShopInfo runs, which happens after the server fetch when a store id exists.
     * Form changes are mirrored into it, and saveUploadShopParam stores it under the phone.
     */
    private UploadShopParam mUploadShopParam;
    /**
     * Only passed on to the certification step; whether the form is read only comes from the
     * stored check status, not from this.
     */
    private int mCheckType;
    /**
     * Set only by cancelAllViewEdit. It switches next from submitting to navigating, and it stops
     * onDestroy from saving the shown data.
     */
    private boolean mReadOnly;

    /**
     * Without the extra, initView reads checkstatus as 0.
     */
    public static void startActivity(Context context, int checkType) {
        Intent intent = new Intent(context, ShopEntranceBasicInfoActivity.class);
        intent.putExtra("checkstatus", checkType);
        context.startActivity(intent);
    }

    /**
     * Opens the page as the only one of a new task, leaving the screens before it.
     */
    public static void startActivityClear(Context context, int checkType) {
        Intent intent = new Intent(context, ShopEntranceBasicInfoActivity.class);
        intent.putExtra("checkstatus", checkType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * An Otto handler that closes this page when the whole entry is submitted. It fires only while
     * the activity is registered on the bus, which needRegisterEvent asks for.
     */
    @Subscribe
    public void refresh(RefreshEvent event) {
        if (event == RefreshEvent.SUBMIT_BRAND_INFO_SUCCESS) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_entrance_basic_info;
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Override
    protected void initView() {
        mCheckType = getIntent().getIntExtra("checkstatus", 0);
        mTxtCenter.setText("门店入驻");
        mIvBack.setOnClickListener(view -> finish());
        processView();

        // A three-column grid of store photos spaced 5 dp apart.
        mImgRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mImgRecycler.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dip2px(this, 5.0F), false));
        // The 9 matches the limit used by chooseImage, which asks for 9 minus the photos already
        // present.
        imageAdapter = new ImageAdapter(this, 9, paths);
        imageAdapter.setonAddPicClickListener(this);
        // Runs after a photo is removed and copies the remaining paths into the draft, so a later
        // save does not bring the deleted photo back.
        imageAdapter.setOnDeleteListener((list, position, url) -> {
            if (mUploadShopParam != null) {
                mUploadShopParam.setStoreImage(new ArrayList<>(paths));
            }
        });
        mImgRecycler.setAdapter(imageAdapter);
        // Stays hidden until setStoreType picks type 1 or 2.
        ll_basic_brand_code.setVisibility(View.GONE);

        BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        // Status 1 or 2 (under review or passed) locks the form. Any other status, or no stored
        // status, leaves it editable.
        if (brandCheckStatuBean != null && (brandCheckStatuBean.getStatus() == 1 || brandCheckStatuBean.getStatus() == 2)) {
            cancelAllViewEdit();
        }
    }

    @Override
    protected void initData() {
        searchShopInfo();
    }

    /**
     * 第一步为当前步骤
     */
    private void processView() {
        // Marks step one as current: its circle is filled and its label is colored, while steps
        // two and three use the grey circle and grey label.
        mTvOne.setBackground(getResources().getDrawable(com.wb.base.R.drawable.oval_bg_main));
        mTvOne.setTextColor(getResources().getColor(com.wb.base.R.color.white));
        mTvOneName.setTextColor(getResources().getColor(com.wb.base.R.color.color_ff6582));
        mVvOne.setBackgroundColor(getResources().getColor(com.wb.base.R.color.white));

        mTvTwo.setBackground(getResources().getDrawable(com.wb.base.R.drawable.oval_bg_main_cecece));
        mTvTwo.setTextColor(getResources().getColor(com.wb.base.R.color.white));
        mTvTwoName.setTextColor(getResources().getColor(com.wb.base.R.color.color_999999));
        mVvTwo.setBackgroundColor(getResources().getColor(com.wb.base.R.color.white));

        mTvThree.setBackground(getResources().getDrawable(com.wb.base.R.drawable.oval_bg_main_cecece));
        mTvThree.setTextColor(getResources().getColor(com.wb.base.R.color.white));
        mTvThreeName.setTextColor(getResources().getColor(com.wb.base.R.color.color_999999));
        mVvThree.setBackgroundColor(getResources().getColor(com.wb.base.R.color.white));
    }

    /**
     * Under review or passed: the data is only shown, and next just turns the page.
     */
    private void cancelAllViewEdit() {
        mReadOnly = true;
        // A null key listener stops typing but keeps the text visible, unlike disabling the field.
        edt_basic_brand_num.setKeyListener(null);
        edt_basic_person.setKeyListener(null);
        edt_basic_phone.setKeyListener(null);
        edt_basic_name.setKeyListener(null);
        edt_basic_address_num.setKeyListener(null);
        tv_basic_type.setEnabled(false);
        tv_basic_bus_class.setEnabled(false);
        txt_basic_address.setEnabled(false);
        // Intercepting every touch blocks both the add tile and the delete buttons of the photo
        // grid.
        mImgRecycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return true;
            }
        });
        mButtonNext.setText("下一页");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Repeated taps are dropped before any branch, so a double tap cannot submit twice.
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (id == com.wb.base.R.id.button_next) {
            if (mReadOnly) {
                EntranceCertificationActivity.startActivity(mContext, mCheckType);
            } else {
                submitAction();
            }
        } else if (id == R.id.tv_basic_type) {
            selectStoreType();
        } else if (id == R.id.tv_basic_bus_class) {
            Intent intent = new Intent(mContext, BusinessCategoryActivity.class);
            intent.putExtra("categoryType", BusinessCategoryActivity.CATEGORY_TYPE_1);
            if (mUploadShopParam.getCategory() != null && mUploadShopParam.getCategory().size() > 0) {
                // Wrapped in an ArrayList so it can go in the intent as a Serializable. This lets
                // the picker start from the current choice.
                intent.putExtra("select_data_bean", new ArrayList<>(mUploadShopParam.getCategory()));
            }
            startActivityForResult(intent, REQUEST_CODE_CATEGORY);
        } else if (id == R.id.txt_basic_address) {
            startActivityForResult(new Intent(mContext, SelectShopAddressActivity.class), REQUEST_CODE_ADDRESS);
        }
    }

    private void selectStoreType() {
        new StringListSelectDialog.Builder(mContext)
                .setTitle("请选择门店类型")
                .isCancelable(false)
                .setData(STORE_TYPES)
                .setCallback(new Callback<String>() {
                    @Override
                    public void ok(String data) {
                        // The position in the list becomes the code: picking "品牌加盟店" (index 1)
                        // gives type 2.
                        setStoreType(STORE_TYPES.indexOf(data) + 1);
                    }
                })
                .build()
                .show();
    }

    /**
     * Stores of a brand (types 1 and 2) also ask for the brand's code.
     */
    private void setStoreType(int storeType) {
        // The code is stored even when it is out of range. Only the label is guarded, so a draft
        // that has no valid type keeps an empty label.
        mUploadShopParam.setStoreType(storeType);
        if (storeType >= 1 && storeType <= STORE_TYPES.size()) {
            tv_basic_type.setText(STORE_TYPES.get(storeType - 1));
        }
        ll_basic_brand_code.setVisibility(storeType == 1 || storeType == 2 ? View.VISIBLE : View.GONE);
    }

    private void submitAction() {
        // Returns silently while the draft is still loading.
        if (mUploadShopParam == null) return;
        int storeType = mUploadShopParam.getStoreType();
        // Any code outside 1..3 means no type has been picked.
        if (storeType < 1 || storeType > STORE_TYPES.size()) {
            showToast("请选择门店类型");
            return;
        }
        // Each check below stops at its first failure with a toast. Fields that pass are written
        // into the draft as they go, so a later failure still leaves earlier values set.
        String brandCode = text(edt_basic_brand_num);
        if ((storeType == 1 || storeType == 2) && TextUtils.isEmpty(brandCode)) {
            showToast("请输入品牌码");
            return;
        }
        // An independent store (type 3) drops any brand code typed before the type was changed, so
        // none is sent.
        mUploadShopParam.setBrandCode(storeType == 3 ? null : brandCode);
        if (mUploadShopParam.getCategory() == null || mUploadShopParam.getCategory().isEmpty()) {
            showToast("请选择经营类目");
            return;
        }
        if (TextUtils.isEmpty(text(edt_basic_person))) {
            showToast("请输入联系人");
            return;
        }
        mUploadShopParam.setContactName(text(edt_basic_person));
        String phone = text(edt_basic_phone);
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入联系电话");
            return;
        }
        // Only the trimmed length is checked, and it must be exactly 11. Digits are not checked.
        if (phone.length() != 11) {
            showToast("请输入正确的联系电话");
            return;
        }
        mUploadShopParam.setContactPhone(phone);
        if (TextUtils.isEmpty(text(edt_basic_name))) {
            showToast("请输入门店名称");
            return;
        }
        mUploadShopParam.setStoreName(text(edt_basic_name));
        // The located address comes only from the address picker result or from a loaded draft.
        // The detail field below is typed by hand.
        if (TextUtils.isEmpty(mUploadShopParam.getLocateAddress())) {
            showToast("请选择门店地址");
            return;
        }
        if (TextUtils.isEmpty(text(edt_basic_address_num))) {
            showToast("请输入详细地址");
            return;
        }
        mUploadShopParam.setContactAddress(text(edt_basic_address_num));
        if (paths.isEmpty()) {
            showToast("请上传门店图片");
            return;
        }
        mUploadShopParam.setStoreImage(new ArrayList<>(paths));
        // Saved before the request, so the filled form survives a failed post.
        saveUploadShopParam(mUploadShopParam);

        BrandStoreApi api = new BrandStoreApi(this, api1 -> {
            // A reply that arrives after the page closed is ignored, so it does not navigate or
            // show toasts.
            if (isDestroy) return;
            if (ApiHelper.filterError(api1)) {
                // optString gives "" when the key is absent, so the empty check below skips the
                // save.
                String storeId = api1.responseData.optString("storeId");
                BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
                if (brandCheckStatuBean != null && !TextUtils.isEmpty(storeId)) {
                    brandCheckStatuBean.setStoreId(storeId);
                    // Once a store id is saved, later visits fetch this store from the server, and
                    // later submits send its id.
                    AppContext.getInstance().getAppPref().saveBrandCheckStatuBean(brandCheckStatuBean);
                }
                EntranceCertificationActivity.startActivity(mContext, mCheckType);
            } else {
                showToast(TextUtils.isEmpty(api1.msg) ? api1.code + "" : api1.msg);
            }
        });
        BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        // The store id is null on the first submit. After success, the one saved above is sent.
        api.postShopInfo(brandCheckStatuBean != null ? brandCheckStatuBean.getStoreId() : null, mUploadShopParam, 1);
    }

    private static String text(TextView view) {
        // Returns trimmed text, or "" when the view has no text, so callers never get null.
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    /**
     * 获取门店信息: the saved store when there is one, else the draft kept for this phone.
     */
    private void searchShopInfo() {
        BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        // Without a saved store id, the draft kept on the device is the only source.
        if (brandCheckStatuBean == null || TextUtils.isEmpty(brandCheckStatuBean.getStoreId())) {
            initShopInfo();
            return;
        }
        new BrandStoreApi(this, api1 -> {
            if (isDestroy) return;
            if (ApiHelper.filterError(api1)) {
                UploadShopParam info = JSONUtils.getObject(api1.responseData, UploadShopParam.class);
                // A fetched store replaces the local draft under the phone. initShopInfo runs
                // whether or not the fetch succeeded, so a failed fetch falls back to the existing
                // draft.
                saveUploadShopParam(info);
            }
            initShopInfo();
        }).searchShopInfo(brandCheckStatuBean.getStoreId());
    }

    private void initShopInfo() {
        String phone = currentPhone();
        // Drafts are keyed by phone, so without a logged-in phone nothing is loaded.
        mUploadShopParam = phone == null ? null : AppContext.getInstance().getAppPref().getUploadShopParam(phone);
        if (mUploadShopParam == null) {
            // Starts an empty draft and leaves the form blank.
            mUploadShopParam = new UploadShopParam();
            return;
        }
        // Sets the type label and the visibility of the brand code row before the fields are
        // filled.
        setStoreType(mUploadShopParam.getStoreType());
        edt_basic_brand_num.setText(StringUtil.getString(mUploadShopParam.getBrandCode()));
        showCategory(mUploadShopParam.getCategory());
        edt_basic_person.setText(StringUtil.getString(mUploadShopParam.getContactName()));
        edt_basic_phone.setText(StringUtil.getString(mUploadShopParam.getContactPhone()));
        edt_basic_name.setText(StringUtil.getString(mUploadShopParam.getStoreName()));
        txt_basic_address.setText(StringUtil.getString(mUploadShopParam.getLocateAddress()));
        edt_basic_address_num.setText(StringUtil.getString(mUploadShopParam.getContactAddress()));
        if (mUploadShopParam.getStoreImage() != null) {
            // Replaces the photo list rather than appending, so photos are not doubled if the form
            // is filled twice.
            paths.clear();
            paths.addAll(mUploadShopParam.getStoreImage());
            imageAdapter.refreshDataList(paths);
        }
        // Brings the view back to the top after filling the fields.
        mNestedScrollView.scrollTo(0, 0);
    }

    /** Names joined with "/", e.g. "A/B". */
    private void showCategory(List<GoodsManagerClassifyBean> list) {
        StringBuilder names = new StringBuilder();
        if (list != null) {
            for (GoodsManagerClassifyBean bean : list) {
                // The separator goes only between names: [A, B, C] gives "A/B/C", and a null or
                // empty list clears the label.
                if (names.length() > 0) names.append("/");
                names.append(StringUtil.getString(bean.name));
            }
        }
        tv_basic_bus_class.setText(names.toString());
    }

    private String currentPhone() {
        // Returns null when there is no user info or the phone is empty, which turns off both
        // loading and saving of drafts.
        if (AppContext.getInstance().getAppPref().getUserInfoV1() == null) return null;
        String phone = AppContext.getInstance().getAppPref().getUserInfoV1().getPhone();
        return TextUtils.isEmpty(phone) ? null : phone;
    }

    private void saveUploadShopParam(UploadShopParam info) {
        String phone = currentPhone();
        // A null draft or a missing phone skips the save without any message.
        if (info != null && phone != null) {
            AppContext.getInstance().getAppPref().saveUploadShopParam(phone, info);
        }
    }

    @Override
    protected void onDestroy() {
        // Category, address and photos are already written into the draft when they change, so
        // only the typed fields are copied here. The null check skips the save when the views were
        // never bound.
        if (mUploadShopParam != null && !mReadOnly && edt_basic_person != null) {
            mUploadShopParam.setBrandCode(text(edt_basic_brand_num));
            mUploadShopParam.setContactName(text(edt_basic_person));
            mUploadShopParam.setContactPhone(text(edt_basic_phone));
            mUploadShopParam.setStoreName(text(edt_basic_name));
            mUploadShopParam.setContactAddress(text(edt_basic_address_num));
            saveUploadShopParam(mUploadShopParam);
        }
        super.onDestroy();
    }

    @Override
    public void onAddPicClick(int index) {
        chooseImage();
    }

    @SuppressLint("CheckResult")
    private void chooseImage() {
        // RxPermissions emits true only when all three permissions are granted.
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                // Asks for only the remaining slots: with 4 photos, up to 5 more can be picked.
                PictureSelectorHelper.chooseImage(this, 9 - paths.size());
            } else {
                ToastUtils.show("未授权权限，部分功能不能使用");
            }
        });
    }

    private void uploadImages(ArrayList<File> files) {
        new UploadImageApi(this, api -> {
            if (isDestroy) return;
            if (ApiHelper.filterError(api)) {
                // A reply without a "data" array changes nothing and shows no error.
                JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (jsonArray != null) {
                    for (ImageModel imageModel : JSONUtils.getObjectList(jsonArray, ImageModel.class)) {
                        // Uploaded addresses are appended in the order returned, after the
                        // existing photos.
                        paths.add(imageModel.getAccessPath());
                    }
                    mUploadShopParam.setStoreImage(new ArrayList<>(paths));
                    imageAdapter.notifyDataSetChanged();
                }
            } else {
                showToast("上传失败,请重试");
            }
        }).uploadImages(files);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored for all three requests.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            ArrayList<File> files = new ArrayList<>();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Uploads the compressed copy of each picked image.
                files.add(new File(media.getCompressPath()));
            }
            if (!files.isEmpty()) {
                uploadImages(files);
            }
        } else if (requestCode == REQUEST_CODE_CATEGORY) {
            List<GoodsManagerClassifyBean> list = (List<GoodsManagerClassifyBean>) data.getSerializableExtra("select_data_bean");
            // An empty selection is stored as null, so submit treats it the same as no category.
            mUploadShopParam.setCategory(list != null && !list.isEmpty() ? list : null);
            showCategory(mUploadShopParam.getCategory());
        } else if (requestCode == REQUEST_CODE_ADDRESS) {
            NearByAddressBean bean = (NearByAddressBean) data.getSerializableExtra("AddressBean");
            if (bean == null) return;
            // The address and name are joined with no separator: "A Road 1" and "B Mall" give "A
            // Road 1B Mall".
            mUploadShopParam.setLocateAddress(StringUtil.getString(bean.address) + StringUtil.getString(bean.name));
            // Coordinates are kept as strings: 31.2 becomes "31.2".
            mUploadShopParam.setLatitude(String.valueOf(bean.latitude));
            mUploadShopParam.setLongitude(String.valueOf(bean.longitude));
            mUploadShopParam.setContactProvinceName(bean.provinceName);
            mUploadShopParam.setContactCityName(bean.cityName);
            mUploadShopParam.setContactAreaName(bean.areaName);
            txt_basic_address.setText(mUploadShopParam.getLocateAddress());
        }
    }
}
