/*
 * Wires AboutActivity's annotated fields to views in its layout and routes clicks on four views to
 * onViewClicked. The constructor looks up each view, assigns the fields and keeps a private
 * reference to every view that got a listener. unbind reverses this, so the activity is no longer
 * reachable through those views.
 */
package com.garvetra.app_brand.ui.set;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * These four hold the views that were given click listeners, so unbind can detach exactly those
   * listeners.
   */
  private View view2f14;

  private View view2e67;

  private View view2ec6;

  private View view2f5d;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an exception that quotes this description string, so every id used here
    // must exist in the layout.
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_check_version, "field 'layoutCheckVersion' and method 'onViewClicked'");
    target.layoutCheckVersion = Utils.castView(view, R.id.layout_check_version, "field 'layoutCheckVersion'", RelativeLayout.class);
    view2f14 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so rapid taps
    // do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone' and method 'onViewClicked'");
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    view2f5d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onViewClicked'");
    target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    view2e67 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_info only gets a listener and no field, so it is not cast and unbind has no field to
    // clear for it.
    view = Utils.findRequiredView(source, R.id.txt_info, "method 'onViewClicked'");
    view2ec6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVersion = null;
    target.layoutCheckVersion = null;
    target.txtPhone = null;
    target.layoutPhone = null;

    // Detaching the listeners drops the anonymous classes that capture target.
    view2f14.setOnClickListener(null);
    view2f14 = null;
    view2f5d.setOnClickListener(null);
    view2f5d = null;
    view2e67.setOnClickListener(null);
    view2e67 = null;
    view2ec6.setOnClickListener(null);
    view2ec6 = null;
  }
}
