/*
 * Binds an order detail screen from a ShopOrderDetailVO. setShow fills the address, store, pay
 * total, status icon and message, and sets up the three bottom buttons. getMoneyData and
 * getMessageData build row lists for the amount and order-info lists. Every branch is chosen by
 * the order's status code; when that is the 退款中 type, a private helper repeats the choice using
 * refundExStatus instead. Only setShow writes to the view fields, while the two list builders just
 * return new lists, so the three can be called in any order.
 */
package com.garvetra.app_brand.ui.shop.order.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.shop.order.bean.param.OrderDetailTitleShowModel;
import com.garvetra.app_brand.ui.shop.order.bean.vo.ShopOrderDetailVO;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.MoneyUtils;
import com.yuanshenbin.basic.base.BasicViewHolder;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.basic.widget.ITextView;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderDetailVH extends BasicViewHolder {
    public TextView tv_right;
    public TextView tv_message;
    public ImageView iv_message;
    public LinearLayout ll_address;
    public TextView tv_name;
    public TextView tv_phone;
    public TextView tv_address;
    public TextView tv_money_pay;
    public TextView tv_brokerage;
    public LinearLayout ll_bottom;
    public RecyclerView rv_list;
    public RecyclerView rv_money;
    public RecyclerView rv_msg;
    public ITextView order_left;
    public ITextView order_center;
    public ITextView order_right;
    public TextView tv_store;

    /**
     * Looks up each view by id inside the given group.
     */
    public ShopOrderDetailVH(ViewGroup v) {
        super(v);
        tv_right = v.findViewById(R.id.tv_right);
        tv_message = v.findViewById(R.id.tv_message);
        iv_message = v.findViewById(R.id.iv_message);
        ll_address = v.findViewById(R.id.ll_address);
        tv_name = v.findViewById(R.id.tv_name);
        tv_phone = v.findViewById(R.id.tv_phone);
        tv_address = v.findViewById(R.id.tv_address);
        tv_money_pay = v.findViewById(R.id.tv_money_pay);
        tv_brokerage = v.findViewById(R.id.tv_brokerage);
        ll_bottom = v.findViewById(R.id.ll_bottom);
        rv_list = v.findViewById(R.id.rv_list);
        rv_money = v.findViewById(R.id.rv_money);
        rv_msg = v.findViewById(R.id.rv_msg);
        order_left = v.findViewById(R.id.order_left);
        order_center = v.findViewById(R.id.order_center);
        order_right = v.findViewById(R.id.order_right);
        tv_store = v.findViewById(R.id.tv_store);

        // This label is set once here, and no other method in this class changes it.
        tv_right.setText("联系买家");

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * Does nothing for a null vo. Status codes are matched by calling equals on the enum's type,
     * so a null or unknown code takes no branch. The icon, message and buttons then keep whatever
     * they showed before, and only the bottom bar and commission view are reset.
     */
    public void setShow(ShopOrderDetailVO vo) {
        if (vo != null) {
            // The address block is filled only when receive info exists; otherwise the three views
            // keep their earlier text.
            if (vo.getGoodsOrderReceiveInfo() != null) {
                tv_name.setText(Utils.noNull(vo.getGoodsOrderReceiveInfo().getReceiveName()));
                tv_phone.setText(Utils.noNull(vo.getGoodsOrderReceiveInfo().getReceivePhone()));
                tv_address.setText(Utils.noNull(vo.getGoodsOrderReceiveInfo().getAddress()));
            }
            tv_store.setText(Utils.noNull(vo.getStoreName()));
            // The pay total goes through MoneyUtils, unlike the raw values that getMoneyData puts
            // into its rows.
            tv_money_pay.setText(MoneyUtils.getDoubleMoneyRoundDown(vo.getPayPrice()));

            // Reset on every call because the 待评价 branch hides the bottom bar; without this, a
            // holder that once showed that status would keep the bar hidden. The commission view
            // is hidden for every status.
            ll_bottom.setVisibility(View.VISIBLE);
            tv_brokerage.setVisibility(View.GONE);
            // At most one branch runs, and 退款中 hands the whole choice to doReturnShow.
            if (BaseEnumManager.UserOrderType.待发货.type.equals(vo.getStatusCode())) {
                //待发货
                iv_message.setImageResource(R.mipmap.icon_local_life_order_status1);
                tv_message.setText("买家已付款，请尽快备货");
                order_left.setVisibility(View.GONE);
                order_center.setVisibility(View.GONE);
                // Among the non-refund branches, only this one marks the right button selected.
                // For example, 待发货 shows 确认发货 as a selected button on its own, with left and
                // center hidden.
                setShowBottomTextView(order_right, true, "确认发货");
            } else if (BaseEnumManager.UserOrderType.待评价.type.equals(vo.getStatusCode())) {
                //已收货+待评价
                iv_message.setImageResource(R.mipmap.icon_local_life_order_status);
                tv_message.setText("交易成功，订单已签收");
                // The whole bar is hidden, so order_left, order_center and order_right are not
                // touched in this branch.
                ll_bottom.setVisibility(View.GONE);
            } else if (BaseEnumManager.UserOrderType.已发货.type.equals(vo.getStatusCode())) {
                //已发货
                iv_message.setImageResource(R.mipmap.icon_local_life_order_status2);
                tv_message.setText("订单已发货，待买家收货");
                order_left.setVisibility(View.GONE);
                order_center.setVisibility(View.GONE);
                setShowBottomTextView(order_right, false, "查看物流");
            } else if (BaseEnumManager.UserOrderType.已完成.type.equals(vo.getStatusCode())) {
                //已完成+已评价
                iv_message.setImageResource(R.mipmap.icon_local_life_order_status);
                tv_message.setText("交易成功，订单已评价");
                order_left.setVisibility(View.GONE);
                order_center.setVisibility(View.GONE);
                setShowBottomTextView(order_right, false, "查看评价");
            } else if (BaseEnumManager.UserOrderType.退款中.type.equals(vo.getStatusCode())) {
                //退款中
                doReturnShow(vo);
            }
        }

    }

    /**
     * Always makes the view visible. isShow only drives selectedState, so passing false still
     * shows the button, just unselected, and null text is replaced by the Utils.noNull result.
     */
    private void setShowBottomTextView(ITextView mTextView, boolean isShow, String str) {
        mTextView.selectedState(isShow);
        mTextView.setText(Utils.noNull(str));
        mTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Picks the icon and message from refundExStatus using the same four types as setShow, but the
     * right button always reads 申请退款中 and is selected. For 已发货 and 已完成, the center button carries
     * the 查看物流 or 查看评价 action instead. Unlike the plain 待评价 case, the bottom bar stays visible. A
     * refundExStatus matching none of the four leaves the icon, message and buttons unchanged.
     */
    private void doReturnShow(ShopOrderDetailVO vo) {
        if (BaseEnumManager.UserOrderType.待发货.type.equals(vo.getRefundExStatus())) {
            iv_message.setImageResource(R.mipmap.icon_local_life_order_status1);
            tv_message.setText("买家已付款，请尽快备货");
            order_left.setVisibility(View.GONE);
            order_center.setVisibility(View.GONE);
            setShowBottomTextView(order_right, true, "申请退款中");
        } else if (BaseEnumManager.UserOrderType.待评价.type.equals(vo.getRefundExStatus())) {
            //已收货+待评价
            iv_message.setImageResource(R.mipmap.icon_local_life_order_status);
            tv_message.setText("交易成功，订单已签收");
            order_left.setVisibility(View.GONE);
            order_center.setVisibility(View.GONE);
            setShowBottomTextView(order_right, true, "申请退款中");
        } else if (BaseEnumManager.UserOrderType.已发货.type.equals(vo.getRefundExStatus())) {
            //已发货
            iv_message.setImageResource(R.mipmap.icon_local_life_order_status2);
            tv_message.setText("订单已发货，待买家收货");
            order_left.setVisibility(View.GONE);
            // Shown unselected, beside the selected refund button on the right.
            setShowBottomTextView(order_center, false, "查看物流");
            setShowBottomTextView(order_right, true, "申请退款中");
        } else if (BaseEnumManager.UserOrderType.已完成.type.equals(vo.getRefundExStatus())) {
            //已完成+已评价
            iv_message.setImageResource(R.mipmap.icon_local_life_order_status);
            tv_message.setText("交易成功，订单已评价");
            order_left.setVisibility(View.GONE);

            setShowBottomTextView(order_center, false, "查看评价");

            setShowBottomTextView(order_right, true, "申请退款中");
        }


    }
    /**
     * Returns a fresh list and never null. The list is empty for a null vo, for a status outside
     * the five handled types, and for a 退款中 order whose refund status is not one of the four.
     * Values become text through + "", so they appear unformatted, and if a getter returns null
     * the row reads "null".
     */
    public List<OrderDetailTitleShowModel> getMoneyData(ShopOrderDetailVO vo){
        List<OrderDetailTitleShowModel> list = new ArrayList<>();
        if (vo != null ) {
            if (BaseEnumManager.UserOrderType.待发货.type.equals(vo.getStatusCode()) || BaseEnumManager.UserOrderType.已发货.type.equals(vo.getStatusCode()) || BaseEnumManager.UserOrderType.待评价.type.equals(vo.getStatusCode())
                    || BaseEnumManager.UserOrderType.已完成.type.equals(vo.getStatusCode())) {
                // The goods amount row is skipped when basic info is missing, leaving two rows
                // instead of three.
                if (vo.getOrderGoodsBasicInfo()!=null){
                    list.add(new OrderDetailTitleShowModel("商品金额", vo.getOrderGoodsBasicInfo().getPrice() + ""));
                }
                list.add(new OrderDetailTitleShowModel("配送费", vo.getDeliveryFee() + ""));
                list.add(new OrderDetailTitleShowModel("优惠券", vo.getCouponPrice() + ""));
            } else if (BaseEnumManager.UserOrderType.退款中.type.equals(vo.getStatusCode())) {
                //退款中
                doReturntMoneyData(list,vo);
            }
        }
        return list;
    }

    /**
     * Adds the same three rows as the non-refund case, gated on refundExStatus; any other refund
     * status adds nothing.
     */
    private void doReturntMoneyData(List<OrderDetailTitleShowModel> list,ShopOrderDetailVO vo){
        if (BaseEnumManager.UserOrderType.待发货.type.equals(vo.getRefundExStatus()) || BaseEnumManager.UserOrderType.已发货.type.equals(vo.getRefundExStatus()) || BaseEnumManager.UserOrderType.待评价.type.equals(vo.getRefundExStatus())
                || BaseEnumManager.UserOrderType.已完成.type.equals(vo.getRefundExStatus())) {
            if (vo.getOrderGoodsBasicInfo()!=null){
                list.add(new OrderDetailTitleShowModel("商品金额", vo.getOrderGoodsBasicInfo().getPrice() + ""));
            }
            list.add(new OrderDetailTitleShowModel("配送费", vo.getDeliveryFee() + ""));
            list.add(new OrderDetailTitleShowModel("优惠券", vo.getCouponPrice() + ""));
        }
    }

    /**
     * Rows grow with the status: 3 for 待发货, 4 for 已发货 (adds 发货时间), 5 for 待评价 (adds 收货时间), and 6
     * for 已完成 (adds 评价时间). Values go in without Utils.noNull, so null fields reach the row model
     * as null. A null vo or an unmatched status gives an empty list.
     */
    public List<OrderDetailTitleShowModel> getMessageData(ShopOrderDetailVO vo){
        List<OrderDetailTitleShowModel> list = new ArrayList<>();
        if (vo != null) {
            if (BaseEnumManager.UserOrderType.待发货.type.equals(vo.getStatusCode())) {
                //待发货
                list.add(new OrderDetailTitleShowModel("订单号：", vo.getOrderNo()));
                list.add(new OrderDetailTitleShowModel("下单时间：", vo.getOrderTime()));
                list.add(new OrderDetailTitleShowModel("付款时间：", vo.getPayTime()));
            } else if (BaseEnumManager.UserOrderType.待评价.type.equals(vo.getStatusCode())) {
                //已收货+待评价
                list.add(new OrderDetailTitleShowModel("订单号：", vo.getOrderNo()));
                list.add(new OrderDetailTitleShowModel("下单时间：", vo.getOrderTime()));
                list.add(new OrderDetailTitleShowModel("付款时间：", vo.getPayTime()));
                list.add(new OrderDetailTitleShowModel("发货时间：", vo.getDeliverTime()));
                list.add(new OrderDetailTitleShowModel("收货时间：", vo.getReceiveTime()));
            } else if (BaseEnumManager.UserOrderType.已发货.type.equals(vo.getStatusCode())) {
                //已发货
                list.add(new OrderDetailTitleShowModel("订单号：", vo.getOrderNo()));
                list.add(new OrderDetailTitleShowModel("下单时间：", vo.getOrderTime()));
                list.add(new OrderDetailTitleShowModel("付款时间：", vo.getPayTime()));
                list.add(new OrderDetailTitleShowModel("发货时间：", vo.getDeliverTime()));
            } else if (BaseEnumManager.UserOrderType.已完成.type.equals(vo.getStatusCode())) {
                //已完成+已评价
                list.add(new OrderDetailTitleShowModel("订单号：", vo.getOrderNo()));
                list.add(new OrderDetailTitleShowModel("下单时间：", vo.getOrderTime()));
                list.add(new OrderDetailTitleShowModel("付款时间：", vo.getPayTime()));
                list.add(new OrderDetailTitleShowModel("发货时间：", vo.getDeliverTime()));
                list.add(new OrderDetailTitleShowModel("收货时间：", vo.getReceiveTime()));
                list.add(new OrderDetailTitleShowModel("评价时间：", vo.getEvaluateTime()));
            } else if (BaseEnumManager.UserOrderType.退款中.type.equals(vo.getStatusCode())) {
                //退款中
                doReturntMessageData(list,vo);
            }
        }
        return list;
    }

    /**
     * Produces the same rows for each refundExStatus as getMessageData does for each status code,
     * so a refunding order lists the times that match its refund status.
     */
    private void doReturntMessageData(List<OrderDetailTitleShowModel> list,ShopOrderDetailVO vo) {
        if (BaseEnumManager.UserOrderType.待发货.type.equals(vo.getRefundExStatus())) {
            list.add(new OrderDetailTitleShowModel("订单号：", vo.getOrderNo()));
            list.add(new OrderDetailTitleShowModel("下单时间：", vo.getOrderTime()));
            list.add(new OrderDetailTitleShowModel("付款时间：", vo.getPayTime()));
        } else if (BaseEnumManager.UserOrderType.待评价.type.equals(vo.getRefundExStatus())) {
            //已收货+待评价
            list.add(new OrderDetailTitleShowModel("订单号：", vo.getOrderNo()));
            list.add(new OrderDetailTitleShowModel("下单时间：", vo.getOrderTime()));
            list.add(new OrderDetailTitleShowModel("付款时间：", vo.getPayTime()));
            list.add(new OrderDetailTitleShowModel("发货时间：", vo.getDeliverTime()));
            list.add(new OrderDetailTitleShowModel("收货时间：", vo.getReceiveTime()));
        } else if (BaseEnumManager.UserOrderType.已发货.type.equals(vo.getRefundExStatus())) {
            //已发货
            list.add(new OrderDetailTitleShowModel("订单号：", vo.getOrderNo()));
            list.add(new OrderDetailTitleShowModel("下单时间：", vo.getOrderTime()));
            list.add(new OrderDetailTitleShowModel("付款时间：", vo.getPayTime()));
            list.add(new OrderDetailTitleShowModel("发货时间：", vo.getDeliverTime()));
        } else if (BaseEnumManager.UserOrderType.已完成.type.equals(vo.getRefundExStatus())) {
            //已完成+已评价
            list.add(new OrderDetailTitleShowModel("订单号：", vo.getOrderNo()));
            list.add(new OrderDetailTitleShowModel("下单时间：", vo.getOrderTime()));
            list.add(new OrderDetailTitleShowModel("付款时间：", vo.getPayTime()));
            list.add(new OrderDetailTitleShowModel("发货时间：", vo.getDeliverTime()));
            list.add(new OrderDetailTitleShowModel("收货时间：", vo.getReceiveTime()));
            list.add(new OrderDetailTitleShowModel("评价时间：", vo.getEvaluateTime()));
        }

    }

}
