/*
 * Binds BrandMainActivity's two grid RecyclerViews to their layout views by id and clears them
 * again in unbind; the one-argument constructor searches the window's decor view.
 */
package com.garvetra.app_brand.ui.brand;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class BrandMainActivity_ViewBinding implements Unbinder {
  private BrandMainActivity target;

  public BrandMainActivity_ViewBinding(BrandMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandMainActivity_ViewBinding(BrandMainActivity target, View source) {
    this.target = target;

    target.functionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'functionList'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrandMainActivity target = this.target;
    // unbind may run only once: the target is cleared first, so a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionList = null;
    target.mRecyclerView = null;
  }
}
