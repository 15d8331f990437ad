/*
 * Binds a FunctionModel to a coupon row: the coupon number and the name go into two text views,
 * and a divider under the row is shown or hidden for each item. initView looks the three views up
 * once, and updateUI fills them on every bind.
 */
package com.garvetra.app_brand.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.model.FunctionModel;

import function.adapter.viewholder.CommonViewHolder;

public class FunctionCouponViewHolder extends CommonViewHolder<FunctionModel> {

    private TextView ivFunction;
    private TextView txtFunctionName;
    private View vv_divider;

    public FunctionCouponViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        ivFunction = findViewById(R.id.tv_coupon_num);
        txtFunctionName = findViewById(R.id.tv_coupon_name);
        vv_divider = findViewById(R.id.vv_divider);
    }

    @Override
    public void updateUI(Context context, FunctionModel model) {
        ivFunction.setText(model.getCouponNum());
        txtFunctionName.setText(model.getName());
        // Both branches are set because holders are reused, so a row that hid its divider must
        // show it again for the next item.
        if (model.isGoneBottomLine()){
            vv_divider.setVisibility(View.GONE);
        }else {
            vv_divider.setVisibility(View.VISIBLE);
        }
    }


}
