/*
 * Lets the user pick a store business type and, for any type other than literal 3, enter a brand
 * code that the server must accept before moving on. The model comes from the "store" extra or, if
 * absent, is fetched via CommonApiHelper.getStoreInfo only to preset the radio group and code
 * field. Whether storeTypeBean is null drives the flow: non-null returns the edited model to the
 * caller, while null opens StoreInfoActivity with a fresh model and makes Back go to
 * LoginActivity.
 */
package com.garvetra.app_brand.ui.shop.store;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.enums.BusinessType;
import com.garvetra.app_brand.helper.CommonApiHelper;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.model.StoreInfoModel;
import com.garvetra.app_brand.ui.user.LoginActivity;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseActivity;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;

public class SelectStoreTypeActivity extends BaseActivity {

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.radio_direct)
    RadioButton radioDirect;
    @BindView(R.id.radio_join)
    RadioButton radioJoin;
    @BindView(R.id.radio_self)
    RadioButton radioSelf;
    @BindView(R.id.edt_brand_code)
    EditText edtBrandCode;
    @BindView(R.id.button_next)
    Button buttonNext;
    @BindView(R.id.ll_input)
    LinearLayout llInput;

    /**
     * Holds only the model passed in the "store" extra; a model fetched from the server in
     * initView is never stored here, so the field stays null then.
     */
    StoreInfoModel storeTypeBean;
    /**
     * Starts at 1 and is overwritten by initSelect and each radio change; onClick reads this, not
     * the checked radio, so with nothing checked the default 1 still demands a brand code.
     */
    private int businessType = 1;

    private String getBrandCode() {
        return edtBrandCode.getText().toString();
    }

    /**
     * Uses request code 1; when a model is passed, the caller gets the edited model back in the
     * "store" extra with RESULT_OK.
     */
    public static void showSelectStoreTypeActivity(Activity activity, StoreInfoModel storeInfo) {
        Intent intent = new Intent(activity, SelectStoreTypeActivity.class);
        intent.putExtra("store", storeInfo);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * A null model means no caller awaits a result, so Back opens the login screen instead of
     * returning.
     */
    @Override
    public void onBackPressed() {
        if (storeTypeBean == null) {
            IntentHelper.startActivity(this, LoginActivity.class);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setLeftClickListener(v -> onBackPressed())
                .setTitle("选择店铺类型")
                .builder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_store_type_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        storeTypeBean = (StoreInfoModel) getIntent().getSerializableExtra("store");
        // Without an extra, stored info is loaded and handed straight to initSelect, leaving
        // storeTypeBean null.
        if (storeTypeBean == null) {
            CommonApiHelper.getInstance()
                    .getStoreInfo(this, this::initSelect);
        } else {
            initSelect(storeTypeBean);
        }

        mRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.radio_direct) {
                businessType = BusinessType.品牌直营店.getCode();
                llInput.setVisibility(View.VISIBLE);
            } else if (i == R.id.radio_join) {
                businessType = BusinessType.品牌加盟店.getCode();
                llInput.setVisibility(View.VISIBLE);
            } else if (i == R.id.radio_self) {
                businessType = BusinessType.自营店.getCode();
                llInput.setVisibility(View.GONE);
            }
            // The code field is editable only for types other than BusinessType.自营店 and only when
            // the app type is not BRADN.
            edtBrandCode.setEnabled(businessType != BusinessType.自营店.getCode()
                    && AppManager.getInstance().getAppType() != BaseEnumManager.AppType.BRADN.type);
        });

    }

    /**
     * A null model is ignored; an unknown business type still replaces businessType but checks no
     * radio.
     */
    private void initSelect(StoreInfoModel storeInfoModel) {
        if (storeInfoModel == null) return;
        businessType = storeInfoModel.getBusinessType();
        if (businessType == BusinessType.品牌直营店.getCode()) {
            mRadioGroup.check(R.id.radio_direct);
        } else if (businessType == BusinessType.品牌加盟店.getCode()) {
            mRadioGroup.check(R.id.radio_join);
        } else if (businessType == BusinessType.自营店.getCode()) {
            mRadioGroup.check(R.id.radio_self);
        }
        // For BRADN apps the field is then locked and shows the brand code; otherwise a non-empty
        // commercia code locks and prefills it, overriding the enabled state set here.
        edtBrandCode.setEnabled(businessType != BusinessType.自营店.getCode());
        if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.BRADN.type) {
            edtBrandCode.setEnabled(false);
            edtBrandCode.setText(storeInfoModel.getBrandCode());
        } else if (StringUtil.isNotEmpty(storeInfoModel.getCommerciaCode())) {
            edtBrandCode.setEnabled(false);
            edtBrandCode.setText(storeInfoModel.getCommerciaCode());
        }

    }

    @Override
    @OnClick({R.id.button_next})
    public void onClick(View view) {
        if (view.getId() == R.id.button_next) {
            // Compares against the literal 3, not an enum code; any other value, the default 1
            // included, needs a non-empty code and server validation.
            if (businessType != 3) {
                if (TextUtils.isEmpty(getBrandCode())) {
                    ToastUtils.show("品牌商码不能为空");
                    return;
                }
                if (StringUtil.isNotEmpty(getBrandCode()))
                    validCommerciaCode();
            } else {
                // Type 3 skips validation; a new model carries only the business type.
                if (storeTypeBean != null) {
                    storeTypeBean.setBusinessType(businessType);
                    Intent intent = new Intent();
                    intent.putExtra("store", storeTypeBean);
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    storeTypeBean = new StoreInfoModel();
                    storeTypeBean.setBusinessType(businessType);

                    IntentHelper.startActivity(this, StoreInfoActivity.class, storeTypeBean);
                }
                finish();
            }
        }
    }

    /**
     * The callback re-reads the field instead of reusing the sent code, then returns the updated
     * model or starts StoreInfoActivity with a new one and finishes; unless it runs, the screen
     * stays open.
     */
    private void validCommerciaCode() {
        CommonApiHelper.getInstance()
                .validCommerciaCode(this, getBrandCode(), () -> {
                    if (storeTypeBean != null) {
                        storeTypeBean.setCommerciaCode(getBrandCode());
                        storeTypeBean.setBusinessType(businessType);
                        Intent intent = new Intent();
                        intent.putExtra("store", storeTypeBean);
                        setResult(Activity.RESULT_OK, intent);
                    } else {
                        storeTypeBean = new StoreInfoModel();
                        storeTypeBean.setCommerciaCode(getBrandCode());
                        storeTypeBean.setBusinessType(businessType);
                        IntentHelper.startActivity(this, StoreInfoActivity.class, storeTypeBean);
                    }
                    finish();
                });
    }


}
