/*
 * Keeps a fragment's paging state in its own fields and hands each step to a ListHelper that works
 * on mData. Every method gets the helper through list(), which first copies mPage into it, then
 * copies the helper's page back. So a subclass may change mPage or replace mData between calls.
 */
package com.yuanshenbin.basic.base;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.wb.base.bean.result.RSBaseList;
import com.yuanshenbin.basic.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/** The paged list of BaseListActivity, in a fragment. */
public abstract class BaseListFragment<VH extends BasicViewHolder, T> extends BaseFragment<VH> {

    protected List<T> mData = new ArrayList<>();
    protected CommonAdapter<T> mAdapter;
    protected int mPage = 1;
    protected SwipeToLoadLayout swipe_to_load_layout;
    /** True while the next response replaces the list (pull), false while it appends (push). */
    protected boolean isPullAndPush = true;

    private ListHelper<T> mList;

    private ListHelper<T> list() {
        // A replaced mData gets a new helper, because fill writes rows into the helper's final
        // data list; the new helper starts in pull mode.
        if (mList == null || mList.data != mData) {
            mList = new ListHelper<>(mData);
        }
        mList.page = mPage;
        return mList;
    }

    @Override
    protected void setPullAction() {
        ListHelper<T> l = list();
        l.pullAction();
        mPage = l.page;
        // isPullAndPush mirrors the helper's pull flag for subclasses; it is set only here and in
        // setPushAction.
        isPullAndPush = true;
    }

    @Override
    protected void setPushAction() {
        ListHelper<T> l = list();
        l.pushAction();
        mPage = l.page;
        isPullAndPush = false;
    }

    protected boolean isPullAction() {
        return list().pull;
    }

    protected void setFill(RSBaseList<T> data, int loading, int pageSize) {
        ListHelper<T> l = list();
        l.fill(getActivity(), data, loading, pageSize, mAdapter, swipe_to_load_layout, mStateLayoutManager);
        mPage = l.page;
    }

    protected void setListLoadFail() {
        ListHelper<T> l = list();
        l.loadFail(mAdapter, swipe_to_load_layout);
        // A failed push moves the page back: a push from page 2 asks for 3, and after the failure
        // mPage is 2 again, so the next push asks for 3 once more.
        mPage = l.page;
    }
}
