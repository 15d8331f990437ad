/*
 * Turns a tapped bottom-button label for a ShopOrderDetailVO or ShopReturnOrderDetailVO into an
 * action: either opening another screen, or showing a dialog and posting an operation to the
 * server. Every return operation goes to the same 店铺退货订单操作 endpoint as a ReturnOrderDoDTO wrapped
 * in BaseDTO, carrying the order number, a refund type and an operation code. After a successful
 * request the screen refreshes by casting the context to BaseActivity and calling onReload, so
 * callers must pass a BaseActivity.
 */
package com.garvetra.app_brand.ui.shop.order.listener;

import android.content.Context;

import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.client.mine.order.AppraiseDetailActivity;
import com.garvetra.app_brand.ui.client.mine.order.ReturnOrderDetailActivity;
import com.garvetra.app_brand.ui.shop.order.api.OrderApi;
import com.garvetra.app_brand.ui.shop.order.bean.param.ReturnOrderDoDTO;
import com.garvetra.app_brand.ui.shop.order.bean.vo.ShopOrderDetailVO;
import com.garvetra.app_brand.ui.shop.order.bean.vo.ShopReturnOrderDetailVO;
import com.garvetra.app_brand.ui.shop.order.dialog.OrderDialog;
import com.garvetra.app_brand.ui.shop.order.dialog.SureOrderDialog;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.MoneyUtils;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.call.Callback;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

import function.callback.ICallback1;

public class ShopOrderBottomClick {


    /**
     * Matches name against fixed button labels; a null vo or an unmatched label does nothing.
     */
    public static void doOrderBottomJump(Context context, ShopOrderDetailVO vo, String name) {
        if (vo == null) return;
        if ("确认发货".equals(name)) {
            // Shipping needs a logistics number, so it goes through the input dialog in
            // doSureDialog rather than posting directly.
            doSureDialog(context, vo.getOrderNo());
        } else if ("查看物流".equals(name)) {
            // 查看物流 has no action here
        } else if ("查看评价".equals(name)) {
            // The appraisal screen is keyed by the order's id, not its order number.
            AppraiseDetailActivity.showAppraiseDetailActivity(context, vo.getId());
        }
    }

