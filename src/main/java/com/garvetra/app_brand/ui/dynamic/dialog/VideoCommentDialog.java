/*
 * Shows a bottom dialog that lists paginated comments for one dynamic, identified by dynamicBizId
 * and dynamicType. The caller calls setData, which stores the target and a counter TextView,
 * requests page 1 and shows the dialog. loadData either replaces or appends mData, depending on
 * isPullAndPush, and then enables or ends load-more from the page size. addComment posts text,
 * then reloads page 1 and bumps both the header count and the caller's counter. Each row can
 * toggle a praise through a request and open a screen with all of that comment's replies.
 */
package com.garvetra.app_brand.ui.dynamic.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.comment.bean.param.CommentPraiseDTO;
import com.garvetra.app_brand.ui.comment.bean.param.ListCommentDTO;
import com.garvetra.app_brand.ui.comment.model.CommentModel;
import com.garvetra.app_brand.ui.comment.model.CommentReplayModel;
import com.garvetra.app_brand.ui.dynamic.LookAtAllActivity;
import com.garvetra.app_brand.ui.dynamic.dialog.vh.VideoCommentVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.state.DefaultEmptyState;
import com.wb.base.state.DefaultLoadingState;
import com.wb.base.state.DefaultNetworkState;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseDialog;
import com.yuanshenbin.basic.config.BasicConfig;
import com.yuanshenbin.basic.state.OnRetryListener;
import com.yuanshenbin.basic.state.StateLayoutManager;
import com.yuanshenbin.basic.util.NetworkUtils;
import com.yuanshenbin.basic.util.ToastUtils;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;
import com.yuanshenbin.network.request.PostRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import function.listener.SoftKeyBoardListener;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentDialog extends BaseDialog<VideoCommentVH, String> {
    // Load modes: first load, load more, reload after a new comment
    private static final int DEFULT = 1;
    /**
     * Only ADD shows the blocking loading indicator (see isLoading). Only DEFULT drives the state
     * layout views.
     */
    private static final int LOADMORE = 2;
    private static final int ADD = 3;

    /**
     * The caller's counter view, supplied by setData. Its text is set to the new count after a
     * successful post.
     */
    private TextView tv_comment;

    /**
     * Incremented locally by one per successful post rather than re-read from the server.
     */
    public int mCommentCount;

    private List<CommentModel> mData;

    private StateLayoutManager mStateLayoutManager;
    /**
     * 1-based page for the next comment request. It is incremented before load-more and
     * decremented when that load fails.
     */
    protected int mPage = 1;
    /**
     * True means the next response replaces mData, and false means it is appended. The callback
     * reads the field when the response arrives, so its value at that moment decides.
     */
    protected boolean isPullAndPush = true;//默认是下拉刷新
    private String dynamicBizId;
    /**
     * The send button only posts while this is empty. Hiding the keyboard resets it to null and
     * restores the input hint.
     */
    private String commentId;
    private String dynamicType;
    private CommonAdapter<CommentModel> mAdapter;

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_video_comment;
    }

    public VideoCommentDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initDatas() {
        mVH.ll_layout_state.setVisibility(View.VISIBLE);
        // Builds the empty, loading and network views inside ll_layout_state. onStateLayout
        // switches between them.
        mStateLayoutManager = new StateLayoutManager.Builder(mActivity, mVH.ll_layout_state)
                .emptyStateView(new DefaultEmptyState())
                .loadingStateView(new DefaultLoadingState())
                .networkStateView(new DefaultNetworkState(new OnRetryListener() {
                    @Override
                    public void onRetry() {

                    }
                }))
                .build();
    }

    @Override
    protected void initEvents() {
        mVH.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Switching to append mode before the request makes the response add to mData instead of
        // replacing it.
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                mPage++;
                isPullAndPush = false;
                loadData(LOADMORE);
            }
        });
        // This icon acts as the send button. Non-empty input is posted as a new comment, and empty
        // input only shows a toast.
        mVH.iv_expression.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNotEmpty(mVH.et_commend.getText().toString())) {
                    if (StringUtil.isEmpty(commentId)) {
                        addComment(mVH.et_commend.getText().toString());
                    }
                } else {
                    ToastUtils.shortToast(mActivity, "请输入内容");
                }
            }
        });

        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                mVH.et_commend.setHint("评论");
                commentId = null;
            }
        });
    }


    @Override
    protected void initAdapter() {
        super.initAdapter();
        mData = new ArrayList<>();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mActivity));
        // Binds one comment row. Click listeners are recreated on each bind and capture that row's
        // model and holder.
        mAdapter = new CommonAdapter<CommentModel>(R.layout.dialog_video_comment_item, mData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CommentModel commentModel) {
                CircleImageView head = baseViewHolder.getView(R.id.iv_user_head);
                LinearLayout lookAtAll = baseViewHolder.getView(R.id.look_at_all);
                ImageLoader.loadImage(mActivity, head, commentModel.getAvatar());
                baseViewHolder.setText(R.id.tv_content, commentModel.getContent());
                baseViewHolder.setText(R.id.tv_time, commentModel.getPublishTime());
                baseViewHolder.setText(R.id.tv_name, commentModel.getUserName());
                RecyclerView recyclerView = baseViewHolder.getView(R.id.swipe_target);
                // Replies appear in a nested list only when the comment has any. A new nested
                // adapter is built on every bind.
                if (!Utils.isEmpty(commentModel.getReplyVOS())) {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                    BaseQuickAdapter<CommentReplayModel, BaseViewHolder> mAllAdapter = new BaseQuickAdapter<CommentReplayModel, BaseViewHolder>(R.layout.dialog_video_comment_item_child, commentModel.getReplyVOS()) {
                        @Override
                        protected void convert(@NonNull BaseViewHolder holder, @NonNull CommentReplayModel item) {
                            holder.setText(R.id.tv_content, item.getContent());
                            holder.setText(R.id.tv_name, StringUtil.getString(item.getFromUserName()) + " 回复 " + item.getToUserName());
                        }
                    };
                    recyclerView.setAdapter(mAllAdapter);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
                baseViewHolder.setText(R.id.tv_praise, String.valueOf(commentModel.getPraiseCount()));
                // The icon reflects the model's praised flag, which the praise handler below
                // flips.
                baseViewHolder.setImageResource(R.id.iv_action_praise, commentModel.isPraised() ? R.mipmap.icon_prize_check : R.mipmap.icon_prize_normal);
                baseViewHolder.getView(R.id.ll_praise).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentPraiseDTO commentPraiseDTO = new CommentPraiseDTO();
                        commentPraiseDTO.setCommentId(commentModel.getCommentId());
                        commentPraiseDTO.setCommentType(0);
                        commentPraiseDTO.setDynamicBizId(commentModel.getDynamicBizId());
                        commentPraiseDTO.setDynamicType(commentModel.getDynamicType());

                        // The same request is sent whether the comment is currently praised or
                        // not. On success the local model is toggled: praised with 5 becomes
                        // unpraised with 4, and unpraised with 5 becomes praised with 6. The row
                        // is then redrawn at the holder's position at response time.
                        PostRequest postRequest = IRequest.post(mActivity, ApiConstants.评论点赞.getUrl(), new BaseDTO(commentPraiseDTO)).loading(true);
                        postRequest.execute(new AbstractResponse<RSBase>() {
                            @Override
                            public void onSuccess(RSBase rsBase) {
                                if (rsBase.isSuccess()) {
                                    int praiseCount = commentModel.getPraiseCount();
                                    if (commentModel.isPraised()) {
                                        commentModel.setPraised(false);
                                        praiseCount--;
                                    } else {
                                        praiseCount++;
                                        commentModel.setPraised(true);
                                    }
                                    commentModel.setPraiseCount(praiseCount);
                                    mAdapter.notifyItemChanged(baseViewHolder.getLayoutPosition());
                                } else {
                                    ToastUtils.shortToast(mActivity, rsBase.getMsg());
                                }
                            }
                        });
                    }
                });
                lookAtAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole comment model is passed as an extra, so CommentModel has to be
                        // Serializable or Parcelable for this call to compile.
                        mActivity.startActivity(new Intent(mActivity, LookAtAllActivity.class).putExtra("CommentModel", commentModel));
                    }
                });

            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    /**
     * Resets to page 1 in replace mode, fills the header and starts a DEFULT load, which drives
     * the state views without a blocking dialog. It then shows the dialog and returns it for
     * chaining.
     */
    public VideoCommentDialog setData(String dynamicBizId, String dynamicType, int commentCount, TextView tv_comment) {
        this.dynamicBizId = dynamicBizId;
        this.dynamicType = dynamicType;
        this.tv_comment = tv_comment;
        this.mCommentCount = commentCount;
        mPage = 1;
        isPullAndPush = true;
        // The count is inserted before the fixed suffix, so 12 is shown as 12 followed by that
        // suffix.
        mVH.tv_comment_count.setText(String.format("%s评论", commentCount));
        loadData(DEFULT);
        show();
        return this;
    }


    /**
     * The input is cleared only when the server reports success with data equal to true. A false
     * or null data value shows a failure toast, and an error response shows the server message.
     */
    private void addComment(String commentTxt) {
        ListCommentDTO listCommentDTO = new ListCommentDTO();
        listCommentDTO.setDynamicType(dynamicType);
        listCommentDTO.setDynamicBizId(dynamicBizId);
        listCommentDTO.setContent(commentTxt);
        listCommentDTO.setRows(null);
        PostRequest postRequest = IRequest.post(mActivity, ApiConstants.发布评论.getUrl(), new BaseDTO(listCommentDTO)).loading(true);
        postRequest.execute(new AbstractResponse<RSBase<Boolean>>() {
            @Override
            public void onSuccess(RSBase<Boolean> rsBase) {
                if (rsBase.isSuccess()) {
                    if (rsBase.getData() != null && rsBase.getData()) {
                        mVH.et_commend.setText("");
                        mVH.et_commend.setHint("评论");
                        // Posting defers the reload and counter update until after the current
                        // response callback has returned.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                mPage = 1;
                                isPullAndPush = true;
                                // An empty list reloads as DEFULT, so the state views switch from
                                // empty to content. Otherwise ADD reloads with the blocking
                                // indicator.
                                loadData(Utils.isEmpty(mData) ? DEFULT : ADD);

                                // For example, a count of 12 becomes 13 in both the header and the
                                // caller's view.
                                mCommentCount += 1;
                                mVH.tv_comment_count.setText(String.format("%s评论", mCommentCount));
                                tv_comment.setText(String.valueOf(mCommentCount));
                            }
                        });
                    } else {
                        ToastUtils.shortToast(mActivity, "评论失败");
                    }
                } else {
                    ToastUtils.shortToast(mActivity, rsBase.getMsg());
                }
            }
        });
    }

    /**
     * Requests the page in mPage for the current dynamic. The type decides whether a blocking
     * indicator is shown, which state views react, and how an error is handled.
     */
    private void loadData(int type) {
        ListCommentDTO listCommentDTO = new ListCommentDTO();

        listCommentDTO.setPage(mPage);
        listCommentDTO.setDynamicType(dynamicType);
        listCommentDTO.setDynamicBizId(dynamicBizId);

        PostRequest postRequest = IRequest.post(mActivity, ApiConstants.评论列表.getUrl(), new BaseDTO(listCommentDTO)).loading(isLoading(type));
        postRequest.execute(new AbstractResponse<RSBaseList<CommentModel>>() {
            @Override
            public void onSuccess(RSBaseList<CommentModel> rsBase) {
                if (rsBase.isSuccess()) {
                    // The empty view is shown only in replace mode and only when the data is null
                    // or has no items.
                    if (onListDataEmpty(isPullAndPush, rsBase)) {
                        mStateLayoutManager.showEmpty();
                    }
                    // A null list is turned into an empty one so the size checks below can run.
                    if (rsBase.getData() == null) {
                        rsBase.setData(new ArrayList<>());
                    }
                    if (isPullAndPush) {
                        mData.clear();
                        mData.addAll(rsBase.getData());
                        // Replacing the list starts a fresh sequence, so load-more is enabled
                        // again.
                        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    } else {
                        mData.addAll(rsBase.getData());
                    }
                    // An appended page with no items ends paging, and a first page shorter than
                    // PAGE_SIZE ends it at once. Any other result only completes the current load.
                    // An appended page that is short but not empty therefore allows one more
                    // request, which returns nothing and then ends paging.
                    if (rsBase.getData().size() == 0 && !isPullAndPush) {
                        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    } else if (rsBase.getData().size() < BasicConfig.PAGE_SIZE && isPullAndPush) {
                        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.shortToast(mActivity, rsBase.getMsg());
                    // On an error response, the initial load shows the empty view. A load-more
                    // steps the page back and marks the load as failed so it can be retried. An
                    // ADD reload only shows the toast.
                    if (isPullAndPush && DEFULT == type) {
                        mStateLayoutManager.showEmpty();
                    } else if (!isPullAndPush && LOADMORE == type) {
                        mPage--;
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // A transport failure stops the refresh spinner. In append mode it also rolls back
                // the page that was never received.
                mVH.swipe_to_load_layout.setRefreshing(false);
                if (!isPullAndPush) {
                    mPage--;
                    if (mAdapter.getLoadMoreModule() != null)
                        mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onResponseState(ResponseModel responseModel) {
                super.onResponseState(responseModel);
                // Only initial loads switch the loading, error and content views, so later loads
                // never cover a list already on screen.
                if (DEFULT == type) {
                    onStateLayout(responseModel, mStateLayoutManager);
                }
            }
        });
    }

    /**
     * 根据返回的数据判断是否为空，仅在下拉刷新的时候才判断
     * @param isPullAndPush 是否是下拉刷新
     * @param rsBase        返回的数据对象
     * @return true，表示为空、反之不为空
     */
    private boolean onListDataEmpty(boolean isPullAndPush, Object rsBase) {
        // Any object that is not an RSBaseList is reported as not empty.
        if (rsBase instanceof RSBaseList) {
            RSBaseList<?> baseResult = (RSBaseList<?>) rsBase;
            return isPullAndPush && (baseResult.getData() == null || baseResult.getData().size()
                    == 0);
        }
        return false;
    }

    /**
     * Maps request states to views: start shows loading and success shows content. On failure, the
     * network view gets a custom message and retry label when a connection exists, and the default
     * network view when offline. A null manager or response is ignored.
     */
    public void onStateLayout(ResponseModel responseModel, StateLayoutManager manager) {
        if (manager == null || responseModel == null) {
            return;
        }
        switch (responseModel.getState()) {
            case 开始:
                manager.showLoading();
                break;
            case 失败:
                if (NetworkUtils.isNetworkConnected(manager.getContext())) {
                    manager.getNetworkState().showNetwork(new String[]{"网络似乎开小差了", "重试"});
                } else {
                    manager.showNetwork();
                }
                break;
            case 成功:
                manager.showContent();
                break;
            default:
                break;
        }
    }

    /**
     * 根据加载类型返回是否显示加载框
     */
    private boolean isLoading(int type) {
        // Only ADD returns true, so the blocking indicator appears only when reloading after a new
        // comment.
        if (DEFULT == type) {
            return false;
        } else if (LOADMORE == type) {
            return false;
        } else if (ADD == type) {
            return true;
        } else {
            return false;
        }
    }
}
