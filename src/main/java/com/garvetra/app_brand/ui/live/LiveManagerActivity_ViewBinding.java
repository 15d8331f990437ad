/*
 * Binds LiveManagerActivity with ButterKnife. The constructor finds the views in a source view,
 * assigns tvFlow, txtBuyFlow and tvStartLive, and sends clicks on txt_buy_flow, tv_startLive and
 * tv_startLive1 to target.onClick. It keeps the three clickable views so unbind can remove their
 * listeners and clear the target's fields. unbind may run only once.
 */
package com.garvetra.app_brand.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.widget.shapeview.view.SuperShapeTextView;

public class LiveManagerActivity_ViewBinding implements Unbinder {
  private LiveManagerActivity target;

  private View txtBuyFlowView;

  private View tvStartLiveView;

  private View tvStartLive1View;

  public LiveManagerActivity_ViewBinding(LiveManagerActivity target) {
    // An activity binds against its window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public LiveManagerActivity_ViewBinding(final LiveManagerActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw an exception that names the quoted field or method when the
    // id is missing. A layout without one of these ids therefore fails here, at bind time.
    target.tvFlow = Utils.findRequiredViewAsType(source, R.id.tv_flow, "field 'tvFlow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_buy_flow, "field 'txtBuyFlow' and method 'onClick'");
    target.txtBuyFlow = Utils.castView(view, R.id.txt_buy_flow, "field 'txtBuyFlow'", SuperShapeTextView.class);
    txtBuyFlowView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an accepted one, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_startLive, "field 'tvStartLive' and method 'onClick'");
    target.tvStartLive = Utils.castView(view, R.id.tv_startLive, "field 'tvStartLive'", Button.class);
    tvStartLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets only a click listener and no target field. It is still stored so that unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_startLive1, "method 'onClick'");
    tvStartLive1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveManagerActivity target = this.target;
    // target is set to null by the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFlow = null;
    target.txtBuyFlow = null;
    target.tvStartLive = null;

    // Removing the listeners stops these views from holding a reference to the activity after
    // unbinding.
    txtBuyFlowView.setOnClickListener(null);
    txtBuyFlowView = null;
    tvStartLiveView.setOnClickListener(null);
    tvStartLiveView = null;
    tvStartLive1View.setOnClickListener(null);
    tvStartLive1View = null;
  }
}
