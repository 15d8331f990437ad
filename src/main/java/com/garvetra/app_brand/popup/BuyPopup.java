/*
 * Bottom sheet that lets the user pick one SKU of a product and a quantity. Depending on the tobuy
 * flag given at construction, it then either opens the order screen directly or posts the choice
 * to the add-to-cart endpoint. onCreate fills the header from the first SKU, or from the
 * product-level price and image when there are none, marks that SKU chosen and seeds skuId from
 * it. The grid click handler, the minus/plus buttons and the submit handler all share the fields
 * sku, skuId and count, so submit sends whatever the last tap left there.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.AttributesAdapter;
import com.garvetra.app_brand.bean.SkuModel;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.model.GoodsInfoModel;
import com.garvetra.app_brand.ui.client.shop.OrderActivity;
import com.garvetra.app_brand.ui.goods.bean.dto.AddShopCartDTO;
import com.garvetra.app_brand.ui.goods.bean.result.RSGoodsDetails;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.ArrayList;

public class BuyPopup extends BottomPopupView {

    /**
     * Product detail that supplies the SKU list, the fallback price and image, and the ids sent on
     * submit.
     */
    private RSGoodsDetails goodsModel;
    /**
     * True sends submit straight to OrderActivity; false adds the selection to the cart through a
     * network request.
     */
    private boolean tobuy;
    /**
     * Replaced in onCreate by the product's own SKU list, so the choosed flags set below are
     * written onto the model's SKU objects.
     */
    private ArrayList<SkuModel> sku = new ArrayList<>();
    private AttributesAdapter adapter;
    /**
     * Id of the SKU selected last; stays null when the product has no SKUs.
     */
    private String skuId;
    /**
     * Quantity, re-read from the count TextView on each minus/plus tap, so the displayed text is
     * what counts.
     */
    private int count = 1;

    public BuyPopup(Context context, RSGoodsDetails model, boolean tobuy) {
        super(context);
        this.goodsModel = model;
        this.tobuy = tobuy;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_buy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        SuperShapeImageView imageView = findViewById(R.id.buy_image);
        TextView tv_price = findViewById(R.id.buy_price);
        TextView tv_kucun = findViewById(R.id.buy_kucun);
        TextView tv_attributes = findViewById(R.id.buy_attributes);
        ImageView imageView_jian = findViewById(R.id.buy_jian);
        TextView tv_count = findViewById(R.id.buy_count);
        ImageView imageView_jia = findViewById(R.id.buy_jia);


        // The header shows the first SKU, matching the default selection made below; price, stock
        // and attribute name all come from that entry.
        if (goodsModel.getSku() != null && goodsModel.getSku().size() > 0) {
            tv_price.setText(goodsModel.getSku().get(0).getPrice());
            tv_kucun.setText("（库存：" + goodsModel.getSku().get(0).getStock() + "）");
            tv_attributes.setText("已选：" + goodsModel.getSku().get(0).getAttrName());

            ImageLoader.loadImage(getContext(), imageView, goodsModel.getSku().get(0).getImage(), R.mipmap.icon_default_image);
            // Flags the first SKU as chosen before the adapter receives the list, so it renders
            // highlighted on first display.
            goodsModel.getSku().get(0).setChoosed(true);
        } else {
            // With no SKUs, fall back to the product's minimum price and main image, and blank out
            // the stock and attribute text.
            tv_price.setText(goodsModel.getMinPrice());
            tv_kucun.setText("");
            tv_attributes.setText("");

            ImageLoader.loadImage(getContext(), imageView, goodsModel.getImagePath(), R.mipmap.icon_default_image);
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new AttributesAdapter();
        recyclerView.setAdapter(adapter);
        sku = goodsModel.getSku();
        // getSku() may return null or an empty list, so index 0 is read only after this check.
        if (sku != null && sku.size() > 0) {
            skuId = sku.get(0).getId();
        }
        adapter.setNewData(sku);

        TextView submit = findViewById(R.id.submit);

        if (tobuy) {
            submit.setText("去付款");
        } else {
            submit.setText("确定");
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Clears every flag first so that exactly one SKU is marked after the tap; tapping
                // position 2 leaves only index 2 set.
                for (int i = 0; i < sku.size(); i++) {
                    sku.get(i).setChoosed(false);
                }

                skuId = sku.get(position).getId();
                sku.get(position).setChoosed(true);

                adapter.notifyDataSetChanged();
            }
        });

        imageView_jian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the current text rather than the field, then stops at 1: from "1" nothing
                // changes, from "3" it shows 2.
                count = Integer.parseInt(tv_count.getText().toString());
                if (count > 1) {
                    count--;
                    tv_count.setText(count + "");
                }
            }
        });

        imageView_jia.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the shown value and adds one, so "2" becomes 3; this handler applies no
                // upper limit.
                count = Integer.parseInt(tv_count.getText().toString());
                count++;
                tv_count.setText(count + "");
            }
        });

        findViewById(R.id.submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tobuy) {
                    //去下单
                    final ArrayList<GoodsInfoModel> shopCarGoodsListDiff = new ArrayList<>();
                    // Prefers goods_id and falls back to the detail's id when goods_id is null.
                    String goodId = goodsModel.getGoods_id() == null ? goodsModel.getId() : goodsModel.getGoods_id();
                    int num = count;

                    GoodsInfoModel infoModel = new GoodsInfoModel();
                    infoModel.setGoodsId(goodId + "");
                    infoModel.setNum(num + "");
                    infoModel.setSpecsId(skuId + "");

                    // The order screen takes a list, so the single selection is wrapped in a
                    // one-element list before the popup closes.
                    shopCarGoodsListDiff.add(infoModel);
                    OrderActivity.showOrderActivity(getContext(), shopCarGoodsListDiff, 0, 0);
                    dismiss();

                } else {
                    //添加到购物车
                    if (sku == null || sku.size() == 0) {
                        ToastUtils.show("暂无规格");
                    } else {
                        // The cart request carries the quantity, the chosen SKU id and the
                        // detail's id. The popup closes only when the server reports success;
                        // otherwise the server message is toasted and the popup stays open.
                        AddShopCartDTO addShopCartDTO = new AddShopCartDTO(count, skuId, goodsModel.getId());
                        IRequest.post(getContext(), ApiConstants.添加购物车.getUrl(), new BaseDTO(addShopCartDTO))
                                .execute(new AbstractResponse<RSBase>() {
                                    @Override
                                    public void onSuccess(RSBase rsBase) {
                                        if (rsBase.isSuccess()) {
                                            ToastUtils.show("添加成功");
                                            BuyPopup.this.dismiss();
                                        } else {
                                            ToastUtils.show(rsBase.getMsg());
                                        }

                                    }
                                });

                    }
                }

            }
        });

    }
}
