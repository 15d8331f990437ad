/*
 * List page for promotion orders built on RefreshFragment: newInstance stores a status in the
 * arguments, onAttach reads it back into orderStatus, loadListData supplies null entries, and each
 * row gets an OrderViewHolder over the item_order layout.
 */
package com.garvetra.app_brand.ui.brand.mine.wallet.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.order.viewholder.OrderViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class PromotionOrderItemFragment extends RefreshFragment {
    private ArrayList<String> arrayList = new ArrayList<>();
    private int orderStatus;
    /**
     * The status travels in the arguments Bundle under the key orderStatus, so it is restored when
     * the system recreates the fragment.
     */
    public static PromotionOrderItemFragment newInstance(int status) {
        PromotionOrderItemFragment myFragment = new PromotionOrderItemFragment();
        Bundle bd = new Bundle();
        bd.putInt("orderStatus", status);
        myFragment.setArguments(bd);
        return myFragment;
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Bundle arg = getArguments();
        // Without arguments orderStatus keeps its default of 0.
        if (arg != null) {
            orderStatus = arg.getInt("orderStatus");
        }

    }

    @Override
    public void loadListData() {
        // Each call appends five more nulls to the same field list, so two loads give ten rows.
        for (int i = 0; i < 5; i++) {
            arrayList.add(null);
        }
        setListData(arrayList);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new OrderViewHolder(inflateContentView(R.layout.item_order), mContext);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        OrderViewHolder orderHolder = (OrderViewHolder) holder;
    }
}
