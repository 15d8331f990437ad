/*
 * Collects a refund or a return-and-refund request for one ordered item and submits it. The static
 * launcher passes the order number, request type, refund amount, goods record, store name and
 * store id as extras, which initIntentExtras reads back. initAdapter must run before initDatas,
 * because initDatas notifies the goods adapter; initDatas then starts loading the reason list,
 * shows the goods, and switches labels and the logistics row on the request type. The reason
 * dialog offers the texts loaded by doLoad, and the submit button validates reason and, for
 * returns only, the logistics number before doSubmit sends the request object's fields and closes
 * the screen on success.
 */
package com.garvetra.app_brand.ui.client.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.dialog.StringListSelectDialog;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.model.OrderGoodsModel;
import com.garvetra.app_brand.ui.client.mine.order.bean.param.ApplyReturnDetailDTO;
import com.garvetra.app_brand.ui.client.mine.order.bean.vo.ReturnReasonVO;
import com.garvetra.app_brand.ui.client.mine.order.item.GoodsItem;
import com.garvetra.app_brand.ui.client.mine.star.api.StarApi;
import com.garvetra.app_brand.ui.client.mine.vh.ApplyReturnDetailVH;
import com.garvetra.app_brand.ui.client.shop.store.StoreDetailActivity;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.MoneyUtils;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.call.Callback;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：申请退货详情
 */
public class ApplyReturnDetailActivity extends BaseActivity<ApplyReturnDetailVH> {

    /**
     * Order number and refund amount come from the extras, the reason from the dialog, and the
     * logistics number and explanation from the form on submit.
     */
    private ApplyReturnDetailDTO mDto;
    /**
     * Reason texts filled by doLoad; until that request succeeds with a non-empty list, tapping
     * the reason field does nothing.
     */
    private List<String> mDatas = new ArrayList<>();
    /**
     * Compared only with the refund-only type; any other value is handled as return-and-refund.
     */
    private int query_type;
    private String query_orderNo;
    private double query_refundMoney;
    private String query_store;
    /**
     * Holds the extra stored under "storeId" and is used to open the store detail screen.
     */
    private String query_id;
    /**
     * Goods shown in the list; it holds at most the one record passed in.
     */
    protected List<OrderGoodsModel> mOrderGoodsModel = new ArrayList<>();
    protected CommonAdapter<OrderGoodsModel> mOrderGoodsModelAdapter;

