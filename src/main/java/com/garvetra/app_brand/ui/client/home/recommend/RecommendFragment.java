/*
 * Drives the recommend tab: a horizontal strip of recommended users above a two-column staggered
 * grid of nearby videos, with an ad fragment placed in a content container. initView sets the
 * layouts and spacing of both lists and swaps in the ad fragment. initData then loads users and
 * videos, and pull-to-refresh through loadListData reloads them, fetching users only when logged
 * in. Video results go through setListData to the base refresh list, while user results rebuild
 * the strip's adapter. The video request reads the current Baidu location from AppContext and
 * records the requested page in the static mPage.
 */
package com.garvetra.app_brand.ui.client.home.recommend;

import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.JsonUtils;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.model.VideoModel;
import com.garvetra.app_brand.ui.client.home.adv.AdvFragment;
import com.garvetra.app_brand.ui.client.home.recommend.viewholder.CommendUserViewHolder;
import com.garvetra.app_brand.ui.client.home.recommend.viewholder.RecommendByViewHolder;
import com.garvetra.app_brand.ui.dynamic.model.RecommendFollowModel;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;
import function.widget.decortion.HorizontalItemDecoration;
import function.widget.decortion.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 推荐页
 */
public class RecommendFragment extends RefreshFragment {

    @BindView(R.id.live_anchor_list)
    RecyclerView liveAnchorList;

    /**
     * Because the field is static, every instance of this fragment shares the page last requested.
     * getNearLive writes it after each video request.
     */
    public static int mPage = 1;

    @Override
    protected void initData() {
        // On first load, true asks the request to prompt loading, following HomeApi's parameter; a
        // refresh passes false instead.
        getRecommendUser(true);
        getNearLive();
    }

    @Override
    public void initView() {
        super.initView();
        liveAnchorList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        liveAnchorList.addItemDecoration(new HorizontalItemDecoration(getActivity(), 10));

        //2. 设置一个展示2列的瀑布流布局
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        //3. 禁止条目刷新闪烁
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(10,2));

        replaceFragment(R.id.content_layout, AdvFragment.getAdvFragment());
    }

    @Override
    public void loadListData() {
        if (AppContext.getInstance().isLogin()){
            getRecommendUser(false);
        }
        getNearLive();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_layout;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int i) {
        return  new RecommendByViewHolder(inflateContentView(R.layout.item_first_recommend));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int positions, int viewType, Object model) {
        RecommendByViewHolder itemViewHolder = (RecommendByViewHolder)viewHolder;
        VideoModel mode = (VideoModel) model;
        // Each holder receives the whole current list together with its own model.
        itemViewHolder.setList(getList());
        itemViewHolder.updateUI(getActivity(),mode);
    }

    private void initLiveAnchor(ArrayList<RecommendFollowModel> data){
        // Each user response builds a new adapter, which replaces the strip's contents instead of
        // appending to them.
        liveAnchorList.setAdapter(new BaseRecyclerViewAdapter(getActivity(),data){
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                return new CommendUserViewHolder(RecommendFragment.this.inflateContentView(R.layout.item_live_anchor_layout));
            }

            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int viewType, int layoutPosition, Object model, List payloads) {
                CommendUserViewHolder videoViewHolder = (CommendUserViewHolder) holder;
                RecommendFollowModel followModel = (RecommendFollowModel) model;
                videoViewHolder.updateUI(RecommendFragment.this.getContext(),followModel);
            }
        });
    }

    private void getRecommendUser(boolean isCompleted){
        new HomeApi(getContext(),api->{
            if (ApiHelper.filterError(api)){
                JSONArray jsonArray = JsonUtils.getJSONArray(api.responseData, "data", null);
                if (jsonArray!=null){
                    ArrayList<RecommendFollowModel> list = JSONUtils.getObjectList(jsonArray, RecommendFollowModel.class);
                    initLiveAnchor(list);
                }
            }
        }).getRecommendUser(isCompleted);
    }

    /**
     * On error the grid is set to an empty list. On success without a data array, the existing
     * list is left unchanged. finishRefresh runs in every case, so the refresh indicator always
     * stops.
     */
    private void getNearLive(){
        RecommendApi recommendApi = new RecommendApi(getActivity(),baseRestApi->{
            if (ApiHelper.filterError(baseRestApi)){
                Log.e("推荐数据",baseRestApi.responseData.toString());
                JSONArray array = JSONUtils.getJSONArray(baseRestApi.responseData,"data",null);
                if (array!=null){
                    ArrayList<VideoModel> list = JSONUtils.getObjectList(array, VideoModel.class);
                    setListData(list);
                }
            }else{
                setListData(new ArrayList());
            }
            refreshLayout.finishRefresh();
        });

        // The location is read without a check, so one must already be stored in AppContext. Its
        // latitude and longitude are turned into strings by concatenation.
        BDLocation location = AppContext.getInstance().getBdLocation();
        recommendApi.homePageRecommendVideo(kPage, location.getLatitude() + "", location.getLongitude() + "");
        mPage = kPage;
    }
}
