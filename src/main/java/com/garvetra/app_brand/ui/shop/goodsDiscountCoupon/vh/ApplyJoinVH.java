/*
 * Holds the views of the activity_apply_join layout: an image, five text inputs and a bottom text
 * view. The constructor looks each one up by id and exposes it as a public field for the screen
 * code.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.vh;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class ApplyJoinVH extends BasicViewHolder {
    /**
     * Each lookup searches parentView, so an id that is absent from it leaves the matching field
     * null.
     */
    public ApplyJoinVH(ViewGroup parentView) {
        super(parentView);
        iv_img = (ImageView) parentView.findViewById(R.id.iv_img);
        et_can_send = (EditText) parentView.findViewById(R.id.et_can_send);
        et_univalence = (EditText) parentView.findViewById(R.id.et_univalence);
        et_send = (EditText) parentView.findViewById(R.id.et_send);
        et_all = (EditText) parentView.findViewById(R.id.et_all);
        et_msg = (EditText) parentView.findViewById(R.id.et_msg);
        tv_bottom = (TextView) parentView.findViewById(R.id.tv_bottom);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_apply_join;
    }

    public ImageView iv_img;
    public EditText et_can_send;
    public EditText et_univalence;
    public EditText et_send;
    public EditText et_all;
    public EditText et_msg;
    public TextView tv_bottom;
}
