/*
 * Binds one coupon record to a list row. initView finds the row's text views once. updateUI writes
 * title, amount, grant date, status badge, validity range and responder count into them on every
 * bind. Missing optional strings clear or blank their view, so no text from an earlier bind stays
 * visible. The responder count doubles as a link that opens JoinStoreActivity for the coupon's
 * goods.
 */
package com.garvetra.app_brand.ui.brand.activity.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.activity.JoinStoreActivity;
import com.garvetra.app_brand.ui.brand.activity.model.GoodsCouponModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.DateUtils;

public class GoodsCounponsVH extends CommonViewHolder<GoodsCouponModel> {

    private TextView mTxtTitle;
    private TextView mTvStatus;
    private TextView mTxtGoodsPrice;
    private TextView mTxtType;      //显示是什么类型的优惠券
    private TextView mTxtValidityTime;      //有效时间
    private TextView mTxtLiveTime;      //发放时间
    private TextView mTxtJoinMerchantNumber;    //点击跳转 到应答加盟商


    public GoodsCounponsVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // Each id must exist in the row layout. A missing one leaves the field null, and the first
        // setText in updateUI then throws.
        mTxtTitle = (TextView) itemView.findViewById(R.id.txt_title);
        mTvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        mTxtGoodsPrice = (TextView) itemView.findViewById(R.id.txt_goods_price);
        mTxtType = (TextView) itemView.findViewById(R.id.txt_type);
        mTxtValidityTime = (TextView) itemView.findViewById(R.id.txt_validity_time);
        mTxtLiveTime = (TextView) itemView.findViewById(R.id.txt_live_time);
        mTxtJoinMerchantNumber = (TextView) itemView.findViewById(R.id.txt_joinMerchantNumber);
    }

    @Override
    public void updateUI(Context context, GoodsCouponModel model) {
        if (!TextUtils.isEmpty(model.getTitle())) {
            mTxtTitle.setText(model.getTitle());
        } else {
            // Cleared explicitly rather than skipped, so a rebound row never keeps the previous
            // coupon's title.
            mTxtTitle.setText("");
        }

        // %s formats the amount with String.valueOf semantics, so a null amount appears as the
        // text null.
        mTxtGoodsPrice.setText(String.format("%s", model.getAmount()));
        if (!TextUtils.isEmpty(model.getGrantTime())) {
            mTxtLiveTime.setText(String.format("发放时间: %s", DateUtils.getDate(model.getGrantTime(), "yyyy年MM月dd日")));
        } else {
            // Keeps the label and leaves the value blank when no grant time is set.
            mTxtLiveTime.setText(String.format("发放时间: %s", ""));
        }

        // 0 发放中 1 未开始 其他 已结束
        switch (model.getStatus()) {
            case 0:
                mTvStatus.setText("发放中");
                mTvStatus.setBackgroundResource(R.mipmap.img_huodong_youhui_ffz);
                break;
            case 1:
                mTvStatus.setText("未开始");
                mTvStatus.setBackgroundResource(R.mipmap.img_huodong_youhui_wks);
                break;
            // Takes every value other than 0 and 1, so the badge is always replaced. For example,
            // a status of 2 or -1 shows 已结束.
            default:
                mTvStatus.setText("已结束");
                mTvStatus.setBackgroundResource(R.mipmap.img_huodong_youhui_yjs);
                break;
        }

        // Both ends are required. With only a start or only an end, the whole line is cleared
        // instead of showing half a range.
        if (!TextUtils.isEmpty(model.getValidityStartTime()) &&
                !TextUtils.isEmpty(model.getValidityEndTime())) {
            mTxtValidityTime.setText(String.format("有效期:%s-%s",
                    DateUtils.getDate(model.getValidityStartTime(), "yyyy年MM月dd日"),
                    DateUtils.getDate(model.getValidityEndTime(), "yyyy年MM月dd日")));
        } else {
            mTxtValidityTime.setText("");
        }

        mTxtJoinMerchantNumber.setText(String.format("应答加盟商数:%s家", model.getApplyNum()));
        // A view keeps a single click listener, so each bind replaces the old one. The lambda
        // captures this model, so a tap uses the goods id of the item bound last. The 2 here
        // differs from the 0 that LiveGoodsSpikeVH passes.
        mTxtJoinMerchantNumber.setOnClickListener(v -> {
            JoinStoreActivity.showJoinStoreActivity(context, 2, model.getGoodsId() + "");
        });

    }

}
