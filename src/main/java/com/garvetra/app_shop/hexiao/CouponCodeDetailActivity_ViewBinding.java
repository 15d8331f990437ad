/*
 * Binds CouponCodeDetailActivity's view fields by id from a root view and routes clicks on the use
 * button to the activity's onClick. The constructor fills the fields. unbind nulls them, removes
 * the click listener, and can run only once.
 */
package com.garvetra.app_shop.hexiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class CouponCodeDetailActivity_ViewBinding implements Unbinder {
  private CouponCodeDetailActivity target;

  private View btnUseView;

  public CouponCodeDetailActivity_ViewBinding(CouponCodeDetailActivity target) {
    // With no root view given, the lookups search the whole window, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CouponCodeDetailActivity_ViewBinding(final CouponCodeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, com.wb.base.R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_coupon_code = Utils.findRequiredViewAsType(source, com.wb.base.R.id.tv_coupon_code, "field 'tv_coupon_code'", TextView.class);
    target.tv_statu = Utils.findRequiredViewAsType(source, com.wb.base.R.id.tv_statu, "field 'tv_statu'", TextView.class);
    target.iv_record = Utils.findRequiredViewAsType(source, com.wb.base.R.id.iv_record, "field 'iv_record'", ImageView.class);
    view = Utils.findRequiredView(source, com.wb.base.R.id.btn_use, "field 'btn_use' and method 'onClick'");
    target.btn_use = Utils.castView(view, com.wb.base.R.id.btn_use, "field 'btn_use'", TextView.class);
    btnUseView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another, so a
    // quick double tap opens only one confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CouponCodeDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_price = null;
    target.tv_coupon_code = null;
    target.tv_statu = null;
    target.iv_record = null;
    target.btn_use = null;

    // Removing the listener drops the reference to the activity that the anonymous class gave the
    // view.
    btnUseView.setOnClickListener(null);
    btnUseView = null;
  }
}
