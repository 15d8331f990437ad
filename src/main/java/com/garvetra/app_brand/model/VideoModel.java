/*
 * Holds the data for one video, live or dynamic item as a mutable, serializable Java bean. Each
 * field has a setter that stores its argument as given and a getter that returns it unchanged,
 * with two exceptions. Five String getters turn null into an empty string, and getFormatNickname
 * shortens the nickname for display. The two nested objects, the video detail and the stream info,
 * are held by reference and are serialized along with the rest of the model.
 */
package com.garvetra.app_brand.model;

import com.garvetra.app_brand.ui.dynamic.model.RSVideoDetail;
import com.garvetra.app_brand.ui.live.model.StreamInfoModel;

import function.utils.EmptyUtil;

import java.io.Serializable;

/**
 * @description：视频模型类，不继承BaseModel
 */
public class VideoModel implements Serializable {
    /**
     * getId returns the id exactly as set, including null; unlike roomId or liveId it has no
     * empty-string fallback.
     */
    private String id;
    /**
     * status is a plain int that reads 0 until set, while auditState is kept as a String; nothing
     * in this class maps one onto the other.
     */
    private int status;// 直播记录状态
    private String auditState;
    private String cover;// 	封面
    private String distance;
    private String dynamicBizId; // 动态唯一集合编号
    private String dynamicType;//	动态类型
    /**
     * heat and giftNum are stored as strings, so counting or formatting them means parsing first,
     * unlike praiseCount, viewCount and commentNum, which are ints.
     */
    private String heat;// 	热度
    private String giftNum;//礼物数量
    private int attentionType; // 关注类型
    private String liveId;
    /**
     * Read through getRoomId, which returns an empty string instead of null, so callers can
     * compare or concatenate it without a null check; the setter still stores null if given null.
     */
    private String roomId;// 房间ID
    private String goodsIds; // 	商品主id
    private String imagePathCode;
    private String purpose;
    private String liveTime;
    private int praiseCount;
    private boolean praised;// 点赞状态
    private String title;
    private String content;// 内容
    /**
     * getRealTimeScreenshot follows the same rule as getRoomId and maps a null value to an empty
     * string.
     */
    private String realTimeScreenshot;//直播间实时截图
    /**
     * Independent of the live flag below; nothing in this class keeps playLiveStream and live in
     * step, so each must be set on its own.
     */
    private boolean playLiveStream;//是否正在播放实时流
    private String liveName;
    private String userId;
    private String image;// 封面图
    private boolean live;// 是否正在直播
    private boolean atTop;// 是否需要置顶，true 标识需要置顶，false 标识不需要
    private String liveWallSticker;
    private String auditRefuseReason;// 审核拒绝原因
    private int viewCount;
    private String avatar;
    private boolean liveTrailer;
    private boolean active;
    /**
     * The explicit 0 matches the int default, so a model that never receives setCommentNum reports
     * zero comments.
     */
    private int commentNum = 0;//评论数量
    private String playUrl;//播放地址
    /**
     * Because the class is Serializable, serializing it fails with NotSerializableException if
     * this field or streamInfo holds a non-null object whose type is not serializable.
     */
    private RSVideoDetail dynamicDetailVO;//动态详情和直播详情的对象
    private StreamInfoModel streamInfo;
    /**
     * Exposed in two forms: getNickname returns the full text with null mapped to an empty string,
     * and getFormatNickname returns a shortened display form.
     */
    private String nickname;//当前博主名称

    public boolean isPlayLiveStream() {
        return playLiveStream;
    }

    public void setPlayLiveStream(boolean playLiveStream) {
        this.playLiveStream = playLiveStream;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAttentionType() {
        return attentionType;
    }

    public String getRealTimeScreenshot() {
        return realTimeScreenshot == null ? "" : realTimeScreenshot;
    }

    public String getRoomId() {
        return roomId == null ? "" : roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRealTimeScreenshot(String realTimeScreenshot) {
        this.realTimeScreenshot = realTimeScreenshot;
    }

    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
    }

    public String getAuditRefuseReason() {
        return auditRefuseReason;
    }

    public void setAuditRefuseReason(String auditRefuseReason) {
        this.auditRefuseReason = auditRefuseReason;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    public String getHeat() {
        return heat;
    }

    public void setHeat(String heat) {
        this.heat = heat;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public RSVideoDetail getDynamicDetailVO() {
        return dynamicDetailVO;
    }

    public void setDynamicDetailVO(RSVideoDetail dynamicDetailVO) {
        this.dynamicDetailVO = dynamicDetailVO;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }


    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDynamicBizId() {
        return dynamicBizId;
    }

    public void setDynamicBizId(String dynamicBizId) {
        this.dynamicBizId = dynamicBizId;
    }

    public String getLiveId() {
        // An empty string is returned instead of null, so a model without a live id still gives a
        // usable string.
        return liveId == null ? "" : liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public boolean isAtTop() {
        return atTop;
    }

    public void setAtTop(boolean atTop) {
        this.atTop = atTop;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public boolean isLiveTrailer() {
        return liveTrailer;
    }

    public void setLiveTrailer(boolean liveTrailer) {
        this.liveTrailer = liveTrailer;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImagePathCode() {
        return imagePathCode;
    }

    public void setImagePathCode(String imagePathCode) {
        this.imagePathCode = imagePathCode;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    public String getLiveWallSticker() {
        return liveWallSticker;
    }

    public void setLiveWallSticker(String liveWallSticker) {
        this.liveWallSticker = liveWallSticker;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public StreamInfoModel getStreamInfo() {
        return streamInfo;
    }

    public void setStreamInfo(StreamInfoModel streamInfo) {
        this.streamInfo = streamInfo;
    }

    public boolean isActive() {
        return active;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getFormatNickname() {
        // Keeps at most the first 8 chars and appends an ellipsis. For example, a 10-char nickname
        // ABCDEFGHIJ becomes ABCDEFGH..., and a nickname of exactly 8 chars comes back unchanged.
        // When EmptyUtil reports the nickname as empty, the result is an empty string.
        return EmptyUtil.isNotEmpty(nickname) ? (nickname.length() > 8 ? nickname.substring(0, 8) + "..." : nickname) : "";
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        // Same null-to-empty rule as getNickname, so callers receive an empty string instead of
        // null.
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
