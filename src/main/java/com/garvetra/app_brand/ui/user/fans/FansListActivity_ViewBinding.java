/*
 * Looks up FansListActivity's tabLayout and viewPager by id and assigns them to its fields, then
 * clears them on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails if a view is missing or of the wrong type. unbind works once, and a
 * second call throws IllegalStateException.
 */
package com.garvetra.app_brand.ui.user.fans;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_brand.R;

public class FansListActivity_ViewBinding implements Unbinder {
  private FansListActivity target;

  public FansListActivity_ViewBinding(FansListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FansListActivity_ViewBinding(FansListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FansListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
