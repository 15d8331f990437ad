/*
 * Renders one cart row per store, each with a nested goods list bound by a fresh
 * ShopCarGoodsAdapter. A goods checkbox change comes back through StateChangeListener, where the
 * store's checked flag is recomputed from its goods before the outer ShopCarStateChangeListener is
 * told. The store checkbox works the other way, pushing its new state down to every goods model
 * and reporting each cart id upward. Quantity changes from goods rows go straight to the outer
 * listener.
 */
package com.garvetra.app_brand.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.shop.model.ShopCarModel;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;

import function.widget.CheckImageView;

public class ShopCarAdapter extends BaseQuickAdapter<ShopCarModel, BaseViewHolder> {

    /**
     * These three fields are reassigned on every convert call, so they refer to the row bound most
     * recently.
     */
    private RecyclerView recyclerView;
    public CheckImageView ivCheck;
    public ShopCarGoodsAdapter adapter;
    ShopCarStateChangeListener shopCarStateChangeListener;

    public ShopCarAdapter(ShopCarStateChangeListener listener) {
        // Starts with no data; rows come from later list updates.
        super(R.layout.item_shopcar, null);
        this.shopCarStateChangeListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarModel item) {
        ivCheck = (CheckImageView) helper.getView(R.id.iv_check);
        helper.setText(R.id.txt_store_name, item.getStoreName());
        recyclerView = (RecyclerView) helper.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        adapter = new ShopCarGoodsAdapter(new StateChangeListener() {

            @Override
            public void StateChange(boolean checked, String cartId) {
                // Counts checked goods to derive the store flag: the store is checked only when
                // all goods are, e.g. 2 of 3 checked leaves it unchecked, and a store with no
                // goods stays unchecked because a is 0.
                int a = 0;
                for (int i = 0; i < item.getGoodsModels().size(); i++) {
                    if (item.getGoodsModels().get(i).isChecked() == true) {
                        a = a + 1;
                    }
                }
                if (a == 0) {
                    item.setChecked(false);
                } else if (a > 0) {
                    if (a == item.getGoodsModels().size()) {
                        item.setChecked(true);
                    } else {
                        item.setChecked(false);
                    }
                }
                // Rebinding every store row redraws the store checkboxes and rebuilds each nested
                // goods adapter before the outer listener is notified.
                ShopCarAdapter.this.notifyDataSetChanged();
                shopCarStateChangeListener.StateChange(checked, cartId);
            }

            @Override
            public void goodStateAdd(int count, String cartId) {
                shopCarStateChangeListener.goodStateAdd(count, cartId);
            }

            @Override
            public void goodsStateJian(int count, String cartId) {
                shopCarStateChangeListener.goodStateAdd(count, cartId);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setList(item.getGoodsModels());

        if (item.isChecked() == true) {
            ivCheck.setChecked(true);
        } else {
            ivCheck.setChecked(false);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position indexes the store's goods list, so this relies on the nested adapter
                // showing those goods in the same order.
                GoodsDetailsActivity.start(getContext(), item.getGoodsModels().get(position).getGoodsId());
            }
        });
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new state is the inverse of the model's flag, not the view's, and it is then
                // copied onto the store and all its goods.
                if (item.isChecked() == true) {
                    ivCheck.setChecked(false);
                } else {
                    ivCheck.setChecked(true);
                }
                if (ivCheck.isChecked() == true) {
                    item.setChecked(true);
                    for (int i = 0; i < item.getGoodsModels().size(); i++) {
                        item.getGoodsModels().get(i).setChecked(true);
                    }
                } else {
                    item.setChecked(false);
                    for (int i = 0; i < item.getGoodsModels().size(); i++) {
                        item.getGoodsModels().get(i).setChecked(false);
                    }
                }
                notifyDataSetChanged();
                // The outer listener gets one StateChange call per goods item with the shared new
                // state, e.g. three calls for a store with three goods.
                if (ivCheck.isChecked() == true) {
                    for (int i = 0; i < item.getGoodsModels().size(); i++) {
                        shopCarStateChangeListener.StateChange(true, item.getGoodsModels().get(i).getCartId());
                    }
                } else {
                    for (int i = 0; i < item.getGoodsModels().size(); i++) {
                        shopCarStateChangeListener.StateChange(false, item.getGoodsModels().get(i).getCartId());
                    }
                }
            }
        });

    }
}
