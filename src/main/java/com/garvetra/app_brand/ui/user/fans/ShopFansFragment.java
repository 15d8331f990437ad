/*
 * Loads a paged list of SimpleUserModel rows from UserApi.listFans for the attention type 关注店铺,
 * and lets each row change its attention state. newInstance stores userId and pageType in the
 * arguments, and initData reads them back. loadListData sends page kPage, and its callback always
 * ends in setListData with the parsed rows or an empty list. Rows are drawn by BrandViewHolder.
 * Tapping ckAttention calls ItemClick.attentionUser and, whatever the reply, flips the model's
 * attentionType and redraws without reloading.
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
import function.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 店铺粉丝
 *
 */
public class ShopFansFragment extends RefreshFragment<SimpleUserModel> {

    private String userId;
    //页面类型
    private PageType pageType;
    //----------数据模型----------
    private ArrayList<SimpleUserModel> fansModels = new ArrayList<>();

    public static ShopFansFragment newInstance(String userId, PageType pageType) {
        ShopFansFragment fragment = new ShopFansFragment();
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
        // Only the request for page 1 clears the list. Later pages leave it as it is.
        if (kPage == 1) {
            fansModels.clear();
        }
        UserApi userApi = new UserApi(getContext(), new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi restApi) {
                if (ApiHelper.filterError(restApi)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(restApi.responseData, "data", null);
                    if (jsonArray != null) {
                        ArrayList<SimpleUserModel> models = JSONUtils.getObjectList(jsonArray, SimpleUserModel.class);
                        setListData(models);
                    } else {
                        setListData(new ArrayList<>());
                    }
                } else {
                    setListData(new ArrayList<>());
                }
            }
        });
        // The list is chosen by the type 关注店铺 and the page alone; userId is not sent.
        userApi.listFans(BaseEnumManager.AttentionType.关注店铺.type, kPage);
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Uses the same item_shop_fans layout and BrandViewHolder as the brand list, so both kinds
        // of row look alike.
        View view = inflateContentView(R.layout.item_shop_fans);
        return new BrandViewHolder(view);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, final Object o) {
        BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
        SimpleUserModel model = (SimpleUserModel) o;
        brandViewHolder.updateUI(getContext(), model);
        brandViewHolder.ckAttention.setOnClickListener(v -> {
            ItemClick itemClick = ItemClick.getItemClick();
            // Passes 关注店铺 so the attention change uses the same type that loadListData uses to
            // fetch the list.
            itemClick.attentionUser(getActivity(), model.getUserId() + "", BaseEnumManager.AttentionType.关注店铺.type, new ICallback1<String>() {
                @Override
                public void callback(String s) {
                    // The reply string is not read. attentionType 0 becomes 1, and any other
                    // value, such as 1 or 2, becomes 0.
                    int attentionType = model.getAttentionType();
                    ToastUtils.show("关注成功!");
                    if (attentionType == 0) {
                        model.setAttentionType(1);
                    } else {
                        model.setAttentionType(0);
                    }
                    // Redraws every row from the changed model. Unlike BrandFansFragment, no
                    // reload follows.
                    _adapter.notifyDataSetChanged();
                }
            });
        });

    }

}
