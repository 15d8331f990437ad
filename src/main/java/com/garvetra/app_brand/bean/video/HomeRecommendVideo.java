/*
 * Models a paged feed of videos as Gson reads it. The outer class holds the paging values as
 * strings, and `list` holds VideoBean entries. VideoDetailBean describes a single dynamic with its
 * playback and stream addresses, images, linked goods and comments. Many counts come twice: as a
 * raw value and as a companion String field with a Str suffix. Only the nested classes implement
 * Serializable; the page wrapper itself does not.
 */
package com.garvetra.app_brand.bean.video;

import com.google.gson.annotations.SerializedName;
import com.garvetra.app_brand.ui.comment.model.CommentModel;
import com.garvetra.app_brand.ui.dynamic.model.vo.VideoGoodsVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeRecommendVideo {
    /**
     * These paging keys (totals, totalPages, firstPage, prevPage, lastPage) differ from those used
     * by GoodsManagerBean and VideoCommentBean, so paging code written for those beans does not
     * fit this one.
     */
    @SerializedName("totals")
    public String totals;
    @SerializedName("pageNum")
    public String pageNum;
    @SerializedName("pageSize")
    public String pageSize;
    @SerializedName("totalPages")
    public String totalPages;
    @SerializedName("firstPage")
    public String firstPage;
    @SerializedName("prevPage")
    public String prevPage;
    @SerializedName("nextPage")
    public String nextPage;
    @SerializedName("lastPage")
    public String lastPage;
    /**
     * Null when the JSON omits list; an empty JSON array gives an empty ArrayList.
     */
    @SerializedName("list")
    public ArrayList<VideoBean> list;

    /**
     * One feed entry. Gson fills the annotated fields, while draftNum and viewType carry no
     * annotation and bind only under the Gson instance's own field naming.
     */
    public static class VideoBean implements Serializable {
        @SerializedName("userId")
        public String userId;//发布人ID
        @SerializedName("userName")
        public String userName;
        @SerializedName("typeId")
        public String typeId;
        @SerializedName("typeName")
        public String typeName;//所属频道
        @SerializedName("activeLiveTime")
        public String activeLiveTime;
        @SerializedName("status")
        public String status;
        @SerializedName("avatar")
        public String avatar;
        /**
         * Primitive booleans such as live, praised and liveTrailer read as false when their keys
         * are absent, so absence and false cannot be told apart.
         */
        @SerializedName("live")
        public boolean live;
        @SerializedName("dynamicType")
        public String dynamicType;//动态类型
        @SerializedName("dynamicBizId")
        public String dynamicBizId; //动态id（评论用这个）
        @SerializedName("cover")
        public String cover;
        @SerializedName("liveTime")
        public String liveTime;
        @SerializedName("playUrl")
        public String playUrl;
        @SerializedName("downUrl")
        public String downUrl;
        /**
         * praiseCount is text while praiseNum and shareNum are ints; Gson accepts a quoted number
         * such as "12" for the int fields but throws on other text.
         */
        @SerializedName("praiseCount")
        public String praiseCount;
        @SerializedName("praiseCountStr")
        public String praiseCountStr;
        @SerializedName("shareNum")
        public int shareNum;
        @SerializedName("shareNumStr")
        public String shareNumStr;
        @SerializedName("praiseNum")
        public int praiseNum;
        @SerializedName("praised")
        public boolean praised;
        @SerializedName("commentNum")
        public String commentNum;
        @SerializedName("commentNumStr")
        public String commentNumStr;
        @SerializedName("viewCount")
        public String viewCount;
        @SerializedName("content")
        public String content;
        @SerializedName("remark")
        public String remark;
        @SerializedName("state")
        public String state;
        @SerializedName("liveId")
        public String liveId;
        @SerializedName("liveTrailer")
        public boolean liveTrailer;
        @SerializedName("heat")
        public String heat;
        @SerializedName("giftNum")
        public String giftNum;
        @SerializedName("auditState")
        public String auditState;
        @SerializedName("auditRefuseReason")
        public String auditRefuseReason;
        public String draftNum;
        @SerializedName("distance")
        public String distance;

        /**
         * Not annotated and 0 by default; its value comes from its plain field name under Gson's
         * naming policy or from code that sets it.
         */
        public int viewType;

        /**
         * The initializer holds because VideoBean has an implicit no-arg constructor that Gson
         * runs before filling fields, so atTop stays false unless the JSON sets it.
         */
        @SerializedName("atTop")
        public boolean atTop = false;
    }
    /**
     * Full record for one dynamic; its counts are ints with Str companions, unlike VideoBean,
     * where several counts are strings.
     */
    public static  class VideoDetailBean  implements Serializable{
        @SerializedName("dynamicId")
        public String dynamicId; //动态id（评论用这个）
        @SerializedName("appName")
        public String appName;
        @SerializedName("userId")
        public String userId;
        @SerializedName("userName")
        public String userName;
        @SerializedName("userType")
        public String userType;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("dynamicType")
        public String dynamicType;
        @SerializedName("cover")
        public String cover;
        @SerializedName("profile")
        public String profile;
        @SerializedName("playUrl")
        public String playUrl;
        @SerializedName("pushSteamUrl")
        public String pushSteamUrl; //推流地址
        @SerializedName("pullRtmpUrl")
        public String pullRtmpUrl; //拉流地址
        @SerializedName("pullFlvUrl")
        public String pullFlvUrl; //拉流FLV地址
        @SerializedName("pullUdpUrl")
        public String pullUdpUrl; //拉流UDP地址
        @SerializedName("pullMuUrl")
        public String pullMuUrl; //拉流HLS地址
        /**
         * images and imageList bind to two separate keys of the same type, and either one is null
         * if its key is absent.
         */
        @SerializedName("images")
        public List<String> images;
        @SerializedName("imageList")
        public List<String> imageList;
        @SerializedName("activeLiveTime")
        public String activeLiveTime;
        /**
         * An int here, while UserHomeBean reads attentionType as a String.
         */
        @SerializedName("attentionType")
        public int attentionType;//关注状态
        @SerializedName("liveTrailer")
        public boolean liveTrailer;
        @SerializedName("publishTime")
        public String publishTime;
        @SerializedName("publishTimeStr")
        public String publishTimeStr;
        @SerializedName("liveTime")
        public String liveTime;
        @SerializedName("liveName")
        public String liveName;
        @SerializedName("userTag")
        public String userTag;//用户标签
        @SerializedName("state")
        public String state;
        @SerializedName("liveId")
        public String liveId;
        @SerializedName("commentCount")
        public int commentCount;
        @SerializedName("commentCountStr")
        public String commentCountStr;
        @SerializedName("praiseCount")
        public int  praiseCount;
        @SerializedName("praiseCountStr")
        public String praiseCountStr;
        @SerializedName("shareCount")
        public int shareCount;
        @SerializedName("shareCountStr")
        public String shareCountStr;
        @SerializedName("viewCount")
        public int viewCount;
        @SerializedName("viewCountStr")
        public String viewCountStr;
        @SerializedName("content")
        public String content;
        /**
         * isLiving is text while live is a boolean; they come from separate keys, and Gson does
         * not relate them.
         */
        @SerializedName("isLiving")
        public String isLiving;
        @SerializedName("haveGoods")
        public boolean haveGoods;
        @SerializedName("auditState")
        public String auditState;
        @SerializedName("auditTime")
        public String auditTime;
        @SerializedName("auditUser")
        public String auditUser;
        @SerializedName("auditRefuseReason")
        public String auditRefuseReason;
        @SerializedName("musicId")
        public String musicId;
        @SerializedName("live")
        public boolean live;
        /**
         * The element types live in other packages, and Gson builds each element by reflection on
         * those classes.
         */
        @SerializedName("goods")
        public List<VideoGoodsVO> goods;
        @SerializedName("comments")
        public List<CommentModel> comments;
        @SerializedName("praised")
        public boolean praised;// 用户动态点赞（是否）true.已点赞false.未点赞
        @SerializedName("steamInfo")
        public String steamInfo; //视频云信息
        @SerializedName("commercialCode")
        public String commercialCode;//招商标识
        @SerializedName("account")
        public String account ;  //视频云账号
    }

}
