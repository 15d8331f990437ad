/*
 * Concrete binding for item_empty_data_bottom_view that keeps a two-bit mask: bit 1 for a changed
 * listener and bit 2 for a full rebind. setListener sets bit 1 and requests a rebind.
 * executeBindings clears the mask under the lock and, if either bit was set, puts the listener,
 * wrapped in one reused OnClickListenerImpl, on btBottom.
 */
package com.selmevia.foundation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmevia.foundation.BR;
import com.selmevia.foundation.R;

import function.callback.ViewOnClickListener;
import function.widget.drawable.RoundButton;

public class ItemEmptyDataBottomViewBindingImpl extends ItemEmptyDataBottomViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tv_bottom is found by id, at slot 2. The root LinearLayout at slot 0 and the button at
     * slot 1 come from their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    static {
        sViewsWithIds.put(R.id.tv_bottom, 2);
    }

    public ItemEmptyDataBottomViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemEmptyDataBottomViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundButton) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.btBottom.setTag(null);
        this.layoutBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit 2 and drops any pending bit 1; executeBindings tests mask
            // 3, so the work is the same.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the listener id is accepted; every other id returns false without storing anything.
        if (BR.listener != variableId) {
            return false;
        }
        setListener((ViewOnClickListener) variable);
        return true;
    }

    @Override
    public void setListener(ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl listenerImpl;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ViewOnClickListener Listener = this.mListener;
        OnClickListenerImpl clickListener = null;
        // Mask 3 covers bits 1 and 2. A null listener leaves clickListener null, so btBottom's
        // listener is removed. Otherwise the cached wrapper is repointed, so a click on the button
        // calls the current listener's onClick with the button as its argument.
        if ((dirtyFlags & 3) != 0 && Listener != null) {
            OnClickListenerImpl oldListener = this.mListenerOnClickAndroidViewViewOnClickListener;
            if (oldListener == null) {
                listenerImpl = new OnClickListenerImpl();
                this.mListenerOnClickAndroidViewViewOnClickListener = listenerImpl;
            } else {
                listenerImpl = oldListener;
            }
            clickListener = listenerImpl.setValue(Listener);
        }
        if ((dirtyFlags & 3) != 0) {
            this.btBottom.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * setValue returns null for a null value, so executeBindings clears the listener instead of
     * installing a wrapper with nothing to forward to.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ViewOnClickListener value;

        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
