/*
 * Shows a bottom sheet for choosing how to pay an order amount. Radio changes update paymentType,
 * and the submit button closes the sheet and passes the current choice to the callback. On create
 * it also requests the user's wallet to show the balance on the balance option, and prints the
 * amount on the submit button.
 */
package com.garvetra.app_brand.popup;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.CommonApiHelper;
import com.wb.base.manager.BaseEnumManager;

import function.callback.ICallback1;

/**
 * 订单支付
 * */
public class PayWayPopup extends BottomPopupView {

    private RadioGroup radioGroup;
    private Button mBtSubmit;
    private RadioButton radioBalance;

    /**
     * Used when the user submits without ever touching the radio group.
     */
    private BaseEnumManager.PaymentType paymentType = BaseEnumManager.PaymentType.微信;

    private double amount = 0d;
    private ICallback1<BaseEnumManager.PaymentType> callback1;

    public PayWayPopup(Context context, double amount, ICallback1<BaseEnumManager.PaymentType> callback1) {
        super(context);
        this.amount = amount;
        this.callback1 = callback1;
        this.activity = (Activity)context;
    }

    private Activity activity;

    @Override
    protected void onCreate() {
        super.onCreate();

        initView();
        // Dismisses before calling back, so the callback runs while the sheet is already closing.
        findViewById(R.id.submit).setOnClickListener(v -> {
            dismiss();
            if(null != callback1){
                callback1.callback(paymentType);
            }
        });
        findViewById(R.id.img_close).setOnClickListener(v -> {
            dismiss();
        });

        // The balance label is filled only when the wallet request returns; until then it keeps
        // the layout's text.
        CommonApiHelper.getInstance().getUserWalletInfo(getContext(), false, userWalletModel -> {
            radioBalance.setText(String.format("余额(¥%s)",userWalletModel.getMoney()));
        });

        // The double is formatted with %s, so 12.5 shows as ¥12.5 and 12.0 as ¥12.0.
        mBtSubmit.setText(String.format("确认付款(￥%s)",amount));
    }

    private void initView(){

        this.radioGroup = findViewById(R.id.radio_group);
        this.mBtSubmit = findViewById(R.id.submit);
        this.radioBalance = findViewById(R.id.radio_balance_pay);
        // Any checked id other than the three known radios maps to 银行卡.
        this.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.radio_wxpay){
                paymentType = BaseEnumManager.PaymentType.微信;
            }else if(checkedId == R.id.radio_ali_pay){
                paymentType = BaseEnumManager.PaymentType.支付宝;
            }else if(checkedId == R.id.radio_balance_pay){
                paymentType = BaseEnumManager.PaymentType.余额;
            }else{
                paymentType = BaseEnumManager.PaymentType.银行卡;
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_payway;
    }
}
