/*
 * Binds the replies under one parent comment, where each row shows the sender, receiver, text,
 * time and a like toggle. Callers can cap how many rows are shown without trimming the data list,
 * because getItemCount reports the smaller of the real size and the cap. A like tap goes through
 * ItemClick with the parent comment's dynamic id and type. Its completion lambda flips the reply's
 * local like state and count, then redraws that one row. Tapping anywhere else on the row posts
 * the reply model on the shared event bus.
 */
package com.garvetra.app_brand.ui.comment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.ItemClick;
import com.garvetra.app_brand.ui.comment.model.CommentModel;
import com.garvetra.app_brand.ui.comment.model.CommentReplayModel;

import de.hdodenhof.circleimageview.CircleImageView;

import function.base.event.BusProvider;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;

public class ReplayAdapter extends BaseQuickAdapter<CommentReplayModel, BaseViewHolder> {
    /**
     * These view fields are overwritten on every convert call, so at any time they point at the
     * most recently bound row, not at a particular reply.
     */
    private RelativeLayout layoutContent;
    private CircleImageView ivUserHead;
    private LinearLayout layoutTop;
    private TextView txtUserName;
    private TextView txtCommentTime;
    private TextView txtComment;
    private CheckedTextView ckPrize;
    private boolean mIsShowOnlyCount;
    private int mCount = 3;
    /**
     * Supplies the dynamic business id and type sent with every like request for a reply in this
     * list.
     */
    private CommentModel parent_commentModel;

    public ReplayAdapter(CommentModel commentModel) {
        super(R.layout.item_comment_replay_layout);
        parent_commentModel = commentModel;
    }

    public void setShowOnlyThree(boolean isShowOnlyTreeCount) {
        setShowOnlyCount(isShowOnlyTreeCount, 3);
    }

    /**
     * Stores the flag and cap, then redraws the whole list so getItemCount is asked again; the
     * count only takes effect while the flag is true.
     */
    public void setShowOnlyCount(boolean isShowOnlyTreeCount, int count) {
        mIsShowOnlyCount = isShowOnlyTreeCount;
        this.mCount = count;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentReplayModel commentReplayModel) {
        layoutContent = (RelativeLayout) helper.findView(R.id.layout_content);
        ivUserHead = (CircleImageView) helper.findView(R.id.iv_user_head);
        layoutTop = (LinearLayout) helper.findView(R.id.layout_top);
        txtUserName = helper.findView(R.id.txt_user_name);
        txtCommentTime = helper.findView(R.id.txt_comment_time);
        txtComment = helper.findView(R.id.txt_comment);
        ckPrize = helper.findView(R.id.ck_prize);

        ckPrize.setChecked(commentReplayModel.isPraised());

        // The label joins the sender's name, the word 回复 ("reply") and the receiver's name.
        String fromUserName = StringUtil.getString(commentReplayModel.getFromUserName()) + "回复" + commentReplayModel.getToUserName();
        txtUserName.setText(fromUserName);
        txtComment.setText(StringUtil.getString(commentReplayModel.getContent()));
        txtCommentTime.setText(commentReplayModel.getPublishTime());
        ckPrize.setText("" + commentReplayModel.getPraiseCount());
        ImageLoader.loadImage(helper.itemView.getContext(), ivUserHead, commentReplayModel.getAvatar());

        Context context = helper.itemView.getContext();
//                点赞
        ckPrize.setOnClickListener(v2 -> {
            // Sends 1 as the comment type for a reply; the last lambda holds the local state
            // change.
            ItemClick.getItemClick().commentPraise(context, 1, commentReplayModel.getCommentRid(),
                    parent_commentModel.getDynamicBizId(), parent_commentModel.getDynamicType(), () -> {

                        int prizeNum = commentReplayModel.getPraiseCount();
                        // Toggles from the current state, so a reply at 5 likes that is already
                        // liked becomes 4 and not liked, and one at 5 that is not liked becomes 6
                        // and liked.
                        if (commentReplayModel.isPraised()) {
                            commentReplayModel.setPraised(false);
                            prizeNum -= 1;
                        } else {
                            prizeNum += 1;
                            commentReplayModel.setPraised(true);
                        }
                        commentReplayModel.setPraiseCount(prizeNum);
                        // The position is looked up from the model at callback time, so the
                        // correct row is refreshed even if the list shifted since the tap.
                        notifyItemChanged(getItemPosition(commentReplayModel));
                    });
        });

        //            点击回复
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply model itself is the event, and bus subscribers decide what a row tap
                // does.
                BusProvider.getInstance().post(commentReplayModel);
            }
        });

    }


    /**
     * With the cap on and mCount 3, ten replies report 3 rows while two replies still report 2;
     * with the cap off, all rows are reported.
     */
    @Override
    public int getItemCount() {
        if (mIsShowOnlyCount) {
            if (super.getItemCount() > mCount) {
                return mCount;
            }
        }
        return super.getItemCount();
    }
}
