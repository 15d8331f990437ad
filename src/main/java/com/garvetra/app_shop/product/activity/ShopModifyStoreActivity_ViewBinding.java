/*
 * Binds six view fields of ShopModifyStoreActivity and routes clicks on tv_up_sure, tv_down_save
 * and tv_down_save_up to onViewClicked through Butterknife's debouncing listener. It keeps a
 * reference to each of the three click views so that unbind can detach their listeners along with
 * clearing the fields. unbind may be called only once.
 */
package com.garvetra.app_shop.product.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.base.R;
import com.wb.base.custom.RoundAngleImageView;

public class ShopModifyStoreActivity_ViewBinding implements Unbinder {
  private ShopModifyStoreActivity target;

  /**
   * These three fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view7f090b63;

  private View view7f090a10;

  private View view7f090a11;

  public ShopModifyStoreActivity_ViewBinding(ShopModifyStoreActivity target) {
    // The one-argument form searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public ShopModifyStoreActivity_ViewBinding(final ShopModifyStoreActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type.
    target.mSkuRecycler = Utils.findRequiredViewAsType(source, R.id.class_recycler, "field 'mSkuRecycler'", RecyclerView.class);
    target.iv_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'iv_goods_image'", RoundAngleImageView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.tv_in_stock = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_in_stock, "field 'tv_in_stock'", TextView.class);
    // The same view serves both as the tv_up_sure field and as a click target, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.tv_up_sure, "field 'tv_up_sure' and method 'onViewClicked'");
    target.tv_up_sure = Utils.castView(view, com.garvetra.app_brand.R.id.tv_up_sure, "field 'tv_up_sure'", TextView.class);
    view7f090b63 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled. Each click is then forwarded to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_down_save = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.ll_down_save, "field 'll_down_save'", LinearLayout.class);
    // tv_down_save has no activity field and is bound only for its click.
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.tv_down_save, "method 'onViewClicked'");
    view7f090a10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.tv_down_save_up, "method 'onViewClicked'");
    view7f090a11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopModifyStoreActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkuRecycler = null;
    target.iv_goods_image = null;
    target.tv_goodsName = null;
    target.tv_in_stock = null;
    target.tv_up_sure = null;
    target.ll_down_save = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    view7f090b63.setOnClickListener(null);
    view7f090b63 = null;
    view7f090a10.setOnClickListener(null);
    view7f090a10 = null;
    view7f090a11.setOnClickListener(null);
    view7f090a11 = null;
  }
}
