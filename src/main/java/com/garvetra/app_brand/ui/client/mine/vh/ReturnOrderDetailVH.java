/*
 * Binds the return-order detail screen. The constructor looks up every view once from the given
 * parent and keeps it in a public field, and setShow fills those fields from a
 * ReturnOrderDetailVO. setShow chooses one branch from the pair of refund type and status code.
 * Each branch sets the header title, which action button and panels are visible, and an ordered
 * list of progress steps. That list then drives a single-row grid RecyclerView with one column per
 * step, and the lines between steps are colored from each step's now flag.
 */
package com.garvetra.app_brand.ui.client.mine.vh;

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
import com.garvetra.app_brand.ui.client.mine.order.bean.vo.ReturnOrderDetailVO;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.MoneyUtils;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BasicViewHolder;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.basic.widget.ITextView;

import java.util.ArrayList;
import java.util.List;

public class ReturnOrderDetailVH extends BasicViewHolder {

    /**
     * Supplies the detail layout resource to the base holder through this override.
     */
    @Override
    protected int initLayoutId() {
        return R.layout.activity_return_order_detail;
    }

    /*  文案 */
    public TextView tv_right,/*联系卖家*/
            tv_message_title,
            tv_time,
            tv_return_money,
            tv_return_type_money,
            tv_reason_type, /*退款原因*/
            tv_reason,
            tv_apply_time,
            tv_order_no,
            tv_msg,
            tv_remark;
    /*  其他 */
    public RecyclerView rv_states,/* 交易跟踪栏*/
            rv_list;/*订单列表*/
    /**
     * ll_remark holds the rejection reason (tv_remark) and is made visible only by the failed or
     * rejected branches; ll_bottom is the bottom bar that the finished and closed branches hide.
     */
    public LinearLayout ll_remark,/*原因区域*/
            ll_bottom;
    /* 按钮 */
    public ITextView order_left,
            order_center,
            order_right;

    /**
     * Every view is looked up in parent's hierarchy, so these ids must exist there. A missing id
     * gives null, and the setText on tv_right would then throw.
     */
    public ReturnOrderDetailVH(ViewGroup parent) {
        super(parent);
        tv_right = parent.findViewById(R.id.tv_right);
        tv_right.setText("联系卖家");

        tv_message_title = parent.findViewById(R.id.tv_message_title);
        tv_time = parent.findViewById(R.id.tv_time);
        tv_return_money = parent.findViewById(R.id.tv_return_money);
        tv_return_type_money = parent.findViewById(R.id.tv_return_type_money);
        rv_states = parent.findViewById(R.id.rv_states);
        rv_list = parent.findViewById(R.id.rv_list);
        tv_reason_type = parent.findViewById(R.id.tv_reason_type);
        tv_reason = parent.findViewById(R.id.tv_reason);
        tv_apply_time = parent.findViewById(R.id.tv_apply_time);
        tv_order_no = parent.findViewById(R.id.tv_order_no);
        tv_msg = parent.findViewById(R.id.tv_msg);
        ll_remark = parent.findViewById(R.id.ll_remark);
        tv_remark = parent.findViewById(R.id.tv_remark);
        // The remark panel starts hidden and stays hidden until a rejection branch in setShow
        // shows it.
        ll_remark.setVisibility(View.GONE);

        ll_bottom = parent.findViewById(R.id.ll_bottom);
        order_left = parent.findViewById(R.id.order_left);
        order_center = parent.findViewById(R.id.order_center);
        order_right = parent.findViewById(R.id.order_right);

    }

