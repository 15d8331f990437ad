/*
 * Adapter that feeds block words to a flow layout, one tag per word. Each tag is inflated from the
 * item layout and shows its word, and its delete icon hands that word to the listener. The adapter
 * removes nothing itself; the listener decides and refreshes the shared list.
 */
package com.garvetra.app_brand.ui.live.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garvetra.app_brand.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 屏蔽词列表适配器
 */
class BlockWordListAdapter(context: Context, onBlockWordDeleteListener: OnBlockWordDeleteListener, blockWord: ArrayList<String>?) :
    TagAdapter<String>(blockWord) {
    var mContext: Context
    var mOnBlockWordDeleteListener: OnBlockWordDeleteListener

    init {
        mContext = context
        mOnBlockWordDeleteListener = onBlockWordDeleteListener
    }

    /**
     * A fresh view is inflated on every call, and the click closure captures this tag's word, so
     * the listener receives the word rather than a position.
     */
    override fun getView(parent: FlowLayout?, position: Int, blockWord: String?): View {
        val view: View = View.inflate(mContext, R.layout.item_tl_block_word, null)
        val tvBlockWord: TextView = view.findViewById(R.id.tv_block_word)
        val ivDelete: ImageView = view.findViewById(R.id.iv_delete)
        ivDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mOnBlockWordDeleteListener != null && blockWord != null) {
                    mOnBlockWordDeleteListener.blockWordDelete(blockWord)
                }
            }
        })
        tvBlockWord.setText(blockWord)
        return view
    }

    interface OnBlockWordDeleteListener {
        fun blockWordDelete(blockWord: String)
    }
}
