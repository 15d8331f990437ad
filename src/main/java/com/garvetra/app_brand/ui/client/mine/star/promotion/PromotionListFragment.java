/*
 * Shows one page-by-page list of promotion order records filtered by a single
 * PromotionOrderStatus. getPromotionListFragment stores the status in the arguments, onAttach
 * reads it back, and loadListData sends its type with the page number kPage to PromotionApi. The
 * reply's "data" array becomes UserMarketDetail rows, which WaitSettledViewHolder draws.
 */
package com.garvetra.app_brand.ui.client.mine.star.promotion;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.client.mine.model.UserMarketDetail;
import com.garvetra.app_brand.ui.client.mine.star.api.PromotionApi;
import com.garvetra.app_brand.ui.client.mine.star.viewholder.WaitSettledViewHolder;
import com.wb.base.manager.BaseEnumManager;

import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class PromotionListFragment extends RefreshFragment {

    private BaseEnumManager.PromotionOrderStatus status;

    /**
     * 创建并返回PromotionListFragment
     *
     * @param status 订单状态
     * @return PromotionListFragment
     */
    public static PromotionListFragment getPromotionListFragment(BaseEnumManager.PromotionOrderStatus status) {
        PromotionListFragment fragment = new PromotionListFragment();
        // Keeping the status in the arguments bundle rather than only in a field lets it be read
        // again if the fragment is re-created.
        Bundle bundle = new Bundle();
        bundle.putSerializable("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If no arguments were set, status stays null and loadListData fails on status.type,
            // so fragments must come from getPromotionListFragment.
            status = (BaseEnumManager.PromotionOrderStatus) bundle.getSerializable("status");
        }
    }

    @Override
    public void loadListData() {
        PromotionApi api = new PromotionApi(getActivity(), restApi -> {
            // A failed request and a reply without a "data" array both give an empty list, so
            // every reply ends in setListData.
            if (ApiHelper.filterError(restApi)) {
                //正常获取到数据
                JSONArray rows = JSONUtils.getJSONArray(restApi.responseData, "data", null);
                if (rows != null) {
                    setListData(JSONUtils.getObjectList(rows, UserMarketDetail.class));
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        });
        api.getUserBrandMarketApplyRecordOrderDetail(kPage, status.type);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int layoutId) {
        // All rows use item_wait_settle_layout whatever layoutId is.
        return new WaitSettledViewHolder(inflateContentView(R.layout.item_wait_settle_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int layoutId, Object item) {
        WaitSettledViewHolder waitSettledViewHolder = (WaitSettledViewHolder) holder;
        UserMarketDetail model = (UserMarketDetail) item;
        waitSettledViewHolder.updateUI(getActivity(), model);
    }
}
