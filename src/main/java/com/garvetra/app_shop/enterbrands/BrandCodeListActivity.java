/*
 * Shows the company's approved brands as a list, and tapping a row opens BrandCodeActivity for
 * that brand. RefreshActivity asks for data through loadListData, which calls searchBrandList.
 * That method reads the company ID from app preferences, queries BrandStoreApi for brands with
 * status 2, and on success passes the result to setListData with load-more turned off. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy, but its handler does
 * nothing.
 */
package com.garvetra.app_shop.enterbrands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.event.EventModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.mine.BrandCodeActivity;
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
 * 品牌商码列表
 *
 *
 */
public class BrandCodeListActivity extends RefreshActivity implements View.OnClickListener {

    /**
     * Defaults to 0 when the Intent has no searchType extra, and startActivity below adds none.
     */
    int mSearchType;


    private boolean mIsBatchProcessing;
    private ArrayList<AllGoodsBean.ListBean> mDataListBean = new ArrayList<>();


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BrandCodeListActivity.class);
        context.startActivity(intent);
    }

    public void getKeyParams() {
        mSearchType = getIntent().getIntExtra("searchType", 0);
    }

    @Override
    protected void setTitleBar() {

        NavigationBar.getInstance(this)
                .setTitle("品牌商码")
                .builder();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be paired with the unregister in onDestroy; otherwise the bus keeps a reference to
        // this finished activity.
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

        // Each call reissues the whole query instead of fetching a next page.
        searchBrandList();
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_entrance_code_list));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object bean) {
        // Rows come from getBrandInfoList via setListData, so each bean is cast to
        // UploadBrandParam; any other type would throw ClassCastException.
        UploadBrandParam listBean = (UploadBrandParam) bean;
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        TextView item_class_title = (TextView) baseHolder.findViewById(R.id.item_class_title);
        ImageView item_delete = (ImageView) baseHolder.findViewById(R.id.item_delete);


        // A null or empty name becomes "", so a recycled row never keeps the previous brand's
        // title.
        String name = TextUtils.isEmpty(listBean.getBrandName()) ? "" : listBean.getBrandName();
        item_class_title.setText(name);
        // listBean is captured at bind time, so a recycled holder opens the brand it was last
        // bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看品牌商码
                BrandCodeActivity.startActivity(mContext, listBean);
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }


    //品牌列表
    private void searchBrandList() {
        // The callback is only set up here; it runs only if the company-ID check below passes and
        // the request is actually sent.
        BrandStoreApi uploadAPI = new BrandStoreApi(BrandCodeListActivity.this, response -> {
            // On failure only a toast is shown and the rows already on screen are left as they
            // are.
            if (ApiHelper.filterError(response)) {

                JSONObject responseData = response.responseData;


                BrandListModel brandListModel = JSONUtils.getObject(response.responseData, BrandListModel.class);

                // A null model or list returns silently, with no toast and no change to the list.
                if (brandListModel == null || brandListModel.getBrandInfoList() == null) {
                    return;
                }

                // The raw cast passes the UploadBrandParam list as the ArrayList that setListData
                // takes; it throws if getBrandInfoList returns some other List type.
                setListData((ArrayList) brandListModel.getBrandInfoList());
                // The request carries no page index, so each response is the complete list and
                // load-more is switched off.
                refreshLayout.setEnableLoadMore(false);


            } else {
                showToast("查询失败");
            }
        });


        //查询用户审核状态
        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        // Without a stored company ID nothing is sent and no callback runs, so the list stays
        // unchanged and no error is shown.
        if (brandcheckstatuBean == null || TextUtils.isEmpty(brandcheckstatuBean.getCompanyId())) {
            return;
        }

        List<Integer> abilityList = new ArrayList<>();

        abilityList.clear();
        // This screen asks only for status 2, while BrandStatuListActivity asks for 1 and 3, so
        // the two screens split brands by status.
        abilityList.add(2);//审核通过

        uploadAPI.searchBrandList(brandcheckstatuBean.getCompanyId(), abilityList);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel event) {
    }

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        // Uses the same brand-module list layout as BrandStatuListActivity.
        return com.garvetra.app_brand.R.layout.activity_brand_list;
    }

}
