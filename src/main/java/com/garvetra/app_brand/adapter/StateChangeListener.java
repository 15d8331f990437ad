/*
 * Callbacks a store's goods list uses to report selection and quantity per cart id.
 */
package com.garvetra.app_brand.adapter;

public interface StateChangeListener {
    void StateChange(boolean state,String cartId);

    void goodStateAdd(int buyCount, String cartId);

    void goodsStateJian(int buyCount, String cartId);
}
