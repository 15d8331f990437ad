/*
 * Shows the comments on one dynamic item in a bottom sheet and lets the user post comments and
 * replies, like them, expand a comment's replies and delete items. The constructor stores the ids
 * and the caller's count view, builds the views and listeners, then shows the count and requests
 * page one. Adapter clicks pass a row position, and each network callback uses that position to
 * edit the row's bean in the adapter data before notifying that row. Requests that carry an
 * identity choose either the stored user id with type "2" for company users or the saved store id
 * with type "3". After dismissal the adapter is null, and most callbacks check for that and
 * return.
 */
package com.garvetra.app_brand.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.DialogCommentListAdapter;
import com.garvetra.app_brand.adapter.DialogReplyListAdapter;
import com.garvetra.app_brand.bean.video.VideoCommentBean;
import com.garvetra.app_brand.bean.video.VideoReplyBean;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.constant.ApiConstant;
import com.garvetra.app_brand.ui.comment.api.CommentApi;
import com.garvetra.app_brand.ui.comment.bean.param.CommentPraiseDTO;
import com.garvetra.app_brand.ui.comment.bean.param.ListCommentDTO;
import com.garvetra.app_brand.ui.dynamic.api.ShortVideoDetailsApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.util.AnalysisUtil;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.listener.SoftKeyBoardListener;
import com.wb.base.state.DefaultEmptyCommentState;
import com.wb.base.state.DefaultLoadingState;
import com.wb.base.state.DefaultNetworkState;
import com.wb.base.util.RecyclerViewUtil;
import com.yuanshenbin.basic.config.BasicConfig;
import com.yuanshenbin.basic.state.OnRetryListener;
import com.yuanshenbin.basic.state.StateLayoutManager;
import com.yuanshenbin.basic.util.NetworkUtils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;
import com.yuanshenbin.network.request.PostRequest;

import function.utils.DeviceUtils;
import function.utils.JSONUtils;
import function.utils.NumUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频评论列表Dialog
 */
public class CommentListDialog extends BottomSheetDialog implements DialogReplyListAdapter.CommentItemClickListener, DialogInterface.OnDismissListener {

    private TextView mTvCommentCount;
    private RecyclerView mRecyclerView;
    private DialogCommentListAdapter mCommentListAdapter;
    /**
     * Same list object given to the adapter in initViews; addComment and the comment-list callback
     * change it directly and then notify the adapter.
     */
    private List<VideoCommentBean.ListBean> mDataList = new ArrayList<>();
    /**
     * Exists only while an input box is open; dismissInputDialog discards it, so every open builds
     * a new one with that call's reply target.
     */
    private InputTextMsgDialog inputTextMsgDialog;
    private SoftKeyBoardListener mKeyBoardListener;
    /**
     * Top of the row the user tapped; the list scrolls by this amount when the input opens and by
     * its negative when the input closes.
     */
    private int offsetY;
    /**
     * Last offset reported by onSlide, read in onStateChanged to decide whether a release should
     * close the dialog.
     */
    private float slideOffset = 0F;
    /**
     * Identity sent for company users; the parameter of the same name in the input and reply
     * methods is the replied-to user instead.
     */
    private String mUserId = "";
    private String mDynamicBizId = "";
    private String mDynamicType = "";
    /**
     * Page number sent with the next list request; load-more raises it first and a failed
     * load-more lowers it back.
     */
    protected int mPage = 1;
    /**
     * True means the next list result replaces the data (first load); false means it is appended
     * (load more).
     */
    protected boolean isPullAndPush = true;
    private StateLayoutManager mStateLayoutManager;
    private LinearLayout mLinearLayout;
    private RecyclerViewUtil mRecyclerViewUtil;
    private Activity mContext;
    /**
     * Comment total shown in the header; addComment raises it by one after each successful post.
     */
    public int mCommentCount;
    /**
     * Count view owned by the caller, updated alongside the header after a new comment is posted.
     */
    private TextView mTvCommentNum;
    private String mCommentId;
    private dismissCallBack mDismissCallBack;

