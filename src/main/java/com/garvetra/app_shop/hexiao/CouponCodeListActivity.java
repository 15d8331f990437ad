/*
 * Shows the current store's coupon use records as a pull-to-refresh list. The RefreshActivity base
 * calls loadListData, which asks BrandGoodsApi for the records of the store saved in app
 * preferences. The parsed CouponAllModel list goes to setListData, and BindViewHolder draws each
 * model into an item_use_record_list row. The activity is registered with EventBus for its
 * lifetime, so an EventModel with event point 1 calls loadFirstRefreshData on the main thread.
 */
package com.garvetra.app_shop.hexiao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.event.EventModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.bean.AllGoodsBean;
import com.garvetra.app_shop.bean.CouponAllModel;
import com.garvetra.app_shop.bean.CouponListModel;
import com.wb.base.R;
import com.wb.base.custom.RoundAngleImageView;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponCodeListActivity extends RefreshActivity implements View.OnClickListener {

    private ArrayList<AllGoodsBean.ListBean> mDataListBean = new ArrayList<>();
    int mSearchType;
    @Override
    public int getLayoutId() {
        return com.garvetra.app_brand.R.layout.activity_couponcode_list;
    }

    private boolean mIsBatchProcessing;

    public static void startActivity(Context context){
        context.startActivity(new Intent(context,CouponCodeListActivity.class));
    }

    public void getKeyParams() {
        mSearchType = getIntent().getIntExtra("searchType", 0);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("验证历史").builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so onEvent stops being
        // delivered once the activity is torn down.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }


    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void loadListData() {
        getCouponList(true);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int mViewType) {
        // Every view type gets the same row layout, so mViewType is not read and a fresh holder is
        // inflated each time.
        BaseViewHolder holder = new BaseViewHolder(inflateContentView(R.layout.item_use_record_list));
        return holder;
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int itemType, int position, Object item) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // Items are cast without checks, so setListData must only ever receive CouponAllModel
        // lists, as getCouponList does.
        CouponAllModel model = (CouponAllModel) item;
        RoundAngleImageView iv_record = (RoundAngleImageView) viewHolder.findViewById(R.id.iv_record);
        TextView tv_title = (TextView) viewHolder.findViewById(R.id.tv_title);
        TextView tv_statu = (TextView) viewHolder.findViewById(R.id.tv_statu);
        TextView tv_coupon_code = (TextView) viewHolder.findViewById(R.id.tv_coupon_code);
        TextView tv_service_info = (TextView) viewHolder.findViewById(R.id.tv_service_info);
        TextView tv_limit_info = (TextView) viewHolder.findViewById(R.id.tv_limit_info);
        TextView tv_coupon_price = (TextView) viewHolder.findViewById(R.id.tv_coupon_price);
        TextView tv_date = (TextView) viewHolder.findViewById(R.id.tv_date);

        // Only the first image is shown; with no images an empty URL is loaded, leaving the
        // icon_default_image placeholder for that row.
        if(model.images!=null && model.images.size()>0){
            ImageLoader.loadImage(mContext,iv_record,model.images.get(0),R.mipmap.icon_default_image);
        }else{
            ImageLoader.loadImage(mContext,iv_record,"",R.mipmap.icon_default_image);
        }

        tv_title.setText(model.couponName);
        tv_service_info.setText(model.useRule);
        // With useCount 2 this shows "单次可用2张".
        tv_limit_info.setText("单次可用"+model.useCount+"张");
        tv_coupon_price.setText("¥"+model.salePrice);
        tv_coupon_code.setText(model.couponNo);
        // Rows are recycled, so the strike-through is cleared first and only status 4 adds it back
        // below; without this, a row reused from a status-4 coupon would keep the line.
        tv_coupon_code.setPaintFlags(tv_coupon_code.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        tv_date.setText(model.useTime);

        // Only statuses 1, 4 and 5 set a label and color; any other status leaves tv_statu with
        // whatever text and color the layout or a recycled row last gave it.
        if(model.couponStatus==1){
            tv_statu.setText("未使用");
            tv_statu.setTextColor(Color.parseColor("#FF6582"));
        }else if(model.couponStatus==4){
            tv_statu.setText("已核销");
            tv_statu.setTextColor(Color.parseColor("#999999"));
            tv_coupon_code.setPaintFlags(tv_coupon_code.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        }else if(model.couponStatus==5){
            tv_statu.setText("已失效");
            tv_statu.setTextColor(Color.parseColor("#BBBBBB"));
        }

        // Returning false does not consume the long press.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }



    @Override
    public void onClick(View view) {
        view.getId();
    }


    /**
     * Once a response arrives, every path ends in setListData, with an empty list when the reply
     * is an error or carries no records. The refresh flag is not read; the page comes from kPage.
     */
    private void getCouponList(boolean refresh) {
        BrandGoodsApi api = new BrandGoodsApi(mContext, response -> {
            if (ApiHelper.filterError(response)) {
                CouponListModel couponListBean = JSONUtils.getObject(response.responseData, CouponListModel.class);
                if(couponListBean!=null && couponListBean.list!=null && couponListBean.list.size()>0){
                    setListData((ArrayList<CouponAllModel>) couponListBean.list);
                }else{
                    setListData(new ArrayList<>());
                }
            }else{
                setListData(new ArrayList<>());
            }
        });
        // Without a stored store id no request is sent, so setListData is not called for this
        // load.
        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if(brandcheckstatuBean!=null && !TextUtils.isEmpty(brandcheckstatuBean.getStoreId())){
            api.searchCouponUseList(brandcheckstatuBean.getStoreId(),kPage);
        }
    }

    /**
     * Only event point 1 triggers a reload; every other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel eventModel){
        if (eventModel.getEventPoint() == 1) {
            loadFirstRefreshData();
        }
    }

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }

}
