/*
 * Butter Knife binding for SearchBrandFragment. The constructor finds six views in the fragment's
 * root, assigns them to the fragment's fields, and sends clicks on both header layouts to
 * onViewClicked. unbind clears those fields and detaches the listeners, and it may run only once.
 */
package com.garvetra.app_brand.ui.client.home.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class SearchBrandFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SearchBrandFragment target;

  /**
   * Kept so that unbind can detach the listener from the industry header after the fragment's
   * fields are cleared.
   */
  private View view2131299411;

  /**
   * Same role for the amount header.
   */
  private View view2131297552;

  public SearchBrandFragment_ViewBinding(final SearchBrandFragment target, View source) {
    this.target = target;

    View view;
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    // Throws if the view is absent; the text names the field and the method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onViewClicked'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", LinearLayout.class);
    view2131299411 = view;
    // A debouncing listener drops repeat taps that come in quick succession, so one tap cannot
    // open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jineTv = Utils.findRequiredViewAsType(source, R.id.jine_tv, "field 'jineTv'", TextView.class);
    target.jineImg = Utils.findRequiredViewAsType(source, R.id.jine_img, "field 'jineImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jine, "field 'jine' and method 'onViewClicked'");
    target.jine = Utils.castView(view, R.id.jine, "field 'jine'", LinearLayout.class);
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchBrandFragment target = this.target;
    // Calling unbind a second time fails fast instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.typeImg = null;
    target.type = null;
    target.jineTv = null;
    target.jineImg = null;
    target.jine = null;

    // Detaching the listeners lets the views stop holding a reference to the fragment.
    view2131299411.setOnClickListener(null);
    view2131299411 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
  }
}
