/*
 * Binds ShoppingPhotoActivity.tabLayout to the view with id tabLayout, looked up in either the
 * window's decor view or a given root. unbind clears the field and may be called only once.
 */
package com.garvetra.app_shop.photo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.wb.base.R;

public class ShoppingPhotoActivity_ViewBinding implements Unbinder {
  private ShoppingPhotoActivity target;

  public ShoppingPhotoActivity_ViewBinding(ShoppingPhotoActivity target) {
    // The one-argument form searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingPhotoActivity_ViewBinding(ShoppingPhotoActivity target, View source) {
    this.target = target;

    // Butterknife throws if no view has this id or if it is not an XTabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingPhotoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
