/*
 * Registration screen that collects a phone number, an SMS code, a password and an invitation
 * code, then sends them through UserApi.register. The register button first runs checkInput, which
 * stops at the first failing rule. The get-code button checks only the phone format, asks
 * CommonApiHelper for a message code and starts a 60-second countdown from the callback. The
 * agreement box starts checked and must stay checked for registration.
 * RegisterActivity_ViewBinding fills the annotated fields and sends every click to onViewClicked.
 */
package com.garvetra.app_brand.ui.user;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.WebViewActivity;
import com.garvetra.app_brand.bean.AppConfigModel;
import com.garvetra.app_brand.helper.CommonApiHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.user.api.UserApi;

import function.base.activity.BaseActivity;
import function.callback.ICallback;
import function.utils.JudgeInfoUtils;
import function.utils.StringUtil;
import function.utils.customtext.EditTextInputHelper;
import function.utils.navigationbar.NavigationBar;
import function.utils.system.KeyBoardUtils;
import function.widget.CheckImageView;
import function.widget.CountDownTextView;

import java.util.concurrent.TimeUnit;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity {

    /**
     * These fields are assigned by the generated binding, not here; they are null before binding
     * and again after unbind.
     */
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_password)
    EditText mEdtPassword;
    @BindView(R.id.edt_invite_code)
    EditText mEdtInviteCode;
    private EditTextInputHelper mEditTextInputHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_layout;
    }


    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("免费注册").builder();
    }

    @Override
    protected void initData() {

    }

    @BindView(R.id.btn_register)
    TextView mTxtRegister;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_getCode)
    CountDownTextView tvGetCode;

    @Override
    protected void initView() {
        mEditTextInputHelper = new EditTextInputHelper(mTxtRegister);

        mEditTextInputHelper = new EditTextInputHelper(mTxtRegister, true);
        // The helper is given the register button plus the phone, code and password fields; the
        // invitation code field is not passed to it.
        mEditTextInputHelper.addViews(mEdtPhone, edtCode,  mEdtPassword);

        // Sets the text placed before and after the countdown and counts in seconds; the count
        // itself starts only in getMessageCode's callback.
        tvGetCode.setCountDownText("重新获取(", "s)").setIntervalUnit(TimeUnit.SECONDS);
        // Starting checked means the agreement rule in checkInput passes unless the user unticks
        // the box.
        checkImageView.setChecked(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only a finger-down touch is examined; if KeyBoardUtils decides the touch falls outside
        // the focused view, the keyboard is hidden. Every event still goes on to super, so normal
        // touch handling is not lost.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev))
                KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen destroyed before initView created the helper; the views
        // are released before super.onDestroy runs.
        if (mEditTextInputHelper != null)
            mEditTextInputHelper.removeViews();
        super.onDestroy();
    }

    /**
     * All four getters pass the field text through StringUtil.getStringTrim, so validation and the
     * register request see the same values.
     */
    private String getUserPhone() {
        return StringUtil.getStringTrim(mEdtPhone.getText().toString());
    }

    private String getCode() {
        return StringUtil.getStringTrim(edtCode.getText().toString());
    }

    private String getUserPsw() {
        return StringUtil.getStringTrim(mEdtPassword.getText().toString());
    }

    private String getInviteCode() {
        return StringUtil.getStringTrim(mEdtInviteCode.getText().toString());
    }

    /**
     * @return 检查输入的正确
     */
    private boolean checkInput() {
        // Order is phone format, empty password, password rule, code, password pattern, agreement;
        // each failure shows a toast and, except the agreement, focuses its field.
        if (!JudgeInfoUtils.isMobilePhoneVerify(getUserPhone())) {
            showToast("请输入正确的手机号");
            mEdtPhone.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(getUserPsw())) {
            showToast("请输入密码");
            mEdtPassword.requestFocus();
            return false;
        }
        if (!JudgeInfoUtils.verifyPassWord(getUserPsw())) {
            showToast("请输入6位以上的数字和字母密码");
            mEdtPassword.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(getCode())) {
            showToast("请输入验证码");
            edtCode.requestFocus();
            return false;
        }

        // Accepts 6 to 20 letters or digits that are neither all letters nor all digits: "abc123"
        // passes, "123456" and "abcdef" fail, and "ab1" fails on length.
        if (!getUserPsw().matches("^(?!([a-zA-Z]+|\\d+)$)[a-zA-Z\\d]{6,20}$")) {
            showToast("密码不能是纯数字，请输入大于6位的数字和字母");
            mEdtPassword.requestFocus();
            return false;
        }

        if (!checkImageView.isChecked()){
            showToast("请先勾选用户协议和隐私政策");
            return false;
        }

        return true;

    }

    private void register() {
        // The screen finishes only when ApiHelper.filterError returns true for the response;
        // otherwise it stays open with the input intact.
        new UserApi(this, response -> {
            if (ApiHelper.filterError(response))
                finish();
        }).register(getUserPhone(), getUserPsw(), getCode(), getInviteCode());
    }


    @OnClick({R.id.btn_register,R.id.tv_getCode,R.id.txt_user_agreement,R.id.txt_privacy,R.id.check_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // The request is sent only after every rule in checkInput has passed.
                if (checkInput()) {
                    register();
                }
                break;
            case R.id.tv_getCode:
                // Only the phone is checked before a code is requested, with the same toast and
                // focus as in checkInput.
                if (!JudgeInfoUtils.isMobilePhoneVerify(getUserPhone())) {
                    showToast("请输入正确的手机号");
                    mEdtPhone.requestFocus();
                    return;
                }
                getMessageCode();
                break;
            case R.id.txt_user_agreement:
                // Loads the content stored under the key user_agreement and opens its descriptions
                // in WebViewActivity; the privacy case below does the same with its own key.
                CommonApiHelper.getInstance().getWebContent(this, "user_agreement",
                        (AppConfigModel appConfigModel) -> WebViewActivity.forward(RegisterActivity.this, "用户协议", appConfigModel.getDescriptions()));
                break;
            case R.id.txt_privacy:
                CommonApiHelper.getInstance().getWebContent(this, "user_rivacy_policy",
                        (AppConfigModel appConfigModel) -> WebViewActivity.forward(RegisterActivity.this, "隐私协议", appConfigModel.getDescriptions()));
                break;
            case R.id.check_view:
                // toggle flips the state first, so the icon chosen next always matches what
                // checkInput will read after a tap.
                checkImageView.toggle();
                checkImageView.setImageResource(checkImageView.isChecked()?R.mipmap.icon_agree:R.mipmap.icon_noagree);
                break;
        }

    }

    @BindView(R.id.txt_user_agreement)
    TextView txtUserAgreement;
    @BindView(R.id.txt_privacy)
    TextView txtPrivacy;
    @BindView(R.id.check_view)
    CheckImageView checkImageView;

    private void getMessageCode() {
        // The phone is sent with type 1. The 60-second countdown starts only when the helper
        // invokes the callback, not when the request is made.
        CommonApiHelper.getInstance().sendMessageCode(this, getUserPhone(), 1, new ICallback() {
            @Override
            public void callback() {
                tvGetCode.startCountDown(60L);
            }
        });
    }
}
