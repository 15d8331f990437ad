/*
 * Read-only evaluation detail: an int score, the text, picture paths and a list of
 * AppraiseDetailListVO replies.
 */
package com.garvetra.app_brand.ui.client.mine.order.bean.vo;

import java.io.Serializable;
import java.util.List;

/**
 * An order's evaluation: score, text, pictures and the replies to it.
 */
public class AppraiseDetailVO implements Serializable {
    private int score;
    private String content;
    /**
     * Both lists are returned as held, so they are null when never set and callers get the same
     * list object.
     */
    private List<String> imagePathList;
    private List<AppraiseDetailListVO> goodsCommentReply;

    public int getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImagePathList() {
        return imagePathList;
    }

    public List<AppraiseDetailListVO> getGoodsCommentReply() {
        return goodsCommentReply;
    }
}
