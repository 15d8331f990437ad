/*
 * Binds StarHomeActivity's annotated fields to views under a root view and routes clicks on the
 * header, promotion text and live button to its onClick(View). Required views fail with an
 * exception when they are absent or of the wrong type. unbind later clears both the fields and the
 * listeners set here.
 */
package com.garvetra.app_brand.ui.client.mine.star;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.garvetra.app_brand.R;

public class StarHomeActivity_ViewBinding implements Unbinder {
  private StarHomeActivity target;

  private View layoutInfoView;
  private View txtPromotionView;
  private View btStartLiveView;

  public StarHomeActivity_ViewBinding(StarHomeActivity target) {
    // Without an explicit root, lookups run against the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StarHomeActivity_ViewBinding(final StarHomeActivity target, View source) {
    this.target = target;

    View view;
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    // Each clickable view is found once, cast to its field type, and also kept in a private field
    // so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.layout_info, "field 'layoutInfo' and method 'onClick'");
    target.layoutInfo = Utils.castView(view, R.id.layout_info, "field 'layoutInfo'", RelativeLayout.class);
    layoutInfoView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks and passes the clicked
    // view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_promotion, "field 'txtPromotion' and method 'onClick'");
    target.txtPromotion = Utils.castView(view, R.id.txt_promotion, "field 'txtPromotion'", TextView.class);
    txtPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_start_live, "field 'btStartLive' and method 'onClick'");
    target.btStartLive = Utils.castView(view, R.id.bt_start_live, "field 'btStartLive'", TextView.class);
    btStartLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StarHomeActivity target = this.target;
    // A second unbind is rejected. target is cleared first, so the binding holds no reference to
    // the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.txtUserName = null;
    target.layoutInfo = null;
    target.recyclerviewList = null;
    target.txtPromotion = null;
    target.btStartLive = null;

    // Listeners are detached through the saved views rather than the activity fields, which were
    // already nulled above.
    layoutInfoView.setOnClickListener(null);
    layoutInfoView = null;
    txtPromotionView.setOnClickListener(null);
    txtPromotionView = null;
    btStartLiveView.setOnClickListener(null);
    btStartLiveView = null;
  }
}
