/*
 * Fills the header, status, totals and action label of one shop order row from an OrderItemModel.
 * It then hands the order's goods info to a GoodsItem, which reads its own views from the same
 * holder. The status code drives the status text, its color and the action label, all through
 * BaseEnumManager.OrderStatusCode.
 */
package com.garvetra.app_brand.ui.shop.order.item;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.OrderItemModel;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.util.Utils;

import function.utils.StringUtil;

public class ShopOrderListItem {

    private TextView tvShopName;

    private TextView txtOrderStatus;

    private TextView txtOrderCount;

    private TextView txtAllPrice;

    private TextView txtStatus;

    /**
     * This is the GoodsItem from the client order package, not the one beside this class.
     */
    private com.garvetra.app_brand.ui.client.mine.order.item.GoodsItem mGoodsItem;

    public ShopOrderListItem(BaseViewHolder holder) {
        tvShopName = holder.getView(R.id.tv_shopName);
        txtOrderStatus = holder.getView(R.id.txt_order_status);
        txtOrderCount = holder.getView(R.id.txt_order_count);
        txtAllPrice = holder.getView(R.id.txt_all_price);
        txtStatus = holder.getView(R.id.txt_status);
        mGoodsItem = new com.garvetra.app_brand.ui.client.mine.order.item.GoodsItem(holder);
    }

    public void setShow(OrderItemModel model) {
        // The shop-name view shows the order number, passed through Utils.noNull.
        tvShopName.setText(Utils.noNull(model.getOrderNo()));
        txtOrderStatus.setText(BaseEnumManager.OrderStatusCode.getOrderStatus(model.getStatusCode()));
        txtOrderStatus.setTextColor(BaseEnumManager.OrderStatusCode.getOrderStatusColor(model.getStatusCode()));
        // For goodsNum 2 this reads "共2件商品  实付"; the paid amount goes in its own view.
        txtOrderCount.setText(String.format("共%s件商品  实付", model.getGoodsNum()));
        txtAllPrice.setText(String.format("¥%s",model.getPayPrice()));
        String shopOrderFunction = BaseEnumManager.OrderStatusCode.getShopOrderFunction(model.getStatusCode());
        // Both branches set visibility because a recycled row may still carry the previous order's
        // state; an empty action label hides the view.
        if (StringUtil.isEmpty(shopOrderFunction)){
            txtStatus.setVisibility(View.GONE);
        } else {
            txtStatus.setVisibility(View.VISIBLE);
        }
        txtStatus.setText(shopOrderFunction);
        mGoodsItem.setShow(model.getOrderGoodsBasicInfo());
    }
}
