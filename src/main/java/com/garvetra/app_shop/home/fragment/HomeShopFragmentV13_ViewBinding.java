/*
 * Does the same lookup-and-listen wiring for the shop fragment. Eleven widgets are stored on the
 * fragment, and five views get a debouncing listener that forwards clicks to its onClick. unbind
 * reverses both steps. Three of the click views (text_brand_name, ll_product, iv_big_bag) are also
 * fields, while rl_msg and ll_wallet are bound only for clicks. The constructor must finish before
 * unbind is called, and unbind may run only once.
 */
package com.garvetra.app_shop.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

/**
 * Binds the shop home fragment's fields and click handlers. The plain R here is
 * com.garvetra.app_brand.R, and several ids use com.wb.base.R, so the layout needs ids from both.
 */
public class HomeShopFragmentV13_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the bindings are already gone.
   */
  private HomeShopFragmentV13 target;

  /**
   * These are the views whose listeners unbind has to clear. rl_msg and ll_wallet are held only
   * through these fields.
   */
  private View brandNameClick;
  private View productClick;
  private View bigBagClick;
  private View msgClick;
  private View walletClick;

  public HomeShopFragmentV13_ViewBinding(final HomeShopFragmentV13 target, View source) {
    this.target = target;

    View view;
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    // A single lookup feeds both the field and the click listener, and castView throws unless the
    // view is a TextView.
    view = Utils.findRequiredView(source, com.wb.base.R.id.text_brand_name, "field 'textBrandName' and method 'onClick'");
    target.textBrandName = Utils.castView(view, com.wb.base.R.id.text_brand_name, "field 'textBrandName'", TextView.class);
    brandNameClick = view;
    // The listener captures target, so the fragment keeps receiving clicks from this view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textUserWallet = Utils.findRequiredViewAsType(source, com.wb.base.R.id.text_user_wallet, "field 'textUserWallet'", TextView.class);
    target.textUserProduct = Utils.findRequiredViewAsType(source, com.wb.base.R.id.text_user_product, "field 'textUserProduct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_product, "field 'll_product' and method 'onClick'");
    target.ll_product = Utils.castView(view, R.id.ll_product, "field 'll_product'", LinearLayout.class);
    productClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mButtonShape = Utils.findRequiredViewAsType(source, com.wb.base.R.id.buttonShape, "field 'mButtonShape'", LinearLayout.class);
    // The function list and the three coupon-related recyclers are only located here; this binding
    // sets no adapter or layout manager on them.
    target.functionList = Utils.findRequiredViewAsType(source, com.wb.base.R.id.function_list, "field 'functionList'", RecyclerView.class);
    target.cancel_recycler = Utils.findRequiredViewAsType(source, R.id.cancel_recycler, "field 'cancel_recycler'", RecyclerView.class);
    target.coupon_recycler = Utils.findRequiredViewAsType(source, R.id.coupon_recycler, "field 'coupon_recycler'", RecyclerView.class);
    target.good_coupon_recycler = Utils.findRequiredViewAsType(source, R.id.good_coupon_recycler, "field 'good_coupon_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_big_bag, "field 'iv_big_bag' and method 'onClick'");
    target.iv_big_bag = Utils.castView(view, R.id.iv_big_bag, "field 'iv_big_bag'", ImageView.class);
    bigBagClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_msg gets no field on the fragment; it is bound only so its clicks reach onClick.
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onClick'");
    msgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
    walletClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeShopFragmentV13 target = this.target;
    // This throws on a second call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_view = null;
    target.textBrandName = null;
    target.textUserWallet = null;
    target.textUserProduct = null;
    target.ll_product = null;
    target.mButtonShape = null;
    target.functionList = null;
    target.cancel_recycler = null;
    target.coupon_recycler = null;
    target.good_coupon_recycler = null;
    target.iv_big_bag = null;

    // Listeners are detached first, since each one holds target and would otherwise keep the
    // fragment alive through the old view tree.
    brandNameClick.setOnClickListener(null);
    brandNameClick = null;
    productClick.setOnClickListener(null);
    productClick = null;
    bigBagClick.setOnClickListener(null);
    bigBagClick = null;
    msgClick.setOnClickListener(null);
    msgClick = null;
    walletClick.setOnClickListener(null);
    walletClick = null;
  }
}
