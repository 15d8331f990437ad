/*
 * Turns a tap on an order-detail bottom button into an action by comparing the button's label with
 * fixed strings. The two refund labels both open ApplyReturnDetailActivity through showApplyReturn
 * and differ only in the refund type they pass. Confirming receipt goes through doSureReceive,
 * which asks in a dialog, posts the order number and reloads the current screen. The other labels
 * start further activities. Every method is static and keeps no state, so each call passes the
 * same context and OrderDetailVO down.
 */
package com.garvetra.app_brand.ui.client.mine.order.listener;

import android.content.Context;
import android.content.Intent;

import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.brand.activity.PublishVideoActiviy;
import com.garvetra.app_brand.ui.client.mine.order.AddAppraiseActivity;
import com.garvetra.app_brand.ui.client.mine.order.AppraiseDetailActivity;
import com.garvetra.app_brand.ui.client.mine.order.ApplyReturnDetailActivity;
import com.garvetra.app_brand.ui.client.mine.order.LogisticsActivity;
import com.garvetra.app_brand.ui.client.mine.order.ReturnOrderDetailActivity;
import com.garvetra.app_brand.ui.client.mine.order.bean.vo.OrderDetailVO;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.bean.result.RSBase;
import com.wb.base.dialog.HintTwoBtnDialog;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.call.Callback;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

/**
 * The buyer's order-detail bottom buttons, matched by their label text (as ShopOrderBottomClick
 * does for the store side). A label that matches no branch does nothing.
 */
public class UserOrderBottomClick {

    public static void doOrderBottomJump(Context context, OrderDetailVO vo, String name) {
        // A null order stops here, so every branch below can call the vo getters without checks.
        if (vo == null) return;
        // equals is called on the constant, so a null name matches no branch; the text must match
        // exactly, with no trimming.
        if ("申请退款".equals(name)) {
            showApplyReturn(context, vo, BaseEnumManager.ReturnRefundType.仅退款.type);
        } else if ("退货退款".equals(name)) {
            showApplyReturn(context, vo, BaseEnumManager.ReturnRefundType.退货退款.type);
        } else if ("查看物流".equals(name)) {
            LogisticsActivity.start(context);
        } else if ("确认收货".equals(name)) {
            doSureReceive(context, vo.getOrderNo());
        } else if ("评价晒单".equals(name)) {
            // Goods info may be absent; the image is then passed as null while the order id still
            // goes through.
            String image = vo.getOrderGoodsBasicInfo() == null ? null : vo.getOrderGoodsBasicInfo().getGoodsImagePath();
            AddAppraiseActivity.showAddAppraiseActivity(context, image, vo.getId());
        } else if ("查看评价".equals(name)) {
            AppraiseDetailActivity.showAppraiseDetailActivity(context, vo.getId());
        } else if ("创作短视频".equals(name)) {
            IntentHelper.startActivity(context, PublishVideoActiviy.class);
        } else if ("再去购买".equals(name)) {
            // Without goods info there is no goods id, so the tap does nothing.
            if (vo.getOrderGoodsBasicInfo() != null) {
                // Concatenating with an empty string turns the goods id into the String that start
                // takes.
                GoodsDetailsActivity.start(context, vo.getOrderGoodsBasicInfo().getGoodsId() + "");
            }
        } else if ("申请中".equals(name)) {
            // This branch passes the order number with the fixed 2, while the evaluation branches
            // pass the order id.
            ReturnOrderDetailActivity.showOrderDetailActivity(context, 2, vo.getOrderNo());
        }
    }

    /**
     * Packs the order into extras under fixed keys: type carries the refund kind and refundMoney
     * carries the order's pay price.
     */
    private static void showApplyReturn(Context context, OrderDetailVO vo, int type) {
        Intent intent = new Intent(context, ApplyReturnDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderNo", vo.getOrderNo());
        intent.putExtra("refundMoney", vo.getPayPrice());
        intent.putExtra("orderGoodsBasicInfo", vo.getOrderGoodsBasicInfo());
        intent.putExtra("store", vo.getStoreName());
        intent.putExtra("storeId", vo.getBusinessId());
        context.startActivity(intent);
    }

    /**
     * Asks for confirmation first; only ok is overridden, so choosing 否 sends nothing.
     */
    private static void doSureReceive(Context context, String orderNo) {
        new HintTwoBtnDialog.Builder(context)
                .setTitle("提示")
                .content("是否确认收货").okContent("是").callback(new Callback() {
                    @Override
                    public void ok(Object obj) {
                        // The order number is appended to the URL as is, without encoding.
                        IRequest.post(context, ApiConstants.确认收货.getUrl() + "?orderNo=" + orderNo)
                                .loading(true)
                                .execute(new AbstractResponse<RSBase>() {
                                    @Override
                                    public void onSuccess(RSBase RS) {
                                        // A reply whose success flag is false still arrives here,
                                        // so the flag is checked and the server's message is shown
                                        // instead.
                                        if (RS.isSuccess()) {
                                            // On success the page reloads through onReload; the
                                            // cast needs the context to be a com.yuanshenbin
                                            // BaseActivity, or it throws ClassCastException.
                                            ToastUtil.toastShortMessage("确认收货成功");
                                            ((BaseActivity) context).onReload();
                                        } else {
                                            ToastUtil.toastShortMessage(RS.getMsg());
                                        }
                                    }
                                });
                    }
                }).cancleContent("否").build().show();
    }
}
