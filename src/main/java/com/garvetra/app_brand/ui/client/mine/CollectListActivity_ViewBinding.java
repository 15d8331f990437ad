/*
 * Wires CollectListActivity's views and click handling from a root view. The constructor looks up
 * each required view, stores it in the activity's fields and routes clicks on four ids to the
 * activity's onClick through debouncing listeners. The clickable views are kept here so that
 * unbind can detach their listeners and clear the activity's fields.
 */
package com.garvetra.app_brand.ui.client.mine;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class CollectListActivity_ViewBinding implements Unbinder {
  private CollectListActivity target;

  private View txtRightFunctionView;

  private View tvAllSelectView;

  private View tvDeleteView;

  private View leftImageView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public CollectListActivity_ViewBinding(CollectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectListActivity_ViewBinding(final CollectListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without any of
    // these views fails here rather than later.
    view = Utils.findRequiredView(source, R.id.txt_right_function, "field 'txtRightFunction' and method 'onClick'");
    target.txtRightFunction = Utils.castView(view, R.id.txt_right_function, "field 'txtRightFunction'", TextView.class);
    txtRightFunctionView = view;
    // DebouncingOnClickListener ignores further clicks that come in quick succession, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onClick'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", CheckedTextView.class);
    tvAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlAllSelect is only shown and hidden, so it is cast directly and gets no listener.
    target.rlAllSelect = Utils.findRequiredViewAsType(source, R.id.rl_all_select, "field 'rlAllSelect'", RelativeLayout.class);
    // left_image has no field in the activity and is kept only so that its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectListActivity target = this.target;
    // A second call to unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRightFunction = null;
    target.tvAllSelect = null;
    target.tvDelete = null;
    target.rlAllSelect = null;

    txtRightFunctionView.setOnClickListener(null);
    txtRightFunctionView = null;
    tvAllSelectView.setOnClickListener(null);
    tvAllSelectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
  }
}
