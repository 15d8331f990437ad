package com.live.base.bean.vo;

import java.io.Serializable;

/**
 * One comment group of a goods item (e.g. good reviews) with its count.
 */
public class CommonGroupListVO implements Serializable {
    private String commentName;
    private int commentNo;

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public int getCommentNo() {
        return commentNo;
    }

    public void setCommentNo(int commentNo) {
        this.commentNo = commentNo;
    }
}