    private OrderGoodsModel query_orderGoodsBasicInfo;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_apply_return_detail;
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle extras) {
        super.initIntentExtras(extras);
        // A missing type extra falls back to refund-only, which hides the logistics row and skips
        // its check.
        query_type = extras.getInt("type", BaseEnumManager.ReturnRefundType.仅退款.type);
        query_orderNo = extras.getString("orderNo");
        query_refundMoney = extras.getDouble("refundMoney", 0.0);
        // Null when the extra is absent, in which case the goods list stays empty.
        query_orderGoodsBasicInfo = (OrderGoodsModel) extras.getSerializable("orderGoodsBasicInfo");
        query_store = extras.getString("store");
        query_id = extras.getString("storeId");
    }

    /**
     * The id parameter is stored under the key "storeId", which initIntentExtras reads into
     * query_id.
     */
    public static void doApplyReturnActivity(Context context, String orderNo, int type, double refundMoney, OrderGoodsModel orderGoodsBasicInfo, String store, String id) {
        Intent intent = new Intent(context, ApplyReturnDetailActivity.class);
        intent.putExtra("store", store);
        intent.putExtra("storeId", id);
        intent.putExtra("type", type);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("refundMoney", refundMoney);
        intent.putExtra("orderGoodsBasicInfo", orderGoodsBasicInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initDatas() {
        setTitle("申请退款");
        mDto = new ApplyReturnDetailDTO();
        // The reason list loads without a loading dialog and arrives after this method returns, so
        // it is not yet filled here.
        doLoad();

        if (query_orderGoodsBasicInfo != null) {
            mOrderGoodsModel.add(query_orderGoodsBasicInfo);
            // Depends on the adapter created in initAdapter; without it this call would fail.
            mOrderGoodsModelAdapter.notifyDataSetChanged();
        }
        if (query_type == BaseEnumManager.ReturnRefundType.仅退款.type) {
            mVH.tv_reason_title.setText("退款原因");
            // Refund-only hides the logistics number row because that type never reads it.
            mVH.ll_no.setVisibility(View.GONE);
        } else {
            mVH.tv_reason_title.setText("退货退款原因");
            mVH.ll_no.setVisibility(View.VISIBLE);
        }
        mVH.tv_store.setText(Utils.noNull(query_store));
        mDto.setOrderNo(query_orderNo);
        mDto.setRefundMoney(query_refundMoney);

        mVH.tv_money.setText(MoneyUtils.getDoubleMoneyRoundDown(query_refundMoney));
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // 订单商品
        mVH.rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        mOrderGoodsModelAdapter = new CommonAdapter<OrderGoodsModel>(R.layout.item_order_goods_layout, mOrderGoodsModel) {
            @Override
            protected void convert(BaseViewHolder helper, OrderGoodsModel item) {
                new GoodsItem(helper).setShow(item);
            }

        };
        mVH.rv_list.setAdapter(mOrderGoodsModelAdapter);
        // Load-more is turned off because the list is fixed to the passed-in goods.
        mOrderGoodsModelAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mOrderGoodsModelAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    protected void initEvents() {
        mVH.tv_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //去门店
                StoreDetailActivity.showStoreDetailActivity(mContext, query_id);
            }
        });


        mVH.tv_bootom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (query_type == BaseEnumManager.ReturnRefundType.仅退款.type) {
                    if (Utils.isEmpty(mDto.getReason())) {
                        IShowToast("请选择退款原因");
                        return;
                    }
                } else {
                    if (Utils.isEmpty(mDto.getReason())) {
                        IShowToast("请选择退货退款原因");
                        return;
                    }
                    // The logistics number is read only for returns; for refund-only it keeps
                    // whatever value the request object already has.
                    mDto.setLogisticsOrderNo(mVH.et_no.getText().toString());
                    if (Utils.isEmpty(mDto.getLogisticsOrderNo())) {
                        IShowToast("请输入退货物流单号");
                        return;
                    }
                }
                // The explanation is optional and sent even when empty.
                mDto.setExplain(mVH.edt_content.getText().toString());
                doSubmit();
            }
        });
        mVH.tv_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Silently ignores taps until doLoad has filled at least one reason.
                if (mDatas.size() <= 0) {
                    return;
                }
                new StringListSelectDialog.Builder(mContext).setTitle("请选择退货理由").setData(mDatas).setCallback(new Callback<String>() {
                    @Override
                    public void ok(String text) {
                        // The chosen text becomes the reason the submit check looks for, so
                        // choosing one is what unlocks submission.
                        mDto.setReason(text);
                        mVH.tv_reason.setText(text);
                    }
                }).build().show();
            }
        });
    }

    /**
     * 加载原因
     */
    private void doLoad() {
        IRequest.post(mContext, ApiConstants.退货原因.getUrl()).loading(false).
                execute(new AbstractResponse<RSBaseList<ReturnReasonVO>>() {
                    @Override
                    public void onSuccess(RSBaseList<ReturnReasonVO> data) {
                        // The list is replaced only on a successful, non-empty reply; otherwise
                        // earlier contents, empty at first, are kept.
                        if (data.isSuccess() && data.getData() != null && data.getData().size() > 0) {
                            mDatas.clear();
                            for (ReturnReasonVO vo : data.getData()) {
                                mDatas.add(vo.getReason());
                            }
                        }
                    }
                });
    }

    /**
     * 提交申请
     */
    private void doSubmit() {
        // The refund amount is turned into text by string concatenation before being passed with
        // the other fields; success shows a toast and closes the screen.
        new StarApi(ApplyReturnDetailActivity.this, request -> {
            if (ApiHelper.filterError(request)) {
                IShowToast("申请成功");
                finish();
            }
        }).applyOrderRefund(mDto.getExplain(), mDto.getLogisticsOrderNo(), mDto.getOrderNo(), mDto.getReason(), mDto.getRefundMoney() + "");
    }

}
