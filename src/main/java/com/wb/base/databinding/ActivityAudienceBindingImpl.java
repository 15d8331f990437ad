/*
 * Connects the activity_audience views to their fields and runs the layout's binding pass. A
 * static table maps view ids to slots in a 49-entry array, which mapBindings fills by walking the
 * root view. The private constructor casts each slot to its field, passes them up, then marks
 * everything dirty. Dirty state lives in mDirtyFlags: bit 0x1 is set when the included
 * layout_live_pusher_info binding reports a whole-object change, and bit 0x2 is set by
 * invalidateAll. executeBindings takes and clears those bits and applies one-off view settings
 * when 0x2 is set. Every pass also runs the included binding's own pass.
 */
package com.wb.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wb.base.BR;
import com.wb.base.R;

public class ActivityAudienceBindingImpl extends ActivityAudienceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 49 is the slot count, covering slots 0 to 48, and matches the size passed to mapBindings
        // in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        // The include sits inside the view at slot 1 (anchorRlControllLayer), and its binding is
        // stored in slot 3, which the constructor casts to LayoutLivePusherInfoBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_live_pusher_info"},
            new int[] {3},
            new int[] {R.layout.layout_live_pusher_info});
        // Each id maps to a fixed slot; for example, anchor_video_view maps to 4, so bindings[4]
        // becomes anchorVideoView. Slots 0 to 3 have no id entry: 0, 1 and 2 are read directly,
        // and 3 is the include. These numbers must stay in step with the indices read in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor_video_view, 4);
        sViewsWithIds.put(R.id.audience_background, 5);
        sViewsWithIds.put(R.id.frameLayout1, 6);
        sViewsWithIds.put(R.id.cv_1, 7);
        sViewsWithIds.put(R.id.video_player1, 8);
        sViewsWithIds.put(R.id.loading_background1, 9);
        sViewsWithIds.put(R.id.loading_imageview1, 10);
        sViewsWithIds.put(R.id.rt_1, 11);
        sViewsWithIds.put(R.id.btn_kick_out1, 12);
        sViewsWithIds.put(R.id.frameLayout2, 13);
        sViewsWithIds.put(R.id.cv_2, 14);
        sViewsWithIds.put(R.id.video_player2, 15);
        sViewsWithIds.put(R.id.loading_background2, 16);
        sViewsWithIds.put(R.id.loading_imageview2, 17);
        sViewsWithIds.put(R.id.rt_2, 18);
        sViewsWithIds.put(R.id.btn_kick_out2, 19);
        sViewsWithIds.put(R.id.frameLayout3, 20);
        sViewsWithIds.put(R.id.cv_3, 21);
        sViewsWithIds.put(R.id.video_player3, 22);
        sViewsWithIds.put(R.id.loading_background3, 23);
        sViewsWithIds.put(R.id.loading_imageview3, 24);
        sViewsWithIds.put(R.id.rt_3, 25);
        sViewsWithIds.put(R.id.btn_kick_out3, 26);
        sViewsWithIds.put(R.id.cl_jion, 27);
        sViewsWithIds.put(R.id.img_jiameng, 28);
        sViewsWithIds.put(R.id.anchor_rv_avatar, 29);
        sViewsWithIds.put(R.id.anchor_tv_member_counts, 30);
        sViewsWithIds.put(R.id.iv_close_live, 31);
        sViewsWithIds.put(R.id.iv_close, 32);
        sViewsWithIds.put(R.id.txt_live_id, 33);
        sViewsWithIds.put(R.id.tool_bar, 34);
        sViewsWithIds.put(R.id.btn_message_input, 35);
        sViewsWithIds.put(R.id.audience_btn_switch_cam, 36);
        sViewsWithIds.put(R.id.audience_btn_linkmic, 37);
        sViewsWithIds.put(R.id.btn_share, 38);
        sViewsWithIds.put(R.id.btn_log, 39);
        sViewsWithIds.put(R.id.btn_like, 40);
        sViewsWithIds.put(R.id.btn_back, 41);
        sViewsWithIds.put(R.id.tv_msg_hint, 42);
        sViewsWithIds.put(R.id.close_record, 43);
        sViewsWithIds.put(R.id.record, 44);
        sViewsWithIds.put(R.id.retry_record, 45);
        sViewsWithIds.put(R.id.anchor_danmaku_view, 46);
        sViewsWithIds.put(R.id.ll_gift_group, 47);
        sViewsWithIds.put(R.id.beauty_panel, 48);
    }

    /**
     * mapBindings walks the root once and returns the filled array, which the private constructor
     * consumes.
     */
    public ActivityAudienceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivityAudienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields. Its only entry, field id 0, is the
        // included binding handled in onFieldChange. The casts must follow the parameter order of
        // ActivityAudienceBinding's constructor exactly, or views land in the wrong fields.
        super(bindingComponent, root, 1
            , (master.flame.danmaku.ui.widget.DanmakuView) bindings[46]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[36]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.tencent.liteav.demo.beauty.view.BeautyPanel) bindings[48]
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[26]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ListView) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (LayoutLivePusherInfoBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (com.ruffian.library.RTextView) bindings[11]
            , (com.ruffian.library.RTextView) bindings[18]
            , (com.ruffian.library.RTextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[34]
            , (function.widget.drawable.RoundTextView) bindings[42]
            , (android.widget.TextView) bindings[33]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[8]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[15]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[22]
            );
        // These three views fill slots with no id entry; their tags are cleared once the mapping
        // is done.
        this.anchorRlControllLayer.setTag(null);
        this.audiencePlayRoot.setTag(null);
        this.imMsgListview.setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from its root
        // view.
        setRootTag(root);
        // Requests the first pass; with bit 0x2 set, that pass applies the list height and the
        // child's showLiveTime.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, so a pending 0x1 is dropped. That is harmless, because
     * the child is invalidated separately here and is always flushed by executeBindingsOn.
     * requestRebind then schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutLivePusherInfo.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included binding has its own.
     * The child is checked outside this lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutLivePusherInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwards the owner to the included binding as well, so both use the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutLivePusherInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included binding; any other id falls through and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLivePusherInfo((LayoutLivePusherInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId equal to BR._all sets bit 0x1 and returns true. Any other field id returns
     * false and leaves the flags unchanged.
     */
    private boolean onChangeLayoutLivePusherInfo(LayoutLivePusherInfoBinding LayoutLivePusherInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are read and zeroed in one locked step, so a bit set by another thread afterwards
     * waits for the next pass instead of being lost. If only 0x1 is set, the one-off block is
     * skipped, but the child still runs its pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Integer division: a screen height of 2340 gives a list height of 780, and 2341 also
            // gives 780.
            function.bindingconfig.BindingConfig.setHeight(this.imMsgListview, function.utils.UiUtil.getScreenHeight()/3);
            // The child's new value is applied by the executeBindingsOn call below, in this same
            // pass.
            layoutLivePusherInfo.setShowLiveTime(false);
        }
        // Runs on every pass, whatever bits were set, so the included binding's own dirty state is
        // flushed whenever this binding executes.
        executeBindingsOn(layoutLivePusherInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutLivePusherInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