    /**
     * Hides all three action buttons up front, because only the two review-pending branches show
     * one. When data is null, the method stops after that, and every other view keeps what it
     * showed before.
     */
    public void setShow(ReturnOrderDetailVO data) {

        order_left.setVisibility(View.GONE);
        order_center.setVisibility(View.GONE);
        order_right.setVisibility(View.GONE);
        if (data != null) {
            // Reset on each call, so a rejection reason from earlier data does not stay visible
            // when the new status has none.
            ll_remark.setVisibility(View.GONE);

            tv_return_money.setText(MoneyUtils.getDoubleMoneyRoundDown(data.getPrice()));
            tv_return_type_money.setText(MoneyUtils.getDoubleMoneyRoundDown(data.getRefundPrice()));
            // Refund type is an int compared with ==, while status codes below go through the enum
            // constant's equals. A null status code therefore fails every branch instead of
            // throwing.
            tv_reason_type.setText(data.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type ? "退款原因" : "退货退款原因");
            tv_reason.setText(Utils.noNull(data.getReason()));
            tv_apply_time.setText(Utils.noNull(data.getApplyTime()));
            tv_order_no.setText(Utils.noNull(data.getOrderNo()));
            tv_msg.setText(Utils.noNull(data.getRefundExplain()));
            tv_remark.setText(Utils.noNull(data.getRejectApplyReason()));

            /*1仅退款 审核中申请中*/
            List<ReturnOrderDetailStatesModel> mStates = new ArrayList<>();
            // When no branch matches, mStates stays empty, the title keeps its previous text, and
            // the grid below falls back to one column with no items.
            if (data.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type
                    && BaseEnumManager.RefundType.申请审核中.type.equals(data.getStatusCode())) {


                tv_message_title.setText("商家处理中");

                // Only the review-pending branches show order_right, as the cancel-refund action.
                // They leave ll_bottom as it was, while every other branch hides it.
                order_right.setVisibility(View.VISIBLE);
                order_right.selectedState(false);
                order_right.setText("取消退款");


                // Step arguments are: now flag, time, title, icon, and an optional title color.
                // The adapter maps the flag to connector color: true gives color_4da4f5, false
                // gives color_cccccc, and null gives color_red.
                mStates.add(new ReturnOrderDetailStatesModel(false, data.getApplyTime(), "买家申请", R.mipmap.icon_sq));

                mStates.add(new ReturnOrderDetailStatesModel(true, "", "商家处理中", R.mipmap.icon_sjclz, Color.parseColor("#4DA4F5")));


                // A placeholder with empty time and title holds a future position, so the
                // refund-only timeline keeps three columns.
                mStates.add(new ReturnOrderDetailStatesModel(false, "", "", R.mipmap.icon_ing));

            }
            /*1仅退款 买家申请取消*/
            else if (data.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type
                    && BaseEnumManager.RefundType.买家申请取消.type.equals(data.getStatusCode())) {

                ll_bottom.setVisibility(View.GONE);
                tv_message_title.setText("退款关闭");

                mStates.add(new ReturnOrderDetailStatesModel(false, data.getApplyTime(), "买家申请", R.mipmap.icon_sq));

                mStates.add(new ReturnOrderDetailStatesModel(true, data.getCancelTime(), "买家已取消", R.mipmap.icon_sq));

                mStates.add(new ReturnOrderDetailStatesModel(null, data.getCancelTime(), "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));


            }
            /*1仅退款 完成 退款成功,申请审核通过*/
            else if (data.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type
                    && (BaseEnumManager.RefundType.退款成功.type.equals(data.getStatusCode())
                    || BaseEnumManager.RefundType.申请审核通过.type.equals(data.getStatusCode()))) {

                ll_bottom.setVisibility(View.GONE);
                tv_message_title.setText("退款成功");

                mStates.add(new ReturnOrderDetailStatesModel(false, data.getApplyTime(), "买家申请", R.mipmap.icon_sq));

                mStates.add(new ReturnOrderDetailStatesModel(true, data.getAdoptTime(), "商家同意退款", R.mipmap.icon_sq));

                mStates.add(new ReturnOrderDetailStatesModel(true, data.getRefundSucessTime(), "退款成功", R.mipmap.icon_sq, Color.parseColor("#4DA4F5")));


            }
            /*1仅退款 完成 退款失败,申请审核驳回*/
            else if (data.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type
                    && (BaseEnumManager.RefundType.退款失败.type.equals(data.getStatusCode())
                    || BaseEnumManager.RefundType.申请审核驳回.type.equals(data.getStatusCode()))) {

                ll_bottom.setVisibility(View.GONE);
                // Shows the remark panel, so the rejectApplyReason already written into tv_remark
                // becomes visible for this outcome.
                ll_remark.setVisibility(View.VISIBLE);
                tv_message_title.setText("退款失败");

                mStates.add(new ReturnOrderDetailStatesModel(false, data.getApplyTime(), "买家申请", R.mipmap.icon_sq));

                // Here the rejection step is flagged true, so its connector uses color_4da4f5. The
                // red tint appears only on its title, while the closing step (null) draws
                // color_red.
                mStates.add(new ReturnOrderDetailStatesModel(true, data.getAdoptTime(), "商家未通过", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));

                mStates.add(new ReturnOrderDetailStatesModel(null, data.getRefundSucessTime(), "退款失败", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));


            }

            /*2退货退款 审核中申请中*/
            else if (data.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type
                    && BaseEnumManager.RefundType.申请审核中.type.equals(data.getStatusCode())) {


                order_right.setVisibility(View.VISIBLE);
                order_right.selectedState(false);
                order_right.setText("取消退款");

                tv_message_title.setText("商家处理中");

                mStates.add(new ReturnOrderDetailStatesModel(false, data.getApplyTime(), "买家申请", R.mipmap.icon_sq));

                mStates.add(new ReturnOrderDetailStatesModel(true, "", "商家处理中", R.mipmap.icon_sjclz, Color.parseColor("#4DA4F5")));


                mStates.add(new ReturnOrderDetailStatesModel(false, "", "", R.mipmap.icon_ing));

                // Return-and-refund timelines use four columns, so the pending state pads with two
                // placeholders.
                mStates.add(new ReturnOrderDetailStatesModel(false, "", "", R.mipmap.icon_ing));
            }


            /*2退货退款 待收货 等待收货*/
            else if (data.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type
                    && BaseEnumManager.RefundType.商家等待收货.type.equals(data.getStatusCode())) {


                ll_bottom.setVisibility(View.GONE);
                tv_message_title.setText("待商家收货");

                mStates.add(new ReturnOrderDetailStatesModel(false, data.getApplyTime(), "买家申请", R.mipmap.icon_sq));

                // The adopt time is reused as the time of the second step. The current step
                // "待商家收货" has no time and carries the highlighted title color.
                mStates.add(new ReturnOrderDetailStatesModel(true, data.getAdoptTime(), "商家处理中", R.mipmap.icon_sq));

                mStates.add(new ReturnOrderDetailStatesModel(true, "", "待商家收货", R.mipmap.icon_sjclz, Color.parseColor("#4DA4F5")));

                mStates.add(new ReturnOrderDetailStatesModel(false, "", "", R.mipmap.icon_ing));

            }

            /*2退货退款 完成 退款失败,申请审核驳回*/
            else if (data.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type
                    && (BaseEnumManager.RefundType.申请审核驳回.type.equals(data.getStatusCode()) || BaseEnumManager.RefundType.退款失败.type.equals(data.getStatusCode()))) {


                ll_bottom.setVisibility(View.GONE);
                ll_remark.setVisibility(View.VISIBLE);
                tv_message_title.setText("退款关闭");

                mStates.add(new ReturnOrderDetailStatesModel(false, data.getApplyTime(), "买家申请", R.mipmap.icon_sq));

                // Null flags make both connectors around these steps color_red, which marks the
                // closed path.
                mStates.add(new ReturnOrderDetailStatesModel(null, data.getAdoptTime(), "商家未通过", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));

                mStates.add(new ReturnOrderDetailStatesModel(null, "", "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));

                // The closing step is repeated, so this timeline still fills four columns like the
                // other return-and-refund branches.
                mStates.add(new ReturnOrderDetailStatesModel(null, "", "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));

            }
            /*2退货退款 买家申请取消*/
            else if (data.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type
                    && BaseEnumManager.RefundType.买家申请取消.type.equals(data.getStatusCode())) {


                ll_bottom.setVisibility(View.GONE);
                tv_message_title.setText("退款关闭");

                mStates.add(new ReturnOrderDetailStatesModel(false, data.getApplyTime(), "买家申请", R.mipmap.icon_sq));

                // A cancelled return shows a closed path straight after the application: three
                // null-flagged steps follow the first.
                mStates.add(new ReturnOrderDetailStatesModel(null, "", "买家已取消", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));

                mStates.add(new ReturnOrderDetailStatesModel(null, "", "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));

                mStates.add(new ReturnOrderDetailStatesModel(null, "", "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));

            }
            /*2退货退款 完成 退款成功,店铺已收货*/
            else if (data.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type
                    && (BaseEnumManager.RefundType.退款成功.type.equals(data.getStatusCode())
                    || BaseEnumManager.RefundType.店铺已收货.type.equals(data.getStatusCode()))) {


                ll_bottom.setVisibility(View.GONE);
                tv_message_title.setText("退款成功");

                mStates.add(new ReturnOrderDetailStatesModel(false, data.getApplyTime(), "买家申请", R.mipmap.icon_sq));

                mStates.add(new ReturnOrderDetailStatesModel(true, data.getAdoptTime(), "商家已通过", R.mipmap.icon_sq));

                // The received step reuses the adopt time, because the VO read here has no
                // separate receipt time.
                mStates.add(new ReturnOrderDetailStatesModel(true, data.getAdoptTime(), "商家已收货", R.mipmap.icon_sq));

                mStates.add(new ReturnOrderDetailStatesModel(true, data.getRefundSucessTime(), "退款成功", R.mipmap.icon_sq, Color.parseColor("#4DA4F5")));

            }


            // The span count equals the step count, so all steps share one row. For example, 3
            // steps give 3 columns and 4 give 4. It is clamped to 1 for an empty list, since
            // GridLayoutManager rejects a span count below 1.
            rv_states.setLayoutManager(new GridLayoutManager(mContext, mStates.size() > 0 ? mStates.size() : 1));

            // A new adapter is built on each setShow call. It captures mStates, which convert uses
            // to find neighbours.
            CommonAdapter<ReturnOrderDetailStatesModel> statesAdapter = new CommonAdapter<ReturnOrderDetailStatesModel>(R.layout.activity_return_order_detail_states_item, mStates) {

                @Override
                protected void convert(BaseViewHolder viewHolder, ReturnOrderDetailStatesModel dto) {
                    // Position comes from mStates.indexOf, which returns the first matching
                    // element. The first step hides its incoming line. Trace for the 3-step
                    // pending refund: item 0 hides line1; item 1 draws line1 in color_4da4f5 (its
                    // now is true); item 2 draws line1 in color_cccccc (its now is false).
                    viewHolder.getView(R.id.v_line1).setVisibility(mStates.indexOf(dto) == 0 ? View.INVISIBLE : View.VISIBLE);
                    // Null is checked before the Boolean is unboxed in the ternary, so a
                    // closed-path step never throws here.
                    viewHolder.getView(R.id.v_line1).setBackgroundResource(dto.getNow() == null ? R.color.color_red : dto.getNow() ? R.color.color_4da4f5 : R.color.color_cccccc);
                    // The last step hides its outgoing line, and the guard below skips coloring
                    // it, because it has no next step.
                    viewHolder.getView(R.id.v_line2).setVisibility(mStates.indexOf(dto) == mStates.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                    if (mStates.indexOf(dto) + 1 < mStates.size()) {
                        // The outgoing line takes the color of the next step's flag, so it matches
                        // that step's incoming line. In the trace above, item 0's line2 is
                        // color_4da4f5 and item 1's is color_cccccc.
                        viewHolder.getView(R.id.v_line2).setBackgroundResource(mStates.get(mStates.indexOf(dto) + 1).getNow() == null ? R.color.color_red : mStates.get(mStates.indexOf(dto) + 1).getNow() ? R.color.color_4da4f5 : R.color.color_cccccc);
                    }
                    viewHolder.setText(R.id.tv_title, Utils.noNull(dto.getTitle()));
                    // A text color of 0 means none was given, and the title keeps the color it
                    // already has.
                    if (dto.getTextColor() != 0) {
                        viewHolder.setTextColor(R.id.tv_title, dto.getTextColor());
                    }
                    viewHolder.setImageResource(R.id.iv_title, dto.getImage());
                    // Placeholder steps pass empty strings, so their title and time render blank
                    // while the icon still shows.
                    viewHolder.setText(R.id.tv_time, Utils.noNull(dto.getTime()));

                }
            };
            rv_states.setAdapter(statesAdapter);
            // The step list is complete and fixed, so automatic and manual load-more are both
            // turned off.
            statesAdapter.getLoadMoreModule().setAutoLoadMore(false);
            statesAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }

    }
}
