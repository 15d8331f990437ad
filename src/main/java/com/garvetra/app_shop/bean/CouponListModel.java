package com.garvetra.app_shop.bean;

import java.util.List;

/**
 * A page of the coupons used at a store.
 */
public class CouponListModel {

    public List<CouponAllModel> list;
}
