/*
 * Shows a paged, pull-to-refresh list of store coupons from the coupon-list endpoint. Each row
 * shows the coupon's image, name, prices, stock, validity range and creation time. Every load goes
 * through doLoadList with a mode code. onReload passes 1 when the list is empty and 3 otherwise,
 * and load-more passes 2. A reload is triggered by the first open, a pull, an OK result from the
 * add screen or an EventRefreshLife event. The activity registers with EventBus in initDatas and
 * unregisters in onDestroy.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.event.EventRefreshLife;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.shop.localLife.bean.vo.StoreCouponListVO;
import com.garvetra.app_brand.ui.shop.localLife.ui.dialog.LocalLifeSettingDialog;
import com.garvetra.app_brand.ui.shop.localLife.ui.vh.LocalLifeVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.util.MoneyUtils;
import com.wb.base.util.RecyclerViewUtils;
import com.yuanshenbin.basic.AvoidOnResult.AvoidOnResult;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocalLifeActivity extends BaseListActivity<LocalLifeVH, StoreCouponListVO> {

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_local_life;
    }

    @Override
    protected void initDatas() {
        setTitle("本地生活券");
        // greenrobot EventBus throws if the same subscriber registers twice, so registration
        // happens only when it is not already active.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The inherited field is assigned before the first onReload so that loading starts with it
        // pointing at this screen's layout.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Load-more marks a push action and requests with mode 2, which leaves the state
                // layout alone when the response arrives.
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

        mVH.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen is opened for a result, and the list reloads only on RESULT_OK,
                // so a cancelled add keeps the current rows and page.
                new AvoidOnResult(mContext).startForResult(AddLocalLifeActivity.class, new AvoidOnResult.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            onReload();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider10px(mContext));
        // The adapter is backed by the inherited mData list, so the fill and clear steps of the
        // base class show up in these rows.
        mAdapter = new CommonAdapter<StoreCouponListVO>(R.layout.activity_local_life_item, mData) {
            @Override
            protected void convert(BaseViewHolder holder, StoreCouponListVO couponModel) {
                RoundedImageView img_main = ((RoundedImageView) holder.getView(R.id.img_main));
                TextView txt_goods_name = (TextView) holder.getView(R.id.txt_goods_name);
                TextView tv_newPrice = (TextView) holder.getView(R.id.tv_newPrice);
                TextView tv_oldPrice = (TextView) holder.getView(R.id.tv_oldPrice);
                TextView tv_kuCun = (TextView) holder.getView(R.id.tv_kuCun);
                TextView txt_validity_time = (TextView) holder.getView(R.id.txt_validity_time);
                TextView txt_add_time = (TextView) holder.getView(R.id.txt_add_time);
                TextView txt_joinMerchantNumber = (TextView) holder.getView(R.id.txt_joinMerchantNumber);
                ImageLoader.loadImage(mContext, img_main, couponModel.getImagePath());
                txt_goods_name.setText(couponModel.getName());
                tv_newPrice.setText(MoneyUtils.getDoubleToRoundDown(couponModel.getPrice()));
                tv_oldPrice.setText(MoneyUtils.getDoubleToRoundDown(couponModel.getOriginalPrice()));
                // Type 0 shows the "设置" label and any other type shows "佣金商品". The click listener
                // below opens the dialog whichever label is shown.
                txt_joinMerchantNumber.setText(couponModel.getType() == 0 ? "设置" : "佣金商品");
                // The validity text joins the start and end values with a dash, for example
                // "有效日期:A-B".
                txt_validity_time.setText(String.format("有效日期:%s-%s", couponModel.getValidityStartTime(), couponModel.getValidityEndTime()));
                txt_add_time.setText(String.format("添加时间:%s", couponModel.getGmtCreate()));
                tv_kuCun.setText(String.format("库存:%s", couponModel.getStock()));

                // The listener is set again on every bind so that a recycled row captures the
                // coupon it currently shows, not an earlier one.
                holder.getView(R.id.txt_joinMerchantNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new LocalLifeSettingDialog(mContext, couponModel.getLiftId()).show();
                    }
                });
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    /**
     * The mode code selects the loading indicator through isLoading and is passed on to setFill.
     * It also decides whether onResponseState updates the state layout: only mode 1 does. The
     * request body wraps only the current mPage.
     */
    private void doLoadList(int loading) {
        BaseListDTO dto = new BaseListDTO();
        dto.setPage(mPage);
        IRequest.post(mContext, ApiConstants.店铺端_生活券列表.getUrl(),
                new BaseDTO(dto)).loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<StoreCouponListVO>>() {
                    @Override
                    public void onSuccess(RSBaseList<StoreCouponListVO> data) {
                        // Paging and the no-more-data state are left to the base class's setFill,
                        // which receives the response, the mode and the value 10.
                        setFill(data, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel data) {
                        super.onResponseState(data);
                        // Only the initial load into an empty list passes the response state on.
                        // Load-more (2) and a refresh over existing rows (3) skip it.
                        if (1 == loading) {
                            setStateLayout(data);
                        }
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // On the first open mData is empty, so mode 1 is used. After rows are shown, a pull or an
        // event uses mode 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initDatas so that no events reach this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refreshData(EventRefreshLife eventRefreshLife) {
        // The reload runs 200 ms after the event, posted through a Handler on the looper of the
        // thread that delivers the event.
        new Handler().postDelayed(() -> {
            this.onReload();
        }, 200);
    }

}
