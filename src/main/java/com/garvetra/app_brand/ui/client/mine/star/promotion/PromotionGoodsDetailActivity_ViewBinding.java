/*
 * Binds the twelve view fields of PromotionGoodsDetailActivity to views found by id and routes
 * clicks on four of them (back, goods detail, make share goods and add goods) to the activity's
 * onClick. The four clickable views are also kept in fields of their own, so unbind can detach
 * their listeners after it has nulled the activity's fields. unbind runs once; a second call
 * throws IllegalStateException because target is cleared first.
 */
package com.garvetra.app_brand.ui.client.mine.star.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;
import com.stx.xhb.xbanner.XBanner;

public class PromotionGoodsDetailActivity_ViewBinding implements Unbinder {
  private PromotionGoodsDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivBackView;

  private View txtGoodsDetailView;

  private View txtMakeShareGoodsView;

  private View txtAddGoodsView;

  public PromotionGoodsDetailActivity_ViewBinding(PromotionGoodsDetailActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionGoodsDetailActivity_ViewBinding(final PromotionGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    // The view is looked up untyped first because it serves both as the listener's source and,
    // after castView checks its type, as the typed field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the one just handled has been
    // re-enabled on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    // tvPrice comes from the base module's R, matching its @BindView in the activity.
    target.tvPrice = Utils.findRequiredViewAsType(source, com.wb.base.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_goods_detail, "field 'txtGoodsDetail' and method 'onClick'");
    target.txtGoodsDetail = Utils.castView(view, R.id.txt_goods_detail, "field 'txtGoodsDetail'", TextView.class);
    txtGoodsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_make_share_goods, "field 'txtMakeShareGoods' and method 'onClick'");
    target.txtMakeShareGoods = Utils.castView(view, R.id.txt_make_share_goods, "field 'txtMakeShareGoods'", TextView.class);
    txtMakeShareGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_goods, "field 'txtAddGoods' and method 'onClick'");
    target.txtAddGoods = Utils.castView(view, R.id.txt_add_goods, "field 'txtAddGoods'", TextView.class);
    txtAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtProportion = Utils.findRequiredViewAsType(source, R.id.txt_proportion, "field 'txtProportion'", TextView.class);
    target.txtCommission = Utils.findRequiredViewAsType(source, R.id.txt_commission, "field 'txtCommission'", TextView.class);
  }

  @Override
  public void unbind() {
    // Target is read into a local before the field is nulled, so the clears below still reach the
    // activity.
    PromotionGoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ivBack = null;
    target.tvPoint = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvCostPrice = null;
    target.tvSales = null;
    target.txtGoodsDetail = null;
    target.txtMakeShareGoods = null;
    target.txtAddGoods = null;
    target.txtProportion = null;
    target.txtCommission = null;

    // The anonymous listeners hold the activity through the captured final target, so removing
    // them lets the views stop referencing it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    txtGoodsDetailView.setOnClickListener(null);
    txtGoodsDetailView = null;
    txtMakeShareGoodsView.setOnClickListener(null);
    txtMakeShareGoodsView = null;
    txtAddGoodsView.setOnClickListener(null);
    txtAddGoodsView = null;
  }
}
