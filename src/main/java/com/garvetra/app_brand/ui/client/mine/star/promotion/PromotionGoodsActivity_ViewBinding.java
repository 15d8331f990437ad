/*
 * Binds the six view fields of PromotionGoodsActivity to views found by id and clears them again
 * on unbind. Each lookup goes through findRequiredViewAsType, which fails when the id is missing
 * or the view has another type. unbind works once: it nulls its target first, so a second call
 * throws IllegalStateException.
 */
package com.garvetra.app_brand.ui.client.mine.star.promotion;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.widget.shapeview.view.SuperShapeEditText;

public class PromotionGoodsActivity_ViewBinding implements Unbinder {
  private PromotionGoodsActivity target;

  public PromotionGoodsActivity_ViewBinding(PromotionGoodsActivity target) {
    // Searches the whole window through its decor view, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionGoodsActivity_ViewBinding(PromotionGoodsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SuperShapeEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", CheckedTextView.class);
    target.txtSalesNum = Utils.findRequiredViewAsType(source, R.id.txt_salesNum, "field 'txtSalesNum'", CheckedTextView.class);
    target.txtProportion = Utils.findRequiredViewAsType(source, R.id.txt_proportion, "field 'txtProportion'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the fields still be cleared after this.target is nulled.
    PromotionGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.txtPrice = null;
    target.txtSalesNum = null;
    target.txtProportion = null;
  }
}
