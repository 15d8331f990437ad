/*
 * Connects TakenInSameActivity's annotated fields to views found under a root view and sends
 * clicks on bf_rl, ll_back, taken_same_rl and collect_rl to its onClick. The four clickable views
 * are also stored here so unbind can detach their listeners. unbind clears every bound field on
 * the activity and may run only once.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TakenInSameActivity_ViewBinding implements Unbinder {
  private TakenInSameActivity target;

  private View view7f0905cb;

  private View view7f09011e;

  private View view7f090232;

  private View view7f09090a;

  public TakenInSameActivity_ViewBinding(TakenInSameActivity target) {
    // Searches the activity window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TakenInSameActivity_ViewBinding(final TakenInSameActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type; the quoted text
    // names the field in that error message.
    target.smallLabel = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'smallLabel'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
    target.cover_img = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'cover_img'", ImageView.class);
    target.bf_img = Utils.findRequiredViewAsType(source, R.id.bf_img, "field 'bf_img'", ImageView.class);
    // bf_rl is the only view here that is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.bf_rl, "field 'bf_rl' and method 'onClick'");
    target.bf_rl = Utils.castView(view, R.id.bf_rl, "field 'bf_rl'", RelativeLayout.class);
    view7f09011e = view;
    // The debouncing listener lets a quick double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.music_name = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'music_name'", TextView.class);
    target.number_users_tv = Utils.findRequiredViewAsType(source, R.id.number_users_tv, "field 'number_users_tv'", TextView.class);
    target.collect_img = Utils.findRequiredViewAsType(source, R.id.collect_img, "field 'collect_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f0905cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taken_same_rl, "method 'onClick'");
    view7f09090a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_rl, "method 'onClick'");
    view7f090232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakenInSameActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smallLabel = null;
    target.recyclerView = null;
    target.bg_img = null;
    target.cover_img = null;
    target.bf_img = null;
    target.bf_rl = null;
    target.music_name = null;
    target.number_users_tv = null;
    target.collect_img = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
    view7f0905cb.setOnClickListener(null);
    view7f0905cb = null;
    view7f09090a.setOnClickListener(null);
    view7f09090a = null;
    view7f090232.setOnClickListener(null);
    view7f090232 = null;
  }
}
