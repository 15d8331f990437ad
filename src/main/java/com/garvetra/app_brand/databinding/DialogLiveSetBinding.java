/*
 * Abstract binding for the live settings dialog: it exposes four views as public final fields and
 * holds the click-listener variable whose setter the implementing subclass supplies. The static
 * inflate and bind factories all resolve to the dialog_live_set layout, either creating the views
 * or wrapping an existing tree.
 */
package com.garvetra.app_brand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvetra.app_brand.R;

import function.callback.ViewOnClickListener;

public abstract class DialogLiveSetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBlockWordSet;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvMirror;

  @NonNull
  public final TextView tvMuteList;

  /**
   * Marked bindable so property-change notifications can report it. Only the subclass writes it,
   * through setListener.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * The views arrive already located by the subclass. _localFieldCount tells the superclass how
   * many observable fields to track.
   */
  protected DialogLiveSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBlockWordSet, ImageView tvClose, TextView tvMirror, TextView tvMuteList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBlockWordSet = tvBlockWordSet;
    this.tvClose = tvClose;
    this.tvMirror = tvMirror;
    this.tvMuteList = tvMuteList;
  }

  /**
   * Abstract so the implementation can mark its dirty bits and schedule a rebind on each set. The
   * getter below just returns the stored value, which is null until set.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogLiveSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<DialogLiveSetBinding>inflateInternal(inflater, R.layout.dialog_live_set, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<DialogLiveSetBinding>inflateInternal(inflater, R.layout.dialog_live_set, null, false, component);
  }

  public static DialogLiveSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLiveSetBinding)bind(component, view, R.layout.dialog_live_set);
  }
}
