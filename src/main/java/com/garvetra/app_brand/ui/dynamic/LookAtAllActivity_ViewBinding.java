/*
 * Binds four LookAtAllActivity fields to views in the given source and sends clicks on the back
 * and expression views to its onClick. unbind may be called only once: it nulls the fields and
 * removes both listeners.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookAtAllActivity_ViewBinding implements Unbinder {
  private LookAtAllActivity target;

  private View view7f0903f1;

  private View view7f0904a2;

  public LookAtAllActivity_ViewBinding(LookAtAllActivity target) {
    // Uses the window decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LookAtAllActivity_ViewBinding(final LookAtAllActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLabel = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'smallLabel'", SmartRefreshLayout.class);
    target.input_content = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'input_content'", EditText.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    View view;
    // These two views back no field; they are kept only so unbind can detach their listeners. A
    // missing id throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f0903f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_expression, "method 'onClick'");
    view7f0904a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookAtAllActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smallLabel = null;
    target.input_content = null;
    target.title_tv = null;

    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
  }
}
