/*
 * Declares the abstract binding for the mute list dialog: it holds the close button, refresh
 * layout, user list and title views, plus a bindable ViewOnClickListener. Its static inflate and
 * bind entry points target R.layout.dialog_mute_list. Each inflate overload without a component
 * passes DataBindingUtil's default component to the matching overload. Those overloads call
 * ViewDataBinding.inflateInternal, which returns the concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import function.callback.ViewOnClickListener;

public abstract class DialogMuteListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvMuteUserList;

  @NonNull
  public final TextView tvMuteList;

  /**
   * Set only through the subclass's setListener, which also marks the binding dirty; read back
   * through getListener.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * The view arguments arrive already located by the subclass, in the order it passes them.
   */
  protected DialogMuteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, SmartRefreshLayout refreshView, RecyclerView rvMuteUserList,
      TextView tvMuteList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.refreshView = refreshView;
    this.rvMuteUserList = rvMuteUserList;
    this.tvMuteList = tvMuteList;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogMuteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent, and the binding is still
    // returned.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMuteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogMuteListBinding>inflateInternal(inflater, R.layout.dialog_mute_list, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static DialogMuteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMuteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller adds the root view itself.
    return ViewDataBinding.<DialogMuteListBinding>inflateInternal(inflater, R.layout.dialog_mute_list, null, false, bindingComponent);
  }

  public static DialogMuteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMuteListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds views that already exist; the cast holds because the lookup is keyed by the
    // dialog_mute_list layout id.
    return (DialogMuteListBinding)bind(bindingComponent, view, R.layout.dialog_mute_list);
  }
}
