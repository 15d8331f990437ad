/*
 * Shows a centered dialog where the user types a payment password. The submit tap checks the input
 * and, when it passes, hands the text to the constructor callback and closes the dialog; the close
 * icon only dismisses.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_brand.R;

import function.callback.ICallback1;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.widget.PasswordInputView;

/**
 * 输入支付密码
 * */
public class PayPasswordPop extends CenterPopupView {

    private ImageView imgClose;
    private PasswordInputView edtPassword;
    private Button submit;

    private ICallback1<String> callback;

    public PayPasswordPop(Context context, ICallback1<String> c) {
        super(context);
        this.callback = c;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView(){

        this.imgClose = findViewById(R.id.img_close);
        this.edtPassword = findViewById(R.id.edt_password);
        this.submit = findViewById(R.id.submit);

        this.imgClose.setOnClickListener(v -> dismiss());
        this.submit.setOnClickListener(v -> {
            // With no callback the submit tap does nothing at all, not even validation or dismiss.
            // Empty input and input shorter than six characters each show a toast and keep the
            // dialog open; e.g. "12345" is rejected while "123456" is passed on.
            if(null != callback){
                if(StringUtil.isEmpty(getPassword())){
                    ToastUtils.show("请输入支付密码");
                    return;
                }else if(getPassword().length() < 6){
                    ToastUtils.show("请输入正确的支付密码");
                    return;
                }
                callback.callback(getPassword());

                dismiss();
            }
        });

    }

    /**
     * Lets the caller reset the field, for example after the server rejects the password; it only
     * works after onCreate has bound edtPassword.
     */
    public void clearPassword(){
        edtPassword.setText("");
    }

    public String getPassword() {
        return edtPassword.getText().toString();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_input_pay_password;
    }
}
