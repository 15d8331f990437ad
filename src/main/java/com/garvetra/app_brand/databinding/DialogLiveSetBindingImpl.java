/*
 * Concrete binding for the settings dialog that applies one ViewOnClickListener to all four
 * clickable views. setListener, called directly or through setVariable with id 2, stores the
 * listener, sets bit 0x1 and requests a rebind. executeBindings then wraps it in a single reused
 * adapter and installs that adapter on each view. A null listener removes the handlers instead.
 */
package com.garvetra.app_brand.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import function.callback.ViewOnClickListener;
import function.widget.drawable.RoundConstraintLayout;

public class DialogLiveSetBindingImpl extends DialogLiveSetBinding {

  /**
   * Both tables are null because the layout has no includes and no id-only views; all five views
   * are found through their tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RoundConstraintLayout rootLayout;

  /**
   * Created on first need and then reused across binds; only its target changes.
   */
  @Nullable
  private OnClickListenerImpl listenerImpl;

  // dirty flag
  private long mDirtyFlags = -1L;

  public DialogLiveSetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four clickable views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogLiveSetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields, so nothing can trigger onFieldChange.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // The root is not a base-class field, so it is kept here only long enough to clear its tag.
    this.rootLayout = (RoundConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvBlockWordSet.setTag(null);
    this.tvClose.setTag(null);
    this.tvMirror.setTag(null);
    this.tvMuteList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 makes the listener block run on the first bind even when no listener was ever
        // set, so each view starts with a null handler.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the id of the listener variable
    if (2 == variableId) {
      setListener((ViewOnClickListener) variable);
    }
    else {
      // Any id other than the listener's is reported as unhandled.
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Order matters: the field is stored before the dirty bit is set, so the rebind that follows
   * reads the new value.
   */
  public void setListener(@Nullable ViewOnClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ViewOnClickListener listener = mListener;
    OnClickListenerImpl listenerOnClick = null;

    // 0x3 covers either bit. For example, invalidateAll leaves 0x2, and with mListener null,
    // listenerOnClick stays null and every handler is cleared.
    if ((dirtyFlags & 0x3L) != 0) {
      if (listener != null) {
        if (listenerImpl == null) {
          listenerImpl = new OnClickListenerImpl();
        }
        listenerOnClick = listenerImpl.setValue(listener);
      }
      // a null listener clears the click handlers
      this.tvBlockWordSet.setOnClickListener(listenerOnClick);
      this.tvClose.setOnClickListener(listenerOnClick);
      this.tvMirror.setOnClickListener(listenerOnClick);
      this.tvMuteList.setOnClickListener(listenerOnClick);
    }
  }

  /**
   * setValue returns null for a null target, so a caller never installs an adapter that has
   * nothing to forward to.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private ViewOnClickListener value;
    public OnClickListenerImpl setValue(ViewOnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is non-null here, because setValue returns this adapter only when its target is
      // non-null.
      this.value.onClick(arg0); 
    }
  }
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): null
    flag mapping end*/
}
