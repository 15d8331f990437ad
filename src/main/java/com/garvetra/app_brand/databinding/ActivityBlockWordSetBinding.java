/*
 * Declares the view fields and bindable variables of the block-word layout, plus static factories
 * that inflate or bind it; ActivityBlockWordSetBindingImpl supplies the setters and the binding
 * work. The constructor stores the three views and links the included bottom bar as a contained
 * binding. Each factory without a component argument fetches DataBindingUtil's default component
 * and forwards to the deprecated overload that takes one, so all creation goes through
 * inflateInternal or bind with this layout id.
 */
package com.garvetra.app_brand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garvetra.app_brand.R;
import com.selmevia.foundation.databinding.ItemEmptyDataBottomViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

import function.callback.ViewOnClickListener;

/**
 * Binding for activity_block_word_set: the block words as tags, an empty hint, and the included
 * bottom bar whose button adds a word. dataIsEmpty switches between the hint and the tags;
 * listener goes to the bottom bar's button.
 */
public abstract class ActivityBlockWordSetBinding extends ViewDataBinding {
    @NonNull
    public final ItemEmptyDataBottomViewBinding includeBottom;

    @NonNull
    public final TagFlowLayout tagFlowLayout;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Backing field returned by getDataIsEmpty; only the subclass setter writes it.
     */
    @Bindable
    protected ObservableBoolean mDataIsEmpty;

    @Bindable
    protected ViewOnClickListener mListener;

    /**
     * _localFieldCount is how many observable values the subclass tracks; it passes 2.
     */
    protected ActivityBlockWordSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ItemEmptyDataBottomViewBinding includeBottom, TagFlowLayout tagFlowLayout, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeBottom = includeBottom;
        // Links the included binding to this one as its container, so changes in the bottom bar
        // reach this binding.
        setContainedBinding(this.includeBottom);
        this.tagFlowLayout = tagFlowLayout;
        this.tvEmpty = tvEmpty;
    }

    /**
     * Abstract so the subclass can register the observable and mark it dirty as it stores it.
     */
    public abstract void setDataIsEmpty(@Nullable ObservableBoolean dataIsEmpty);

    public abstract void setListener(@Nullable ViewOnClickListener listener);

    @Nullable
    public ObservableBoolean getDataIsEmpty() {
        return mDataIsEmpty;
    }

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
     * layout params and may be null.
     */
    @NonNull
    public static ActivityBlockWordSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBlockWordSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_block_word_set and builds the binding through the
        // given component.
        return ViewDataBinding.<ActivityBlockWordSetBinding>inflateInternal(inflater, R.layout.activity_block_word_set, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBlockWordSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBlockWordSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view is attached nowhere and its layout params come
        // from no container.
        return ViewDataBinding.<ActivityBlockWordSetBinding>inflateInternal(inflater, R.layout.activity_block_word_set, null, false, component);
    }

    public static ActivityBlockWordSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBlockWordSetBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_block_word_set; the result is cast to this type.
        return (ActivityBlockWordSetBinding) bind(component, view, R.layout.activity_block_word_set);
    }
}
