/*
 * Holds typed references to the views of layout_live_pusher_info, plus one bindable Boolean,
 * showLiveTime. It can be inflated on its own through the static methods, or built as an include,
 * as ActivityAudienceBindingImpl does, where the parent sets showLiveTime to false in its binding
 * pass. The setter is abstract; the getter only returns the stored field.
 */
package com.wb.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.RTextView;
import com.wb.base.R;

import function.widget.imageview.CircleImageView;

public abstract class LayoutLivePusherInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView anchorIvRecordBall;

  @NonNull
  public final CircleImageView ivAnchorHead;

  @NonNull
  public final LinearLayout llLiveTime;

  @NonNull
  public final ConstraintLayout rlNameLayout;

  @NonNull
  public final RTextView rtvGaunzhu;

  @NonNull
  public final TextView tvAudienceCount;

  @NonNull
  public final TextView tvHeat;

  @NonNull
  public final TextView txtUserName;

  @Bindable
  protected Boolean mShowLiveTime;

  /**
   * The views arrive already cast, in field order, and each is stored once in a final field.
   */
  protected LayoutLivePusherInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView anchorIvRecordBall, CircleImageView ivAnchorHead, LinearLayout llLiveTime,
      ConstraintLayout rlNameLayout, RTextView rtvGaunzhu, TextView tvAudienceCount, TextView tvHeat,
      TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorIvRecordBall = anchorIvRecordBall;
    this.ivAnchorHead = ivAnchorHead;
    this.llLiveTime = llLiveTime;
    this.rlNameLayout = rlNameLayout;
    this.rtvGaunzhu = rtvGaunzhu;
    this.tvAudienceCount = tvAudienceCount;
    this.tvHeat = tvHeat;
    this.txtUserName = txtUserName;
  }

  /**
   * The included copy on the audience screen receives false here from its parent's
   * executeBindings.
   */
  public abstract void setShowLiveTime(@Nullable Boolean showLiveTime);

  /**
   * Returns the last stored value, which is null before any call to setShowLiveTime.
   */
  @Nullable
  public Boolean getShowLiveTime() {
    return mShowLiveTime;
  }

  /**
   * Uses the default component; root and attachToRoot follow the usual LayoutInflater rules.
   */
  @NonNull
  public static LayoutLivePusherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLivePusherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutLivePusherInfoBinding)ViewDataBinding.<LayoutLivePusherInfoBinding>inflateInternal(inflater, R.layout.layout_live_pusher_info, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and no attach.
   */
  @NonNull
  public static LayoutLivePusherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLivePusherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutLivePusherInfoBinding)ViewDataBinding.<LayoutLivePusherInfoBinding>inflateInternal(inflater, R.layout.layout_live_pusher_info, null, false, component);
  }

  public static LayoutLivePusherInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and casts the result of the base bind for the
   * layout_live_pusher_info id.
   */
  @Deprecated
  public static LayoutLivePusherInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLivePusherInfoBinding)bind(component, view, R.layout.layout_live_pusher_info);
  }
}
