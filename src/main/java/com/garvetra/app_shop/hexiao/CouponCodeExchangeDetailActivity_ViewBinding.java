/*
 * Binds the view fields of CouponCodeExchangeDetailActivity by id from a root view, and sends
 * clicks on the use button and the store count text to the activity's onClick. The constructor
 * must run before the activity touches any bound field. unbind reverses every step: it nulls the
 * fields and removes both listeners, and it throws if run a second time.
 */
package com.garvetra.app_shop.hexiao;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.base.R;
import com.wb.base.custom.RoundAngleImageView;

public class CouponCodeExchangeDetailActivity_ViewBinding implements Unbinder {
  private CouponCodeExchangeDetailActivity target;

  /**
   * The two clickable views are kept here so that unbind can still remove their listeners after
   * the target's fields are nulled.
   */
  private View btnUseView;

  private View storeNumView;

  public CouponCodeExchangeDetailActivity_ViewBinding(CouponCodeExchangeDetailActivity target) {
    // Using the decor view lets the lookups find ids anywhere in the window, once the content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CouponCodeExchangeDetailActivity_ViewBinding(
      final CouponCodeExchangeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has the wrong type, so a layout mismatch shows up at bind time rather than on later
    // use.
    target.ll_btn_use = Utils.findRequiredViewAsType(source, R.id.ll_btn_use, "field 'll_btn_use'", RelativeLayout.class);
    target.item_coupon_uselist = Utils.findRequiredViewAsType(source, R.id.item_coupon_uselist, "field 'item_coupon_uselist'", RelativeLayout.class);
    // btn_use is looked up as a plain View first, so the same object serves both the field cast
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_use, "field 'btn_use' and method 'onClick'");
    target.btn_use = Utils.castView(view, R.id.btn_use, "field 'btn_use'", TextView.class);
    btnUseView = view;
    // Debouncing ignores a click that follows right after another, so a quick double tap does not
    // open two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.use_rule_recycler = Utils.findRequiredViewAsType(source, R.id.use_rule_recycler, "field 'use_rule_recycler'", RecyclerView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_store_address = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tv_store_address'", TextView.class);
    // The store count text is bound the same way, and a tap on it reaches the tv_store_num case in
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_store_num, "field 'tv_store_num' and method 'onClick'");
    target.tv_store_num = Utils.castView(view, R.id.tv_store_num, "field 'tv_store_num'", TextView.class);
    storeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_user_time = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tv_user_time'", TextView.class);
    target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
    target.tv_service_info = Utils.findRequiredViewAsType(source, R.id.tv_service_info, "field 'tv_service_info'", TextView.class);
    target.tv_limit_info = Utils.findRequiredViewAsType(source, R.id.tv_limit_info, "field 'tv_limit_info'", TextView.class);
    target.tv_coupon_code = Utils.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'tv_coupon_code'", TextView.class);
    target.tv_coupon_title = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tv_coupon_title'", TextView.class);
    target.tv_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tv_coupon_money'", TextView.class);
    target.iv_coupon_img = Utils.findRequiredViewAsType(source, R.id.iv_coupon_img, "field 'iv_coupon_img'", RoundAngleImageView.class);
  }

  @Override
  public void unbind() {
    CouponCodeExchangeDetailActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_btn_use = null;
    target.item_coupon_uselist = null;
    target.btn_use = null;
    target.use_rule_recycler = null;
    target.tv_store_name = null;
    target.tv_store_address = null;
    target.tv_store_num = null;
    target.tv_user_time = null;
    target.tv_coupon_name = null;
    target.tv_service_info = null;
    target.tv_limit_info = null;
    target.tv_coupon_code = null;
    target.tv_coupon_title = null;
    target.tv_coupon_money = null;
    target.iv_coupon_img = null;

    // Removing both listeners drops the references to the activity that the anonymous classes gave
    // the views.
    btnUseView.setOnClickListener(null);
    btnUseView = null;
    storeNumView.setOnClickListener(null);
    storeNumView = null;
  }
}
