/*
 * Connects ShoppingFragment's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it to
 * the fragment. Four clickable views get a listener that forwards to onViewClicked, and those
 * views are kept in private fields. unbind may be called only once: it sets every fragment field
 * to null and then removes the four click listeners.
 */
package com.garvetra.app_brand.ui.client.shop.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.garvetra.app_brand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  /**
   * Kept only so that unbind can remove the click listeners attached here.
   */
  private View tvLiveMoreView;
  private View tvTuiJianMoreView;
  private View ivClassifyView;
  private View ivShoppingView;

  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.shopping_banner, "field 'banner'", XBanner.class);
    target.recycleMenu = Utils.findRequiredViewAsType(source, R.id.recycle_menu, "field 'recycleMenu'", RecyclerView.class);
    // view holds each clickable lookup, so the same View can be cast into a fragment field and
    // also given a listener.
    View view;
    target.tvLiveMore = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_live_more, "field 'tvLiveMore' and method 'onViewClicked'"), R.id.tv_live_more, "field 'tvLiveMore'", TextView.class);
    tvLiveMoreView = view;
    // DebouncingOnClickListener drops a click that comes right after another one. It then calls
    // doClick, which sends every bound id to the single onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleLiveIng = Utils.findRequiredViewAsType(source, R.id.recycle_liveIng, "field 'recycleLiveIng'", RecyclerView.class);
    target.mTxtQuick = Utils.findRequiredViewAsType(source, R.id.txt_quick, "field 'mTxtQuick'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CountdownView.class);
    target.tvTuiJianMore = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_tuiJian_more, "field 'tvTuiJianMore' and method 'onViewClicked'"), R.id.tv_tuiJian_more, "field 'tvTuiJianMore'", TextView.class);
    tvTuiJianMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seckillGoodsList = Utils.findRequiredViewAsType(source, R.id.recycle_kuaiqiang, "field 'seckillGoodsList'", RecyclerView.class);
    target.framlayout = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'framlayout'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_live, "field 'mLinearLayout'", LinearLayout.class);
    // iv_classify and iv_shopping have no field in the fragment, so only a listener is attached.
    // The description string names the method in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_classify, "method 'onViewClicked'");
    ivClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping, "method 'onViewClicked'");
    ivShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its lifecycle methods and
    // network callbacks check them before use.
    target.banner = null;
    target.recycleMenu = null;
    target.tvLiveMore = null;
    target.recycleLiveIng = null;
    target.mTxtQuick = null;
    target.rlTime = null;
    target.tvTime = null;
    target.tvTuiJianMore = null;
    target.seckillGoodsList = null;
    target.framlayout = null;
    target.refreshLayout = null;
    target.mLinearLayout = null;

    // Removing the listeners drops the reference each anonymous listener holds to the fragment
    // through its captured target.
    tvLiveMoreView.setOnClickListener(null);
    tvLiveMoreView = null;
    tvTuiJianMoreView.setOnClickListener(null);
    tvTuiJianMoreView = null;
    ivClassifyView.setOnClickListener(null);
    ivClassifyView = null;
    ivShoppingView.setOnClickListener(null);
    ivShoppingView = null;
  }
}
