/*
 * Shows the live-room settings bottom sheet, with a mirror switch, a link to the blocked-words
 * screen and a link to the muted-user list. At creation the mirror row is drawn from the
 * constructor flags, with no toast and no listener call. Later taps, which take effect only when
 * mIsEnable is true, flip mMirrorOpen, save it in the app preferences and notify
 * mOnMirrorChangeListener.
 */
package com.garvetra.app_brand.ui.live.dialog

import android.content.Context
import android.view.View

import com.garvetra.app_brand.AppContext
import com.garvetra.app_brand.R
import com.garvetra.app_brand.databinding.DialogLiveSetBinding
import com.garvetra.app_brand.ui.live.BlockWordSetActivity

import function.utils.EmptyUtil
import function.utils.ToastUtils
import function.widget.dialog.BaseDialog

/**
 * Description: 直播间设置弹窗
 */
class LiveSetDialog(context: Context, liveId: String, roomId: String,
                    private var mMirrorOpen: Boolean,
                    private var mIsEnable: Boolean,
                    private var mOnMirrorChangeListener: OnMirrorChangeListener) : BaseDialog<DialogLiveSetBinding>(context) {
    private var mLiveId: String = liveId
    private var mRoomId: String = roomId
    override fun getLayoutRes(): Int = R.layout.dialog_live_set

    override fun getAnim(): Int = R.style.BottomDialogAnimation

    init {
        initBaseData()
        // isInitConfig is true here: this draws the row and, when mirroring is enabled, saves the
        // state, but it shows no toast and skips the listener.
        updateMirrorStatus(mIsEnable, mMirrorOpen, true)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_close -> dismiss()
            R.id.tv_mirror -> {
                // When mirroring is disabled, taps on the row do nothing.
                if (mIsEnable) {
                    updateMirrorStatus(true, !mMirrorOpen, false)
                }
            }
            R.id.tv_block_word_set -> BlockWordSetActivity.start(mContext, mLiveId, mRoomId)
            R.id.tv_mute_list -> showMuteListDialog()
        }
    }

    //镜像设置开关状态变化
    private fun updateMirrorStatus(mMirrorEnable: Boolean, isMirrorOpen: Boolean, isInitConfig: Boolean) {
        if (mMirrorEnable) {
            this.mMirrorOpen = isMirrorOpen
            binding.tvMirror.setCompoundDrawablesRelativeWithIntrinsicBounds(0, if (isMirrorOpen) R.mipmap.icon_mirror_open else R.mipmap.icon_mirror_close, 0, 0)
            binding.tvMirror.text = context.getString(if (isMirrorOpen) R.string.mirror_open else R.string.mirror_close)
            if (!isInitConfig) ToastUtils.show(context.getString(if (isMirrorOpen) R.string.open_mirror_hint else R.string.close_mirror_hint))
            AppContext.getInstance().appPref.saveMirrorStatus(this.mMirrorOpen)
        } else {
            binding.tvMirror.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_mirror_unenable, 0, 0)
            binding.tvMirror.text = context.getString(R.string.mirror_un_enable)
        }

        if (EmptyUtil.isNotEmpty(this.mOnMirrorChangeListener) && !isInitConfig) {
            mOnMirrorChangeListener.onMirrorChange(mMirrorEnable, isMirrorOpen)
        }
    }

    //禁言用户列表
    private fun showMuteListDialog() {
        // The mute list opens as a separate dialog, and this dialog then closes.
        MuteUserListDialog(mContext, mLiveId, mRoomId).show()
        dismiss()
    }

    /**
     * Receives the enabled and open flags after each user toggle of the mirror row.
     */
    interface OnMirrorChangeListener {
        fun onMirrorChange(mirrorEnable: Boolean, isMirrorOpen: Boolean)
    }
}
