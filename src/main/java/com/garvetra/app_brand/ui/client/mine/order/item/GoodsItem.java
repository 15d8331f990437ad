/*
 * Binds one goods row from an OrderGoodsModel onto views that are looked up once from a list view
 * holder, and opens the goods detail screen when the name is tapped. The order and return-order
 * list rows each create one on their own holder, so their layouts must carry these view ids.
 */
package com.garvetra.app_brand.ui.client.mine.order.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.OrderGoodsModel;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;

import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

public class GoodsItem {
    //图片
    private RoundedImageView ivGoodsImage;
    //商品名称
    private TextView txtGoodsName;
    //规格
    private TextView txtGoodsSpecification;
    //价格
    private TextView tvGoodsPrice;
    //商品数量
    private TextView tvGoodsNum;
    //商品信息布局
    private RelativeLayout layout_goods_info;


    public GoodsItem(BaseViewHolder holder) {
        ivGoodsImage = holder.getView(R.id.iv_goods_image);
        //标题
        txtGoodsName = holder.getView(R.id.txt_goods_name);
        //规格
        txtGoodsSpecification = holder.getView(R.id.txt_goods_specification);
        //价格
        tvGoodsPrice = holder.getView(R.id.tv_goods_price);
        //数量
        tvGoodsNum = holder.getView(R.id.tv_goods_num);
        layout_goods_info = holder.getView(R.id.layout_goods_info);
    }

    /**
     * Each text runs its value through + "" so a null shows as the word null; for example, a null
     * attribute name reads 规格:null. A null model itself throws at the first getter call.
     */
    public void setShow(final OrderGoodsModel orderGoodsModel) {
        ImageLoader.loadImage(ivGoodsImage.getContext(), ivGoodsImage, orderGoodsModel.getGoodsImagePath());
        txtGoodsName.setText(orderGoodsModel.getGoodsName());
        txtGoodsSpecification.setText(String.format("规格:%s", orderGoodsModel.getGoodsAttrName() + ""));
        tvGoodsPrice.setText(String.format("¥%s", orderGoodsModel.getPrice() + ""));
        tvGoodsNum.setText(String.format("×%s", orderGoodsModel.getNum() + ""));

        // A new listener replaces the previous one on every bind, so a recycled row opens the
        // goods it shows now; only the name is clickable.
        txtGoodsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsDetailsActivity.start(view.getContext(), "" + orderGoodsModel.getGoodsId());
            }
        });
    }
}
