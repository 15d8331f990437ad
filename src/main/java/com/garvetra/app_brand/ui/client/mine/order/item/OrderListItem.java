/*
 * Fills one order-list row with the order number, status text and colour, item count, paid amount
 * and an optional action label. The status text, colour and action label are resolved from the
 * order's status code through BaseEnumManager.OrderStatusCode, and the goods part is then handed
 * to a GoodsItem built on the same holder.
 */
package com.garvetra.app_brand.ui.client.mine.order.item;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.OrderItemModel;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.util.Utils;

import function.utils.StringUtil;

public class OrderListItem {
    //订单编号
    private TextView tvShopName;
    //订单状态
    private TextView txtOrderStatus;
    //商品列表
    private GoodsItem mGoodsItem;
    //共几件商品  实付
    private TextView txtOrderCount;
    //总价格
    private TextView txtAllPrice;
    //按钮状态
    private TextView txtStatus;

    public OrderListItem(BaseViewHolder holder) {
        tvShopName = holder.getView(R.id.tv_shopName);
        txtOrderStatus = holder.getView(R.id.txt_order_status);
        txtOrderCount = holder.getView(R.id.txt_order_count);
        txtAllPrice = holder.getView(R.id.txt_all_price);
        txtStatus = holder.getView(R.id.txt_status);
        mGoodsItem = new GoodsItem(holder);
    }

    public void setShow(OrderItemModel orderItemModel) {
        // Despite the view id, this row shows the order number here.
        tvShopName.setText(Utils.noNull(orderItemModel.getOrderNo()));
        txtOrderStatus.setText(BaseEnumManager.OrderStatusCode.getOrderStatus(orderItemModel.getStatusCode()));
        txtOrderStatus.setTextColor(BaseEnumManager.OrderStatusCode.getOrderStatusColor(orderItemModel.getStatusCode()));
        txtOrderCount.setText(String.format("共%s件商品  实付", orderItemModel.getGoodsNum() + ""));
        txtAllPrice.setText(String.format("¥%s", orderItemModel.getPayPrice()));

        // Visibility is set in both branches because rows are reused, so a row that hid the label
        // for one order must show it again for the next.
        String statusStr = BaseEnumManager.OrderStatusCode.getOrderFunction(orderItemModel.getStatusCode());
        if (StringUtil.isEmpty(statusStr)) {
            txtStatus.setVisibility(View.GONE);
        } else {
            txtStatus.setVisibility(View.VISIBLE);
        }
        txtStatus.setText(statusStr);

        // Throws if the order has no goods info, since GoodsItem reads it without a check.
        mGoodsItem.setShow(orderItemModel.getOrderGoodsBasicInfo());
    }

}