    /**
     * Labels for cancelling a refund or return open a reason dialog, and labels for agreeing post
     * at once. The receipt label asks for confirmation first, the pending label opens the return
     * detail, and any other label does nothing.
     */
    public static void doReturnOrderBottomJump(Context mContext, ShopReturnOrderDetailVO vo, String name) {
        if (vo == null) return;
        if ("取消退款".equals(name)) {

            // Cancel and agree differ only in the operation code; the refund type picks
            // refund-only versus return-and-refund.
            ReturnOrderDoDTO mDto = new ReturnOrderDoDTO(vo.getOrderNo(), BaseEnumManager.ReturnRefundType.仅退款.type, "FH0010.04");
            doReturnDialog(mContext, mDto, "取消退款", "填写原因", true);

        } else if ("取消退货".equals(name)) {
            ReturnOrderDoDTO mDto = new ReturnOrderDoDTO(vo.getOrderNo(), BaseEnumManager.ReturnRefundType.退货退款.type, "FH0010.04");
            doReturnDialog(mContext, mDto, "取消退货", "填写原因", true);
        } else if ("同意退款".equals(name)) {
            ReturnOrderDoDTO mDto = new ReturnOrderDoDTO(vo.getOrderNo(), BaseEnumManager.ReturnRefundType.仅退款.type, "FH0010.02");
            // Agreeing needs no reason, so the request is sent without a dialog and with loading
            // enabled; a failed result shows the server's message and does not reload.
            IRequest.post(mContext, ApiConstants.店铺退货订单操作.getUrl(), new BaseDTO(mDto))
                    .loading(true)
                    .execute(new AbstractResponse<RSBase>() {
                        @Override
                        public void onSuccess(RSBase data) {
                            if (data.isSuccess()) {
                                ToastUtil.toastShortMessage("同意退款成功");
                                ((BaseActivity) mContext).onReload();
                            } else {
                                ToastUtil.toastShortMessage(data.getMsg());
                            }
                        }
                    });
        } else if ("同意退货".equals(name)) {
            ReturnOrderDoDTO mDto = new ReturnOrderDoDTO(vo.getOrderNo(), BaseEnumManager.ReturnRefundType.退货退款.type, "FH0010.02");
            IRequest.post(mContext, ApiConstants.店铺退货订单操作.getUrl(), new BaseDTO(mDto))
                    .loading(true)
                    .execute(new AbstractResponse<RSBase>() {
                        @Override
                        public void onSuccess(RSBase data) {
                            if (data.isSuccess()) {
                                ToastUtil.toastShortMessage("同意退货退款成功");
                                ((BaseActivity) mContext).onReload();
                            } else {
                                ToastUtil.toastShortMessage(data.getMsg());
                            }
                        }
                    });
        } else if ("确认收货".equals(name)) {
            ReturnOrderDoDTO mDto = new ReturnOrderDoDTO(vo.getOrderNo(), BaseEnumManager.ReturnRefundType.退货退款.type, "FH0010.08");
            SureOrderDialog dialog = new SureOrderDialog(mContext);
            // The dialog shows the price rounded down by MoneyUtils together with the return's
            // logistics number.
            dialog.setShow(MoneyUtils.getDoubleMoneyRoundDown(vo.getPrice()), vo.getLogisticsOrderNo());
            dialog.setCallback(new Callback<Object>() {
                @Override
                public void ok(Object obj) {
                    // mDto is captured from the enclosing branch and carries the receipt operation
                    // code.
                    IRequest.post(mContext, ApiConstants.店铺退货订单操作.getUrl(), new BaseDTO(mDto))
                            .loading(true)
                            .execute(new AbstractResponse<RSBase>() {
                                @Override
                                public void onSuccess(RSBase data) {
                                    if (data.isSuccess()) {
                                        ToastUtil.toastShortMessage("确认收货成功");
                                        ((BaseActivity) mContext).onReload();
                                    } else {
                                        ToastUtil.toastShortMessage(data.getMsg());
                                    }
                                }
                            });

                }

                @Override
                public void cancel(Object obj) {
                    // Declining receipt builds a fresh DTO with the cancel code instead of reusing
                    // the receipt one, then follows the same path as the 取消退货 label.
                    ReturnOrderDoDTO mDto = new ReturnOrderDoDTO(vo.getOrderNo(), BaseEnumManager.ReturnRefundType.退货退款.type, "FH0010.04");
                    doReturnDialog(mContext, mDto, "取消退货", "填写原因", true);

                }
            });
            dialog.show();
        } else if ("申请中".equals(name)) {
            // Opens the return detail, passing 1 and the vo's orderId rather than its order
            // number.
            ReturnOrderDetailActivity.showOrderDetailActivity(mContext, 1, vo.getOrderId());
        }
    }

    /**
     * Asks for a reason, writes it into both reason fields of mDto, then posts it; on success it
     * toasts the title followed by 成功 and reloads. The DTO is changed in place, so each call needs
     * its own instance.
     */
    private static void doReturnDialog(Context mContext, ReturnOrderDoDTO mDto, String title, String hint, boolean show) {

        OrderDialog dialog = new OrderDialog(mContext);
        dialog.setTitle(title, hint, show);
        dialog.setCallback(new Callback<String>() {
            @Override
            public void ok(String reason) {
                mDto.setRejectRefundReason(reason);
                mDto.setRejectApplyReason(reason);
                IRequest.post(mContext, ApiConstants.店铺退货订单操作.getUrl(), new BaseDTO(mDto))
                        .loading(true)
                        .execute(new AbstractResponse<RSBase>() {
                            @Override
                            public void onSuccess(RSBase data) {
                                if (data.isSuccess()) {
                                    ToastUtil.toastShortMessage(title + "成功");

                                    ((BaseActivity) mContext).onReload();
                                } else {
                                    ToastUtil.toastShortMessage(data.getMsg());
                                }
                            }
                        });

            }
        });
        dialog.show();
    }

    /**
     * Shows an input dialog for the logistics number and, on confirmation, sends it with the order
     * number through OrderApi.doSureGoods.
     */
    public static void doSureDialog(Context mContext, String no) {

        OrderDialog dialog = new OrderDialog(mContext);
        dialog.setTitle("确认发货", "物流单号", true);
        dialog.setCallback(new Callback<String>() {
            @Override
            public void ok(String str) {


                ICallback1 callback = (ICallback1<BaseRestApi>) api -> {
                    // The toast and reload happen only when ApiHelper.filterError(api) returns
                    // true; otherwise this callback does nothing more.
                    if (ApiHelper.filterError(api)) {
                        ToastUtil.toastShortMessage("确认发货成功");
                        ((BaseActivity) mContext).onReload();
                    }
                };
                new OrderApi(mContext, callback).doSureGoods(no, str);

            }
        });
        dialog.show();
    }


}
