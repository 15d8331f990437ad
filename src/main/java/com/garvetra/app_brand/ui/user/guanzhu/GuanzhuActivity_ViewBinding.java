/*
 * Binds GuanzhuActivity's tablayout and viewpager fields to views looked up by id. The lookup runs
 * in a given source view, or in the window's decor view by default, and unbind clears both fields.
 */
package com.garvetra.app_brand.ui.user.guanzhu;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvetra.app_brand.R;

public class GuanzhuActivity_ViewBinding implements Unbinder {
  private GuanzhuActivity target;

  public GuanzhuActivity_ViewBinding(GuanzhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuanzhuActivity_ViewBinding(GuanzhuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has the wrong view type, so the layout
    // must contain both views.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GuanzhuActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
