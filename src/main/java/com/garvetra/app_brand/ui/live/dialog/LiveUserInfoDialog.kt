/*
 * Shows an audience member's profile in a live room and lets the viewer follow, unfollow or mute
 * that member. On construction it loads the profile through DynamicApi and binds the parsed
 * AudienceInfoModel into the layout. A follow change reloads the profile on success, so the follow
 * state shown comes from the server. Muting first fetches the mute durations and caches them in
 * mMuteTimeList, then shows their names in a single-choice dialog. The chosen name is mapped back
 * to its id before the mute request is sent.
 */
package com.garvetra.app_brand.ui.live.dialog

import android.app.Activity
import android.content.Context
import android.view.View

import com.garvetra.app_brand.R
import com.garvetra.app_brand.databinding.DialogLiveUserInfoBinding
import com.garvetra.app_brand.http.ApiHelper
import com.garvetra.app_brand.roomutil.commondef.AudienceInfoModel
import com.garvetra.app_brand.roomutil.commondef.MuteTimeListModel
import com.garvetra.app_brand.ui.dynamic.api.DynamicApi
import com.wb.base.bean.DialogItemBean
import com.wb.base.dialog.SelectSingleDialog

import function.utils.EmptyUtil
import function.utils.JSONUtils
import function.utils.ToastUtils
import function.widget.dialog.BaseDialog
import function.widget.dialog.CommonPopDialog

/**
 * @Description : 用户信息
 */
class LiveUserInfoDialog(
    context: Context, userId: String, liveId: String, roomId: String
) : BaseDialog<DialogLiveUserInfoBinding>(context) {


    var mUserId = userId
    var mLiveId = liveId
    var mRoomId = roomId
    /**
     * Cached mute durations. Once filled, later mute taps skip the fetch and reuse it, and
     * getMuteId searches it by name.
     */
    var mMuteTimeList = arrayListOf<MuteTimeListModel>()
    /**
     * Created on first use and then reused, so the options built from the first list stay in
     * place.
     */
    var mMuteTimeDialog: SelectSingleDialog? = null

    init {
        initBaseData()
        getAudiInfo()
    }

    /**
     * 获取用户信息
     */
    private fun getAudiInfo() {
        DynamicApi(mContext) {
            if (ApiHelper.filterError(it, true)) {
                val model = JSONUtils.getObject(it?.responseData, AudienceInfoModel::class.java)
                // executePendingBindings pushes the new model into the views at once rather than
                // waiting for the next frame.
                getBinding().model = model
                getBinding().executePendingBindings()
            }
        }.getAudiInfo(mUserId, mLiveId, mRoomId)
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_mute -> { //禁言
                getMuteTimeList()
            }
            R.id.tv_follow -> { //关注
                if (EmptyUtil.isNotEmpty(binding) && EmptyUtil.isNotEmpty(binding.model)) {
                    // When the member is already followed, the request goes out only after the
                    // user confirms in a popup; otherwise it is sent at once. The same follow()
                    // call serves both directions.
                    if (binding.model?.alrFollow()!!) {
                        CommonPopDialog.create(mContext)
                            .setBodyMessage(R.string.confirm_cancel_follow)
                            .setSureButtonListener {
                                follow()
                            }.show()
                    } else {
                        follow()
                    }
                }
            }
        }
    }

    /**
     * 关注或取关
     */
    private fun follow() {
        DynamicApi(mContext) {
            if (ApiHelper.filterError(it, true)) {
                // Reloads the profile so the follow button reflects the state after the change.
                getAudiInfo()
            }
        }.follow(mLiveId, "3", mUserId, mRoomId, binding?.model?.userType)
    }

    /**
     * 获取禁言时间列表
     */
    private fun getMuteTimeList() {
        if (EmptyUtil.isEmpty(mMuteTimeList)) {
            DynamicApi(mContext) {
                ApiHelper.filterError(it, true)
                // The picker opens only when a data array is present; otherwise the cache stays
                // empty and the next tap fetches again.
                val jsonArray = JSONUtils.getJSONArray(it?.responseData, "data", null)
                jsonArray?.let {
                    mMuteTimeList = JSONUtils.getObjectList(jsonArray, MuteTimeListModel::class.java)
                    showMuteTimeDialog(mMuteTimeList)
                }
            }.getMuteList()
        } else {
            showMuteTimeDialog(mMuteTimeList)
        }
    }

    /**
     * 弹窗显示禁言时间
     */
    private fun showMuteTimeDialog(list: List<MuteTimeListModel>) {
        if (mMuteTimeDialog == null) {
            mMuteTimeDialog = SelectSingleDialog.Builder(mContext as Activity)
                .setTitle(context.getString(R.string.please_choose_mute_time))
                .setData(transformToStringArray(list))
                .setOnSelectListener {
                    // The listener receives the chosen item's text, which muteUser turns back into
                    // an id.
                    it?.let {
                        muteUser(it)
                    }
                }.show()
        }
        mMuteTimeDialog?.show()
    }

    /**
     * 转换为string数组
     */
    private fun transformToStringArray(list: List<MuteTimeListModel>): ArrayList<DialogItemBean> {
        val muteTimeList = arrayListOf<DialogItemBean>()
        list.forEach {
            // Only names are shown and none is preselected. The ids stay in mMuteTimeList and are
            // matched by name later.
            muteTimeList.add(DialogItemBean(it.name, false))
        }
        return muteTimeList
    }

    /**
     *  禁言
     */
    private fun muteUser(muteTime: String) {
        val id = getMuteId(muteTime)
        DynamicApi(mContext) {
            if (ApiHelper.filterError(it, true)) {
                ToastUtils.show(R.string.operate_success)
            }
        }.muteUser(id, mRoomId, mUserId, mLiveId)
    }

    /**
     * 获取禁言id
     */
    private fun getMuteId(muteTime: String): String {
        // Returns the id of the first entry whose name equals the selection; with entries {id 1,
        // name A} and {id 2, name A}, picking A gives id 1.
        mMuteTimeList.forEach {
            if (it.name == muteTime) {
                return it.id
            }
        }
        return ""
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_live_user_info
    }

    interface OnMuteTimeSelectListener {
        fun onMuteTimeSelect(muteTime: String)
    }

}
