/*
 * Fills StoreListActivity's tab layout and pager fields from its layout. unbind clears them and
 * can run only once.
 */
package com.garvetra.app_brand.ui.client.brand;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvetra.app_brand.R;

public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  public StoreListActivity_ViewBinding(StoreListActivity target) {
    // Uses the window's decor view as the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  public StoreListActivity_ViewBinding(StoreListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SlidingTabLayout.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StoreListActivity target = this.target;
    // A repeat call sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
