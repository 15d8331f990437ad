/*
 * Models one page of replies to a comment as Gson reads it. Paging values are strings apart from
 * the boolean flags. The list elements are VideoCommentBean.ReplyBean, so parsed replies share
 * their type with the replies stored on a comment row. The nested ListBean has the same keys as
 * ReplyBean but is not the element type of list.
 */
package com.garvetra.app_brand.bean.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoReplyBean implements Serializable {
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
     * total is a String here but an int in VideoCommentBean, so counts from the two pages need
     * conversion before they can be compared.
     */
    @SerializedName("total")
    public String total;
    @SerializedName("pages")
    public String pages;
    @SerializedName("navigatePages")
    public String navigatePages;
    @SerializedName("navigateFirstPage")
    public String navigateFirstPage;
    @SerializedName("navigateLastPage")
    public String navigateLastPage;
    /**
     * The page numbers around this page, which the server sends as a JSON array of numbers.
     */
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;
    /**
     * Primitive booleans read as false when absent, so a missing hasNextPage cannot be told apart
     * from the last page.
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
    /**
     * Null when the JSON omits list. Gson builds each element as a ReplyBean and fills its
     * unannotated childPosition only if a key of that name appears.
     */
    @SerializedName("list")
    public List<VideoCommentBean.ReplyBean> list;

    /**
     * Differs from ReplyBean in reading praiseCount as a String and in having no childPosition
     * field.
     */
    public static class ListBean implements Serializable {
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
        @SerializedName("praiseCount")
        public String praiseCount;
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

    }
}
