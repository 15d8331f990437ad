/*
 * Models one page of comments on a dynamic, where each comment can carry its own page of replies.
 * Gson fills the annotated paging fields and the ListBean rows. On each row, isUnfold, page and
 * replies carry no annotation and hold the reply-list state alongside the parsed data. ReplyBean
 * is the element type both for those replies and for the reply page in VideoReplyBean.
 */
package com.garvetra.app_brand.bean.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoCommentBean implements Serializable {
    @SerializedName("pageNum")
    public String pageNum;
    @SerializedName("pageSize")
    public String pageSize;
    @SerializedName("size")
    public String size;
    @SerializedName("startRow")
    public String startRow;
    @SerializedName("endRow")
    public String endRow;
    /**
     * Unlike the other paging values, total is an int, so a missing key reads as 0 and a
     * non-numeric value makes parsing throw.
     */
    @SerializedName("total")
    public int total;
    @SerializedName("pages")
    public String pages;
    @SerializedName("navigatePages")
    public String navigatePages;
    @SerializedName("navigateFirstPage")
    public String navigateFirstPage;
    @SerializedName("navigateLastPage")
    public String navigateLastPage;
    /**
     * Primitive booleans read as false when their keys are absent, so a missing hasNextPage looks
     * the same as a last page.
     */
    @SerializedName("isFirstPage")
    public boolean isFirstPage;
    @SerializedName("isLastPage")
    public boolean isLastPage;
    @SerializedName("hasPreviousPage")
    public boolean hasPreviousPage;
    @SerializedName("prePage")
    public String prePage;
    @SerializedName("nextPage")
    public String nextPage;
    @SerializedName("hasNextPage")
    public boolean hasNextPage;
    @SerializedName("list")
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("commentId")
        public String commentId;
        @SerializedName("dynamicBizId")
        public String dynamicBizId;
        @SerializedName("dynamicType")
        public String dynamicType;
        @SerializedName("userId")
        public String userId;
        @SerializedName("userName")
        public String userName;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("nickName")
        public String nickName;
        @SerializedName("headImgPath")
        public String headImgPath;
        /**
         * replyCount is an int on comments but a String on ReplyBean, so code comparing them must
         * convert one side.
         */
        @SerializedName("replyCount")
        public int replyCount;
        @SerializedName("content")
        public String content;
        @SerializedName("publishTime")
        public String publishTime;
        @SerializedName("publishTimeStr")
        public String publishTimeStr;
        @SerializedName("praiseCount")
        public int praiseCount;
        @SerializedName("praised")
        public boolean praised;//用户评论点赞（是否）true.已点赞false.未点赞
        @SerializedName("toUserId")
        public String toUserId;
        @SerializedName("type")
        public String type;
        @SerializedName("status")
        public String status;
        @SerializedName("appName")
        public String appName;
        @SerializedName("authorPublish")
        public boolean authorPublish;
        public boolean isUnfold;//是否展开回复列表
        public int page;//当前回复列表页数
        /**
         * Null unless the JSON has a replies key or code assigns a list, so adding replies needs a
         * null check first.
         */
        public List<ReplyBean> replies;
    }
    /**
     * One reply. It is also the element type of VideoReplyBean.list, so a fetched reply page
     * yields objects that can go straight into a comment's replies.
     */
    public static class ReplyBean implements Serializable {
        @SerializedName("replyId")
        public String replyId;
        @SerializedName("commentId")
        public String commentId;
        @SerializedName("dynamicBizId")
        public String dynamicBizId;
        @SerializedName("dynamicType")
        public String dynamicType;
        @SerializedName("replyCount")
        public String replyCount;
        @SerializedName("replyCountStr")
        public String replyCountStr;
        @SerializedName("content")
        public String content;
        @SerializedName("publishTime")
        public String publishTime;
        @SerializedName("publishTimeStr")
        public String publishTimeStr;
        /**
         * praiseCount is an int with a separate praiseCountStr, while replyCount stays a String.
         */
        @SerializedName("praiseCount")
        public int praiseCount;
        @SerializedName("praiseCountStr")
        public String praiseCountStr;
        @SerializedName("praised")
        public boolean praised;//用户评论点赞（是否）true.已点赞false.未点赞
        @SerializedName("userId")
        public String userId;
        @SerializedName("userName")
        public String userName;
        @SerializedName("toUserId")
        public String toUserId;
        @SerializedName("toUserName")
        public String toUserName;
        @SerializedName("type")
        public String type;
        @SerializedName("status")
        public String status;
        @SerializedName("appName")
        public String appName;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("fromUserName")
        public String fromUserName;
        @SerializedName("authorPublish")
        public boolean authorPublish;
        public int childPosition; // 该条回复所在的子项位置
    }
}
