package function.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selmevia.foundation.R;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.EmptyMessage;
import function.base.RefreshHelper;
import function.widget.ListRefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment showing one paged list in a SmartRefreshLayout (id refreshLayout) around a
 * RecyclerView (id recyclerView). Pulling down reloads page 1 and replaces the rows; pulling up
 * loads page kPage + 1 and appends them. loadListData requests page kPage and hands the rows to
 * setListData; a page shorter than PAGE_SIZE ends loading more.
 */
public abstract class RefreshFragment<T> extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /** The page loadListData asks for, from 1. */
    protected int kPage = 1;
    /** Whether the rows handed to setListData replace the list or follow it. */
    protected ListRefreshState _RefreshState = ListRefreshState.LS_Refresh;
    protected ArrayList<T> _dataSource = new ArrayList<>();
    protected BaseRecyclerViewAdapter<T> _adapter;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView mRecyclerView;
    protected int spacingInPixels;
    private View mEmptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is asked for once the view is on screen.
        view.post(() -> {
            if (!isDestory) {
                loadFirstRefreshData();
            }
        });
    }

    @Override
    protected void initView() {
        View root = getView();
        refreshLayout = root.findViewById(R.id.refreshLayout);
        mRecyclerView = root.findViewById(R.id.recyclerView);
        mEmptyView = root.findViewById(R.id.layout_empty);
        spacingInPixels = getSpacingInPixels();
        RefreshHelper.arrange(mRecyclerView, getSortType(), getSpanCount(), spacingInPixels);
        _adapter = new BaseRecyclerViewAdapter<T>(getActivity(), _dataSource) {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return getViewHolder(viewType);
            }

            @Override
            public void setUpData(@NonNull RecyclerView.ViewHolder holder, int position, int viewType, T data) {
                BindViewHolder(holder, position, viewType, data);
            }

            @Override
            public int getItemViewType(int position) {
                return getListItemViewType(position);
            }
        };
        mRecyclerView.setAdapter(_adapter);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
            refreshLayout.setEnableLoadMore(getEnableLoadMore());
        }
    }

    @Override
    protected void initData() {
    }

    /** Requests page kPage; the answer goes to setListData. */
    public abstract void loadListData();

    public abstract RecyclerView.ViewHolder getViewHolder(int viewType);

    public abstract void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object item);

    public int getListItemViewType(int position) {
        return 0;
    }

    /** 0 one column, 1 a grid, 2 a waterfall (see RefreshHelper). */
    protected int getSortType() {
        return RefreshHelper.SORT_LIST;
    }

    protected int getSpanCount() {
        return 2;
    }

    /** Gap around each item, in pixels. */
    protected int getSpacingInPixels() {
        return 0;
    }

    protected boolean getEnableLoadMore() {
        return true;
    }

    /** What the list shows while it has no rows; null keeps the layout's own. */
    protected EmptyMessage getEmptyMessage() {
        return null;
    }

    /** Reloads from page 1; the rows that come back replace the list. */
    public void loadFirstRefreshData() {
        kPage = 1;
        _RefreshState = ListRefreshState.LS_Refresh;
        loadListData();
    }

    public void refresh() {
        loadFirstRefreshData();
    }

    public void loadData() {
        loadFirstRefreshData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFirstRefreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        kPage++;
        _RefreshState = ListRefreshState.LS_LoadMore;
        loadListData();
    }

    /**
     * Takes one page of rows: a refresh replaces the list, a load-more appends to it. An empty
     * load-more keeps kPage on the last page that had rows; a page shorter than PAGE_SIZE turns
     * loading more off until the next refresh.
     */
    public BaseRecyclerViewAdapter<T> getAdapter() {
        return _adapter;
    }

    public void setListData(List<? extends T> list) {
        ArrayList<T> page = list == null ? new ArrayList<>() : new ArrayList<>(list);
        if (_RefreshState == ListRefreshState.LS_LoadMore) {
            if (page.isEmpty() && kPage > 1) {
                kPage--;
            }
            int start = _dataSource.size();
            _dataSource.addAll(page);
            if (_adapter != null) {
                _adapter.notifyItemRangeInserted(start, page.size());
            }
        } else {
            _dataSource.clear();
            _dataSource.addAll(page);
            if (_adapter != null) {
                _adapter.notifyDataSetChanged();
            }
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(getEnableLoadMore() && page.size() >= RefreshHelper.PAGE_SIZE);
        }
        RefreshHelper.showEmpty(mEmptyView, _dataSource.isEmpty(), getEmptyMessage());
    }

    public ArrayList<T> getList() {
        return _dataSource;
    }

    public T getItem(int position) {
        return _dataSource.get(position);
    }

    public void setRefreshEnabled(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enabled);
        }
    }

    /** Inflates a row with the list as parent, so the row keeps its layout params. */
    @Override
    public View inflateContentView(int layoutId) {
        return LayoutInflater.from(getActivity()).inflate(layoutId, mRecyclerView, false);
    }
}
