/*
 * Holds a row view plus the Context passed in at construction, and adds no binding logic of its
 * own.
 */
package com.garvetra.app_brand.ui.client.brand.viewholder;

import android.content.Context;
import android.view.View;

import function.adapter.viewholder.BaseViewHolder;

public class CanYinViewHolder extends BaseViewHolder {

    private Context context = null;

    public CanYinViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }
}
