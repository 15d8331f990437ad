/*
 * Lists the muted users of a live room in a bottom dialog and lets the host lift each mute.
 * bindView wires the refresh layout to this dialog, disables pull-to-refresh and load-more,
 * attaches MuteUserListAdapter and requests the first page. Each response sets hasNextPage and
 * parses the data array into AudienceInfoModel rows. Depending on LoadState, those rows either
 * replace or extend the adapter data. The adapter calls back into onUnMuteBtClick, which sends the
 * request and redraws the list on success.
 */
package com.garvetra.app_brand.ui.live.dialog

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.garvetra.app_brand.R
import com.garvetra.app_brand.databinding.DialogMuteListBinding
import com.garvetra.app_brand.http.ApiHelper
import com.garvetra.app_brand.roomutil.commondef.AudienceInfoModel
import com.garvetra.app_brand.ui.dynamic.api.DynamicApi
import com.garvetra.app_brand.ui.live.adapter.MuteUserListAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import function.enums.LoadState
import function.utils.JSONUtils
import function.utils.ToastUtils
import function.widget.dialog.BaseDialog

/**
 * @Description : 禁言列表
 */
class MuteUserListDialog(
    context: Context, liveId: String, roomId: String
) : BaseDialog<DialogMuteListBinding>(context), MuteUserListAdapter.OnUnMuteBtClickListener,
    OnRefreshListener, OnLoadMoreListener {

    var mLiveId = liveId
    var mRoomId = roomId

    /**
     * Page sent with each list request. resetData sets it back to 1 before a refresh.
     */
    var mPageNum = 1
    /**
     * Read from every response; when false, the layout is switched to its no-more-data state.
     */
    var hasNextPage = true

    /**
     * Receives this dialog as the listener for its unmute buttons.
     */
    var mMuteUserListAdapter = MuteUserListAdapter(this)

    init {
        initBaseData()
    }

    override fun bindView() {
        super.bindView()
        getBinding().refreshView.setOnRefreshListener(this)
        getBinding().refreshView.setOnLoadMoreListener(this)
        // Both gestures start disabled, so onRefresh and onLoadMore run only if something enables
        // them.
        getBinding().refreshView.setEnableLoadMore(false)
        getBinding().refreshView.setEnableRefresh(false)
        getBinding().rvMuteUserList.layoutManager = LinearLayoutManager(mContext)
        getBinding().rvMuteUserList.adapter = mMuteUserListAdapter
        getMuteUserList(LoadState.REFRESH_LOAD)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_close -> { //关闭弹窗
                dismiss()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        resetData()
        getMuteUserList(LoadState.REFRESH_LOAD)
    }

    /**
     * 获取更多
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getMuteUserList(LoadState.LOAD_MORE)
    }

    private fun getMuteUserList(loadState: LoadState) {
        DynamicApi(mContext) {
            ApiHelper.filterError(it, true)
            // Defaults to false when the field is missing, which marks the list as complete.
            hasNextPage = JSONUtils.getBoolean(it?.responseData, "hasNextPage", false)
            val jsonArray = JSONUtils.getJSONArray(it?.responseData, "data", null)
            jsonArray?.let { response ->
                binding.refreshView.finishRefresh()
                // Both indicators are finished whichever load triggered this, but only when a data
                // array arrived.
                binding.refreshView.finishLoadMore()
                val list = JSONUtils.getObjectList(response, AudienceInfoModel::class.java)
                // REFRESH_LOAD replaces the rows and LOAD_MORE appends them; for example, 10 rows
                // followed by a 5-row LOAD_MORE page gives 15.
                if (loadState == LoadState.REFRESH_LOAD) { //下拉刷新时清空适配器数据
                    mMuteUserListAdapter.data.clear()
                }
                mMuteUserListAdapter.addData(list)
                if (!hasNextPage) {
                    // Stops further load-more once the server reports no next page.
                    getBinding().refreshView.setNoMoreData(true)
                }
            }
        }.getMuteUserList(mLiveId, mRoomId, mPageNum)
    }

    /**
     * Runs before a refresh so the request starts again from page 1.
     */
    private fun resetData() {
        hasNextPage = true
        mPageNum = 1
    }

    override fun onUnMuteBtClick(item: AudienceInfoModel) {
        DynamicApi(mContext) {
            if (ApiHelper.filterError(it, true)) {
                ToastUtils.show(R.string.un_mute_success)
                item.alrMute = true
                // A full redraw, so the row of the changed item shows its new flag.
                mMuteUserListAdapter.notifyDataSetChanged()
            }
        }.unMuteUser(mRoomId, item.userId, mLiveId)
    }


    /**
     * 获取动画资源
     */
    override fun getAnim(): Int {
        // Window animation style used when the dialog enters and leaves.
        return R.style.BottomDialogAnimation
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_mute_list
    }

}
