/*
 * Lists a store's trend entries inside a RefreshFragment. loadListData supplies six null items, so
 * six rows are inflated from item_store_trends and separated by 10dp spacing. Each row is bound
 * through StoreTrendsViewHolder.updateItem with a null item.
 */
package com.garvetra.app_brand.ui.client.shop.store;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.shop.viewholder.StoreTrendsViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;
import java.util.List;

public class StoreTrendsFragment extends RefreshFragment {

    public static StoreTrendsFragment getInstance() {
        StoreTrendsFragment fragment = new StoreTrendsFragment();
        return fragment;
    }


    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    public void loadListData() {
        List<Object> list = new ArrayList<>();
        // Six null entries make the list show six rows; each row receives null as its item.
        for (int i = 0; i < 6; i++) {
            list.add(null);
        }
        setListData(list);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new StoreTrendsViewHolder(inflateContentView(R.layout.item_store_trends), mContext);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder vh, int position, int viewType, Object result) {
        StoreTrendsViewHolder holder = (StoreTrendsViewHolder) vh;
        holder.updateItem(null);
    }


    /**
     * Stops nested scrolling on the refresh layout so the parent can take over the gesture.
     */
    public void stopNestedScrolling() {
        refreshLayout.stopNestedScroll();
    }
}
