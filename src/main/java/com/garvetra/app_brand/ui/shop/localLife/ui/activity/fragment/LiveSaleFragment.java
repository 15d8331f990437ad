/*
 * Lists live flash-sale invitations for goods under three tabs (pending, answered, ignored) and
 * lets the user accept or ignore a pending one. Picking a tab sets the status code mType, empties
 * the list and reloads. doLoadList pages through the list endpoint with that code appended and
 * refreshes the three tab counts. Tapping a pending row first fetches that goods' specifications
 * in getGoodsNormalAction. Only if some come back does a confirm popup open; its choice goes to
 * acceptAction, which reloads on success. Paging state (mPage, the pull/push flag, the state
 * layout) lives in the base list fragment.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.activity.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.garvetra.app_brand.bean.ReplyModel;
import com.garvetra.app_brand.bean.SeckillRecordGoods;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.popup.LiveSaleConfirmPopup;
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
import com.yuanshenbin.network.request.PostRequest;

import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

/**
 * @Description Page: 直播秒杀
 */
public class LiveSaleFragment extends BaseListFragment<LiveSaleVH, SeckillRecordGoods> {

    /**
     * Built without arguments; all state begins at the field defaults below.
     */
    public static LiveSaleFragment newInstance() {
        return new LiveSaleFragment();
    }

