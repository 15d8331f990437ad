/*
 * Shows a two-column list of one author's videos, with an optional draft-box entry at its head
 * built from drafts cached on the device. Loading runs from loadListData to getUserHomeVideoList,
 * which requests a page through RecommendApi. On page 1 that method rebuilds the draft entry from
 * the Reservoir cache, keyed by the signed-in user's phone. When the request fails or returns no
 * items, draftBox applies the same cache to the list already shown. The draft entry carries
 * viewType 9999, which getListItemViewType, getViewHolder and BindViewHolder use to choose its
 * layout; likes and deletes act on the bound VideoBean and the adapter.
 */
package com.garvetra.app_brand.ui.dynamic.video;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anupcowkur.reservoir.Reservoir;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.video.HomeRecommendVideo;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.model.VideoModel;
import com.garvetra.app_brand.ui.DraftBox.DraftBoxActivity;
import com.garvetra.app_brand.ui.client.home.recommend.RecommendApi;
import com.garvetra.app_brand.ui.dynamic.ShortVideoDetailsActivityV1;
import com.garvetra.app_brand.ui.dynamic.api.ShortVideoDetailsApi;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.image.model.v1.ImageVideoDetailBean;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.squareup.otto.Subscribe;
import com.tencent.qcloud.ugckit.dialog.PromptDialogTheme;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.util.json.JsonUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;
import function.utils.NumUtils;
import function.utils.ToastUtils;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Relies on the refreshing-list base class for the adapter, the current page number kPage, the
 * list data and the refresh layout; the overrides below supply the request, item layouts and
 * binding.
 */
public class VideoDynamicFragment extends RefreshFragment {

    /**
     * Static, so a single list is shared by every instance and lives as long as the class stays
     * loaded.
     */
    public static List<VideoModel> sVideoModels = new ArrayList<>();

    /**
     * Author id value read from the arguments and passed unchanged as the second argument of the
     * list request.
     */
    String mAuthorIdArray;
    /**
     * Login user id read from the arguments and passed unchanged as the third argument of the list
     * request.
     */
    String mLoginUserId;
    /**
     * Holds only the video drafts found in the cache; it is cleared before each refill, its size
     * becomes the draft entry's draftNum, and its first element supplies the cover.
     */
    private List<ImageVideoDetailBean> mDraftBoxVideoData = new ArrayList<>();
    /**
     * Captures the full generic type List<ImageVideoDetailBean>, which Reservoir needs to rebuild
     * the cached list; a plain class literal cannot express it because of type erasure.
     */
    Type cacheType = new JsonUtil.TypeToken<List<ImageVideoDetailBean>>() {
    }.getType();

    /**
     * The bundle keys written here must match the ones getKeyParam reads, or both ids stay null.
     */
    public static VideoDynamicFragment getInstance(String authorIdArray, String loginUserId) {
        VideoDynamicFragment sf = new VideoDynamicFragment();
        Bundle b = new Bundle();
        b.putString("mAuthorIdArray", authorIdArray);
        b.putString("mLoginUserId", loginUserId);
        sf.setArguments(b);
        return sf;
    }

