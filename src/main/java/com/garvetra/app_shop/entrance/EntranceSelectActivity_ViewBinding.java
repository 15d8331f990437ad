/*
 * Binds the two choice images of EntranceSelectActivity and routes their clicks to onViewClicked
 * through debounced listeners. Unbind clears both fields and removes both listeners, and a second
 * unbind throws IllegalStateException.
 */
package com.garvetra.app_shop.entrance;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class EntranceSelectActivity_ViewBinding implements Unbinder {
  private EntranceSelectActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's field has been cleared.
   */
  private View viewIvEntranceBrand;

  private View viewIvEntranceShop;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set on the
   * activity.
   */
  public EntranceSelectActivity_ViewBinding(EntranceSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntranceSelectActivity_ViewBinding(final EntranceSelectActivity target, View source) {
    this.target = target;

    View view;
    // If either id is absent, or its view is not an ImageView, binding throws
    // IllegalStateException carrying the quoted text.
    view = Utils.findRequiredView(source, R.id.iv_entrance_brand, "field 'iv_entrance_brand' and method 'onViewClicked'");
    target.iv_entrance_brand = Utils.castView(view, R.id.iv_entrance_brand, "field 'iv_entrance_brand'", ImageView.class);
    viewIvEntranceBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrance_shop, "field 'iv_entrance_shop' and method 'onViewClicked'");
    target.iv_entrance_shop = Utils.castView(view, R.id.iv_entrance_shop, "field 'iv_entrance_shop'", ImageView.class);
    viewIvEntranceShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EntranceSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_entrance_brand = null;
    target.iv_entrance_shop = null;

    // Detaching drops the listeners, which capture the activity, so the images stop referencing
    // it.
    viewIvEntranceBrand.setOnClickListener(null);
    viewIvEntranceBrand = null;
    viewIvEntranceShop.setOnClickListener(null);
    viewIvEntranceShop = null;
  }
}
