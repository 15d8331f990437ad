/*
 * Employee home screen showing profile picture, brand, name, invite code, QR code and several
 * counters, with its views filled in by ButterKnife through EmployeeMainActivity_ViewBinding. The
 * setup hooks from BaseActivity have empty bodies here. Clicks on five views, two of which
 * (btn_set and btn_message) have no field, are routed by the binding class to onClick.
 */
package com.garvetra.app_brand.ui.shop.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.R;

import de.hdodenhof.circleimageview.CircleImageView;

import function.base.activity.BaseActivity;

/**
 * 员工主页
 */
public class EmployeeMainActivity extends BaseActivity {

    /**
     * ButterKnife assigns these fields from the binding class, which needs them non-private; they
     * are null before binding and after unbind.
     */
    @BindView(R.id.image_user_profile)
    CircleImageView imageUserProfile;
    @BindView(R.id.txt_brand_name)
    TextView txtBrandName;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.txt_invite_code)
    TextView txtInviteCode;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.txt_invite_count)
    TextView txtInviteCount;
    @BindView(R.id.txt_user_product)
    TextView txtUserProduct;
    @BindView(R.id.txt_commission)
    TextView txtCommission;
    @BindView(R.id.txt_item_invite_code)
    TextView txtItemInviteCode;
    @BindView(R.id.txt_gift_bag)
    TextView txtGiftBag;
    @BindView(R.id.txt_customer)
    TextView txtCustomer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_main_layout;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Registered for five ids; the binding class forwards each click from its debouncing listener
     * to this method.
     */
    @Override
    @OnClick({R.id.txt_item_invite_code, R.id.txt_gift_bag, R.id.txt_customer, R.id.btn_set, R.id.btn_message})
    public void onClick(View view) {
        view.getId();
    }

}
