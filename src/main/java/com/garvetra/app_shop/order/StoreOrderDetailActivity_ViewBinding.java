/*
 * Connects each @BindView field of StoreOrderDetailActivity to its view and later releases them.
 * The constructor looks up every id under a root view and assigns it to the activity's field.
 * unbind nulls the same fields and marks this binding as cleared, so it can run only once. The id
 * and type used for each field here must stay in line with the annotations on the activity.
 */
package com.garvetra.app_shop.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wb.base.R;
import com.wb.base.custom.RoundAngleImageView;

public class StoreOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private StoreOrderDetailActivity target;

  /**
   * Uses the activity window's decor view as the root, so each id must already be in the
   * activity's content view when this runs.
   */
  public StoreOrderDetailActivity_ViewBinding(StoreOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the id under source and checks it against the field's type.
   * findRequiredViewAsType throws an exception naming the field when the view is missing or of
   * another type, so a layout that drops one of these ids fails here rather than at first use.
   */
  public StoreOrderDetailActivity_ViewBinding(StoreOrderDetailActivity target, View source) {
    this.target = target;

    target.item_use_contentlist = Utils.findRequiredViewAsType(source, R.id.item_use_contentlist, "field 'item_use_contentlist'", RelativeLayout.class);
    target.item_use_rulelist = Utils.findRequiredViewAsType(source, R.id.item_use_rulelist, "field 'item_use_rulelist'", RelativeLayout.class);
    // The field name and the id differ here: class_recycler is bound to item_recycler, matching
    // the annotation on the activity.
    target.class_recycler = Utils.findRequiredViewAsType(source, R.id.item_recycler, "field 'class_recycler'", RecyclerView.class);
    target.order_content_recycler = Utils.findRequiredViewAsType(source, R.id.order_content_recycler, "field 'order_content_recycler'", RecyclerView.class);
    target.use_rule_recycler = Utils.findRequiredViewAsType(source, R.id.use_rule_recycler, "field 'use_rule_recycler'", RecyclerView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_statu = Utils.findRequiredViewAsType(source, R.id.tv_order_statu, "field 'tv_order_statu'", TextView.class);
    target.iv_order = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'iv_order'", RoundAngleImageView.class);
    target.tv_order_title = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tv_order_title'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.ll_brand_oneself = Utils.findRequiredViewAsType(source, R.id.ll_brand_oneself, "field 'll_brand_oneself'", LinearLayout.class);
    target.tv_order_totalmoney = Utils.findRequiredViewAsType(source, R.id.tv_order_totalmoney, "field 'tv_order_totalmoney'", TextView.class);
    target.ll_failure_info = Utils.findRequiredViewAsType(source, R.id.ll_failure_info, "field 'll_failure_info'", RelativeLayout.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_order_time_info = Utils.findRequiredViewAsType(source, R.id.tv_order_time_info, "field 'tv_order_time_info'", TextView.class);
    target.tv_order_paymethod = Utils.findRequiredViewAsType(source, R.id.tv_order_paymethod, "field 'tv_order_paymethod'", TextView.class);
    target.ll_order_paymethod = Utils.findRequiredViewAsType(source, R.id.ll_order_paymethod, "field 'll_order_paymethod'", LinearLayout.class);
    target.tv_order_paycount = Utils.findRequiredViewAsType(source, R.id.tv_order_paycount, "field 'tv_order_paycount'", TextView.class);
    target.ll_order_paycount = Utils.findRequiredViewAsType(source, R.id.ll_order_paycount, "field 'll_order_paycount'", LinearLayout.class);
    target.tv_order_paytime = Utils.findRequiredViewAsType(source, R.id.tv_order_paytime, "field 'tv_order_paytime'", TextView.class);
    target.ll_order_paytime = Utils.findRequiredViewAsType(source, R.id.ll_order_paytime, "field 'll_order_paytime'", LinearLayout.class);
  }

  /**
   * Can run once per binding. Afterwards the activity's view fields are null, so any later access
   * to them in the activity would fail.
   */
  @Override
  public void unbind() {
    StoreOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call hit the exception above.
    this.target = null;

    // Dropping every view reference lets the views be released while the activity object still
    // exists. This list must name the same fields the constructor set.
    target.item_use_contentlist = null;
    target.item_use_rulelist = null;
    target.class_recycler = null;
    target.order_content_recycler = null;
    target.use_rule_recycler = null;
    target.tv_order_time = null;
    target.tv_order_statu = null;
    target.iv_order = null;
    target.tv_order_title = null;
    target.tv_order_price = null;
    target.tv_order_num = null;
    target.ll_brand_oneself = null;
    target.tv_order_totalmoney = null;
    target.ll_failure_info = null;
    target.tv_info = null;
    target.tv_order_name = null;
    target.tv_order_code = null;
    target.tv_order_time_info = null;
    target.tv_order_paymethod = null;
    target.ll_order_paymethod = null;
    target.tv_order_paycount = null;
    target.ll_order_paycount = null;
    target.tv_order_paytime = null;
    target.ll_order_paytime = null;
  }
}
