/*
 * Wires BrandCodeActivity's @BindView fields and its copy_click handler to the views of a layout.
 * The constructor looks each id up under the source view, assigns the activity's fields and
 * attaches one click listener. unbind clears those fields and the listener.
 */
package com.garvetra.app_brand.ui.brand.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.widget.imageview.CircleImageView;

public class BrandCodeActivity_ViewBinding implements Unbinder {
  private BrandCodeActivity target;

  /**
   * Keeps the one clickable view so unbind can detach its listener later.
   */
  private View view7f090254;

  public BrandCodeActivity_ViewBinding(BrandCodeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BrandCodeActivity_ViewBinding(final BrandCodeActivity target, View source) {
    this.target = target;

    View view;
    target.txtBrandCode = Utils.findRequiredViewAsType(source, R.id.txt_brand_code, "field 'txtBrandCode'", TextView.class);
    target.iv_brand_logo = Utils.findRequiredViewAsType(source, R.id.iv_brand_logo, "field 'iv_brand_logo'", CircleImageView.class);
    // Looked up without a type so the same view can serve both as the field and as the click
    // target, and the error message names both.
    view = Utils.findRequiredView(source, R.id.copy_click, "field 'copy_click' and method 'onViewClicked'");
    target.copy_click = Utils.castView(view, R.id.copy_click, "field 'copy_click'", TextView.class);
    view7f090254 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandCodeActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBrandCode = null;
    target.iv_brand_logo = null;
    target.copy_click = null;
    target.tv_brand_name = null;

    // Clearing the listener drops the anonymous class, which still refers to the activity through
    // its captured target.
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
  }
}
