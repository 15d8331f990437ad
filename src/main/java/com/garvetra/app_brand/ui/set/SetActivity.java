/*
 * Settings screen that shows the user's Alipay, WeChat, pay-password and auth status and opens the
 * matching sub-screens. initData fills the labels from the cached profile. Each onResume
 * re-queries the hobby count for USER-type apps, or hides the user-only area for other types. One
 * onClick dispatches every tap by view id; the pay-password, forgot-pay-password and Alipay
 * branches need userInfo, and when it is null they only start a profile fetch. Logging out goes
 * through a confirmation dialog.
 */
package com.garvetra.app_brand.ui.set;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.JsonUtils;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.WebViewActivity;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.constant.ApiWebConstant;
import com.garvetra.app_brand.ui.client.launch.SelectHobbyActivity;
import com.garvetra.app_brand.ui.set.alipay.BindAliPayActivity;
import com.garvetra.app_brand.ui.set.alipay.UpdateAliPayActivity;
import com.garvetra.app_brand.ui.set.feedback.FeedBackActivity;
import com.garvetra.app_brand.ui.set.password.CheckPhoneActivity;
import com.garvetra.app_brand.ui.set.password.IdentificationActivity;
import com.garvetra.app_brand.ui.set.password.SetPayPasswordActivity;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.wb.base.enums.IntentType;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.view.dialog.PromptDialog;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.utils.navigationbar.NavigationBar;

import org.json.JSONArray;

/**
 * 设置
 */
public class SetActivity extends BaseActivity {

