/*
 * Implements the block-word binding: it maps the inflated views into slots, records which inputs
 * changed as bits in mDirtyFlags and applies only those on the next rebind. Setters and observable
 * callbacks set bits under the object's lock and request a rebind; executeBindings takes and
 * clears the mask in one locked step, then shows either the empty hint or the tags and passes the
 * listener to the included bottom bar, which it rebinds last. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also reach into the included binding so the two stay in step.
 */
package com.garvetra.app_brand.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garvetra.app_brand.BR;
import com.garvetra.app_brand.R;
import com.selmevia.foundation.databinding.ItemEmptyDataBottomViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

import function.callback.ViewOnClickListener;

public class ActivityBlockWordSetBindingImpl extends ActivityBlockWordSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Slot 0 is the root, 1 the empty hint, 2 the tags, 3 the included bottom bar (a child of
        // the root).
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"item_empty_data_bottom_view"},
            new int[] {3},
            new int[] {R.layout.item_empty_data_bottom_view});
    }

    /**
     * The root LinearLayout from slot 0; its tag is cleared but nothing is bound to it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): dataIsEmpty
        flag 1 (0x2L): includeBottom
        flag 2 (0x4L): listener
        flag 3 (0x8L): null (full rebind)
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBlockWordSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a four-slot array, placing the included
        // layout's binding in slot 3 as sIncludes says.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityBlockWordSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 the dataIsEmpty flag, 1 the included binding.
        super(bindingComponent, root, 2
            , (ItemEmptyDataBottomViewBinding) bindings[3]
            , (TagFlowLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags the layout used to mark bound views, once mapBindings has found them.
        this.mboundView0.setTag(null);
        this.tagFlowLayout.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets both visibilities and the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit 0x8 is needed: it is part of both masks checked in
            // executeBindings (0x9 and 0xc), so every view refreshes.
            mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        includeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No pending work here still counts as pending if the bottom bar has bindings of its own
        // to run.
        return includeBottom.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.dataIsEmpty == variableId) {
            setDataIsEmpty((ObservableBoolean) variable);
        } else if (BR.listener == variableId) {
            setListener((ViewOnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataIsEmpty(@Nullable ObservableBoolean DataIsEmpty) {
        // Observes the new ObservableBoolean as local field 0 and stops observing the old one, so
        // later set calls on it come back through onFieldChange with id 0.
        updateRegistration(0, DataIsEmpty);
        this.mDataIsEmpty = DataIsEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataIsEmpty);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable ViewOnClickListener Listener) {
        // The listener is not observable, so it needs no registration; bit 0x4 alone marks it
        // changed.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so any lifecycle-aware values it observes
        // follow this screen.
        includeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataIsEmpty((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeIncludeBottom((ItemEmptyDataBottomViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataIsEmpty(ObservableBoolean DataIsEmpty, int fieldId) {
        // ObservableBoolean.set reports BR._all, so that is the case that marks the flag dirty;
        // any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeBottom(ItemEmptyDataBottomViewBinding IncludeBottom, int fieldId) {
        // Only a whole-object change of the included binding sets bit 0x2; it triggers no view
        // update here beyond the rebind of the bottom bar.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the mask in one locked step means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean dataIsEmpty = mDataIsEmpty;
        ViewOnClickListener listener = mListener;
        // A null flag counts as not empty: the tags show and the hint is hidden.
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: a flag holding true gives hint VISIBLE and tags GONE; false gives the
            // reverse.
            boolean dataIsEmptyGet = dataIsEmpty != null && dataIsEmpty.get();
            this.tvEmpty.setVisibility(dataIsEmptyGet ? View.VISIBLE : View.GONE);
            this.tagFlowLayout.setVisibility(dataIsEmptyGet ? View.GONE : View.VISIBLE);
        }
        // 0xc is the listener bit 0x4 or the full-rebind bit 0x8; a change to the included binding
        // alone (0x2) does not reset the listener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.includeBottom.setListener(listener);
        }
        // Runs after the listener is handed over, so the bottom bar binds the new listener in this
        // same pass.
        executeBindingsOn(includeBottom);
    }
}
