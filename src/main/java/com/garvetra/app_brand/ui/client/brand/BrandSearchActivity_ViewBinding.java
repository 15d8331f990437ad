/*
 * Connects BrandSearchActivity's fields to its layout views and sends clicks on six views to
 * target.onViewClicked. That single handler tells the sources apart by view id. For each clickable
 * view, the constructor looks it up, casts it into the activity field, keeps a private reference
 * and attaches a debounced listener. Views that are display-only are just found and cast. unbind
 * clears every activity field and listener, and throws if it is called a second time.
 */
package com.garvetra.app_brand.ui.client.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.widget.shapeview.view.SuperShapeEditText;

public class BrandSearchActivity_ViewBinding implements Unbinder {
  private BrandSearchActivity target;

  private View ivBackView;

  private View tvSearchView;

  private View tuijianView;

  private View jiageView;

  private View xiaoliangView;

  private View pailiegeshiView;

  /**
   * Uses the window's decor view as the root, so every id below must be present in the activity's
   * content.
   */
  public BrandSearchActivity_ViewBinding(BrandSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandSearchActivity_ViewBinding(final BrandSearchActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id throws, and the message names both the field and the click
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener forwards the clicked view, so onViewClicked can branch on its id.
    // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etSearch takes no click handler, so it is only located and cast.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SuperShapeEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tuijianImg = Utils.findRequiredViewAsType(source, R.id.tuijian_img, "field 'tuijianImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tuijian, "field 'tuijian' and method 'onViewClicked'");
    target.tuijian = Utils.castView(view, R.id.tuijian, "field 'tuijian'", LinearLayout.class);
    tuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jiageImg = Utils.findRequiredViewAsType(source, R.id.jiage_img, "field 'jiageImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jiage, "field 'jiage' and method 'onViewClicked'");
    target.jiage = Utils.castView(view, R.id.jiage, "field 'jiage'", LinearLayout.class);
    jiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xiaoliangImg = Utils.findRequiredViewAsType(source, R.id.xiaoliang_img, "field 'xiaoliangImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onViewClicked'");
    target.xiaoliang = Utils.castView(view, R.id.xiaoliang, "field 'xiaoliang'", LinearLayout.class);
    xiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pailiegeshi, "field 'pailiegeshi' and method 'onViewClicked'");
    target.pailiegeshi = Utils.castView(view, R.id.pailiegeshi, "field 'pailiegeshi'", ImageView.class);
    pailiegeshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field recyclerview is bound to the id swipe_target, so a layout change must keep that
    // id.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.jiageTv = Utils.findRequiredViewAsType(source, R.id.jiage_tv, "field 'jiageTv'", TextView.class);
    target.xiaoliangTv = Utils.findRequiredViewAsType(source, R.id.xiaoliang_tv, "field 'xiaoliangTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandSearchActivity target = this.target;
    // target is cleared before any other step, so a repeated call throws here without nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tuijianImg = null;
    target.tuijian = null;
    target.jiageImg = null;
    target.jiage = null;
    target.xiaoliangImg = null;
    target.xiaoliang = null;
    target.pailiegeshi = null;
    target.recyclerview = null;
    target.jiageTv = null;
    target.xiaoliangTv = null;

    // Removing listeners releases the anonymous classes that capture the activity. The saved
    // references exist so this can be done without another lookup.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tuijianView.setOnClickListener(null);
    tuijianView = null;
    jiageView.setOnClickListener(null);
    jiageView = null;
    xiaoliangView.setOnClickListener(null);
    xiaoliangView = null;
    pailiegeshiView.setOnClickListener(null);
    pailiegeshiView = null;
  }
}
