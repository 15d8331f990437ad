/*
 * Binds the coupon package detail activity's view fields to the views in an inflated layout,
 * looking each one up by resource id. The constructor fills every field and sends clicks on the
 * use button and the store phone text to the activity's onClick. unbind() nulls the same fields
 * and removes both listeners. A binding can be unbound only once, because the target reference is
 * the state that marks it as live.
 */
package com.garvetra.app_shop.hexiao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.wb.base.R;

/**
 * Implements ButterKnife's Unbinder, so the owner holds this object and calls unbind() when its
 * views are torn down.
 */
public class CouponCodePackageDetailActivity_ViewBinding implements Unbinder {
  private CouponCodePackageDetailActivity target;

  /**
   * Kept only so that unbind() can remove the click listener it set on this view.
   */
  private View btnUseView;

  private View tvStoreNumView;

  public CouponCodePackageDetailActivity_ViewBinding(CouponCodePackageDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public CouponCodePackageDetailActivity_ViewBinding(CouponCodePackageDetailActivity target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is missing from
    // source or the view is not of the given class, with the quoted description in the message.
    target.ll_btn_use = Utils.findRequiredViewAsType(source, R.id.ll_btn_use, "field 'll_btn_use'", RelativeLayout.class);
    View view;
    // The view is fetched untyped first so the same reference can be cast for the field, stored
    // for unbinding, and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_use, "field 'btn_use' and method 'onClick'");
    target.btn_use = Utils.castView(view, R.id.btn_use, "field 'btn_use'", TextView.class);
    btnUseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread resets it, so a quick
    // double tap on either button gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same target.onClick, which has to tell them apart by the
        // view passed in.
        target.onClick(p0);
      }
    });
    target.item_coupon_uselist = Utils.findRequiredViewAsType(source, R.id.item_coupon_uselist, "field 'item_coupon_uselist'", RelativeLayout.class);
    target.item_use_rulelist = Utils.findRequiredViewAsType(source, R.id.item_use_rulelist, "field 'item_use_rulelist'", RelativeLayout.class);
    target.item_use_contentlist = Utils.findRequiredViewAsType(source, R.id.item_use_contentlist, "field 'item_use_contentlist'", RelativeLayout.class);
    target.mLayoutPoint = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'mLayoutPoint'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.mTvPointCounter = Utils.findRequiredViewAsType(source, R.id.tv_point_counter, "field 'mTvPointCounter'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.use_rule_recycler = Utils.findRequiredViewAsType(source, R.id.use_rule_recycler, "field 'use_rule_recycler'", RecyclerView.class);
    target.order_content_recycler = Utils.findRequiredViewAsType(source, R.id.order_content_recycler, "field 'order_content_recycler'", RecyclerView.class);
    target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
    target.tv_service_info = Utils.findRequiredViewAsType(source, R.id.tv_service_info, "field 'tv_service_info'", TextView.class);
    target.tv_limit_info = Utils.findRequiredViewAsType(source, R.id.tv_limit_info, "field 'tv_limit_info'", TextView.class);
    target.tv_coupon_code = Utils.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'tv_coupon_code'", TextView.class);
    target.tv_coupon_discount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount, "field 'tv_coupon_discount'", TextView.class);
    target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
    target.tv_coupon_price_discount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price_discount, "field 'tv_coupon_price_discount'", TextView.class);
    target.tv_user_time = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tv_user_time'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_store_address = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tv_store_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_num, "field 'tv_store_num' and method 'onClick'");
    target.tv_store_num = Utils.castView(view, R.id.tv_store_num, "field 'tv_store_num'", TextView.class);
    tvStoreNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponCodePackageDetailActivity target = this.target;
    // A second unbind() call fails here, because the first call has already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding is marked used even if a later step
    // throws.
    this.target = null;

    target.ll_btn_use = null;
    target.btn_use = null;
    target.item_coupon_uselist = null;
    target.item_use_rulelist = null;
    target.item_use_contentlist = null;
    target.mLayoutPoint = null;
    target.banner = null;
    target.txtPoint = null;
    target.mTvPointCounter = null;
    target.imageLayout = null;
    target.use_rule_recycler = null;
    target.order_content_recycler = null;
    target.tv_coupon_name = null;
    target.tv_service_info = null;
    target.tv_limit_info = null;
    target.tv_coupon_code = null;
    target.tv_coupon_discount = null;
    target.tv_coupon_price = null;
    target.tv_coupon_price_discount = null;
    target.tv_user_time = null;
    target.tv_store_name = null;
    target.tv_store_address = null;
    target.tv_store_num = null;

    // Removes the anonymous listeners, which hold this binding and through it the activity, so the
    // views no longer keep them reachable.
    btnUseView.setOnClickListener(null);
    btnUseView = null;
    tvStoreNumView.setOnClickListener(null);
    tvStoreNumView = null;
  }
}
