package com.wb.base.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows a list's scrolling: remembers whether it is at its top, so a bottom sheet holding it
 * only drags when the list cannot scroll further up.
 */
public class RecyclerViewUtil {

    private RecyclerView mRecyclerView;
    private boolean mAtTop = true;
    private final RecyclerView.OnScrollListener mListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            int first = lm instanceof LinearLayoutManager
                    ? ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition() : 0;
            mAtTop = first == 0 || (first < 0 && !recyclerView.canScrollVertically(-1));
        }
    };

    public void initScrollListener(RecyclerView recyclerView) {
        destroy();
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(mListener);
    }

    public boolean isAtTop() {
        return mAtTop;
    }

    public void destroy() {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mListener);
            mRecyclerView = null;
        }
    }
}
