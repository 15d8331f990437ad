/*
 * A BaseQuickAdapter with one item layout that implements LoadMoreModule, so the library gives it
 * a load-more module. It adapts the app's own OnMoreLoadListener to the library's
 * OnLoadMoreListener.
 */
package com.yuanshenbin.basic.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** A BaseQuickAdapter over one item layout, with load more (getLoadMoreModule). */
public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {

    /** Scrolled to the end of the list: load the next page. */
    public interface OnMoreLoadListener {
        void onLoadMore();
    }

    public CommonAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public CommonAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOnMoreLoadListener(final OnMoreLoadListener listener) {
        // A null listener clears the library's listener instead of wrapping null; otherwise each
        // load-more event is passed on to the given listener.
        getLoadMoreModule().setOnLoadMoreListener(listener == null ? null : new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                listener.onLoadMore();
            }
        });
    }
}
