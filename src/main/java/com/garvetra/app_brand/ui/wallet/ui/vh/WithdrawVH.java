/*
 * Holds every view of the withdrawal request screen: the amount input and fee label, a platform
 * icon and name, bank card details, Alipay account details, a WeChat authorization icon, and the
 * submit and bind-Alipay buttons. The constructor looks each one up by id in
 * activity_withdraw_layout and keeps it in a public field. It sets no text and attaches no
 * listeners, so showing or hiding the bank, Alipay and WeChat groups is left to the code that owns
 * this holder.
 */
package com.garvetra.app_brand.ui.wallet.ui.vh;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

/**
 * 提现申请
 */
public class WithdrawVH extends BasicViewHolder {

    public EditText et_inputMoney;
    public TextView txt_service_charge;
    public TextView tv_wxPay;

    public ImageView iv_platform_image;

    public TextView txt_platform_name;

    public RelativeLayout rl_withdraw_way;

    public ImageView iv_bank_image;
    public TextView txt_bank_name;
    public TextView txt_bank_info;

    public RelativeLayout layout_select_card;

    public TextView txt_aliPay_account;
    public TextView txt_alipay_name;
    public LinearLayout layout_alipay;

    public ImageView iv_wx_authorization;
    public LinearLayout layout_wechat;

    /**
     * Unlike the TextView tv_sure in other holders, this field is a Button, so the layout's widget
     * with this id must be a Button or a subclass of it.
     */
    public Button tv_sure;

    public SuperButton bt_bind_alipay;//绑定新的支付宝账号

    public WithdrawVH(ViewGroup view) {
        super(view);

        et_inputMoney =  view.findViewById(R.id.et_inputMoney);
        txt_service_charge =  view.findViewById(R.id.txt_service_charge);
        tv_wxPay =  view.findViewById(R.id.tv_wxPay);

        iv_platform_image =  view.findViewById(R.id.iv_platform_image);
        txt_platform_name =  view.findViewById(R.id.txt_platform_name);

        rl_withdraw_way =  view.findViewById(R.id.rl_withdraw_way);

        iv_bank_image =  view.findViewById(R.id.iv_bank_image);
        txt_bank_name =  view.findViewById(R.id.txt_bank_name);
        txt_bank_info =  view.findViewById(R.id.txt_bank_info);

        layout_select_card =  view.findViewById(R.id.layout_select_card);

        txt_aliPay_account =  view.findViewById(R.id.txt_aliPay_account);
        txt_alipay_name =  view.findViewById(R.id.txt_alipay_name);

        layout_alipay =  view.findViewById(R.id.layout_alipay);

        iv_wx_authorization =  view.findViewById(R.id.iv_wx_authorization);

        layout_wechat =  view.findViewById(R.id.layout_wechat);

        tv_sure =  view.findViewById(R.id.tv_sure);

        bt_bind_alipay =  view.findViewById(R.id.bt_bind_alipay);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_withdraw_layout;
    }
}
