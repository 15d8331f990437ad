/*
 * Holds a comment total and a list of rating groups for Java serialization. It mirrors ScoreGroup,
 * but uses a Serializable nested type in place of the Parcelable CommonGroupList.
 */
package com.garvetra.app_brand.ui.client.shop.model;

import java.io.Serializable;
import java.util.List;

public class GoodsCommentsGroup implements Serializable {

    /**
     * Stored independently of the list size and never computed from commonGroupList.
     */
    private int commentCount;
    private List<CommonGroupListDTO> commonGroupList;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<CommonGroupListDTO> getCommonGroupList() {
        return commonGroupList;
    }

    public void setCommonGroupList(List<CommonGroupListDTO> commonGroupList) {
        this.commonGroupList = commonGroupList;
    }

    /**
     * Because it is static, each element holds no link to an outer GoodsCommentsGroup and
     * serializes on its own. It has the same four fields as CommonGroupList, yet the two types are
     * not interchangeable.
     */
    public static class CommonGroupListDTO implements Serializable {

        private String commentName;
        private int commentNo;
        private int score;
        private int sort;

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

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
