/*
 * Binds one order row: OrderListItem fills the views, and a tap on the row opens
 * OrderDetailActivity for that order's number.
 */
package com.garvetra.app_brand.ui.client.mine.order.viewholder;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.model.OrderItemModel;
import com.garvetra.app_brand.ui.client.mine.order.OrderDetailActivity;
import com.garvetra.app_brand.ui.client.mine.order.item.OrderListItem;

/**
 * One row of the life-order list: filled by OrderListItem, a tap opens the order's detail.
 */
public class OrderListItemViewHolder extends BaseViewHolder {
    private final OrderListItem orderListItem;

    public OrderListItemViewHolder(View view) {
        super(view);
        // Created once per holder and reused for every model bound to it.
        orderListItem = new OrderListItem(this);
    }

    public void updateUI(Context context, OrderItemModel model) {
        orderListItem.setShow(model);
        // The listener is replaced on each bind and captures this model, so a recycled row opens
        // the order it currently shows.
        itemView.setOnClickListener(v -> OrderDetailActivity.showOrderDetailActivity(context, model.getOrderNo()));
    }
}
