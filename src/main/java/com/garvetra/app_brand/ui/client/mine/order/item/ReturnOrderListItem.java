/*
 * Fills one return-order row from a ReturnOrderVO with the order number, a status label and
 * colour, the refund-type text, and the goods part through a GoodsItem on the same holder.
 */
package com.garvetra.app_brand.ui.client.mine.order.item;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.mine.order.bean.vo.ReturnOrderVO;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.util.Utils;

/**
 * 退货订单列表
 */
public class ReturnOrderListItem {
    private TextView tvShopName, txtOrderStatus, tv_type, txt_status;
    private GoodsItem mGoodsItem;

    public ReturnOrderListItem(BaseViewHolder holder) {
        tvShopName = holder.getView(R.id.tv_shopName);
        txtOrderStatus = holder.getView(R.id.txt_order_status);
        tv_type = holder.getView(R.id.tv_type);
        txt_status = holder.getView(R.id.txt_status);
        mGoodsItem = new GoodsItem(holder);
    }

    public void setShow(ReturnOrderVO returnMallOrder) {
        tvShopName.setText(Utils.noNull(returnMallOrder.getOrderNo()));
        // Both the status code and the refund type go into the text and colour lookups, so rows
        // with equal codes but different types may show different labels.
        txtOrderStatus.setText(BaseEnumManager.OrderStatusCode.getRefundStatusCode(returnMallOrder.getStatusCode(), returnMallOrder.getRefundType()));
        txtOrderStatus.setTextColor(BaseEnumManager.OrderStatusCode.getRefundStatusCodeColor(returnMallOrder.getStatusCode(), returnMallOrder.getRefundType()));
        tv_type.setText(BaseEnumManager.ReturnRefundType.getString(returnMallOrder.getRefundType()));
        mGoodsItem.setShow(returnMallOrder.getOrderGoodsBasicInfo());
    }
}
