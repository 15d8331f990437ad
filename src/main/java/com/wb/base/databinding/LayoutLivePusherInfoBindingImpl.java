/*
 * Binds a RelativeLayout root and its child views, and keeps one Boolean variable, showLiveTime,
 * in step with the visibility of rtvGaunzhu. Setters and invalidateAll only record work as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, then updates only the views whose bits were set. The root's top margin is
 * recomputed only on a full invalidate; the visibility is recomputed on a full invalidate or on a
 * showLiveTime change.
 */
package com.wb.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.RTextView;
import com.wb.base.BR;
import com.wb.base.R;

import function.bindingconfig.BindingConfig;
import function.utils.UiUtil;
import function.utils.statusbar.StatusBarUtil;
import function.widget.imageview.CircleImageView;

public class LayoutLivePusherInfoBindingImpl extends LayoutLivePusherInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the array built by mapBindings. Slot 0 is the root
        // and slot 1 is rtvGaunzhu, which is found by its binding tag rather than listed here, so
        // 9 slots are needed in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_anchor_head, 2);
        sViewsWithIds.put(R.id.rl_name_layout, 3);
        sViewsWithIds.put(R.id.txt_user_name, 4);
        sViewsWithIds.put(R.id.ll_live_time, 5);
        sViewsWithIds.put(R.id.tv_audience_count, 6);
        sViewsWithIds.put(R.id.tv_heat, 7);
        sViewsWithIds.put(R.id.anchor_iv_record_ball, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public LayoutLivePusherInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, one more than the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutLivePusherInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched. The slots are passed to the parent's
        // view fields in the order its constructor expects, so a changed index must be changed in
        // both places.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (CircleImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (RTextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.rtvGaunzhu.setTag(null);
        setRootTag(root);
        // A full invalidate here makes the first executeBindings apply both the top margin and the
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x2 alone is enough because executeBindings tests
                // 0x2 for the margin and 0x3 for the visibility, so both branches run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including the initial all-ones value, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // binding. A non-Boolean value for showLiveTime throws ClassCastException at the cast.
        if (BR.showLiveTime == variableId) {
            setShowLiveTime((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLiveTime(@Nullable java.lang.Boolean ShowLiveTime) {
        // Only the field and flag change here; the view is updated on the later rebind, when
        // executeBindings reads mShowLiveTime after taking the flags.
        this.mShowLiveTime = ShowLiveTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showLiveTime);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setter that runs during this
            // pass sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showLiveTime = mShowLiveTime;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowLiveTime = false;
        int rtvGaunzhuAndroidVisibilityGoneRtvGaunzhuAndroidVisibilityVISIBLE1 = 0;

        // Mask 0x3 matches a showLiveTime change (0x1) or a full invalidate (0x2). Example: after
        // setShowLiveTime(true) only 0x1 is set, so safeUnbox gives true and 0x8 is added to the
        // local copy. rtvGaunzhu then becomes GONE and the margin step is skipped. A null value
        // unboxes to false and gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read ViewDataBinding.safeUnbox(showLiveTime)
                    androidxDatabindingViewDataBindingSafeUnboxShowLiveTime = ViewDataBinding.safeUnbox(showLiveTime);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowLiveTime) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read ViewDataBinding.safeUnbox(showLiveTime) ? View.GONE : View.VISIBLE
                rtvGaunzhuAndroidVisibilityGoneRtvGaunzhuAndroidVisibilityVISIBLE1 = ((androidxDatabindingViewDataBindingSafeUnboxShowLiveTime) ? View.GONE : View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full invalidate: the top margin is the status bar height plus 15dp
            // converted to pixels.
            BindingConfig.setTopMargin(this.mboundView0, StatusBarUtil.getStatusHeight() + UiUtil.dip2px(15f));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rtvGaunzhu.setVisibility(rtvGaunzhuAndroidVisibilityGoneRtvGaunzhuAndroidVisibilityVISIBLE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showLiveTime
        flag 1 (0x2L): null
        flag 2 (0x4L): showLiveTime is false (View.VISIBLE)
        flag 3 (0x8L): showLiveTime is true (View.GONE)
    flag mapping end*/
}
