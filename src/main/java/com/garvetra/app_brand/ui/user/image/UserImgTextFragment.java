/*
 * Shows one user's image-and-text posts in a paged list that can be refreshed. The user id comes
 * from the fragment arguments. loadListData asks UserApi for the current page, and
 * setListData(BaseRestApi) turns the reply into ImageTextModel items, or an empty list, for the
 * base class. Each row shows the content, the counts, an audit-state label and the first image.
 * The list reloads when a post-published event arrives on the bus.
 */
package com.garvetra.app_brand.ui.user.image;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.ui.dynamic.DynamicDetailActivity;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.image.model.ImageTextModel;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.squareup.otto.Subscribe;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.basic.widget.ITextView;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;

//图文
public class UserImgTextFragment extends RefreshFragment<ImageTextModel> {

    /**
     * Argument key written by getInstance and read back in onAttach.
     */
    private static final String RESULT_USER_ID = "user_id";

    public static UserImgTextFragment getInstance(String userId) {
        UserImgTextFragment fragment = new UserImgTextFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set in onAttach, before any load. It is both the query for the list and the id compared with
     * the logged-in user.
     */
    private String query_user_id;

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        query_user_id = getArguments().getString(RESULT_USER_ID);
    }

    /**
     * Received through the Otto bus. Refresh events of any other kind are ignored.
     */
    @Subscribe
    public void refresh(RefreshEvent event) {
        if (event == RefreshEvent.图文发布成功) {
            refresh();
        }
    }

    @Override
    public void loadListData() {
        // kPage is the page number kept by the base class.
        new UserApi(mContext, api -> {
            setListData(api);
        }).listUserArticles(query_user_id, kPage);
    }

    /**
     * A failed call and a reply with no "data" array both hand the base class an empty list rather
     * than leaving the rows unchanged.
     */
    private void setListData(BaseRestApi api) {
        if (ApiHelper.filterError(api)) {
            JSONArray array = JSONUtils.getJSONArray(api.responseData, "data", null);
            if (array != null) {
                setListData(JSONUtils.getObjectList(array, ImageTextModel.class));
            } else {
                setListData(new ArrayList<ImageTextModel>());
            }
        } else {
            setListData(new ArrayList<ImageTextModel>());
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_imgtext));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int type, Object o) {
        // The cast assumes every item in the list is an ImageTextModel.
        final ImageTextModel model = (ImageTextModel) o;
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        baseHolder.setText(R.id.txt_live_title, model.getContent());
        baseHolder.setText(R.id.txt_preview, String.valueOf(model.getPraiseCount()));
        baseHolder.setText(R.id.txt_comment, String.valueOf(model.getCommentCount()));
        UserModel user = AppContext.getInstance().getAppPref().getUserInfo();
        TextView txtDelete = baseHolder.findViewById(R.id.txt_delete);
        // Delete is shown only on one's own posts: listing user "42" while logged in as "42" shows
        // it, and listing "43" hides it.
        if (query_user_id.equals(user.getUserId())) {
            txtDelete.setVisibility(View.VISIBLE);
        } else {
            txtDelete.setVisibility(View.GONE);
        }
        ITextView txtStatus = baseHolder.findViewById(R.id.txt_status);
        txtStatus.setText(BaseEnumManager.ImgTxtAuditState.getName(model.getAuditState()));
        // Posts pending review get the selected style on the status label; every other state gets
        // the unselected one.
        if (model.getAuditState().equals(BaseEnumManager.ImgTxtAuditState.待审核.state)) {
            txtStatus.selectedState(true);
        } else {
            txtStatus.selectedState(false);
        }
        ImageView ivImage = baseHolder.findViewById(R.id.iv_image);
        // With no images an empty path is loaded instead of the first image, with the same corner
        // radius.
        if (!Utils.isEmpty(model.getImages()))
            ImageLoader.loadRoundImage(getActivity(), ivImage, model.getImages().get(0), 5);
        else
            ImageLoader.loadRoundImage(getActivity(), ivImage, "", 5);
        // The detail screen is opened by the post's dynamic business id.
        baseHolder.itemView.setOnClickListener(v -> {
                    DynamicDetailActivity.showDynamicDetailActivity(getContext(), model.getDynamicBizId());
                }
        );

    }


}
