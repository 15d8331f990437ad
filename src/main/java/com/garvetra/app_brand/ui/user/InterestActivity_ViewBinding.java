/*
 * Connects InterestActivity's annotated fields and its click handler to the views in the layout.
 * The constructor looks up each id under a root view, assigns it to the target's field and puts a
 * debouncing click listener on four of those views that calls onViewClicked. It keeps those four
 * views so that unbind can later remove their listeners and clear every reference. unbind can run
 * only once.
 */
package com.garvetra.app_brand.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class InterestActivity_ViewBinding implements Unbinder {
  private InterestActivity target;

  /**
   * These four fields hold the views that received click listeners, so unbind can reach them after
   * the target's fields are cleared.
   */
  private View view7f090446;

  private View view7f09096c;

  private View view7f090444;

  private View view7f090448;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * constructor runs.
   */
  public InterestActivity_ViewBinding(InterestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterestActivity_ViewBinding(final InterestActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and the method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.interest_jump, "field 'interestJump' and method 'onViewClicked'");
    target.interestJump = Utils.castView(view, R.id.interest_jump, "field 'interestJump'", TextView.class);
    view7f090446 = view;
    // Forwards the click to the shared handler. The debouncing base class drops a repeated click
    // that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trade_change, "field 'tradeChange' and method 'onViewClicked'");
    target.tradeChange = Utils.castView(view, R.id.trade_change, "field 'tradeChange'", TextView.class);
    view7f09096c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler views only get their fields assigned. They have no click binding, so no
    // reference to them is kept for unbind.
    target.tradeRecyclerview = Utils.findRequiredViewAsType(source, R.id.trade_recyclerview, "field 'tradeRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.interest_change, "field 'interestChange' and method 'onViewClicked'");
    target.interestChange = Utils.castView(view, R.id.interest_change, "field 'interestChange'", TextView.class);
    view7f090444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.interestRecyclerview = Utils.findRequiredViewAsType(source, R.id.interest_recyclerview, "field 'interestRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.interest_submit, "field 'interestSubmit' and method 'onViewClicked'");
    target.interestSubmit = Utils.castView(view, R.id.interest_submit, "field 'interestSubmit'", TextView.class);
    view7f090448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The code copies the target and then nulls the field, so a second unbind call hits the
    // exception below.
    InterestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interestJump = null;
    target.tradeChange = null;
    target.tradeRecyclerview = null;
    target.interestChange = null;
    target.interestRecyclerview = null;
    target.interestSubmit = null;

    // Removing each listener breaks the link from the view back to the activity, because each
    // anonymous listener holds the target.
    view7f090446.setOnClickListener(null);
    view7f090446 = null;
    view7f09096c.setOnClickListener(null);
    view7f09096c = null;
    view7f090444.setOnClickListener(null);
    view7f090444 = null;
    view7f090448.setOnClickListener(null);
    view7f090448 = null;
  }
}
