/*
 * Custom linear layout that shows one review, with author, avatar, date, text and star score, plus
 * a review count and a flow of review tags with per-tag counts. initLayoutId supplies the layout,
 * and initAdapter builds the tag adapter through mVH, so it relies on the views already being
 * bound. The two setData overloads update separate parts of the layout. getAllComment exposes the
 * "more" view so the caller can attach its own handling.
 */
package com.wb.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.live.base.bean.vo.CommonGroupListVO;
import com.wb.base.R;
import com.wb.base.bean.result.RSCommentListModel;
import com.wb.base.bean.result.RSGoodsCommenModel;
import com.wb.base.view.vh.CommentStyleVH;
import com.yuanshenbin.basic.base.BaseLinearLayout;
import com.yuanshenbin.basic.widget.ITextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CommentStyleView extends BaseLinearLayout<CommentStyleVH> {
    private List<CommonGroupListVO> mStrings;
    private TagAdapter<CommonGroupListVO> mAdapter;

    public CommentStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.base_view_comment_style;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // The adapter keeps this list, so setData refills it in place instead of replacing it.
        mStrings = new ArrayList<>();
        mAdapter = new TagAdapter<CommonGroupListVO>(mStrings) {
            @Override
            public View getView(FlowLayout parent, int position, CommonGroupListVO s) {
                View item = LayoutInflater.from(mContext).inflate(R.layout.base_view_comment_style_item, mVH.tag_flowlayout, false);
                ITextView tv_lable = item.findViewById(R.id.tv_lable);
                // A tag shows as selected only when its count is above zero. The label appends the
                // count in parentheses, so the name "Fast" with count 3 reads "Fast(3)".
                tv_lable.selectedState(s.getCommentNo() > 0 ? true : false);
                tv_lable.setText(s.getCommentName() + String.format("(%s)", s.getCommentNo()));
                return item;
            }
        };
        mVH.tag_flowlayout.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initEvents() {

    }

    public void setData(RSCommentListModel value) {
        // A null model hides the whole review block; otherwise each field is overwritten.
        if (value == null) {
            mVH.ll_comment_view.setVisibility(GONE);
        } else {
            mVH.ll_comment_view.setVisibility(VISIBLE);
            mVH.iv_comment_time.setText(value.getGmtCreate());
            mVH.iv_comment_name.setText(value.getNickName());
            mVH.iv_comment_text.setText(value.getContent());
            mVH.rb_bar.setRating(value.getScore());
            ImageLoader.loadCircleImage(mContext, mVH.iv_comment_avatar, value.getPhoto());
        }
    }

    public void setData(RSGoodsCommenModel value) {
        // Only a non-null model changes the count header and the tags. The count fills the
        // placeholder, so 12 gives "评论 (12)", and the tag list is cleared and refilled before the
        // flow is told to redraw.
        if (value != null) {
            mVH.tv_comment_count.setText(String.format("评论 (%s)", value.getCommentCount()));
            mStrings.clear();
            mStrings.addAll(value.getCommonGroupList());
            mAdapter.notifyDataChanged();
        }
    }

    public View getAllComment(){
        return mVH.evaluate_more;
    }
}
