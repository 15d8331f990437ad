/*
 * Holds the views of the order-details screen and fills them from an OrderDetailVO, choosing the
 * status icon, status message and up to three bottom buttons from the order's status code.
 * getMoneyData and getMessageData turn the same VO into lists of label-value rows, one list for
 * costs and one for order info. When the status code is the refund-in-progress one, each of these
 * three methods hands off to a private helper. That helper branches on the refund-ex status
 * instead, using the same four status cases. The holder keeps no order data between calls, so
 * callers pass the VO to each method they use.
 */
package com.garvetra.app_brand.ui.client.mine.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.mine.order.bean.param.OrderDetailTitleShowModel;
import com.garvetra.app_brand.ui.client.mine.order.bean.vo.OrderDetailVO;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.MoneyUtils;
import com.yuanshenbin.basic.base.BasicViewHolder;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.basic.widget.ITextView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailVH  extends BasicViewHolder {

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

    public RecyclerView rv_list, rv_money, rv_msg;

    /**
     * The three bottom action buttons; in every matched branch of setShow and doReturnShow the
     * right one is passed selected=true and left and center, when shown, are passed false.
     */
    public ITextView order_left, order_center, order_right;
    public TextView tv_store;//卖家名称

    /**
     * Looks up every view inside parentView itself. The top-right label is fixed to "contact
     * seller" here once, since no later method changes tv_right.
     */
    public OrderDetailVH(@NonNull ViewGroup parentView) {
        super(parentView);

        tv_right = parentView.findViewById(R.id.tv_right);
        tv_message = parentView.findViewById(R.id.tv_message);
        iv_message = parentView.findViewById(R.id.iv_message);

        ll_address = parentView.findViewById(R.id.ll_address);
        tv_name = parentView.findViewById(R.id.tv_name);
        tv_phone = parentView.findViewById(R.id.tv_phone);
        tv_address = parentView.findViewById(R.id.tv_address);

        tv_money_pay = parentView.findViewById(R.id.tv_money_pay);
        tv_brokerage = parentView.findViewById(R.id.tv_brokerage);

        ll_bottom = parentView.findViewById(R.id.ll_bottom);

        rv_list = parentView.findViewById(R.id.rv_list);
        rv_money = parentView.findViewById(R.id.rv_money);
        rv_msg = parentView.findViewById(R.id.rv_msg);

        order_left = parentView.findViewById(R.id.order_left);
        order_center = parentView.findViewById(R.id.order_center);
        order_right = parentView.findViewById(R.id.order_right);
        tv_store = parentView.findViewById(R.id.tv_store);

        tv_right.setText("联系卖家");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_order_details;
    }


    /**
     * Fills receiver, store and pay amount, then picks icon, message and buttons by status code; a
     * null vo leaves every view untouched, and the receiver block is skipped when receive info is
     * null.
     */
    public void setShow(OrderDetailVO vo) {
        if (vo != null) {
            if (vo.getGoodsOrderReceiveInfo() != null) {
                tv_name.setText(Utils.noNull(vo.getGoodsOrderReceiveInfo().getReceiveName()));
                tv_phone.setText(Utils.noNull(vo.getGoodsOrderReceiveInfo().getReceivePhone()));
                tv_address.setText(Utils.noNull(vo.getGoodsOrderReceiveInfo().getAddress()));
            }
            tv_store.setText(Utils.noNull(vo.getStoreName()));
            // Pay price goes through MoneyUtils rounding down, unlike the rows built by
            // getMoneyData, which use plain string conversion.
            tv_money_pay.setText(MoneyUtils.getDoubleMoneyRoundDown(vo.getPayPrice()));
            // Brokerage is hidden first and only the completed branch turns it back on: a shipped
            // order ends with it GONE, a completed one with it VISIBLE.
            ll_bottom.setVisibility(View.VISIBLE);
            tv_brokerage.setVisibility(View.GONE);

            // Each status branch sets all three buttons, either GONE or through
            // setShowBottomTextView, so no button keeps the state of a previous call.
            if (BaseEnumManager.UserOrderType.待发货.type.equals(vo.getStatusCode())) {
                iv_message.setImageResource(R.mipmap.icon_local_life_order_status2);
                tv_message.setText("您的订单已确认，正在备货中会尽快送到您的手中");

                order_left.setVisibility(View.GONE);
                // Awaiting shipment: left hidden, center offers a refund request, right a
                // repurchase.
                setShowBottomTextView(order_center, false, "申请退款");
                setShowBottomTextView(order_right, true, "再去购买");

            } else if (BaseEnumManager.UserOrderType.已发货.type.equals(vo.getStatusCode())) {
                iv_message.setImageResource(R.mipmap.icon_local_life_order_status2);
                tv_message.setText("您的订单已发货，正在配送中");

                // Shipped is one of the two cases showing all three buttons: return-and-refund,
                // view logistics and the selected confirm-receipt.
                setShowBottomTextView(order_left, false, "退货退款");
                setShowBottomTextView(order_center, false, "查看物流");
                setShowBottomTextView(order_right, true, "确认收货");

            } else if (BaseEnumManager.UserOrderType.待评价.type.equals(vo.getStatusCode())) {
                iv_message.setImageResource(R.mipmap.icon_local_life_order_status);
                tv_message.setText("交易成功，订单已签收赏个评价吧~~");

                order_left.setVisibility(View.GONE);
                setShowBottomTextView(order_center, false, "退货退款");
                setShowBottomTextView(order_right, true, "评价晒单");

            } else if (BaseEnumManager.UserOrderType.已完成.type.equals(vo.getStatusCode())) {
                iv_message.setImageResource(R.mipmap.icon_local_life_order_status);
                tv_message.setText("交易成功，订单已评价");
                tv_brokerage.setVisibility(View.VISIBLE);

                setShowBottomTextView(order_left, false, "退货退款");
                setShowBottomTextView(order_center, false, "查看评价");
                setShowBottomTextView(order_right, true, "创作短视频");
            }else if (BaseEnumManager.UserOrderType.退款中.type.equals(vo.getStatusCode())) {
                doReturnShow(vo);
            }

        }
    }

    /**
     * Shows one bottom button with the label run through Utils.noNull, and passes the selected
     * flag to the ITextView's selectedState before making it visible.
     */
    private void setShowBottomTextView(ITextView tv, boolean selected, String value) {
        tv.selectedState(selected);
        tv.setText(Utils.noNull(value));
        tv.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses the icon and message of whichever of the four statuses the refund-ex status names. In
     * each case left and center are hidden and only a selected right button reading "in
     * application" is shown. A refund-ex status matching none of the four changes no view here.
     */
    private void doReturnShow(OrderDetailVO vo) {
        if (BaseEnumManager.UserOrderType.待发货.type.equals(vo.getRefundExStatus())) {
            iv_message.setImageResource(R.mipmap.icon_local_life_order_status2);
            tv_message.setText("您的订单已确认，正在备货中会尽快送到您的手中");

            order_left.setVisibility(View.GONE);
            order_center.setVisibility(View.GONE);
            setShowBottomTextView(order_right, true, "申请中");

        } else if (BaseEnumManager.UserOrderType.已发货.type.equals(vo.getRefundExStatus())) {
            iv_message.setImageResource(R.mipmap.icon_local_life_order_status2);
            tv_message.setText("您的订单已发货，正在配送中");

            order_left.setVisibility(View.GONE);
            order_center.setVisibility(View.GONE);
            setShowBottomTextView(order_right, true, "申请中");

        } else if (BaseEnumManager.UserOrderType.待评价.type.equals(vo.getRefundExStatus())) {
            iv_message.setImageResource(R.mipmap.icon_local_life_order_status);
            tv_message.setText("交易成功，订单已签收赏个评价吧~~");

            order_left.setVisibility(View.GONE);
            order_center.setVisibility(View.GONE);
            setShowBottomTextView(order_right, true, "申请中");

        } else if (BaseEnumManager.UserOrderType.已完成.type.equals(vo.getRefundExStatus())) {
            iv_message.setImageResource(R.mipmap.icon_local_life_order_status);
            tv_message.setText("交易成功，订单已评价");

            order_left.setVisibility(View.GONE);
            order_center.setVisibility(View.GONE);
            setShowBottomTextView(order_right, true, "申请中");
        }
    }

    /**
     * Builds the cost rows for any of the four normal statuses, or for a refund whose refund-ex
     * status is one of them. They are goods amount (only when basic goods info exists), delivery
     * fee and coupon, so two or three rows in that order. A null vo or any other status yields an
     * empty list, never null.
     */
    public List<OrderDetailTitleShowModel> getMoneyData(OrderDetailVO vo) {
        List<OrderDetailTitleShowModel> list = new ArrayList<>();
        if (vo != null) {
            if (BaseEnumManager.UserOrderType.待发货.type.equals(vo.getStatusCode())
                    || BaseEnumManager.UserOrderType.已发货.type.equals(vo.getStatusCode())
                    || BaseEnumManager.UserOrderType.待评价.type.equals(vo.getStatusCode())
                    || BaseEnumManager.UserOrderType.已完成.type.equals(vo.getStatusCode())) {

                if (vo.getOrderGoodsBasicInfo() != null) {
                    // Values become text by string concatenation with no money formatting, so the
                    // row shows whatever the getter's value converts to.
                    list.add(new OrderDetailTitleShowModel("商品金额", vo.getOrderGoodsBasicInfo().getPrice() + ""));
                }
                // Delivery fee and coupon rows are added even when goods info is missing, giving
                // two rows instead of three.
                list.add(new OrderDetailTitleShowModel("配送费", vo.getDeliveryFee() + ""));
                list.add(new OrderDetailTitleShowModel("优惠券", vo.getCouponPrice() + ""));


            } else if (BaseEnumManager.UserOrderType.退款中.type.equals(vo.getStatusCode())) {
                doReturntMoneyData(list, vo);
            }
        }
        return list;
    }

    /**
     * Appends the same rows as the normal path, in the same order, but only when the refund-ex
     * status is one of the four normal statuses; otherwise the list stays empty.
     */
    private void doReturntMoneyData(List<OrderDetailTitleShowModel> list, OrderDetailVO vo) {
        if (BaseEnumManager.UserOrderType.待发货.type.equals(vo.getRefundExStatus())
                || BaseEnumManager.UserOrderType.已发货.type.equals(vo.getRefundExStatus())
                || BaseEnumManager.UserOrderType.待评价.type.equals(vo.getRefundExStatus())
                || BaseEnumManager.UserOrderType.已完成.type.equals(vo.getRefundExStatus())) {

            if (vo.getOrderGoodsBasicInfo() != null) {
                list.add(new OrderDetailTitleShowModel("商品金额", vo.getOrderGoodsBasicInfo().getPrice() + ""));
            }
            list.add(new OrderDetailTitleShowModel("配送费", vo.getDeliveryFee() + ""));
            list.add(new OrderDetailTitleShowModel("优惠券", vo.getCouponPrice() + ""));

        }
    }

    /**
     * Builds the order info rows; each later status adds one timestamp. Awaiting shipment gives 3
     * rows (order number, order time, pay time), shipped 4 (adds ship time), awaiting review 5
     * (adds receive time), completed 6 (adds review time). A null vo or an unmatched status
     * returns an empty list.
     */
    public List<OrderDetailTitleShowModel> getMessageData(OrderDetailVO vo) {
        List<OrderDetailTitleShowModel> list = new ArrayList<>();
        if (vo != null) {
            if (BaseEnumManager.UserOrderType.待发货.type.equals(vo.getStatusCode())) {
                list.add(new OrderDetailTitleShowModel("订单号：", vo.getOrderNo()));
                list.add(new OrderDetailTitleShowModel("下单时间：", vo.getOrderTime()));
                list.add(new OrderDetailTitleShowModel("付款时间：", vo.getPayTime()));

            } else if (BaseEnumManager.UserOrderType.已发货.type.equals(vo.getStatusCode())) {
                list.add(new OrderDetailTitleShowModel("订单号：", vo.getOrderNo()));
                list.add(new OrderDetailTitleShowModel("下单时间：", vo.getOrderTime()));
                list.add(new OrderDetailTitleShowModel("付款时间：", vo.getPayTime()));
                list.add(new OrderDetailTitleShowModel("发货时间：", vo.getDeliverTime()));

            } else if (BaseEnumManager.UserOrderType.待评价.type.equals(vo.getStatusCode())) {
                list.add(new OrderDetailTitleShowModel("订单号：", vo.getOrderNo()));
                list.add(new OrderDetailTitleShowModel("下单时间：", vo.getOrderTime()));
                list.add(new OrderDetailTitleShowModel("付款时间：", vo.getPayTime()));
                list.add(new OrderDetailTitleShowModel("发货时间：", vo.getDeliverTime()));
                list.add(new OrderDetailTitleShowModel("收货时间：", vo.getReceiveTime()));

            } else if (BaseEnumManager.UserOrderType.已完成.type.equals(vo.getStatusCode())) {
                list.add(new OrderDetailTitleShowModel("订单号：", vo.getOrderNo()));
                list.add(new OrderDetailTitleShowModel("下单时间：", vo.getOrderTime()));
                list.add(new OrderDetailTitleShowModel("付款时间：", vo.getPayTime()));
                list.add(new OrderDetailTitleShowModel("发货时间：", vo.getDeliverTime()));
                list.add(new OrderDetailTitleShowModel("收货时间：", vo.getReceiveTime()));
                list.add(new OrderDetailTitleShowModel("评价时间：", vo.getEvaluateTime()));

            } else if (BaseEnumManager.UserOrderType.退款中.type.equals(vo.getStatusCode())) {
                doReturntMessageData(list, vo);
            }
        }

        return list;
    }

    /**
     * Mirrors getMessageData's rows, keyed on the refund-ex status: a refunding order whose
     * refund-ex status is shipped gets the same 4 rows as a shipped order.
     */
    private void doReturntMessageData(List<OrderDetailTitleShowModel> list, OrderDetailVO vo) {
        if (BaseEnumManager.UserOrderType.待发货.type.equals(vo.getRefundExStatus())) {
            list.add(new OrderDetailTitleShowModel("订单号：", vo.getOrderNo()));
            list.add(new OrderDetailTitleShowModel("下单时间：", vo.getOrderTime()));
            list.add(new OrderDetailTitleShowModel("付款时间：", vo.getPayTime()));

        } else if (BaseEnumManager.UserOrderType.已发货.type.equals(vo.getRefundExStatus())) {
            list.add(new OrderDetailTitleShowModel("订单号：", vo.getOrderNo()));
            list.add(new OrderDetailTitleShowModel("下单时间：", vo.getOrderTime()));
            list.add(new OrderDetailTitleShowModel("付款时间：", vo.getPayTime()));
            list.add(new OrderDetailTitleShowModel("发货时间：", vo.getDeliverTime()));

        } else if (BaseEnumManager.UserOrderType.待评价.type.equals(vo.getRefundExStatus())) {
            list.add(new OrderDetailTitleShowModel("订单号：", vo.getOrderNo()));
            list.add(new OrderDetailTitleShowModel("下单时间：", vo.getOrderTime()));
            list.add(new OrderDetailTitleShowModel("付款时间：", vo.getPayTime()));
            list.add(new OrderDetailTitleShowModel("发货时间：", vo.getDeliverTime()));
            list.add(new OrderDetailTitleShowModel("收货时间：", vo.getReceiveTime()));

        } else if (BaseEnumManager.UserOrderType.已完成.type.equals(vo.getRefundExStatus())) {
            list.add(new OrderDetailTitleShowModel("订单号：", vo.getOrderNo()));
            list.add(new OrderDetailTitleShowModel("下单时间：", vo.getOrderTime()));
            list.add(new OrderDetailTitleShowModel("付款时间：", vo.getPayTime()));
            list.add(new OrderDetailTitleShowModel("发货时间：", vo.getDeliverTime()));
            list.add(new OrderDetailTitleShowModel("收货时间：", vo.getReceiveTime()));
            list.add(new OrderDetailTitleShowModel("评价时间：", vo.getEvaluateTime()));
        }
    }


}
