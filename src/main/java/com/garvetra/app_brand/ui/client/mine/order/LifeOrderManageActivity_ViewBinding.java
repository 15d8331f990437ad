/*
 * Binds the search field of LifeOrderManageActivity by id and clears it on unbind; the
 * single-argument constructor takes its views from the window's decor view.
 */
package com.garvetra.app_brand.ui.client.mine.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.utils.customtext.ClearEditText;

public class LifeOrderManageActivity_ViewBinding implements Unbinder {
  private LifeOrderManageActivity target;

  public LifeOrderManageActivity_ViewBinding(LifeOrderManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LifeOrderManageActivity_ViewBinding(LifeOrderManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if et_search is absent or not a ClearEditText.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    LifeOrderManageActivity target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
  }
}
