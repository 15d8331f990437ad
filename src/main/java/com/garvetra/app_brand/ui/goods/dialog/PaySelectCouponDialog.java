/*
 * Bottom sheet for picking one coupon at payment. The selection lives in each CouponModel's
 * checked flag. Tapping a row's checkbox clears every flag through resetSelect, sets the tapped
 * row's flag and redraws the whole list, so at most one row stays checked after any tap. setData
 * refills the dialog's own list in place and redraws.
 */
package com.garvetra.app_brand.ui.goods.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.CouponModel;
import com.garvetra.app_brand.ui.goods.dialog.vh.PaySelectCouponVH;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class PaySelectCouponDialog extends BaseDialog<PaySelectCouponVH, CouponModel> {

    /**
     * 适配器
     */
    private CommonAdapter<CouponModel> mAdapter;
    /**
     * 列表数据
     */
    private List<CouponModel> mData;


    public PaySelectCouponDialog(Context context) {
        super(context);

    }

    @Override
    protected void initDatas() {
        // Relies on initAdapter having created mAdapter; paging is off, so only the coupons given
        // to setData appear.
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    protected void initEvents() {

        mVH.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        mData = new ArrayList<>();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CommonAdapter<CouponModel>(R.layout.dialog_goods_pay_select_coupon_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CouponModel item) {

                ImageView iv_check = baseViewHolder.getView(R.id.iv_checkbox);
                // The checkbox look comes only from the model flag, so it stays right when views
                // are recycled.
                iv_check.setSelected(item.isChecked());

                iv_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing before setting is what keeps the choice single; the tapped
                        // position is read at click time.
                        resetSelect();
                        mData.get(baseViewHolder.getLayoutPosition()).setChecked(true);
                        // A full redraw is needed because the previously checked row may be
                        // anywhere in the list.
                        mAdapter.notifyDataSetChanged();
                    }
                });

            }
        };
        mVH.swipe_target.setAdapter(mAdapter);

    }


    private void resetSelect() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setChecked(false);
        }
    }


    /**
     * 设置列表数据
     */
    public void setData(List<CouponModel> couponList) {
        // Elements are shared with the caller, so the checked flags set here are visible on the
        // caller's CouponModel objects.
        mData.clear();
        mData.addAll(couponList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getAnimations() {
        return R.style.BaseBottomDialog;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_goods_pay_select_coupon_list;
    }


}
