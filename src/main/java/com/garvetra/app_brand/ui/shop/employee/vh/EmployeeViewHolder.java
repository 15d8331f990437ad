/*
 * Binds one EmployeeModel to an employee list row showing avatar, name, phone, invite code, invite
 * count, total amount and income. initView looks up the row's views once and caches them in
 * fields. updateUI then reads the model and writes formatted text into those cached views on every
 * bind, so initView has to run before updateUI.
 */
package com.garvetra.app_brand.ui.shop.employee.vh;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.shop.employee.model.EmployeeModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;

public class EmployeeViewHolder extends CommonViewHolder<EmployeeModel> {
    private ImageView ivUserHead;
    private TextView txtUserName;
    private TextView txtTelPhone;
    private TextView txtInviteCode;
    private TextView txtInviteCount;
    private TextView txtTotalPrice;
    private TextView txtIncome;

    public EmployeeViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Views are cached here so that updateUI does not repeat the id lookups each time the row is
     * bound.
     */
    @Override
    protected void initView(View view) {
        ivUserHead = (ImageView) findViewById(R.id.iv_user_head);
        txtUserName = (TextView) findViewById(R.id.txt_user_name);
        txtTelPhone = (TextView) findViewById(R.id.txt_tel_phone);
        txtInviteCode = (TextView) findViewById(R.id.txt_invite_code);
        txtInviteCount = (TextView) findViewById(R.id.txt_invite_count);
        txtTotalPrice = (TextView) findViewById(R.id.txt_total_price);
        txtIncome = (TextView) findViewById(R.id.txt_income);
    }

    @Override
    public void updateUI(Context context, EmployeeModel model) {
        // The avatar is loaded from the model's image path and cropped to a circle.
        ImageLoader.loadCircleImage(context, ivUserHead, model.getImagePath());
        txtUserName.setText(StringUtil.getString(model.getNickName()));
        txtTelPhone.setText(StringUtil.getString(model.getPhone()));
        // The invite code goes into the prefix 邀请码 (invite code); a code of AB12 shows as
        // 邀请码:AB12.
        txtInviteCode.setText(String.format("邀请码:%s", model.getInviteCode()));
        // Count and amounts get unit suffixes: a number of 3 shows as 3人 (people), and a total
        // amount of 12.5 turns into the string "12.5" and shows as 12.5元 (yuan).
        txtInviteCount.setText(String.format("%s人", model.getNumber()));
        txtTotalPrice.setText(String.format("%s元", model.getTotalAmount()+""));
        txtIncome.setText(String.format("%s元", model.getIncome()+""));

    }
}
