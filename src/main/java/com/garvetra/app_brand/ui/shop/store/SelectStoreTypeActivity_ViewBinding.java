/*
 * Connects SelectStoreTypeActivity's annotated fields to views in its layout and routes taps on
 * the next button to its onClick. The one-argument constructor binds against the window's decor
 * view; the two-argument one looks up each id as a required view and casts it, keeping the button
 * so unbind can detach its listener. unbind clears every bound field plus that listener and may
 * run only once per binding.
 */
package com.garvetra.app_brand.ui.shop.store;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class SelectStoreTypeActivity_ViewBinding implements Unbinder {
  private SelectStoreTypeActivity target;

  private View buttonNextView;

  public SelectStoreTypeActivity_ViewBinding(SelectStoreTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectStoreTypeActivity_ViewBinding(final SelectStoreTypeActivity target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.radioDirect = Utils.findRequiredViewAsType(source, R.id.radio_direct, "field 'radioDirect'", RadioButton.class);
    target.radioJoin = Utils.findRequiredViewAsType(source, R.id.radio_join, "field 'radioJoin'", RadioButton.class);
    target.radioSelf = Utils.findRequiredViewAsType(source, R.id.radio_self, "field 'radioSelf'", RadioButton.class);
    target.edtBrandCode = Utils.findRequiredViewAsType(source, R.id.edt_brand_code, "field 'edtBrandCode'", EditText.class);
    // The description string names both the field and the method so a missing button reports each
    // use.
    View view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onClick'");
    target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
    buttonNextView = view;
    // Debouncing suppresses rapid repeat taps, so a quick double tap does not send validation
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectStoreTypeActivity target = this.target;
    // A second unbind call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.radioDirect = null;
    target.radioJoin = null;
    target.radioSelf = null;
    target.edtBrandCode = null;
    target.buttonNext = null;
    target.llInput = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
  }
}
