/*
 * Binds each comment with its avatar, name, content, time and like state. Under the comment it
 * shows a fold or unfold label and, when unfolded, a nested DialogReplyListAdapter. The load-more
 * module's callback is registered once in the constructor and forwards to whichever
 * OnMoreLoadListener is set at that moment. Taps on replies go to the shared replyListener that
 * every nested adapter receives.
 */
package com.garvetra.app_brand.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.video.VideoCommentBean;

import java.util.List;

import function.utils.imageloader.ImageLoader;

/**
 * The comments of a post or video, each with its replies folded under it (isUnfold shows them).
 * The row's ll_praise, ll_group and look_at_all are child-click views the owner registers.
 * Scrolling to the end asks the OnMoreLoadListener for the next page.
 */
public class DialogCommentListAdapter extends BaseQuickAdapter<VideoCommentBean.ListBean, BaseViewHolder>
        implements LoadMoreModule {

    public interface OnMoreLoadListener {
        void onLoadMore();
    }

    /**
     * The same listener is handed to every nested reply adapter.
     */
    private final DialogReplyListAdapter.CommentItemClickListener replyListener;
    private OnMoreLoadListener onMoreLoadListener;

    public DialogCommentListAdapter(Context context, List<VideoCommentBean.ListBean> comments,
                                    DialogReplyListAdapter.CommentItemClickListener replyListener) {
        super(R.layout.item_dialog_comment, comments);
        this.replyListener = replyListener;
        // Registered before any owner listener exists. Until setOnMoreLoadListener is called,
        // reaching the end calls nothing of the owner's.
        getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (onMoreLoadListener != null) {
                onMoreLoadListener.onLoadMore();
            }
        });
    }

    public void setOnMoreLoadListener(OnMoreLoadListener onMoreLoadListener) {
        this.onMoreLoadListener = onMoreLoadListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoCommentBean.ListBean item) {
        // Prefers avatar and falls back to headImgPath. default_nor_avatar_head is the
        // placeholder.
        ImageLoader.loadImage(getContext(), holder.getView(R.id.iv_avatar),
                item.avatar != null ? item.avatar : item.headImgPath, R.drawable.default_nor_avatar_head);
        // The name and the time each fall back to a second field when the first is null.
        holder.setText(R.id.tv_name, item.userName != null ? item.userName : item.nickName);
        holder.setText(R.id.tv_content, item.content);
        holder.setText(R.id.tv_time, item.publishTimeStr != null ? item.publishTimeStr : item.publishTime);
        holder.setText(R.id.tv_praise_count, String.valueOf(item.praiseCount));
        holder.setImageResource(R.id.iv_praise, item.praised ? R.drawable.icon_prise_select : R.drawable.icon_prise);

        // With replyCount 0 or below, the fold group is hidden.
        holder.setGone(R.id.ll_group, item.replyCount <= 0);
        // The label is chosen by isUnfold and formatted with replyCount.
        holder.setText(R.id.tv_unfold, getContext().getString(
                item.isUnfold ? R.string.core_fold_replies : R.string.core_unfold_replies, item.replyCount));
        RecyclerView replies = holder.getView(R.id.rv_reply);
        // The replies stay hidden unless the comment is unfolded and its replies list is loaded
        // and non-empty, even when replyCount is above 0.
        boolean showReplies = item.isUnfold && item.replies != null && !item.replies.isEmpty();
        replies.setVisibility(showReplies ? View.VISIBLE : View.GONE);
        if (showReplies) {
            replies.setLayoutManager(new LinearLayoutManager(getContext()));
            // A new reply adapter is made on every bind, given this row's layout position as its
            // parent position.
            replies.setAdapter(new DialogReplyListAdapter(item.replies, holder.getLayoutPosition(), replyListener));
        }
    }
}
