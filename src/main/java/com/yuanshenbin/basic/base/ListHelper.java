package com.yuanshenbin.basic.base;

import android.content.Context;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.wb.base.bean.result.RSBaseList;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.state.StateLayoutManager;

import java.util.List;

/**
 * The paging shared by BaseListActivity and BaseListFragment. A pull (refresh or first load)
 * asks for page 1 and replaces the rows; a push (load more) asks for the next page and appends.
 * A page shorter than the page size ends loading more; a failed push goes back one page so the
 * next load more asks for it again.
 */
final class ListHelper<T> {

    final List<T> data;
    int page = 1;
    boolean pull = true;

    ListHelper(List<T> data) {
        this.data = data;
    }

    void pullAction() {
        pull = true;
        page = 1;
    }

    void pushAction() {
        pull = false;
        page++;
    }

    void fill(Context context, RSBaseList<T> result, int loading, int pageSize, CommonAdapter<T> adapter,
              SwipeToLoadLayout refresh, StateLayoutManager state) {
        stopRefresh(refresh);
        if (result == null || !result.isSuccess()) {
            if (result != null && result.getMsg() != null && result.getMsg().length() > 0) {
                Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
            }
            if (pull) {
                if (data.isEmpty() && state != null) {
                    state.showEmpty();
                }
            } else {
                page--;
                if (adapter != null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
            return;
        }
        List<T> rows = result.getData();
        int count = rows == null ? 0 : rows.size();
        if (pull) {
            data.clear();
        }
        if (rows != null) {
            data.addAll(rows);
        }
        if (state != null) {
            if (data.isEmpty()) {
                state.showEmpty();
            } else {
                state.showContent();
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (count < pageSize) {
                adapter.getLoadMoreModule().loadMoreEnd(pull);
            } else {
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    void loadFail(CommonAdapter<T> adapter, SwipeToLoadLayout refresh) {
        stopRefresh(refresh);
        if (!pull) {
            page--;
            if (adapter != null) {
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    private static void stopRefresh(SwipeToLoadLayout refresh) {
        if (refresh != null) {
            refresh.setRefreshing(false);
            refresh.setLoadingMore(false);
        }
    }
}
