/*
 * Shows the bound Alipay real name and account of the stored user, and lets the user unbind it.
 * The stored UserModel is read from AppContext preferences in both initData and onResume. The two
 * text fields are filled only when getAliBind() equals 1. A tap on submit opens an XPopup confirm
 * dialog, and its confirm runs reBindAliAccount, which sends the request through UserApi and
 * closes the screen on success.
 */
package com.garvetra.app_brand.ui.set.alipay;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.UserModel;

import function.base.activity.BaseActivity;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;

/**
 * 绑定支付宝帐号
 */
public class BindAliPayActivity extends BaseActivity {

    /**
     * Filled by BindAliPayActivity_ViewBinding; these fields are null again after its unbind.
     */
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_account)
    TextView txtAccount;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("支付宝账号绑定").builder();
    }

    @Override
    protected void initView() {

    }

    /**
     * Repeats the fill from initData, so a user record that changed while the screen was hidden is
     * shown again; when aliBind is not 1 the text views keep what they already held.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UserModel userInfo =AppContext.getInstance().getAppPref().getUserInfo();
        if (isDestroy)return ;
        if(userInfo != null && userInfo.getAliBind()==1){
            txtName.setText(userInfo.getAliRealName());
            txtAccount.setText(userInfo.getAliAccount());
        }
    }

    @Override
    protected void initData() {
        UserModel userInfo =AppContext.getInstance().getAppPref().getUserInfo();
        if (isDestroy)return ;
        if(userInfo != null && userInfo.getAliBind()==1){
            txtName.setText(userInfo.getAliRealName());
            txtAccount.setText(userInfo.getAliAccount());
        }
    }

    @OnClick(R.id.bt_submit)
    public void onClick() {
        new XPopup.Builder(this)
                .asConfirm("", "是否解绑", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The screen stays open until the unbind request succeeds.
                        reBindAliAccount();
                    }
                })
                .show();
    }

    private void reBindAliAccount(){
        UserApi userApi=new UserApi(this,api -> {
            // A reply that arrives after the screen is destroyed is dropped without touching views
            // or calling finish.
            if (isDestroy)return;
            // The toast shows and the screen closes only when filterError accepts the response.
            if(ApiHelper.filterError(api)){
                ToastUtils.show("解绑支付宝成功");
                finish();
            }
        });
        userApi.reBindAliAccount();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_alipay;
    }
}
