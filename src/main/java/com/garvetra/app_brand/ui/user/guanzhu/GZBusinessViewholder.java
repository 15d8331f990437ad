/*
 * Wraps one item_business row view for GZBusinessFragment. It keeps the Context passed in for the
 * holder's lifetime and runs initView once, right after super(view).
 */
package com.garvetra.app_brand.ui.user.guanzhu;

import android.content.Context;
import android.view.View;

import com.garvetra.app_brand.bean.MemberModel;

import function.adapter.viewholder.BaseViewHolder;

public class GZBusinessViewholder extends BaseViewHolder {
    private Context context = null;
    public GZBusinessViewholder(View view, Context context) {
        super(view);
        this.context = context;
        initView();
    }

    //初始化
    private void initView() {

    }

    //刷新item
    public void updateItem(MemberModel selfInfo) {

    }
}
