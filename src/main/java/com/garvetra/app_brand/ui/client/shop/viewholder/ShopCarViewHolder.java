/*
 * Shows one shop-cart store entry: a checkable store name above a nested list of that store's
 * goods, each row with its own checkbox and minus and plus buttons. Checking the store or a goods
 * item writes the new state into the model and then hands the clicked view to the single callback
 * set through setCallback. The count buttons send the new count to the server through
 * updateBuyCount and reach the same callback only after ApiHelper.filterError accepts the reply.
 * Each bind builds a fresh adapter from the current store's goods list.
 */
package com.garvetra.app_brand.ui.client.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.ui.brand.goods.api.ShopApi;
import com.garvetra.app_brand.ui.client.shop.model.ShopCarModel;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.adapter.viewholder.CommonViewHolder;
import function.callback.ICallback;
import function.callback.ICallback1;
import function.utils.DimensUtils;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.CheckImageView;
import function.widget.decortion.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShopCarViewHolder extends CommonViewHolder<ShopCarModel> {

    private CheckedTextView txtStoreName;
    private RecyclerView recyclerview;

    /**
     * Shared by the store-name click and by every goods row created in initGoodsList; it may be
     * null, and each use checks for that first.
     */
    private ICallback1<View> callback;

    public void setCallback(ICallback1<View> callback) {
        this.callback = callback;
    }

    public ShopCarViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        txtStoreName = (CheckedTextView) findViewById(R.id.txt_store_name);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);

        // The layout manager and 1dp item spacing are set once per holder here, because
        // addItemDecoration adds another decoration on each call and repeating it on every bind
        // would widen the gaps.
        recyclerview.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        recyclerview.addItemDecoration(new SpaceItemDecoration(DimensUtils.dip2px(itemView.getContext(), 1)));
    }

    @Override
    public void updateUI(Context context, ShopCarModel object) {
        initGoodsList(context, object.getGoodsModels());

        txtStoreName.setText(object.getStoreName());
        txtStoreName.setChecked(object.isChecked());
        // setOnClickListener replaces the previous listener, so after recycling only the current
        // store model is updated; the view is toggled first and its new state is copied into the
        // model before the callback sees it.
        txtStoreName.setOnClickListener((view) -> {
            txtStoreName.toggle();
            object.setChecked(txtStoreName.isChecked());
            if (callback != null)
                callback.callback(txtStoreName);
        });

    }

    /**
     * 初始化物品列表
     */
    private void initGoodsList(Context context, ArrayList<GoodsModel> data) {
        // The anonymous adapter inflates item_shop_car_goods with no parent and binds each row
        // from the GoodsModel at that position, which the click handlers below capture.
        recyclerview.setAdapter(new BaseRecyclerViewAdapter(context, data) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
                return new BaseViewHolder(
                        inflateItemView(R.layout.item_shop_car_goods,
                                null));
            }

            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int type, Object dataBean, List followData) {
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                GoodsModel goodsModel = (GoodsModel) dataBean;

                CheckImageView ivCheck = (CheckImageView) viewHolder.findViewById(R.id.iv_check);
                ImageView goodsImage = (ImageView) viewHolder.findViewById(R.id.iv_goods_image);
                TextView goodsName = (TextView) viewHolder.findViewById(R.id.tv_goods_name);
                TextView goodsSpecification = (TextView) viewHolder.findViewById(R.id.txt_specification);
                TextView goodsPrice = (TextView) viewHolder.findViewById(R.id.tv_goods_price);
                ImageView minus = (ImageView) viewHolder.findViewById(R.id.iv_minus);
                TextView buycount = (TextView) viewHolder.findViewById(R.id.tv_count);
                ImageView add = (ImageView) viewHolder.findViewById(R.id.iv_add);
                ImageLoader.loadRoundImage(viewHolder.itemView.getContext(), goodsImage, goodsModel.getSkuImage(), 10);
                goodsName.setText(goodsModel.getGoodsName());
                goodsSpecification.setText(goodsModel.getSkuProp());
                goodsPrice.setText("￥" + goodsModel.getPrice());
                buycount.setText(goodsModel.getBuyCount() + "");

                ivCheck.setChecked(goodsModel.isChecked());
                ivCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ivCheck.toggle();
                        goodsModel.setChecked(ivCheck.isChecked());
                        if (callback != null)
                            callback.callback(ivCheck);
                    }
                });

                // Decrease stops at 1. With 3 shown, the model is set to 2 so updateBuyCount sends
                // "2", then set back to 3 once that call returns; the success handler sets the
                // model to the shown text minus one and passes the minus view on, and leaves the
                // model alone when no callback is set.
                minus.setOnClickListener((view) -> {
                    int i = Integer.parseInt(buycount.getText().toString());
                    if (i > 1) {
                        goodsModel.setBuyCount(i - 1);
                        updateBuyCount(itemView.getContext(), goodsModel, () -> {
                            if (callback != null) {
                                goodsModel.setBuyCount(Integer.parseInt(buycount.getText().toString()) - 1);
                                callback.callback(minus);
                            }
                        });
                        goodsModel.setBuyCount(i);
                    } else {
                        ToastUtils.show("已经不能再少了哦!");
                    }
                });
                add.setOnClickListener((view) -> {
                    // Increase is allowed only while the shown count is below stock. For
                    // example, with stock 5 it can go from 4 to 5 but not from 5 to 6.
                    int i = Integer.parseInt(buycount.getText().toString());
                    if (i < goodsModel.getStock()) {
                        goodsModel.setBuyCount(i + 1);
                        // Same pattern as decrease: with 4 shown and stock 5 the request carries
                        // "5", the model goes back to 4 when the call returns, and the success
                        // handler sets it to the shown text plus one.
                        updateBuyCount(itemView.getContext(), goodsModel, () -> {
                            if (callback != null) {
                                goodsModel.setBuyCount(Integer.parseInt(buycount.getText().toString()) + 1);
                                callback.callback(add);
                            }
                        });
                        goodsModel.setBuyCount(i);
                    } else {
                        ToastUtils.show("库存不足!");
                    }
                });
            }
        });
    }

    /**
     * The parameter named callback hides the view-wide field of the same name, so this method
     * calls only the ICallback passed in. The count and cart id are read from the model when
     * modifyBuyCount is called, which is why the click handlers change the count before calling
     * this. Nothing runs when filterError returns false.
     */
    private void updateBuyCount(Context context, GoodsModel goodsModel, ICallback callback) {
        new ShopApi(context, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi object) {
                if (ApiHelper.filterError(object)) {
                    if (callback != null) {
                        callback.callback();
                    }
                }
            }
        }).modifyBuyCount(goodsModel.getBuyCount() + "", goodsModel.getCartId());
    }


}
