/*
 * Connects BrandEmployeeAddActivity's annotated fields and click handler to the inflated layout.
 * The two-argument constructor looks up each view in source by id and checks its type before
 * assigning the field. The four clickable views also get a DebouncingOnClickListener that forwards
 * to target.onClick. The one-argument constructor uses the window's decor view as source, so the
 * layout must already be set, or the required lookups throw. unbind clears every field and
 * listener and may run only once.
 */
package com.garvetra.app_brand.ui.employee;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class BrandEmployeeAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and used there as the marker that bindings are already cleared.
   */
  private BrandEmployeeAddActivity target;

  /**
   * This field and the next three keep the clickable views so unbind can still remove their
   * listeners after the target's fields are nulled.
   */
  private View view7f090ba0;

  private View view7f0908da;

  private View view7f0905d1;

  private View view7f0905d2;

  @UiThread
  public BrandEmployeeAddActivity_ViewBinding(BrandEmployeeAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandEmployeeAddActivity_ViewBinding(final BrandEmployeeAddActivity target, View source) {
    this.target = target;

    View view;
    target.edt_employee_phone = Utils.findRequiredViewAsType(source, R.id.edt_employee_phone, "field 'edt_employee_phone'", EditText.class);
    target.edt_employee_name = Utils.findRequiredViewAsType(source, R.id.edt_employee_name, "field 'edt_employee_name'", EditText.class);
    target.edt_employee_nickname = Utils.findRequiredViewAsType(source, R.id.edt_employee_nickname, "field 'edt_employee_nickname'", EditText.class);
    // The description names both the field and the method, and it goes into the exception message
    // if the view is absent.
    view = Utils.findRequiredView(source, R.id.txt_basic_address, "field 'txt_basic_address' and method 'onClick'");
    target.txt_basic_address = Utils.castView(view, R.id.txt_basic_address, "field 'txt_basic_address'", TextView.class);
    view7f090ba0 = view;
    // The debouncing listener ignores a tap that arrives before it re-enables itself, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_click, "field 'sure_click' and method 'onClick'");
    target.sure_click = Utils.castView(view, R.id.sure_click, "field 'sure_click'", TextView.class);
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand_oneself, "field 'll_brand_oneself' and method 'onClick'");
    target.ll_brand_oneself = Utils.castView(view, R.id.ll_brand_oneself, "field 'll_brand_oneself'", LinearLayout.class);
    view7f0905d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The indicator images take no clicks, so they are only looked up with a type check.
    target.iv_brand_oneself = Utils.findRequiredViewAsType(source, R.id.iv_brand_oneself, "field 'iv_brand_oneself'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand_other, "field 'll_brand_other' and method 'onClick'");
    target.ll_brand_other = Utils.castView(view, R.id.ll_brand_other, "field 'll_brand_other'", LinearLayout.class);
    view7f0905d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_brand_other = Utils.findRequiredViewAsType(source, R.id.iv_brand_other, "field 'iv_brand_other'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandEmployeeAddActivity target = this.target;
    // A second unbind call fails here instead of dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_employee_phone = null;
    target.edt_employee_name = null;
    target.edt_employee_nickname = null;
    target.txt_basic_address = null;
    target.sure_click = null;
    target.ll_brand_oneself = null;
    target.iv_brand_oneself = null;
    target.ll_brand_other = null;
    target.iv_brand_other = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    view7f090ba0.setOnClickListener(null);
    view7f090ba0 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
    view7f0905d1.setOnClickListener(null);
    view7f0905d1 = null;
    view7f0905d2.setOnClickListener(null);
    view7f0905d2 = null;
  }
}
