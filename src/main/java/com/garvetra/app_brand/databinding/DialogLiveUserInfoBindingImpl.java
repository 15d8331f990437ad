/*
 * Binds an AudienceInfoModel and a ViewOnClickListener to a user-info dialog rooted in a
 * FrameLayout. Each setter stores its variable, sets a bit in mDirtyFlags (0x1 model, 0x2
 * listener, 0x4 everything) and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose mask matches. Model data fills the avatar, name, profile,
 * follow and fan counts and the follow button text. The listener is wrapped once in a reusable
 * OnClickListenerImpl that the follow and mute views share.
 */
package com.garvetra.app_brand.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.roomutil.commondef.AudienceInfoModel;

import function.bindingconfig.BindingConfig;
import function.callback.ViewOnClickListener;
import function.widget.imageview.CircleImageView;

public class DialogLiveUserInfoBindingImpl extends DialogLiveUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_fans_num, 8);
        sViewsWithIds.put(R.id.tv_dividing, 9);
        sViewsWithIds.put(R.id.view_line, 10);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4, which
     * still matches both update masks in executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogLiveUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogLiveUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (View) bindings[10]
            );
        // Once the array is built, the tags used to find these views are cleared; setRootTag then
        // ties the root view to this binding.
        this.imgAvatar.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFansNum.setTag(null);
        this.tvFollow.setTag(null);
        this.tvFollowNum.setTag(null);
        this.tvMute.setTag(null);
        this.tvName.setTag(null);
        this.tvSign.setTag(null);
        setRootTag(root);
        // Makes the first pass fill every view, with nulls if nothing has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits; nothing is lost because 0x4
                // alone selects both update branches.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than 3 or 2, so callers can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 3: model, 2: listener
        if (3 == variableId) {
            setModel((AudienceInfoModel) variable);
        }
        else if (2 == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AudienceInfoModel Model) {
        // Only the dirty bit is guarded by the lock; notifyPropertyChanged(3) then tells observers
        // of this binding that the model changed.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Reading and clearing the bits in one synchronized step means a setter that runs while
        // views are updating sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelProfile = null;
        AudienceInfoModel model = mModel;
        ViewOnClickListener listener = mListener;
        java.lang.String modelAvatar = null;
        java.lang.String modelFollowNumber = null;
        java.lang.String fansNumText = null;
        java.lang.String modelNickname = null;
        java.lang.String modelFollowerNumber = null;
        java.lang.String followNumText = null;
        java.lang.String followText = null;
        boolean modelAlrFollow = false;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        // 0x5 means model or full invalidation: after setModel alone, 0x1 & 0x5 = 1 so this branch
        // runs, while 0x1 & 0x6 = 0 skips the listener branch.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model every string stays null and modelAlrFollow stays false, so the
                // texts are cleared and the follow button shows add_follow.
                if (model != null) {
                    // read model.profile
                    modelProfile = model.getProfile();
                    // read model.avatar
                    modelAvatar = model.getAvatar();
                    // read model.followNum
                    modelFollowNumber = model.getFollowNum();
                    // read model.nickname
                    modelNickname = model.getNickname();
                    // read model.alrFollow
                    modelAlrFollow = model.alrFollow();
                    // read model.followerNum
                    modelFollowerNumber = model.getFollowerNum();
                }

                if((dirtyFlags & 0x5L) != 0) {
                    if(modelAlrFollow) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                followNumText = tvFollowNum.getResources().getString(R.string.follow_format, modelFollowNumber);
                // Picks alr_follow when the model reports an existing follow, otherwise
                // add_follow.
                followText = ((modelAlrFollow) ? (tvFollow.getResources().getString(R.string.alr_follow)) : (tvFollow.getResources().getString(R.string.add_follow)));
                fansNumText = tvFansNum.getResources().getString(R.string.fans_format, modelFollowerNumber);
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // A null listener leaves the local null, so the setOnClickListener calls below
                // remove any earlier handler.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = ((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener);
                }

        }
        if ((dirtyFlags & 0x5L) != 0) {

                BindingConfig.loadImage(this.imgAvatar, modelAvatar, 0, false);
                TextViewBindingAdapter.setText(this.tvFansNum, fansNumText);
                TextViewBindingAdapter.setText(this.tvFollow, followText);
                TextViewBindingAdapter.setText(this.tvFollowNum, followNumText);
                TextViewBindingAdapter.setText(this.tvName, modelNickname);
                TextViewBindingAdapter.setText(this.tvSign, modelProfile);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The follow and mute views share one wrapper, so the listener must tell them apart by
            // the View it receives.
            this.tvFollow.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.tvMute.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Adapts ViewOnClickListener to View.OnClickListener; the binding keeps one instance and
     * retargets it through setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
