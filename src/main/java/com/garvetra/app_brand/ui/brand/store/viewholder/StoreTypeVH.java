/*
 * Binds one store row from a StoreBean.ListBean: initView looks up the row's views once, and
 * updateUI fills the name, phone and image from the model. Each field is cleared when its value is
 * empty, so a recycled row never shows the previous store's data. The rating bar and score views
 * are looked up but not written by updateUI.
 */
package com.garvetra.app_brand.ui.brand.store.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.StoreBean;
import com.wb.base.custom.RoundAngleImageView;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;

public class StoreTypeVH extends CommonViewHolder<StoreBean.ListBean> {

    private TextView mTxtStoreName;
    private RoundAngleImageView mIvGoodsImage;
    private AppCompatRatingBar mRatingBar;
    private TextView mTvStoreScre;
    private TextView mPhoneNum;

    public StoreTypeVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        mTxtStoreName = view.findViewById(R.id.txt_store_name);
        mIvGoodsImage = view.findViewById(R.id.iv_goods_image);
        mRatingBar = view.findViewById(R.id.rating_bar);
        mTvStoreScre = view.findViewById(R.id.tv_store_scre);
        mPhoneNum = view.findViewById(R.id.tv_phone_num);
    }

    @Override
    public void updateUI(Context mContext, StoreBean.ListBean model) {
        // A null model returns at once and leaves whatever the reused row showed before.
        if (model == null) {
            return;
        }

        // The name is set to an empty string rather than skipped, so a recycled row does not keep
        // an earlier store's name.
        if (!TextUtils.isEmpty(model.storeName)) {
            mTxtStoreName.setText(model.storeName);
        } else {
            mTxtStoreName.setText("");
        }

        if (!TextUtils.isEmpty(model.contactPhone)) {
            // The phone text gets the "电话：" prefix, so contactPhone "12345" shows as "电话：12345";
            // an empty phone clears the line.
            mPhoneNum.setText(String.format("电话：%s", model.contactPhone));
        } else {
            mPhoneNum.setText("");
        }

        // An empty imgPath skips loading and clears the image, so a reused row does not keep the previous store's image.
        if (!TextUtils.isEmpty(model.imgPath)) {
            ImageLoader.loadImage(mContext, mIvGoodsImage, model.imgPath);
        } else {
            mIvGoodsImage.setImageDrawable(null);
        }
    }
}
