/*
 * Shows one shop order's details. The caller passes an OrderDetailModel as a serialized extra.
 * initView reads it and gives the goods, ticket-content and use-rule lists empty adapters, so
 * initData depends on initView having run first. initData sends a detail request keyed by the
 * order number and also renders the passed model; on success the parsed response is rendered
 * through the same refreshViewDataV13 path. refreshViewDataV13 fills the lists from the goods
 * data, then hands the header, status and payment fields to refreshViewData.
 */
package com.garvetra.app_shop.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldador.basic.widget.dialog.CommonDialog;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.popup.ToastDialog;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_shop.bean.OrderDetailModel;
import com.garvetra.app_shop.bean.OrderListBean;
import com.garvetra.app_shop.order.adapter.OrderContentAdapter;
import com.garvetra.app_shop.order.adapter.OrderGoodAdapter;
import com.garvetra.app_shop.order.adapter.OrderUseRuleAdapter;
import com.wb.base.R;
import com.wb.base.custom.RoundAngleImageView;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class StoreOrderDetailActivity extends BaseActivity {

    @BindView(R.id.item_use_contentlist)
    RelativeLayout item_use_contentlist;
    @BindView(R.id.item_use_rulelist)
    RelativeLayout item_use_rulelist;
    @BindView(R.id.item_recycler)
    RecyclerView class_recycler;
    @BindView(R.id.order_content_recycler)
    RecyclerView order_content_recycler;
    @BindView(R.id.use_rule_recycler)
    RecyclerView use_rule_recycler;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_order_statu)
    TextView tv_order_statu;
    @BindView(R.id.iv_order)
    RoundAngleImageView iv_order;
    @BindView(R.id.tv_order_title)
    TextView tv_order_title;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.ll_brand_oneself)
    LinearLayout ll_brand_oneself;
    @BindView(R.id.tv_order_totalmoney)
    TextView tv_order_totalmoney;
    @BindView(R.id.ll_failure_info)
    RelativeLayout ll_failure_info;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_order_time_info)
    TextView tv_order_time_info;
    @BindView(R.id.tv_order_paymethod)
    TextView tv_order_paymethod;
    @BindView(R.id.ll_order_paymethod)
    LinearLayout ll_order_paymethod;
    @BindView(R.id.tv_order_paycount)
    TextView tv_order_paycount;
    @BindView(R.id.ll_order_paycount)
    LinearLayout ll_order_paycount;
    @BindView(R.id.tv_order_paytime)
    TextView tv_order_paytime;
    @BindView(R.id.ll_order_paytime)
    LinearLayout ll_order_paytime;

    /**
     * Holds the model received at launch. The fetched detail is only rendered and never stored
     * here, so this field keeps the launch data.
     */
    private OrderDetailModel mOrderDetailModel;
    private OrderGoodAdapter mGooddapter;
    private OrderContentAdapter mOrderContentdapter;
    private OrderUseRuleAdapter mOrderRuledapter;

    /**
     * The extra key must match the one read in getKeyParams, and the model travels in the intent
     * as a Serializable.
     */
    public static void startActivity(Context context, OrderDetailModel mOrderListBean) {
        Intent intent = new Intent(context, StoreOrderDetailActivity.class);
        intent.putExtra("orderDetailModel", mOrderListBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_order_detail;
    }

    /**
     * If the extra is absent this yields null, and both calls in initData then return without
     * doing anything.
     */
    private void getKeyParams() {
        mOrderDetailModel = (OrderDetailModel) getIntent().getSerializableExtra("orderDetailModel");
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("订单详情")
                .builder();
    }

    @Override
    protected void initView() {
        getKeyParams();
        class_recycler.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter starts with an empty list; the refresh methods fill it once data is
        // available.
        mGooddapter = new OrderGoodAdapter(this, new ArrayList<>());
        class_recycler.setAdapter(mGooddapter);
        mGooddapter.setOnItemClickListener(new OrderGoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v, OrderDetailModel.GoodsInfoListBean item) {

            }
        });

        order_content_recycler.setLayoutManager(new LinearLayoutManager(this));
        mOrderContentdapter = new OrderContentAdapter(this, new ArrayList<>(), 0);
        order_content_recycler.setAdapter(mOrderContentdapter);

        use_rule_recycler.setLayoutManager(new LinearLayoutManager(this));
        mOrderRuledapter = new OrderUseRuleAdapter(this, new ArrayList<>(), 0);
        use_rule_recycler.setAdapter(mOrderRuledapter);
    }

    /**
     * Both calls render into the same views, so whichever render runs last decides what is shown.
     */
    @Override
    protected void initData() {
        getShopOrderDetailV13(mOrderDetailModel);
        refreshViewDataV13(mOrderDetailModel);
    }

    /**
     * A null list is ignored and the rows already shown stay. The adapter check covers calls made
     * before initView created it.
     */
    private void refreshBrandList(List<OrderDetailModel.GoodsInfoListBean> mList) {
        if (mList == null) {
            return;
        }
        if (mGooddapter != null) {
            mGooddapter.refreshDataList(mList);
        }
    }

    /**
     * Toggles the payment-method, amount and time rows together. GONE also removes them from the
     * layout rather than leaving blank space.
     */
    private void showOrderCompleteView(boolean bVisiable) {
        if (bVisiable) {
            ll_order_paymethod.setVisibility(View.VISIBLE);
            ll_order_paycount.setVisibility(View.VISIBLE);
            ll_order_paytime.setVisibility(View.VISIBLE);
        } else {
            ll_order_paymethod.setVisibility(View.GONE);
            ll_order_paycount.setVisibility(View.GONE);
            ll_order_paytime.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header text, status label and payment rows from one model; a null model leaves the
     * views unchanged.
     */
    private void refreshViewData(OrderDetailModel mOrderDetailBean) {
        if (mOrderDetailBean == null) {
            return;
        }
        tv_order_time.setText("下单时间：" + mOrderDetailBean.createTime);
        tv_order_name.setText(mOrderDetailBean.userName);
        tv_order_code.setText(mOrderDetailBean.orderSn);
        tv_order_time_info.setText(mOrderDetailBean.createTime);
        tv_order_totalmoney.setText("合计：" + "\u00a5" + mOrderDetailBean.orderMoney);
        // Status codes 0 to 3 each set a label and colour, and only 3 shows the payment rows. For
        // example, orderStatus 3 gives the completed label in grey with the rows visible. Any
        // value outside 0 to 3 leaves the label, colour and rows as they were.
        if (mOrderDetailBean.orderStatus == 0) {
            tv_order_statu.setText("待支付");
            tv_order_statu.setTextColor(Color.parseColor("#FF6582"));
            showOrderCompleteView(false);
        } else if (mOrderDetailBean.orderStatus == 1) {
            tv_order_statu.setText("待使用");
            tv_order_statu.setTextColor(Color.parseColor("#BBBBBB"));
            showOrderCompleteView(false);
        } else if (mOrderDetailBean.orderStatus == 2) {
            tv_order_statu.setText("已取消");
            tv_order_statu.setTextColor(Color.parseColor("#BBBBBB"));
            showOrderCompleteView(false);
        } else if (mOrderDetailBean.orderStatus == 3) {
            tv_order_statu.setText("已完成");
            tv_order_statu.setTextColor(Color.parseColor("#BBBBBB"));
            showOrderCompleteView(true);
        }
        int isPay = mOrderDetailBean.payType;
        // Maps payChannel codes to a method label: 01 or 02 to the first, 03, 04 or 06 to the
        // second, 05 to the third. TextUtils.equals tolerates null, so a null or unknown channel
        // falls to the last branch and clears the text.
        if ((TextUtils.equals(mOrderDetailBean.payChannel, "01")
                || TextUtils.equals(mOrderDetailBean.payChannel,"02"))) {
            tv_order_paymethod.setText("微信");
        }
        else if( TextUtils.equals(mOrderDetailBean.payChannel, "03")
                ||TextUtils.equals(mOrderDetailBean.payChannel, "04")
                ||TextUtils.equals(mOrderDetailBean.payChannel, "06")){
            tv_order_paymethod.setText("支付宝");
        }
        else if (TextUtils.equals(mOrderDetailBean.payChannel, "05")){
            tv_order_paymethod.setText("汇付");
        }
        else {
            tv_order_paymethod.setText("");
        }
        // Appending an empty string turns the amount into a String, so setText shows it as text.
        tv_order_paycount.setText(mOrderDetailBean.payMoney + "");
        tv_order_paytime.setText(mOrderDetailBean.payTime);
    }

    /**
     * Renders the list sections first, then the header through refreshViewData, so both paths
     * share the status and payment logic.
     */
    private void refreshViewDataV13(OrderDetailModel mOrderDetailBean) {
        if (mOrderDetailBean == null) {
            return;
        }
        if (mOrderDetailBean.goodsInfoList != null) {
            refreshBrandList(mOrderDetailBean.goodsInfoList);
        }

        // Ticket contents and use rules come only from the first goods entry. The section stays
        // hidden when the goods list is null or empty or the nested list is null, but a non-null
        // empty nested list still shows it.
        if (mOrderDetailBean.goodsInfoList != null && mOrderDetailBean.goodsInfoList.size() > 0 && mOrderDetailBean.goodsInfoList.get(0).groupTicket != null && mOrderDetailBean.goodsInfoList.get(0).groupTicket.goodsList != null) {
            item_use_contentlist.setVisibility(View.VISIBLE);
            refreshOrderContentList(mOrderDetailBean.goodsInfoList.get(0).groupTicket.goodsList);
        } else {
            item_use_contentlist.setVisibility(View.GONE);
        }

        if (mOrderDetailBean.goodsInfoList != null && mOrderDetailBean.goodsInfoList.size() > 0 && mOrderDetailBean.goodsInfoList.get(0).useRuleDescList != null) {
            item_use_rulelist.setVisibility(View.VISIBLE);
            refreshOrderRuleList(mOrderDetailBean.goodsInfoList.get(0).useRuleDescList);
        } else {
            item_use_rulelist.setVisibility(View.GONE);
        }

        refreshViewData(mOrderDetailBean);
    }

    private void refreshOrderContentList(List<OrderDetailModel.GoodsInfoListBean.GroupTicketBean.GoodsListBean> mList) {
        if (mList == null) {
            return;
        }
        if (mOrderContentdapter != null) {
            mOrderContentdapter.refreshDataList(mList);
        }
    }

    private void refreshOrderRuleList(List<OrderDetailModel.GoodsInfoListBean.UseRuleDescListBean> mList) {
        if (mList == null) {
            return;
        }
        if (mOrderRuledapter != null) {
            mOrderRuledapter.refreshDataList(mList);
        }
    }


    /**
     * Fetches detail by the order number of an OrderListBean. On success it renders only the
     * header and payment fields, not the list sections.
     */
    private void getShopOrderDetail(OrderListBean mOrderDetailBean) {
        if (mOrderDetailBean == null) {
            return;
        }
        BrandGoodsApi mBrandGoodsApi = new BrandGoodsApi(mContext, new BaseRestApi.IHttpResponseCallback() {
            @Override
            public void onResponse(BaseRestApi api) {
                // filterError gates the parse; when it returns false nothing is rendered and the
                // earlier content stays.
                if (ApiHelper.filterError(api)) {
                    OrderDetailModel mModel = JSONUtils.getObject(api.responseData, OrderDetailModel.class);
                    refreshViewData(mModel);

                }
            }
        });
        mBrandGoodsApi.getShopOrderDetail(mOrderDetailBean.orderSn);
    }

    /**
     * Sends the detail request with the model's orderSn; for a null model no request is sent.
     */
    private void getShopOrderDetailV13(OrderDetailModel mOrderDetailBean) {
        if (mOrderDetailBean == null) {
            return;
        }
        BrandGoodsApi mBrandGoodsApi = new BrandGoodsApi(mContext, new BaseRestApi.IHttpResponseCallback() {
            @Override
            public void onResponse(BaseRestApi api) {
                if (ApiHelper.filterError(api)) {
                    // If the parsed model is null, refreshViewDataV13 returns early and the
                    // previous render stays on screen.
                    OrderDetailModel mModel = JSONUtils.getObject(api.responseData, OrderDetailModel.class);
                    refreshViewDataV13(mModel);
                }
            }
        });
        mBrandGoodsApi.getShopOrderDetailV13(mOrderDetailBean.orderSn);
    }

    /**
     * Builds a two-button confirmation dialog whose confirm handler shows a success toast from a
     * string resource. Both handlers return null because the dialog's callbacks expect a return
     * value.
     */
    private void showCheckDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle("提示");
        dialog.setHint("确认核销当前券码？");
        dialog.setLeftText("取消", dialog1 -> null);
        dialog.setRightText("确定", dialog1 -> {
            ToastDialog.success(mContext.getString(R.string.hexiao_success));
            return null;
        });

        dialog.show(getSupportFragmentManager());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