    /**
     * Status code of the selected tab, starting at "0" to match the initially selected first tab.
     * The row binder and click handler parse it with Integer.parseInt, so it must hold one of the
     * mStatus strings.
     */
    private String mType = "0";
    /**
     * Tab index to status code: 0 gives "0" (pending), 1 gives "2" (answered), 2 gives "1"
     * (ignored). convert checks against the same codes.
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
        // Lets the base class helpers drive this view holder's swipe layout through their own
        // field.
        this.swipe_to_load_layout = mVH.swipe_to_load_layout;
        String[] titles = {"待应答", "已应答", "已忽略"};
        // Tab order here fixes the positions that mStatus and the getTabAt(0..2) calls in
        // doLoadList depend on. The tabs must exist before onReload sends the first request.
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            XTabLayout.Tab tab = mVH.tabPageIndicator.newTab();
            tab.setTag(title);
            mVH.tabPageIndicator.addTab(tab.setText(title));
        }
        // mData is still empty here, so onReload loads with code 1 and lets the response set the
        // state layout.
        onReload();
    }

    @Override
    protected void initEvents() {
        //加载更多
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Puts the base class in append mode before loading with code 2.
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
            // Append mode as well, but code 3, so onResponseState leaves the state layout alone.
            setPushAction();
            doLoadList(3);
        });

        //item点击
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only pending rows open anything; taps on the answered and ignored tabs are
                // ignored.
                if(Integer.parseInt(mType) == 0) {
                    SeckillRecordGoods item = mData.get(position);
                    // The popup is not opened directly. The specifications request runs first and
                    // decides whether a confirm popup appears.
                    getGoodsNormalAction(item);
                }
            }
        });

        //tab切换
        mVH.tabPageIndicator.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // For example, selecting the third tab sets mType to "1".
                mType = mStatus[tab.getPosition()];
                // Emptying the list and notifying before onReload shows a blank list straight away
                // and makes onReload pick code 1 for the new tab.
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
        mAdapter = new CommonAdapter<SeckillRecordGoods>(R.layout.item_responsed_by_live_sale, mData) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, SeckillRecordGoods item) {
                RoundedImageView iconImg = helper.getView(R.id.goods_img);
                TextView nameTv = helper.getView(R.id.goods_name_tv);
                TextView attrTv = helper.getView(R.id.goods_category_tv);
                TextView priceTv = helper.getView(R.id.goods_price_tv);
                TextView normsPriceTv = helper.getView(R.id.discount_price_tv);
                TextView timeTv = helper.getView(R.id.time_tv);
                TextView statusBtn = helper.getView(R.id.agree_btn);
                if (statusBtn.getTag() == null) {
                    // Stored only on the view's first bind, before any branch below changes it.
                    // The tag thus keeps the layout's default text, colours and four compound
                    // drawables, which type 0 puts back on recycled views.
                    statusBtn.setTag(new Object[]{statusBtn.getText(), statusBtn.getTextColors(), statusBtn.getCompoundDrawables()});
                }
                // Hidden on every bind in this list.
                RelativeLayout fllLayout = helper.getView(R.id.status_rl);

                normsPriceTv.setTextColor(Color.parseColor("#999999"));
                // setFlags replaces all paint flags with strike-through plus anti-aliasing. Doing
                // it on every bind keeps recycled rows consistent.
                normsPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                ImageLoader.loadRoundImage(getActivity(), iconImg, item.getImagePath(), 2);
                nameTv.setText(item.getGoodsName());
                attrTv.setText("分类: " + item.getClassification());
                // Shows the flash-sale price range; for example, minimum 9.9 and maximum 19.9 give
                // "9.9 ~ 19.9".
                priceTv.setText(item.getMinSeckillPrice() + " ~ " +item.getMaxSeckillPrice());
                // The guide price range, drawn grey and struck through by the lines above.
                normsPriceTv.setText("指导价：" + item.getMinPrice() + " ~ " + item.getMaxPrice());
                timeTv.setText("直播秒杀时间:" + item.getSeckillTime());

                fllLayout.setVisibility(View.GONE);

                // mType is read at bind time, so all rows show the selected tab's status. Type 0
                // gets the layout's default button back.
                if(Integer.parseInt(mType) == 2) {
                    statusBtn.setText("已应答");
                    statusBtn.setTextColor(Color.parseColor("#FF6582"));
                    // Drops the compound drawables in the answered and ignored states; the default
                    // branch restores them from the tag.
                    statusBtn.setCompoundDrawables(null, null, null, null);
                }
                else if(Integer.parseInt(mType) == 1) {
                    statusBtn.setText("已忽略");
                    statusBtn.setTextColor(Color.parseColor("#666666"));
                    statusBtn.setCompoundDrawables(null, null, null, null);
                }
                else {
                    Object[] defaults = (Object[]) statusBtn.getTag();
                    // The saved array is in getCompoundDrawables order (left, top, right, bottom),
                    // so indices 0 to 3 go back to the same sides.
                    Drawable[] drawables = (Drawable[]) defaults[2];
                    statusBtn.setText((CharSequence) defaults[0]);
                    statusBtn.setTextColor((ColorStateList) defaults[1]);
                    statusBtn.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
                }
            }
        };
        // Both auto and manual load-more on the adapter are off; pages come through the swipe
        // layout's pull-up.
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mVH.swipe_target.setAdapter(mAdapter);

    }

    /*****************************
     * 网络请求
     ********************************/
    private void doLoadList(int loading) {
        BaseListDTO params = new BaseListDTO();
        // The body carries only the base class page number; the status is part of the URL.
        params.setPage(this.mPage);
        // mType is concatenated directly onto the endpoint, so the answered tab requests the URL
        // followed by "2".
        PostRequest request = IRequest.post(getActivity(), ApiConstants.活动应答直播商品秒杀.getUrl() + mType, new BaseDTO(params)).contentType("application/x-www-form-urlencoded");
        // isLoading turns the loading code (1 first load on an empty list, 2 adapter load-more, 3
        // pull-up or refresh with rows) into the request's loading flag.
        request.loading(this.isLoading(loading)).execute(new AbstractResponse<RSBase<ReplyModel>>() {
            @Override
            public void onSuccess(RSBase<ReplyModel> model) {
                // The three tab counts come from every response with data, whichever tab is
                // selected. For example, answered 5 gives "已应答(5)".
                if (model.getData() != null) {
                    mVH.tabPageIndicator.getTabAt(0).setText("待应答(" + model.getData().getToAanswered() + ")");
                    mVH.tabPageIndicator.getTabAt(1).setText("已应答(" + model.getData().getAnswered() + ")");
                    mVH.tabPageIndicator.getTabAt(2).setText("已忽略(" + model.getData().getIgnored() + ")");
                }
                // Both indicators are reset, because either a refresh or a pull-up may have
                // started this request.
                mVH.swipe_to_load_layout.setRefreshing(false);
                mVH.swipe_to_load_layout.setLoadingMore(false);
                if (model.isSuccess()) {
                    // Pull mode (set by onReload) replaces the list with this page; push mode
                    // appends it.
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
                    // The rows already shown are kept. The message is toasted only when rows
                    // exist; an empty list shows the empty view.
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
                // Only the refresh indicator is cleared here before setListLoadFail takes over the
                // failure display.
                mVH.swipe_to_load_layout.setRefreshing(false);
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel responseModel) {
                super.onResponseState(responseModel);
                // Only code 1 lets the response state change the state layout; pages and refreshes
                // keep the visible rows.
                if (1 == loading) {
                    setStateLayout(responseModel);
                }
            }
        });
    }

    //获取商品规格
    private void getGoodsNormalAction(SeckillRecordGoods goodsModel) {
        // Specifications are requested by the row's id, sent as businessGoodsId.
        String url = ApiConstants.活动应答获取直播秒杀商品规格.getUrl() + "?businessGoodsId=" + goodsModel.getId();
        PostRequest request = IRequest.post(getActivity(), url).contentType("application/x-www-form-urlencoded");
        request.loading(true).execute(new AbstractResponse<RSBaseList<GoodsNormsModel>>() {
            @Override
            public void onSuccess(RSBaseList<GoodsNormsModel> model) {
                if (model.isSuccess()) {
                    // An empty specification list only shows a toast; no popup opens and nothing
                    // is sent.
                    if(model.getData().size() <= 0) {
                        IShowToast("暂无商品规格数据");
                    }
                    else {
                        // Always true on this path, since it is reached only when at least one
                        // specification came back.
                        boolean hasNorms = true;
                        LiveSaleConfirmPopup alertPopup = new LiveSaleConfirmPopup(getActivity(), hasNorms, goodsModel.getGoodsName(), model.getData());
                        alertPopup.setBtnClickListener(new LiveSaleConfirmPopup.BtnClickListener() {
                            @Override
                            public void onSelect(int status) {
                                // The popup's status is sent unchanged for the same row, so
                                // accepting or ignoring needs no further lookup.
                                acceptAction(status, goodsModel);
                            }
                        });

                        new XPopup.Builder(getActivity()).asCustom(alertPopup).show();
                    }

                } else {
                    IShowToast(model.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // Only the exception message is shown; no popup opens.
                IShowToast(e.getLocalizedMessage());
            }

            @Override
            public void onResponseState(ResponseModel responseModel) {
                super.onResponseState(responseModel);
            }
        });
    }

    //接受/忽略
    private void acceptAction(int status, SeckillRecordGoods item) {
        // The row id goes in the path, and the status and an empty remark go in the query. For
        // example, id 7 gives the URL plus "7?status=" plus the status plus "&remark=".
        String url = ApiConstants.活动应答直播商品秒杀接受忽略接口.getUrl() + item.getId() + "?status=" + status + "&remark=";
        PostRequest request = IRequest.post(getActivity(), url).contentType("application/x-www-form-urlencoded");
        request.loading(true).execute(new AbstractResponse<RSBaseList<GoodsNormsModel>>() {
            @Override
            public void onSuccess(RSBaseList<GoodsNormsModel> model) {
                if (model.isSuccess()) {
                    // Reloads the selected tab and its counts, so the list reflects the server
                    // after the choice.
                    onReload();
                } else {
                    IShowToast(model.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // The error is only shown as a toast; the list and counts are unchanged.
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
        // Makes the coming response replace mData rather than add to it.
        this.setPullAction();
        // An empty list (first load or right after a tab switch) gets code 1 so the state layout
        // follows the response. Otherwise code 3 keeps the current rows on screen while
        // refreshing.
        this.doLoadList(mData.size() == 0 ? 1 : 3);
    }
}
