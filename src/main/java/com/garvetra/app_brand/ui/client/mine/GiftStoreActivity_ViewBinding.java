/*
 * Finds the tab layout and view pager of a GiftStoreActivity under the given root and stores them
 * in its fields. unbind nulls them again and throws if called a second time.
 */
package com.garvetra.app_brand.ui.client.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvetra.app_brand.R;

public class GiftStoreActivity_ViewBinding implements Unbinder {
  private GiftStoreActivity target;

  public GiftStoreActivity_ViewBinding(GiftStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftStoreActivity_ViewBinding(GiftStoreActivity target, View source) {
    this.target = target;

    // The lookup throws IllegalStateException when the id is absent or the view is not a
    // SlidingTabLayout.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GiftStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
