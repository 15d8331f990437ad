/*
 * Concrete binding for dialog_common_pop that maps the inflated views into the base-class fields
 * and keeps a bit mask of pending work. setListener sets bit 1 and schedules a rebind.
 * executeBindings later takes and clears the mask under the object lock. When bit 1 or the
 * full-rebind bit 4 is set, it installs one shared click wrapper on both the cancel and the
 * confirm button. setViewModel only stores its value, and executeBindings does not read it.
 */
package com.selmevia.foundation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmevia.foundation.BR;
import com.selmevia.foundation.R;

import function.callback.ViewOnClickListener;
import function.widget.dialog.BaseViewModel;
import function.widget.drawable.RoundButton;
import function.widget.drawable.RoundLinearLayout;

public class DialogCommonPopBindingImpl extends DialogCommonPopBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots in the bindings array for views found by id: title 3, subtitle 4, content
     * 5. Slots 0 to 2 (root layout and the two buttons) are filled from their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the listener changed and bit 4 means everything needs rebinding. The value is -1
     * during construction.
     */
    private long mDirtyFlags;
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    private final RoundLinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.common_pop_dialog_title, 3);
        sViewsWithIds.put(R.id.common_pop_dialog_sub_title, 4);
        sViewsWithIds.put(R.id.common_pop_dialog_content, 5);
    }

    public DialogCommonPopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, matching slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogCommonPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundButton) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (RoundButton) bindings[2], (TextView) bindings[3]);
        // All bits are set until invalidateAll narrows the mask to 4 at the end of the
        // constructor. The tags used to find the views are then cleared.
        this.mDirtyFlags = -1;
        this.commonPopDialogCancelBtn.setTag(null);
        this.commonPopDialogSureBtn.setTag(null);
        this.mboundView0 = (RoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced by 4. Both lead to the same
            // work, because executeBindings tests mask 5.
            this.mDirtyFlags = 4;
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
        // Returns false for any id other than listener and viewModel, telling the caller the
        // variable was not applied.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((ViewOnClickListener) variable);
        } else if (BR.viewModel != variableId) {
            variableSet = false;
        } else {
            setViewModel((BaseViewModel) variable);
        }
        return variableSet;
    }

    @Override // com.selmevia.foundation.databinding.DialogCommonPopBinding
    public void setListener(ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override // com.selmevia.foundation.databinding.DialogCommonPopBinding
    public void setViewModel(BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
        // Mask 5 covers bits 1 and 4. With a null listener, clickListener stays null and both
        // buttons lose their click listeners. Otherwise one cached wrapper is reused and
        // repointed, so after setListener(x) and then setListener(y) before a rebind, both buttons
        // call y.
        if ((dirtyFlags & 5) != 0 && Listener != null) {
            OnClickListenerImpl oldListener = this.mListenerOnClickAndroidViewViewOnClickListener;
            if (oldListener == null) {
                listenerImpl = new OnClickListenerImpl();
                this.mListenerOnClickAndroidViewViewOnClickListener = listenerImpl;
            } else {
                listenerImpl = oldListener;
            }
            clickListener = listenerImpl.setValue(Listener);
        }
        if ((dirtyFlags & 5) != 0) {
            this.commonPopDialogCancelBtn.setOnClickListener(clickListener);
            this.commonPopDialogSureBtn.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards view clicks to a ViewOnClickListener. setValue returns null for a null listener, so
     * the caller clears the button's listener instead of installing a wrapper with nothing to
     * forward to.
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
