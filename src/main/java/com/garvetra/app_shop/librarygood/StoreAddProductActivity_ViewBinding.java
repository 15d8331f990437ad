/*
 * Copies the four views of StoreAddProductActivity out of a root view into its fields and clears
 * them again on unbind.
 */
package com.garvetra.app_shop.librarygood;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wb.base.R;

public class StoreAddProductActivity_ViewBinding implements Unbinder {
  private StoreAddProductActivity target;

  public StoreAddProductActivity_ViewBinding(StoreAddProductActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public StoreAddProductActivity_ViewBinding(StoreAddProductActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mSkuRecycler = Utils.findRequiredViewAsType(source, R.id.class_recycler, "field 'mSkuRecycler'", RecyclerView.class);
    target.edt_product_name = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.edt_product_name, "field 'edt_product_name'", EditText.class);
    target.edt_product_price = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.edt_product_price, "field 'edt_product_price'", EditText.class);
    target.bt_save = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'bt_save'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreAddProductActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkuRecycler = null;
    target.edt_product_name = null;
    target.edt_product_price = null;
    target.bt_save = null;
  }
}
