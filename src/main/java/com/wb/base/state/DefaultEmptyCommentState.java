package com.wb.base.state;

/** No comments yet: "暂无评论". */
public class DefaultEmptyCommentState extends DefaultEmptyState {

    @Override
    protected String text() {
        return "暂无评论，快来抢沙发吧~";
    }
}
