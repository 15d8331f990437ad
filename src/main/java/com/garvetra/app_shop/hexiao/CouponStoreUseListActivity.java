/*
 * Shows a read-only list of the stores stored in a CouponAllModel that another screen passes in
 * through the Intent. startActivity packs the model into the Intent, and getKeyParams unpacks it
 * during initView. initData then gives its store list to the RefreshActivity base and turns off
 * refresh and load-more. Each row shows the store name and address, and the phone field is hidden.
 */
package com.garvetra.app_shop.hexiao;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_shop.bean.CouponAllModel;
import com.wb.base.R;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class CouponStoreUseListActivity extends RefreshActivity implements View.OnClickListener {

    private CouponAllModel mCouponAllModel;
    int mSearchType;
    private boolean mIsBatchProcessing;

    /**
     * The extra key must match the one read in getKeyParams, and the model travels as a
     * Serializable.
     */
    public static void startActivity(Context context, CouponAllModel mCouponAllModel) {
        Intent intent = new Intent(context, CouponStoreUseListActivity.class);
        intent.putExtra("couponAllModel", mCouponAllModel);
        context.startActivity(intent);
    }

    public void getKeyParams() {
        mCouponAllModel = (CouponAllModel) getIntent().getSerializableExtra("couponAllModel");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_record_refresh_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("其他门店")
                .builder();

    }

    @Override
    public void initView() {
        super.initView();
        // initData reads mCouponAllModel, so the model has to be loaded here before that happens.
        getKeyParams();
    }

    @Override
    protected void initData() {
        // If the model or its store list is null, no data is set and the list stays empty.
        if (mCouponAllModel != null && mCouponAllModel.goodsUseStoreList != null) {
            setListData((ArrayList) mCouponAllModel.goodsUseStoreList);
        }
        // All the data comes from the Intent, so pull-to-refresh and paging are turned off and
        // loadListData does nothing.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void loadListData() {

    }

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_store_package_coupon_store_info_other));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int Type, Object mData) {
        BaseViewHolder mHelper = (BaseViewHolder) holder;
        // The cast assumes every list item is a GoodsUseStoreListBean, as set in initData.
        CouponAllModel.GoodsUseStoreListBean mOtherStoreBean = (CouponAllModel.GoodsUseStoreListBean) mData;

        TextView tv_store_name = (TextView) mHelper.findViewById(R.id.tv_store_name);
        TextView tv_store_num = (TextView) mHelper.findViewById(R.id.tv_store_num);
        TextView tv_store_address = (TextView) mHelper.findViewById(R.id.tv_store_address);


        //需要隐藏掉所有门店电话
        tv_store_num.setVisibility(View.GONE);

        tv_store_name.setText(mOtherStoreBean.useStoreName);
        tv_store_address.setText(mOtherStoreBean.useStoreAddress);

        // Returning false leaves the long press unconsumed, so nothing happens on it here.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The id is read but not used, so clicks have no effect.
        v.getId();
    }
}
