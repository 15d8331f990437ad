/*
 * Ties AllSearchActivity's annotated fields to views found under the given root and sends clicks
 * on the back button and search box to onViewClicked. Each lookup fails at once if the id is
 * absent or the view has the wrong type. The two clickable views are kept so unbind can remove
 * their listeners. unbind also nulls the activity's fields and may run only once.
 */
package com.garvetra.app_brand.ui.client.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;
import com.tamsiree.rxui.view.tablayout.TGlideTabLayout;

public class AllSearchActivity_ViewBinding implements Unbinder {
  private AllSearchActivity target;

  private View view2131297391;

  private View view2131296997;

  public AllSearchActivity_ViewBinding(AllSearchActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AllSearchActivity_ViewBinding(final AllSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297391 = view;
    // DebouncingOnClickListener drops a click that follows too closely on the previous one, then
    // forwards the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_search_info, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.edt_search_info, "field 'etSearch'", EditText.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views only fill fields and get no click handling.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TGlideTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AllSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call fails the check above and throws.
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.tablayout = null;
    target.viewpager = null;
    target.container = null;

    // Removing the listeners releases the anonymous classes' reference to the activity.
    view2131297391.setOnClickListener(null);
    view2131297391 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
  }
}
