/*
 * Lists live entries for a store inside a RefreshFragment. loadListData supplies six null items,
 * so six rows are inflated from item_storelive and separated by 10dp spacing. Binding only casts
 * the holder and puts no data into it.
 */
package com.garvetra.app_brand.ui.client.shop.store;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.shop.viewholder.StoreLiveViewholder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;
import java.util.List;

public class StoreLiveFragment extends RefreshFragment {

    public static StoreLiveFragment getInstance() {
        StoreLiveFragment fragment = new StoreLiveFragment();
        return fragment;
    }


    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    public void loadListData() {
        List<Object> list = new ArrayList<>();
        // Six null entries make the list show six rows; binding never reads them.
        for (int i = 0; i < 6; i++) {
            list.add(null);
        }
        setListData(list);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new StoreLiveViewholder(inflateContentView(R.layout.item_storelive), mContext);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder vh, int position, int viewType, Object result) {
        StoreLiveViewholder holder = (StoreLiveViewholder) vh;
    }

    /**
     * Stops nested scrolling on the refresh layout so the parent can take over the gesture.
     */
    public void stopNestedScrolling() {
        refreshLayout.stopNestedScroll();
    }
}
