/*
 * Connects the order-detail activity's annotated fields and click handler to its views. The
 * constructor looks up each id under the source view, casts it to the field's type and assigns it,
 * then wires bottom_btn and tel_btn to onViewClicked through debouncing listeners. Both clickable
 * views are kept so that unbind can detach their listeners after it has nulled every field. unbind
 * may run only once, and a second call throws.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.widget.imageview.RoundedImageView;

public class LocalLifeOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here marks the bindings as already cleared.
   */
  private LocalLifeOrderDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the bottom button.
   */
  private View bottomBtnViewSlop;

  /**
   * Kept only so that unbind can remove the click listener from the call button.
   */
  private View telBtnViewSlop;

  public LocalLifeOrderDetailActivity_ViewBinding(LocalLifeOrderDetailActivity target) {
    // The single-argument form uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LocalLifeOrderDetailActivity_ViewBinding(final LocalLifeOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if an id is absent from the layout, and the
    // description string names the field in that error.
    target.mOrderResultTV = Utils.findRequiredViewAsType(source, R.id.order_result_tv, "field 'mOrderResultTV'", TextView.class);
    target.mOrderResultImg = Utils.findRequiredViewAsType(source, R.id.order_result_img, "field 'mOrderResultImg'", ImageView.class);
    target.mShopNameTV = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'mShopNameTV'", TextView.class);
    target.mShopAddrTV = Utils.findRequiredViewAsType(source, R.id.shop_addr_tv, "field 'mShopAddrTV'", TextView.class);
    target.mShopNameTV1 = Utils.findRequiredViewAsType(source, R.id.shop_name_tv1, "field 'mShopNameTV1'", TextView.class);
    target.mGoodsNameTV = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'mGoodsNameTV'", TextView.class);
    target.mGoodsNormalTV = Utils.findRequiredViewAsType(source, R.id.goods_normal_tv, "field 'mGoodsNormalTV'", TextView.class);
    target.mGoodsPriceTV = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'mGoodsPriceTV'", TextView.class);
    target.mGoodsCountTV = Utils.findRequiredViewAsType(source, R.id.goods_count_tv, "field 'mGoodsCountTV'", TextView.class);
    target.mOrderNumTV = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTV'", TextView.class);
    target.mGoodsPriceTV1 = Utils.findRequiredViewAsType(source, R.id.goods_price_tv1, "field 'mGoodsPriceTV1'", TextView.class);
    target.mCouponTV = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'mCouponTV'", TextView.class);
    target.mOrderNumTV1 = Utils.findRequiredViewAsType(source, R.id.order_num_tv1, "field 'mOrderNumTV1'", TextView.class);
    target.mOrderTimeTV = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'mOrderTimeTV'", TextView.class);
    target.mPayTimeTV = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'mPayTimeTV'", TextView.class);
    target.mRefundTV = Utils.findRequiredViewAsType(source, R.id.refund_tv, "field 'mRefundTV'", TextView.class);
    target.mRefundRl = Utils.findRequiredViewAsType(source, R.id.refund_rl, "field 'mRefundRl'", RelativeLayout.class);
    target.mUseTimeTV = Utils.findRequiredViewAsType(source, R.id.use_time_tv, "field 'mUseTimeTV'", TextView.class);
    target.mUseTimeRl = Utils.findRequiredViewAsType(source, R.id.use_time_rl, "field 'mUseTimeRl'", RelativeLayout.class);
    target.mAppraiseRl = Utils.findRequiredViewAsType(source, R.id.appraise_rl, "field 'mAppraiseRl'", RelativeLayout.class);
    target.mAppraiseTimeTV = Utils.findRequiredViewAsType(source, R.id.appraise_time_tv, "field 'mAppraiseTimeTV'", TextView.class);
    target.mActualMoneyTV = Utils.findRequiredViewAsType(source, R.id.actual_money_tv, "field 'mActualMoneyTV'", TextView.class);
    target.mBottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'mBottomRl'", RelativeLayout.class);
    // The bottom button is looked up once as a plain View and then cast, so the same view object
    // serves both as the field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'mBottomBtn' and method 'onViewClicked'");
    target.mBottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'mBottomBtn'", Button.class);
    bottomBtnViewSlop = view;
    // The debouncing listener filters rapid repeated clicks before it forwards the view to
    // onViewClicked, whose switch on the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", RoundedImageView.class);
    // The call button has no field and is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tel_btn, "method 'onViewClicked'");
    telBtnViewSlop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocalLifeOrderDetailActivity target = this.target;
    // Calling unbind a second time fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call reaches the exception above.
    this.target = null;

    target.mOrderResultTV = null;
    target.mOrderResultImg = null;
    target.mShopNameTV = null;
    target.mShopAddrTV = null;
    target.mShopNameTV1 = null;
    target.mGoodsNameTV = null;
    target.mGoodsNormalTV = null;
    target.mGoodsPriceTV = null;
    target.mGoodsCountTV = null;
    target.mOrderNumTV = null;
    target.mGoodsPriceTV1 = null;
    target.mCouponTV = null;
    target.mOrderNumTV1 = null;
    target.mOrderTimeTV = null;
    target.mPayTimeTV = null;
    target.mRefundTV = null;
    target.mRefundRl = null;
    target.mUseTimeTV = null;
    target.mUseTimeRl = null;
    target.mAppraiseRl = null;
    target.mAppraiseTimeTV = null;
    target.mActualMoneyTV = null;
    target.mBottomRl = null;
    target.mBottomBtn = null;
    target.mGoodsImg = null;

    // The listeners are removed because they capture the activity, and the views would otherwise
    // keep it reachable.
    bottomBtnViewSlop.setOnClickListener(null);
    bottomBtnViewSlop = null;
    telBtnViewSlop.setOnClickListener(null);
    telBtnViewSlop = null;
  }
}
