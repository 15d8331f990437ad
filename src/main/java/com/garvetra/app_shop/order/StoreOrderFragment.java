/*
 * Shows one page at a time of a store's or a company's orders, filtered by the order type passed
 * in through newInstance. RefreshFragment drives the list: loadListData requests page kPage and
 * hands the parsed orders to setListData, and BindViewHolder draws each order. The id sent with
 * the request comes from the saved BrandCheckStatuBean. It is the store id for non-company users
 * and the company id for company users. Each row shows the first image of the first good, the
 * order time, the total, a coloured status label and a nested list of goods. Tapping the row or
 * any good opens StoreOrderDetailActivity for that order.
 */
package com.garvetra.app_shop.order;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.bean.AllGoodsBean;
import com.garvetra.app_shop.bean.OrderDetailModel;
import com.garvetra.app_shop.bean.OrderListModel;
import com.garvetra.app_shop.order.adapter.OrderGoodAdapter;
import com.garvetra.app_shop.product.activity.ShopModifyStoreActivity;
import com.squareup.otto.Subscribe;
import com.wb.base.R;
import com.wb.base.custom.CustomPopWindow;
import com.wb.base.custom.RoundAngleImageView;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.view.dialog.PromptDialog;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

//全部 订单
public class StoreOrderFragment extends RefreshFragment {


    /**
     * These values are stored as the "orderType" argument by newInstance and sent unchanged as the
     * order-type filter of every list request.
     */
    public static final int ORDER_TYPE_TO_PAID = 0;//待支付 0 待支付 1 待使用 2 已取消 3 已完成
    public static final int ORDER_TYPE_ALL = 1;//全部
    public static final int ORDER_TYPE_CANCEL = 2;//已取消
    public static final int ORDER_TYPE_COMPLETED = 3;//已完成

    /**
     * Becomes true the first time setUserVisibleHint reports the fragment as visible, and is never
     * set back to false.
     */
    private boolean mIsNotFirstVisibility;
    /**
     * Holds ORDER_TYPE_ALL only until onCreate overwrites it with the argument, so it is the
     * filter used by every later loadListData call.
     */
    private int currentOrderType = ORDER_TYPE_ALL;

