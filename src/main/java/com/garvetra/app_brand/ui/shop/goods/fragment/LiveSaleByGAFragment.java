/*
 * Shows a paged list of goods for one shop activity type, either live seckill or timed flash sale.
 * The type is fixed when the fragment is created through newInstance. It is read back from the
 * arguments, appended to the list endpoint and used in every row to pick the time label and the
 * status wording. The first load and pull-to-refresh go through onReload, and load-more calls
 * doLoadList with code 2. The load code decides whether the state layout follows the response.
 * Each row's detail button opens a GoodSkillDialog for that item.
 */
package com.garvetra.app_brand.ui.shop.goods.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.model.DirectGoodsModel;
import com.garvetra.app_brand.ui.brand.activity.viewholder.LiveGoodsVH;
import com.garvetra.app_brand.ui.shop.order.dialog.GoodSkillDialog;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.RecyclerViewUtils;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListFragment;
import com.yuanshenbin.basic.delegate.BaseFragmentDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.utils.DeviceUtils;
import function.utils.alertdialog.DialogHelper;
import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

public class LiveSaleByGAFragment extends BaseListFragment<LiveGoodsVH, DirectGoodsModel> {
    /**
     * Null until initIntentExtras runs. Both convert and doLoadList read it, and doLoadList
     * dereferences it to build the URL.
     */
    private BaseEnumManager.ShopGoodsActivityType shopGoodsActivityType;

    /**
     * Stores the type under the "type" key, which initIntentExtras reads back. A fragment created
     * any other way has no arguments, so that lookup fails.
     */
    public static LiveSaleByGAFragment newInstance(BaseEnumManager.ShopGoodsActivityType volatileType) {
        LiveSaleByGAFragment goodsManagerFragment = new LiveSaleByGAFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", volatileType);
        goodsManagerFragment.setArguments(bundle);
        return goodsManagerFragment;
    }

    /**
     * 初始化代理对象
     */
    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected void initDatas() {
        // Hands the view holder's refresh layout to the base-class field before the first load
        // starts.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // Reads from getArguments() rather than from the bundle parameter, because newInstance
        // stored the type there.
        shopGoodsActivityType = (BaseEnumManager.ShopGoodsActivityType) getArguments().getSerializable("type");
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // setPushAction runs before the request is built, so any page state it changes is
                // already in place when doLoadList reads mPage.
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
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider10px(getActivity()));
        // Each row shows the seckill price range, a struck-through guide price range, a time
        // label, a category and a status icon.
        mAdapter = new CommonAdapter<DirectGoodsModel>(R.layout.item_responsed_by_live_sale, mData) {
            @Override
            protected void convert(BaseViewHolder holder, DirectGoodsModel item) {
                int status = item.getStatus();
                RoundedImageView goodsImg = holder.getView(R.id.goods_img);
                ImageView statusImg = holder.getView(R.id.status_img);
                TextView statusTv = holder.getView(R.id.status_tv);
                TextView goodsNameTv = holder.getView(R.id.goods_name_tv);
                TextView goodsCategoryTv = holder.getView(R.id.goods_category_tv);
                TextView goodsPriceTv = holder.getView(R.id.goods_price_tv);
                TextView discountPriceTv = holder.getView(R.id.discount_price_tv);
                TextView timeTv = holder.getView(R.id.time_tv);
                TextView agreeBtn = holder.getView(R.id.agree_btn);

                discountPriceTv.setTextColor(Color.parseColor("#999999"));
                // setFlags replaces all paint flags with exactly strike-through plus anti-alias.
                // The guide price therefore always renders crossed out.
                discountPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                agreeBtn.setText("详情");
                agreeBtn.setTextColor(Color.parseColor("#666666"));
                ImageLoader.loadRoundImage(getActivity(),goodsImg,item.getImagePath(),2);
                goodsNameTv.setText(item.getName());
                // For example, seckill prices 10 and 20 give "￥10 ~ ￥20". The guide price line
                // below drops the currency sign.
                goodsPriceTv.setText("￥"+item.getMinSeckillPrice()+" ~ ￥"+item.getMaxSeckillPrice());
                discountPriceTv.setText("指导价："+item.getMinPrice()+" ~ "+item.getMaxPrice());
                // Live seckill rows label the time 直播秒杀时间, and every other type uses 抢购时间.
                if(shopGoodsActivityType == BaseEnumManager.ShopGoodsActivityType.直播秒杀){
                    timeTv.setText("直播秒杀时间:"+item.getSeckillTime());
                }else{
                    timeTv.setText("抢购时间:"+item.getSeckillTime());
                }

                goodsCategoryTv.setText("分类:"+item.getLevelOneName());
                // Status 1 is not started, 2 is on sale and 3 is ended. Any other value leaves the
                // text and icon as this holder last showed them.
                switch (status) {
                    case 2://抢购中
                        statusTv.setText("抢购中");
                        // This second call decides the final text: 可秒杀 for live seckill, otherwise
                        // 抢购中.
                        statusTv.setText(shopGoodsActivityType == BaseEnumManager.ShopGoodsActivityType.直播秒杀? "可秒杀":"抢购中");
                        statusImg.setBackgroundResource(R.mipmap.ic_goods_blue_arrow);
                        break;
                    case 3:
                        statusTv.setText("已结束");
                        statusImg.setBackgroundResource(R.mipmap.img_yjs);
                        break;
                    case 1:
                        statusTv.setText(shopGoodsActivityType == BaseEnumManager.ShopGoodsActivityType.直播秒杀? "未开始":"待抢购");
                        statusImg.setBackgroundResource(R.drawable.img_svg_kms);
                        break;
                }
                // The lambda captures this row's item, so the dialog receives the model bound at
                // the time of the click.
                agreeBtn.setOnClickListener(view -> {
                    GoodSkillDialog dialog = new GoodSkillDialog(getActivity(),shopGoodsActivityType);
                    dialog.setData(item);
                    dialog.show();
                    // The window attributes are applied after show(), with the width set to 90% of
                    // the screen width. For example, a 1080 px screen gives 972 px.
                    DialogHelper.setDialogWindowAttr(dialog,getActivity(), (int) (DeviceUtils.getScreenWidth(getActivity())*0.9));
                });
            }
        };
        //加载更多
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        // Both automatic load-more and the module's load-more are switched off here. Paging relies
        // on the adapter's OnMoreLoadListener set in initEvents.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mVH.swipe_target.setAdapter(mAdapter);
    }

    /**
     * loading is 1 for the first load into an empty list, 2 for load-more and 3 for a refresh over
     * existing rows.
     */
    private void doLoadList(final int loading) {
        BaseListDTO dto = new BaseListDTO();
        dto.setPage(mPage);
        // The activity type's code is appended straight to the endpoint URL, and the page number
        // travels in a form-encoded body.
        IRequest.post(getActivity(), ApiConstants.获取商品活动商品秒杀限时抢购列表接口.getUrl() + shopGoodsActivityType.type, new BaseDTO(dto))
                .contentType("application/x-www-form-urlencoded")
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<DirectGoodsModel>>() {
                    @Override
                    public void onSuccess(RSBaseList<DirectGoodsModel> result) {
                        // Passes the load code and 10 to setFill, which merges the result into
                        // mData according to that code.
                        setFill(result, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel response) {
                        super.onResponseState(response);
                        // Only the first load (code 1) lets the response drive the state layout,
                        // so load-more and refresh never replace a list already shown.
                        if (1 == loading) {
                            setStateLayout(response);
                        }
                    }
                });

    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // An empty list reloads with code 1 so the state layout can show the outcome. A list with
        // rows uses code 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_goods_live;
    }
}
