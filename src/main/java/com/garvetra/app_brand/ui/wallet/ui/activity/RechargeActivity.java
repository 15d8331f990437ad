/*
 * Tops up the wallet with an amount typed by the user, paid by WeChat or Alipay. Tapping the
 * confirm button checks that the amount is not empty, then runs PayCheckHelper.checkPayInfo. Only
 * its callback opens the pay-password popup, and the entered password triggers RechargeApi. On a
 * success that passes ApiHelper.filterError, the screen toasts and closes.
 */
package com.garvetra.app_brand.ui.wallet.ui.activity;

import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.PayCheckHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.popup.PayPasswordPop;
import com.garvetra.app_brand.ui.wallet.ui.api.RechargeApi;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseActivity;
import function.utils.StringUtil;
import function.utils.navigationbar.NavigationBar;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity {

    @BindView(R.id.et_inputMoney)
    EditText etInputMoney;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    private String getMoney(){
        // The field is read at call time, so recharge sends whatever the field holds when the
        // password is confirmed, not when the button was tapped.
        return etInputMoney.getText().toString();
    }

    private BaseEnumManager.RechargeType rechargeType;

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("充值").builder();
    }

    @Override
    protected void initView() {
        // A checked id other than the two pay buttons leaves rechargeType unchanged.
        radioGroup.setOnCheckedChangeListener(((group, checkedId) -> {
            if(checkedId == R.id.radio_wxpay){
                rechargeType = BaseEnumManager.RechargeType.微信;
            }else if(checkedId == R.id.radio_ali_pay){
                rechargeType = BaseEnumManager.RechargeType.支付宝;
            }
        }));
    }

    @Override
    protected void initData() {
        // WeChat is the default until the radio group reports a change.
        rechargeType = BaseEnumManager.RechargeType.微信;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @OnClick(R.id.tv_sure)
    public void onClick() {
        // Only an empty amount is rejected here; any other text goes through unchanged.
        if(StringUtil.isEmpty(getMoney())){
            showToast("请输入金额");
            return;
        }
        PayCheckHelper checker = PayCheckHelper.getInstance();
        // The password popup opens only from this callback, so it appears only if checkPayInfo
        // invokes it.
        checker.checkPayInfo(mContext,()->{
            showInputPayPassword();
        });

    }

    private void showInputPayPassword(){
        PayPasswordPop pop = new PayPasswordPop(this,(res)-> recharge(res));
        new XPopup.Builder(this).asCustom(pop.show());
    }

    private void recharge(String password){
        new RechargeApi(this,(api)->{
            // Only a response that filterError lets through toasts and finishes the screen.
            if(ApiHelper.filterError(api)){
                showToast("充值成功");
                finish();
            }
        }).recharge(getMoney(),rechargeType.type,password);
    }
}
