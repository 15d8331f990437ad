/*
 * ButterKnife-style binder for SearchShopGoodsActivity: it finds three required views under a root
 * view and writes them into the activity's annotated fields. unbind clears those fields and its
 * own reference to the activity, and this binder can be unbound only once.
 */
package com.garvetra.app_brand.ui.shop.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class SearchShopGoodsActivity_ViewBinding implements Unbinder {
  private SearchShopGoodsActivity target;

  public SearchShopGoodsActivity_ViewBinding(SearchShopGoodsActivity target) {
    // With no source given, the window's decor view is the root, so all views in the activity's
    // content are searchable.
    this(target, target.getWindow().getDecorView());
  }

  public SearchShopGoodsActivity_ViewBinding(SearchShopGoodsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchShopGoodsActivity target = this.target;
    // A second unbind finds target already null and throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.container = null;
  }
}
