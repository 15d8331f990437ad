/*
 * Shows a bottom sheet listing a product's SKUs as wrapping chips, with the chosen SKU's price and
 * picture on top. onCreate builds the views and then selects index 0; each chip tap calls initData
 * with the tapped position, which refreshes price and image and marks that SKU as the only
 * selected one. The isSelect flags written here are on the same list objects the adapter was
 * given.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.ProductSpecAdapter;
import com.garvetra.app_brand.bean.goosmanager.GoodsManagerDetailBean;
import com.wb.base.custom.RoundAngleImageView;

import function.utils.imageloader.ImageLoader;

import java.util.List;

public class ProductSpecPopup extends BottomPopupView {

    private Context mContext;
    private RoundAngleImageView mImageView;
    private TextView mPrice,mTvUnit;

    private ProductSpecAdapter mAdapter;

    private List<GoodsManagerDetailBean.GoodsSkusBean> mGoodsSkusBeans;
    /**
     * Image shown when the chosen SKU has no skuImgs of its own.
     */
    private String mDefaultImg = "";

    public ProductSpecPopup(@NonNull Context context, List<GoodsManagerDetailBean.GoodsSkusBean> goodsSkusBeans,String defaultImg) {
        super(context);
        this.mContext = context;
        this.mGoodsSkusBeans = goodsSkusBeans;
        this.mDefaultImg = defaultImg;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        initView();
        // Has to follow initView, because initData writes to the price views and the adapter that
        // initView creates.
        initData(0);
    }

    private void initView() {
        mImageView = findViewById(R.id.img_product);
        mPrice = findViewById(com.wb.base.R.id.tv_price);
        mTvUnit = findViewById(R.id.tv_unit);
        findViewById(R.id.img_close).setOnClickListener(__ -> dismiss());

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        // Chips run left to right and wrap onto new lines; vertical scrolling is turned off, so
        // the list does not scroll on its own inside the sheet.
        recyclerView.setLayoutManager(new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(mAdapter = new ProductSpecAdapter(mGoodsSkusBeans));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                initData(position);
            }
        });
    }

    private void initData(int position) {
        // A null or empty SKU list leaves the header as laid out and selects nothing.
        if (mGoodsSkusBeans == null || mGoodsSkusBeans.size() <= 0) {
            return;
        }

        GoodsManagerDetailBean.GoodsSkusBean goodsSkusBean =   mGoodsSkusBeans.get(position);
        if(goodsSkusBean != null){
            // The unit label is hidden when the price is empty, so no bare unit shows beside a
            // blank price.
            if(!TextUtils.isEmpty(goodsSkusBean.price)){
                mPrice.setText(goodsSkusBean.price);
                mTvUnit.setVisibility(View.VISIBLE);
            }else{
                mPrice.setText("");
                mTvUnit.setVisibility(View.GONE);
            }

            // Falls back to mDefaultImg; both paths show the window background colour as
            // placeholder.
            if(!TextUtils.isEmpty(goodsSkusBean.skuImgs)){
                ImageLoader.loadImage(mContext, mImageView,  goodsSkusBean.skuImgs, R.color.window_background);
            }else{
                ImageLoader.loadImage(mContext, mImageView,  mDefaultImg, R.color.window_background);
            }
        }
        // Clears every flag before setting one, keeping the selection single; e.g. tapping
        // position 2 after 0 leaves only item 2 true, and the full refresh then redraws all chips.
        for (GoodsManagerDetailBean.GoodsSkusBean item : mGoodsSkusBeans) {
            item.isSelect = false;
        }
        mGoodsSkusBeans.get(position).isSelect = true;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_product_spec;
    }
}
