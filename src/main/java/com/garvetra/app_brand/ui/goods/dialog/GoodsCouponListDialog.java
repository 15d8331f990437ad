/*
 * Bottom sheet listing coupons a user can receive. initAdapter builds the row adapter over the
 * dialog's own mData list. setData copies a caller's coupons into that list and redraws it.
 * Tapping a row's action button posts a receive request through doReceiveCoupon. A successful
 * response marks that coupon as received and closes the dialog; a failed one shows the server
 * message and leaves the dialog open.
 */
package com.garvetra.app_brand.ui.goods.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.goods.bean.dto.RSReceiveCoupon;
import com.garvetra.app_brand.ui.goods.bean.result.RSListMallCoupon;
import com.garvetra.app_brand.ui.goods.dialog.vh.GoodsCouponListVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseDialog;
import com.yuanshenbin.basic.util.ToastUtils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

import java.util.ArrayList;
import java.util.List;

public class GoodsCouponListDialog extends BaseDialog<GoodsCouponListVH, RSListMallCoupon> {

    /**
     * 适配器
     */
    private CommonAdapter<RSListMallCoupon> mAdapter;
    /**
     * 列表数据
     */
    private List<RSListMallCoupon> mData;


    public GoodsCouponListDialog(Context context) {
        super(context);

    }

    @Override
    protected void initDatas() {
        // Needs mAdapter already built by initAdapter; both calls turn off paging so the list
        // shows exactly what setData supplied.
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

        // Created once here and never replaced, because the adapter keeps this list reference and
        // setData refills it in place.
        mData = new ArrayList<>();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CommonAdapter<RSListMallCoupon>(R.layout.dialog_goods_coupon_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, RSListMallCoupon item) {

                TextView tv_coupon_type = baseViewHolder.getView(R.id.tv_coupon_type);

                // Values 1, 2 and 3 get a type label; any other category sets no text on this
                // view.
                if (item.getCategory() == 1) {
                    tv_coupon_type.setText("无门槛券");
                } else if (item.getCategory() == 2) {
                    tv_coupon_type.setText("满减券");
                } else if (item.getCategory() == 3) {
                    tv_coupon_type.setText("指定商品券");
                }

                baseViewHolder.setText(R.id.tv_time, item.getValidityEndTime());
                baseViewHolder.setText(R.id.tv_coupon_desc, item.getFullAmount());
                baseViewHolder.setText(R.id.tv_actionn, item.isCanReceive() ? "立即领取" : "已领取");

                baseViewHolder.getView(R.id.tv_actionn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position and the flag are read from mData at click time, so a row
                        // already marked received does nothing.
                        int pos = baseViewHolder.getLayoutPosition();
                        if (mData.get(pos).isCanReceive()) {
                            doReceiveCoupon(pos);
                        }
                    }
                });
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);

    }


    /**
     * 设置列表数据
     *
     * @return 当前弹窗
     */
    public GoodsCouponListDialog setData(List<RSListMallCoupon> couponList) {
        // couponList must be non-null; its elements are copied by reference, so later flag changes
        // reach the caller's objects too.
        mData.clear();
        mData.addAll(couponList);
        mAdapter.notifyDataSetChanged();

        return this;
    }

    /**
     * 优惠券领取
     *
     * @param pos
     */
    private void doReceiveCoupon(int pos) {
        RSReceiveCoupon rsReceiveCoupon = new RSReceiveCoupon();
        // Sends the int id as text, e.g. id 42 becomes "42"; source is fixed at 2.
        rsReceiveCoupon.setCouponId(mData.get(pos).getId() + "");
        rsReceiveCoupon.setSource(2);

        IRequest.post(mActivity, ApiConstants.领取优惠券.getUrl(), new BaseDTO(rsReceiveCoupon))
                .execute(new AbstractResponse<RSBase>() {
                    @Override
                    public void onSuccess(RSBase result) {
                        if (result.isSuccess()) {
                            // Changes the shared coupon object, so a list passed in again through
                            // setData will show it as already received.
                            mData.get(pos).setCanReceive(false);

                            ToastUtils.shortToast(mActivity, "领取成功");

                            // Closing right after success ends the flow, so the row itself is not
                            // redrawn here.
                            dismiss();
                        } else {
                            ToastUtils.shortToast(mActivity, result.getMsg());
                        }
                    }
                });
    }


    @Override
    protected int getAnimations() {
        // Uses the BaseBottomDialog style for the window animation, paired with the bottom gravity
        // below.
        return R.style.BaseBottomDialog;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_goods_coupon_list;
    }


}
