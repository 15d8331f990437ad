/*
 * Wires a GiftCoinRechargeAvtivity to its layout. The constructor finds each required view by id
 * and stores it in the activity's fields. Clicks on wx, zfb, ye and submit go through debounced
 * listeners to the activity's onViewClicked. Those four views are also kept here so unbind can
 * detach their listeners, and unbind may run only once per binding.
 */
package com.garvetra.app_brand.ui.client.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class GiftCoinRechargeAvtivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind reads a null value as a second call.
   */
  private GiftCoinRechargeAvtivity target;

  private View wxClickView;
  private View zfbClickView;
  private View yeClickView;
  private View submitClickView;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity has
   * set its content view; otherwise the required lookups find nothing and throw.
   */
  public GiftCoinRechargeAvtivity_ViewBinding(GiftCoinRechargeAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftCoinRechargeAvtivity_ViewBinding(final GiftCoinRechargeAvtivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.wxImg = Utils.findRequiredViewAsType(source, R.id.wx_img, "field 'wxImg'", ImageView.class);
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // and castView does the same when the view is not a LinearLayout.
    View view = Utils.findRequiredView(source, R.id.wx, "field 'wx' and method 'onViewClicked'");
    target.wx = Utils.castView(view, R.id.wx, "field 'wx'", LinearLayout.class);
    wxClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables. All four
    // listeners call the same method, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zfbImg = Utils.findRequiredViewAsType(source, R.id.zfb_img, "field 'zfbImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zfb, "field 'zfb' and method 'onViewClicked'");
    target.zfb = Utils.castView(view, R.id.zfb, "field 'zfb'", LinearLayout.class);
    zfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yeImg = Utils.findRequiredViewAsType(source, R.id.ye_img, "field 'yeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ye, "field 'ye' and method 'onViewClicked'");
    target.ye = Utils.castView(view, R.id.ye, "field 'ye'", LinearLayout.class);
    yeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftCoinRechargeAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.wxImg = null;
    target.wx = null;
    target.zfbImg = null;
    target.zfb = null;
    target.yeImg = null;
    target.ye = null;
    target.submit = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the activity and would keep it reachable from the views.
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    zfbClickView.setOnClickListener(null);
    zfbClickView = null;
    yeClickView.setOnClickListener(null);
    yeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
