/*
 * Butter Knife binding for RechargeActivity. It looks up the amount field and radio group, and
 * routes confirm-button taps to target.onClick through a debouncing listener. unbind clears those
 * references and the listener again.
 */
package com.garvetra.app_brand.ui.wallet.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View tvSureView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_inputMoney, "field 'etInputMoney'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    // The debouncing listener drops a second tap that arrives within the same frame, so onClick
    // runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws, because the first unbind already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputMoney = null;
    target.radioGroup = null;

    // Removing the listener drops the listener's reference to the activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
