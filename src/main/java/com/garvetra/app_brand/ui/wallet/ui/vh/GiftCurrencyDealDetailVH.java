/*
 * Binds the deal-detail screen for one gift-currency record. The constructor looks up the amount
 * label and a RecyclerView. setShow writes the signed amount into the label and returns the detail
 * rows as a new list. Each row is a DealDetailModel with view type 1, a label and a value, suited
 * to a multi-type list adapter.
 */
package com.garvetra.app_brand.ui.wallet.ui.vh;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.wallet.bean.param.DealDetailModel;
import com.garvetra.app_brand.ui.wallet.bean.vo.GiftCurrencyRecordListVO;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.base.BasicViewHolder;
import com.yuanshenbin.basic.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易详情
 */
public class GiftCurrencyDealDetailVH extends BasicViewHolder {

    public RecyclerView swipe_target;
    public TextView txt_money;
    public GiftCurrencyDealDetailVH(ViewGroup view) {
        super(view);
        txt_money = view.findViewById(R.id.txt_money);
        swipe_target = view.findViewById(R.id.swipe_target);
    }

    /**
     * Builds a fresh list on every call, so repeated calls never pile up rows. t1 must not be
     * null, because its amount is read before anything else.
     */
    public List<MultiItemEntity> setShow(GiftCurrencyRecordListVO t1) {
        List<MultiItemEntity> array = new ArrayList<>();
        // Zero counts as non-negative and is shown as is in the first color. An amount of -25
        // takes the else branch and is shown as a minus sign followed by Math.abs of the amount,
        // 25.
        if(t1.getTradeAmount()>=0){
            txt_money.setText("" + t1.getTradeAmount());
            txt_money.setTextColor(Color.parseColor("#EE5D70"));
        }else{
            txt_money.setText("-" + Math.abs(t1.getTradeAmount()));
            txt_money.setTextColor(Color.parseColor("#222222"));
        }
        if (t1 != null) {
            // The enum's type code is on the left of equals, so a null trade code matches neither
            // branch. Both matched branches add the same four rows (type, time, order number,
            // payment method) and differ only in the enum name shown as the type. Any other trade
            // code returns an empty list.
            if(BaseEnumManager.TradeType.直播打赏.type.equals(t1.getTradeCode())){
                array.add(new DealDetailModel(1, "交易类型", BaseEnumManager.TradeType.直播打赏.name()));
                array.add(new DealDetailModel(1, "交易时间", Utils.noNull(t1.getDateTime())));
                array.add(new DealDetailModel(1, "交易订单号", Utils.noNull(t1.getOrderNo())));
                // PaymentType.getName turns the record's pay type code into the text shown for the
                // payment method.
                array.add(new DealDetailModel(1, "付款方式", BaseEnumManager.PaymentType.getName(t1.getPayType())));
            }else if(BaseEnumManager.TradeType.充值.type.equals(t1.getTradeCode())){
                array.add(new DealDetailModel(1, "交易类型", BaseEnumManager.TradeType.充值.name()));
                array.add(new DealDetailModel(1, "交易时间", Utils.noNull(t1.getDateTime())));
                array.add(new DealDetailModel(1, "交易订单号", Utils.noNull(t1.getOrderNo())));
                array.add(new DealDetailModel(1, "付款方式", BaseEnumManager.PaymentType.getName(t1.getPayType())));
            }

        }
        return array;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_deal_detail_layout;
    }
}
