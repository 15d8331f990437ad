/*
 * A store uses this screen to check a coupon code, either typed into et_code or read from a
 * scanned QR code. Both paths call searchCouponCode, which sends the code and the saved store id
 * through BrandGoodsApi. An accepted response opens the package detail screen for couponType 2 and
 * the exchange detail screen for any other type. A rejected response opens a dialog whose wording
 * depends on whether the code was typed or scanned. Scanning first asks for the camera permission,
 * then starts ScanQRActivity, and onActivityResult handles the result. The search button is
 * enabled only while the field holds text.
 */
package com.garvetra.app_shop.hexiao;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldador.basic.widget.dialog.CommonDialog;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.shop.localLife.ui.activity.ScanQRActivity;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.bean.CouponAllModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.R;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;

/**
 * 验证码兑换
 */


public class CounponCodeActivity extends BaseActivity {
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.btn_search)
    TextView btn_search;

    /**
     * These values only mark whether the code was typed or scanned, and that choice only changes
     * the error dialog's wording.
     */
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_QRCODE = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, CounponCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        // The title bar's right icon starts the same scan flow as iv_qrcode.
        NavigationBar.getInstance(this).setTitle("输码验证")
                .setRightIcon(R.mipmap.ic_qrcode2).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToScan();
            }
        }).builder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_use_code_detail;
    }

    @Override
    protected void initView() {

        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so deleting the last character disables the button again
                // and typing one character enables it.
                if (editable != null && editable.toString().length() > 0) {
                    openButton(true);
                } else {
                    openButton(false);
                }
            }
        });

    }

    private void openButton(boolean isOpen) {
        // Returns without any change while btn_search is not bound.
        if (btn_search == null) {
            return;
        }
        if (isOpen) {
            btn_search.setEnabled(true);
            btn_search.setBackground(getResources().getDrawable(R.drawable.login_button_bg));
        } else {
            btn_search.setEnabled(false);
            btn_search.setBackground(getResources().getDrawable(R.drawable.login_button_default_bg));
        }
    }

    private void resetCode() {
        if (et_code == null) {
            return;
        }
        et_code.setText("");
    }

    @Override
    protected void initData() {
    }

    private void searchCouponCode(String code, final int type) {
        // The callback is built first, but the request is only sent after the store id check
        // below.
        BrandGoodsApi brandGoodsApi = new BrandGoodsApi(mContext, response -> {
            // Only when ApiHelper.filterErrorNoToast accepts the response is the data parsed. If
            // parsing yields null, nothing happens.
            if (ApiHelper.filterErrorNoToast(response)) {
                CouponAllModel couponAllModel = JSONUtils.getObject(response.responseData, CouponAllModel.class);
                if (couponAllModel != null) {
                    if (couponAllModel.couponType == 2) { //套餐类型优惠券
                        CouponCodePackageDetailActivity.startActivity(mContext, couponAllModel);
                    } else {
                        CouponCodeExchangeDetailActivity.startActivity(mContext, couponAllModel);
                    }
                }
            } else {
                // type is passed through so the dialog tells the user to retype the code or to
                // rescan it.
                showCheckDialog(type);
            }
        });
        BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        // With no saved check-status bean or store id, the method returns silently: no request is
        // sent and no dialog is shown.
        if (brandCheckStatuBean == null || TextUtils.isEmpty(brandCheckStatuBean.getStoreId())) {
            return;
        }
        brandGoodsApi.searchCouponCode(true, code, brandCheckStatuBean.getStoreId());

    }

    @Override
    @OnClick({R.id.iv_qrcode, R.id.btn_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // An empty field sends no request, even if the button was somehow clicked.
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    return;
                }
                searchCouponCode(et_code.getText().toString(), TYPE_DEFAULT);
                break;
            case R.id.iv_qrcode:
                jumpToScan();
                break;
        }
    }

    private void jumpToScan() {
        RxPermissions rxPermission = new RxPermissions(CounponCodeActivity.this);
        // The scanner starts only once the camera permission is granted; a denial only shows a
        // toast.
        rxPermission.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                // This request code is the one onActivityResult matches.
                ScanQRActivity.startActivityForResult(CounponCodeActivity.this, ScanQRActivity.FROM_TYPE_COUPONCODEACTIVITY);
            } else {
                ToastUtils.show("未授权权限，部分功能不能使用");
            }
        });
    }

    private void showCheckDialog(final int type) {
        String hint = "输入券码不正确，请重新输入";
        if (type == TYPE_QRCODE) {
            hint = "券码不正确，请重新扫码";
        }
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle("提示");
        dialog.setHint(hint);
        // Cancel leaves the entered code in place. Confirm calls resetCode, which empties the
        // field; the text watcher then disables the search button.
        dialog.setLeftText("取消", d -> {
            return null;
        });
        dialog.setRightText("确定", d -> {
            resetCode();
            return null;
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled scan does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ScanQRActivity.FROM_TYPE_COUPONCODEACTIVITY:
                    // The scanned text arrives under the "qrcodeinfo" extra; an empty or missing
                    // value starts no search.
                    String ticketId = data.getStringExtra("qrcodeinfo");
                    if (!TextUtils.isEmpty(ticketId)) {
                        searchCouponCode(ticketId, TYPE_QRCODE);
                    }
                    break;
            }
        }
    }
}
