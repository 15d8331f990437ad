/*
 * Assigns BrandEntranceInfoActivity's annotated fields from views found under a root view, and
 * sends clicks on the company-info and brand-info rows to onViewClicked through debouncing
 * listeners. The one-argument constructor uses the window's decor view as the root. unbind clears
 * the target's fields and both listeners; it may run only once, and a second call throws
 * IllegalStateException.
 */
package com.garvetra.app_shop.enterbrands;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.base.R;

public class BrandEntranceInfoActivity_ViewBinding implements Unbinder {
  private BrandEntranceInfoActivity target;

  /**
   * Holds the company-info row so unbind can detach its listener.
   */
  private View view7f0905dc;

  /**
   * Holds the brand-info row so unbind can detach its listener.
   */
  private View view7f0905d0;

  @UiThread
  public BrandEntranceInfoActivity_ViewBinding(BrandEntranceInfoActivity target) {
    // The whole window is searched, so the content layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandEntranceInfoActivity_ViewBinding(final BrandEntranceInfoActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in the error.
    target.class_recycler = Utils.findRequiredViewAsType(source, R.id.class_recycler, "field 'class_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_company_info, "field 'll_company_info' and method 'onViewClicked'");
    target.ll_company_info = Utils.castView(view, R.id.ll_company_info, "field 'll_company_info'", LinearLayout.class);
    view7f0905dc = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one fast double tap does not open
    // two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand_info, "field 'll_brand_info' and method 'onViewClicked'");
    target.ll_brand_info = Utils.castView(view, R.id.ll_brand_info, "field 'll_brand_info'", LinearLayout.class);
    view7f0905d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_brand_arrow = Utils.findRequiredViewAsType(source, R.id.iv_brand_arrow, "field 'iv_brand_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandEntranceInfoActivity target = this.target;
    // A null target marks an instance that is already unbound, so a second unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.class_recycler = null;
    target.ll_company_info = null;
    target.ll_brand_info = null;
    target.iv_brand_arrow = null;

    // Clearing the listeners removes the anonymous classes that still reference the activity
    // through target.
    view7f0905dc.setOnClickListener(null);
    view7f0905dc = null;
    view7f0905d0.setOnClickListener(null);
    view7f0905d0 = null;
  }
}
