/*
 * Shows local-life coupon activity records in a paged list split into three status tabs, and lets
 * the merchant accept or ignore pending items. Selecting a tab stores a status code in mType;
 * doLoadList appends that code to the request URL and posts the current page, and each successful
 * response both fills the shared mData list and rewrites the three tab titles with counts. The row
 * binder and the click handler read mType too, so button labels and whether a tap opens the
 * accept/ignore popup depend on the selected tab. A choice made in the popup goes to acceptAction,
 * which calls a second endpoint and then reloads the list.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.activity.fragment;

import android.graphics.Color;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidkun.xtablayout.XTabLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.Locality;
import com.garvetra.app_brand.bean.LocalityModel;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.popup.ActivityManageAlertPopup;
import com.garvetra.app_brand.ui.shop.localLife.ui.vh.LiveSaleVH;
import com.garvetra.app_brand.ui.shop.model.GoodsNormsModel;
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

import org.jetbrains.annotations.NotNull;

import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

/**
 * 本地生活券
 */
public class LocalLifeCouponFragment extends BaseListFragment<LiveSaleVH, Locality> {
    /**
     * Status code of the selected tab; it is appended to the list URL and read by the row binder
     * and the click handler. It starts at "0" to match tab 0, which is selected first.
     */
    private String mType = "0";
    /**
     * Maps tab position to status code: position 0 gives "0", position 1 gives "2" and position 2
     * gives "1". So the second tab sends "2", which the binder labels 已应答.
     */
    private String[] mStatus = new String[]{"0","2","1"};