    /**
     * The fragment must be created through this factory, because onCreate reads "orderType" from
     * the arguments without a null check. A fragment built any other way has no arguments, and
     * onCreate then throws.
     */
    public static StoreOrderFragment newInstance(int order_type) {
        StoreOrderFragment fragment = new StoreOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", order_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The order type is read before the base onCreate runs, so the field already holds the
        // requested filter during the base class's setup.
        currentOrderType = getArguments().getInt("orderType");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getSpacingInPixels() {
        // Returns no spacing, so order rows sit directly against each other.
        return 0;
    }


    @Override
    protected boolean needRegisterEvent() {
        // Returning true asks the base class to register this fragment for events delivered to the
        // @Subscribe method below.
        return true;
    }

    @Override
    public void loadListData() {
        // The callback calls setListData exactly once per response. When filterError passes and
        // the parsed OrderListModel has a non-empty list, it passes that list. In every other case
        // it passes an empty list: a null parse, a null or empty list, or an error response.
        final BrandGoodsApi mFindApi = new BrandGoodsApi(getActivity(), response -> {
            if (ApiHelper.filterError(response)) {
                final OrderListModel list = JSONUtils.getObject(response.responseData, OrderListModel.class);
                if (list != null && list.list != null && list.list.size() > 0) {
                    // The raw cast requires the parsed list to be an ArrayList instance at
                    // runtime.
                    setListData((ArrayList) list.list);
                } else {
                    setListData(new ArrayList());
                }
            } else {
                setListData(new ArrayList());
            }
        });

        // Non-company users query by their store id and company users by their company id. Either
        // way a one-element id list is sent together with the filter and the base class's current
        // page kPage. If the bean or the needed id is missing, no request is sent and the callback
        // never runs.
        if (!AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            BrandCheckStatuBean userBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (userBean != null && !TextUtils.isEmpty(userBean.getStoreId())) {
                List<String> ids = new ArrayList<>();
                ids.add(userBean.getStoreId());
                mFindApi.getShopOrderList(ids, currentOrderType, kPage);
            }
        } else {
            BrandCheckStatuBean userBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (userBean != null && !TextUtils.isEmpty(userBean.getCompanyId())) {
                List<String> ids = new ArrayList<>();
                ids.add(userBean.getCompanyId());
                mFindApi.getShopOrderList(ids, currentOrderType, kPage);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Each row inflates item_store_order_list from the base module's resources.
        return new BaseViewHolder(inflateContentView(R.layout.item_store_order_list));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int item_type, Object item) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        RoundAngleImageView iv_order = viewHolder.findViewById(R.id.iv_order);
        TextView tv_order_time = viewHolder.findViewById(R.id.tv_order_time);
        TextView tv_order_statu = viewHolder.findViewById(R.id.tv_order_statu);
        TextView tv_order_title = viewHolder.findViewById(R.id.tv_order_title);
        TextView tv_order_price = viewHolder.findViewById(R.id.tv_order_price);
        TextView tv_order_num = viewHolder.findViewById(R.id.tv_order_num);
        TextView tv_order_totalmoney = viewHolder.findViewById(R.id.tv_order_totalmoney);
        RecyclerView item_recycler = viewHolder.findViewById(R.id.item_recycler);

        // Items are the OrderListModel.list entries handed to setListData, cast back to
        // OrderDetailModel here.
        OrderDetailModel mBean = (OrderDetailModel) item;

        // The cover is the first image of the first good. If any level is missing, "" is loaded
        // with the default placeholder. Example: goods [{images:[a,b]},{images:[c]}] show a; goods
        // [{images:[]}] show the placeholder.
        if (mBean != null && mBean.goodsInfoList != null && mBean.goodsInfoList.size() > 0 && mBean.goodsInfoList.get(0).images != null && mBean.goodsInfoList.get(0).images.size() > 0) {
            ImageLoader.loadImage(mContext, iv_order, mBean.goodsInfoList.get(0).images.get(0), R.mipmap.icon_default_image);
        } else {
            ImageLoader.loadImage(mContext, iv_order, "", R.mipmap.icon_default_image);
        }
        tv_order_time.setText("下单时间：" + mBean.createTime);
        tv_order_totalmoney.setText("合计：¥" + mBean.orderMoney);
        // The text defaults to 待支付 so a status outside 0–3 still shows a label. For those values
        // no colour is set here.
        tv_order_statu.setText("待支付");
        // Only status 0 (awaiting payment) is drawn in pink. Statuses 1–3 share the grey colour.
        if (mBean.orderStatus == 0) {
            tv_order_statu.setText("待支付");
            tv_order_statu.setTextColor(Color.parseColor("#FF6582"));
        } else if (mBean.orderStatus == 1) {
            tv_order_statu.setText("待使用");
            tv_order_statu.setTextColor(Color.parseColor("#BBBBBB"));
        } else if (mBean.orderStatus == 2) {
            tv_order_statu.setText("已取消");
            tv_order_statu.setTextColor(Color.parseColor("#BBBBBB"));
        }else if (mBean.orderStatus == 3) {
            tv_order_statu.setText("已完成");
            tv_order_statu.setTextColor(Color.parseColor("#BBBBBB"));
        }
        // A new LinearLayoutManager and OrderGoodAdapter are created on every bind, so the nested
        // list shows only this order's goods.
        item_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        if (mBean.goodsInfoList != null) {
            OrderGoodAdapter mAdapter = new OrderGoodAdapter(mContext, mBean.goodsInfoList);
            item_recycler.setAdapter(mAdapter);
            // The tapped position and good are ignored. Any good opens the detail page of the
            // whole order, the same as tapping the row.
            mAdapter.setOnItemClickListener(new OrderGoodAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pPosition, View pItem, OrderDetailModel.GoodsInfoListBean mModel) {
                    StoreOrderDetailActivity.startActivity(mContext, mBean);
                }
            });
        }


        // Tapping anywhere on the row opens the order detail with the bound OrderDetailModel.
        holder.itemView.setOnClickListener(view -> {
            StoreOrderDetailActivity.startActivity(mContext, mBean);
        });
    }

