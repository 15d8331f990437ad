/*
 * Binds the two list views of the business category screen onto the activity's fields, and
 * searches the window's decor view when no root is given. ButterKnife's Utils throws if either id
 * is missing or is not a RecyclerView. unbind nulls the stored target and both fields, and throws
 * if it is called a second time.
 */
package com.garvetra.app_shop.entrance.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wb.base.R;

public class BusinessCategoryActivity_ViewBinding implements Unbinder {
  private BusinessCategoryActivity target;

  @UiThread
  public BusinessCategoryActivity_ViewBinding(BusinessCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCategoryActivity_ViewBinding(BusinessCategoryActivity target, View source) {
    this.target = target;

    target.mLeftRecyclerview = Utils.findRequiredViewAsType(source, R.id.left_recyclerview, "field 'mLeftRecyclerview'", RecyclerView.class);
    target.mRightRecyclerview = Utils.findRequiredViewAsType(source, R.id.right_recyclerview, "field 'mRightRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftRecyclerview = null;
    target.mRightRecyclerview = null;
  }
}
