/*
 * Holds typed references to the four named views of the activity_live_data_review layout: an
 * ImageButton, two RecyclerViews and a TextView. The static inflate and bind methods pass that
 * layout id to ViewDataBinding, which produces a concrete subclass whose constructor supplies the
 * views. Every field is final and set once, in the protected constructor.
 */
package com.wb.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wb.base.R;

public abstract class ActivityLiveDataReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RecyclerView gridRecyclerView;

  @NonNull
  public final RecyclerView saleRecyclerView;

  @NonNull
  public final TextView totalTimeTv;

  /**
   * The views arrive already cast by the subclass, in field order. The Impl passes 0 for
   * _localFieldCount, since nothing is observed.
   */
  protected ActivityLiveDataReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backBtn, RecyclerView gridRecyclerView,
      RecyclerView saleRecyclerView, TextView totalTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.gridRecyclerView = gridRecyclerView;
    this.saleRecyclerView = saleRecyclerView;
    this.totalTimeTv = totalTimeTv;
  }

  /**
   * Uses the default component; root and attachToRoot follow the usual LayoutInflater rules.
   */
  @NonNull
  public static ActivityLiveDataReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveDataReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLiveDataReviewBinding)ViewDataBinding.<ActivityLiveDataReviewBinding>inflateInternal(inflater, R.layout.activity_live_data_review, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and no attach.
   */
  @NonNull
  public static ActivityLiveDataReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveDataReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLiveDataReviewBinding)ViewDataBinding.<ActivityLiveDataReviewBinding>inflateInternal(inflater, R.layout.activity_live_data_review, null, false, component);
  }

  public static ActivityLiveDataReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and casts the result of the base bind for this layout id.
   */
  @Deprecated
  public static ActivityLiveDataReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLiveDataReviewBinding)bind(component, view, R.layout.activity_live_data_review);
  }
}
