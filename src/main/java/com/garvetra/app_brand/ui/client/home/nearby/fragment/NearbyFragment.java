/*
 * Shows nearby videos in a two-column staggered grid whose list loading is driven by
 * RefreshFragment. loadListData asks NearbyApi for the page held in kPage at the app's stored
 * location. Its callback maps the response's "data" array to VideoModel items and passes them to
 * setListData. Each cell is created by getViewHolder and filled by BindViewHolder, which hands the
 * item to NearLiveByViewHolder.updateUI.
 */
package com.garvetra.app_brand.ui.client.home.nearby.fragment;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.location.BDLocation;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.model.VideoModel;
import com.garvetra.app_brand.ui.client.home.nearby.api.NearbyApi;
import com.garvetra.app_brand.ui.client.home.nearby.viewholder.NearLiveByViewHolder;

import function.base.fragment.RefreshFragment;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.widget.decortion.SpacesItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 附近
 *
 */
public class NearbyFragment extends RefreshFragment<VideoModel> {


    /**
     * Nothing to prepare here, because all list content arrives through loadListData.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {

        // On an error the list is replaced with an empty one. A successful response that lacks a
        // "data" array leaves the list untouched, because setListData is skipped.
        NearbyApi api = new NearbyApi(getActivity(), new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi callbackApi) {
                if (ApiHelper.filterError(callbackApi)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(callbackApi.responseData, "data", null);
                    Log.e("附近数据", callbackApi.responseData.toString());
                    if (jsonArray != null) {
                        setListData(JSONUtils.getObjectList(jsonArray, VideoModel.class));
                    }
                } else {
                    setListData(new ArrayList<VideoModel>());
                }
            }
        });
        // The location is read at request time, so each page uses the latest stored fix. Its
        // numeric latitude and longitude are joined with empty strings because listNearbyVideo
        // takes them as text.
        BDLocation bdLocation = AppContext.getInstance().getBdLocation();
        api.listNearbyVideo(kPage, bdLocation.getLatitude() +"", bdLocation.getLongitude() + "");
    }


    @Override
    public void initView() {
        super.initView();
        // Two spans stacked vertically. Staggered rows let cells of different heights pack
        // together without row-aligned gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Setting the item animator to null turns off change animations when setListData swaps the
        // data.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(10,2));
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Only one cell layout exists, so viewType is not used.
        return new NearLiveByViewHolder(inflateContentView(R.layout.item_first_nearby_new));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int index, int type, Object item) {
        // These casts rely on getViewHolder returning only NearLiveByViewHolder and on the list
        // holding only VideoModel items.
        NearLiveByViewHolder nearByViewHolder = (NearLiveByViewHolder) holder;
        VideoModel nearbyMode = (VideoModel) item;
        nearByViewHolder.updateUI(getActivity(), nearbyMode);
    }
}
