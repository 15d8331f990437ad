/*
 * Lists live-stream data records page by page. loadListData requests a page with
 * PromotionApi.getLiveDataList and turns the response's "data" array into LiveDataModel objects.
 * It hands them to the RefreshActivity base, which uses getViewHolder and BindViewHolder to show
 * each record in an item_live_data_layout row.
 */
package com.garvetra.app_brand.ui.client.mine.star.live;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.client.mine.model.LiveDataModel;
import com.garvetra.app_brand.ui.client.mine.star.api.PromotionApi;
import com.garvetra.app_brand.ui.client.mine.star.viewholder.LiveDataViewHolder;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.json.JSONArray;

public class LiveDataActivity extends RefreshActivity<LiveDataModel> {

    @Override
    protected void initData() {
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("直播数据").builder();
    }

    @Override
    public void loadListData() {
        new PromotionApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                // A missing "data" array yields the null default given here. That case, like a
                // failed request, passes an empty list, so the base class still gets a result.
                JSONArray list = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (list != null) {
                    this.setListData(JSONUtils.getObjectList(list, LiveDataModel.class));
               }else {
                    this.setListData(new ArrayList<>());
               }
            } else {
                this.setListData(new ArrayList<>());
            }
        }).getLiveDataList(kPage);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new LiveDataViewHolder(inflateContentView(R.layout.item_live_data_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int position, int type, Object object) {
        LiveDataViewHolder viewHolder1 = (LiveDataViewHolder) viewHolder;
        // The cast holds because every item that loadListData supplies is a LiveDataModel.
        viewHolder1.updateUI(this, (LiveDataModel) object);
    }

}
