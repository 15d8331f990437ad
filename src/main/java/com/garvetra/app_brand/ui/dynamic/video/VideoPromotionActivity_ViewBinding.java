/*
 * Connects VideoPromotionActivity's view fields and click handlers. The constructor looks up each
 * bound id under a source view and assigns the activity's fields. It also attaches debouncing
 * listeners on tv_pay and tv_promotionServer, and both forward to onViewClicked. unbind clears the
 * fields and listeners, and it may be called only once.
 */
package com.garvetra.app_brand.ui.dynamic.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class VideoPromotionActivity_ViewBinding implements Unbinder {
  private VideoPromotionActivity target;

  private View tvPayView;
  private View tvPromotionServerView;

  public VideoPromotionActivity_ViewBinding(VideoPromotionActivity target) {
    // The one-argument form uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPromotionActivity_ViewBinding(final VideoPromotionActivity target, View source) {
    this.target = target;

    target.tvGoodsImg = Utils.findRequiredViewAsType(source, R.id.tv_goods_img, "field 'tvGoodsImg'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_pay is both a field and a click target, so it is looked up once and then cast. The raw
    // view is kept so unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_promotionServer is only a click target, so no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.tv_promotionServer, "method 'onViewClicked'");
    tvPromotionServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPromotionActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsImg = null;
    target.tvGoodsTitle = null;
    target.recyclerView = null;
    target.tvPay = null;

    // Removing the listeners stops these views from calling back into the cleared activity.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvPromotionServerView.setOnClickListener(null);
    tvPromotionServerView = null;
  }
}
