/*
 * Binds the seller-side return order detail screen from one ShopReturnOrderDetailVO. The
 * constructor caches each view once. setShow resets the action buttons, fills the amount and text
 * fields, then walks a chain of refund-type and status-code checks. The first match sets the
 * header title, the visible buttons and panels, and a list of progress steps. That list feeds a
 * one-row grid in rv_states, whose adapter draws each step with connector lines coloured from its
 * neighbours.
 */
package com.garvetra.app_brand.ui.shop.order.vh;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.mine.order.bean.param.ReturnOrderDetailStatesModel;
import com.garvetra.app_brand.ui.shop.order.bean.vo.ShopReturnOrderDetailVO;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.MoneyUtils;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BasicViewHolder;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.basic.widget.ITextView;

import java.util.ArrayList;
import java.util.List;

public class ShopReturnOrderDetailVH extends BasicViewHolder {

    public TextView tv_right;
    public TextView tv_message_title;
    public TextView tv_time;
    public TextView tv_return_money;
    public TextView tv_return_type_money;
    /**
     * rv_states shows the progress steps that setShow builds for the current status.
     */
    public RecyclerView rv_states;
    public RecyclerView rv_list;
    public TextView tv_reason_type;
    public TextView tv_reason;
    public TextView tv_apply_time;
    public TextView tv_order_no;
    public TextView tv_msg;
    /**
     * Wraps tv_shop_mark, which holds the seller's rejection reason. setShow hides it unless the
     * request was rejected or failed.
     */
    public LinearLayout ll_shop_mark;
    public TextView tv_shop_mark;
    public LinearLayout ll_bottom;
    /**
     * setShow hides all three action buttons on every call and never shows order_left. Only some
     * status branches reveal order_center and order_right.
     */
    public ITextView order_left;
    public ITextView order_center;
    public ITextView order_right;

    /**
     * Looks every view up once from vg by id, so setShow can write to the fields directly. A field
     * is null if its id is absent from the view tree under vg.
     */
    public ShopReturnOrderDetailVH(ViewGroup vg) {
        super(vg);
        tv_right = vg.findViewById(R.id.tv_right);
        tv_message_title = vg.findViewById(R.id.tv_message_title);
        tv_time = vg.findViewById(R.id.tv_time);
        tv_return_money = vg.findViewById(R.id.tv_return_money);
        tv_return_type_money = vg.findViewById(R.id.tv_return_type_money);
        rv_states = vg.findViewById(R.id.rv_states);
        rv_list = vg.findViewById(R.id.rv_list);
        tv_reason_type = vg.findViewById(R.id.tv_reason_type);
        tv_reason = vg.findViewById(R.id.tv_reason);
        tv_apply_time = vg.findViewById(R.id.tv_apply_time);
        tv_order_no = vg.findViewById(R.id.tv_order_no);
        tv_msg = vg.findViewById(R.id.tv_msg);
        ll_shop_mark = vg.findViewById(R.id.ll_shop_mark);
        tv_shop_mark = vg.findViewById(R.id.tv_shop_mark);
        ll_bottom = vg.findViewById(R.id.ll_bottom);
        order_left = vg.findViewById(R.id.order_left);
        order_center = vg.findViewById(R.id.order_center);
        order_right = vg.findViewById(R.id.order_right);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_shop_return_order_detail;
    }

