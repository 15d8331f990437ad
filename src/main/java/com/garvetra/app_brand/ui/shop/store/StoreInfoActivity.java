/*
 * Shows a shop's basic registration details for editing, checks them, and passes them on to the
 * next registration screen. The starting data comes from one of two places. If a serialized "data"
 * extra is present, only its business type and invite code are used. Otherwise a getStoreInfo
 * request runs, and initStoreInfo writes its result into the views and into the shared
 * mStoreInfoModel. The popups for hours, industry, life category and region each set a label and
 * the matching model fields, while the typed fields reach the model only through initUploadData.
 * submitAction runs its checks in a fixed order before it starts StoreInfoExtraActivity with the
 * model, and onActivityResult merges the business type and invite code that come back.
 */
package com.garvetra.app_brand.ui.shop.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.enums.BrandStatus;
import com.garvetra.app_brand.enums.ShopStatus;
import com.garvetra.app_brand.helper.CommonApiHelper;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.model.StoreInfoModel;
import com.garvetra.app_brand.popup.SelectBusinessTime;
import com.garvetra.app_brand.popup.SelectIndustryPop;
import com.garvetra.app_brand.ui.brand.store.model.ProvinceBean;
import com.garvetra.app_brand.ui.brand.store.popup.SelectCityBottomPop;
import com.garvetra.app_brand.ui.client.mine.api.AddressApi;
import com.garvetra.app_brand.ui.shop.model.CommonCategoryModel;
import com.garvetra.app_brand.ui.user.LoginActivity;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseActivity;
import function.callback.ICallback1;
import function.callback.ICallback2;
import function.utils.IdCardUtil;
import function.utils.JSONUtils;
import function.utils.JudgeInfoUtils;
import function.utils.StringUtil;
import function.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class StoreInfoActivity extends BaseActivity {


    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.edt_legal_person)
    EditText edtLegalPerson;
    @BindView(R.id.edt_identity_card)
    EditText edtIdentityCard;
    @BindView(R.id.txt_select_open_time)
    TextView txtSelectTime;
    @BindView(R.id.txt_select_profession_type)
    TextView txtSelectIndustry;
    @BindView(R.id.txt_select_life_type)
    TextView txtLifeType;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.txt_select_address)
    TextView txtSelectAddress;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.edt_desc)
    EditText edtDesc;
    @BindView(R.id.button_next)
    Button buttonNext;
    /**
     * Title-bar action that opens store-type selection; initStoreInfo hides it for some review
     * states.
     */
    @BindView(R.id.right_title)
    TextView mTxtSelect;
    @BindView(R.id.txt_hint_title)
    TextView txtHintTitle;
    @BindView(R.id.txt_hint_info)
    TextView txtHintInfo;


    /**
     * 营业开始时间
     */
    private String businessStartTime;
    /**
     * 营业结束时间
     */
    private String businessEndTime;

    /**
     * Review status code of the loaded model. It stays 0 when nothing has loaded, and 0 makes
     * initStoreInfo skip the review hint texts.
     */
    int status;

    /**
     * Launcher used when no "data" extra is supplied, so initData always fetches the store info
     * from the server on this path. isLogin decides what the back action does.
     */
    public static void showStoreInfoActivity(Context context, boolean isLogin) {
        Intent intent = new Intent(context, StoreInfoActivity.class);
        intent.putExtra("isLogin", isLogin);
        context.startActivity(intent);
    }


    /**
     * Single model shared by the pickers, initUploadData, submitAction and onActivityResult.
     * initStoreInfo replaces it with the server instance, so values set on the earlier instance
     * are not carried over.
     */
    StoreInfoModel mStoreInfoModel = new StoreInfoModel();
    private boolean isLogin;

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // With a "data" extra, only the business type and invite code are copied and the server
        // fetch is skipped, so the form fields start with their layout content.
        StoreInfoModel storeInfoModel = (StoreInfoModel) getIntent().getSerializableExtra("data");
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        if (storeInfoModel != null) {
            mStoreInfoModel.setBusinessType(storeInfoModel.getBusinessType());
            mStoreInfoModel.setCommerciaCode(storeInfoModel.getCommerciaCode());
            mStoreInfoModel.setUserType(BaseEnumManager.AppType.SHOP.type);
        } else {
            // The request is asynchronous. initStoreInfo returns at once on a null result, which
            // leaves the form and the model unchanged.
            CommonApiHelper.getInstance().getStoreInfo(this, model -> initStoreInfo(model));
        }
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    /**
     * Fills the review hint, the form fields and the model from server data, then sets whether the
     * store-type action is visible.
     */
    private void initStoreInfo(StoreInfoModel tMode) {
        if (tMode == null) {
            return;
        }
        mStoreInfoModel = tMode;
        if (mStoreInfoModel != null) {
            status = mStoreInfoModel.getStatus();
            // A status of 0 skips the whole hint block. Any code not matched by a branch below
            // also leaves the hint texts as they were.
            if (status != 0) {
                // The same status value is compared against codes from both ShopStatus and
                // BrandStatus, so a match in either enum selects the branch. For example, a status
                // equal to ShopStatus.品牌商审核驳回 shows "审核驳回" in the pink-red colour, with the
                // server's rejection reason as the info text.
                if (status == ShopStatus.品牌商待审核.getCode() || status == BrandStatus.待审核.getCode()) {
                    txtHintTitle.setText("审核中");
                    txtHintTitle.setTextColor(Color.parseColor("#4DA4F5"));
                    txtHintInfo.setText("资料审核中");
                } else if (status == ShopStatus.品牌商审核通过.getCode()) {
                    txtHintTitle.setText("审核通过");
                    txtHintTitle.setTextColor(getResources().getColor(R.color.green));
                    txtHintInfo.setText("资料审核已通过");
                } else if (status == ShopStatus.品牌商审核驳回.getCode()) {
                    txtHintTitle.setText("审核驳回");
                    txtHintTitle.setTextColor(Color.parseColor("#FF6582"));
                    txtHintInfo.setText(mStoreInfoModel.getReason());
                } else if (status == ShopStatus.平台审核通过.getCode() || status == BrandStatus.审核通过.getCode()) {
                    txtHintTitle.setText("平台审核通过");
                    txtHintTitle.setTextColor(getResources().getColor(R.color.green));
                    txtHintInfo.setText("平台审核已通过");
                } else if (status == ShopStatus.平台审核驳回.getCode() || status == BrandStatus.审核驳回.getCode()) {
                    txtHintTitle.setText("平台审核驳回");
                    txtHintTitle.setTextColor(Color.parseColor("#FF6582"));
                    txtHintInfo.setText(mStoreInfoModel.getReason());
                }
            }
            {
                edtUserName.setText(mStoreInfoModel.getBusinessName());
                edtLegalPerson.setText(mStoreInfoModel.getLegalName());
                edtIdentityCard.setText(mStoreInfoModel.getLegalIdcard());

                // The label shows the deepest named level: three, then two, then one. If all three
                // names are empty, the label keeps its previous text.
                if (!TextUtils.isEmpty(mStoreInfoModel.getIndustryThreeName())) {
                    txtSelectIndustry.setText(mStoreInfoModel.getIndustryThreeName());
                } else if (!TextUtils.isEmpty(mStoreInfoModel.getIndustryTwoName())) {
                    txtSelectIndustry.setText(mStoreInfoModel.getIndustryTwoName());
                } else if (!TextUtils.isEmpty(mStoreInfoModel.getIndustryOneName())) {
                    txtSelectIndustry.setText(mStoreInfoModel.getIndustryOneName());
                }

                // Same deepest-level rule as the industry label, applied to the life category.
                if (!TextUtils.isEmpty(mStoreInfoModel.getLifeThreeName())) {
                    txtLifeType.setText(mStoreInfoModel.getLifeThreeName());
                } else if (!TextUtils.isEmpty(mStoreInfoModel.getLifeTwoName())) {
                    txtLifeType.setText(mStoreInfoModel.getLifeTwoName());
                } else if (!TextUtils.isEmpty(mStoreInfoModel.getLifeOneName())) {
                    txtLifeType.setText(mStoreInfoModel.getLifeOneName());
                }

                edtPhone.setText(mStoreInfoModel.getPhone());

                String provinceName = mStoreInfoModel.getProvinceName();
                String cityName = mStoreInfoModel.getCityName();
                String areaName = mStoreInfoModel.getAreaName();
                // Province, city and area names are joined with no separator, the same format that
                // selectAddress uses.
                txtSelectAddress.setText(StringUtil.getString(provinceName) + StringUtil.getString(cityName) + StringUtil.getString(areaName));

                edtAddress.setText(mStoreInfoModel.getAddress());
                edtDesc.setText(mStoreInfoModel.getDescriptions());
                // The label is the stored start and end joined by "至". Times chosen in selectTime
                // are stored with a ":00" suffix, but this label shows the stored values exactly
                // as they are.
                txtSelectTime.setText(StringUtil.getString(mStoreInfoModel.getBusinessStartTime()) + "至" + StringUtil.getString(mStoreInfoModel.getBusinessEndTime()));
            }

            {
                mStoreInfoModel.setUserType(BaseEnumManager.AppType.USER.type);
                mStoreInfoModel.setIndustryOneId(mStoreInfoModel.getIndustryOneId());
                mStoreInfoModel.setIndustryTwoId(mStoreInfoModel.getIndustryTwoId());
                mStoreInfoModel.setIndustryThreeId(mStoreInfoModel.getIndustryThreeId());

                mStoreInfoModel.setLifeOneId(mStoreInfoModel.getLifeOneId());
                mStoreInfoModel.setLifeTwoId(mStoreInfoModel.getLifeTwoId());
                mStoreInfoModel.setLifeThreeId(mStoreInfoModel.getLifeThreeId());

                mStoreInfoModel.setProvinceId(mStoreInfoModel.getProvinceId());
                mStoreInfoModel.setProvinceName(mStoreInfoModel.getProvinceName());

                mStoreInfoModel.setCityId(mStoreInfoModel.getCityId());
                mStoreInfoModel.setCityName(mStoreInfoModel.getCityName());

                mStoreInfoModel.setAreaId(mStoreInfoModel.getAreaId());
                mStoreInfoModel.setAreaName(mStoreInfoModel.getAreaName());

                mStoreInfoModel.setImagePathList(mStoreInfoModel.getImagePathList());
                mStoreInfoModel.setLicenseImagePath(mStoreInfoModel.getLicenseImagePath());
                mStoreInfoModel.setFrontCardImagePath(mStoreInfoModel.getFrontCardImagePath());
                mStoreInfoModel.setBackCardImagePath(mStoreInfoModel.getBackCardImagePath());

                mStoreInfoModel.setBusinessStartTime(mStoreInfoModel.getBusinessStartTime());
                mStoreInfoModel.setBusinessEndTime(mStoreInfoModel.getBusinessEndTime());
                mStoreInfoModel.setBusinessType(mStoreInfoModel.getBusinessType());
                mStoreInfoModel.setCommerciaCode(mStoreInfoModel.getCommerciaCode());
                mStoreInfoModel.setUserType(BaseEnumManager.AppType.SHOP.type);
                // The time fields must hold the model's values before initUploadData runs. That
                // method writes them back into the model, and without these lines it would
                // overwrite the loaded times with null.
                businessStartTime = mStoreInfoModel.getBusinessStartTime();
                businessEndTime = mStoreInfoModel.getBusinessEndTime();
                // Reads back the text just set into the edit fields. Android turns a null setText
                // into empty text, so null names in the model become empty strings here.
                initUploadData();
            }
        }
        // Store-type selection is hidden while a review is pending or after platform approval, so
        // the type cannot be changed then. It is shown for every other status, including the
        // rejected ones.
        mTxtSelect.setVisibility(status == ShopStatus.品牌商待审核.getCode()
                || status == BrandStatus.待审核.getCode()
                || status == ShopStatus.平台审核通过.getCode()
                || status == BrandStatus.审核通过.getCode() ? View.GONE : View.VISIBLE);
    }

    /**
     * One handler dispatches every bound click to its picker, to submission, to store-type
     * selection or to back navigation.
     */
    @OnClick({R.id.txt_select_open_time, R.id.txt_select_profession_type, R.id.txt_select_life_type, R.id.txt_select_address, R.id.button_next, R.id.right_title, R.id.left_image})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_select_open_time://选择营业时间
                selectTime();
                break;
            case R.id.txt_select_profession_type://选择行业类别
                selectIndustryType();
                break;
            case R.id.txt_select_life_type://选择生活类别
                selectLifeType();
                break;
            case R.id.txt_select_address://选择地址
                selectAddress();
                break;
            case R.id.button_next://下一步
                submitAction();
                break;
            case R.id.right_title://选择店铺类型
                SelectStoreTypeActivity.showSelectStoreTypeActivity(this, mStoreInfoModel);
                break;
            case R.id.left_image:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * When the screen was opened with isLogin true, back starts LoginActivity instead of
     * finishing. This screen is not finished on that path.
     */
    @Override
    public void onBackPressed() {
        if(!isLogin){
            finish();
        } else {IntentHelper.startActivity(this, LoginActivity.class);}


    }

    /**
     * 选择营业时间
     */
    private void selectTime() {
        // The picker's result updates both the label and the two time fields that initUploadData
        // later copies into the model.
        SelectBusinessTime timePop = new SelectBusinessTime(this, new ICallback2<String, String>() {
            @Override
            public void callback(String start, String end) {
                // ":00" is appended to each value for storage, while the label shows the values
                // without it. For example, picks "09:00" and "21:30" store "09:00:00" and
                // "21:30:00" and display "09:00至21:30".
                businessStartTime = start + ":00";
                businessEndTime = end + ":00";
                txtSelectTime.setText(start + "至" + end);
            }
        });
        new XPopup.Builder(this).asCustom(timePop).show();
    }

    /**
     * 选择行业类别
     */
    private void selectIndustryType() {
        // The category list is loaded first, and the popup is built and shown only inside the load
        // callback.
        CommonApiHelper.getInstance().getAllCategory(this, 3, 0, list -> {
            SelectIndustryPop industryPop = new SelectIndustryPop(this, list, new SelectIndustryPop.SelectResultCallback() {
                @Override
                public void result(CommonCategoryModel one, CommonCategoryModel two, CommonCategoryModel three) {
                    // The popup can report its result after the activity is destroyed. In that
                    // case the result is dropped, and neither the views nor the model are touched.
                    if (isDestroy) {
                        return;
                    }
                    // Each chosen level overwrites the label, so the label ends on the deepest
                    // chosen level. A level that was not chosen stores ID 0. For example, choosing
                    // only levels one and two shows level two's name and stores IDs one, two and
                    // 0.
                    if (one != null) {
                        txtSelectIndustry.setText(one.getName());
                        mStoreInfoModel.setIndustryOneId(Integer.valueOf(one.getId()));
                    } else {
                        mStoreInfoModel.setIndustryOneId(0);
                    }
                    if (two != null) {
                        txtSelectIndustry.setText(two.getName());
                        mStoreInfoModel.setIndustryTwoId(Integer.valueOf(two.getId()));
                    } else {
                        mStoreInfoModel.setIndustryTwoId(0);
                    }
                    if (three != null) {
                        txtSelectIndustry.setText(three.getName());
                        mStoreInfoModel.setIndustryThreeId(Integer.valueOf(three.getId()));
                    } else {
                        mStoreInfoModel.setIndustryThreeId(0);
                    }
                }
            });
            // Touching outside does not close the popup, so it closes only through its own
            // controls.
            new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(industryPop).show();
        });
    }

    /**
     * 选择生活类别
     */
    private void selectLifeType() {
        // Same flow as selectIndustryType, but with a different first argument to getAllCategory,
        // and the result goes to the life-category label and IDs.
        CommonApiHelper.getInstance().getAllCategory(this, 2, 0, list -> {
            SelectIndustryPop industryPop = new SelectIndustryPop(this, list, new SelectIndustryPop.SelectResultCallback() {
                @Override
                public void result(CommonCategoryModel one, CommonCategoryModel two, CommonCategoryModel three) {
                    if (isDestroy) {
                        return;
                    }
                    // Same deepest-level label rule and 0-for-unchosen ID rule as the industry
                    // picker.
                    if (one != null) {
                        txtLifeType.setText(one.getName());
                        mStoreInfoModel.setLifeOneId(Integer.valueOf(one.getId()));
                    } else {
                        mStoreInfoModel.setLifeOneId(0);
                    }
                    if (two != null) {
                        txtLifeType.setText(two.getName());
                        mStoreInfoModel.setLifeTwoId(Integer.valueOf(two.getId()));
                    } else {
                        mStoreInfoModel.setLifeTwoId(0);
                    }
                    if (three != null) {
                        txtLifeType.setText(three.getName());
                        mStoreInfoModel.setLifeThreeId(Integer.valueOf(three.getId()));
                    } else {
                        mStoreInfoModel.setLifeThreeId(0);
                    }
                }
            });
            new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(industryPop).show();
        });
    }

    /**
     * 选择地址
     */
    private void selectAddress() {
        // Loads the full region list through AddressApi. getAllAddress starts the request, and the
        // anonymous callback handles the reply.
        new AddressApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi json) {
                // The popup opens only when filterError accepts the reply and the response data
                // contains a "list" array. Otherwise nothing is shown.
                if (ApiHelper.filterError(json)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(json.responseData, "list", null);
                    if (jsonArray != null) {
                        ArrayList<ProvinceBean> list = JSONUtils.getObjectList(jsonArray, ProvinceBean.class);
                        SelectCityBottomPop cityPop = new SelectCityBottomPop(StoreInfoActivity.this, list, new SelectCityBottomPop.SelectResultCallback() {
                            @Override
                            public void result(ProvinceBean one, ProvinceBean two, ProvinceBean three) {
                                // All three levels are read with no null checks, so the region
                                // popup is expected to return a province, a city and an area.
                                String oneName = one.getAreaName();
                                String twoName = two.getAreaName();
                                String threeName = three.getAreaName();
                                txtSelectAddress.setText(StringUtil.getString(oneName) + StringUtil.getString(twoName) + StringUtil.getString(threeName));

                                // The IDs and names of all three levels are written into the
                                // model. The label and the model therefore describe the same
                                // region.
                                mStoreInfoModel.setProvinceId(one.getId());
                                mStoreInfoModel.setProvinceName(one.getAreaName());
                                mStoreInfoModel.setCityId(two.getId());
                                mStoreInfoModel.setCityName(two.getAreaName());
                                mStoreInfoModel.setAreaId(three.getId());
                                mStoreInfoModel.setAreaName(three.getAreaName());
                            }
                        });
                        new XPopup.Builder(StoreInfoActivity.this).dismissOnTouchOutside(false).asCustom(cityPop).show();
                    }
                }
            }
        }).getAllAddress(true);
    }

    /**
     * 获取填写的信息
     */
    private void initUploadData() {
        // Copies the typed fields and the two time fields into the model. Picker IDs and region
        // names are not handled here because the pickers write them directly.
        mStoreInfoModel.setBusinessName(edtUserName.getText().toString());//店铺名称
        mStoreInfoModel.setLegalName(edtLegalPerson.getText().toString());//法人名称
        mStoreInfoModel.setLegalIdcard(edtIdentityCard.getText().toString());//法人身份证号码
        mStoreInfoModel.setBusinessStartTime(businessStartTime);//营业开始时间
        mStoreInfoModel.setBusinessEndTime(businessEndTime);//营业结束时间
        mStoreInfoModel.setPhone(edtPhone.getText().toString());//店铺电话
        mStoreInfoModel.setAddress(edtAddress.getText().toString());//详细地址
        mStoreInfoModel.setDescriptions(edtDesc.getText().toString());//店铺简介
    }

    /**
     * 校验填写的信息并进入下一步
     */
    private void submitAction() {
        // The checks run in a fixed order, and the first failure shows a toast and stops. The
        // model is updated only after every check passes.
        if (TextUtils.isEmpty(edtUserName.getText().toString())) {
            ToastUtils.show("店铺名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(edtLegalPerson.getText().toString())) {
            ToastUtils.show("法人代表不能为空");
            return;
        }
        if (TextUtils.isEmpty(edtIdentityCard.getText().toString())) {
            ToastUtils.show("法人代表身份证号不能为空");
            return;
        }
        // Only checked after the emptiness test, so an empty field reports as missing rather than
        // as a bad format.
        if (!IdCardUtil.IDCardValidate(edtIdentityCard.getText().toString())) {
            ToastUtils.show("法人代表身份证号格式错误");
            return;
        }
        // The pickers fill the labels, so these checks test the displayed text, not the stored IDs
        // or times.
        if (TextUtils.isEmpty(txtSelectTime.getText().toString())) {
            ToastUtils.show("营业时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(txtSelectIndustry.getText().toString())) {
            ToastUtils.show("行业类型不能为空");
            return;
        }

        if (TextUtils.isEmpty(txtLifeType.getText().toString())) {
            ToastUtils.show("生活类型不能为空");
            return;
        }

        if (TextUtils.isEmpty(edtPhone.getText().toString())) {
            ToastUtils.show("店铺电话不能为空");
            return;
        }
        // After the emptiness check, the phone text must also pass the mobile-number check in
        // JudgeInfoUtils.
        if (!JudgeInfoUtils.isMobilePhoneVerify(edtPhone.getText().toString())) {
            ToastUtils.show("品牌电话格式错误");
            return;
        }

        if (TextUtils.isEmpty(txtSelectAddress.getText().toString())) {
            ToastUtils.show("店铺地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(edtAddress.getText().toString())) {
            ToastUtils.show("详细地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(edtDesc.getText().toString())) {
            ToastUtils.show("店铺简介不能为空");
            return;
        }
        // Business type 0 counts as not yet chosen. The type is normally set through the "data"
        // extra, the server data or onActivityResult.
        if (mStoreInfoModel.getBusinessType() == 0) {
            ToastUtils.show("请选择店铺类型");
            return;
        }
        // Every business type except 3 needs a non-empty invite code.
        if (mStoreInfoModel.getBusinessType() != 3 && StringUtil.isEmpty(mStoreInfoModel.getCommerciaCode())) {
            ToastUtils.show("品牌商邀请码不能为空");
            return;
        }

        // Runs right before navigation so that edits made since loading reach the model.
        initUploadData();

        // Hands the shared model to StoreInfoExtraActivity, the screen for the next registration
        // step.
        IntentHelper.startActivity(mContext, StoreInfoExtraActivity.class, mStoreInfoModel);
    }

    /**
     * Acts on any request code that returns RESULT_OK. Only the business type and invite code from
     * the "store" extra are merged in, and all other model fields are kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            StoreInfoModel model = (StoreInfoModel) data.getSerializableExtra("store");
            if (model != null) {
                mStoreInfoModel.setBusinessType(model.getBusinessType());
                mStoreInfoModel.setCommerciaCode(model.getCommerciaCode());
                mStoreInfoModel.setUserType(BaseEnumManager.AppType.SHOP.type);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout file that holds every view bound above.
        return R.layout.activity_store_info;
    }

}
