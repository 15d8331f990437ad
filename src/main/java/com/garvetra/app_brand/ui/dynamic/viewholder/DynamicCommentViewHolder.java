/*
 * Binds a top-level comment row with its nested reply list. updateUI fills the author, text, time,
 * avatar, author badge and praise state, then either hands the replies to initReplay or clears the
 * nested list. initReplay builds a fresh ReplayAdapter on each bind and starts with three replies
 * shown. It wires the expand label so taps switch between three and all replies, and the label's
 * checked state decides the adapter mode, the arrow and the text.
 */
package com.garvetra.app_brand.ui.dynamic.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.comment.adapter.ReplayAdapter;
import com.garvetra.app_brand.ui.comment.model.CommentModel;
import com.garvetra.app_brand.ui.comment.model.CommentReplayModel;

import de.hdodenhof.circleimageview.CircleImageView;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DynamicCommentViewHolder extends CommonViewHolder<CommentModel> {
    private RelativeLayout layoutContent;
    private CircleImageView ivUserHead;
    private CheckedTextView txtAllReplay;
    private LinearLayout layoutTop;
    private TextView txtUserName;
    private TextView txtUserType;
    private TextView txtCommentTime;
    private TextView txtComment;
    /**
     * Public, so code outside the holder can reach it, for example to attach a praise click
     * handler.
     */
    public CheckedTextView ckPrize;
    private RecyclerView replayList;
    private ReplayAdapter replayAdapter;
    private Context context;


    public DynamicCommentViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    @Override
    protected void initView(View view) {
        layoutContent = findViewById(R.id.layout_content);
        ivUserHead = findViewById(R.id.iv_user_head);
        txtAllReplay = findViewById(R.id.txt_all_replay);
        layoutTop = findViewById(R.id.layout_top);
        txtUserName = findViewById(R.id.txt_user_name);
        txtUserType = findViewById(R.id.txt_user_type);
        txtCommentTime = findViewById(R.id.txt_comment_time);
        txtComment = findViewById(R.id.txt_comment);
        ckPrize = findViewById(R.id.ck_prize);
        replayList = findViewById(R.id.replay_list);

        // The nested list is set up once per holder: a linear layout, fixed size, and no item
        // animator, so switching between three and all replies shows no change animations.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        replayList.setLayoutManager(linearLayoutManager);
        replayList.setHasFixedSize(true);
        replayList.setItemAnimator(null);

        // Nested scrolling is off so the reply list does not scroll on its own inside the outer
        // list.
        replayList.setNestedScrollingEnabled(false);
    }

    @Override
    public void updateUI(Context context, CommentModel model) {
        txtUserName.setText(StringUtil.getString(model.getUserName()));
        txtComment.setText(StringUtil.getString(model.getContent()));
        txtCommentTime.setText(model.getPublishTime());
        ImageLoader.loadImage(context, ivUserHead, model.getAvatar());

        boolean authorPublish = model.isAuthorPublish();
        // The author badge shows only when the author published the comment; GONE also frees its
        // space.
        txtUserType.setVisibility(authorPublish ? View.VISIBLE : View.GONE);
        ckPrize.setChecked(model.isPraised());
        // Appending an empty string turns the int into text, so 12 becomes "12".
        ckPrize.setText( model.getPraiseCount() + "");
        ArrayList<CommentReplayModel> replyVOS = model.getReplyVOS();

        // With null replies, initReplay is skipped and the reply list and expand label are cleared.
        if (replyVOS != null) {
            initReplay(model, replyVOS);
        } else {
            replayList.setAdapter(null);
            txtAllReplay.setVisibility(View.GONE);
        }
    }

    private void initReplay(CommentModel commentModel, List<CommentReplayModel> replayModelList) {
        // The expand label shows only for more than three replies: with 5 replies it is visible
        // and its remaining count is 5 - 3 = 2. With three or fewer the text is still set, but the
        // label is GONE.
        txtAllReplay.setVisibility(replayModelList.size() > 3 ? View.VISIBLE : View.GONE);
        txtAllReplay.setText(String.format("展开剩余%s条回复", replayModelList.size() - 3));
        txtAllReplay.setChecked(false);
        // Clearing the drawables removes any arrow left from an earlier toggle on a recycled row.
        txtAllReplay.setCompoundDrawables(null, null, null, null);

        replayAdapter = new ReplayAdapter(commentModel);
        replayAdapter.setNewInstance(replayModelList);
        // Starts in collapsed mode, limited to three replies.
        replayAdapter.setShowOnlyCount(true, 3);

        replayList.setAdapter(replayAdapter);

        // Each tap flips the checked state. Checked shows every reply with the down arrow and the
        // collapse text; unchecked goes back to three with the up arrow. The checked state lives
        // on the view and is reset on each new bind to unchecked with no arrow, as a new row is.
        txtAllReplay.setOnClickListener(view -> {

            txtAllReplay.toggle();
            if (txtAllReplay.isChecked()) {
                replayAdapter.setShowOnlyCount(false,replayModelList.size());
            } else {
                replayAdapter.setShowOnlyCount(true,3);
            }
            Drawable drawable = context.getResources().getDrawable(txtAllReplay.isChecked() ? R.mipmap.icon_arrow_down : R.mipmap.icon_arrow_up);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txtAllReplay.setCompoundDrawables(null, null, drawable, null);
            txtAllReplay.setText(!txtAllReplay.isChecked() ? String.format("展开剩余%s条回复", replayModelList.size() - 3) : "点击收起");
        });

    }

}