    /**
     * Order matters: the scroll helper must exist before initViews, because initListener attaches
     * it only when it is non-null, and initViews must run before initData, which writes to the
     * header view created there.
     */
    public CommentListDialog(Activity activity,String userId, String dynamicBizId, String dynamicType, int commentCount, TextView commentNum,dismissCallBack dismissCallBack) {
        super(activity, R.style.dialog);
        mContext = activity;
        mUserId = userId;
        mDynamicBizId = dynamicBizId;
        mDynamicType = dynamicType;
        mTvCommentNum = commentNum;
        mCommentCount = commentCount;
        mDismissCallBack = dismissCallBack;
        mPage = 1;
        isPullAndPush = true;
        mRecyclerViewUtil = new RecyclerViewUtil();
        initViews();
        initData();
        setOnDismissListener(this);
    }


    /**
     * Reply to a reply: an empty replyId stops here; null author id or name becomes "" before the
     * input box opens.
     */
    @Override
    public void onItemClick(View view,VideoCommentBean.ReplyBean replyBean, int position) {
        //回复楼中楼
        if (TextUtils.isEmpty(replyBean.replyId))return;
        String userId = "";
        if (!TextUtils.isEmpty(replyBean.userId)) userId = replyBean.userId;
        String userName = "";
        if (!TextUtils.isEmpty(replyBean.userName)) userName = replyBean.userName;
        initInputTextMsgDialog(view, true, replyBean.commentId, replyBean.replyId, userId, userName, position);
    }

    /**
     * Type 1 marks a reply like; prise uses position as the index of the parent comment so that
     * row can be redrawn.
     */
    @Override
    public void onLikeClick(View view, VideoCommentBean.ReplyBean replyBean, int position) {
        prise(replyBean.replyId, 1, replyBean, null,position);
    }

    /**
     * Long press on a reply asks for confirmation; the reply's childPosition is its index within
     * the parent comment's reply list.
     */
    @Override
    public void onLongClick(View view, VideoCommentBean.ReplyBean bean, int position) {
        if (bean == null)return;
        new DeleteCommentBottomDialog.Builder(mContext).setDeleteCallBack(()->{
            if (TextUtils.isEmpty(bean.replyId))return;
            deleteCommentOrReply(bean.replyId,position,false, bean.childPosition);
        }).show();
    }

    /**
     * Deletes on the server first and edits the local list only if the result passes
     * ApiHelper.filterError.
     */
    private void deleteCommentOrReply(String id,int position,boolean isComment,int childPosition) {
        ShortVideoDetailsApi apii = new ShortVideoDetailsApi(mContext, result -> {
            if (ApiHelper.filterError(result)) {
                if (isComment){
                    // The size check keeps position within the list before the comment row is
                    // removed.
                    if (mCommentListAdapter != null && mCommentListAdapter.getData().size() > 0 && mCommentListAdapter.getData().size() > position){
                        mCommentListAdapter.getData().remove(position);
                        mCommentListAdapter.notifyDataSetChanged();
                    }
                }else {
                    if (mCommentListAdapter != null && mCommentListAdapter.getData().size() > 0 && mCommentListAdapter.getData().get(position) != null){
                        VideoCommentBean.ListBean parentBean = mCommentListAdapter.getData().get(position);
                        if (parentBean != null){
                            // Drops the reply and resets replyCount to what is left, e.g. three
                            // replies with childPosition 1 leave two and replyCount 2.
                            if (parentBean.replies != null && parentBean.replies.size() > childPosition){
                                parentBean.replies.remove(childPosition);
                                parentBean.replyCount = parentBean.replies.size();
                            }
                            // Keeps the reply area open so the row shows the shortened list.
                            parentBean.isUnfold = true;
                        }
                        mCommentListAdapter.notifyItemChanged(position);
                    }

                }
                ToastUtils.showShort("删除成功");
            }
        });
        apii.deleteCommentOrReply(id);
    }

