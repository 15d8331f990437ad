/*
 * Shows six placeholder rows in a refreshable list, each inflated from the gift item layout with
 * no data bound to it.
 */
package com.garvetra.app_brand.ui.client.life.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class DiscountFragment extends RefreshFragment {

    private String mTitle;

    public static DiscountFragment getInstance(String type) {
        DiscountFragment fragment = new DiscountFragment();
        fragment.mTitle = type;
        return fragment;
    }


    @Override
    protected int getSpacingInPixels() {
        // Item spacing is the dp_10 dimension converted to pixels for the current device.
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    public void loadListData() {
        // Six null entries make six rows; BindViewHolder only casts the holder, so the null models
        // are never read.
        ArrayList<Object> mDemoObjects = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            mDemoObjects.add(null);
        }
        setListData(mDemoObjects);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int type) {
        BaseViewHolder baseViewHolder = new BaseViewHolder(inflateContentView(R.layout.item_allgift));
        return baseViewHolder;
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int type, Object object) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;

    }
}