    public static LocalLifeCouponFragment newInstance() {
        return new LocalLifeCouponFragment();
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected void initDatas() {
        // Hands the view holder's swipe layout to the base-class field before the first load, so
        // inherited list helpers act on the same widget.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        // Tab order must match mStatus and the positions 0 to 2 whose titles doLoadList rewrites
        // with counts. Reordering these labels would pair each title with the wrong status.
        final String[] strings = new String[]{"待应答", "已应答", "已忽略"};
        for (int i = 0; i < strings.length; i++) {
            CharSequence tabItemTitle = strings[i];
            XTabLayout.Tab tab = mVH.tabPageIndicator.newTab();
            tab.setTag(tabItemTitle);
            mVH.tabPageIndicator.addTab(tab.setText(tabItemTitle));
        }
        // First load; mData is empty here, so onReload requests with loading code 1.
        onReload();
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Adapter-driven paging uses loading code 2, while the swipe layout's load-more
                // below uses code 3.
                setPushAction();
                doLoadList(2);
            }
        });
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
        mVH.swipe_to_load_layout.setOnLoadMoreListener(() -> {
            setPushAction();
            doLoadList(3);
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the pending tab (code 0) opens the popup; taps on the other two tabs do
                // nothing.
                if(Integer.parseInt(mType)==0){
                    ActivityManageAlertPopup alertPopup = new ActivityManageAlertPopup(getContext(),"本地生活券活动","是否接受本地生活券活动？","忽略","接受");
                    alertPopup.setBtnClickListener(new ActivityManageAlertPopup.BtnClickListener() {
                        @Override
                        public void onSelect(int selcet) {
                            // The popup's selection is passed on unchanged as the status value,
                            // and the row is read from mData at the moment the choice is made.
                            acceptAction(selcet, mData.get(position));
                        }
                    });
                    new XPopup.Builder(getActivity())
                            .asCustom(alertPopup)
                            .show();
                }

            }
        });
        mVH.tabPageIndicator.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The list is cleared and the adapter notified before reloading, so rows from the
                // old tab never appear under the new one; because mData is then empty, onReload
                // uses loading code 1.
                mType = mStatus[tab.getPosition()];
                mData.clear();
                mAdapter.notifyDataSetChanged();
                onReload();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @CallSuper
    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider10px(getActivity()));
        // The adapter wraps mData itself, so changing mData and calling notifyDataSetChanged is
        // enough to refresh the rows.
        mAdapter = new CommonAdapter<Locality>(R.layout.item_responsed_by_local_life_coupon, mData) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, Locality data) {
                RoundedImageView goodsImg = holder.getView(R.id.goods_img);
                TextView txtGoodsName = holder.getView(R.id.goods_name_tv);
                TextView txtPrice = holder.getView(R.id.price_tv);
                TextView tvOriginalPrice = holder.getView(R.id.discount_price_tv);
                TextView txtTotal = holder.getView(R.id.count_tv);
                TextView tvTimeA = holder.getView(R.id.time_tv);
                TextView tvTimeB = holder.getView(R.id.user_time_tv);
                TextView txtAgreeBtn = holder.getView(R.id.agree_btn);
                // Rows are recycled, so the layout's original text and colours are cached on the
                // first bind. The tab-0 branch below restores them after an earlier bind on
                // another tab has overwritten them.
                if (txtAgreeBtn.getTag() == null) {
                    txtAgreeBtn.setTag(new Object[]{txtAgreeBtn.getText(), txtAgreeBtn.getTextColors()});
                }
                tvOriginalPrice.setTextColor(Color.parseColor("#999999"));
                // setFlags replaces every paint flag, so anti-aliasing has to be set here together
                // with the strike-through.
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                ImageLoader.loadRoundImage(getActivity(), goodsImg, data.getImagePath(), 2);
                txtGoodsName.setText(data.getName());
                // Concatenating with strings turns the getter results into text; a price of 9.9
                // shows as "¥ 9.9".
                txtPrice.setText("¥ " + data.getPrice() + "");
                tvOriginalPrice.setText("¥ " + data.getOriginalPrice() + "");
                txtTotal.setText("库存： " + data.getStock() + "");
                tvTimeB.setText("有效日期：" + data.getValidityStartTime() + " ~ " + data.getValidityEndTime());
                tvTimeA.setText("直播秒杀时间: "+data.getGmtCreate());

                // The button text follows the current tab, not the row. For code 0 the layout's
                // default text and colour are restored.
                if(Integer.parseInt(mType)==2){
                    txtAgreeBtn.setText("已应答");
                    txtAgreeBtn.setTextColor(Color.parseColor("#FF6582"));
                }else if(Integer.parseInt(mType)==1){
                    txtAgreeBtn.setText("已忽略");
                    txtAgreeBtn.setTextColor(Color.parseColor("#666666"));
                }else{
                    Object[] defaults = (Object[]) txtAgreeBtn.getTag();
                    txtAgreeBtn.setText((CharSequence) defaults[0]);
                    txtAgreeBtn.setTextColor((ColorStateList) defaults[1]);
                }


            }

        };
        // The adapter's own load-more footer is switched off; further pages come from the swipe
        // layout's load-more listener.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mVH.swipe_target.setAdapter(mAdapter);
    }

    /**
     * Loading codes are 1 for a first or empty-list load, 2 for adapter paging and 3 for a refresh
     * or swipe load with rows shown. The request posts mPage as form data to the endpoint with
     * mType appended, so the third tab calls the URL followed by "1".
     */
    private void doLoadList(final int loading) {
        BaseListDTO baseListDTO = new BaseListDTO();
        baseListDTO.setPage(mPage);
        IRequest.post(getActivity(), ApiConstants.活动应答本地生活券接口.getUrl()+mType, new BaseDTO(baseListDTO))
                .contentType("application/x-www-form-urlencoded")
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBase<LocalityModel>>() {

                    @Override
                    public void onSuccess(RSBase<LocalityModel> result) {
                        // Both refresh and load-more indicators are stopped before the result is
                        // checked, so neither spinner is left running.
                        mVH.swipe_to_load_layout.setRefreshing(false);
                        mVH.swipe_to_load_layout.setLoadingMore(false);
                        if (result.isSuccess()) {
                            // Tab counts are rewritten from every successful response.
                            mVH.tabPageIndicator.getTabAt(0).setText("待应答("+result.getData().getToAanswered()+")");
                            mVH.tabPageIndicator.getTabAt(1).setText("已应答("+result.getData().getAnswered()+")");
                            mVH.tabPageIndicator.getTabAt(2).setText("已忽略("+result.getData().getIgnored()+")");
                            // With the pull flag set, the new page replaces the list; otherwise
                            // the rows are appended to the existing ones.
                            if (isPullAndPush) {
                                mData.clear();
                            }
                            mData.addAll(result.getData().getGoodsSeckillRecordVo());
                            mAdapter.notifyDataSetChanged();
                            if (mData.size() == 0) {
                                mStateLayoutManager.showEmpty();
                            } else {
                                mStateLayoutManager.showContent();
                            }
                        } else if (mData.size() == 0) {
                            mStateLayoutManager.showEmpty();
                        } else {
                            IShowToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        mVH.swipe_to_load_layout.setRefreshing(false);
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel response) {
                        super.onResponseState(response);
                        // Only a code-1 load drives the state layout, so a refresh over visible
                        // rows does not swap them for a loading or error page.
                        if (1 == loading) {
                            setStateLayout(response);
                        }

                    }
                });
    }

    /**
     * Sends the row's liftId in the path and the popup selection as the status query parameter. On
     * success the whole list reloads, so the handled row leaves the pending tab and the tab counts
     * are refreshed.
     */
    private void acceptAction(int select,Locality item) {
        IRequest.post(getActivity(), ApiConstants.活动应答活本地生活券接受忽略接口.getUrl()+item.getLiftId()+"?status="+select+"&remark=")
                .contentType("application/x-www-form-urlencoded")
                .loading(true)
                .execute(new AbstractResponse<RSBaseList<GoodsNormsModel>>() {

                    @Override
                    public void onSuccess(RSBaseList<GoodsNormsModel> result) {
                        if (result.isSuccess()){
                            onReload();
                        }else{
                            IShowToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        IShowToast(e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponseState(ResponseModel response) {
                        super.onResponseState(response);
                    }
                });
    }

    @Override
    public void onReload() {
        // Marks the next load as a pull, so the response replaces mData. It requests with code 1
        // when the list is empty (for example right after a tab switch) and code 3 otherwise.
        super.onReload();
        setPullAction();
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_live_sale;
    }

}