    @BindView(R.id.txt_set_pay_password)
    TextView txtSetPayPassword;//设置支付密码
    /**
     * Hidden by setHobby when the app type is not USER.
     */
    @BindView(R.id.layout_user_function)
    LinearLayout mLayoutUserFunction;//用户特有功能区域
    @BindView(R.id.txt_set_password)
    TextView txtSetPassword;//设置登录密码
    @BindView(R.id.txt_aliPay)
    TextView txtAliPay;
    @BindView(R.id.txt_WeChat)
    TextView txtWeChat;
    @BindView(R.id.txt_user_agreement)
    TextView txtUserAgreement;
    @BindView(R.id.txt_privacy_policy)
    TextView txtPrivacyPolicy;
    @BindView(R.id.txt_feed_back)
    TextView txtFeedBack;
    @BindView(R.id.txt_about)
    TextView txtAbout;
    @BindView(R.id.set_auth)
    TextView setAuth;
    /**
     * Shows the hobby count from setHobby, for example "3个", or "未选择".
     */
    @BindView(R.id.txt_like)
    TextView txt_like;
    @BindView(R.id.layout_john_us)
    RelativeLayout mLayoutJohnUs;
    @BindView(R.id.txt_add)
    TextView mTxtAdd;
    public static final String USER_AGREEMENT = "user_agreement";
    public static final String USER_RIVACY_POLICY = "user_rivacy_policy";
    /**
     * Profile behind the labels and the pay-password, Alipay and auth branches of onClick. It is
     * null when there is no cached profile, until doLoadUserInfo succeeds.
     */
    private UserModel userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_set_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle(getResources().getString(R.string.setting_center)).builder();
    }

    @Override
    protected void initView() {
    }

    /**
     * Confirms logout. The button labelled 取消 only dismisses the dialog; the one labelled 确认 calls
     * loginOut and then stores an empty token.
     */
    private void exit() {
        PromptDialog.builder(this)
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确认退出登录？")
                .setPositiveButton("取消", (di, i) -> {
                    di.dismiss();
                })
                .setNegativeButton("确认", (di, i) -> {
                    AppContext.getInstance().loginOut("退出");
                    AppContext.getInstance().getAppPref().saveUserTokenV1("");//清除token
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the hobby count is queried again after returning from
        // SelectHobbyActivity.
        setHobby();
    }

    @Override
    protected void initData() {
        // Reads only the cached profile and makes no request. If the cache is empty, userInfo
        // stays null and the labels are left unchanged.
        userInfo = AppContext.getInstance().getAppPref().getUserInfo();
        initUserInfo(userInfo);
    }

    /**
     * 获取个人信息
     */
    private void doLoadUserInfo() {
        // On a response that passes filterError, it parses a UserModel, caches it and refreshes
        // the labels; on error nothing changes. It never navigates, so the tap that triggered it
        // must be repeated.
        new UserApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                UserModel data = JSONUtils.getObject(api.responseData, UserModel.class);
                AppContext.getInstance().getAppPref().saveUserInfo(data);
                initUserInfo(data);
            }
        }).getUserData(false);
    }

    private void setHobby() {
        // Non-USER apps skip the request and hide the user-only area, leaving txt_like untouched.
        if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.USER.type) {
            new UserApi(this, api -> {
                if (ApiHelper.filterError(api)) {
                    // Reads the "data" array of the response. Four entries give "4个"; a missing or
                    // empty array, like a failed request, gives "未选择".
                    JSONArray hobbys = JsonUtils.getJSONArray(api.responseData, "data", null);
                    if (hobbys != null && hobbys.length() > 0) {
                        txt_like.setText(hobbys.length() + "个");
                    } else {
                        txt_like.setText("未选择");
                    }
                } else {
                    txt_like.setText("未选择");
                }
            }).getHobbies(3);
        } else {
            mLayoutUserFunction.setVisibility(View.GONE);
        }
    }

    /**
     * The field is replaced even with null, but the labels change only for a non-null profile.
     * aliBind and setPayPwd treat 0 as not done and any other value as done, while completeAuth
     * counts only exactly 1 as authenticated.
     */
    private void initUserInfo(UserModel userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null) {
            txtAliPay.setText(userInfo.getAliBind() == 0 ? "未绑定" : "已绑定");
            txtSetPayPassword.setText(userInfo.getSetPayPwd() == 0 ? "设置支付密码" : "修改支付密码");
            txtWeChat.setText(StringUtil.isEmpty(userInfo.getWxKey()) ? "未绑定" : "已绑定");
            setAuth.setText(userInfo.getCompleteAuth() == 1 ? "已认证" : "未认证");
        }
    }

    /**
     * Starts this screen from any Context; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SetActivity.class);
        context.startActivity(intent);
    }

    @Override
    @OnClick({R.id.txt_add, R.id.txt_forget_pay_password, R.id.txt_set_password, R.id.txt_aliPay, R.id.txt_user_agreement, R.id.txt_privacy_policy, R.id.txt_feed_back, R.id.txt_about, R.id.txt_set_pay_password, R.id.txt_like, R.id.tv_logout, R.id.set_auth_layout, R.id.layout_user_function})
    public void onClick(View view) {
        // Dispatches on the id of the tapped view, as wired by SetActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.set_auth_layout:
                startActivity(CompleteAuthActivity.class);
                break;
            case R.id.txt_like:
                SelectHobbyActivity.showSelectHobbyActivity(this, true);
                break;
            case R.id.txt_privacy_policy:  //隐私政策
                WebViewActivity.forward(this, "隐私政策", ApiWebConstant.getUrlAgreement("privacyPolicy.html"));
                break;
            case R.id.txt_forget_pay_password:    //忘记支付密码
                // Without a profile the auth state is unknown, so this fetches it and stops; this
                // tap opens nothing.
                if (userInfo == null) {
                    doLoadUserInfo();
                    break;
                }
                // Only a completed auth (1) leads to identification; any other value sends the
                // user to complete auth first.
                if (userInfo.getCompleteAuth() == 1) {
                    startActivity(IdentificationActivity.class);
                } else {
                    startActivity(CompleteAuthActivity.class);
                }
                break;

            case R.id.txt_add:
                IntentHelper.startActivity(this, JohnUsActivity.class);
                break;
            case R.id.txt_set_pay_password:  //设置支付密码
                if (userInfo == null) {
                    doLoadUserInfo();
                    break;
                }
                if (userInfo.getCompleteAuth() == 1) {
                    // setPayPwd 0 opens the screen in set mode; any other value opens it in update
                    // mode.
                    SetPayPasswordActivity.showSetPayPasswordActivity(this, userInfo.getSetPayPwd() == 0
                                    ? IntentType.SET_PAY_PASSWORD
                                    : IntentType.UPDATE_PAY_PASSWORD);
                } else {
                    CompleteAuthActivity.start(this);
                }
                break;
            case R.id.txt_set_password:     //设置密码
                IntentHelper.startActivity(this, CheckPhoneActivity.class);
                break;
            case R.id.txt_aliPay:   //支付宝
                // Same null guard: the profile is loaded instead of opening an Alipay screen.
                if (userInfo == null) {
                    doLoadUserInfo();
                    break;
                }
                if (userInfo.getAliBind() == 0) {
                    IntentHelper.startActivity(this, UpdateAliPayActivity.class);
                } else {
                    IntentHelper.startActivity(this, BindAliPayActivity.class);
                }
                break;
            case R.id.txt_user_agreement:    //用户协议
                WebViewActivity.forward(this, "用户协议", ApiWebConstant.getUrlAgreement("userAgreement.html"));
                break;
            case R.id.txt_feed_back:  //意见反馈
                IntentHelper.startActivity(this, FeedBackActivity.class);
                break;
            case R.id.txt_about:
                IntentHelper.startActivity(this, AboutActivity.class);
                break;
            case R.id.tv_logout: //退出登录
                exit();
                break;
        }
    }
}
