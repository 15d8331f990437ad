/*
 * Connects BrandLiveActivity's annotated fields to views found under a root view and gives the
 * type and jine buttons click listeners that forward to target.onClick. unbind reverses this: it
 * clears every bound field, removes both listeners and drops the target, and it may run only once.
 */
package com.garvetra.app_brand.ui.client.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class BrandLiveActivity_ViewBinding implements Unbinder {
  private BrandLiveActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f080233;

  private View view7f0802fd;

  public BrandLiveActivity_ViewBinding(BrandLiveActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BrandLiveActivity_ViewBinding(final BrandLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change that drops one of these ids fails at bind time.
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onClick'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", LinearLayout.class);
    view7f080233 = view;
    // DebouncingOnClickListener drops a second click that comes right after the first, so fast
    // repeated taps do not open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jineTv = Utils.findRequiredViewAsType(source, R.id.jine_tv, "field 'jineTv'", TextView.class);
    target.jineImg = Utils.findRequiredViewAsType(source, R.id.jine_img, "field 'jineImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jine, "field 'jine' and method 'onClick'");
    target.jine = Utils.castView(view, R.id.jine, "field 'jine'", LinearLayout.class);
    view7f0802fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandLiveActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.typeImg = null;
    target.type = null;
    target.jineTv = null;
    target.jineImg = null;
    target.jine = null;

    // Removing the listeners means the views no longer hold callbacks that reach the activity.
    view7f080233.setOnClickListener(null);
    view7f080233 = null;
    view7f0802fd.setOnClickListener(null);
    view7f0802fd = null;
  }
}
