/*
 * Fills one coupon row from a CouponModel: amount, description, a scope line, an action label and
 * the end date. The scope line is chosen in order. A goods id marks a coupon for named goods,
 * otherwise a full-amount value is shown as it is, and otherwise the coupon is marked as good for
 * all goods. The action label depends on the status code.
 */
package com.garvetra.app_brand.ui.client.mine.vh;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.CouponModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;

public class CouponViewHolder extends CommonViewHolder<CouponModel> {

    private TextView tvCouponType;
    private TextView tvPrice;
    private LinearLayout layoutDiscount;
    private TextView txtFullAmount;
    private TextView txtAmount;
    private TextView tvCouponDesc;
    private TextView tvTime;
    private TextView txtFunction;
    private TextView txtExplain;


    public CouponViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    protected void initView(View itemView) {
        tvCouponType = findViewById(R.id.tv_coupon_type);
        tvPrice = findViewById(com.wb.base.R.id.tv_price);
        layoutDiscount = findViewById(R.id.layout_discount);
        txtFullAmount = findViewById(R.id.txt_full_amount);
        txtAmount = findViewById(R.id.txt_amount);
        tvCouponDesc = findViewById(R.id.tv_coupon_desc);
        tvTime = findViewById(R.id.tv_time);
        txtFunction = findViewById(R.id.txt_function);
        txtExplain = findViewById(R.id.txt_explain);
    }

    @Override
    public void updateUI(Context context, CouponModel model) {
        // Any status other than 0 gets the claim label, not just 1.
        int status = model.getStatus();//0我的 1领券
        tvPrice.setText(model.getAmount());
        txtExplain.setText(model.getDescription());
        // The goods id takes precedence. A coupon with both a goods id and a full amount shows
        // "指定商品劵" and never shows the full amount.
        if (StringUtil.isNotEmpty(model.getGoodsId())) {
            tvCouponDesc.setText("指定商品劵");
        } else if (StringUtil.isNotEmpty(model.getFullAmount())) {
            tvCouponDesc.setText(model.getFullAmount());
        } else {
            tvCouponDesc.setText("全品类商品通用");
        }
        txtFunction.setText(status == 0 ? "立即使用" : "立即领取");
        // The end time is joined after the prefix as it is, so an end time E shows as "有效期至:E".
        tvTime.setText("有效期至:" + model.getEndTime());
    }
}
