/*
 * Runs a phone-and-SMS-code sign-in screen. Once the user has typed an 11-digit number, the server
 * is asked whether an inviter is needed. The user can request a code, which starts a 60-second
 * countdown on the code button, and then send a login request. After a successful login the
 * returned tokens and user info are stored, and a second request fetches the account's review
 * status. The activity then routes to a screen chosen by user type and status, and a failed status
 * request shows a retry dialog. The inviter field and the inviter-choice dialog feed
 * mSelectInviterId into the login call.
 */
package com.garvetra.app_brand.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xishilive.dialog.CentralPrivacyDialog;
import com.garvetra.MainActivity;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.WebViewActivity;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.RestApiCode;
import com.garvetra.app_brand.http.constant.ApiWebConstant;
import com.garvetra.app_brand.popup.AgreementDialog;
import com.garvetra.app_brand.ui.brand.store.v1.CheckCompanyActivity;
import com.garvetra.app_brand.ui.brand.store.v1.CheckResultActivity;
import com.garvetra.app_brand.ui.client.UserMainActivity;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.dialog.LoginInviteDialog;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.ui.user.model.v1.InviterUserList;
import com.garvetra.app_brand.ui.user.model.v1.UserInfoBean;
import com.garvetra.app_shop.entrance.EntranceSelectActivity;
import com.garvetra.app_shop.entrance.ShopEntranceBasicInfoActivity;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.SPStorage;
import com.wb.base.view.dialog.NetworkErrorDialog;

