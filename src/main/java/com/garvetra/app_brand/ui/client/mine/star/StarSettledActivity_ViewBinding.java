/*
 * Binds StarSettledActivity's two filter check views and two summary texts under a root view, and
 * forwards clicks on the filter views to onClick(View). unbind later clears the fields and
 * detaches those two listeners.
 */
package com.garvetra.app_brand.ui.client.mine.star;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class StarSettledActivity_ViewBinding implements Unbinder {
  private StarSettledActivity target;

  private View ckTimeView;
  private View ckTypeView;

  public StarSettledActivity_ViewBinding(StarSettledActivity target) {
    // The activity window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public StarSettledActivity_ViewBinding(final StarSettledActivity target, View source) {
    this.target = target;

    View view;
    // Each filter view is assigned to its field and also saved privately, so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.ck_time, "field 'ckTime' and method 'onClick'");
    target.ckTime = Utils.castView(view, R.id.ck_time, "field 'ckTime'", CheckedTextView.class);
    ckTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_type, "field 'ckType' and method 'onClick'");
    target.ckType = Utils.castView(view, R.id.ck_type, "field 'ckType'", CheckedTextView.class);
    ckTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The summary texts take no clicks, so only their fields are set.
    target.txtWait = Utils.findRequiredViewAsType(source, R.id.txt_wait, "field 'txtWait'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    StarSettledActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ckTime = null;
    target.ckType = null;
    target.txtWait = null;
    target.txtNumber = null;

    ckTimeView.setOnClickListener(null);
    ckTimeView = null;
    ckTypeView.setOnClickListener(null);
    ckTypeView = null;
  }
}