    private void showResetPop(View anchorView, List<String> list, AllGoodsBean.ListBean mBean) {
        View popView = LayoutInflater.from(getContext()).inflate(com.garvetra.app_brand.R.layout.pop_shelf, null);
        TextView tv_edit = (TextView) popView.findViewById(R.id.tv_edit);
        TextView tv_off_shelf = (TextView) popView.findViewById(com.garvetra.app_brand.R.id.tv_off_shelf);
        TextView tv_put_shelf = (TextView) popView.findViewById(com.garvetra.app_brand.R.id.tv_put_shelf);
        if (mBean.shelveStatus == 0) {
            tv_off_shelf.setVisibility(View.GONE);
        }
        if (mBean.shelveStatus == 1) {
            tv_put_shelf.setVisibility(View.GONE);
        }
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(popView)
                .size(UiUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .setFocusable(true)//是否获取焦点，默认为ture
                .enableBackgroundDark(false)
                .setOutsideTouchable(true)//是否PopupWindow以外触摸dissmiss
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create();
        customPopWindow.showAtCustomerLocation(anchorView, 0, 1, UiUtil.dip2px(16), -UiUtil.dip2px(15));
        tv_edit.setOnClickListener(view -> {
            customPopWindow.dissmiss();
            ShopModifyStoreActivity.startActivity(mContext, mBean);
        });
        tv_off_shelf.setOnClickListener(view -> {
            customPopWindow.dissmiss();
            putShelfOrOffShelf(false, list);
        });
        tv_put_shelf.setOnClickListener(view -> {
            customPopWindow.dissmiss();
            putShelfOrOffShelf(true, list);
        });
    }

    private void putShelfOrOffShelf(boolean isOnShelf, List<String> list) {
        String message = "";
        String confirm = "";
        if (isOnShelf) {
            message = "确认上架该商品？";
            confirm = "上架";
        } else {
            message = "确认下架该商品？";
            confirm = "下架";
        }
        PromptDialog.builder(getActivity())
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("取消",
                        (dialog, id) -> dialog.dismiss())
                .setNegativeButton(confirm,
                        (dialog, id) -> {
                            if (isOnShelf) {
                                modifyGoodsShelfStatus(true, list);
                            } else {
                                modifyGoodsShelfStatus(false, list);
                            }
                        })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create().show();
    }


    private void modifyGoodsShelfStatus(boolean isOnShelf, List<String> list) {
        final BrandGoodsApi mFindApi = new BrandGoodsApi(getActivity(), response -> {
            if (ApiHelper.filterError(response)) {
                removeGoods(list);
                if (isOnShelf) {
                    ToastUtils.showShort("上架成功");
                } else {
                    ToastUtils.showShort("下架成功");
                }
            }
        });
        if (isOnShelf) {
            mFindApi.modifyShelfStatus(1, list);
        } else {
            mFindApi.modifyShelfStatus(0, list);
        }
    }

    private void removeGoods(List<String> list) {
        if (list == null || list.size() == 0) return;
        List<AllGoodsBean.ListBean> allBeans = (List<AllGoodsBean.ListBean>) getList();
        if (allBeans == null || allBeans.size() <= 0) return;
        for (String goodsId : list) {
            for (int i = 0; i < allBeans.size(); i++) {
                if (TextUtils.equals(allBeans.get(i).id, goodsId)) {
                    if (allBeans.get(i).shelveStatus == 0) {
                        allBeans.get(i).shelveStatus = 1;
                    } else {
                        allBeans.get(i).shelveStatus = 0;
                    }
                    break;
                }
            }
        }
        _adapter.notifyItemRangeChanged(0, allBeans.size());
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The base implementation runs first. The flag is only ever set to true here and never
        // cleared.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.mIsNotFirstVisibility = true;
        }
    }

    @Override
    public int getLayoutId() {
        // The container layout comes from the app_brand module's resources, not from the base
        // module used for rows.
        return com.garvetra.app_brand.R.layout.fragment_order_refresh_layout;
    }

    @Subscribe
    public void refresh(RefreshEvent event) {
    }
}
