/*
 * Binds one order card: the shop name, freight and total price of an OrderModel, plus a nested
 * vertical list of the order's goods. initView finds the views and sets up the inner
 * RecyclerView's layout manager and spacing. updateUI fills the header texts and then installs a
 * fresh adapter over the order's goods list each time the holder is bound. All goods rows are
 * bound from OrderGoodsInfoModel fields by view id.
 */
package com.garvetra.app_brand.ui.client.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.OrderModel;
import com.garvetra.app_brand.ui.brand.activity.model.OrderGoodsInfoModel;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.adapter.viewholder.CommonViewHolder;
import function.utils.DimensUtils;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.SpaceItemDecoration;
import function.widget.imageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderItemViewHolder extends CommonViewHolder<OrderModel> {

    private TextView tvShopName;
    private RecyclerView recyclerview;
    private TextView tvFreight;
    private TextView txtAllPrice;


    public OrderItemViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    protected void initView(View itemView) {

        tvShopName = (TextView) findViewById(R.id.tv_shopName);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        tvFreight = (TextView) findViewById(R.id.tv_freight);
        txtAllPrice = (TextView) findViewById(R.id.txt_all_price);

        recyclerview.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // The count check adds the 5dp gap only when no decoration is present, so the spacing
        // never stacks on this inner list.
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(new SpaceItemDecoration(DimensUtils.dip2px(itemView.getContext(), 5), false));
        }

    }


    @Override
    public void updateUI(Context context, final OrderModel data) {

        tvShopName.setText(StringUtil.getString(data.getBusinessName()));
        // Amounts get a ¥ prefix and are shown as given: a freight of 8.5 becomes ¥8.5, with no
        // rounding or extra formatting.
        tvFreight.setText(String.format("¥%s", data.getTotalFreight()));
        txtAllPrice.setText(String.format("¥%s", data.getTotalPrice()));

        // The goods list is bound after the header texts, and it replaces the inner list's adapter
        // on every bind.
        initOrderGoods(context, data.getOrderGoodsInfoList());

    }


    /**
     * A new adapter on each bind means the inner list shows only this order's goods, with nothing
     * left over from the holder's previous order.
     */
    private void initOrderGoods(final Context context, final ArrayList<OrderGoodsInfoModel> list) {

        recyclerview.setAdapter(new BaseRecyclerViewAdapter(context, list) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int itemType, Object data, List payloads) {

                // Row views are looked up by id on every bind instead of being cached in the row
                // holder.
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                OrderGoodsInfoModel goodsInfoModel = (OrderGoodsInfoModel) data;
                RoundedImageView iv_goods_image = (RoundedImageView) baseViewHolder.findViewById(R.id.iv_goods_image);
                TextView txt_goods_name = (TextView) baseViewHolder.findViewById(R.id.txt_goods_name);
                TextView tv_goods_price = (TextView) baseViewHolder.findViewById(R.id.tv_goods_price);
                TextView txt_goods_specification = (TextView) baseViewHolder.findViewById(R.id.txt_goods_specification);
                TextView tv_goods_num = (TextView) baseViewHolder.findViewById(R.id.tv_goods_num);

                ImageLoader.loadImage(context, iv_goods_image, goodsInfoModel.getGoodsImagePath());
                txt_goods_name.setText(goodsInfoModel.getGoodsName());
                // Shows the spec with a 规格: label, the price with ¥ and the quantity with ×; a num
                // of 2 shows ×2.
                txt_goods_specification.setText(String.format("规格:%s", goodsInfoModel.getGoodsAttrName()));
                tv_goods_price.setText(String.format("¥%s", goodsInfoModel.getPrice()));
                tv_goods_num.setText(String.format("×%s", goodsInfoModel.getNum()));

            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                // Rows are inflated from item_order_goods_layout with no parent, and every item
                // type uses the same layout.
                BaseViewHolder viewHolder = new BaseViewHolder(inflateItemView(R.layout.item_order_goods_layout, null));
                return viewHolder;

            }


        });
    }
}
