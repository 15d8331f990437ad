/*
 * Holds a row view and its Context and calls initView from the constructor; initView and
 * updateItem both have empty bodies, so it binds nothing.
 */
package com.garvetra.app_brand.ui.client.shop.fragment;

import android.content.Context;
import android.view.View;

import com.garvetra.app_brand.bean.MemberModel;

import function.adapter.viewholder.BaseViewHolder;

public class FlashSaleViewholder extends BaseViewHolder {

    private Context context = null;


    public FlashSaleViewholder(View view, Context context) {
        super(view);
        this.context = context;
        initView();
    }

    private void initView() {

    }

    public void updateItem(MemberModel item) {

    }
}
