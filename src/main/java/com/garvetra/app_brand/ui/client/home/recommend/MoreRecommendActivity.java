/*
 * Shows a full list of recommended users, each with a follow toggle, without paging. loadListData
 * fetches users through HomeApi and always calls setListData, passing an empty list when the
 * request fails or the response has no data array. Tapping a row opens that user's home page. The
 * follow control calls the shared attention action, then flips the model's attention type and
 * redraws the list.
 */
package com.garvetra.app_brand.ui.client.home.recommend;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.ItemClick;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.user.fans.model.SimpleUserModel;
import com.garvetra.app_brand.ui.user.fans.viewholder.UserViewHolder;
import com.garvetra.app_brand.ui.user.userinfo.UserHomeActivity;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.json.JSONArray;

public class MoreRecommendActivity extends RefreshActivity {

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        new HomeApi(this,api->{
            if (ApiHelper.filterError(api)){
                JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (jsonArray!=null){
                    setListData(JSONUtils.getObjectList(jsonArray,SimpleUserModel.class));
                }else{
                    setListData(new ArrayList());
                }
            }else{
                setListData(new ArrayList());
            }
        }).getRecommendUser(false);
    }

    @Override
    protected boolean getEnableLoadMore() {
        // Load-more is off because the whole recommendation list comes back from one request, and
        // getRecommendUser takes no page parameter.
        return false;
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_1);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new UserViewHolder(inflateContentView(R.layout.item_user_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int positions, int viewType, Object model) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        SimpleUserModel userModel = (SimpleUserModel) model;
        userViewHolder.updateUI(this,userModel);
        userViewHolder.itemView.setOnClickListener(v->{
            UserHomeActivity.showUserInfoActivity(this,userModel.getUserId());
        });
        // The follow callback does not refetch. It toggles the attention type in place: 0 becomes
        // 1, and any other value becomes 0. notifyDataSetChanged then rebinds every row so the
        // control shows the new state.
        userViewHolder.ckAttention.setOnClickListener(v->{
            // The numeric user id is joined with an empty string so it can be passed as a String.
            ItemClick.getItemClick().attentionUser(this, userModel.getUserId() + "", msg -> {
                int type = userModel.getAttentionType();
                ToastUtils.show("关注成功!");
                if (type==0){
                    userModel.setAttentionType(1);
                }else {
                    userModel.setAttentionType(0);
                }

                _adapter.notifyDataSetChanged();
            });
        });
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("更多推荐").builder();
    }
}
