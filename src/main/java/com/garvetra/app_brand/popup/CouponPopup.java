/*
 * Bottom sheet listing store coupons in a vertical RecyclerView, with a close button that
 * dismisses it. The list given to the constructor is handed to CouponAdapter in onCreate; the
 * one-argument constructor leaves an empty list.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.CouponAdapter;
import com.garvetra.app_brand.ui.goods.bean.result.RSStoreCouponList;

import java.util.ArrayList;

public class CouponPopup extends BottomPopupView {

    /**
     * Held as the reference passed to the constructor and given to the adapter in onCreate; empty
     * by default.
     */
    private ArrayList<RSStoreCouponList> datas = new ArrayList<>();

    public CouponPopup(Context context) {
        super(context);
    }

    public CouponPopup(Context context, ArrayList<RSStoreCouponList> datas) {
        super(context);
        this.datas = datas;
    }

    private CouponAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_coupon;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CouponAdapter();
        recyclerView.setAdapter(adapter);
        // Data is set only once, at creation; later changes to datas are not pushed to the adapter
        // by this class.
        adapter.setNewData(datas);

    }
}
