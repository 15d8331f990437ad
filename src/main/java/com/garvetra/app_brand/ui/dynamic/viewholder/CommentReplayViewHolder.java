/*
 * Binds one reply row: the replier's name and the reply text go through StringUtil.getString, the
 * publish time is set as given, and the avatar is loaded by ImageLoader. initView looks up the
 * child views once and updateUI fills them on each bind, so updateUI relies on initView having run
 * first.
 */
package com.garvetra.app_brand.ui.dynamic.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.comment.model.CommentReplayModel;

import de.hdodenhof.circleimageview.CircleImageView;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;

public class CommentReplayViewHolder extends CommonViewHolder<CommentReplayModel> {
    private CircleImageView ivUserHead;
    private LinearLayout layoutTop;
    private TextView txtUserName;
    private TextView txtCommentTime;
    private TextView txtComment;
    private Context context;

    public CommentReplayViewHolder(View itemView) {
        super(itemView);
        // Kept from the item view, but updateUI uses the context it is passed rather than this
        // field.
        context = itemView.getContext();
    }

    @Override
    protected void initView(View view) {
        ivUserHead = findViewById(R.id.iv_user_head);
        layoutTop = findViewById(R.id.layout_top);
        txtUserName = findViewById(R.id.txt_user_name);
        txtCommentTime = findViewById(R.id.txt_comment_time);
        txtComment = findViewById(R.id.txt_comment);

    }

    @Override
    public void updateUI(Context context, CommentReplayModel model) {
        txtUserName.setText(StringUtil.getString(model.getFromUserName()));
        txtComment.setText(StringUtil.getString(model.getContent()));
        // The publish time is shown exactly as the model's string, with no formatting here.
        txtCommentTime.setText(model.getPublishTime());
        ImageLoader.loadImage(context, ivUserHead, model.getAvatar());
    }
}
