/*
 * ButterKnife binder for UpdateAliPayActivity: it finds the phone, code, name, account, countdown
 * and submit views and stores them in the activity's fields. Clicks on the countdown view and on
 * the submit button both go to one onClick(View). unbind nulls all six fields and removes both
 * listeners; a second call throws.
 */
package com.garvetra.app_brand.ui.set.alipay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.widget.CountDownTextView;

public class UpdateAliPayActivity_ViewBinding implements Unbinder {
  private UpdateAliPayActivity target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View tvGetCodeView;

  private View btSubmitView;

  public UpdateAliPayActivity_ViewBinding(UpdateAliPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAliPayActivity_ViewBinding(final UpdateAliPayActivity target, View source) {
    this.target = target;

    View view;
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
    // The same view is both stored as tvGetCode and given a click listener, so the countdown view
    // itself is what the user taps.
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", CountDownTextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the activity's switch on its id picks either the code
        // request or the submit path.
        target.onClick(p0);
      }
    });
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAliPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPhone = null;
    target.edtCode = null;
    target.tvGetCode = null;
    target.edtUserName = null;
    target.edtAccount = null;
    target.btSubmit = null;

    // Listeners are removed through the stored views, because the activity's fields are already
    // null at this point.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
