/*
 * Shows the installed app version, loads a contact phone number and an app description from the
 * server, and turns taps on four views into actions. initData fills the version label and starts
 * getAboutInfo. That call's callback stores contactPhone and appDesc in fields that the click
 * handler reads later. The version row runs checkVersion, which either opens CheckUpdateDialog
 * with the parsed AppVersion or shows a toast saying the app is already up to date.
 */
package com.garvetra.app_brand.ui.set;

import android.Manifest;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.WebViewActivity;
import com.garvetra.app_brand.bean.AppVersion;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.AppConfigApi;
import com.garvetra.app_brand.popup.CheckUpdateDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import function.base.activity.BaseActivity;
import function.utils.AppUtils;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;
import function.utils.system.SystemUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AboutActivity extends BaseActivity{
    @BindView(R.id.txt_version)
    TextView txtVersion;
    @BindView(R.id.layout_check_version)
    RelativeLayout layoutCheckVersion;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;

    /**
     * Set only by getAboutInfo's callback after a response passes ApiHelper.filterError; until
     * then both are null, and a click passes null on.
     */
    String contactPhone, appDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle(getResources().getString(R.string.about_us)).builder();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        txtVersion.setText(AppUtils.getAppVersionName(this));
        getAboutInfo();
    }

    /**
     * txt_info has no bound field but is listed here, so its clicks still arrive in this switch.
     */
    @OnClick({R.id.layout_check_version, R.id.txt_phone, R.id.layout_phone, R.id.txt_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_phone:
                // Dials the server-supplied number, whereas the txt_phone case dials whatever text
                // that label shows; nothing in this class writes the label, so the two numbers can
                // differ.
                IntentHelper.callPhone(this, contactPhone);
                break;
            case R.id.layout_check_version:
                checkVersion();
                break;
            case R.id.txt_info:
                // Opens the web page with an app-introduction title, passing appDesc from the
                // about response.
                WebViewActivity.forward(this, "APP简介", appDesc);
                break;
            case R.id.txt_phone:
                SystemUtils.callPhone(mContext, txtPhone.getText().toString().trim());
                break;
        }
    }

    private void getAboutInfo() {
        new AppConfigApi(this, api -> {
            // On failure both fields keep their previous values.
            if (ApiHelper.filterError(api)) {
                contactPhone = JSONUtils.getString(api.responseData, "contactPhone");
                appDesc = JSONUtils.getString(api.responseData, "appDesc");
            }
        }).getAboutInfo();
    }


    private void checkVersion() {
        new AppConfigApi(this, api -> {
            // Only a successful response whose data parses into a non-null AppVersion opens the
            // dialog; a failed filter, null data or a null parse result all end in the same
            // already-latest toast.
            if (ApiHelper.filterError(api)) {
                if (api.responseData != null) {
                    AppVersion appVersion = JSONUtils.getObject(api.responseData, AppVersion.class);
                    if (null != appVersion) {
                        showUpdateDialog(appVersion);
                    } else {
                        ToastUtils.showShort("当前已是最新版本");
                    }
                } else {
                    ToastUtils.showShort("当前已是最新版本");
                }
            } else {
                ToastUtils.showShort("当前已是最新版本");
            }
        }).checkVersion();
    }

    /**
     * 显示更新弹窗
     */
    private void showUpdateDialog(AppVersion appVersion) {
        // The callback can arrive after the user has left, so a finishing screen gets no dialog;
        // showAllowingStateLoss lets the commit go through after state is saved instead of
        // throwing.
        if (isFinishing()) return;
        CheckUpdateDialog.Companion.newInstance(appVersion).showAllowingStateLoss(getSupportFragmentManager(), "CheckUpdateDialog");
    }


    private void checkPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.REQUEST_INSTALL_PACKAGES};
        // RxPermissions folds both results into one Boolean that is true only when every requested
        // permission is granted.
        new RxPermissions(this).request(perms).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean flag) {
                if (flag) {
                    Toast.makeText(AboutActivity.this, "已获取权限，可以干想干的咯", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(AboutActivity.this, "主人，我被禁止啦，去设置权限设置那把我打开哟", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
