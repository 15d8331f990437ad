/*
 * Screen for viewing and editing the block words of one live room, opened through start with the
 * live id and room id as intent extras. initView reads those ids and wires the adapter and empty
 * flag into the binding, then initData loads the current words from the server. Adding goes
 * through canAddBlockWord, the input dialog and onBlockWordAdd, and deleting arrives from the
 * adapter through blockWordDelete. Each change touches the local list only after the server reply
 * passes ApiHelper.filterError, then refreshes the adapter, updates mDataIsEmpty and posts the
 * same EventBusUtils event.
 */
package com.garvetra.app_brand.ui.live

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.databinding.ObservableBoolean

import com.garvetra.app_brand.R
import com.garvetra.app_brand.databinding.ActivityBlockWordSetBinding
import com.garvetra.app_brand.http.ApiHelper
import com.garvetra.app_brand.http.BaseRestApi
import com.garvetra.app_brand.model.BlockWordModel
import com.garvetra.app_brand.ui.dynamic.api.DynamicApi
import com.garvetra.app_brand.ui.live.adapter.BlockWordListAdapter
import com.garvetra.app_brand.ui.live.common.widget.InputBlockWordDialog
import com.wb.base.util.Event
import com.wb.base.util.EventBusUtils

import function.base.activity.BaseActivity
import function.callback.ICallback1
import function.utils.JSONUtils
import function.utils.ToastUtils
import function.utils.navigationbar.NavigationBar

/**
 * 布局简述：敏感词设置
 */
class BlockWordSetActivity : BaseActivity<ActivityBlockWordSetBinding>(), InputBlockWordDialog.OnBlockWordAddListener,
    BlockWordListAdapter.OnBlockWordDeleteListener {
    var mLiveId: String = ""
    var mRoomId: String = ""
    var mInputBlockWordDialog: InputBlockWordDialog? = null
    /**
     * The adapter holds this same list instance, so it must be changed in place and followed by
     * notifyDataChanged; assigning a new list would leave the adapter drawing the old one.
     */
    var mBlockWordList: ArrayList<String> = ArrayList<String>()
    /**
     * Built during field initialization with this activity as both the context and the delete
     * listener.
     */
    var mBlockWordListAdapter = BlockWordListAdapter(this, this, mBlockWordList)
    /**
     * Starts true, so the empty state shows until the fetch reports words.
     */
    var mDataIsEmpty: ObservableBoolean = ObservableBoolean(true)

    override fun getLayoutId(): Int {
        return R.layout.activity_block_word_set
    }

    override fun isDataBinding(): Boolean {
        return true
    }

    override fun setTitleBar() {
        NavigationBar.getInstance(this)
            .setTitle(getString(R.string.block_word_set))
            .hideLeftContent()
            .setRightTextBg(getDrawable(R.drawable.shape_titlebar_right_bg))
            .setRightTextColor(R.color.white)
            .setRightClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    finish()
                }
            })
            .setRightText(getString(R.string.finish))
            .builder()
    }

    override fun initView() {
        mLiveId = intent.getStringExtra("liveId")
        mRoomId = intent.getStringExtra("roomId")
        mInputBlockWordDialog = InputBlockWordDialog(this, this)
        getBinding().tagFlowLayout.setAdapter(mBlockWordListAdapter)
        // Passes the empty flag to binding variable id 1 and flushes at once, so the layout
        // reflects it before the fetch returns.
        getBinding().setVariable(1, mDataIsEmpty)
        getBinding().executePendingBindings()
    }

    override fun initData() {
        getBlockWord()
    }

    private fun getBlockWord() {
        DynamicApi(this, object : ICallback1<BaseRestApi> {
            override fun callback(baseRestApi: BaseRestApi) {
                if (ApiHelper.filterError(baseRestApi, true)) {
                    val blockWordModel = JSONUtils.getObject(
                        baseRestApi.responseData,
                        BlockWordModel::class.java
                    )
                    // Appends to whatever the list holds; it is called only once, from initData,
                    // so it starts empty.
                    mBlockWordList.addAll(blockWordModel.blockWords)
                    mBlockWordListAdapter.notifyDataChanged()
                    mDataIsEmpty.set(mBlockWordList.isEmpty())
                }
            }
        }).getBlockWordList(mLiveId, mRoomId)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.right_title -> finish()
            // The limit is checked before the dialog opens, so a full list never reaches
            // onBlockWordAdd.
            R.id.bt_bottom -> if (canAddBlockWord()) {
                if (mInputBlockWordDialog != null) {
                    mInputBlockWordDialog!!.show()
                }
            }
        }
    }

    private fun canAddBlockWord(): Boolean {
        // Refuses once the size reaches MAX_LIMIT: at 29 words a 30th may be added, at 30 the hint
        // toast shows instead.
        if (mBlockWordList.size > MAX_LIMIT - 1) {
            ToastUtils.show(R.string.block_word_over_max_limit_hint)
            return false
        }
        return true
    }

    /**
     * Called by the dialog with the typed word; the server request goes first, and the local list
     * changes only on success and only for a non-null word.
     */
    override fun onBlockWordAdd(blockWord: String?) {
        DynamicApi(this, object : ICallback1<BaseRestApi> {
            override fun callback(baseRestApi: BaseRestApi) {
                if (ApiHelper.filterError(baseRestApi, true)) {
                    ToastUtils.show(R.string.add_success)
                    if (blockWord != null) {
                        mBlockWordList.add(blockWord)
                        mBlockWordListAdapter.notifyDataChanged()
                        mDataIsEmpty.set(mBlockWordList.isEmpty())
                        EventBusUtils.sendEvent(Event<Any?>(65561))
                    }
                }
            }
        }).addBlockWord(blockWord, mLiveId, mRoomId)
    }

    /**
     * No cleanup is needed when the dialog closes.
     */
    override fun dismiss() {
    }

    override fun blockWordDelete(blockWord: String) {
        DynamicApi(mContext, object : ICallback1<BaseRestApi> {
            override fun callback(baseRestApi: BaseRestApi) {
                if (ApiHelper.filterError(baseRestApi, true)) {
                    ToastUtils.show(R.string.delete_success)
                    // Removes the first entry equal to the word.
                    mBlockWordList.remove(blockWord)
                    mBlockWordListAdapter.notifyDataChanged()
                    mDataIsEmpty.set(mBlockWordList.isEmpty())
                    EventBusUtils.sendEvent(Event<Any?>(65561))
                }
            }
        }).deleteBlockWord(blockWord, mLiveId, mRoomId)
    }

    companion object {
        const val MAX_LIMIT = 30

        /**
         * Entry point that packs both ids under the keys that initView reads back.
         */
        fun start(context: Context, liveId: String, roomId: String) {
            val starter = Intent(context, BlockWordSetActivity::class.java)
            starter.putExtra("liveId", liveId)
            starter.putExtra("roomId", roomId)
            context.startActivity(starter)
        }
    }
}
