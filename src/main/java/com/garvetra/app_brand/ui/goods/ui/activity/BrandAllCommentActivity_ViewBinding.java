/*
 * Binds the four annotated views of BrandAllCommentActivity by id and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view. unbind may run only
 * once, since it nulls the target and a second call throws IllegalStateException.
 */
package com.garvetra.app_brand.ui.goods.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class BrandAllCommentActivity_ViewBinding implements Unbinder {
  private BrandAllCommentActivity target;

  public BrandAllCommentActivity_ViewBinding(BrandAllCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandAllCommentActivity_ViewBinding(BrandAllCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the layout or names a view of
    // another type, and the quoted field name goes into that error message.
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_num, "field 'mTvCommentNum'", TextView.class);
    target.mTvMoreEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_more_evaluation, "field 'mTvMoreEvaluation'", TextView.class);
    target.mRecyclerviewEvaluationTag = Utils.findRequiredViewAsType(source, R.id.recyclerview_evaluation_tag, "field 'mRecyclerviewEvaluationTag'", RecyclerView.class);
    target.mRecyclerViewEvaluation = Utils.findRequiredViewAsType(source, R.id.recyclerView_evaluation, "field 'mRecyclerViewEvaluation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrandAllCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so any later use of them
    // fails at once with a null reference.
    target.mTvCommentNum = null;
    target.mTvMoreEvaluation = null;
    target.mRecyclerviewEvaluationTag = null;
    target.mRecyclerViewEvaluation = null;
  }
}