    /**
     * This releases the scroll helper and keyboard listener and tells the caller with an empty id.
     * Clearing the adapter makes the comment-list, reply-list, add-reply and praise callbacks
     * return early after close, and a comment added then goes to the list and counts alone.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mRecyclerViewUtil != null){
            mRecyclerViewUtil.destroy();
            mRecyclerViewUtil = null;
        }
        if (mKeyBoardListener != null){
            mKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
            mKeyBoardListener = null;
        }
        if (mDismissCallBack != null){
            mDismissCallBack.dismiss("");
        }
        mCommentListAdapter = null;
    }

    private void initData() {
        // Counts of 10000 and up go through NumUtils.div with a "w" suffix; 1 to 9999 show as
        // written, and zero or negative show "0评论".
        if (mCommentCount > 0){
            if (mCommentCount >= 10000){
                mTvCommentCount.setText(NumUtils.div(mCommentCount+"","10000",1)+"w评论");
            }else {
                mTvCommentCount.setText(String.format("%s评论", mCommentCount));
            }
        }else {
            mTvCommentCount.setText(String.format("%s评论", "0"));
        }
        // Type 1 is the first load: no blocking loader, and the state layout follows the request
        // state.
        getCommentListData(1);
    }

    private void initViews() {
        // The state manager wraps the inner layout, so its empty, loading and network views
        // replace the list area; its retry callback does nothing.
        View view = View.inflate(mContext, R.layout.dialog_video_comment_list, null);
        setContentView(view);
        mLinearLayout = view.findViewById(R.id.ll_layout_state);
        mStateLayoutManager = new StateLayoutManager.Builder(mContext, mLinearLayout).emptyStateView(new DefaultEmptyCommentState()).loadingStateView(new DefaultLoadingState()).networkStateView(new DefaultNetworkState(new OnRetryListener() {
            @Override
            public void onRetry() {
            }
        })).build();
        mTvCommentCount = view.findViewById(R.id.tv_comment_count);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mCommentListAdapter = new DialogCommentListAdapter(mContext,mDataList, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mCommentListAdapter);
        initListener();

        View parent;
        BottomSheetBehavior mDialogBehavior;
        // After setContentView the inflated view sits inside the sheet container, which
        // BottomSheetBehavior.from needs.
        parent = (View) view.getParent();
        mDialogBehavior = BottomSheetBehavior.from(parent);
        // Peek height equal to the screen height makes the sheet open at full height.
        mDialogBehavior.setPeekHeight(DeviceUtils.getScreenHeight(mContext));
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // A hidden sheet is pulled back to collapsed; a release while the last offset is
                // at or below -0.28 closes the dialog. Example: dragged to -0.3 and let go, it
                // settles and closes; at -0.2 it settles and stays.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING && slideOffset <= -0.28) {//下滑到-0.28以下时关闭弹窗
                    dismiss();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                CommentListDialog.this.slideOffset = slideOffset;
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });

        view.findViewById(R.id.layout_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom bar starts a top-level comment; with no row view, the list does not
                // scroll.
                initInputTextMsgDialog(null,false,"","","","",0);
            }
        });

    }

    private void initListener() {
        // look_at_all receives both a click (reply to the comment) and a long click (delete the
        // comment).
        mCommentListAdapter.addChildClickViewIds(R.id.look_at_all);
        mCommentListAdapter.addChildClickViewIds(R.id.ll_praise);
        mCommentListAdapter.addChildClickViewIds(R.id.ll_group);
        mCommentListAdapter.addChildLongClickViewIds(R.id.look_at_all);

        mCommentListAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            // Long press on a comment asks for confirmation, then deletes by commentId using the
            // row position; -1 means no reply index.
            VideoCommentBean.ListBean commentBean = mCommentListAdapter.getData().get(position);
            if (commentBean == null)return false;
            new DeleteCommentBottomDialog.Builder(mContext).setDeleteCallBack(()->{
                if (TextUtils.isEmpty(commentBean.commentId))return;
                deleteCommentOrReply(commentBean.commentId,position,true,-1);
            }).show();
            return true;
        });

        mCommentListAdapter.setOnMoreLoadListener(new DialogCommentListAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page and switches to append mode before requesting with type
                // 2.
                mPage += 1;
                isPullAndPush = false;
                getCommentListData(2);
            }
        });
        mCommentListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VideoCommentBean.ListBean commentBean = mCommentListAdapter.getData().get(position);
            if (commentBean == null)return;
            if (view.getId() == R.id.ll_praise) {//点赞
                prise(commentBean.commentId,0,null, commentBean,position);
            }
            if (view.getId() == R.id.ll_group) {//展开
                // Replies are fetched only when a collapsed comment with no loaded replies and
                // both ids is expanded; later toggles reuse what was loaded. The flag flips at
                // once, so the row opens before the fetched replies arrive and is redrawn again
                // when they do.
                if (!commentBean.isUnfold && commentBean.replies == null && !TextUtils.isEmpty(commentBean.commentId) && !TextUtils.isEmpty(commentBean.dynamicBizId)){
                    getReplyList(commentBean.commentId,commentBean.dynamicBizId,1,position, commentBean.replyCount);
                }
                commentBean.isUnfold = !commentBean.isUnfold;
                mCommentListAdapter.notifyItemChanged(position);
            }
            if (view.getId() == R.id.look_at_all) {//回复楼主
                String userId = "";
                if (!TextUtils.isEmpty(commentBean.userId))userId = commentBean.userId;
                String userName = "";
                if (!TextUtils.isEmpty(commentBean.userName))userName = commentBean.userName;
                // The clicked view's parent supplies the row top for scrolling; the reply targets
                // the comment itself, so the reply id and user id are empty.
                initInputTextMsgDialog((View) view.getParent(),true, commentBean.commentId, "", "", userName,position);
            }
        });
        // The scroll helper is attached here and released in onDismiss.
        if (mRecyclerViewUtil!=null){
            mRecyclerViewUtil.initScrollListener(mRecyclerView);
        }

        mKeyBoardListener = new SoftKeyBoardListener(mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the soft keyboard also closes the input box.
                dismissInputDialog();
            }
        });
    }

    private void getReplyList(String commentId, String dynamicBizId,int page,int position,int replyCount) {
        // Only a non-empty list replaces the row's replies; an empty result leaves them null, so a
        // later expand from the collapsed state asks again.
        ShortVideoDetailsApi api = new ShortVideoDetailsApi(mContext, result -> {
            if (ApiHelper.filterError(result)) {
                VideoReplyBean model = JSONUtils.getObject(result.responseData, VideoReplyBean.class);
                if (model != null && model.list != null && model.list.size()> 0){
                    if (mCommentListAdapter == null)return;
                    if (mCommentListAdapter.getData().size() > 0 && mCommentListAdapter.getData().get(position) != null){
                        mCommentListAdapter.getData().get(position).replies = model.list;
                        mCommentListAdapter.notifyItemChanged(position);
                    }
                }
            }
        });
        // The plain request is sent first; then, depending on user type and saved identity, a
        // second request carrying the identity goes through the same api object.
        api.shortVideoRepliesList(commentId,dynamicBizId,page,replyCount);
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()){
            if (AppContext.getInstance().getAppPref().getBrandcheckstatuBean() != null && !TextUtils.isEmpty(mUserId)){
                api.shortVideoRepliesListV12(commentId,dynamicBizId,page,replyCount,mUserId,"2");
            }
        }else {
            BrandCheckStatuBean userInfo = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getStoreId())){
                api.shortVideoRepliesListV12(commentId,dynamicBizId,page,replyCount,userInfo.getStoreId(),"3");
            }
        }
    }

    private void initInputTextMsgDialog(View view, boolean isReply, String commentId, String commentRid, String mUserId, String friendNickname, int position) {
        // Closes any earlier box first, so the null check below always builds a new one bound to
        // this call's arguments.
        dismissInputDialog();
        if (view != null){
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(mContext,R.style.dialog);
            if (!TextUtils.isEmpty(friendNickname)){
                String hintName = friendNickname;
                // Long names are cut for the hint, e.g. a ten-character name shows its first eight
                // characters plus "...".
                if (friendNickname.length() > 8){
                    hintName = friendNickname.substring(0,8)+"...";
                }
                inputTextMsgDialog.setHint("回复 @" + hintName);
            }
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Replies go to addCommentReplay with the target ids; new comments are
                    // reported to analytics and then posted.
                    if (isReply) {
                        addCommentReplay(msg, commentId, commentRid, mUserId,position);
                    } else {
                        AnalysisUtil.INSTANCE.reportData("send_video_discuss");
                        addComment(msg);
                    }
                }

                @Override
                public void dismiss() {
                    // Scrolls back by the amount used when the box opened.
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    private void addCommentReplay(String msg, String commentId, String commentRid, String mUserId,int position) {
        // On success the returned reply goes to the front of the parent's replies, or starts a new
        // list, and replyCount rises by one.
        CommentApi apii = new CommentApi(mContext, result -> {
            if (ApiHelper.filterError(result)) {
                ToastUtils.showShort("回复成功");
                VideoCommentBean.ReplyBean replyBean = JSONUtils.getObject(result.responseData,VideoCommentBean.ReplyBean.class);
                if (replyBean != null){
                    if (mCommentListAdapter == null)return;
                    if (mCommentListAdapter.getData().size() > 0 && mCommentListAdapter.getData().get(position) != null){
                        VideoCommentBean.ListBean parentBean = mCommentListAdapter.getData().get(position);
                        if (parentBean != null){
                            if (parentBean.replies != null){
                                parentBean.replies.add(0,replyBean);
                            }else {
                                ArrayList<VideoCommentBean.ReplyBean> replieList = new ArrayList<>();
                                replieList.add(replyBean);
                                parentBean.replies = replieList;
                            }
                            parentBean.replyCount+=1;
                            parentBean.isUnfold = true;
                        }
                        mCommentListAdapter.notifyItemChanged(position);
                    }
                }
            }
        });
        // The comment owner's identity comes from this.mUserId or the store id, while mUserId here
        // is the replied-to user; if neither identity condition holds, no request is sent.
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()){
            if (AppContext.getInstance().getAppPref().getBrandcheckstatuBean() != null && !TextUtils.isEmpty(this.mUserId)){
                apii.publishCommentReplyV12(msg, mDynamicBizId, mDynamicType, commentId, commentRid, mUserId, this.mUserId,"2");
            }
        }else {
            BrandCheckStatuBean userInfo = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getStoreId())){
                apii.publishCommentReplyV12(msg, mDynamicBizId, mDynamicType, commentId, commentRid, mUserId, userInfo.getStoreId(),"3");
            }
        }
    }

    private void addComment(String msg) {
        ListCommentDTO dto = new ListCommentDTO();
        // Unlike replies, the comment is still posted when neither identity branch matches, with
        // the user id and type left unset.
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()){
            if (AppContext.getInstance().getAppPref().getBrandcheckstatuBean() != null && !TextUtils.isEmpty(mUserId)){
                dto.setUserId(mUserId);
                dto.setUserTypeEnum("2");
            }
        }else {
            BrandCheckStatuBean userInfo = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getStoreId())){
                dto.setUserId(userInfo.getStoreId());
                dto.setUserTypeEnum("3");
            }
        }
        dto.setAppName("copy-merchant-online");
        dto.setDynamicType(mDynamicType);
        dto.setDynamicBizId(mDynamicBizId);
        dto.setContent(msg);
        dto.setRows(null);
        PostRequest request = IRequest.post(mContext, ApiConstant.getUrl("heat/comment/publishComment"),
                new BaseDTO(dto))
                .loading(true);
        request.execute(new AbstractResponse<RSBase<VideoCommentBean.ListBean>>() {
            @Override
            public void onSuccess(RSBase<VideoCommentBean.ListBean> rsBaseList) {
                if (rsBaseList == null || !rsBaseList.isSuccess()) {
                    com.yuanshenbin.basic.util.ToastUtils.shortToast(mContext, rsBaseList.getMsg());
                    return;
                }
                if (rsBaseList.getData() != null){
                    // The new comment goes to the top of the list, and showContent replaces an
                    // empty state shown earlier.
                    mDataList.add(0,rsBaseList.getData());
                    mStateLayoutManager.showContent();
                    if (mCommentListAdapter != null) mCommentListAdapter.notifyDataSetChanged();
                }
                // Handler() binds to the calling thread's looper; the count update runs even when
                // the response has no comment body. Example: 9999 becomes 10000 and both views
                // switch to the "w" form.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mCommentCount = mCommentCount + 1;
                        if (mCommentCount > 0){
                            if (mCommentCount >= 10000){
                                mTvCommentCount.setText(NumUtils.div(mCommentCount+"","10000",1)+"w评论");
                                mTvCommentNum.setText(NumUtils.div(mCommentCount+"","10000",1)+"w");
                            }else {
                                mTvCommentCount.setText(String.format("%s评论", mCommentCount));
                                mTvCommentNum.setText(String.format("%s", mCommentCount));
                            }
                        }else {
                            mTvCommentCount.setText(String.format("%s评论", "0"));
                            mTvCommentNum.setText(String.format("%s", "0"));
                        }
                        ToastUtils.showShort("评论成功");
                    }
                });
            }
        });
    }

    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            // Dismisses only if showing, then cancels and drops the reference so the next open
            // starts fresh.
            if (inputTextMsgDialog.isShowing())
                inputTextMsgDialog.dismiss();
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }


    public void scrollLocation(int y) {
        try {
            // Scrolls vertically only; any exception is printed and ignored.
            mRecyclerView.smoothScrollBy(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type==0表示一级评论，1表示回复
     * */
    private void prise(String id, int type, VideoCommentBean.ReplyBean replyBean, VideoCommentBean.ListBean listBean,int position) {
        CommentPraiseDTO dto = new CommentPraiseDTO();
        // Chooses the liker's identity the same way as the list request; the target is the comment
        // or reply id with the type.
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()){
            if (AppContext.getInstance().getAppPref().getBrandcheckstatuBean() != null && !TextUtils.isEmpty(mUserId)){
                dto.setUserId(mUserId);
                dto.setUserTypeEnum("2");
            }
        }else {
            BrandCheckStatuBean userInfo = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getStoreId())){
                dto.setUserId(userInfo.getStoreId());
                dto.setUserTypeEnum("3");
            }
        }
        dto.setAppName("copy-merchant-online");
        dto.setCommentId(id);
        dto.setCommentType(type);
        dto.setDynamicType(mDynamicType);
        dto.setDynamicBizId(mDynamicBizId);
        PostRequest request = IRequest.post(mContext, ApiConstant.getUrl("heat/praise/commentPraise"),
                new BaseDTO(dto))
                .loading(true);
        request.execute(new AbstractResponse<RSBase>() {
            @Override
            public void onSuccess(RSBase rsBaseList) {
                // Returns before touching any bean when the dialog has been dismissed.
                if (mCommentListAdapter == null)return;
                if (!rsBaseList.isSuccess()) {
                    com.yuanshenbin.basic.util.ToastUtils.shortToast(mContext, rsBaseList.getMsg());
                    return;
                }else {
                    if (type == 0){
                        if (listBean != null){
                            // Toggles the local like on success after flooring the count at zero,
                            // e.g. not liked with -2 becomes 1, and liked with 5 becomes 4.
                            int count = listBean.praiseCount < 0 ? 0 : listBean.praiseCount;
                            if (listBean.praised){//取消点赞
                                listBean.praised = false;
                                count -= 1;
                                ToastUtils.showShort("取消点赞");
                            }else { //点赞
                                count += 1;
                                listBean.praised = true;
                                ToastUtils.showShort("点赞成功");
                            }
                            listBean.praiseCount = count;
                        }

                    }else {
                        if (replyBean != null){
                            // Reply likes toggle the same way but show no toast.
                            int count = replyBean.praiseCount < 0 ? 0 : replyBean.praiseCount;
                            if (replyBean.praised){//取消点赞
                                replyBean.praised = false;
                                count -= 1;
                            }else { //点赞
                                count += 1;
                                replyBean.praised = true;
                            }
                            replyBean.praiseCount = count;
                            if (mCommentListAdapter.getData().size() > 0 && mCommentListAdapter.getData().get(position) != null
                                    && mCommentListAdapter.getData().get(position).replies != null){
                                // Writes the bean back into the parent's replies at its
                                // childPosition before redrawing the parent row.
                                mCommentListAdapter.getData().get(position).replies.set(replyBean.childPosition, replyBean);
                            }
                        }
                    }
                    mCommentListAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Type 1 is the first load and type 2 is load more; the page number comes from mPage and the
     * mode from isPullAndPush.
     */
    private void getCommentListData(int type) {
        ListCommentDTO mModel = new ListCommentDTO();
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()){
            if (AppContext.getInstance().getAppPref().getBrandcheckstatuBean() != null && !TextUtils.isEmpty(mUserId)){
                mModel.setUserId(mUserId);
                mModel.setUserTypeEnum("2");
            }
        }else {
            BrandCheckStatuBean userInfo = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getStoreId())){
                mModel.setUserId(userInfo.getStoreId());
                mModel.setUserTypeEnum("3");
            }
        }
        mModel.setPage(mPage);
        mModel.setDynamicType(mDynamicType);
        mModel.setDynamicBizId(mDynamicBizId);
        mModel.setAppName("copy-merchant-online");
        PostRequest request = IRequest.post(mContext, ApiConstant.getUrl("heat/comment/listComment"),
                new BaseDTO(mModel))
                .loading(isLoading(type));
        request.execute(new AbstractResponse<RSBase<VideoCommentBean>>() {
            @Override
            public void onSuccess(RSBase<VideoCommentBean> rsBaseList) {
                // Results that arrive after dismissal are dropped.
                if (mCommentListAdapter == null)return;
                if (rsBaseList.getCode() == 200) {
                    if (onListDataEmpty(isPullAndPush, rsBaseList)) {
                        mStateLayoutManager.showEmpty();
                    }
                    // The empty state is shown when this response has no items and the adapter
                    // holds none.
                    if ((rsBaseList.getData() == null || rsBaseList.getData().list == null || rsBaseList.getData().list.size() == 0) && mCommentListAdapter.getData().size() == 0) {
                        mStateLayoutManager.showEmpty();
                    }
                    // In replace mode the list is cleared even on an empty page; in append mode an
                    // empty page turns off load-more.
                    if (isPullAndPush) {
                        mDataList.clear();
                        if (rsBaseList.getData() != null && rsBaseList.getData().list != null && rsBaseList.getData().list.size() > 0) {
                            mDataList.addAll(rsBaseList.getData().list);
                        }
                        mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    } else {
                        if (rsBaseList.getData() != null && rsBaseList.getData().list != null && rsBaseList.getData().list.size() > 0) {
                            mDataList.addAll(rsBaseList.getData().list);
                        } else {
                            mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                    }
                    // Load-more turns off on an empty appended page or a first page shorter than
                    // BasicConfig.PAGE_SIZE; otherwise the current load-more is marked complete.
                    if (rsBaseList.getData() != null && rsBaseList.getData().list != null && rsBaseList.getData().list.size() == 0 && !isPullAndPush) {
                        mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    } else if (rsBaseList.getData() != null && rsBaseList.getData().list != null && rsBaseList.getData().list.size() < BasicConfig.PAGE_SIZE && isPullAndPush) {
                        mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    } else {
                        mCommentListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    mCommentListAdapter.notifyDataSetChanged();
                } else {
                    com.yuanshenbin.basic.util.ToastUtils.shortToast(mContext, rsBaseList.getMsg());
                    // A failed first load shows the empty view; a failed load-more undoes its page
                    // step so retrying asks for the same page, e.g. a failed page 3 sets mPage
                    // back to 2.
                    if (isPullAndPush && 1 == type) {
                        mStateLayoutManager.showEmpty();
                    } else if (!isPullAndPush && 2 == type) {
                        mPage--;
                        mCommentListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                if (mCommentListAdapter == null)return;
                // A transport failure during load-more also undoes the page step; first-load
                // failures are shown through onResponseState.
                if (!isPullAndPush){
                    mPage--;
                    mCommentListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onResponseState(ResponseModel responseModel) {
                super.onResponseState(responseModel);
                // Only the first load drives the state layout, so load-more does not cover the
                // list with the loading view.
                if (1 == type) {
                    onStateLayout(responseModel, mStateLayoutManager);
                }
            }
        });

    }

    /**
     * Returns true only for an RSBaseList response in replace mode whose data is null or empty.
     */
    private boolean onListDataEmpty(boolean isPullAndPush, Object response) {
        RSBaseList data;
        boolean result = false;
        if (response instanceof RSBaseList) {
            data = (RSBaseList) response;
            if (isPullAndPush) {
                if (data.getData() == null || data.getData().size() == 0) {
                    result = true;
                }
            }
        }
        return result;
    }

    public void onStateLayout(ResponseModel model, StateLayoutManager layoutManager) {
        if (layoutManager == null || model == null) {
            return;
        }
        // Start shows the loader and success shows the list; on failure, a connected device gets
        // the network view with custom text, otherwise the default network view.
        switch (model.getState()) {
            case 开始:
                layoutManager.showLoading();
                break;
            case 成功:
                layoutManager.showContent();
                break;
            case 失败:
                if (NetworkUtils.isNetworkConnected(layoutManager.getContext())) {
                    layoutManager.getNetworkState().showNetwork(new String[]{"网络似乎开小差了", "重试"});
                } else {
                    layoutManager.showNetwork();
                }
                break;
            default:
                break;
        }
    }

    // 1: 首次加载, 2: 加载更多, 3: 显示加载框
    private boolean isLoading(int type) {
        // Only type 3 turns on the blocking loader; both list load types run without it.
        if (type == 1)return false;
        if (type == 2)return false;
        return type == 3;
    }

    /**
     * onDismiss calls this with an empty id.
     */
    public interface dismissCallBack{
        public void dismiss(String dynamicId);
    }
}
