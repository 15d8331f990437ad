/*
 * Bottom sheet listing coupons in a RecyclerView with a close icon. onCreate sets up the list with
 * white spacing between rows, fills it with five default LiveTodayAllowCouponModel items and adds
 * an item click listener. Tapping any row opens a LiveCouponConfirmPopup on top of this sheet,
 * which stays open.
 */
package com.garvetra.app_brand.ui.live.popup;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.live.adapter.LiveTodayAllowCouponAdapter;
import com.garvetra.app_brand.ui.live.model.LiveTodayAllowCouponModel;

import function.utils.UiUtil;
import function.widget.decortion.recyclerviewdivider.RecyclerViewDivider;

import java.util.ArrayList;

public class LiveTodayAllowCouponPopup extends BottomPopupView {
    private RecyclerView recyclerView;
    private LiveTodayAllowCouponAdapter adapter;
    /**
     * Row models given to the adapter; onCreate appends five items and never clears the list
     * first.
     */
    private ArrayList<LiveTodayAllowCouponModel> datas = new ArrayList<>();

    public LiveTodayAllowCouponPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The close icon is looked up only to attach this listener, so no field keeps it.
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));//列表必须设置layoutManager

        //decor
        RecyclerViewDivider decor1 = new RecyclerViewDivider.Builder(getContext()).size(UiUtil.dip2px(10.0F))
                .color(ContextCompat.getColor(getContext(), R.color.colorWhite))
                .build();
        // The divider added here is 10dp, converted to pixels by UiUtil.dip2px, and colored white,
        // so rows appear separated by white gaps.
        recyclerView.addItemDecoration(decor1);

        adapter = new LiveTodayAllowCouponAdapter();
        recyclerView.setAdapter(adapter);


        // Each row is a new LiveTodayAllowCouponModel built with its default constructor, so all
        // five start with the same values.
        for (int i = 0; i < 5; i++) {
            datas.add(new LiveTodayAllowCouponModel());
        }
        adapter.setNewInstance(datas);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each tap builds a new confirm popup whatever the position;
                // isDestroyOnDismiss(true) has XPopup release it when it is dismissed, so one
                // instance is never reused.
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .asCustom(new LiveCouponConfirmPopup(getContext()))
                        .show();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_today_allow_coupon_popup;
    }
}
