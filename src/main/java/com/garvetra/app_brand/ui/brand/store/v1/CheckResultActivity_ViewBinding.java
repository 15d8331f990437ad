/*
 * Binds the review-result screen's nine views to CheckResultActivity fields and sends taps on five
 * of them to its onClick. The constructor looks up each view by id. For the clickable ones it also
 * keeps the View here, so unbind can detach the listener after nulling the activity fields. unbind
 * may run only once per instance.
 */
package com.garvetra.app_brand.ui.brand.store.v1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class CheckResultActivity_ViewBinding implements Unbinder {
  private CheckResultActivity target;

  /**
   * The five clickable views are kept here, so their listeners can still be removed once the
   * activity's fields are null.
   */
  private View mIvBackView;

  private View mTvBackView;

  private View mTvRewriteView;

  private View mTvRefreshView;

  private View mTvPhoneView;

  @UiThread
  public CheckResultActivity_ViewBinding(CheckResultActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckResultActivity_ViewBinding(final CheckResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the given description if the id is absent or
    // the view has another type; the constructor then stops with the earlier fields already
    // assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    mIvBackView = view;
    // The debouncing wrapper drops a click that arrives before the main thread re-enables it. Both
    // back views, like every bound view here, call the same target.onClick, which routes by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    mTvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only display content are plain typed lookups with no listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rewrite, "field 'tv_rewrite' and method 'onClick'");
    target.tv_rewrite = Utils.castView(view, R.id.tv_rewrite, "field 'tv_rewrite'", TextView.class);
    mTvRewriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tv_refresh' and method 'onClick'");
    target.tv_refresh = Utils.castView(view, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    mTvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_result_statu = Utils.findRequiredViewAsType(source, R.id.tv_result_statu, "field 'tv_result_statu'", TextView.class);
    target.tv_result_reason = Utils.findRequiredViewAsType(source, R.id.tv_result_reason, "field 'tv_result_reason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    mTvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before any clearing makes a second call throw instead of running over fields
    // that are already cleared.
    CheckResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_back = null;
    target.tv_title = null;
    target.tv_rewrite = null;
    target.tv_refresh = null;
    target.tv_result_statu = null;
    target.tv_result_reason = null;
    target.tv_phone = null;
    target.iv_background = null;

    // Each anonymous listener captured target, so it is removed here; otherwise the views would
    // keep the activity reachable.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mTvBackView.setOnClickListener(null);
    mTvBackView = null;
    mTvRewriteView.setOnClickListener(null);
    mTvRewriteView = null;
    mTvRefreshView.setOnClickListener(null);
    mTvRefreshView = null;
    mTvPhoneView.setOnClickListener(null);
    mTvPhoneView = null;
  }
}
