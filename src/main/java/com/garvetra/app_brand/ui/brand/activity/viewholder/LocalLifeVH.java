/*
 * Binds one store coupon record to a list row: its name, current price, struck-through original
 * price, joined-merchant count, validity and claim date ranges, creation date, stock and a status
 * badge. initView looks up the row's child views once, and updateUI fills them on each bind. Every
 * field is written in both branches of its check, and a fallback is used when the source string is
 * empty, so a recycled row never keeps an earlier item's text. Tapping the merchant count opens
 * JoinStoreActivity for the coupon's id.
 */
package com.garvetra.app_brand.ui.brand.activity.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.activity.JoinStoreActivity;
import com.garvetra.app_brand.ui.goods.bean.result.RSStoreCouponList;
import com.wb.base.custom.RoundAngleImageView;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.DateUtils;
import function.utils.imageloader.ImageLoader;

public class LocalLifeVH extends CommonViewHolder<RSStoreCouponList>{
    /**
     * The child views are found once in initView and then reused by every updateUI call.
     */
    private RoundAngleImageView mImgMain;
    private TextView mTvGoodsStatus;
    private TextView mTxtGoodsName;
    private TextView mTvNewPrice;
    private TextView mTvOldPrice;
    private TextView mTvKuCun;
    private TextView mTxtValidityTime;
    private TextView mTxtGetTime;
    private TextView mTxtAddTime;
    private TextView mTxtJoinMerchantNumber;
    public LocalLifeVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        // Each id must exist in the inflated layout. If one is missing, findViewById returns null
        // and the matching setText in updateUI throws.
        mImgMain = view.findViewById(R.id.img_main);
        mTvGoodsStatus = view.findViewById(R.id.tv_goodsStatus);
        mTxtGoodsName = view.findViewById(R.id.txt_goods_name);
        mTvNewPrice = view.findViewById(R.id.tv_newPrice);
        mTvOldPrice = view.findViewById(R.id.tv_oldPrice);
        mTvKuCun = view.findViewById(R.id.tv_kuCun);
        mTxtValidityTime = view.findViewById(R.id.txt_validity_time);
        mTxtGetTime = view.findViewById(R.id.txt_get_time);
        mTxtAddTime = view.findViewById(R.id.txt_add_time);
        mTxtJoinMerchantNumber = view.findViewById(R.id.txt_joinMerchantNumber);
    }

    @Override
    public void updateUI(final Context context, final RSStoreCouponList data) {

        ImageLoader.loadImage(context, mImgMain, "https" +
                "://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=4132631755,1579869755&fm=26&gp=0.jpg");
        // An empty or null name clears the label instead of leaving the previous row's text.
        if (!android.text.TextUtils.isEmpty(data.getName())) {
            mTxtGoodsName.setText(data.getName());
        } else {
            mTxtGoodsName.setText("");
        }
        if (!android.text.TextUtils.isEmpty(data.getPrice())) {
            // The current price is shown as given, with no currency sign added.
            mTvNewPrice.setText(data.getPrice());
        } else {
            mTvNewPrice.setText("");
        }

        if (!android.text.TextUtils.isEmpty(data.getOriginalPrice())) {
            // For example, an original price of "99" is shown as "¥99". Empty clears the label.
            mTvOldPrice.setText(String.format("¥%s", data.getOriginalPrice()));
        } else {
            mTvOldPrice.setText("");
        }

        // setFlags replaces the paint's flags rather than adding to them. It sets strike-through
        // plus anti-aliasing on this view whatever its text is, including when it was just
        // cleared.
        mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线


        // 应答加盟商家数目
        if (!android.text.TextUtils.isEmpty(data.getJoinMerchantNumber())) {
            // A count of "12" renders as "应答加盟商数:12家". An empty count falls to the branch below,
            // which shows 0.
            mTxtJoinMerchantNumber.setText(String.format("应答加盟商数:%s家",data.getJoinMerchantNumber()));
        } else {
            mTxtJoinMerchantNumber.setText(String.format("应答加盟商数:%s家","0"));
        }

        // Both ends of the range must be present. If either is empty, the label keeps only its
        // prefix. Each end gets " 00:00:00" appended before DateUtils.getDate reformats it to
        // yyyy年MM月dd日, so getDate always receives a date followed by a midnight time.
        if (!android.text.TextUtils.isEmpty(data.getValidityStartTime())&&
                !android.text.TextUtils.isEmpty(data.getValidityEndTime())) {
            mTxtValidityTime.setText(String.format("有效日期:%s-%s",
                    DateUtils.getDate(data.getValidityStartTime()+" 00:00:00", "yyyy年MM月dd日"),
                    DateUtils.getDate(data.getValidityEndTime()+" 00:00:00", "yyyy年MM月dd日")));
        } else {
            mTxtValidityTime.setText("有效日期:");
        }
        // The claim period follows the same rule as the validity period, using the buy start and
        // end fields.
        if (!android.text.TextUtils.isEmpty(data.getBuyStartTime())&&
                !android.text.TextUtils.isEmpty(data.getBuyEndTime())) {
            mTxtGetTime.setText(String.format("领取时间:%s-%s",
                    DateUtils.getDate(data.getBuyStartTime()+" 00:00:00", "yyyy年MM月dd日"),
                    DateUtils.getDate(data.getBuyEndTime()+" 00:00:00", "yyyy年MM月dd日")));
        } else {
            mTxtGetTime.setText("领取时间:");
        }
        // Unlike the two ranges, gmtCreate is passed to getDate unchanged, with no time appended.
        if (!android.text.TextUtils.isEmpty(data.getGmtCreate())) {
            mTxtAddTime.setText(String.format("添加时间:%s",
                    DateUtils.getDate(data.getGmtCreate(), "yyyy年MM月dd日")));
        } else {
            mTxtAddTime.setText(String.format("添加时间:%s",""));
        }
        if (!android.text.TextUtils.isEmpty(data.getStock())) {
            mTvKuCun.setText(String.format("库存:%s", data.getStock()));
        } else {
            // A missing stock value renders as "库存:0" rather than an empty count.
            mTvKuCun.setText(String.format("库存:%s", "0"));
        }
        //状态： 1：未开始 2.发放中 其他:已结束
        int status = data.getStatus();
        // Any status other than 1 or 2, including 0 or a negative value, falls to the ended text
        // and badge.
        if (status == 1) {
            mTvGoodsStatus.setText("未开始");
            mTvGoodsStatus.setBackgroundResource(R.drawable.img_svg_kms);
        } else if (status == 2) {
            mTvGoodsStatus.setText("发放中");
            mTvGoodsStatus.setBackgroundResource(R.drawable.img_svg_wks);
        } else {
            mTvGoodsStatus.setText("已结束");
            mTvGoodsStatus.setBackgroundResource(R.drawable.img_svg_yjs);
        }

        // The listener is replaced on every bind, so it always captures the data for this bind.
        // The id is turned into a string by concatenating "" and is passed together with the fixed
        // value 1.
        mTxtJoinMerchantNumber.setOnClickListener(v -> {
            JoinStoreActivity
                    .showJoinStoreActivity(context, 1, data.getId() + "");

        });

    }
}
