/*
 * Binds one refund row that a shop received. It shows the order number, a refund status whose text
 * and color depend on both the status code and the refund type, and the refund type label. The
 * goods row is bound through this package's GoodsItem.
 */
package com.garvetra.app_brand.ui.shop.order.item;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.shop.order.bean.vo.ShopReturnOrderVO;
import com.wb.base.manager.BaseEnumManager;

import function.utils.StringUtil;

/**
 * 店铺收到的退款列表
 */
public class ShopReturnOrderListItem {

    private TextView tvShopName;

    private TextView txtOrderStatus;

    private TextView txt_status;

    private TextView tv_type;

    private GoodsItem mGoodsItem;

    public ShopReturnOrderListItem(BaseViewHolder holder) {
        tvShopName = holder.getView(R.id.tv_shopName);
        txtOrderStatus = holder.getView(R.id.txt_order_status);
        tv_type = holder.getView(R.id.tv_type);
        txt_status = holder.getView(R.id.txt_status);
        mGoodsItem = new GoodsItem(holder);
    }

    public void setShow(ShopReturnOrderVO vo) {
        tvShopName.setText(StringUtil.getString(vo.getOrderNo()));
        // The same pair of status code and refund type goes to both lookups, so the text and its
        // color stay matched.
        txtOrderStatus.setText(BaseEnumManager.OrderStatusCode.getRefundStatusCode(vo.getStatusCode(), vo.getRefundType()));
        txtOrderStatus.setTextColor(BaseEnumManager.OrderStatusCode.getRefundStatusCodeColor(vo.getStatusCode(), vo.getRefundType()));
        tv_type.setText(BaseEnumManager.ReturnRefundType.getString(vo.getRefundType()));
        mGoodsItem.setShow(vo.getOrderGoodsBasicInfo());
    }
}
