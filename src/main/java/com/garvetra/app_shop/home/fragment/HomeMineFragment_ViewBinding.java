/*
 * Finds the fragment's avatar, nickname and code views in the inflated layout, assigns them to its
 * fields, and wires five clickable views to its onClick with debounced listeners. The constructor
 * must run before the fragment reads those fields. unbind reverses every step and may be called
 * once; a second call throws IllegalStateException.
 */
package com.garvetra.app_shop.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeMineFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which nulls it and uses that null to detect a repeated call.
   */
  private HomeMineFragment target;

  /**
   * Each clickable view is held in its own field so unbind can later remove the listener set on
   * it.
   */
  private View view7f0903d0;

  private View view7f0904fe;

  private View view7f090525;

  private View view7f090505;

  private View view7f09053d;

  public HomeMineFragment_ViewBinding(HomeMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'img_avatar' and method 'onClick'");
    target.img_avatar = Utils.castView(view, R.id.img_avatar, "field 'img_avatar'", CircleImageView.class);
    view7f0903d0 = view;
    // The debouncing listener drops rapid repeat taps before they reach the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nickname view is bound but not clickable, so it gets no listener field.
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_code, "field 'layout_code' and method 'onClick'");
    target.layout_code = Utils.castView(view, R.id.layout_code, "field 'layout_code'", LinearLayout.class);
    view7f0904fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three rows are only click targets, and the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.layout_nickname, "method 'onClick'");
    view7f090525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_data, "method 'onClick'");
    view7f090505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'onClick'");
    view7f09053d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_avatar = null;
    target.tv_nickname = null;
    target.layout_code = null;

    // Clearing the listeners stops these views from keeping a reference to the fragment after
    // unbind.
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
    view7f0904fe.setOnClickListener(null);
    view7f0904fe = null;
    view7f090525.setOnClickListener(null);
    view7f090525 = null;
    view7f090505.setOnClickListener(null);
    view7f090505 = null;
    view7f09053d.setOnClickListener(null);
    view7f09053d = null;
  }
}
