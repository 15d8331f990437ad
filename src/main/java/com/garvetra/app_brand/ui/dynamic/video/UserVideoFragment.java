/*
 * Shows one user's videos in a three-column grid, fetching a page from the server into the list
 * base class and reloading when a publish event arrives on the event bus. initView reads the user
 * id from the arguments set by getInstance and registers the bus subscription that onDetach
 * removes. Tapping an item with status 1 fetches that draft and opens the publishing screen with
 * it. Any other item rebuilds the shared static list of non-status-1 videos and opens the detail
 * screen with the tapped item's id and its position in that list.
 */
package com.garvetra.app_brand.ui.dynamic.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.model.VideoModel;
import com.garvetra.app_brand.ui.brand.activity.PublishVideoActiviy;
import com.garvetra.app_brand.ui.dynamic.PublishVideoDetailActivity;
import com.garvetra.app_brand.ui.dynamic.video.model.RSDraftUserVideos;
import com.garvetra.app_brand.ui.dynamic.video.vh.UserVideoVH;
import com.garvetra.app_brand.ui.user.bean.param.ListUserArticlesDTO;
import com.squareup.otto.Subscribe;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.enums.RefreshEvent;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.base.event.BusProvider;
import function.base.fragment.RefreshFragment;
import function.utils.DimensUtils;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：用户主页视频
 */
public class UserVideoFragment extends RefreshFragment {
    /**
     * The argument key that getInstance writes and initView reads.
     */
    private static final String RESULT_USER_ID = "user_id";
    private GridLayoutManager mGridLayoutManager;
    private String query_user_id;
    private boolean isRegisterEvent;

    /**
     * Static, so one list serves the whole process. It is rebuilt on every tap of a non-status-1
     * item and stays filled afterwards.
     */
    public static List<VideoModel> sVideoModels = new ArrayList<>();

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }

    public static UserVideoFragment getInstance(String user_id) {
        UserVideoFragment userVideoFragment = new UserVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_USER_ID, user_id);
        userVideoFragment.setArguments(bundle);
        return userVideoFragment;
    }

    @Override
    public void initView() {
        super.initView();
        registerEvent();
        // If the fragment was created without getInstance, the arguments are null. query_user_id
        // then stays null and is passed to the request DTO unchanged.
        Bundle arguments = getArguments();
        if (arguments != null) {
            query_user_id = arguments.getString(RESULT_USER_ID);
        }
        // The decoration gets the same span count of 3 and a 2 dp gap converted to pixels for the
        // current device.
        this.mGridLayoutManager = new GridLayoutManager(getActivity(), 3);
        this.mRecyclerView.setLayoutManager(mGridLayoutManager);
        this.mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dip2px(getActivity(), 2), false));
    }

    private void doLoadList() {
        ListUserArticlesDTO listUserVideosDTO = new ListUserArticlesDTO(query_user_id);
        // Requests the page number currently held in kPage. This method only sends it and never
        // changes it.
        listUserVideosDTO.setPage(kPage);
        IRequest.post(getActivity(), ApiConstants.用户主页视频.getUrl(), new BaseDTO(listUserVideosDTO)).loading(true).execute(new AbstractResponse<RSBaseList<VideoModel>>() {
            @Override
            public void onSuccess(RSBaseList<VideoModel> data) {
                // A null or empty result and a failure both hand setListData an empty list, so the
                // two cases are not told apart here. Non-empty data is copied into a new ArrayList
                // first.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    setListData(new ArrayList<>(data.getData()));
                } else {
                    setListData(new ArrayList<>());
                }
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                setListData(new ArrayList<>());
            }

            @Override
            public void onResponseState(ResponseModel rm) {
                super.onResponseState(rm);
            }
        });
    }


    // 加载草稿
    private void loadVideoDraft(String querys) {
        // Form-encoded post of the draft's id with no loading indicator. If the response is not a
        // success, nothing happens.
        IRequest.post(getActivity(), ApiConstants.视频草稿.getUrl())
                .contentType("application/x-www-form-urlencoded")
                .loading(false)
                .params("id", querys)
                .execute(new AbstractResponse<RSBase<RSDraftUserVideos>>() {
                    @Override
                    public void onSuccess(RSBase<RSDraftUserVideos> data) {
                        if (data.isSuccess()) {
                            Bundle bundle = new Bundle();
                            // The draft object is stored under "video_draft", so it must be
                            // Serializable for putSerializable.
                            bundle.putSerializable("video_draft",data.getData());
                            Intent intent = new Intent(getActivity(), PublishVideoActiviy.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
        });
    }

    @Subscribe
    public void refresh(RefreshEvent refreshEvent) {
        switch (refreshEvent) {
            // Reloads the list after a publish so the new video appears.
            case 视频发布成功:
                this.loadListData();
                break;

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unRegisterEvent();
    }

    /**
     * The flag stops a second registration if initView runs again. It also keeps unRegisterEvent
     * from unregistering an object Otto never registered, which Otto rejects with an exception.
     */
    private void registerEvent() {
        if (!isRegisterEvent) {
            BusProvider.getInstance().register(this);
            isRegisterEvent = true;
        }
    }

    private void unRegisterEvent() {
        if (isRegisterEvent) {
            BusProvider.getInstance().unregister(this);
            isRegisterEvent = false;
        }
    }

    @Override
    public void loadListData() {
        doLoadList();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new UserVideoVH(inflateContentView(R.layout.item_user_video));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position, int type, Object item) {
        UserVideoVH holder = (UserVideoVH) recyclerHolder;
        VideoModel videoInfo = (VideoModel) item;
        holder.updateUI(getContext(),videoInfo);
        // A new listener is set each time the row is bound, and position is captured from that
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Status 1 takes the draft path; every other status opens the detail screen.
                if (videoInfo.getStatus() != 1) {
                    // models is the adapter's full list, indexed by the bound position, while
                    // sVideoModels holds only the non-status-1 items, so the index has to be
                    // recomputed. Example: statuses [0, 1, 0, 2] and a tap at position 2 give a
                    // three-item sVideoModels in which the tapped item sits at index 1.
                    sVideoModels.clear();
                    ArrayList<VideoModel> models = UserVideoFragment.this.getAdapter().getData();
                    for (VideoModel model : models) {
                        if (model.getStatus() != 1)
                            sVideoModels.add(model);
                    }
                    Bundle bundle = new  Bundle();
                    bundle.putString("dynamic_biz_id",models.get(position).getDynamicBizId());

                    // The match is by dynamic biz id. If no id matches, "index" is never put in
                    // the bundle.
                    int index = 0;
                    for (int i = 0; i < sVideoModels.size(); i++) {
                        if (sVideoModels.get(i).getDynamicBizId().equals(models.get(position).getDynamicBizId())){
                            index = i;
                            bundle.putInt("index",index);
                            break;
                        }
                    }

                    Intent intent = new Intent(getActivity(),PublishVideoDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }else {
                    // 加载草稿
                    loadVideoDraft(videoInfo.getDynamicBizId());
                }
            }
        });
    }
}
