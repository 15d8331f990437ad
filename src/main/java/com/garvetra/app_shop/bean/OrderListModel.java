package com.garvetra.app_shop.bean;

import java.util.List;

/**
 * A page of a store's orders.
 */
public class OrderListModel {

    public List<OrderDetailModel> list;
}
