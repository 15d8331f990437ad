/*
 * Implements the gift hint binding for a GiftListEntity that the binding also observes. setModel
 * registers the model in observed slot 0, sets bit 0x1 and requests a rebind. A whole-object
 * change notification from the model sets the same bit through onFieldChange and onChangeModel.
 * executeBindings takes and clears the bits. When 0x1 or the invalidation bit 0x2 is set, it
 * reloads both images and the count, message and name texts.
 */
package com.garvetra.app_brand.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.live.common.msg.GiftListEntity;

import function.bindingconfig.BindingConfig;
import function.widget.imageview.CircleImageView;

public class GoodsItemGiftHintBindingImpl extends GoodsItemGiftHintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the content container gets a fixed slot, 6; the five bound views in slots 1 to 5
        // and the root in slot 0 are found through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_Content, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GoodsItemGiftHintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GoodsItemGiftHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0 for the model.
        super(bindingComponent, root, 1
            , (CircleImageView) bindings[1]
            , (TextView) bindings[5]
            , (CircleImageView) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.crvheadimage.setTag(null);
        this.giftNum.setTag(null);
        this.ivgift.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass fills every view, with nulls if no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 3 is accepted; any other id returns false without changing anything.
        boolean variableSet = true;
        // 3: model
        if (3 == variableId) {
            setModel((GiftListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable GiftListEntity Model) {
        // Registering before storing makes this binding listen to the new model and stop listening
        // to the previous one; a null model just drops the registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((GiftListEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the binding dirty; a change reported for one specific property returns
     * false and causes no rebind.
     */
    private boolean onChangeModel(GiftListEntity Model, int fieldId) {
        // 0: any property of the model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a model change that arrives mid-bind sets
        // new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftListEntity model = mModel;
        java.lang.String modelGiftName = null;
        java.lang.String modelSendGiftCount = null;
        java.lang.String modelUserName = null;
        java.lang.String modelImage = null;
        java.lang.String modelUserAvatar = null;
        java.lang.String tvMessageGetModelGiftName = null;

        // For example, a model notification gives 0x1, and 0x1 & 0x3 = 1, so every view is
        // refreshed together; there is no per-property mask.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all strings stay null, so the texts are cleared and the image
                // loader receives null sources.
                if (model != null) {
                    // read model.userName
                    modelUserName = model.getUserName();
                    // read model.image
                    modelImage = model.getImage();
                    // read model.userAvatar
                    modelUserAvatar = model.getUserAvatar();
                    // read model.giftName
                    modelGiftName = model.getGiftName();
                    // read model.sendGiftCount
                    modelSendGiftCount = model.getSendGiftCount();
                }
                // The message is built from the gift name alone; a null name is still passed to
                // the format.
                tvMessageGetModelGiftName = tvMessage.getResources().getString(R.string.send_gift_hint_format, modelGiftName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The user avatar goes to crvheadimage and the gift image to ivgift, both with the
                // same fixed extra arguments.
                BindingConfig.loadImage(this.crvheadimage, modelUserAvatar, 0, false);
                TextViewBindingAdapter.setText(this.giftNum, modelSendGiftCount);
                BindingConfig.loadImage(this.ivgift, modelImage, 0, false);
                TextViewBindingAdapter.setText(this.tvMessage, tvMessageGetModelGiftName);
                TextViewBindingAdapter.setText(this.tvUserName, modelUserName);
        }
    }
}
