/*
 * Shows the account's phone, sends an SMS code to it, and submits the code with a new login
 * password. The phone is chosen once in initData, and both buttons use that stored value rather
 * than anything read back from the screen. Each request builds a fresh UserApi whose callback
 * shows its toast only when ApiHelper.filterError passes. A successful password change also closes
 * the screen.
 */
package com.garvetra.app_brand.ui.set.password;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.UserModel;

import function.base.activity.BaseActivity;
import function.utils.JudgeInfoUtils;
import function.utils.navigationbar.NavigationBar;

/**
 * Sets the login password from the settings: an SMS code sent to the account's phone proves it,
 * then the new password is sent with it (UserApi.updatePassword).
 */
public class CheckPhoneActivity extends BaseActivity {
    private TextView txtPhone;
    private EditText edtCode;
    private EditText edtPassword;
    /**
     * Set once in initData. It can still be empty when neither stored source holds a phone, and
     * then sendCode stops at the format check.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_phone;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("设置登录密码").builder();
    }

    @Override
    protected void initView() {
        txtPhone = findViewById(R.id.txt_phone);
        edtCode = findViewById(R.id.edt_code);
        edtPassword = findViewById(R.id.edt_password);
        findViewById(R.id.tv_code).setOnClickListener(v -> sendCode());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
        UserModel user = AppContext.getInstance().getAppPref().getUserInfo();
        // The phone in the stored user info wins. The separately stored phone is used when the
        // user info is null or its phone is empty.
        phone = user != null && !TextUtils.isEmpty(user.getPhone()) ? user.getPhone()
                : AppContext.getInstance().getAppPref().getUserPhone();
        txtPhone.setText(phone);
    }

    private void sendCode() {
        // A malformed or empty phone is rejected here, so no code request is ever sent for it.
        if (!JudgeInfoUtils.isMobilePhoneVerify(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        new UserApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                showToast("验证码已发送");
            }
        }).sendCode(phone);
    }

    private void submit() {
        String code = edtCode.getText().toString().trim();
        String password = edtPassword.getText().toString().trim();
        // Both inputs are trimmed first, so a code made only of spaces counts as empty.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (!JudgeInfoUtils.verifyPassWord(password)) {
            showToast("请输入6位以上的数字和字母密码");
            return;
        }
        // The stored phone goes with the code. finish runs only after filterError passes, so a
        // failed request leaves the typed values on screen.
        new UserApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                showToast("密码设置成功");
                finish();
            }
        }).updatePassword(code, password, phone);
    }
}
