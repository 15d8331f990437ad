/*
 * Connects BrandRecommendActivity's view fields to the views in its layout and routes clicks on
 * the type and jine containers to target.onClick. The constructor fills the activity's fields and
 * keeps its own references to the two clickable views. unbind undoes all of it and may run only
 * once.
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

public class BrandRecommendActivity_ViewBinding implements Unbinder {
  private BrandRecommendActivity target;

  private View typeView;

  private View jineView;

  /**
   * Searches from the window's decor view, so each bound id must exist somewhere in the activity's
   * content.
   */
  public BrandRecommendActivity_ViewBinding(BrandRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandRecommendActivity_ViewBinding(final BrandRecommendActivity target, View source) {
    this.target = target;

    View view;
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    // The required lookup throws if the id is missing. The view is kept as a plain View so it can
    // get a listener, then cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onClick'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", LinearLayout.class);
    typeView = view;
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
    jineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandRecommendActivity target = this.target;
    // A second call finds target already null and throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.typeImg = null;
    target.type = null;
    target.jineTv = null;
    target.jineImg = null;
    target.jine = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it.
    typeView.setOnClickListener(null);
    typeView = null;
    jineView.setOnClickListener(null);
    jineView = null;
  }
}
