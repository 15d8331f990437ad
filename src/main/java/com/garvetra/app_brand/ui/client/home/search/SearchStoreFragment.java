/*
 * Lists stores matching the keyword of the enclosing AllSearchActivity, one page per request,
 * using RefreshFragment's paging. loadListData asks SearchApi.searchStore for page kPage and
 * passes the parsed StoreInfoModel list to setListData, or an empty list when the request fails or
 * has no data array. SearchStoreViewHolder draws each row, and tapping a row opens that store's
 * detail screen. The fragment also listens on the event bus and reloads from the first page when a
 * PageType.搜索店铺 event arrives.
 */
package com.garvetra.app_brand.ui.client.home.search;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.model.StoreInfoModel;
import com.garvetra.app_brand.ui.client.home.viewholder.SearchStoreViewHolder;
import com.garvetra.app_brand.ui.client.shop.api.SearchApi;
import com.garvetra.app_brand.ui.client.shop.store.StoreDetailActivity;
import com.squareup.otto.Subscribe;
import com.wb.base.enums.PageType;

import function.base.fragment.RefreshFragment;
import function.callback.ICallback1;
import function.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SearchStoreFragment extends RefreshFragment {

    /**
     * The fragment takes no arguments; the keyword is read from the activity on each load rather
     * than stored.
     */
    public static SearchStoreFragment getSearchStoreFragment() {
        SearchStoreFragment fragment = new SearchStoreFragment();
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void loadListData() {
        // All three branches call setListData, so each page request gets a result, even if that
        // result is an empty list.
        SearchApi searchApi = new SearchApi(getActivity(), new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi response) {
                //加载的结果
                if (ApiHelper.filterError(response)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(response.responseData, "data", null);
                    if (jsonArray != null) {
                        List<StoreInfoModel> list = JSONUtils.getObjectList(jsonArray, StoreInfoModel.class);
                        setListData(list);
                    } else {
                        setListData(new ArrayList());
                    }
                } else {
                    setListData(new ArrayList());
                }
            }
        });
        // kPage is the page number kept by RefreshFragment.
        searchApi.searchStore(getKeyword(), kPage);
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new SearchStoreViewHolder(this.inflateContentView(R.layout.item_search_store));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        SearchStoreViewHolder h = (SearchStoreViewHolder) holder;
        StoreInfoModel m = (StoreInfoModel) data;

        h.updateUI(getActivity(), m);

        h.itemView.setOnClickListener(v -> {
            StoreDetailActivity.showStoreDetailActivity(getContext(), String.valueOf(m.getStoreId()));
        });
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Subscribe
    public void refresh(PageType pageType) {
        if (pageType == PageType.搜索店铺) {
            loadFirstRefreshData();
        }
    }

    /**
     * Returns an empty keyword under any other activity, or when detached, because getActivity()
     * is then null and instanceof is false.
     */
    private String getKeyword() {
        if (getActivity() instanceof AllSearchActivity) {
            return ((AllSearchActivity) getActivity()).getKeyword();
        } else
            return "";
    }
}
