/*
 * Binds or changes the Alipay account by sending the account, real name and an SMS code through
 * UserApi. initData masks the stored phone into txtPhone and, when getAliBind() is 1, prefills the
 * name and account fields. Tapping tv_getCode asks CommonApiHelper for a BOUND_ALIPAY code to the
 * stored phone, and starts a 60 second countdown once that call reports back. Tapping submit runs
 * checkInput and then bindAliPay, which closes the screen when filterError accepts the reply.
 */
package com.garvetra.app_brand.ui.set.alipay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.CommonApiHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseActivity;
import function.callback.ICallback;
import function.utils.StringUtil;
import function.utils.customtext.EditTextInputHelper;
import function.utils.navigationbar.NavigationBar;
import function.widget.CountDownTextView;

import java.util.concurrent.TimeUnit;

/**
 * 修改支付宝帐号
 */
public class UpdateAliPayActivity extends BaseActivity {

    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_getCode)
    CountDownTextView tvGetCode;
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Helper built around btSubmit and fed the three input fields; only the instance built with
     * the true flag is kept.
     */
    private EditTextInputHelper mEditTextInputHelper;

    /**
     * @return 获取验证码
     */
    private String getCode() {
        // Fields are read at the moment of the call, so bindAliPay sends what is typed when submit
        // is tapped.
        return edtCode.getText().toString();
    }

    private String getUserName() {
        return edtUserName.getText().toString();
    }

    private String getAccount() {
        return edtAccount.getText().toString();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("支付宝账号绑定").builder();
    }

    @Override
    protected void initView() {

        mEditTextInputHelper =  new EditTextInputHelper(btSubmit);
        mEditTextInputHelper =  new EditTextInputHelper(btSubmit,true);
        mEditTextInputHelper.addViews(edtCode,edtUserName,edtAccount);

        // The countdown text is the prefix, the remaining count and the suffix, with the count in
        // seconds.
        tvGetCode.setCountDownText("重新获取(", "s)").setIntervalUnit(TimeUnit.SECONDS);
    }

    @Override
    protected void initData() {
        UserModel userInfo =AppContext.getInstance().getAppPref().getUserInfo();
        if (userInfo != null){
            String phone =userInfo.getPhone();
            txtPhone.setText(StringUtil.replacePhone(phone));
            // Prefill happens only for a bound account; an unbound user starts with empty name and
            // account fields.
            if(userInfo.getAliBind()==1){
                edtUserName.setText(userInfo.getAliRealName());
                edtAccount.setText(userInfo.getAliAccount());
            }
        }
    }

    @Override
    @OnClick({ R.id.tv_getCode, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                getMessageCode();
                break;
            case R.id.bt_submit:
                // A failed check shows its toast and sends nothing.
                if(!checkInput())return;
                bindAliPay();
                break;
        }
    }

    private void bindAliPay(){
        UserApi userApi=new UserApi(this,api -> {
            if(ApiHelper.filterError(api)){
                showToast("绑定成功");
                finish();
            }
        });
        // Argument order is account, real name, code.
        userApi.bindAliAccount(getAccount(),getUserName(),getCode());
    }

    private boolean checkInput(){
        // Name is checked before account, so with both empty only the name toast shows; the SMS
        // code is not checked here.
        if(StringUtil.isEmpty(getUserName())){
            showToast("请输入用户名");
            return false;
        }
        if(StringUtil.isEmpty(getAccount())){
            showToast("请输入账户");
            return false;
        }
        return true;
    }

    private void getMessageCode() {
        UserModel userInfo =AppContext.getInstance().getAppPref().getUserInfo();
        CommonApiHelper.getInstance().sendMessageCode(this, userInfo.getPhone(), BaseEnumManager.MessageType.BOUND_ALIPAY.type, new ICallback() {
            @Override
            public void callback() {
                if (isDestroy)return;
                // The countdown starts only after the send call reports back, not on the tap
                // itself.
                tvGetCode.startCountDown(60L);
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_alipay_layout;
    }
}
