/*
 * Gives the camera-anchor layout binding its concrete lookup and update logic. Static tables
 * assign the one include and every id'd view an index in a 47-slot array. mapBindings fills that
 * array from the root view, and the private constructor casts each slot into the matching field.
 * Pending work lives in mDirtyFlags, guarded by synchronized(this). invalidateAll marks the static
 * setup dirty; onFieldChange marks the included binding dirty. executeBindings reads and clears
 * the flags, applies the message list height and the live-time setting when required, and then
 * runs the included binding.
 */
package com.wb.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wb.base.R;

public class ActivityCameraAnchorBindingImpl extends ActivityCameraAnchorBinding  {

    /**
     * Slot 1 (anchorRlControllLayer) holds the include of layout_live_pusher_info, whose binding
     * lands in slot 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 47 slots cover indexes 0–46: slot 0 is the root, slots 1 and 2 are tagged views, slot 3
        // is the include, and slots 4–46 come from the id map below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(1, 
            new String[] {"layout_live_pusher_info"},
            new int[] {3},
            new int[] {com.wb.base.R.layout.layout_live_pusher_info});
        // Maps each view id to its array slot. Slots 0 to 2 are missing because mapBindings finds
        // those views by their binding tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.anchor_video_view, 4);
        sViewsWithIds.put(R.id.frameLayout1, 5);
        sViewsWithIds.put(R.id.cv_1, 6);
        sViewsWithIds.put(R.id.video_player1, 7);
        sViewsWithIds.put(R.id.loading_background1, 8);
        sViewsWithIds.put(R.id.loading_imageview1, 9);
        sViewsWithIds.put(R.id.rt_1, 10);
        sViewsWithIds.put(R.id.btn_kick_out1, 11);
        sViewsWithIds.put(R.id.frameLayout2, 12);
        sViewsWithIds.put(R.id.cv_2, 13);
        sViewsWithIds.put(R.id.video_player2, 14);
        sViewsWithIds.put(R.id.loading_background2, 15);
        sViewsWithIds.put(R.id.loading_imageview2, 16);
        sViewsWithIds.put(R.id.rt_2, 17);
        sViewsWithIds.put(R.id.btn_kick_out2, 18);
        sViewsWithIds.put(R.id.frameLayout3, 19);
        sViewsWithIds.put(R.id.cv_3, 20);
        sViewsWithIds.put(R.id.video_player3, 21);
        sViewsWithIds.put(R.id.loading_background3, 22);
        sViewsWithIds.put(R.id.loading_imageview3, 23);
        sViewsWithIds.put(R.id.rt_3, 24);
        sViewsWithIds.put(R.id.btn_kick_out3, 25);
        sViewsWithIds.put(R.id.ll_anchor_container, 26);
        sViewsWithIds.put(R.id.anchor_rv_avatar, 27);
        sViewsWithIds.put(R.id.anchor_tv_member_counts, 28);
        sViewsWithIds.put(R.id.iv_close_live, 29);
        sViewsWithIds.put(R.id.tv_beauty, 30);
        sViewsWithIds.put(R.id.tv_reversal, 31);
        sViewsWithIds.put(R.id.tv_flash_close, 32);
        sViewsWithIds.put(R.id.tv_share, 33);
        sViewsWithIds.put(R.id.txt_live_id, 34);
        sViewsWithIds.put(R.id.tv_msg_hint, 35);
        sViewsWithIds.put(R.id.tool_bar, 36);
        sViewsWithIds.put(R.id.btn_message_input, 37);
        sViewsWithIds.put(R.id.switch_cam, 38);
        sViewsWithIds.put(R.id.beauty_btn, 39);
        sViewsWithIds.put(R.id.btn_audio_ctrl, 40);
        sViewsWithIds.put(R.id.anchor_audio_control, 41);
        sViewsWithIds.put(R.id.beauty_panel, 42);
        sViewsWithIds.put(R.id.layoutFaceBeauty, 43);
        sViewsWithIds.put(R.id.beauty_seekbar, 44);
        sViewsWithIds.put(R.id.anchor_danmaku_view, 45);
        sViewsWithIds.put(R.id.ll_gift_group, 46);
    }

    public ActivityCameraAnchorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the filled Object[47] for
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityCameraAnchorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, layoutLivePusherInfo, handled as id 0 in
        // onFieldChange. Each cast index must match the super constructor's parameter position; a
        // wrong index gives a ClassCastException or puts the wrong view in a field.
        super(bindingComponent, root, 1
            , (com.tencent.liteav.audiosettingkit.AudioEffectPanel) bindings[41]
            , (master.flame.danmaku.ui.widget.DanmakuView) bindings[45]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[4]
            , (android.widget.Button) bindings[39]
            , (com.tencent.liteav.demo.beauty.view.BeautyPanel) bindings[42]
            , (android.widget.SeekBar) bindings[44]
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ListView) bindings[2]
            , (function.widget.drawable.RoundImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[43]
            , (com.wb.base.databinding.LayoutLivePusherInfoBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[46]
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
            , (android.widget.Button) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (function.widget.drawable.RoundTextView) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[7]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[14]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[21]
            );
        // These three views were found by binding tags; clearing the tags leaves them free for
        // other use once mapping is done.
        this.anchorRlControllLayer.setTag(null);
        this.imMsgListview.setTag(null);
        this.rlRoot.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Sets the initial dirty state, so the first executeBindings applies the list height and
        // the live-time setting.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. It keeps only flag 0x2 and drops a pending 0x1,
                // because a full pass runs the included binding anyway.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so it also rebinds in full on the next
        // pass.
        layoutLivePusherInfo.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work is either this binding's own flags or the included binding's.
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
        // The layout declares no variables. variableId and variable are never read, and the result
        // is true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner to the included binding makes both follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutLivePusherInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLivePusherInfo((com.wb.base.databinding.LayoutLivePusherInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLivePusherInfo(com.wb.base.databinding.LayoutLivePusherInfoBinding LayoutLivePusherInfo, int fieldId) {
        // Only a whole-object change of the included binding (BR._all) sets flag 0x1 and returns
        // true to request a rebind; other field ids are ignored.
        if (fieldId == com.wb.base.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives while bindings
        // run sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only flag 0x2 reapplies the static settings. For example, after
        // onChangeLayoutLivePusherInfo dirtyFlags is 0x1, so this block is skipped and only the
        // included binding executes.
        if ((dirtyFlags & 0x2L) != 0) {
                // The integer division truncates: a screen height of 1920 gives 640, and 2000
                // gives 666.
                function.bindingconfig.BindingConfig.setHeight(this.imMsgListview, function.utils.UiUtil.getScreenHeight() / 3);
                this.layoutLivePusherInfo.setShowLiveTime(true);
        }
        // Runs the included binding's pending work on every pass, whatever flags were set.
        executeBindingsOn(layoutLivePusherInfo);
    }
    /**
     * The all-ones start value lasts only until the constructor's invalidateAll, which replaces it
     * with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutLivePusherInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
