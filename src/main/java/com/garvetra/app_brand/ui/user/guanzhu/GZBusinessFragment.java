/*
 * Shows a refreshable list of brand-merchant rows. getInstance creates the fragment with a title.
 * loadListData passes six null entries to setListData, and getViewHolder builds each row as a
 * GZBusinessViewholder over the item_business layout, with the list spacing set to 10dp.
 */
package com.garvetra.app_brand.ui.user.guanzhu;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class GZBusinessFragment extends RefreshFragment {
    private String mTitle;

    public static GZBusinessFragment getInstance(String title) {
        GZBusinessFragment fragment = new GZBusinessFragment();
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
        return new GZBusinessViewholder(inflateContentView(R.layout.item_business), mContext);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int visibility, Object object) {
        // This cast holds because getViewHolder only ever returns GZBusinessViewholder.
        GZBusinessViewholder myHodler = (GZBusinessViewholder) holder;

    }

}
