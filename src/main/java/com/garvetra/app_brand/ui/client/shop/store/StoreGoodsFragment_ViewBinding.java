/*
 * Binds StoreGoodsFragment's annotated fields to views found by id in a given view tree, and
 * routes clicks on the price, sales, category and switch views to the fragment's onClick. The
 * constructor does all the binding, and unbind undoes it once by clearing the fragment's fields
 * and the click listeners.
 */
package com.garvetra.app_brand.ui.client.shop.store;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.widget.CheckImageView;

public class StoreGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and null from then on marks the bindings as cleared.
   */
  private StoreGoodsFragment target;

  /**
   * These views are kept so unbind can remove their click listeners after the fragment fields are
   * nulled.
   */
  private View ckPriceView;
  private View ckSalesView;
  private View ckCateView;
  private View ivSwitchView;

  public StoreGoodsFragment_ViewBinding(StoreGoodsFragment target, View source) {
    this.target = target;

    View view;
    // Each view is looked up and cast by id; the description string names the field in the error
    // if the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.ck_price, "field 'ckPrice' and method 'onClick'");
    target.ckPrice = Utils.castView(view, R.id.ck_price, "field 'ckPrice'", CheckedTextView.class);
    ckPriceView = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one, then
    // forwards the click to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_sales, "field 'ckSales' and method 'onClick'");
    target.ckSales = Utils.castView(view, R.id.ck_sales, "field 'ckSales'", CheckedTextView.class);
    ckSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_cate, "field 'ckCate' and method 'onClick'");
    target.ckCate = Utils.castView(view, R.id.ck_cate, "field 'ckCate'", CheckedTextView.class);
    ckCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click listener, so no view is kept for it.
    target.layoutFunction = Utils.findRequiredViewAsType(source, R.id.layout_function, "field 'layoutFunction'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", CheckImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreGoodsFragment target = this.target;
    // A second call to unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ckPrice = null;
    target.ckSales = null;
    target.ckCate = null;
    target.layoutFunction = null;
    target.ivSwitch = null;

    ckPriceView.setOnClickListener(null);
    ckPriceView = null;
    ckSalesView.setOnClickListener(null);
    ckSalesView = null;
    ckCateView.setOnClickListener(null);
    ckCateView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
  }
}
