/*
 * Connects GiftCoinAvtivity's amount text, recharge button and help icon to its fields. It routes
 * clicks on the recharge button and the help icon to onViewClicked through debouncing listeners.
 * Those two views are also kept here so that unbind can remove their listeners, while tvAmount is
 * only assigned and then cleared.
 */
package com.garvetra.app_brand.ui.client.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.widget.shapeview.view.SuperShapeTextView;

public class GiftCoinAvtivity_ViewBinding implements Unbinder {
  private GiftCoinAvtivity target;

  private View rechargeView;

  private View questionView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public GiftCoinAvtivity_ViewBinding(GiftCoinAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftCoinAvtivity_ViewBinding(final GiftCoinAvtivity target, View source) {
    this.target = target;

    View view;
    // tvAmount has no click handler, so it is cast directly and is not stored for unbinding.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", SuperShapeTextView.class);
    rechargeView = view;
    // DebouncingOnClickListener drops repeated taps that come in quick succession, so a double tap
    // starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question, "field 'question' and method 'onViewClicked'");
    target.question = Utils.castView(view, R.id.question, "field 'question'", ImageView.class);
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftCoinAvtivity target = this.target;
    // The null check makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.recharge = null;
    target.question = null;

    // Removing the listeners ensures the views stop calling into the activity after unbinding.
    rechargeView.setOnClickListener(null);
    rechargeView = null;

    questionView.setOnClickListener(null);
    questionView = null;
  }
}
