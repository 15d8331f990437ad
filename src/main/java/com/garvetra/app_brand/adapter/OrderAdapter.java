/*
 * Shows orders, each as a row with the shop name and a nested vertical list of that order's goods,
 * rendered by GoodsAdapter. Every bind creates a new layout manager and a new GoodsAdapter for the
 * row's list.
 */
package com.garvetra.app_brand.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.OrderModel;
import com.garvetra.app_brand.ui.brand.activity.model.OrderGoodsInfoModel;

import java.util.ArrayList;

public class OrderAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {
    /**
     * These two fields point only at the most recently bound row's list and adapter, because each
     * convert overwrites them.
     */
    private RecyclerView recyclerView;
    private GoodsAdapter adapter;
    private ArrayList<OrderGoodsInfoModel> datas = new ArrayList<>();
    public OrderAdapter() {
        super(R.layout.item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {

        recyclerView = helper.getView(R.id.recyclerview);
        helper.setText(R.id.tv_shopName,item.getBusinessName());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A new layout manager is needed on each bind because the adapter below is also new, and
        // one layout manager cannot serve two RecyclerViews.
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GoodsAdapter();
        recyclerView.setAdapter(adapter);
        // Each row is handed its own order's goods.
        adapter.setNewInstance(item.getOrderGoodsInfoList());
    }
}
