/*
 * Abstract binding for the live user-info dialog: it exposes ten views, including an avatar, name
 * and count text fields and a divider, as public final fields. It also holds two bindable
 * variables, an AudienceInfoModel and a ViewOnClickListener. Their setters are abstract so the
 * implementation can mark them dirty and rebind, while the getters return the stored values. The
 * static factories inflate or bind the dialog_live_user_info layout through the default or a given
 * binding component.
 */
package com.garvetra.app_brand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.roomutil.commondef.AudienceInfoModel;

import function.callback.ViewOnClickListener;
import function.widget.imageview.CircleImageView;

public abstract class DialogLiveUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFansNum;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final TextView tvDividing;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final View viewLine;

  /**
   * Supplies the data the dialog displays. It stays null until setModel is called, so a bind
   * before then has no model to read.
   */
  @Bindable
  protected AudienceInfoModel mModel;

  /**
   * Stays null until setListener is called.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Views are passed in already located; the constructor only stores them, in the same order as
   * its parameters.
   */
  protected DialogLiveUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFansNum, CircleImageView imgAvatar, TextView tvDividing, TextView tvFansNum,
      TextView tvFollow, TextView tvFollowNum, TextView tvMute, TextView tvName, TextView tvSign,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFansNum = clFansNum;
    this.imgAvatar = imgAvatar;
    this.tvDividing = tvDividing;
    this.tvFansNum = tvFansNum;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvMute = tvMute;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.viewLine = viewLine;
  }

  /**
   * The implementation stores the model and schedules a rebind; getModel returns it unchanged.
   */
  public abstract void setModel(@Nullable AudienceInfoModel model);

  @Nullable
  public AudienceInfoModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the process-wide default binding component.
   */
  @NonNull
  public static DialogLiveUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<DialogLiveUserInfoBinding>inflateInternal(inflater, R.layout.dialog_live_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<DialogLiveUserInfoBinding>inflateInternal(inflater, R.layout.dialog_live_user_info, null, false, component);
  }

  public static DialogLiveUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, and the result is cast to this class.
    return (DialogLiveUserInfoBinding)bind(component, view, R.layout.dialog_live_user_info);
  }
}
