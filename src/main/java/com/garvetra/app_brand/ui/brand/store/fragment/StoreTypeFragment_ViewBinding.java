/*
 * Connects the tv_filtrate and tv_all views of a StoreTypeFragment to its onClick method, and
 * removes those connections on unbind. The constructor finds both views and registers listeners on
 * them. unbind clears the listeners and may run only once.
 */
package com.garvetra.app_brand.ui.brand.store.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class StoreTypeFragment_ViewBinding implements Unbinder {
  private StoreTypeFragment target;

  private View tvFiltrateView;

  private View tvAllView;

  public StoreTypeFragment_ViewBinding(final StoreTypeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_filtrate; the text names the method that needs the view, for
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "method 'onClick'");
    tvFiltrateView = view;
    // Debouncing ignores a click that arrives before the previous one is handled, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvFiltrateView.setOnClickListener(null);
    tvFiltrateView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
