/*
 * Shows a refreshable list of store rows, built like GZBusinessFragment. loadListData passes six
 * null entries to setListData, and each row uses the plain BaseViewHolder over the item_store
 * layout, so this list needs no holder subclass. List spacing comes from the dp_10 dimension.
 */
package com.garvetra.app_brand.ui.user.guanzhu;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class GZStoreFragment extends RefreshFragment {
    private String mTitle;

    public static GZStoreFragment getInstance(String title) {
        GZStoreFragment fragment = new GZStoreFragment();
        fragment.mTitle = title;
        return fragment;
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    public void loadListData() {
        ArrayList list = new ArrayList();
        for (int i = 0; i < 6; i++) {
            list.add(null);
        }
        setListData(list);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_store));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int visibility, Object object) {
        // The cast matches getViewHolder, which only ever creates BaseViewHolder instances.
        BaseViewHolder myHodler = (BaseViewHolder) holder;

    }
}
