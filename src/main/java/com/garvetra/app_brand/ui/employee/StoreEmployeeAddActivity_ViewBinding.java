/*
 * Connects StoreEmployeeAddActivity's annotated fields and click handler to the views of its
 * layout, and undoes that in unbind. The constructor looks up each view under the given root and
 * assigns it to the activity's field. For the four clickable views it also installs a
 * DebouncingOnClickListener that forwards to the activity's onClick, and it keeps those four views
 * so unbind can detach their listeners. unbind clears every field and listener and may run only
 * once per binding.
 */
package com.garvetra.app_brand.ui.employee;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class StoreEmployeeAddActivity_ViewBinding implements Unbinder {
  private StoreEmployeeAddActivity target;

  private View txtBasicAddressView;
  private View sureClickView;
  private View llBrandOneselfView;
  private View llBrandOtherView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * binding, or the required lookups fail.
   */
  public StoreEmployeeAddActivity_ViewBinding(StoreEmployeeAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreEmployeeAddActivity_ViewBinding(final StoreEmployeeAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.edt_employee_phone = Utils.findRequiredViewAsType(source, R.id.edt_employee_phone, "field 'edt_employee_phone'", EditText.class);
    target.edt_employee_name = Utils.findRequiredViewAsType(source, R.id.edt_employee_name, "field 'edt_employee_name'", EditText.class);
    target.edt_employee_nickname = Utils.findRequiredViewAsType(source, R.id.edt_employee_nickname, "field 'edt_employee_nickname'", EditText.class);
    // Views that also take a click are looked up untyped first, so the same reference can be cast
    // for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.txt_basic_address, "field 'txt_basic_address' and method 'onClick'");
    target.txt_basic_address = Utils.castView(view, R.id.txt_basic_address, "field 'txt_basic_address'", TextView.class);
    txtBasicAddressView = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // an earlier one, across all views that use it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_click, "field 'sure_click' and method 'onClick'");
    target.sure_click = Utils.castView(view, R.id.sure_click, "field 'sure_click'", TextView.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand_oneself, "field 'll_brand_oneself' and method 'onClick'");
    target.ll_brand_oneself = Utils.castView(view, R.id.ll_brand_oneself, "field 'll_brand_oneself'", LinearLayout.class);
    llBrandOneselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_brand_oneself = Utils.findRequiredViewAsType(source, R.id.iv_brand_oneself, "field 'iv_brand_oneself'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand_other, "field 'll_brand_other' and method 'onClick'");
    target.ll_brand_other = Utils.castView(view, R.id.ll_brand_other, "field 'll_brand_other'", LinearLayout.class);
    llBrandOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_brand_other = Utils.findRequiredViewAsType(source, R.id.iv_brand_other, "field 'iv_brand_other'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreEmployeeAddActivity target = this.target;
    // A second unbind call fails here because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that checks these fields for null, such as openButton with sure_click,
    // treats the views as gone.
    target.edt_employee_phone = null;
    target.edt_employee_name = null;
    target.edt_employee_nickname = null;
    target.txt_basic_address = null;
    target.sure_click = null;
    target.ll_brand_oneself = null;
    target.iv_brand_oneself = null;
    target.ll_brand_other = null;
    target.iv_brand_other = null;

    // Listeners are removed through the stored views, because the activity's fields are already
    // null at this point.
    txtBasicAddressView.setOnClickListener(null);
    txtBasicAddressView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    llBrandOneselfView.setOnClickListener(null);
    llBrandOneselfView = null;
    llBrandOtherView.setOnClickListener(null);
    llBrandOtherView = null;
  }
}
