package com.yuanshenbin.basic.base;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.wb.base.bean.result.RSBaseList;
import com.yuanshenbin.basic.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen with a paged list: mData shown by mAdapter, mPage the page to ask for. Subclasses call
 * setPullAction (page 1, replace) or setPushAction (next page, append) before a request and
 * setFill / setListLoadFail with its result.
 */
public abstract class BaseListActivity<VH extends BasicViewHolder, T> extends BaseActivity<VH> {

    protected List<T> mData = new ArrayList<>();
    protected CommonAdapter<T> mAdapter;
    protected int mPage = 1;
    /** The refresh layout, set by the subclass; setFill stops its refreshing. */
    protected SwipeToLoadLayout swipe_to_load_layout;

    private ListHelper<T> mList;

    private ListHelper<T> list() {
        if (mList == null || mList.data != mData) {
            mList = new ListHelper<>(mData);
        }
        mList.page = mPage;
        return mList;
    }

    /** The next request is a refresh: page 1, its rows replace the list. */
    @Override
    protected void setPullAction() {
        ListHelper<T> l = list();
        l.pullAction();
        mPage = l.page;
    }

    /** The next request loads more: the next page, its rows are appended. */
    @Override
    protected void setPushAction() {
        ListHelper<T> l = list();
        l.pushAction();
        mPage = l.page;
    }

    protected boolean isPullAction() {
        return list().pull;
    }

    /** Puts a page of rows into the list (see the class comment). */
    protected void setFill(RSBaseList<T> data, int loading, int pageSize) {
        ListHelper<T> l = list();
        l.fill(this, data, loading, pageSize, mAdapter, swipe_to_load_layout, mStateLayoutManager);
        mPage = l.page;
    }

    /** The request failed: stops refreshing, and a failed load more goes back one page. */
    protected void setListLoadFail() {
        ListHelper<T> l = list();
        l.loadFail(mAdapter, swipe_to_load_layout);
        mPage = l.page;
    }
}