    /**
     * Redraws the whole screen for one VO. Amounts and labels come first, then a single matching
     * status branch picks the buttons, header and steps, and finally the step grid and its adapter
     * are rebuilt.
     */
    public void setShow(ShopReturnOrderDetailVO data) {
        // Buttons are hidden before the null check, so a null VO, or a status that matches no
        // branch, leaves no action visible.
        order_left.setVisibility(View.GONE);
        order_center.setVisibility(View.GONE);
        order_right.setVisibility(View.GONE);
        if (data == null) {
            return;
        }
        //退货金额
        tv_return_money.setText(MoneyUtils.getDoubleMoneyRoundDown(data.getPrice()));
        tv_return_type_money.setText(MoneyUtils.getDoubleMoneyRoundDown(data.getRefundPrice()));
        // The label depends only on refund type. The 仅退款 type gets 退款原因, and every other value,
        // including 退货退款, gets 退货退款原因.
        tv_reason_type.setText(data.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type ? "退款原因" : "退货退款原因");
        tv_reason.setText(Utils.noNull(data.getReason()));
        tv_apply_time.setText(Utils.noNull(data.getApplyTime()));
        tv_order_no.setText(Utils.noNull(data.getOrderNo()));
        tv_msg.setText(Utils.noNull(data.getRefundExplain()));

        // The branch below fills this list. It stays empty when no branch matches, so the grid and
        // adapter further down must handle zero steps.
        List<ReturnOrderDetailStatesModel> mStates = new ArrayList<>();
        // The rejection panel starts hidden, but its text is set for every status, so the two
        // rejected-or-failed branches only need to make it visible.
        ll_shop_mark.setVisibility(View.GONE);
        tv_shop_mark.setText(Utils.noNull(data.getRejectApplyReason()));
        // Branches are tested in order, and the first whose refund type (compared with ==) and
        // status code both match wins. Status checks call equals on the enum constant's type, not
        // on the VO's value. Each 仅退款 branch builds three steps, and each 退货退款 branch builds four.
        if (data.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type && BaseEnumManager.RefundType.申请审核中.type.equals(data.getStatusCode())) {
            //商家处理中
            order_center.setVisibility(View.VISIBLE);
            // The cancel button is unselected and the agree button selected, so the two get
            // different selected states.
            order_center.selectedState(false);
            order_center.setText("取消退款");
            order_right.setVisibility(View.VISIBLE);
            order_right.selectedState(true);
            order_right.setText("同意退款");
            tv_message_title.setText("商家处理中");

            // Three steps: the application with its time, the current step titled in #4DA4F5, and
            // a trailing entry with empty title and time.
            mStates.add(new ReturnOrderDetailStatesModel(false, data.getApplyTime(), "买家申请", R.mipmap.icon_sq));
            mStates.add(new ReturnOrderDetailStatesModel(true, "", "商家处理中", R.mipmap.icon_sjclz, Color.parseColor("#4DA4F5")));
            mStates.add(new ReturnOrderDetailStatesModel(false, "", "", R.mipmap.icon_ing));
        } else
            //仅退款
            if (data.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type && BaseEnumManager.RefundType.买家申请取消.type.equals(data.getStatusCode())) {
                //退款关闭
                ll_bottom.setVisibility(View.GONE);
                tv_message_title.setText("退款关闭");
                tv_time.setText("如有问题，请联系客服");

                mStates.add(new ReturnOrderDetailStatesModel(false, data.getApplyTime(), "买家申请", R.mipmap.icon_sq));
                // The cancel time appears under both the cancelled step and the closing step.
                mStates.add(new ReturnOrderDetailStatesModel(true, data.getCancelTime(), "买家已取消", R.mipmap.icon_sq));
                mStates.add(new ReturnOrderDetailStatesModel(null, data.getCancelTime(), "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));

            } else
                //仅退款
                if (data.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type && (BaseEnumManager.RefundType.退款成功.type.equals(data.getStatusCode()) || BaseEnumManager.RefundType.申请审核通过.type.equals(data.getStatusCode()))) {
                    //退款成功
                    ll_bottom.setVisibility(View.GONE);
                    tv_message_title.setText("退款成功");

                    mStates.add(new ReturnOrderDetailStatesModel(false, data.getApplyTime(), "买家申请", R.mipmap.icon_sq));
                    mStates.add(new ReturnOrderDetailStatesModel(true, data.getAdoptTime(), "商家已通过", R.mipmap.icon_sq));
                    // All three steps reuse icon_sq, and only the last gets the #4DA4F5 title
                    // colour.
                    mStates.add(new ReturnOrderDetailStatesModel(true, data.getRefundSucessTime(), "退款成功", R.mipmap.icon_sq, Color.parseColor("#4DA4F5")));

                } else
                    //仅退款
                    if (data.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type && (BaseEnumManager.RefundType.申请审核驳回.type.equals(data.getStatusCode()) || BaseEnumManager.RefundType.退款失败.type.equals(data.getStatusCode()))) {
                        //退款失败
                        ll_shop_mark.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.GONE);
                        tv_message_title.setText("退款失败");
                        tv_time.setText("如有问题，请联系客服");

                        mStates.add(new ReturnOrderDetailStatesModel(false, data.getApplyTime(), "买家申请", R.mipmap.icon_sq));
                        mStates.add(new ReturnOrderDetailStatesModel(true, data.getAdoptTime(), "商家未通过", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
                        // The failure step takes its time from getRefundSucessTime, the same field
                        // the success branch reads.
                        mStates.add(new ReturnOrderDetailStatesModel(null, data.getRefundSucessTime(), "退款失败", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));

                    } else
                        //退货退款
                        if (data.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type && BaseEnumManager.RefundType.申请审核中.type.equals(data.getStatusCode())) {
                            //商家处理中
                            order_center.setVisibility(View.VISIBLE);
                            order_center.selectedState(false);
                            order_center.setText("取消退货");
                            order_right.setVisibility(View.VISIBLE);
                            order_right.selectedState(true);
                            order_right.setText("同意退货");
                            tv_message_title.setText("商家处理中");

                            mStates.add(new ReturnOrderDetailStatesModel(false, data.getApplyTime(), "买家申请", R.mipmap.icon_sq));
                            mStates.add(new ReturnOrderDetailStatesModel(true, "", "商家处理中", R.mipmap.icon_sjclz, Color.parseColor("#4DA4F5")));
                            mStates.add(new ReturnOrderDetailStatesModel(false, "", "", R.mipmap.icon_ing));
                            mStates.add(new ReturnOrderDetailStatesModel(false, "", "", R.mipmap.icon_ing));

                        } else
                            //退货退款
                            if (data.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type && BaseEnumManager.RefundType.商家等待收货.type.equals(data.getStatusCode())) {
                                //待商家收货
                                order_right.setVisibility(View.VISIBLE);
                                order_right.selectedState(true);
                                order_right.setText("确认收货");
                                tv_message_title.setText("待商家收货");

                                mStates.add(new ReturnOrderDetailStatesModel(false, data.getApplyTime(), "买家申请", R.mipmap.icon_sq));
                                // The approval time appears under the 商家处理中 step, and the current
                                // step 待商家收货 carries the colour.
                                mStates.add(new ReturnOrderDetailStatesModel(true, data.getAdoptTime(), "商家处理中", R.mipmap.icon_sq));
                                mStates.add(new ReturnOrderDetailStatesModel(true, "", "待商家收货", R.mipmap.icon_sjclz, Color.parseColor("#4DA4F5")));
                                mStates.add(new ReturnOrderDetailStatesModel(false, "", "", R.mipmap.icon_ing));

                            } else
                                //退货退款
                                if (data.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type && (BaseEnumManager.RefundType.申请审核驳回.type.equals(data.getStatusCode()) || BaseEnumManager.RefundType.退款失败.type.equals(data.getStatusCode()))) {
                                    //退款关闭
                                    ll_shop_mark.setVisibility(View.VISIBLE);
                                    ll_bottom.setVisibility(View.GONE);
                                    tv_message_title.setText("退款关闭");
                                    tv_time.setText("如有问题，请联系客服");

                                    mStates.add(new ReturnOrderDetailStatesModel(false, data.getApplyTime(), "买家申请", R.mipmap.icon_sq));
                                    mStates.add(new ReturnOrderDetailStatesModel(null, data.getAdoptTime(), "商家未通过", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
                                    mStates.add(new ReturnOrderDetailStatesModel(null, "", "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
                                    mStates.add(new ReturnOrderDetailStatesModel(null, "", "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));

                                } else
                                    //退货退款
                                    if (data.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type && BaseEnumManager.RefundType.买家申请取消.type.equals(data.getStatusCode())) {
                                        //退款关闭
                                        ll_bottom.setVisibility(View.GONE);
                                        tv_message_title.setText("退款关闭");
                                        tv_time.setText("如有问题，请联系客服");

                                        mStates.add(new ReturnOrderDetailStatesModel(false, data.getApplyTime(), "买家申请", R.mipmap.icon_sq));
                                        mStates.add(new ReturnOrderDetailStatesModel(null, "", "买家已取消", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
                                        mStates.add(new ReturnOrderDetailStatesModel(null, "", "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
                                        mStates.add(new ReturnOrderDetailStatesModel(null, "", "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));

                                    } else
                                        //退货退款
                                        if (data.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type && (BaseEnumManager.RefundType.退款成功.type.equals(data.getStatusCode()) || BaseEnumManager.RefundType.申请审核通过.type.equals(data.getStatusCode()) || BaseEnumManager.RefundType.店铺已收货.type.equals(data.getStatusCode()))) {
                                            //退款成功
                                            ll_bottom.setVisibility(View.GONE);
                                            tv_message_title.setText("退款成功");

                                            mStates.add(new ReturnOrderDetailStatesModel(false, data.getApplyTime(), "买家申请", R.mipmap.icon_sq));
                                            mStates.add(new ReturnOrderDetailStatesModel(true, data.getAdoptTime(), "商家已通过", R.mipmap.icon_sq));
                                            // This step reuses getAdoptTime, so it shows the same
                                            // time as 商家已通过.
                                            mStates.add(new ReturnOrderDetailStatesModel(true, data.getAdoptTime(), "商家已收货", R.mipmap.icon_sq));
                                            mStates.add(new ReturnOrderDetailStatesModel(true, data.getRefundSucessTime(), "退款成功", R.mipmap.icon_sq, Color.parseColor("#4DA4F5")));

                                        }
        // One column per step keeps every step in a single row; four steps, for example, give a
        // span count of 4. An empty list falls back to 1, because GridLayoutManager rejects a span
        // count below 1.
        rv_states.setLayoutManager(new GridLayoutManager(mContext, mStates.size() <= 0 ? 1 : mStates.size()));
        // A new adapter is built on each setShow call. convert reads this call's mStates through
        // the captured reference to find each item's position and neighbours.
        CommonAdapter<ReturnOrderDetailStatesModel> adapter = new CommonAdapter<ReturnOrderDetailStatesModel>(R.layout.activity_return_order_detail_states_item, mStates) {
            @Override
            protected void convert(BaseViewHolder holder, ReturnOrderDetailStatesModel item) {
                // Each step has two connector halves, and its position comes from mStates.indexOf.
                // v_line1, the left half, is hidden on the first step and coloured by the step's
                // own getNow: null gives color_red, true gives color_4da4f5, false gives
                // color_cccccc.
                holder.getView(R.id.v_line1).setVisibility(mStates.indexOf(item) == 0 ? View.INVISIBLE : View.VISIBLE);
                holder.getView(R.id.v_line1).setBackgroundResource(item.getNow() == null ? R.color.color_red : item.getNow() ? R.color.color_4da4f5 : R.color.color_cccccc);
                // v_line2 is hidden on the last step and takes the next step's getNow colour, so
                // both halves between two steps match. For getNow false, true, false: step 0 right
                // and step 1 left are color_4da4f5, and step 1 right and step 2 left are
                // color_cccccc.
                holder.getView(R.id.v_line2).setVisibility(mStates.indexOf(item) == mStates.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                // The bound check prevents get(index + 1) past the end on the last step, whose
                // v_line2 is hidden anyway.
                if (mStates.indexOf(item) + 1 < mStates.size())
                    holder.getView(R.id.v_line2).setBackgroundResource(mStates.get(mStates.indexOf(item) + 1).getNow() == null ? R.color.color_red : mStates.get(mStates.indexOf(item) + 1).getNow() ? R.color.color_4da4f5 : R.color.color_cccccc);
                holder.setText(R.id.tv_title, Utils.noNull(item.getTitle()));
                // A text colour of 0 leaves tv_title's current colour unchanged.
                if (item.getTextColor() != 0)
                    holder.setTextColor(R.id.tv_title, item.getTextColor());
                holder.setImageResource(R.id.iv_title, item.getImage());
                holder.setText(R.id.tv_time, Utils.noNull(item.getTime()));
            }
        };
        rv_states.setAdapter(adapter);
        // Load-more paging is switched off because the step list is complete when it is built.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
    }
}
