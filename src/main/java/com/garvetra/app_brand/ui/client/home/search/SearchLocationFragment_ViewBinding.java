/*
 * Connects SearchLocationFragment's annotated fields to views in the inflated layout and sends
 * clicks on four of those views to its onViewClicked. The constructor looks up each required view
 * by id, casts it to the field's type, and keeps the four clickable views so unbind can detach
 * their listeners. unbind clears every bound field and listener and can run only once; a second
 * call throws because target is already null.
 */
package com.garvetra.app_brand.ui.client.home.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchLocationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings have been cleared.
   */
  private SearchLocationFragment target;

  /**
   * Kept only so that unbind can remove the listeners set on these four views.
   */
  private View jiageClickView;
  private View xiaoliangClickView;
  private View pailiegeshiClickView;
  private View layoutEmptyClickView;

  public SearchLocationFragment_ViewBinding(final SearchLocationFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field, and the method where one applies, in the error raised when
    // the view is missing or has the wrong type.
    target.jiageTv = Utils.findRequiredViewAsType(source, R.id.jiage_tv, "field 'jiageTv'", TextView.class);
    target.jiageImg = Utils.findRequiredViewAsType(source, R.id.jiage_img, "field 'jiageImg'", ImageView.class);
    // One lookup serves both the field and the click: the same view is cast into jiage and is also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.jiage, "field 'jiage' and method 'onViewClicked'");
    target.jiage = Utils.castView(view, R.id.jiage, "field 'jiage'", LinearLayout.class);
    jiageClickView = view;
    // The debouncing listener drops rapid repeat clicks, then calls onViewClicked with the tapped
    // view, whose id selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xiaoliangTv = Utils.findRequiredViewAsType(source, R.id.xiaoliang_tv, "field 'xiaoliangTv'", TextView.class);
    target.xiaoliangImg = Utils.findRequiredViewAsType(source, R.id.xiaoliang_img, "field 'xiaoliangImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onViewClicked'");
    target.xiaoliang = Utils.castView(view, R.id.xiaoliang, "field 'xiaoliang'", LinearLayout.class);
    xiaoliangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pailiegeshi, "field 'pailiegeshi' and method 'onViewClicked'");
    target.pailiegeshi = Utils.castView(view, R.id.pailiegeshi, "field 'pailiegeshi'", ImageView.class);
    pailiegeshiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty' and method 'onViewClicked'");
    target.layoutEmpty = Utils.castView(view, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    layoutEmptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared through it after this.target is set to
    // null.
    SearchLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jiageTv = null;
    target.jiageImg = null;
    target.jiage = null;
    target.xiaoliangTv = null;
    target.xiaoliangImg = null;
    target.xiaoliang = null;
    target.pailiegeshi = null;
    target.tvEmpty = null;
    target.layoutEmpty = null;
    target.recyclerview = null;
    target.smart_refresh = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a link
    // back to the fragment.
    jiageClickView.setOnClickListener(null);
    jiageClickView = null;
    xiaoliangClickView.setOnClickListener(null);
    xiaoliangClickView = null;
    pailiegeshiClickView.setOnClickListener(null);
    pailiegeshiClickView = null;
    layoutEmptyClickView.setOnClickListener(null);
    layoutEmptyClickView = null;
  }
}
