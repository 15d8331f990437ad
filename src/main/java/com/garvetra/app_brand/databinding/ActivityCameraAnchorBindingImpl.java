/*
 * Binds the anchor camera screen's views: two static tables map layout ids and one included layout
 * to slots in a 53-entry array, and the constructor hands each slot to the superclass as a typed
 * field before forcing a first bind. The class declares no variables of its own. Its only state is
 * a dirty mask guarded by locking on the instance, where bit 0x1 records a change in the included
 * pusher-info binding and bit 0x2 records a full invalidation. executeBindings takes and clears
 * that mask, applies a one-time list height and live-time flag when bit 0x2 is set, and then runs
 * the included binding's own pending work in the same pass.
 */
package com.garvetra.app_brand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCameraAnchorBindingImpl extends ActivityCameraAnchorBinding  {

    /**
     * Describes the single included layout: it lives inside the view in slot 1, and its binding
     * object is stored in slot 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 53 here must equal the count passed to mapBindings in the constructor, because both
        // size the same slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(53);
        sIncludes.setIncludes(1, 
            new String[] {"layout_live_pusher_info"},
            new int[] {3},
            new int[] {com.garvetra.app_brand.R.layout.layout_live_pusher_info});
        // Each id maps to a fixed slot from 4 to 52, and the private constructor reads views back
        // by exactly these indices, so adding or reordering entries here needs matching edits
        // there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garvetra.app_brand.R.id.anchor_video_view, 4);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.frameLayout1, 5);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.cv_1, 6);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.video_player1, 7);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.loading_background1, 8);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.loading_imageview1, 9);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.rt_1, 10);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.btn_kick_out1, 11);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.frameLayout2, 12);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.cv_2, 13);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.video_player2, 14);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.loading_background2, 15);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.loading_imageview2, 16);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.rt_2, 17);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.btn_kick_out2, 18);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.frameLayout3, 19);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.cv_3, 20);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.video_player3, 21);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.loading_background3, 22);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.loading_imageview3, 23);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.rt_3, 24);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.btn_kick_out3, 25);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.tv_live_time, 26);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.ll_anchor_container, 27);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.anchor_rv_avatar, 28);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.anchor_tv_member_counts, 29);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.iv_close_live, 30);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.tv_beauty, 31);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.tv_reversal, 32);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.tv_flash_close, 33);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.tv_share, 34);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.tv_set, 35);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.txt_live_id, 36);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.tv_msg_hint, 37);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.tool_bar, 38);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.btn_message_input, 39);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.switch_cam, 40);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.beauty_btn, 41);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.btn_audio_ctrl, 42);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.anchor_audio_control, 43);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.beauty_panel, 44);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.layoutFaceBeauty, 45);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.beauty_seekbar, 46);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.anchor_danmaku_view, 47);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.ll_gift_group, 48);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.gift_root_layout, 49);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.lastItemLayout, 50);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.firstItemLayout, 51);
        sViewsWithIds.put(com.garvetra.app_brand.R.id.tv_count_down_time, 52);
    }

    /**
     * mapBindings walks the view tree once and fills a 53-entry array using the view tags and both
     * static tables, then the private constructor unpacks it.
     */
    public ActivityCameraAnchorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private ActivityCameraAnchorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields, the single one being the included
        // binding at local field id 0 (see onFieldChange). Slots 0, 1 and 2 are not in
        // sViewsWithIds; they are found through their tags, which is why only those three tags are
        // reset below.
        super(bindingComponent, root, 1
            , (com.tencent.liteav.audiosettingkit.AudioEffectPanel) bindings[43]
            , (master.flame.danmaku.ui.widget.DanmakuView) bindings[47]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[4]
            , (android.widget.Button) bindings[41]
            , (com.tencent.liteav.demo.beauty.view.BeautyPanel) bindings[44]
            , (android.widget.SeekBar) bindings[46]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (com.garvetra.app_brand.ui.live.view.GiftItemLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[19]
            , (com.garvetra.app_brand.ui.live.view.GiftRootLayout) bindings[49]
            , (android.widget.ListView) bindings[2]
            , (function.widget.drawable.RoundImageView) bindings[30]
            , (com.garvetra.app_brand.ui.live.view.GiftItemLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[45]
            , (com.wb.base.databinding.LayoutLivePusherInfoBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ruffian.library.RTextView) bindings[10]
            , (com.ruffian.library.RTextView) bindings[17]
            , (com.ruffian.library.RTextView) bindings[24]
            , (android.widget.Button) bindings[40]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[33]
            , (function.widget.drawable.RoundTextView) bindings[26]
            , (function.widget.drawable.RoundTextView) bindings[37]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[7]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[14]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[21]
            );
        // These tags only served to locate the views during mapping, so they are set back to null
        // once the fields hold the views.
        this.anchorRlControllLayer.setTag(null);
        this.imMsgListview.setTag(null);
        this.rlRoot.setTag(null);
        // Records this binding on the root view so a binding lookup from the root returns this
        // instance.
        setRootTag(root);
        // Schedules the first bind, so the list height and the live-time flag are applied with no
        // call from the owner.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x2 instead of OR-ing, which can drop a pending 0x1. The included
     * binding is still rebound because executeBindings always delegates to it, and it is
     * invalidated here as well.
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
     * Pending work means either this binding's mask is nonzero or the included binding still
     * reports pending work. Only the mask check runs under the lock.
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

    /**
     * The layout declares no variables, so every id, known or not, is reported as handled and the
     * value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The owner is forwarded so the included binding observes under the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutLivePusherInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included binding counted by the 1 passed to the superclass; any other
     * id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLivePusherInfo((com.wb.base.databinding.LayoutLivePusherInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (BR._all) sets bit 0x1 and returns true, which asks for a
     * rebind. A change to a single property returns false and leaves the mask untouched.
     */
    private boolean onChangeLayoutLivePusherInfo(com.wb.base.databinding.LayoutLivePusherInfoBinding LayoutLivePusherInfo, int fieldId) {
        if (fieldId == com.garvetra.app_brand.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and cleared under the lock, so an invalidation that arrives during this
     * pass sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This runs only after a full invalidation. The list height is a third of the screen
        // height using integer division, so 1920 px gives 640 and 2000 px gives 666.
        if ((dirtyFlags & 0x2L) != 0) {
            function.bindingconfig.BindingConfig.setHeight(this.imMsgListview, function.utils.UiUtil.getScreenHeight() / 3);
            this.layoutLivePusherInfo.setShowLiveTime(true);
        }
        // The included binding is executed in this pass regardless of which bits were set.
        executeBindingsOn(layoutLivePusherInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutLivePusherInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
