/*
 * Binds the replies under one comment: avatar, a name with an optional "▸ target" part, content,
 * time and like state. It writes each reply's own index into the model and wires the row's tap,
 * long press and like button to the shared listener. Each of these calls passes the parent
 * comment's position given at construction.
 */
package com.garvetra.app_brand.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.video.VideoCommentBean;

import java.util.List;

import function.utils.imageloader.ImageLoader;

/**
 * The replies under one comment. A tap on a reply answers it, a tap on its heart likes it, a long
 * press offers to delete it; each reaches the listener with the parent comment's position (the
 * reply's own index is in its childPosition).
 */
public class DialogReplyListAdapter extends BaseQuickAdapter<VideoCommentBean.ReplyBean, BaseViewHolder> {

    /**
     * The position passed to each method is the parent comment's; the reply's own index is in
     * replyBean.childPosition.
     */
    public interface CommentItemClickListener {
        void onItemClick(View view, VideoCommentBean.ReplyBean replyBean, int position);

        void onLikeClick(View view, VideoCommentBean.ReplyBean replyBean, int position);

        void onLongClick(View view, VideoCommentBean.ReplyBean replyBean, int position);
    }

    /**
     * Fixed when the parent row builds this adapter.
     */
    private final int parentPosition;
    private final CommentItemClickListener listener;

    public DialogReplyListAdapter(List<VideoCommentBean.ReplyBean> replies, int parentPosition, CommentItemClickListener listener) {
        super(R.layout.item_dialog_comment_reply, replies);
        this.parentPosition = parentPosition;
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoCommentBean.ReplyBean item) {
        // The index is written into the model on each bind, so listeners read it from the bean.
        item.childPosition = holder.getLayoutPosition();
        ImageLoader.loadImage(getContext(), holder.getView(R.id.iv_avatar), item.avatar, R.drawable.default_nor_avatar_head);
        // Prefers userName and falls back to fromUserName. With toUserName "B", a reply by "A"
        // shows "A ▸ B".
        String name = item.userName != null ? item.userName : item.fromUserName;
        if (item.toUserName != null && !item.toUserName.isEmpty()) {
            name = name + " ▸ " + item.toUserName;
        }
        holder.setText(R.id.tv_name, name);
        holder.setText(R.id.tv_content, item.content);
        holder.setText(R.id.tv_time, item.publishTimeStr != null ? item.publishTimeStr : item.publishTime);
        holder.setText(R.id.tv_praise_count, String.valueOf(item.praiseCount));
        holder.setImageResource(R.id.iv_praise, item.praised ? R.drawable.icon_prise_select : R.drawable.icon_prise);
        // Without a listener the rows are shown but no click handlers are set.
        if (listener == null) {
            return;
        }
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, item, parentPosition));
        holder.getView(R.id.ll_praise).setOnClickListener(v -> listener.onLikeClick(v, item, parentPosition));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onLongClick(v, item, parentPosition);
            // Returning true consumes the long press, so no click fires after it.
            return true;
        });
    }
}
