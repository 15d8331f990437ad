/*
 * Abstract data-binding class for layout dialog_common_pop. It exposes two RoundButtons and three
 * TextViews as final fields and holds two bindable variables, a click listener and a
 * BaseViewModel. The static inflate and bind helpers go through ViewDataBinding with either the
 * default or a given binding component and cast the result to this type. The setters are left to
 * the subclass, which turns the listener into click handlers on both buttons.
 */
package com.selmevia.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmevia.foundation.R;

import function.callback.ViewOnClickListener;
import function.widget.dialog.BaseViewModel;
import function.widget.drawable.RoundButton;

public abstract class DialogCommonPopBinding extends ViewDataBinding {
    public final RoundButton commonPopDialogCancelBtn;
    public final TextView commonPopDialogContent;
    public final TextView commonPopDialogSubTitle;
    public final RoundButton commonPopDialogSureBtn;
    public final TextView commonPopDialogTitle;
    /**
     * Set only through the subclass setListener, which also marks the binding dirty and schedules
     * a rebind.
     */
    @Bindable
    protected ViewOnClickListener mListener;
    /**
     * The subclass setter only stores this value and schedules nothing, so changing it does not
     * update any view.
     */
    @Bindable
    protected BaseViewModel mViewModel;

    public abstract void setListener(ViewOnClickListener onClickListener);

    public abstract void setViewModel(BaseViewModel baseViewModel);

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the Impl passes 0.
     */
    protected DialogCommonPopBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundButton commonPopDialogCancelBtn, TextView commonPopDialogContent, TextView commonPopDialogSubTitle, RoundButton commonPopDialogSureBtn, TextView commonPopDialogTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonPopDialogCancelBtn = commonPopDialogCancelBtn;
        this.commonPopDialogContent = commonPopDialogContent;
        this.commonPopDialogSubTitle = commonPopDialogSubTitle;
        this.commonPopDialogSureBtn = commonPopDialogSureBtn;
        this.commonPopDialogTitle = commonPopDialogTitle;
    }

    public ViewOnClickListener getListener() {
        return this.mListener;
    }

    public BaseViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Uses the default binding component; the four-argument overload takes an explicit one.
     * attachToRoot follows LayoutInflater semantics.
     */
    public static DialogCommonPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommonPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DialogCommonPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common_pop, root, attachToRoot, component);
    }

    public static DialogCommonPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommonPopBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given and nothing is attached, so the returned root view is detached.
        return (DialogCommonPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common_pop, null, false, component);
    }

    public static DialogCommonPopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommonPopBinding bind(View view, Object component) {
        // Wraps a view already inflated from dialog_common_pop instead of inflating a new one.
        return (DialogCommonPopBinding) bind(component, view, R.layout.dialog_common_pop);
    }
}