import function.base.activity.BaseActivity;
import function.help.ActivityManager;
import function.utils.AntiShakeUtils;
import function.utils.JSONUtils;
import function.utils.JudgeInfoUtils;
import function.utils.StringUtil;
import function.utils.customtext.EditTextLoginHelper;
import function.utils.statusbar.StatusBarUtil;
import function.utils.system.KeyBoardUtils;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.cb_privacy)
    CheckBox cb_privacy;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_password)
    EditText mEdtPassword;
    @BindView(R.id.edt_invite)
    EditText edt_invite;
    @BindView(R.id.btn_login)
    TextView mTxtLogin;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.btn_forgetpassword)
    TextView btnForgetpassword;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.txt_user_agreement)
    TextView txtUserAgreement;
    @BindView(R.id.txt_privacy)
    TextView txtPrivacy;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.btn_qq)
    ImageView btnQq;

    /**
     * Created in initView over the login button and the phone and password fields; onDestroy calls
     * removeViews on it.
     */
    private EditTextLoginHelper mEditTextInputHelper;

    private String privary_key = "is_first";
    /**
     * Timer and task for the SMS countdown. startTimeTask creates both and finishTimeTask cancels
     * and nulls both, so a null timerTask means no countdown is running.
     */
    Timer timer;
    TimerTask timerTask;

    /**
     * Whole seconds left on the countdown. It is derived in startTimeTask, decremented on the
     * timer thread, and shown on the UI thread by showSmsCode.
     */
    long smsLastTime;
    /**
     * Inviter id picked in the inviter dialog. It is sent with every phoneLoginV1 call and cleared
     * to empty when the invite field is hidden.
     */
    private String mSelectInviterId = "";


    /**
     * Trimmed phone text, used for format checks, the inviter check, the code request and login.
     */
    private String getUserPhone() {
        return StringUtil.getStringTrim(mEdtPhone.getText().toString());
    }

    private String getUserPsw() {
        return StringUtil.getStringTrim(mEdtPassword.getText().toString());
    }

    private String getUserInviter() {
        return StringUtil.getStringTrim(edt_invite.getText().toString());
    }

    /**
     * Returns early when the field is not bound. Hiding the field also clears its text and the
     * chosen inviter id, so a number that needs no inviter sends empty inviter values on login.
     */
    private void showInviteView(boolean isShow) {
        if(edt_invite == null) {
            return;
        }
        if(isShow) {
            edt_invite.setVisibility(View.VISIBLE);
        }else {
            edt_invite.setVisibility(View.GONE);
            resetInviteInfo();
        }
    }

    private void resetInviteInfo() {
        if(edt_invite != null) {
            edt_invite.setText("");
            mSelectInviterId = "";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_layout_v1;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        // The helper gets the login button and the two inputs it works on; the invite field is not
        // added to it.
        mEditTextInputHelper = new EditTextLoginHelper(mTxtLogin, true);
        mEditTextInputHelper.addViews(mEdtPhone, mEdtPassword);

        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The server check runs each time a change leaves exactly 11 characters, e.g.
                // after the 11th digit is typed or pasted. Ten or twelve characters trigger
                // nothing, and checkPhone still validates the format before calling out.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (s.length() == 11) {
                        checkPhone();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Shows AgreementDialog only when the stored first-start flag reads false.
        if (!AppContext.getInstance().getAppPref().isFirstStart()) new AgreementDialog(this).show();
    }

    private void privacy_dialog() {
        boolean is_first = SPStorage.getInstance().getBoolean(privary_key, true);
        if (!is_first) {
            return;
        }
        String content = getResources().getString(R.string.privacy);
        CentralPrivacyDialog.Companion.showDialog(this, "欢迎您使用", content, "取消", "同意",
                new CentralPrivacyDialog.OnLeftListener() {
                    @Override
                    public void onClick(CentralPrivacyDialog dialog) {
                        finish();
                    }
                }, new CentralPrivacyDialog.OnRightListener() {
                    @Override
                    public void onClick(CentralPrivacyDialog dialog) {
                        try {
                            SPStorage.getInstance().putBoolean(privary_key, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, Gravity.CENTER,false);
    }

    /**
     * 点空白区域隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down is inspected, and the helper decides from the focused view and the
        // touch point whether to hide the keyboard. The event is always passed on to super, so
        // normal touch handling continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Detaches the helper from its views before the base class tears the activity down.
        if (mEditTextInputHelper != null)
            mEditTextInputHelper.removeViews();
        super.onDestroy();
    }

    /**
     * 检查手机号格式及验证码是否为空
     */
    private boolean checkInput() {

        // Stops at the first failing field, shows a toast and moves focus there. The second field
        // is only checked for being non-empty, and its toast asks for a verification code.
        if (!JudgeInfoUtils.isMobilePhoneVerify(getUserPhone())) {
            showToast("请输入正确的手机号");
            mEdtPhone.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(getUserPsw())) {
            showToast("请输入验证码");
            mEdtPassword.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Success saves the token, refresh token and user info, then requests the review status to
     * pick the next screen. The inviter-list code instead looks up inviters matching the typed
     * inviter text, so the user can pick one and press login again with mSelectInviterId set. Any
     * other failure overwrites the stored token with an empty string.
     */
    private void loginV1() {
        new UserApi(this, api -> {
            if(ApiHelper.filterError(api)) {
                UserInfoBean userInfoBean = JSONUtils.getObject(api.responseData, UserInfoBean.class);
                AppContext.getInstance().getAppPref().saveUserTokenV1(userInfoBean.getToken());
                AppContext.getInstance().getAppPref().saveUserRefreshTokenV1(userInfoBean.getRefreshToken());
                AppContext.getInstance().getAppPref().saveUserInfoV1(userInfoBean);
                postCheckStatu(this);
            }else if(api.code == RestApiCode.RestApi_LOGIN_HAS_INVITOR_LIST) {
                searchInviterInfo(getUserInviter());
            }else {
                AppContext.getInstance().getAppPref().saveUserTokenV1("");
            }
        }).phoneLoginV1(getUserPhone(), getUserPsw(), getUserInviter(), mSelectInviterId);
    }

    private void login() {
        new UserApi(this, api -> {
            if(ApiHelper.filterError(api)) {
                showToast("登录成功旧接口");
            }else {
                showToast("登录失败，请重试");
            }
        }).phoneLogin("10000000000","PASSWORD_PLACEHOLDER");
    }

    private void postVerifyCode() {
        new UserApi(this, api -> {
            if(ApiHelper.filterError(api)) {
                // Stores an absolute deadline of now plus 60 000 ms in AppContext, which
                // startTimeTask then turns into whole seconds left. A failed request re-enables
                // the code button instead.
                AppContext.getInstance().setSmsLastTime(System.currentTimeMillis() + 60 * 1000);
                startTimeTask();
            }else {
                resetSmsCode();
            }
        }).sendCode(getUserPhone());
    }

    private void checkPhone() {
        if (!JudgeInfoUtils.isMobilePhoneVerify(getUserPhone())) {
            showToast("请输入正确的手机号");
            mEdtPhone.requestFocus();
            return;
        }
        new UserApi(this, api -> {
            if(ApiHelper.filterError(api)) {
                // Any needInviter value other than the string 1, and any failed check, hides and
                // clears the inviter field.
                if(TextUtils.equals(api.responseData.optString("needInviter"), "1")) {
                    showInviteView(true);
                }else {
                    showInviteView(false);
                }
            }else {
                showInviteView(false);
            }
        }).checkPhone(getUserPhone());
    }

    private void searchInviterInfo(String num) {
        new UserApi(this, api -> {
            if(ApiHelper.filterError(api)) {
                // No dialog is shown when parsing yields null or the request fails.
                InviterUserList bean = JSONUtils.getObject(api.responseData, InviterUserList.class);
                if(bean != null) {
                    showInviteDialog(bean);
                }
            }
        }).searchInviterInfo(num);
    }

    @OnClick({R.id.iv_close, R.id.tv_code, R.id.btn_forgetpassword, R.id.btn_register, R.id.txt_user_agreement, R.id.txt_privacy, R.id.btn_weixin, R.id.btn_qq, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                closePage();
                break;
            case R.id.btn_login:
                // Login checks run in this order: agreement checkbox, repeated-click filter, then
                // phone and code input. loginV1 is sent only when all three pass.
                if (!cb_privacy.isChecked()) {
                    showToast("请先勾选同意后再登录");
                    return;
                }

                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }

                if (checkInput()) {
                    loginV1();
                }
                break;
            case R.id.btn_forgetpassword:
                IntentHelper.startActivity(this, ForgetPasswordActivity.class);
                break;
            case R.id.btn_register:
                IntentHelper.startActivity(this, RegisterActivity.class);
                break;
            case R.id.txt_privacy:
                WebViewActivity.forward(this, "隐私政策", ApiWebConstant.getUrlAgreement("privacyPolicy.html"));
                break;
            case R.id.txt_user_agreement:
                WebViewActivity.forward(this, "用户协议", ApiWebConstant.getUrlAgreement("userAgreement.html"));
                break;
            case R.id.tv_code:
                // An empty number gets its own message before the format check, and both failures
                // stop before any code request is sent.
                if(TextUtils.isEmpty(getUserPhone())) {
                    showToast("请输入手机号");
                    return;
                }
                if(!JudgeInfoUtils.isMobilePhoneVerify(getUserPhone())) {
                    showToast("手机号码格式错误");
                    mEdtPhone.requestFocus();
                    return;
                }
                postVerifyCode();
                break;
        }
    }

    private void closePage() {
        // In the user app type, closing opens UserMainActivity and finishes this screen; in any
        // other app type it exits the app through ActivityManager.
        if(AppManager.getInstance().getAppType() == BaseEnumManager.AppType.USER.type) {
            Intent intent = new Intent(this, UserMainActivity.class);
            startActivity(intent);
            finish();
        }else {
            ActivityManager.getInstance().AppExit(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown and re-enables the code button. The countdown is
        // not resumed here on return, even if the AppContext deadline has not yet passed.
        finishTimeTask();
        resetSmsCode();
    }

    private void showSmsCode() {
        if(mTvCode == null) {
            return;
        }
        // Disables and greys out the button and fills sms_last_time with the seconds left; the
        // timer calls it through runOnUiThread.
        mTvCode.setEnabled(false);
        mTvCode.setTextColor(getResources().getColor(R.color.color_cccccc));
        mTvCode.setText(String.format(getResources().getString(R.string.sms_last_time), "" + smsLastTime));
    }

    private void resetSmsCode() {
        if(mTvCode == null) {
            return;
        }
        // Restores the enabled state, colour and label, and does nothing when the view is not
        // bound.
        mTvCode.setEnabled(true);
        mTvCode.setTextColor(getResources().getColor(R.color.color_ff6582));
        mTvCode.setText("获取验证码");
    }

    // 定时任务
    public void startTimeTask() {
        // Any earlier timer is cancelled first, so two countdowns never tick against the same
        // counter.
        if (timerTask != null) {
            finishTimeTask();
        }
        // Example: a deadline set 10 ms ago gives (60 000 − 10) / 1000 = 59 by integer division.
        smsLastTime = (AppContext.getInstance().getSmsLastTime() - System.currentTimeMillis()) / 1000;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The first run fires at once (delay 0), so 59 is first shown as 58, and the count
                // drops by one each second down to 1. The tick after that cancels the timer and
                // resets the button. A start value of 1 or less, such as from an expired deadline,
                // resets on the first tick.
                if (smsLastTime > 1) {
                    smsLastTime = smsLastTime - 1;
                    runOnUiThread(() -> {
                        showSmsCode();
                    });
                } else {
                    finishTimeTask();
                    runOnUiThread(()->{
                        resetSmsCode();
                    });
                }
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);
    }

    private void finishTimeTask() {
        // Each part is skipped when already null, so repeated calls are harmless, including the
        // call made from inside the timer task.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**************************** 获取返回的审核状态信息 *****************************/
    public void postCheckStatu(Activity activity) {
        // Fetches the review status and picks the next screen. User types 01 and 03 store the
        // brand id and 02 stores the store id. Status 3 or 1 opens CheckResultActivity with that
        // status, 2 opens MainActivity, and 0 opens company check for 01/03 or shop basic info for
        // 02. Any other user type goes to EntranceSelectActivity, and the activity then finishes.
        new UserApi(activity, api -> {
            if (ApiHelper.filterError(api)) {
                BrandCheckStatuBean brandCheckStatuBean = JSONUtils.getObject(api.responseData, BrandCheckStatuBean.class);
                AppContext.getInstance().getAppPref().saveBrandCheckStatuBean(brandCheckStatuBean);
                if (TextUtils.equals(brandCheckStatuBean.getUserType(), "03") || TextUtils.equals(brandCheckStatuBean.getUserType(), "01")) {
                    AppContext.getInstance().getAppPref().saveUserId(brandCheckStatuBean.getBrandId());
                    switch (brandCheckStatuBean.getStatus()) {
                        case 3:
                            CheckResultActivity.startActivity(activity, 3);
                            break;
                        case 2:
                            MainActivity.startActivity(activity);
                            break;
                        case 1:
                            CheckResultActivity.startActivity(activity, 1);
                            break;
                        case 0:
                            CheckCompanyActivity.startActivity(activity, 0);
                            break;
                    }
                } else if (TextUtils.equals(brandCheckStatuBean.getUserType(), "02")) {
                    AppContext.getInstance().getAppPref().saveUserId(brandCheckStatuBean.getStoreId());

                    switch (brandCheckStatuBean.getStatus()) {
                        case 3:
                            CheckResultActivity.startActivity(activity, 3);
                            break;
                        case 2:
                            MainActivity.startActivity(activity);
                            break;
                        case 1:
                            CheckResultActivity.startActivity(activity, 1);
                            break;
                        case 0:
                            ShopEntranceBasicInfoActivity.startActivity(activity, 0);
                            break;
                    }
                } else {
                    EntranceSelectActivity.startActivity(activity);
                }

                if(!activity.isFinishing())
                activity.finish();
            } else if (api.code == RestApiCode.RestApi_InvalidToken_local || api.code == RestApiCode.RestApi_UnLiveCode) {
                if (!activity.isFinishing())
                    showCouponDialog(1);
            } else {
                if (!activity.isFinishing())
                    showCouponDialog(0);
            }
        }).searchCheckstatu(false, true);
    }

    private void showCouponDialog(int type) {

        // The dialog cannot be dismissed by touching outside it. Cancel closes this screen, and
        // confirm retries the status request, which shows the dialog again if it fails.
        NetworkErrorDialog instance = NetworkErrorDialog.getInstance(type);
        instance.setOutCancel(false);
        instance.setOnDialogListener(new NetworkErrorDialog.DialogListener() {
            @Override
            public void onCancelClick() {
                finish();
            }

            @Override
            public void onSureClick() {
                postCheckStatu(LoginActivity.this);
            }
        });

        // commitNowAllowingStateLoss adds the dialog synchronously and does not throw if the state
        // has already been saved.
        getSupportFragmentManager().beginTransaction().add(instance, "CouponInfoDialog").commitNowAllowingStateLoss();
    }

    private void showInviteDialog(InviterUserList data) {

        // Confirming stores the chosen inviter id for the next login press; the delete callback
        // does nothing.
        LoginInviteDialog instance = LoginInviteDialog.getInstance(data);
        instance.setOutCancel(false);
        instance.setOnDialogListener(new LoginInviteDialog.DialogListener() {
            @Override
            public void onSureClick(String id) {
                mSelectInviterId = id;
            }

            @Override
            public void onDeleteClick() {

            }
        });

        getSupportFragmentManager().beginTransaction().add(instance, "CouponInfoDialog").commitNowAllowingStateLoss();
    }
}
