/*
 * Butter Knife binding for SearchGoodsFragment. The constructor finds the price header, the sales
 * header and the switch icon, assigns them to the fragment's fields, and sends their clicks
 * through debouncing listeners to onClick. unbind clears the fields and detaches all three
 * listeners, and it may run only once.
 */
package com.garvetra.app_brand.ui.client.home.search;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.widget.CheckImageView;

public class SearchGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SearchGoodsFragment target;

  /**
   * Kept, like the two fields below, so that unbind can detach each listener after the fragment's
   * fields are cleared.
   */
  private View view2131296777;

  private View view2131296779;

  private View view2131297529;

  public SearchGoodsFragment_ViewBinding(final SearchGoodsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing; the text names the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.ck_price, "field 'ckPrice' and method 'onClick'");
    target.ckPrice = Utils.castView(view, R.id.ck_price, "field 'ckPrice'", CheckedTextView.class);
    view2131296777 = view;
    // The debouncing listener drops quick repeat taps, so one tap cannot open the sort popup
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_sales, "field 'ckSales' and method 'onClick'");
    target.ckSales = Utils.castView(view, R.id.ck_sales, "field 'ckSales'", CheckedTextView.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", CheckImageView.class);
    view2131297529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchGoodsFragment target = this.target;
    // Calling unbind again fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ckPrice = null;
    target.ckSales = null;
    target.ivSwitch = null;

    // Detaching the listeners lets the views stop holding a reference to the fragment.
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131297529.setOnClickListener(null);
    view2131297529 = null;
  }
}
