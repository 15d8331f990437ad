/*
 * Runs the home feed of dynamics on top of RefreshFragment's paged list, plus a horizontal row of
 * recommended users above it. Each list load fetches one page of dynamics and, in parallel, a
 * fresh recommendation list that rebuilds the row's adapter. Praise and follow taps call
 * ItemClick, then update the model locally and redraw rather than reloading. A follow change is
 * copied to every loaded dynamic by the same user. An event subscription reloads the whole list
 * when a specific RefreshEvent is posted.
 */
package com.garvetra.app_brand.ui.client.home.dynamic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.helper.ItemClick;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.client.home.recommend.HomeApi;
import com.garvetra.app_brand.ui.client.home.recommend.MoreRecommendActivity;
import com.garvetra.app_brand.ui.dynamic.DynamicDetailActivity;
import com.garvetra.app_brand.ui.dynamic.api.DynamicApi;
import com.garvetra.app_brand.ui.dynamic.model.DynamicModel;
import com.garvetra.app_brand.ui.dynamic.model.RecommendFollowModel;
import com.garvetra.app_brand.ui.dynamic.viewholder.DynamicViewHolder;
import com.garvetra.app_brand.ui.dynamic.viewholder.ExpertViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.otto.Subscribe;
import com.wb.base.enums.RefreshEvent;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.EmptyMessage;
import function.base.fragment.RefreshFragment;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.widget.decortion.HorizontalItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 首页的动态
 */
public class DynamicFragment extends RefreshFragment {