    /**
     * Without arguments both ids keep their current values, which start as null, and the list
     * request is sent with those.
     */
    private void getKeyParam() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mAuthorIdArray = bundle.getString("mAuthorIdArray");
            mLoginUserId = getArguments().getString("mLoginUserId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the ids each time the view is created, so a recreated view uses the arguments
        // again.
        getKeyParam();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Requests the current page and merges the draft entry into it; all three failure paths fall
     * back to draftBox, and the refresh indicator is stopped afterwards in every case.
     */
    private void getUserHomeVideoList() {
        // A response arriving for a finishing or detached activity would have nothing to update,
        // so no request is made.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Only a visible fragment sends the request, so a hidden tab loads later through refresh
        // or onResume.
        if (!isVisible()) {
            return;
        }
        RecommendApi api = new RecommendApi(getActivity(), rsp -> {
            if (ApiHelper.filterError(rsp)) {
                if (rsp.responseData != null) {
                    HomeRecommendVideo recommendVideo = JSONUtils.getObject(rsp.responseData, HomeRecommendVideo.class);
                    if (recommendVideo != null && recommendVideo.list != null && recommendVideo.list.size() > 0) {
                        // Only the first page gets the draft entry, so it appears once at the head
                        // and not at the top of every page loaded later.
                        if (kPage == 1) {
                            try {
                                // Any exception in this block, including one from reading the
                                // cache or from missing user info, falls to the catch below. When
                                // the key is absent neither branch runs, and the page is passed to
                                // setListData without a draft entry.
                                if (Reservoir.contains("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfoV1().getPhone())) {
                                    List<ImageVideoDetailBean> list = Reservoir.get(
                                            "draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfoV1().getPhone(), cacheType);
                                    mDraftBoxVideoData.clear();
                                    if (list != null && list.size() > 0) { // 有草稿缓存
                                        for (ImageVideoDetailBean bean : list) {
                                            // Image drafts are skipped; for example, a cache of
                                            // three drafts holding two videos yields draftNum "2".
                                            if (bean.isVideo) {
                                                mDraftBoxVideoData.add(bean);
                                            }
                                        }
                                        if (mDraftBoxVideoData.size() > 0) {
                                            HomeRecommendVideo.VideoBean draftVideoBean = new HomeRecommendVideo.VideoBean();
                                            draftVideoBean.draftNum = "" + mDraftBoxVideoData.size();
                                            draftVideoBean.viewType = 9999;
                                            // The cover comes from the first video draft only, and
                                            // stays unset if that draft has no cover.
                                            if (mDraftBoxVideoData.get(0) != null && !TextUtils.isEmpty(mDraftBoxVideoData.get(0).cover)) {
                                                draftVideoBean.cover = mDraftBoxVideoData.get(0).cover;
                                            }
                                            // Inserted into the fetched page before setListData,
                                            // so the draft entry lands at position 0.
                                            recommendVideo.list.add(0, draftVideoBean);
                                        } else {//如果没有草稿视频类型数据，则删除列表中的草稿项
                                            // Removes a draft entry left at position 0 of the list
                                            // already shown by an earlier load, since the cache no
                                            // longer holds video drafts.
                                            if (_adapter != null && getList() != null) {
                                                ArrayList<HomeRecommendVideo.VideoBean> listData = getList();
                                                if (listData != null && listData.size() > 0) {
                                                    HomeRecommendVideo.VideoBean videoModel = listData.get(0);
                                                    if (videoModel != null && videoModel.viewType == 9999) {
                                                        listData.remove(0);
                                                        _adapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Same cleanup as above when the cache holds an empty or
                                        // null list.
                                        if (_adapter != null && getList() != null) {
                                            ArrayList<HomeRecommendVideo.VideoBean> listData = getList();
                                            if (listData != null && listData.size() > 0) {
                                                HomeRecommendVideo.VideoBean videoModel = listData.get(0);
                                                if (videoModel != null && videoModel.viewType == 9999) {
                                                    listData.remove(0);
                                                    _adapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // On a cache error a stale draft entry is dropped, and the fetched
                                // page is still applied below.
                                if (_adapter != null && getList() != null) {
                                    ArrayList<HomeRecommendVideo.VideoBean> listData = getList();
                                    if (listData != null && listData.size() > 0) {
                                        HomeRecommendVideo.VideoBean videoModel = listData.get(0);
                                        if (videoModel != null && videoModel.viewType == 9999) {
                                            listData.remove(0);
                                            _adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                        // Runs for every page with items; on page 1 the list may now start with
                        // the draft entry.
                        setListData(recommendVideo.list);
                    } else {
                        // A page with no items still lets the draft entry show, through draftBox.
                        draftBox();
                    }
                } else {
                    // A response without data is handled like an empty page.
                    draftBox();
                }
            } else {
                // Runs when ApiHelper.filterError rejects the response, so the draft entry can
                // still appear after a failed request.
                draftBox();
            }
            // Reached on every path through the callback, so the pull-to-refresh indicator always
            // stops.
            refreshLayout.finishRefresh();
        });
        // Company users send type "2" and everyone else "3"; the author ids and kPage go through
        // unchanged.
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            api.getUserHomeVideoListV12("2", mAuthorIdArray,
                    mLoginUserId, kPage);
        } else {
            api.getUserHomeVideoListV12("3", mAuthorIdArray,
                    mLoginUserId, kPage);
        }
    }

    /**
     * Brings the shown list in line with the cache without a fetched page. With video drafts it
     * swaps an existing draft entry at position 0 or inserts a new one; without them it drops the
     * draft entry, or empties the list when none is there.
     */
    private void draftBox() {
        try {
            if (Reservoir.contains("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfoV1().getPhone())) {
                List<ImageVideoDetailBean> list = Reservoir.get(
                        "draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfoV1().getPhone(), cacheType);
                if (list != null && list.size() > 0) {
                    mDraftBoxVideoData.clear();
                    for (ImageVideoDetailBean bean : list) {
                        if (bean.isVideo) {
                            mDraftBoxVideoData.add(bean);
                        }
                    }
                    if (mDraftBoxVideoData.size() > 0) {
                        HomeRecommendVideo.VideoBean draftVideoBean = new HomeRecommendVideo.VideoBean();
                        draftVideoBean.draftNum = "" + mDraftBoxVideoData.size();
                        draftVideoBean.viewType = 9999;
                        if (mDraftBoxVideoData.get(0) != null && !TextUtils.isEmpty(mDraftBoxVideoData.get(0).cover)) {
                            draftVideoBean.cover = mDraftBoxVideoData.get(0).cover;
                        }
                        // With a list already shown, the old draft entry at position 0 is replaced
                        // in place so that only one exists; otherwise the new one goes in through
                        // addItem at 0.
                        if (_adapter != null && getList() != null) {
                            ArrayList<HomeRecommendVideo.VideoBean> listData = getList();
                            if (listData != null && listData.size() > 0 && listData.get(0) != null
                                    && listData.get(0).viewType == 9999) {
                                listData.remove(0);
                                listData.add(0, draftVideoBean);
                                _adapter.notifyDataSetChanged();
                            } else {
                                _adapter.addItem(draftVideoBean, 0);
                            }
                        } else {
                            // With an adapter but no list, the draft entry is added directly;
                            // without an adapter nothing is shown.
                            if (_adapter != null) {
                                _adapter.addItem(draftVideoBean, 0);
                            }
                        }
                    } else {//如果没有草稿视频类型数据，则删除列表中的草稿项
                        // No video drafts in the cache: a draft entry at the head is removed; if
                        // the head is not a draft entry, the whole list is replaced with an empty
                        // one.
                        if (_adapter != null && getList() != null) {
                            ArrayList<HomeRecommendVideo.VideoBean> listData = getList();
                            if (listData != null && listData.size() > 0 && listData.get(0) != null
                                    && listData.get(0).viewType == 9999) {
                                listData.remove(0);
                                _adapter.notifyDataSetChanged();
                            } else {
                                setListData(new ArrayList());
                            }
                        }
                    }
                } else {
                    // Same handling when the cache list is null or empty.
                    if (_adapter != null && getList() != null) {
                        ArrayList<HomeRecommendVideo.VideoBean> listData = getList();
                        if (listData != null && listData.size() > 0 && listData.get(0) != null
                                && listData.get(0).viewType == 9999) {
                            listData.remove(0);
                            _adapter.notifyDataSetChanged();
                        } else {
                            setListData(new ArrayList());
                        }
                    }
                }
            } else {
                // With no cache key at all, the list is set to empty.
                setListData(new ArrayList());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A cache or user-info error gets the same cleanup as an empty cache.
            if (_adapter != null && getList() != null) {
                ArrayList<HomeRecommendVideo.VideoBean> listData = getList();
                if (listData != null && listData.size() > 0 && listData.get(0) != null
                        && listData.get(0).viewType == 9999) {
                    listData.remove(0);
                    _adapter.notifyDataSetChanged();
                } else {
                    setListData(new ArrayList());
                }
            }
        }
    }

    /**
     * Deletes only after confirmation. The positive button carries the cancel label and only
     * dismisses; the negative button carries the confirm label and starts the delete.
     */
    private void showDeleteTipDialog(final String bizId, int position, HomeRecommendVideo.VideoBean videoModel) {
        PromptDialogTheme.builder(getActivity())
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确定删除视频？")
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton("确定", (dialog, which) -> {
                    deleteUserHomeVideo(bizId, position, videoModel);
                    dialog.dismiss();
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();

    }

    /**
     * 删除用户视频
     *
     * @param bizId
     */
    public void deleteUserHomeVideo(String bizId, int position, HomeRecommendVideo.VideoBean videoModel) {
        // On success the item is removed at the position captured when its view was bound. On
        // failure the server's msg text is shown when present, and nothing is shown otherwise.
        UserApi shortVideoDetailsApi = new UserApi(mContext, rsp -> {
            if (ApiHelper.filterError(rsp)) {//动态删除成功后，需要更新状态
                _adapter.removeItem(position);
                ToastUtils.show("删除成功");
            } else {
                try {
                    if (rsp != null && rsp.responseData != null && rsp.responseData.has("msg")
                            && !TextUtils.isEmpty(rsp.responseData.getString("msg"))) {
                        ToastUtils.show(rsp.responseData.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Company users send type "2" with the video's userId; others send "3" with the store id
        // from the brand check bean. If that id is missing, no request is sent and no message
        // appears.
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            if (videoModel != null && !TextUtils.isEmpty(videoModel.userId)) {
                shortVideoDetailsApi.deleteDynamicV12(bizId, "2", videoModel.userId);
            }
        } else {
            BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getStoreId())) {
                shortVideoDetailsApi.deleteDynamicV12(bizId, "3", brandcheckstatuBean.getStoreId());
            }
        }
    }

    /**
     * Otto calls this for each RefreshEvent posted while the fragment is registered; only the
     * publish-success event reloads, and any other value is ignored.
     */
    @Subscribe
    public void refresh(RefreshEvent event) {
        switch (event) {
            case 视频发布成功:
                loadData();
                break;
        }
    }

    @Override
    public void loadListData() {
        // The base class's list-loading hook; every load and page goes through
        // getUserHomeVideoList.
        getUserHomeVideoList();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        View itemView = null;
        if (viewType == 9999) {
            itemView = inflateContentView(R.layout.item_user_draft);
        } else {
            itemView = inflateContentView(R.layout.item_user_video_v1);
        }
        return new BaseViewHolder(itemView);
    }

    @Override
    public int getListItemViewType(int position) {
        int listType = 0;
        if (getList() != null && getList().size() > 0) {
            listType = ((HomeRecommendVideo.VideoBean) getList().get(position)).viewType;
        }
        return listType;
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewtype, Object o) {
        // Binds either the draft entry or a video card. Every field is set on both branches so
        // that a recycled holder does not show the previous item's values.
        HomeRecommendVideo.VideoBean videoModel = (HomeRecommendVideo.VideoBean) o;
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        if (videoModel != null) {
            if (viewtype == 9999) {
                RelativeLayout relativeLayout = viewHolder.findViewById(R.id.all_ll);
                ImageView image = (ImageView) viewHolder.findViewById(R.id.image);
                TextView textView = (TextView) viewHolder.findViewById(com.wb.base.R.id.tv_num);
                // Draft card size: half the screen width minus 12dp, with height at a 94.5:175.5
                // ratio. For example, with a 1080 px screen and dip2px(12) giving 36, ww is 504
                // and hh is (int)(94.5*504/175.5) = 271.
                int ww = ((UiUtil.getScreenWidth() / 2) - UiUtil.dip2px(12));
                int hh = (int) (94.5f * (float) (ww) / 175.5f);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((UiUtil.getScreenWidth() / 2) - UiUtil.dip2px(12), hh);
                relativeLayout.setLayoutParams(lp);
                if (!TextUtils.isEmpty(videoModel.draftNum)) {
                    textView.setText(String.format("有%s个内容待发布", videoModel.draftNum));
                }
                if (!TextUtils.isEmpty(videoModel.cover)) {
                    ImageLoader.loadImage(getActivity(), image, videoModel.cover);
                }
                // Opens the draft box with true as its flag.
                viewHolder.itemView.setOnClickListener(v -> {
                    DraftBoxActivity.start(getActivity(), true);
                });
            } else {
                ImageView iv_video_image = viewHolder.findViewById(R.id.iv_video_image);
                TextView tv_state = viewHolder.findViewById(R.id.tv_state);
                ImageView iv_delete_video = viewHolder.findViewById(R.id.iv_delete_video);
                RelativeLayout relativeLayout = viewHolder.findViewById(R.id.all_ll);
                TextView tv_content = viewHolder.findViewById(R.id.tv_content);
                TextView tv_nickname = viewHolder.findViewById(R.id.tv_nickname);
                TextView tv_prise_num = viewHolder.findViewById(R.id.tv_prise_num);
                CircleImageView mUserAvatar = viewHolder.findViewById(R.id.img_avatar);
                ImageView img_prise = viewHolder.findViewById(R.id.img_prise);
                // Empty values are written as "" instead of skipped, which clears text left from
                // the recycled item.
                if (!TextUtils.isEmpty(videoModel.content)) {
                    tv_content.setText(videoModel.content);
                } else {
                    tv_content.setText("");
                }
                if (!TextUtils.isEmpty(videoModel.userName)) {
                    tv_nickname.setText(videoModel.userName);
                } else {
                    tv_nickname.setText("");
                }
                if (!TextUtils.isEmpty(videoModel.avatar)) {
                    ImageLoader.loadImage(getActivity(), mUserAvatar, videoModel.avatar);
                } else {
                    // Without an avatar URL, the default avatar resource is loaded so the previous
                    // user's image does not remain.
                    Glide.with(mContext).load(R.mipmap.default_nor_avatar)
                            .into(mUserAvatar);
                }
                // Counts of 10000 or more are passed with "10000" and scale 1 to NumUtils.div and
                // shown with a w suffix; zero or negative counts show the like label instead of a
                // number.
                if (videoModel.praiseNum > 0) {
                    if (videoModel.praiseNum >= 10000) {
                        tv_prise_num.setText(String.format("%sw", NumUtils.div(String.valueOf(videoModel.praiseNum), "10000", 1)));
                    } else {
                        tv_prise_num.setText(String.valueOf(videoModel.praiseNum));
                    }
                } else {
                    tv_prise_num.setText("赞");
                }
                if (videoModel.praised) {
                    img_prise.setImageResource(R.mipmap.icon_dz_xz);
                } else {
                    img_prise.setImageResource(R.mipmap.icon_dz_wxz);
                }

                // Holders are reused, so a cover load still pending from the previous item is
                // cancelled here. Otherwise its callback could resize this cell and load the wrong
                // image after rebinding.
                Object oldCoverTarget = relativeLayout.getTag(R.id.all_ll);
                if (oldCoverTarget instanceof SimpleTarget) {
                    Glide.with(getActivity()).clear((SimpleTarget<?>) oldCoverTarget);
                    relativeLayout.setTag(R.id.all_ll, null);
                }
                // With an empty cover no load starts, and the cell keeps its current layout params
                // and image.
                if (!TextUtils.isEmpty(videoModel.cover)) {
                    SimpleTarget<Bitmap> coverTarget = Glide.with(getActivity())
                            .asBitmap()
                            .load(videoModel.cover)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // 获取图片的宽高
                                    int width = resource.getWidth();
                                    int height = resource.getHeight();
                                    // 设置控件的宽为屏幕的一半，高度根据图片的比例来设置
                                    int desiredWidth = (UiUtil.getScreenWidth() - UiUtil.dip2px(24)) / 2;
                                    int desiredHeight = (int) ((float) desiredWidth * height / width);
                                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(desiredWidth, desiredHeight);
                                    relativeLayout.setLayoutParams(layoutParams);
                                    Log.d("onResourceReady=====>", "width====>" + width + "====height=====" + height);
                                    // The bitmap only serves to measure; the visible image is
                                    // loaded again through ImageLoader with a default placeholder.
                                    ImageLoader.loadImage(getActivity(), iv_video_image, videoModel.cover, R.mipmap.icon_default_image);
                                }
                            });
                    // Kept on the tag so the next bind of this holder can cancel it.
                    relativeLayout.setTag(R.id.all_ll, coverTarget);
                }
                if (!TextUtils.isEmpty(videoModel.auditState)) {
                    // Codes other than the three handled here leave tv_state as the recycled view
                    // had it.
                    switch (videoModel.auditState) {
                        case "FH0019.01": // 审核中
                            tv_state.setText("审核中");
                            tv_state.setVisibility(View.VISIBLE);
                            tv_state.setTextColor(Color.parseColor("#FEB70C"));
                            break;
                        case "FH0019.02": // 不显示审核状态
                            tv_state.setText("");
                            tv_state.setVisibility(View.GONE);
                            break;
                        case "FH0019.03": // 审核未通过
                            if (!TextUtils.isEmpty(videoModel.remark)) {
                                // The server's remark is shown after the rejection prefix when
                                // present; otherwise a fixed violation message is used.
                                tv_state.setText(String.format("审核未通过: %s", videoModel.remark));
                            } else {
                                tv_state.setText("审核未通过：内容违规！");
                            }
                            tv_state.setVisibility(View.VISIBLE);
                            tv_state.setTextColor(Color.parseColor("#FF6582"));
                            break;
                    }
                } else {
                    tv_state.setText("");
                    tv_state.setVisibility(View.GONE);
                }
                // Likes are blocked for under-review and rejected items, the same two codes that
                // show a visible status. Others change the count, icon and bean first, then send
                // the request.
                img_prise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.equals(videoModel.auditState, "FH0019.01")) {
                            ToastUtils.show("内容正在审核中，暂不能操作");
                            return;
                        }
                        if (TextUtils.equals(videoModel.auditState, "FH0019.03")) {
                            ToastUtils.show("内容审核未通过，暂不能操作");
                            return;
                        }
                        // Without both the dynamic id and type, the tap does nothing.
                        if (!TextUtils.isEmpty(videoModel.dynamicBizId) && !TextUtils.isEmpty(videoModel.dynamicType)) {
                            if (videoModel.praised) {//更新UI
                                // Unlike: 10000 becomes 9999 and shows "9999", while 1 becomes 0
                                // and shows the like label. The bean is updated so a rebind shows
                                // the new count.
                                if (videoModel.praiseNum - 1 > 0) {
                                    if (videoModel.praiseNum - 1 >= 10000) {
                                        tv_prise_num.setText(NumUtils.div("" + (videoModel.praiseNum - 1), "10000", 1) + "w");
                                    } else {
                                        tv_prise_num.setText(String.valueOf(videoModel.praiseNum - 1));
                                    }
                                    videoModel.praiseNum -= 1;
                                } else {
                                    tv_prise_num.setText("赞");
                                    videoModel.praiseNum = 0;
                                }
                                videoModel.praised = false;
                                img_prise.setImageResource(R.mipmap.icon_dz_wxz);
                            } else {
                                // Like: 0 becomes 1, and 9999 becomes 10000 and switches to the w
                                // format.
                                if (videoModel.praiseNum > 0) {
                                    if (videoModel.praiseNum + 1 >= 10000) {
                                        tv_prise_num.setText(String.format("%sw", NumUtils.div("" + (videoModel.praiseNum + 1), "10000", 1)));
                                    } else {
                                        tv_prise_num.setText(String.valueOf(videoModel.praiseNum + 1));
                                    }
                                    videoModel.praiseNum += 1;
                                } else {
                                    tv_prise_num.setText("1");
                                    videoModel.praiseNum = 1;
                                }
                                videoModel.praised = true;
                                img_prise.setImageResource(R.mipmap.icon_dz_xz);
                            }
                            // The request goes out after the UI change; its callback only passes
                            // the response to ApiHelper.filterError.
                            getDynamicPraise(videoModel.dynamicBizId, videoModel.dynamicType, videoModel.userId);
                        }
                    }
                });
                // Deletion is offered only for items with a dynamic id; the bind-time position
                // goes to the dialog and then to the removal.
                viewHolder.findViewById(R.id.iv_delete_video).setOnClickListener((View.OnClickListener) v -> {
                    if (!TextUtils.isEmpty(videoModel.dynamicBizId)) {
                        showDeleteTipDialog(videoModel.dynamicBizId, position, videoModel);
                    }
                });
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the details screen with this bean and the whole current list,
                        // which may include the draft entry at its head.
                        ShortVideoDetailsActivityV1.showShortVideoDetailsActivity(getActivity(), videoModel, getList(), true);
                    }
                });
            }
        }
    }

    // 点赞、取消赞
    private void getDynamicPraise(String dynamicBizId, String dynamicType, String videoId) {
        // Company users send type "2" with the given id, which BindViewHolder passes as userId;
        // that branch also requires the brand check bean to be non-null. Others send "3" with the
        // store id. When the required value is missing, no request is sent.
        ShortVideoDetailsApi shortVideoDetailsApi = new ShortVideoDetailsApi(getActivity(), rsp -> ApiHelper.filterError(rsp));
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            if (AppContext.getInstance().getAppPref().getBrandcheckstatuBean() != null &&
                    !TextUtils.isEmpty(videoId)) {
                shortVideoDetailsApi.dynamicPraiseV12(dynamicBizId, dynamicType,
                        "2", videoId);
            }
        } else {
            BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getStoreId())) {
                shortVideoDetailsApi.dynamicPraiseV12(dynamicBizId, dynamicType,
                        "3", brandcheckstatuBean.getStoreId());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_home;
    }

    @Override
    protected int getSortType() {
        return 2;
    }

    @Override
    protected int getSpacingInPixels() {
        return 8;
    }

    @Override
    protected boolean needRegisterEvent() {
        // Returns true; refresh(RefreshEvent) above can only receive Otto posts while the fragment
        // is registered on the bus.
        return true;
    }

    /**
     * Stays false until the first onResume ends, so refresh() runs on every resume except the
     * first.
     */
    private boolean isSecond = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isSecond) {
            // Reloads when returning to the fragment, for example after leaving the draft box or
            // the details screen.
            refresh();
        }
        isSecond = true;
    }
}
