/*
 * Callbacks by which the per-store cart list reports selection and quantity changes.
 */
package com.garvetra.app_brand.adapter;

public interface ShopCarStateChangeListener {
    void StateChange(boolean state,String cartId);

    void goodStateAdd(int buyCount, String cartId);

    void goodsStateJian(int buyCount, String cartId);
}
