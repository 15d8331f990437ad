/*
 * Abstract data-binding class for layout item_empty_data_bottom_view. It exposes the bottom
 * button, its LinearLayout and a text view, and holds a single bindable click listener. The static
 * inflate and bind helpers route through ViewDataBinding with the default or a given binding
 * component and cast the result. The subclass implements setListener and attaches the listener to
 * the button on its next rebind.
 */
package com.selmevia.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmevia.foundation.R;

import function.callback.ViewOnClickListener;
import function.widget.drawable.RoundButton;

public abstract class ItemEmptyDataBottomViewBinding extends ViewDataBinding {
    public final RoundButton btBottom;
    public final LinearLayout layoutBottom;
    /**
     * Set only through the subclass setListener, which also schedules a rebind.
     */
    @Bindable
    protected ViewOnClickListener mListener;
    public final TextView tvBottom;

    public abstract void setListener(ViewOnClickListener onClickListener);

    /**
     * The subclass passes 0 for _localFieldCount because it binds nothing observable.
     */
    protected ItemEmptyDataBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundButton btBottom, LinearLayout layoutBottom, TextView tvBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBottom = btBottom;
        this.layoutBottom = layoutBottom;
        this.tvBottom = tvBottom;
    }

    public ViewOnClickListener getListener() {
        return this.mListener;
    }

    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    public static ItemEmptyDataBottomViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEmptyDataBottomViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemEmptyDataBottomViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_empty_data_bottom_view, root, attachToRoot, component);
    }

    public static ItemEmptyDataBottomViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEmptyDataBottomViewBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given and nothing is attached, so the returned root is detached.
        return (ItemEmptyDataBottomViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_empty_data_bottom_view, null, false, component);
    }

    public static ItemEmptyDataBottomViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEmptyDataBottomViewBinding bind(View view, Object component) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (ItemEmptyDataBottomViewBinding) bind(component, view, R.layout.item_empty_data_bottom_view);
    }
}
