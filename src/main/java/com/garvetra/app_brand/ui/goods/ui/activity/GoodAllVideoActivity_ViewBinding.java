/*
 * Binds the refresh layout and the recycler view of GoodAllVideoActivity and routes clicks on
 * img_back to its onClick. unbind clears the fields and the click listener. It may run only once,
 * since a second call throws IllegalStateException.
 */
package com.garvetra.app_brand.ui.goods.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodAllVideoActivity_ViewBinding implements Unbinder {
  private GoodAllVideoActivity target;

  /**
   * Holds the back view so unbind can detach the click listener from it.
   */
  private View view2131297265;

  public GoodAllVideoActivity_ViewBinding(GoodAllVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodAllVideoActivity_ViewBinding(GoodAllVideoActivity target, View source) {
    this.target = target;

    View view;
    target.smallLabel = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'smallLabel'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131297265 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // step, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodAllVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smallLabel = null;
    target.recyclerView = null;

    // Removing the listener drops its captured reference to the activity.
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
  }
}
