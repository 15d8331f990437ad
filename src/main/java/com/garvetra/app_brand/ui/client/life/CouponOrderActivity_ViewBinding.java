package com.garvetra.app_brand.ui.client.life;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

/**
 * Binds CouponOrderActivity's views from a root view. Each annotated view is looked up and cast to
 * the field's type, then stored in the activity. The address row, coupon row and pay button also
 * get click listeners that call onViewClicked. The one-argument constructor uses the window's
 * decor view as the root, so the layout must already be set. unbind nulls every field and removes
 * the listeners. A second unbind throws.
 */
public class CouponOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private CouponOrderActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View layoutAddressView;

  private View layoutCouponView;

  private View orderTopayView;

  public CouponOrderActivity_ViewBinding(CouponOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponOrderActivity_ViewBinding(final CouponOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the root or has another type, and
    // the quoted field name goes into that error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'username'", TextView.class);
    target.userphone = Utils.findRequiredViewAsType(source, R.id.txt_user_phone, "field 'userphone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    layoutAddressView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.orderRecyclerview = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'orderRecyclerview'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon' and method 'onViewClicked'");
    target.layoutCoupon = Utils.castView(view, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
    layoutCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'orderCount'", TextView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'orderTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_topay, "field 'orderTopay' and method 'onViewClicked'");
    target.orderTopay = Utils.castView(view, R.id.order_topay, "field 'orderTopay'", TextView.class);
    orderTopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CouponOrderActivity target = this.target;
    // Calling unbind twice fails here rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.username = null;
    target.userphone = null;
    target.address = null;
    target.layoutAddress = null;
    target.orderRecyclerview = null;
    target.tvPrice = null;
    target.tvCoupon = null;
    target.layoutCoupon = null;
    target.orderCount = null;
    target.orderTotal = null;
    target.orderTopay = null;

    // Listeners are removed so the views no longer hold the activity after unbind.
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    layoutCouponView.setOnClickListener(null);
    layoutCouponView = null;
    orderTopayView.setOnClickListener(null);
    orderTopayView = null;
  }
}
