/*
 * Binds ShopCarActivity's annotated view fields to views found by id, and routes clicks on five of
 * them to the activity's onClick. Each findRequired call throws if the layout lacks the id or the
 * view has the wrong type, so the layout and the field types must agree. The constructor fills the
 * fields and click listeners in one pass. unbind clears them again and may run only once per
 * binding.
 */
package com.garvetra.app_brand.ui.client.shop;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class ShopCarActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as used up.
   */
  private ShopCarActivity target;

  /**
   * The five clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View view7f090595;

  private View view7f0907ab;

  private View view7f090c20;

  private View view7f090ba5;

  private View view7f090bb5;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    // The message names the field and the method, so a missing view is reported against them.
    view = Utils.findRequiredView(source, R.id.left_image, "field 'leftImage' and method 'onClick'");
    target.leftImage = Utils.castView(view, R.id.left_image, "field 'leftImage'", ImageView.class);
    view7f090595 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding are found and cast in a single call.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view7f0907ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.likeRecyclerview = Utils.findRequiredViewAsType(source, R.id.like_recyclerview, "field 'likeRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_select_all, "field 'txtSelectAll' and method 'onClick'");
    target.txtSelectAll = Utils.castView(view, R.id.txt_select_all, "field 'txtSelectAll'", CheckedTextView.class);
    view7f090c20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", RelativeLayout.class);
    target.layoutAmount = Utils.findRequiredViewAsType(source, R.id.layout_amount, "field 'layoutAmount'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_buy, "field 'txtBuy' and method 'onClick'");
    target.txtBuy = Utils.castView(view, R.id.txt_buy, "field 'txtBuy'", TextView.class);
    view7f090ba5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delete, "field 'txtDelete' and method 'onClick'");
    target.txtDelete = Utils.castView(view, R.id.txt_delete, "field 'txtDelete'", TextView.class);
    view7f090bb5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCarActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImage = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.likeRecyclerview = null;
    target.txtSelectAll = null;
    target.layoutAll = null;
    target.layoutAmount = null;
    target.tvAmount = null;
    target.txtBuy = null;
    target.txtDelete = null;

    // Listeners are removed through the views held here, not through target, whose fields were
    // just nulled.
    view7f090595.setOnClickListener(null);
    view7f090595 = null;
    view7f0907ab.setOnClickListener(null);
    view7f0907ab = null;
    view7f090c20.setOnClickListener(null);
    view7f090c20 = null;
    view7f090ba5.setOnClickListener(null);
    view7f090ba5 = null;
    view7f090bb5.setOnClickListener(null);
    view7f090bb5 = null;
  }
}
