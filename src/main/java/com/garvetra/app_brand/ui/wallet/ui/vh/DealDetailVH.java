/*
 * Turns one trading record into the header amount and the list of detail rows for the trade-detail
 * screen. setShow first writes the signed, coloured amount into txt_money. It then picks a row set
 * by matching the record's trade code against each BaseEnumManager.PayType constant, and returns
 * the rows as MultiItemEntity items of the kind DealDetailAdapter takes. The holder binds
 * txt_money and swipe_target from activity_deal_detail_layout, the same layout that initLayoutId
 * returns.
 */
package com.garvetra.app_brand.ui.wallet.ui.vh;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.wallet.bean.param.DealDetailModel;
import com.garvetra.app_brand.ui.wallet.bean.vo.TradingRecordVO;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.MoneyUtils;
import com.yuanshenbin.basic.base.BasicViewHolder;
import com.yuanshenbin.basic.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class DealDetailVH extends BasicViewHolder {
    public TextView txt_money;
    public RecyclerView swipe_target;
    /**
     * Both views are looked up under the passed root, so root must already contain
     * activity_deal_detail_layout or the fields stay null.
     */
    public DealDetailVH(ViewGroup root) {
        super(root);
        txt_money = root.findViewById(R.id.txt_money);
        swipe_target = root.findViewById(R.id.swipe_target);
    }

    // item types: 0 = remark, 1 = title/value row, 2 = divider line, 3 = row with clickable value
    public List<MultiItemEntity> setShow(TradingRecordVO tradingRecordVO) {
        List<MultiItemEntity> list = new ArrayList<>();
        // The sign test below works on this resolved name, while the row branches compare the raw
        // trade code with each constant's type. A new pay type must therefore be added in both
        // places to get both its sign and its rows.
        String title = BaseEnumManager.PayType.getName(tradingRecordVO.getTradeCode());
        // Seven pay types count as money coming in, and any other title falls to the minus branch.
        // For example, a 佣金收益 record with amount 12.5 shows "+12.5" in #EE5D70, while a 提现 record
        // of 12.5 shows "-12.5" in #222222.
        if (title.equals(BaseEnumManager.PayType.佣金收益.name()) ||
                title.equals(BaseEnumManager.PayType.带货收益.name()) ||
                title.equals(BaseEnumManager.PayType.直播场次收益.name())||
                title.equals(BaseEnumManager.PayType.提现失败退款.name())||
                title.equals(BaseEnumManager.PayType.商品退款.name())||
                title.equals(BaseEnumManager.PayType.推广礼包收益.name())||
                title.equals(BaseEnumManager.PayType.售出商品.name())) {
            // %s takes the amount's string form as it is, so decimal places come from getAmount
            // and not from here.
            txt_money.setText(String.format("+%s", tradingRecordVO.getAmount()));
            txt_money.setTextColor(Color.parseColor("#EE5D70"));
        } else {
            txt_money.setText(String.format("-%s", tradingRecordVO.getAmount()));
            txt_money.setTextColor(Color.parseColor("#222222"));
        }
        if (tradingRecordVO != null) {

            // Branches are tried in order, each calling equals on the constant's type with the raw
            // trade code. A code that matches none of them leaves the list empty, while the header
            // amount above is still set. Rows are appended in display order: type, time, order
            // number, then the payment field.
            if (BaseEnumManager.PayType.带货收益.type.equals(tradingRecordVO.getTradeCode())) {
                list.add(new DealDetailModel(1, "交易类型", BaseEnumManager.PayType.带货收益.name()));
                list.add(new DealDetailModel(1, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                list.add(new DealDetailModel(1, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                // The payment row reads a different field per branch. It uses getReceiptType here
                // and in most income types, getPayType for 充值, 提现失败退款, 购买商品 and 购买礼物币, and
                // getWithdrawType for 直播场次收益.
                list.add(new DealDetailModel(1, "收款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getReceiptType())));
                // Divider row with no title or value; the adapter binds nothing for it, and it
                // separates the main rows from the remark below.
                list.add(new DealDetailModel(2));
                // The remark uses item type 0, so it gets the mark layout rather than the
                // title/value layout.
                list.add(new DealDetailModel(0, "备注", Utils.noNull(tradingRecordVO.getRemark())));

            } else if (BaseEnumManager.PayType.充值.type.equals(tradingRecordVO.getTradeCode())) {
                list.add(new DealDetailModel(1, "交易类型", BaseEnumManager.PayType.充值.name()));
                list.add(new DealDetailModel(1, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                list.add(new DealDetailModel(1, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                list.add(new DealDetailModel(1, "付款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getPayType())));
            }else if (BaseEnumManager.PayType.直播场次收益.type.equals(tradingRecordVO.getTradeCode())) {
                list.add(new DealDetailModel(1, "交易类型", BaseEnumManager.PayType.直播场次收益.name()));
                list.add(new DealDetailModel(1, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                list.add(new DealDetailModel(1, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                list.add(new DealDetailModel(1, "提现方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getWithdrawType())));
            }else if (BaseEnumManager.PayType.佣金收益.type.equals(tradingRecordVO.getTradeCode())) {
                list.add(new DealDetailModel(1, "交易类型", BaseEnumManager.PayType.佣金收益.name()));
                list.add(new DealDetailModel(1, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                list.add(new DealDetailModel(1, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                list.add(new DealDetailModel(1, "收款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getReceiptType())));
                list.add(new DealDetailModel(2));
                list.add(new DealDetailModel(0, "备注", Utils.noNull(tradingRecordVO.getRemark())));

            }else if (BaseEnumManager.PayType.提现失败退款.type.equals(tradingRecordVO.getTradeCode())) {
                list.add(new DealDetailModel(1, "交易类型", BaseEnumManager.PayType.提现失败退款.name()));
                list.add(new DealDetailModel(1, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                list.add(new DealDetailModel(1, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                list.add(new DealDetailModel(1, "付款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getPayType())));
                list.add(new DealDetailModel(2));
                // Uses the same type-0 remark layout as the other branches, but labelled 失败原因 for
                // this refund type.
                list.add(new DealDetailModel(0, "失败原因", Utils.noNull(tradingRecordVO.getRemark())));
            }else if (BaseEnumManager.PayType.商品退款.type.equals(tradingRecordVO.getTradeCode())) {
                list.add(new DealDetailModel(1, "交易类型", BaseEnumManager.PayType.商品退款.name()));
                list.add(new DealDetailModel(1, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                list.add(new DealDetailModel(1, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                list.add(new DealDetailModel(1, "收款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getReceiptType())));
            } else if (BaseEnumManager.PayType.核销本地生活券.type.equals(tradingRecordVO.getTradeCode())) {
                list.add(new DealDetailModel(1, "交易类型", BaseEnumManager.PayType.核销本地生活券.name()));
                list.add(new DealDetailModel(1, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                list.add(new DealDetailModel(1, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                list.add(new DealDetailModel(1, "收款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getReceiptType())));
                // Type 3 row whose value text is clickable. When it is tapped, DealDetailAdapter
                // calls this listener's onRightClick with the model and the item view's context.
                list.add(new DealDetailModel(3, "订单详情", "查看订单", new DealDetailModel.DealDetailModelOnClickListener() {
                    @Override
                    public void onRightClick(DealDetailModel m, Context context) {
                    }
                }));
            } else if (BaseEnumManager.PayType.推广礼包收益.type.equals(tradingRecordVO.getTradeCode())) {
                list.add(new DealDetailModel(1, "交易类型", BaseEnumManager.PayType.推广礼包收益.name()));
                list.add(new DealDetailModel(1, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                list.add(new DealDetailModel(1, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                list.add(new DealDetailModel(1, "收款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getReceiptType())));
                list.add(new DealDetailModel(2));
                list.add(new DealDetailModel(0, "备注", Utils.noNull(tradingRecordVO.getRemark())));
            } else if (BaseEnumManager.PayType.售出商品.type.equals(tradingRecordVO.getTradeCode())) {
                list.add(new DealDetailModel(1, "交易类型", BaseEnumManager.PayType.售出商品.name()));
                list.add(new DealDetailModel(1, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                list.add(new DealDetailModel(1, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                list.add(new DealDetailModel(1, "收款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getReceiptType())));
                list.add(new DealDetailModel(3, "订单详情", "查看订单", new DealDetailModel.DealDetailModelOnClickListener() {
                    @Override
                    public void onRightClick(DealDetailModel m, Context context) {
                    }
                }));
                list.add(new DealDetailModel(1, "平台手续费", MoneyUtils.getDoubleToRoundDown(tradingRecordVO.getWithdrawCharge())));
                list.add(new DealDetailModel(1, "佣金支出", MoneyUtils.getDoubleToRoundDown(tradingRecordVO.getWithdrawCharge())));

            } else if (BaseEnumManager.PayType.提现.type.equals(tradingRecordVO.getTradeCode())) {
                list.add(new DealDetailModel(1, "交易类型", BaseEnumManager.PayType.提现.name()));
                list.add(new DealDetailModel(1, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                list.add(new DealDetailModel(1, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                list.add(new DealDetailModel(1, "提现方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getReceiptType())));
                // Only the 提现 branch adds this fee row, and it comes after the withdrawal method
                // row.
                list.add(new DealDetailModel(1, "提现手续费", MoneyUtils.getDoubleToRoundDown(tradingRecordVO.getWithdrawCharge())));
            } else if (BaseEnumManager.PayType.购买商品.type.equals(tradingRecordVO.getTradeCode())) {
                list.add(new DealDetailModel(1, "交易类型", BaseEnumManager.PayType.购买商品.name()));
                list.add(new DealDetailModel(1, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                list.add(new DealDetailModel(1, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                list.add(new DealDetailModel(1, "付款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getPayType())));
            } else if (BaseEnumManager.PayType.购买礼物币.type.equals(tradingRecordVO.getTradeCode())) {
                list.add(new DealDetailModel(1, "交易类型", BaseEnumManager.PayType.购买礼物币.name()));
                list.add(new DealDetailModel(1, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                list.add(new DealDetailModel(1, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                list.add(new DealDetailModel(1, "付款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getPayType())));
            }
        }
        // The result is never null; an unrecognised trade code yields an empty list.
        return list;
    }

    /**
     * Returns the same layout whose views the constructor looks up.
     */
    @Override
    protected int initLayoutId() {
        return R.layout.activity_deal_detail_layout;
    }
}
