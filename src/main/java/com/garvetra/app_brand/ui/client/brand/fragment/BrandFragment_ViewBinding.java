/*
 * Connects BrandFragment's img_search view to onViewClicked through a DebouncingOnClickListener,
 * and removes that link in unbind.
 */
package com.garvetra.app_brand.ui.client.brand.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class BrandFragment_ViewBinding implements Unbinder {
  private BrandFragment target;

  private View view7f090416;

  public BrandFragment_ViewBinding(final BrandFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the bound method; the listener forwards the clicked view to
    // target.onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    view7f090416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090416.setOnClickListener(null);
    view7f090416 = null;
  }
}
