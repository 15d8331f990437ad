/*
 * Resets the login password. initView wires the code button to sendCode and the submit button to
 * submit. sendCode checks the phone and asks UserApi for an SMS code. submit checks phone, code
 * and password in that order, stops at the first failure with a toast, then calls forgetPassword
 * and closes the screen on success.
 */
package com.garvetra.app_brand.ui.user;

import android.text.TextUtils;
import android.widget.EditText;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.user.api.UserApi;

import function.base.activity.BaseActivity;
import function.utils.JudgeInfoUtils;
import function.utils.StringUtil;
import function.utils.navigationbar.NavigationBar;

/**
 * Finds back the login password: phone, SMS code and a new password (UserApi.forgetPassword).
 */
public class ForgetPasswordActivity extends BaseActivity {
    private EditText edtPhone;
    private EditText edtCode;
    private EditText edtPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("找回密码").builder();
    }

    @Override
    protected void initView() {
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        edtPassword = findViewById(R.id.edt_password);
        findViewById(R.id.tv_code).setOnClickListener(v -> sendCode());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    /**
     * Reads the field on every call, so sendCode and submit each use the phone as it is typed at
     * that moment.
     */
    private String getPhone() {
        return StringUtil.getStringTrim(edtPhone.getText().toString());
    }

    private void sendCode() {
        if (!JudgeInfoUtils.isMobilePhoneVerify(getPhone())) {
            showToast("请输入正确的手机号");
            return;
        }
        // The phone is checked before any request, so an invalid number never reaches UserApi; the
        // literal 2 is passed to sendMessageCode as is.
        new UserApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                showToast("验证码已发送");
            }
        }).sendMessageCode(getPhone(), 2);
    }

    private void submit() {
        // trim drops spaces at both ends, so a code made only of spaces becomes empty and fails
        // the isEmpty check below.
        String code = edtCode.getText().toString().trim();
        String password = edtPassword.getText().toString().trim();
        if (!JudgeInfoUtils.isMobilePhoneVerify(getPhone())) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (!JudgeInfoUtils.verifyPassWord(password)) {
            showToast("请输入6位以上的数字和字母密码");
            return;
        }
        // forgetPassword takes the password before the code, the reverse of the order they are
        // read here.
        new UserApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                showToast("密码已重置");
                // finish runs only when filterError passes, so after a failed reset the screen
                // stays open with the user's input.
                finish();
            }
        }).forgetPassword(getPhone(), password, code);
    }
}