    private ImageView mIvPublish;
    private RelativeLayout layoutTitle;
    private RecyclerView recyclerviewList;
    private TextView mTxtMore;
    /**
     * Replaced on every recommendation response. The follow callbacks read this field to redraw,
     * so they always refresh the newest adapter.
     */
    BaseRecyclerViewAdapter expertAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic_layout;
    }

    @Override
    protected boolean needRegisterEvent() {
        // Returning true opts this fragment into event registration, which is what lets
        // refresh(RefreshEvent) receive posted events.
        return true;
    }
    @Override
    public void initView() {
        super.initView();

        // Views are looked up through getView(), so this must run after the fragment's view has
        // been created.
        mIvPublish = (ImageView) getView().findViewById(R.id.iv_publish);
        layoutTitle = (RelativeLayout) getView().findViewById(R.id.layout_title);
        recyclerviewList = (RecyclerView) getView().findViewById(R.id.recyclerview_list);
        mTxtMore = (TextView) getView().findViewById(R.id.txt_more);
        mIvPublish.setOnClickListener(v -> {
            showPublish();
        });
        layoutTitle.setOnClickListener(v -> {

        });
        mTxtMore.setOnClickListener(v -> {
            IntentHelper.startActivity(getActivity(), MoreRecommendActivity.class);
        });
        recyclerviewList.addItemDecoration(new HorizontalItemDecoration(getActivity(), 10));
        // With reverseLayout set to true, the first recommended user is placed at the far end of
        // the row, not at its start.
        recyclerviewList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true));

        ((SmartRefreshLayout) getView().findViewById(R.id.refreshLayout)).setDragRate(1f);

    }
    @Override
    public void loadListData() {


        // When logged out, neither the dynamics nor the recommendations are requested, and
        // setListData is never called for this load.
        if (!AppContext.getInstance().isLogin()) {
            return;
        }
        // Every outcome passes a list to setListData. Errors and a missing "data" array give an
        // empty list, not null.
        DynamicApi api = new DynamicApi(getActivity(), response -> {
            if (ApiHelper.filterError(response)) {
                JSONArray jsonArray = JsonUtils.getJSONArray(response.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<DynamicModel> modelArrayList = JSONUtils.getObjectList(jsonArray, DynamicModel.class);
                    setListData(modelArrayList);
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }

        });
        // Requests the page held in kPage. The recommendation row is reloaded with every page
        // request, not only the first.
        api.getDynamicList(kPage);
        getRecommend(false);
    }

    /**
     * The flag is forwarded unchanged to getRecommendUser. A failed response or a missing "data"
     * array leaves the current row and adapter as they were.
     */
    private void getRecommend(boolean more) {
        HomeApi api = new HomeApi(getContext(), response -> {
            if (ApiHelper.filterError(response)) {
                JSONArray jsonArray = JsonUtils.getJSONArray(response.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<RecommendFollowModel> modelArrayList = JSONUtils.getObjectList(jsonArray, RecommendFollowModel.class);
                    initExpert(modelArrayList);
                }
            }
        });
        api.getRecommendUser(more);
    }



    private void initExpert(ArrayList<RecommendFollowModel> list) {
         // A new anonymous adapter is built for each response and replaces whatever adapter the
         // row had before.
         expertAdapter = new BaseRecyclerViewAdapter(getActivity(), list) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExpertViewHolder(DynamicFragment.this.inflateContentView(R.layout.item_expert));
            }

            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int dataPosition, Object info, List _data) {

                ExpertViewHolder viewHolder = (ExpertViewHolder) holder;
                RecommendFollowModel model = (RecommendFollowModel) info;
                viewHolder.updateUI(DynamicFragment.this.getContext(), model);
                // On success, attentionType flips locally between 0 and 1: 0 becomes 1, while 1 or
                // any other value becomes 0. The success toast is shown whatever the previous
                // state, and then the whole row is redrawn.
                viewHolder.ivFollow.setOnClickListener(v -> {
                    ItemClick.getItemClick().attentionUser(DynamicFragment.this.getActivity(), model.getUserId() + "", new ICallback1<String>() {
                        @Override
                        public void callback(String _data) {
                            //获取关注状态
                            int attentionType = model.getAttentionType();
                            ToastUtils.show("关注成功!");

                            if (attentionType==0){
                                model.setAttentionType(1);
                            }else {
                                model.setAttentionType(0);
                            }
                            expertAdapter.notifyDataSetChanged();
                        }
                    });
                });
            }
        };
        recyclerviewList.setAdapter(expertAdapter);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every feed row uses the same holder and layout; viewType is not consulted.
        DynamicViewHolder myViewHolder = new DynamicViewHolder(inflateContentView(R.layout.item_dynamic_layout));
        return myViewHolder;
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int dataPosition, Object info) {
        DynamicModel dynamicModel = (DynamicModel) info;
        DynamicViewHolder dynamicViewHolder = (DynamicViewHolder) viewHolder;
        dynamicViewHolder.updateUI(getActivity(), dynamicModel);
        dynamicViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dynamicBizId = dynamicModel.getDynamicBizId();
                // The detail screen opens only for a non-empty dynamicBizId. The comment-text
                // click below applies the same check.
                if (!StringUtils.isEmpty(dynamicBizId)){
                    DynamicDetailActivity.showDynamicDetailActivity(getContext(),dynamicBizId);
                }
            }
        });
        dynamicViewHolder.ckPrize.setOnClickListener(v -> {
//           动态点赞
            ItemClick.getItemClick().dynamicPraise(getActivity(), dynamicModel, () -> {
                // Praise is toggled locally once ItemClick reports completion. For example, a
                // praised item with 5 praises becomes unpraised with 4, and an unpraised item with
                // 5 becomes praised with 6.
                int praiseCount = dynamicModel.getPraiseCount();
                // 切换动态点赞状态
                if (dynamicModel.isPraised()){
                    dynamicModel.setPraised(false);
                    praiseCount--;
                }else {
                    praiseCount++;
                    dynamicModel.setPraised(true);
                }
                dynamicModel.setPraiseCount(praiseCount);
                _adapter.notifyDataSetChanged();
            });
        });
        dynamicViewHolder.txtMsg.setOnClickListener(v -> {
            String dynamicBizId = dynamicModel.getDynamicBizId();
            if (!StringUtils.isEmpty(dynamicBizId)){
                DynamicDetailActivity.showDynamicDetailActivity(getContext(),dynamicBizId);
            }

        });
        dynamicViewHolder.ckAttention.setOnClickListener(v -> {
//           动态关注
            ItemClick.getItemClick().attentionUser(getActivity(), dynamicModel.getUserId() + "", new ICallback1<String>() {
                @Override
                public void callback(String _data) {

                    //获取关注状态
                    int attentionType = 1;

                    if (_data.equals("NOT")){
                        attentionType = 0;
                        dynamicModel.setAttentionType(attentionType);
                    }else if (_data.equals("ATTENTION")){
                        attentionType = 1;
                        dynamicModel.setAttentionType(attentionType);
                    }else {
                        attentionType = 2;
                        dynamicModel.setAttentionType(attentionType);
                    }
                    updateItemDynamic(dynamicModel.getUserId(),attentionType);
                }
            });

        });
    }

    /**
     * 刷新某一条动态的关注状态
     *
     * @param userId
     * @param attentionType
     */
    private void updateItemDynamic(int userId,int attentionType) {

        // Scans the whole data source and casts each entry to DynamicModel, so it must hold only
        // dynamics. Every match is updated and redrawn; an author with three loaded posts gives
        // three notifyItemChanged calls.
        for (int i = 0; i < _dataSource.size(); i++) {
            DynamicModel dynamicModel = (DynamicModel) _dataSource.get(i);
            int userId1 = dynamicModel.getUserId();
            if (userId1==userId){
                dynamicModel.setAttentionType(attentionType);
                //刷新item
                _adapter.notifyItemChanged(i);
            }
        }
    }

    private void showPublish() {
    }

    @Override
    protected EmptyMessage getEmptyMessage() {

        // Used for the empty state, with the home no-data image and a prompt to follow someone.
        EmptyMessage emptyMessage = new EmptyMessage();
        emptyMessage.setImage(R.mipmap.icon_home_no_data);
        emptyMessage.setMessage("你还没有关注记录，快去关注吧！");
        return emptyMessage;
    }

    /**
     * 图文发布成功后刷新列表
     *
     */

    @Subscribe
    public void refresh(RefreshEvent event) {

       // Only this one event value triggers a reload; all other RefreshEvent values are ignored.
       if (event == RefreshEvent.图文发布成功){

           refresh();
       }

    }

}
