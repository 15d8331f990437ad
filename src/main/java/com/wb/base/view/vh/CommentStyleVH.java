/*
 * Holds references to the child views of the evaluation and complaint block: count, rating tags,
 * avatar, name, time, rating bar, text, container and a "more" button. The constructor looks each
 * one up once by id so that binding code can set them directly through the public fields.
 */
package com.wb.base.view.vh;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.wb.base.R;
import com.yuanshenbin.basic.base.BasicViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;

import function.widget.shapeview.view.SuperShapeTextView;

/**
 * @Description: 评价投诉
 */
public class CommentStyleVH extends BasicViewHolder {

    public TextView tv_comment_count;//评价数量
    public TagFlowLayout tag_flowlayout;//评级
    public ImageView iv_comment_avatar;//头像
    public TextView iv_comment_name;//姓名
    public TextView iv_comment_time;//时间
    public AppCompatRatingBar rb_bar;//评价条
    public TextView iv_comment_text;//评价
    public LinearLayout ll_comment_view;
    public SuperShapeTextView evaluate_more;//更多评价

    @Override
    protected int initLayoutId() {
        return R.layout.base_view_comment_style;
    }

    /**
     * Runs the base constructor first, then finds every child by id inside the passed group. Any
     * id absent from that group leaves its field null.
     */
    public CommentStyleVH(ViewGroup view) {
        super(view);
        tv_comment_count = view.findViewById(R.id.tv_comment_count);
        tag_flowlayout = view.findViewById(R.id.tag_flowlayout);
        iv_comment_avatar = view.findViewById(R.id.iv_comment_avatar);
        iv_comment_name = view.findViewById(R.id.iv_comment_name);
        iv_comment_time = view.findViewById(R.id.iv_comment_time);
        rb_bar = view.findViewById(R.id.rb_bar);
        iv_comment_text = view.findViewById(R.id.iv_comment_text);
        ll_comment_view = view.findViewById(R.id.ll_comment_view);
        evaluate_more = view.findViewById(R.id.evaluate_more);
    }
}
