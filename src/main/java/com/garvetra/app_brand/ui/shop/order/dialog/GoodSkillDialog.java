/*
 * Shows a product's specification list, each row with its normal price and its flash-sale price,
 * above a line giving the sale time. The constructor stores the activity type and initEvents makes
 * the close icon dismiss the dialog. setData then fills the list and the time text through mVH,
 * the same view holder initEvents uses.
 */
package com.garvetra.app_brand.ui.shop.order.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.DirectGoodsModel;
import com.garvetra.app_brand.model.GoodsType;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodSkillDialog extends BaseDialog<GoodsSkillVH, DirectGoodsModel> {
    private CommonAdapter<GoodsType> mAdapter;
    public List<GoodsType> mList = new ArrayList<>();
    private BaseEnumManager.ShopGoodsActivityType shopGoodsActivityType;

    public GoodSkillDialog(Context mActivity, BaseEnumManager.ShopGoodsActivityType shopGoodsActivityType) {
        super(mActivity);
        this.shopGoodsActivityType = shopGoodsActivityType;

    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_live_skill;
    }

    @Override
    protected void initEvents() {
        mVH.iv_close.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setData(DirectGoodsModel bean) {
        // Each setData call builds a new adapter over the bean's spec list, replacing any earlier
        // adapter rather than updating it.
        mAdapter = new CommonAdapter<GoodsType>(R.layout.item_goods_skill, bean.getGoodSpecifications()) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsType item) {
                TextView tv_style = helper.itemView.findViewById(R.id.tv_style);
                // This id comes from the com.wb.base R class, not the app's own R, so
                // item_goods_skill must contain a view with that id or findViewById returns null.
                TextView tv_price = helper.itemView.findViewById(com.wb.base.R.id.tv_price);
                TextView tv_skill_price = helper.itemView.findViewById(R.id.tv_skill_price);
                tv_style.setText(item.getAttributes());
                // The price is appended as-is after the yuan sign, so the text follows the value's
                // own string form; a double 99.0 shows as ￥99.0.
                tv_price.setText("￥"+item.getPrice());
                tv_skill_price.setText("￥"+item.getPriceSpike());
            }
        };
        mVH.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mVH.recyclerView.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        // Only the live flash-sale type gets the first prefix; every other value, including null,
        // takes the else branch. Both branches append getSeckillTime unchanged.
        if (shopGoodsActivityType == BaseEnumManager.ShopGoodsActivityType.直播秒杀) {
            mVH.time_tv.setText("直播秒杀时间:" + bean.getSeckillTime());
        } else {
            mVH.time_tv.setText("抢购时间:" + bean.getSeckillTime());
        }
    }
}
