/*
 * Wraps another RecyclerView adapter and places header rows before its items and footer rows after
 * them. Positions run headers first, then inner items, then footers, and each method maps a
 * wrapper position to one of the three by counting. Each header and footer gets its own view type,
 * a fixed base plus its index, and onCreateViewHolder uses that type to tell them from inner
 * types. Headers carry a layout id and data that the subclass binds in onBindHeaderHolder. Footers
 * are ready-made views. Grid and staggered layouts are told to give both the full width.
 */
package com.garvetra.app_shop.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * @描述：给RecyclerView添加头部和脚步
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 代理adapter
     */
    protected RecyclerView.Adapter mInnerAdapter;

    /**
     * 头部数据数组，每项保存布局id与对应数据
     */
    private SparseArrayCompat<SparseArrayCompat> mHeaderDatas = new SparseArrayCompat<>();

    /**
     * footer view数组
     */
    private SparseArrayCompat<View> mFooterViews = new SparseArrayCompat<>();

    /**
     * header view 起始index
     */
    private static final int BASE_ITEM_TYPE_HEADER = 1000000;
    /**
     * footer view 起始index
     */
    private static final int BASE_ITEM_TYPE_FOOTER = 2000000;

    /**
     * 创建对象
     *
     * @param adapter 数据适配器
     */
    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    /**
     * 头部view的数目
     */
    public int getHeaderViewCount() {
        return mHeaderDatas.size();
    }


    /**
     * footer view数目
     */
    public int getFooterViewCount() {
        return mFooterViews.size();
    }

    /**
     * 适配器实体类的数目
     */
    private int getInnerItemCount() {
        // A null inner adapter counts as zero items.
        return mInnerAdapter != null ? mInnerAdapter.getItemCount() : 0;
    }

    /**
     * 是不是头部位置：这里使用头部数量和position的大小关系，如果position小说明是头部
     */
    public boolean isHeaderViewPos(int position) {

        // Headers occupy positions 0 to count minus one, so with 2 headers, positions 0 and 1 are
        // headers.
        return getHeaderViewCount() > position;
    }

    /**
     * 是不是底部位置：这里使用总数量count - 底部数量小于position，那么是底部
     *
     * @param position
     */
    public boolean isFooterViewPos(int position) {
        // No upper bound is checked. With 2 headers and 5 inner items, every position from 7
        // upward counts as a footer.
        return position >= (getHeaderViewCount() + getInnerItemCount());
    }

    /**
     * 添加头部view，使用index为BASE_ITEM_TYPE_HEADER + 已经添加的头部数据
     *
     * @param id     头部布局id
     * @param header 头部数据
     */
    @SuppressWarnings("unchecked")
    public void addHeaderView(int id, Object header) {
        SparseArrayCompat view = new SparseArrayCompat();
        view.put(id, header);
        // The key doubles as the view type: the first header gets 1000000 and the second 1000001.
        // Keys come from the current size, so adding after clearHeaderView starts again at the
        // base.
        mHeaderDatas.put(mHeaderDatas.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    /**
     * Replaces the data of every header whose layout id equals id. If none matches, it appends a
     * new header.
     */
    @SuppressWarnings("unchecked")
    public void setHeaderView(int id, Object header) {
        boolean hasTag = false;
        for (int i = 0; i < mHeaderDatas.size(); i++) {
            SparseArrayCompat array = mHeaderDatas.valueAt(i);
            // keyAt(0) works because each header entry holds exactly one layout id mapped to its
            // data.
            if (id == array.keyAt(0)) {
                array.setValueAt(0, header);
                hasTag = true;
            }
        }
        if (!hasTag) {
            addHeaderView(id, header);
        }
    }

    /**
     * Replaces the header at index pos with a new layout id and data and keeps that slot's view
     * type key. Any pos at or past the end appends the header instead of filling that index.
     */
    @SuppressWarnings("unchecked")
    public void setHeaderView(int pos, int id, Object header) {
        if (mHeaderDatas.size() > pos) {
            SparseArrayCompat view = new SparseArrayCompat();
            view.put(id, header);
            mHeaderDatas.setValueAt(pos, view);
        } else if (mHeaderDatas.size() == pos) {
            addHeaderView(id, header);
        } else {
            addHeaderView(id, header);
        }
    }

    /**
     * 添加底部view，使用index为BASE_ITEM_TYPE_FOOTER + 已经添加的尾部数据
     *
     * @param footer
     */
    public void addFooterView(View footer) {
        // Footer view types start at 2000000 and rise by one per footer, which matches how
        // getItemViewType indexes them.
        mFooterViews.put(mFooterViews.size() + BASE_ITEM_TYPE_FOOTER, footer);
    }

    public void clearHeaderView() {
        mHeaderDatas.clear();
    }

    public void clearFooterView() {
        mFooterViews.clear();
    }

    public void setFooterView(View footer) {
        clearFooterView();
        addFooterView(footer);
    }

    /**
     * With 2 headers, 5 inner items and 1 footer, position 1 returns 1000001, position 4 returns
     * the inner type of item 2, and position 7 returns 2000000.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            return mHeaderDatas.keyAt(position);

        } else if (isFooterViewPos(position)) {
            return mFooterViews.keyAt(position - getHeaderViewCount() - getInnerItemCount());
        }
        // Inner view types must avoid the header and footer keys, or onCreateViewHolder would
        // build those items as headers or footers.
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    /**
     * Subclasses bind header content here. position is the wrapper position, and id is the
     * header's layout id.
     */
    protected abstract void onBindHeaderHolder(ViewHolder holder, int position, int id, Object header);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderDatas.get(viewType) != null) {
            SparseArrayCompat array = mHeaderDatas.get(viewType);
            // The header holder is built from the layout id stored in the header entry.
            return ViewHolder.get(parent.getContext(), null, parent, array.keyAt(0), -1);
        } else if (mFooterViews.get(viewType) != null) {
            // Footers use the very View instance that was added, wrapped in a holder.
            return new ViewHolder(parent.getContext(), mFooterViews.get(viewType));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            // The header entry is found again through its view type, which gives its layout id and
            // then its data.
            int id = mHeaderDatas.get(getItemViewType(position)).keyAt(0);
            onBindHeaderHolder((ViewHolder) holder, position, id, mHeaderDatas.get(getItemViewType(position)).get(id));
            return;
        }
        if (isFooterViewPos(position)) {
            // Footers need no binding because their view is supplied whole.
            return;
        }
        // Inner items are bound with the position shifted back by the header count.
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        return getInnerItemCount() + getHeaderViewCount() + getFooterViewCount();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers and footers span every column. Other rows take the answer of the
                    // lookup that was installed before, or 1 when there was none.
                    int viewType = getItemViewType(position);
                    if (mHeaderDatas.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    } else if (mFooterViews.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    }
                    if (spanSizeLookup != null) {
                        return spanSizeLookup.getSpanSize(position);
                    }
                    return 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        mInnerAdapter.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so headers and footers are made full-span through
        // their layout params once they are attached.
        int position = holder.getLayoutPosition();
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) params;
                p.setFullSpan(true);
            }
        }
    }

}
