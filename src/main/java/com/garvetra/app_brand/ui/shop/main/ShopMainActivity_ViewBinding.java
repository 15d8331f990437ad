/*
 * Wires the activity's functionList field to the view with id function_list, failing if that view
 * is missing or has another type, and clears the field again on unbind.
 */
package com.garvetra.app_brand.ui.shop.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class ShopMainActivity_ViewBinding implements Unbinder {
  private ShopMainActivity target;

  public ShopMainActivity_ViewBinding(ShopMainActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ShopMainActivity_ViewBinding(ShopMainActivity target, View source) {
    this.target = target;

    target.functionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'functionList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopMainActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionList = null;
  }
}
