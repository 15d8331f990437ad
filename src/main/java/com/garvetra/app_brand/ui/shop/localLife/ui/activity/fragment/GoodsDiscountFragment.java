/*
 * Lists brand coupon activities for goods under three tabs (pending, answered, ignored) and lets
 * the user accept or ignore a pending one. Selecting a tab stores that tab's status code in mType,
 * empties the list and reloads. doLoadList posts the current page to the list endpoint with that
 * code appended, then fills mData and the tab counts. Tapping a pending row opens a confirm popup,
 * and the choice goes to acceptAction, which reloads on success. The base list fragment supplies
 * the shared paging state (mPage, the pull/push flag and the state layout).
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.activity.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidkun.xtablayout.XTabLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.popup.ActivityManageAlertPopup;
import com.garvetra.app_brand.ui.shop.localLife.ui.vh.LiveSaleVH;
import com.garvetra.app_brand.ui.shop.model.GoodsNormsModel;
import com.garvetra.app_brand.ui.shop.model.LiveSaleGoodsContainerModel;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.util.RecyclerViewUtils;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListFragment;
import com.yuanshenbin.basic.delegate.BaseFragmentDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;
import com.yuanshenbin.network.request.PostRequest;

/**
 * @Description Page: 商品优惠券活动应答
 */
public class GoodsDiscountFragment extends BaseListFragment<LiveSaleVH, GoodsModel> {

    /**
     * Takes no arguments, so every instance starts from the field defaults below.
     */
    public static GoodsDiscountFragment newInstance() {
        return new GoodsDiscountFragment();
    }

