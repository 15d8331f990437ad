package com.garvetra.app_brand.ui.client.life;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.OrderAdapter;
import com.garvetra.app_brand.bean.AddressModel;
import com.garvetra.app_brand.bean.OrderModel;
import com.garvetra.app_brand.popup.CouponPopup;
import com.garvetra.app_brand.ui.client.mine.address.AddressMangerActivity;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class CouponOrderActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.txt_user_name)
    TextView username;
    @BindView(R.id.txt_user_phone)
    TextView userphone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.order_recyclerview)
    RecyclerView orderRecyclerview;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.txt_comment)
    TextView tvCoupon;
    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.order_count)
    TextView orderCount;
    @BindView(R.id.order_total)
    TextView orderTotal;
    @BindView(R.id.order_topay)
    TextView orderTopay;
    private OrderAdapter adapter;
    /**
     * Backing list for the adapter; initData adds two empty OrderModel items to it.
     */
    private ArrayList<OrderModel> datas = new ArrayList<>();


    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("订单付款")
                .builder();
    }

    @Override
    protected void initView() {
        orderRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter();
        orderRecyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        for (int i = 0; i < 2; i++) {
            datas.add(new OrderModel());
        }
        adapter.setNewData(datas);
    }

    public static void start(Context content) {
        Intent intent = new Intent(content, CouponOrderActivity.class);
        content.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills every @BindView field and routes the three @OnClick ids to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_address, R.id.layout_coupon, R.id.order_topay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_address:
                Intent intent = new Intent(this, AddressMangerActivity.class);
                // Request code 1 is the code onActivityResult checks for the address pick.
                startActivityForResult(intent, 1);
                break;
            case R.id.layout_coupon:
                XPopup.Builder builder = new XPopup.Builder(this);
                CouponPopup mCouponPopup = new CouponPopup(this);
                builder.asCustom(mCouponPopup).show();
                break;
            case R.id.order_topay:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an address pick that returns result code 3 is handled. The intent is then read
        // without a null check, so that result must carry an AddressModel under "result".
        if (requestCode == 1 && resultCode == 3) {
            AddressModel addressModel = (AddressModel) data.getSerializableExtra("result");
            username.setText(addressModel.getReceiveName());
            // The regex keeps the first three and last four of eleven consecutive digits and masks
            // the middle four, e.g. "13812345678" becomes "138****5678". A number with no such run
            // of digits is shown unchanged.
            String newNumber = addressModel.getReceivePhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            userphone.setText(newNumber);
            // Province, city, area and street are joined with no separator between them.
            address.setText(addressModel.getProvinceName() +
                    addressModel.getCityName() + addressModel.getAreaName() + addressModel.getAddress());

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_order;
    }
}
