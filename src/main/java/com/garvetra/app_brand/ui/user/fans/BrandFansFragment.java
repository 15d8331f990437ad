/*
 * Loads a paged list of SimpleUserModel rows from UserApi.listFans for the attention type 关注品牌商,
 * and lets each row change its attention state. newInstance puts userId and pageType into the
 * arguments, and initData reads them back. RefreshFragment drives the loading through
 * loadListData, whose callback always ends in setListData. Each row is drawn by BrandViewHolder.
 * Tapping ckAttention calls ItemClick.attentionUser, updates the row's model from the reply
 * string, redraws, and calls loadData.
 */
package com.garvetra.app_brand.ui.user.fans;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.ItemClick;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.fans.model.SimpleUserModel;
import com.garvetra.app_brand.ui.user.fans.viewholder.BrandViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wb.base.enums.PageType;
import com.wb.base.manager.BaseEnumManager;

import function.base.fragment.RefreshFragment;
import function.callback.ICallback1;
import function.utils.JSONUtils;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 品牌商粉丝
 *
 */
public class BrandFansFragment extends RefreshFragment<SimpleUserModel> {

    private String userId;
    private PageType pageType;
    /**
     * Cleared in loadListData when kPage is 1. The rows shown come from the lists passed to
     * setListData.
     */
    private ArrayList<SimpleUserModel> fansModels=new ArrayList<>();

    public static BrandFansFragment newInstance(String userId, PageType pageType){
        BrandFansFragment fragment = new BrandFansFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putSerializable("pageType",pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
    }

    @Override
    protected void initData() {
        super.initData();
        // These keys must match the ones newInstance writes. The values are read after
        // super.initData().
        pageType= (PageType) getArguments().getSerializable("pageType");
        userId=getArguments().getString("userId");
    }

    @Override
    public void loadListData() {
        // Clear the list only when kPage is 1. Later pages keep it as it is.
        if (kPage==1){
            fansModels.clear();
        }
        UserApi userApi=new UserApi(getContext(), new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi restApi) {
                if (ApiHelper.filterError(restApi)){
                    JSONArray jsonArray=JSONUtils.getJSONArray(restApi.responseData,"data",null);
                    if (jsonArray!=null){
                        ArrayList<SimpleUserModel> models=JSONUtils.getObjectList(jsonArray,SimpleUserModel.class);
                        setListData(models);
                    }else {
                        setListData(new ArrayList<SimpleUserModel>());
                    }
                }else {
                    setListData(new ArrayList<SimpleUserModel>());
                }
            }
        });
        // The request is chosen by attention type and page only; userId is not passed.
        userApi.listFans(BaseEnumManager.AttentionType.关注品牌商.type,kPage);
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        View view = inflateContentView(R.layout.item_shop_fans);
        return new BrandViewHolder(view);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, final Object o) {
        BrandViewHolder brandViewHolder=(BrandViewHolder) holder;
        SimpleUserModel model=(SimpleUserModel)o;
        brandViewHolder.updateUI(getContext(),model);
        brandViewHolder.ckAttention.setOnClickListener(v -> {
            ItemClick itemClick = ItemClick.getItemClick();
            // model.getUserId() + "" turns the id into the String that attentionUser takes. The
            // type argument 关注品牌商 matches the one used for loading.
            itemClick.attentionUser(getContext(), model.getUserId() + "", BaseEnumManager.AttentionType.关注品牌商.type, new ICallback1<String>() {
                @Override
                public void callback(String s){
                    // The reply "NOT" sets attentionType to 1 and "ATTENTION" sets it to 0. Any
                    // other reply leaves it unchanged, and s must not be null, because equals is
                    // called on it.
                    if(s.equals("NOT")){
                        model.setAttentionType(1);
                    }else if(s.equals("ATTENTION")){
                        model.setAttentionType(0);
                    }
                    // Redraw the rows with the local change before loadData runs.
                    _adapter.notifyDataSetChanged();
                    loadData();
                }
            });

        });
    }

}