    /**
     * Status code of the selected tab. It starts as "0" because tab 0 is selected first.
     * Integer.parseInt in the click handler and row binder relies on it only holding the digit
     * strings from mStatus.
     */
    private String mType = "0";
    /**
     * Maps tab index to status code: index 0 gives "0" (pending), 1 gives "2" (answered) and 2
     * gives "1" (ignored), the same codes that convert tests.
     */
    private String[] mStatus = {"0", "2", "1"};

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_live_sale;
    }

    @Override
    protected void initDatas() {
        // Puts the view holder's swipe layout into the base class field so the base paging and
        // refresh helpers work on this layout.
        this.swipe_to_load_layout = mVH.swipe_to_load_layout;
        String[] titles = {"待应答", "已应答", "已忽略"};
        // Tabs are added in title order so their positions match mStatus and the getTabAt(0..2)
        // calls in doLoadList. They must exist before onReload below.
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            XTabLayout.Tab tab = mVH.tabPageIndicator.newTab();
            tab.setTag(title);
            mVH.tabPageIndicator.addTab(tab.setText(title));
        }
        // On the first load mData is still empty, so onReload passes code 1 and the response
        // drives the state layout.
        onReload();
    }

    @Override
    protected void initEvents() {
        //加载更多
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Switches the next response to append mode, then loads with code 2.
                setPushAction();
                doLoadList(2);
            }
        });
        //刷新
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
        //上拉加载更多
        mVH.swipe_to_load_layout.setOnLoadMoreListener( () -> {
            // Same as the adapter load-more, but with code 3, which keeps onResponseState from
            // changing the state layout.
            setPushAction();
            doLoadList(3);
        });

        //item点击
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the pending tab reacts to taps; rows in the answered and ignored tabs do
                // nothing.
                if(Integer.parseInt(mType) == 0) {
                    ActivityManageAlertPopup alertPopup = new ActivityManageAlertPopup(getContext(), "商品优惠券活动", "是否接受品牌商的商品优惠券活动？", "忽略", "接受");
                    alertPopup.setBtnClickListener(new ActivityManageAlertPopup.BtnClickListener() {
                        @Override
                        public void onSelect(int status) {
                            // The popup's status is passed unchanged into the status query
                            // parameter. The row is taken from mData at choice time using the
                            // clicked position.
                            acceptAction(status, mData.get(position));
                        }
                    });

                    new XPopup.Builder(getActivity()).asCustom(alertPopup).show();
                }
            }
        });

        //tab切换
        mVH.tabPageIndicator.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab position picks the code; for example, tapping the second tab sets mType
                // to "2".
                mType = mStatus[tab.getPosition()];
                // Clearing and notifying first empties the screen at once and makes onReload
                // choose code 1 for the new tab's first page.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                onReload();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) { }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) { }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider10px(getActivity()));
        mAdapter = new CommonAdapter<GoodsModel>(R.layout.item_responsed_by_goods_discount, mData) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, GoodsModel item) {
                TextView nameTv = helper.getView(R.id.txt_title);
                TextView priceTv = helper.getView(R.id.price_tv);
                TextView applyTimeTv = helper.getView(R.id.user_time_tv);
                TextView extendTimeTv = helper.getView(R.id.time_tv);
                TextView statusBtn = helper.getView(R.id.agree_btn);
                // The tag is set only on a view's first bind, before any override. It therefore
                // keeps the layout's own text and colours for when a recycled view returns to type
                // 0.
                if (statusBtn.getTag() == null) {
                    statusBtn.setTag(new Object[]{statusBtn.getText(), statusBtn.getTextColors()});
                }
                // mType is read at bind time, so every row shows the status of the selected tab.
                // Type 0 gets the layout's own button text and colour back.
                if(Integer.parseInt(mType) == 2) {
                    statusBtn.setText("已应答");
                    statusBtn.setTextColor(Color.parseColor("#FF6582"));
                }
                else if(Integer.parseInt(mType) == 1) {
                    statusBtn.setText("已忽略");
                    statusBtn.setTextColor(Color.parseColor("#666666"));
                }
                else {
                    Object[] defaults = (Object[]) statusBtn.getTag();
                    statusBtn.setText((CharSequence) defaults[0]);
                    statusBtn.setTextColor((ColorStateList) defaults[1]);
                }
            }
        };
        // The adapter's own load-more is off; more pages come through the swipe layout's pull-up
        // listener.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mVH.swipe_target.setAdapter(mAdapter);

    }

    /*****************************
     * 网络请求
     ********************************/
    private void doLoadList(int loading) {
        BaseListDTO params = new BaseListDTO();
        // Only the page number from the base class goes in the body; the status travels in the
        // URL.
        params.setPage(this.mPage);
        // The status code is concatenated directly onto the endpoint string, so the ignored tab
        // requests the URL followed by "1".
        PostRequest request = IRequest.post(getActivity(), ApiConstants.活动应答商品优惠券接口.getUrl() + mType, new BaseDTO(params)).contentType("application/x-www-form-urlencoded");
        // The loading code (1 for the first load on an empty list, 2 for adapter load-more, 3 for
        // pull-up or refresh with rows shown) goes through isLoading to set the request's loading
        // flag.
        request.loading(this.isLoading(loading)).execute(new AbstractResponse<RSBase<LiveSaleGoodsContainerModel>>() {
            @Override
            public void onSuccess(RSBase<LiveSaleGoodsContainerModel> model) {
                if (model.getData() != null) {
                    // The counts arrive with every list response; getTabAt depends on the three
                    // tabs created in initDatas.
                    mVH.tabPageIndicator.getTabAt(0).setText("待应答(" + model.getData().getToAanswered() + ")");
                    mVH.tabPageIndicator.getTabAt(1).setText("已应答(" + model.getData().getAnswered() + ")");
                    mVH.tabPageIndicator.getTabAt(2).setText("已忽略(" + model.getData().getIgnored() + ")");
                }
                // Both indicators are stopped whatever the result, since this call may have
                // started from either a refresh or a pull-up.
                mVH.swipe_to_load_layout.setRefreshing(false);
                mVH.swipe_to_load_layout.setLoadingMore(false);
                if (model.isSuccess()) {
                    // After setPullAction (the onReload path) the page replaces the list; after
                    // setPushAction it is appended.
                    if (isPullAndPush) {
                        mData.clear();
                    }
                    mData.addAll(model.getData().getGoodsSeckillRecordVo());
                    mAdapter.notifyDataSetChanged();
                    if (mData.size() == 0) {
                        mStateLayoutManager.showEmpty();
                    } else {
                        mStateLayoutManager.showContent();
                    }
                } else {
                    // When the server reports failure, existing rows stay. The message is toasted
                    // only if rows exist; otherwise the empty view is shown.
                    if (mData.size() == 0) {
                        mStateLayoutManager.showEmpty();
                    } else {
                        IShowToast(model.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // Only the refresh indicator is stopped here; the rest of the failure display is
                // left to setListLoadFail.
                mVH.swipe_to_load_layout.setRefreshing(false);
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel responseModel) {
                super.onResponseState(responseModel);
                // Only code 1 lets the response state change the state layout, so paging and
                // refreshes keep the visible rows.
                if (1 == loading) {
                    setStateLayout(responseModel);
                }
            }
        });
    }

    //接受/忽略
    private void acceptAction(int status, GoodsModel item) {
        // The remark is sent empty. For example, for an item with id 42 the request goes to the
        // URL plus "42?status=" plus the popup's status plus "&remark=".
        PostRequest request = IRequest.post(getActivity(), ApiConstants.活动应答活动商品优惠券接受忽略接口.getUrl() + item.getId() + "?status=" + status + "&remark=").contentType("application/x-www-form-urlencoded");
        request.loading(true).execute(new AbstractResponse<RSBaseList<GoodsNormsModel>>() {
            @Override
            public void onSuccess(RSBaseList<GoodsNormsModel> model) {
                if (model.isSuccess()) {
                    // Reloading fetches the selected tab and the counts again, so the list shows
                    // what the server holds after the choice.
                    onReload();
                } else {
                    IShowToast(model.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // On failure only the exception message is shown; the list is left untouched.
                IShowToast(e.getLocalizedMessage());
            }

            @Override
            public void onResponseState(ResponseModel responseModel) {
                super.onResponseState(responseModel);
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        // Pull mode makes the next response replace mData instead of adding to it.
        this.setPullAction();
        // Code 1 when the list is empty (first load, or just after a tab switch) so the state
        // layout follows the response. Otherwise code 3, which keeps the current rows visible
        // while refreshing.
        this.doLoadList(mData.size() == 0 ? 1 : 3);
    }
}
