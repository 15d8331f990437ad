/*
 * Connects the views of the login layout to LoginActivity's fields and sends clicks from nine
 * views to its onViewClicked method. Each lookup goes through Butterknife's Utils, which throws
 * when a required id is missing or has the wrong type. Every clickable view is kept in its own
 * field so that unbind can remove its listener. unbind may be called only once per binding, and
 * afterwards the activity's view fields are null.
 */
package com.garvetra.app_brand.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View loginView;
    private View codeView;
    private View forgetPasswordView;
    private View registerView;
    private View userAgreementView;
    private View privacyView;
    private View weixinView;
    private View qqView;
    private View closeView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root in which every id is searched.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // The checkbox and the three text inputs are only assigned here; none of them gets a click
        // listener.
        target.cb_privacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'cb_privacy'", CheckBox.class);
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
        target.edt_invite = Utils.findRequiredViewAsType(source, R.id.edt_invite, "field 'edt_invite'", EditText.class);

        View view;
        // The description string names both the field and the method, so a missing view produces a
        // readable error. The view is then cast to TextView and kept in loginView for unbind.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mTxtLogin' and method 'onViewClicked'");
        target.mTxtLogin = Utils.castView(view, R.id.btn_login, "field 'mTxtLogin'", TextView.class);
        loginView = view;
        // Each listener forwards the clicked view itself, so onViewClicked can switch on its id.
        // Butterknife's DebouncingOnClickListener drops a click that arrives before an earlier
        // click has been reset on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
        target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forgetpassword, "field 'btnForgetpassword' and method 'onViewClicked'");
        target.btnForgetpassword = Utils.castView(view, R.id.btn_forgetpassword, "field 'btnForgetpassword'", TextView.class);
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_user_agreement, "field 'txtUserAgreement' and method 'onViewClicked'");
        target.txtUserAgreement = Utils.castView(view, R.id.txt_user_agreement, "field 'txtUserAgreement'", TextView.class);
        userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_privacy, "field 'txtPrivacy' and method 'onViewClicked'");
        target.txtPrivacy = Utils.castView(view, R.id.txt_privacy, "field 'txtPrivacy'", TextView.class);
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onViewClicked'");
        target.btnWeixin = Utils.castView(view, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
        weixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
        target.btnQq = Utils.castView(view, R.id.btn_qq, "field 'btnQq'", ImageView.class);
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The close button has no activity field; it is kept here only to forward clicks and to be
        // detached in unbind.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of reaching the view fields, which are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding drops its reference to the activity before nulling that activity's fields.
        this.target = null;

        // After this, LoginActivity code that runs later must cope with null views, as
        // showSmsCode, resetSmsCode and showInviteView do.
        target.cb_privacy = null;
        target.mEdtPhone = null;
        target.mEdtPassword = null;
        target.edt_invite = null;
        target.mTxtLogin = null;
        target.mTvCode = null;
        target.btnForgetpassword = null;
        target.btnRegister = null;
        target.txtUserAgreement = null;
        target.txtPrivacy = null;
        target.btnWeixin = null;
        target.btnQq = null;
        // Each listener is removed before its view reference is dropped. Dropping only the
        // reference would leave the listener, which captures the activity, attached to the view.
        loginView.setOnClickListener(null);
        loginView = null;

        codeView.setOnClickListener(null);
        codeView = null;


        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;

        registerView.setOnClickListener(null);
        registerView = null;

        userAgreementView.setOnClickListener(null);
        userAgreementView = null;

        privacyView.setOnClickListener(null);
        privacyView = null;

        weixinView.setOnClickListener(null);
        weixinView = null;

        qqView.setOnClickListener(null);
        qqView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
