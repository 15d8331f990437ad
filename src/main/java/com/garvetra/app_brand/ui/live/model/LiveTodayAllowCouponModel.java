package com.garvetra.app_brand.ui.live.model;

/**
 * A row of the coupons allowed in today's live (the popup shows placeholder rows).
 */
public class LiveTodayAllowCouponModel {
}
