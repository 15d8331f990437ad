/*
 * Shows one paged, two-column list of live entries: followed or hot, depending on the type
 * argument set by getLiveListFragment(). Refresh resets page to 1 and load-more raises it. Both
 * then call get_live_list(), whose callback merges the results into all_live_list and passes that
 * same list to setListData(). An EventBus subscription, registered in onCreate() and released in
 * onDestroy(), updates follow state inside all_live_list.
 */
package com.garvetra.app_brand.ui.client.home.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.JsonUtils;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.model.VideoModel;
import com.garvetra.app_brand.ui.client.home.nearby.api.NearbyApi;
import com.garvetra.app_brand.ui.client.home.nearby.viewholder.NearByViewHolder;
import com.garvetra.app_brand.ui.live.common.msg.LiveIsFanBean;
import com.garvetra.app_brand.ui.live.common.utils.TCVideoInfo;
import com.garvetra.app_brand.ui.live.common.utils.TCVideoListMgr;

import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;
import function.widget.decortion.SpacesItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class LiveListFragment extends RefreshFragment {
    /**
     * Holds the page of the latest request, starting at 1. It is rolled back when a later page
     * comes back empty or fails.
     */
    private int page = 1;

    /**
     * The type travels in the arguments Bundle and is read from getArguments() on each request. A
     * value of 0 selects the followed list, and any other value selects the hot list.
     */
    public static LiveListFragment getLiveListFragment(int type) {
        LiveListFragment fragment = new LiveListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadListData() {
        // Without a logged-in user no request is sent, because both list calls read the current
        // user's id.
        if (!AppContext.getInstance().isLogin()) {
            return;
        }
        get_live_list();
    }

    //直播列表：type 为 0 时取关注列表，否则取热门列表
    private void get_live_list() {
        NearbyApi api = new NearbyApi(getActivity(), data -> {
            if (ApiHelper.filterError(data)) {
                JSONArray jsonArray = JsonUtils.getJSONArray(data.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<VideoModel> videoList = JSONUtils.getObjectList(jsonArray, VideoModel.class);
                    // Page 1 replaces the list and later pages append to it, so a refresh discards
                    // entries loaded earlier.
                    if (page == 1) {
                        all_live_list.clear();
                    }
                    all_live_list.addAll(videoList);
                    setListData(all_live_list);
                } else {
                    setListData(new ArrayList());
                    // Undoing the increment makes the next load-more ask for the same page again.
                    // For example, if page 3 comes back empty, page returns to 2 and the next
                    // load-more requests 3. Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                }
            } else {
                setListData(new ArrayList());
                if (page > 1) {
                    page--;
                }
            }
            // Both loading indicators are stopped on every branch, whether the reply succeeded or
            // failed.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
        if (getArguments().getInt("type") == 0) {
            api.getMineAttentionLiveList(
                    this.page
                    , AppContext.getInstance().getAppPref().getUserInfo().getUserId()
            );
        } else {
            api.getMineHotLiveList(
                    this.page
                    , AppContext.getInstance().getAppPref().getUserInfo().getUserId()
            );
        }
    }

    @Override
    public void initView() {
        super.initView();
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // 设置一个空。防止onBindViewHolder错乱
        mRecyclerView.setItemAnimator(null);

        int dp10 = 10;
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(dp10, 2));
        setRefreshEnabled(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Starting again from page 1 makes the callback clear the old entries.
            page = 1;
            //同步直播列表
            TX_get_live_list();
            get_live_list();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request, which is why an empty or failed reply lowers
            // it again.
            page++;
            TX_get_live_list();
            get_live_list();
        });
    }

    //已加载的直播列表
    private ArrayList<VideoModel> all_live_list = new ArrayList();

    private void TX_get_live_list() {
        TCVideoListMgr mgr = TCVideoListMgr.getInstance();
        mgr.fetchLiveList(getActivity(), new TCVideoListMgr.Listener() {
            @Override
            public void onVideoList(int playType, ArrayList<TCVideoInfo> videoList, boolean isFromLastest) {

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        View view = inflateContentView(R.layout.item_first_nearby);
        return new NearByViewHolder(view);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int position, int viewType, Object item) {
        NearByViewHolder holder = (NearByViewHolder) viewHolder;
        VideoModel mode = (VideoModel) item;
        holder.updateUI(getActivity(), mode);
    }

    /**
     * 将对应直播的关注状态置为已关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close_dialog(LiveIsFanBean bean) {
        // Only the first entry whose live id matches is marked as followed. Any later duplicate
        // keeps its old attention state.
        for (int i = 0; i < all_live_list.size(); i++) {
            if (all_live_list.get(i).getDynamicDetailVO().getLiveId().equals(bean.getLiveId())) {
                all_live_list.get(i).getDynamicDetailVO().setAttentionType(1);
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
