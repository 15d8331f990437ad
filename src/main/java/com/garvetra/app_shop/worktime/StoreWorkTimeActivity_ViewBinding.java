/*
 * Connects StoreWorkTimeActivity to its layout. It stores the add-time text view in the activity's
 * field and sends clicks on that view, the back icon and the right title button to onViewClicked
 * through debouncing listeners. The unbind method clears the field and every listener, and it may
 * run only once.
 */
package com.garvetra.app_shop.worktime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class StoreWorkTimeActivity_ViewBinding implements Unbinder {
  private StoreWorkTimeActivity target;

  private View viewTimeAdd;

  private View viewBack;

  private View viewRight;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public StoreWorkTimeActivity_ViewBinding(StoreWorkTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreWorkTimeActivity_ViewBinding(final StoreWorkTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string is used in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_time_add, "field 'tv_time_add' and method 'onViewClicked'");
    target.tv_time_add = Utils.castView(view, R.id.tv_time_add, "field 'tv_time_add'", TextView.class);
    viewTimeAdd = view;
    // Debouncing drops a second click that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.wb.base.R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.wb.base.R.id.tv_right, "method 'onViewClicked'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreWorkTimeActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time_add = null;

    viewTimeAdd.setOnClickListener(null);
    viewTimeAdd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
