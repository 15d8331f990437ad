/*
 * Declares the abstract binding for the gift hint item layout: it exposes the sender avatar, gift
 * image, gift count, message, user name and content container views, plus a bindable
 * GiftListEntity. The static inflate overloads fill in DataBindingUtil's default component and
 * load R.layout.goods_item_gift_hint through ViewDataBinding.inflateInternal. bind attaches to a
 * view tree that already exists.
 */
package com.garvetra.app_brand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.live.common.msg.GiftListEntity;

import function.widget.imageview.CircleImageView;

public abstract class GoodsItemGiftHintBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView crvheadimage;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final CircleImageView ivgift;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUserName;

  /**
   * Written by the subclass's setModel, which also registers for change notifications on it;
   * getModel returns it as last set, possibly null.
   */
  @Bindable
  protected GiftListEntity mModel;

  /**
   * _localFieldCount is the number of observed slots; the subclass passes 1, for the model.
   */
  protected GoodsItemGiftHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView crvheadimage, TextView giftNum, CircleImageView ivgift, LinearLayout llContent,
      TextView tvMessage, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crvheadimage = crvheadimage;
    this.giftNum = giftNum;
    this.ivgift = ivgift;
    this.llContent = llContent;
    this.tvMessage = tvMessage;
    this.tvUserName = tvUserName;
  }

  public abstract void setModel(@Nullable GiftListEntity model);

  @Nullable
  public GiftListEntity getModel() {
    return mModel;
  }

  @NonNull
  public static GoodsItemGiftHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsItemGiftHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent true the root is added to parent, and the binding is still returned.
    return ViewDataBinding.<GoodsItemGiftHintBinding>inflateInternal(inflater, R.layout.goods_item_gift_hint, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static GoodsItemGiftHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsItemGiftHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached with no parent, so the caller adds the root view where needed.
    return ViewDataBinding.<GoodsItemGiftHintBinding>inflateInternal(inflater, R.layout.goods_item_gift_hint, null, false, bindingComponent);
  }

  public static GoodsItemGiftHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsItemGiftHintBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the view tree having been inflated from goods_item_gift_hint.
    return (GoodsItemGiftHintBinding)bind(bindingComponent, view, R.layout.goods_item_gift_hint);
  }
}
