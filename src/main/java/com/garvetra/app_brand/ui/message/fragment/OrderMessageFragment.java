/*
 * Order-message tab that lists five blank OrderMessageModel items in OrderMessageViewHolder rows
 * inflated from item_order_message_layout.
 */
package com.garvetra.app_brand.ui.message.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.message.model.OrderMessageModel;
import com.garvetra.app_brand.ui.message.viewholder.OrderMessageViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class OrderMessageFragment extends RefreshFragment<OrderMessageModel> {


    @Override
    public void loadListData() {
        ArrayList<OrderMessageModel> data = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            data.add(new OrderMessageModel());
        }
        // Called once after the loop, so all five items arrive together, unlike the conversation
        // and notification tabs.
        setListData(data);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int pViewType) {
        return new OrderMessageViewHolder(inflateContentView(R.layout.item_order_message_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder pHolder, int pPosition, int pViewType, Object pData) {

    }
}
