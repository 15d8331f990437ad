/*
 * Lists the company's brand applications that are pending (status 1) or rejected (status 3), each
 * with a colored status label and, for rejections, the reason. RefreshActivity requests data
 * through loadListData, which calls searchBrandList. That method reads the company ID from app
 * preferences and fills the whole list from one response. The title bar's right action and row
 * taps open CheckBrandAddActivity, with an empty ID for a new application or the brand's ID
 * otherwise. The screen listens on EventBus between onCreate and onDestroy and reloads from the
 * first page when an event with point 4 arrives.
 */
package com.garvetra.app_shop.enterbrands;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.event.EventModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.brand.store.model.v1.UploadBrandParam;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.ui.user.model.v1.BrandListModel;
import com.garvetra.app_shop.bean.AllGoodsBean;
import com.wb.base.R;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/***
 *
 * 入驻商列表
 *
 *
 */
public class BrandStatuListActivity extends RefreshActivity implements View.OnClickListener {

    /**
     * Defaults to 0 when the Intent has no searchType extra, and startActivity below adds none.
     */
    int mSearchType;


    private boolean mIsBatchProcessing;
    private ArrayList<AllGoodsBean.ListBean> mDataListBean = new ArrayList<>();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BrandStatuListActivity.class);
        context.startActivity(intent);
    }

    public void getKeyParams() {
        mSearchType = getIntent().getIntExtra("searchType", 0);
    }

    @Override
    protected void setTitleBar() {


        NavigationBar.getInstance(this)
                .setTitle("品牌入驻")
                .setRightText("入驻")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //新增品牌商
                        CheckBrandAddActivity.startActivity(mContext, "");
                    }
                })
                .builder();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be paired with the unregister in onDestroy; onEvent relies on it to reload after
        // point-4 events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void initView() {
        super.initView();


    }


    @Override
    public void loadListData() {

        // Each call reissues the full query instead of fetching a next page.
        searchBrandList();
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_entrance_statu_list));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object bean) {

        // Beans come from getBrandInfoList via setListData, so the cast holds; any other type
        // would throw ClassCastException.
        UploadBrandParam listBean = (UploadBrandParam) bean;

        BaseViewHolder baseHolder = (BaseViewHolder) holder;

        TextView tv_name = (TextView) baseHolder.findViewById(com.garvetra.app_brand.R.id.tv_name);
        TextView tv_statu = (TextView) baseHolder.findViewById(R.id.tv_statu);
        TextView tv_info = (TextView) baseHolder.findViewById(R.id.tv_info);
        TextView tv_recommit = (TextView) baseHolder.findViewById(R.id.tv_recommit);
        RelativeLayout ll_failure_info = (RelativeLayout) baseHolder.findViewById(R.id.ll_failure_info);

        String name = TextUtils.isEmpty(listBean.getBrandName()) ? "" : listBean.getBrandName();
        tv_name.setText(name);
        // A null reason becomes "", so a recycled row does not show the previous brand's reason.
        String reject = TextUtils.isEmpty(listBean.getRejectReason()) ? "" : listBean.getRejectReason();
        tv_info.setText(reject);

        // Status 1 shows amber, and status 3 shows red with the failure panel visible. Status 2
        // shows dark gray. Any other value changes nothing, so a recycled row keeps the previous
        // row's label, color and panel.
        if (listBean.getAuditStatus() == 1) {
            //审核中
            tv_statu.setText("审核中");
            tv_statu.setTextColor(Color.parseColor("#FEB70C"));
            ll_failure_info.setVisibility(View.GONE);
        } else if (listBean.getAuditStatus() == 3) {
            //审核驳回
            tv_statu.setText("审核拒绝");
            tv_statu.setTextColor(Color.parseColor("#E02020"));
            ll_failure_info.setVisibility(View.VISIBLE);
        } else if (listBean.getAuditStatus() == 2) {
            tv_statu.setText("审核通过");
            tv_statu.setTextColor(Color.parseColor("#333333"));
            ll_failure_info.setVisibility(View.GONE);
        }

        // Bound on every row and opens the editor with this brand's ID.
        tv_recommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBrandAddActivity.startActivity(mContext, listBean.getId());


            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps on the body of a rejected row do nothing; those brands can be reopened only
                // through tv_recommit.
                if (listBean.getAuditStatus() == 3) {
                    return;
                }
                CheckBrandAddActivity.startActivity(mContext, listBean.getId());


            }
        });


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }


    //品牌列表
    private void searchBrandList() {
        BrandStoreApi uploadAPI = new BrandStoreApi(BrandStatuListActivity.this, response -> {
            // On failure only a toast is shown and the current rows stay on screen.
            if (ApiHelper.filterError(response)) {

                JSONObject responseData = response.responseData;


                BrandListModel brandListModel = JSONUtils.getObject(response.responseData, BrandListModel.class);

                // A null model or list returns silently, with no toast.
                if (brandListModel == null || brandListModel.getBrandInfoList() == null) {
                    return;
                }

                // The raw cast passes the UploadBrandParam list as the ArrayList that setListData
                // expects.
                setListData((ArrayList) brandListModel.getBrandInfoList());
                // The request carries no page index, so each response is the complete list and
                // load-more is turned off.
                refreshLayout.setEnableLoadMore(false);


            } else {
                showToast("查询失败");
            }
        });
        //查询用户审核状态
        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        // Without a stored company ID no request is sent and no callback runs.
        if (brandcheckstatuBean == null || TextUtils.isEmpty(brandcheckstatuBean.getCompanyId())) {
            return;
        }

        List<Integer> abilityList = new ArrayList<>();

        abilityList.clear();
        abilityList.add(1);//审核中
        // Approved brands (2) are left to BrandCodeListActivity and BrandEntranceInfoActivity, so
        // this screen shows only pending and rejected ones.
        abilityList.add(3);//驳回

        uploadAPI.searchBrandList(brandcheckstatuBean.getCompanyId(), abilityList);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel event) {
        // Events with any other point are ignored.
        int en = event.getEventPoint();

        if (en == 4) {
            // Runs on the main thread because of ThreadMode.MAIN and restarts loading from the
            // first page, which ends in loadListData.
            loadFirstRefreshData();
        }

    }

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        // Shares the brand-module list layout with BrandCodeListActivity.
        return com.garvetra.app_brand.R.layout.activity_brand_list;
    }
}
