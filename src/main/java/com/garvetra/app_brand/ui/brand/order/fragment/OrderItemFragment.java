/*
 * Order list page on RefreshFragment: newInstance stores a status code in the arguments and
 * onAttach copies it to orderStatus. loadListData feeds string rows, getListItemViewType maps each
 * row to type 1 or 0, and getViewHolder turns those types into OrderViewTotalHolder or
 * OrderViewHolder, each with its own layout.
 */
package com.garvetra.app_brand.ui.brand.order.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.order.viewholder.OrderViewHolder;
import com.garvetra.app_brand.ui.brand.order.viewholder.OrderViewTotalHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class OrderItemFragment extends RefreshFragment {
    private ArrayList<String> arrayList = new ArrayList<>();
    private int orderStatus;

    public static OrderItemFragment newInstance(int status) {
        OrderItemFragment myFragment = new OrderItemFragment();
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
        if (arg != null) {
            orderStatus = arg.getInt("orderStatus");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_layout;
    }

    @Override
    public void loadListData() {

        // The loop runs once, giving five rows: index 0 is "1" and indexes 1 to 4 are "0", so the
        // list shows one total row followed by four order rows.
        for (int i = 0; i < 1; i++) {
            arrayList.add("1");
            arrayList.add("0");
            arrayList.add("0");
            arrayList.add("0");
            arrayList.add("0");
        }

        setListData(arrayList);
    }

    // "1" marks the total row
    @Override
    public int getListItemViewType(int position) {
        // The cast assumes every item is a String; "1" yields type 1 and any other string, such as
        // "0", yields type 0.
        String  order = (String) getItem(position);
        if (order.equals("1")) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Type 1 inflates item_order_total; every other type falls through to item_order_brand.
        if (viewType == 1) {
            return new OrderViewTotalHolder(inflateContentView(R.layout.item_order_total),mContext);
        }
        return new OrderViewHolder(inflateContentView(R.layout.item_order_brand), mContext);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {


    }


}
