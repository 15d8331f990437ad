/*
 * Connects RegisterActivity's annotated fields to views under a root view and sends clicks on five
 * of them to onViewClicked, following butterknife's Unbinder contract. The constructor looks up
 * each id, casts the view to the field's type and, for each clickable id, keeps the view and
 * attaches a debouncing listener. unbind clears the fields and the listeners exactly once; a
 * second call throws.
 */
package com.garvetra.app_brand.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.widget.CheckImageView;
import function.widget.CountDownTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value afterwards is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View registerButtonView;

  private View getCodeView;

  private View userAgreementView;

  private View privacyView;

  private View checkView;

  /**
   * The window's decor view is the lookup root, so every bound id must appear in the activity's
   * content.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or of another type; the quoted text names
    // the field in that error.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    target.mEdtInviteCode = Utils.findRequiredViewAsType(source, R.id.edt_invite_code, "field 'mEdtInviteCode'", EditText.class);
    // For a click target, the view is found once, cast to the field type, remembered and given a
    // listener. The same four steps repeat for each clickable id below.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mTxtRegister' and method 'onViewClicked'");
    target.mTxtRegister = Utils.castView(view, R.id.btn_register, "field 'mTxtRegister'", TextView.class);
    registerButtonView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first one is
    // handled. Each listener passes the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", CountDownTextView.class);
    getCodeView = view;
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
    view = Utils.findRequiredView(source, R.id.check_view, "field 'checkImageView' and method 'onViewClicked'");
    target.checkImageView = Utils.castView(view, R.id.check_view, "field 'checkImageView'", CheckImageView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // The first unbind sets target to null, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds the bound views.
    target.mEdtPhone = null;
    target.mEdtPassword = null;
    target.mEdtInviteCode = null;
    target.mTxtRegister = null;
    target.edtCode = null;
    target.tvGetCode = null;
    target.txtUserAgreement = null;
    target.txtPrivacy = null;
    target.checkImageView = null;

    // Removing each listener drops the views' reference to the activity through the anonymous
    // listener.
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    checkView.setOnClickListener(null);
    checkView = null;
  }
}
