/*
 * Connects ShopOrderManageActivity's etSearch field to the view with id et_search, and sets it
 * back to null on unbind.
 */
package com.garvetra.app_brand.ui.shop.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.utils.customtext.ClearEditText;

public class ShopOrderManageActivity_ViewBinding implements Unbinder {
  private ShopOrderManageActivity target;

  public ShopOrderManageActivity_ViewBinding(ShopOrderManageActivity target) {
    // When no view is given, the lookup runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderManageActivity_ViewBinding(ShopOrderManageActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ShopOrderManageActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
  }
}
