/*
 * Binds a BrandRecommendFragment to its inflated layout. The constructor looks up seven views by
 * id in source and stores them in the fragment's fields. It also gives the two "more" text views
 * debounced click listeners, and both forward the clicked view to target.onViewClicked, so that
 * method has to tell them apart by the view. The two clickable views are kept here as well, so
 * unbind can detach their listeners later. unbind clears the fragment's fields and those listeners
 * and then drops the fragment reference.
 */
package com.garvetra.app_brand.ui.client.brand.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;
import com.stx.xhb.xbanner.XBanner;

public class BrandRecommendFragment_ViewBinding implements Unbinder {
  private BrandRecommendFragment target;

  private View tvLiveMoreView;
  private View tvRecommendMoreView;

  public BrandRecommendFragment_ViewBinding(final BrandRecommendFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws, quoting its description string, if the id is absent from
    // source, so the layout must contain every one of these ids.
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.tv_live_more, "field 'tvLiveMore' and method 'onViewClicked'");
    target.tvLiveMore = Utils.castView(view, R.id.tv_live_more, "field 'tvLiveMore'", TextView.class);
    tvLiveMoreView = view;
    // Both listeners share one callback, so any new clickable view bound here reaches the same
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycleLiveIng = Utils.findRequiredViewAsType(source, R.id.recycle_liveIng, "field 'recycleLiveIng'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend_brand, "field 'tvRecommendMore' and method 'onViewClicked'");
    target.tvRecommendMore = Utils.castView(view, R.id.tv_recommend_brand, "field 'tvRecommendMore'", TextView.class);
    tvRecommendMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recommendList = Utils.findRequiredViewAsType(source, R.id.recommend_brand_list, "field 'recommendList'", RecyclerView.class);
    target.recycleMenu = Utils.findRequiredViewAsType(source, R.id.recycle_menu, "field 'recycleMenu'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_live, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrandRecommendFragment target = this.target;
    // A second call finds target already null and throws, so each binding allows only one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvLiveMore = null;
    target.recycleLiveIng = null;
    target.tvRecommendMore = null;
    target.recommendList = null;
    target.recycleMenu = null;
    target.mLinearLayout = null;

    // The kept views would otherwise still hold listeners whose callbacks reach the fragment.
    tvLiveMoreView.setOnClickListener(null);
    tvLiveMoreView = null;
    tvRecommendMoreView.setOnClickListener(null);
    tvRecommendMoreView = null;
  }
}
