/*
 * Shows a paged list of users as SimpleUserModel rows. It serves search, "my follows" and per-user
 * lists, depending on the PageType in its arguments. onAttach reads pageType and userId.
 * loadListData picks one of three UserApi requests for page kPage, and its callback always ends in
 * setListData. Tapping a row opens that user's home page. Tapping its ckAttention calls
 * ItemClick.attentionUser and flips the local follow state on reply. refresh answers posted
 * PageType events so that a search list reloads.
 */
package com.garvetra.app_brand.ui.user.fans;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.ItemClick;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.ui.client.home.search.AllSearchActivity;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.fans.model.SimpleUserModel;
import com.garvetra.app_brand.ui.user.fans.viewholder.UserViewHolder;
import com.garvetra.app_brand.ui.user.userinfo.UserHomeActivity;
import com.squareup.otto.Subscribe;
import com.wb.base.enums.PageType;
import com.wb.base.manager.BaseEnumManager;

import function.base.fragment.RefreshFragment;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 关注用户列表
 *
 */
public class PersonListFragment extends RefreshFragment<SimpleUserModel> {

    private String userId;
    //页面类型
    private PageType pageType;

    public static PersonListFragment newInstance(String userId, PageType pageType) {
        PersonListFragment fragment = new PersonListFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putSerializable("pageType",pageType);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Used for search. No userId is stored, so onAttach reads null for it, and the search branch
     * in loadListData never uses userId.
     */
    public static PersonListFragment getSearPersonListFragment(PageType pageType) {
        PersonListFragment fragment = new PersonListFragment();
        Bundle args = new Bundle();
        args.putSerializable("pageType",pageType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // These are read in onAttach, which the fragment lifecycle runs before any view or load
        // work, so loadListData can rely on them.
        this.pageType = (PageType) getArguments().getSerializable("pageType");
        this.userId = getArguments().getString("userId");
    }

    @Override
    public void initView() {
        super.initView();
    }


    @Override
    public void loadListData() {
        UserApi userApi = new UserApi(getContext(), new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi restApi) {
                if (ApiHelper.filterError(restApi)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(restApi.responseData, "data", null);
                    if (jsonArray != null) {
                        ArrayList<SimpleUserModel> models = JSONUtils.getObjectList(jsonArray, SimpleUserModel.class);
                        setListData(models);
                    } else {
                        setListData(new ArrayList<SimpleUserModel>());
                    }
                } else {
                    setListData(new ArrayList<SimpleUserModel>());
                }
            }
        });
        // 搜索用户 sends the host's keyword. 我的关注 sends the attention type 关注用户. Any other page type
        // sends userId with pageType.getCode(). In each case kPage is passed as the page.
        if (pageType==PageType.搜索用户){
            userApi.searchUser(getKeyword(),kPage);
        }else if (pageType==PageType.我的关注){
            userApi.listFans(BaseEnumManager.AttentionType.关注用户.type,kPage);
        }  else {
            userApi.listFansOrAttention(userId, pageType.getCode(), kPage);
        }
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        View view = inflateContentView(R.layout.item_user_layout);
        return new UserViewHolder(view);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, final Object o) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        SimpleUserModel model = (SimpleUserModel) o;
        userViewHolder.updateUI(getContext(), model);
        // Opens UserHomeActivity for this row's user id.
        userViewHolder.itemView.setOnClickListener(v -> {
            UserHomeActivity.showUserInfoActivity(getContext(), model.getUserId());
        });

        userViewHolder.ckAttention.setOnClickListener(v -> {
            ItemClick itemClick = ItemClick.getItemClick();
                // This overload passes no attention type, unlike the brand and shop lists.
                itemClick.attentionUser(getActivity(), model.getUserId() + "", new ICallback1<String>() {
                    @Override
                    public void callback(String s) {
                        // The reply string is ignored and the state is flipped. For example, 0
                        // becomes 1, while 1 or any other value becomes 0.
                        int attentionType = model.getAttentionType();
                        ToastUtils.show("关注成功!");
                        if (attentionType == 0) {
                            model.setAttentionType(1);
                        } else {
                            model.setAttentionType(0);
                        }
                        // Redraws the rows from the changed models. No reload happens here.
                        _adapter.notifyDataSetChanged();
                    }
                });

        });

    }

    /**
     * Otto delivers every posted PageType. Only 搜索用户 triggers a reload, starting from page 1.
     */
    @Subscribe
    public void refresh(PageType pageType){
        if (pageType==PageType.搜索用户){
            loadFirstRefreshData();
        }
    }

    /**
     * A keyword comes only when the host is AllSearchActivity. Any other host gives "".
     */
    private String getKeyword(){
        if (getActivity() instanceof  AllSearchActivity){
            return ((AllSearchActivity)getActivity()).getKeyword();
        }
        return "";
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }
}
