/*
 * Holds the details of a video post in public fields that are read and written directly and passed
 * between screens through Java serialization. Counts come both as numbers and as preformatted
 * strings. The three constants are audit-state codes of the kind stored in auditState.
 */
package com.garvetra.app_brand.ui.user.image.model.v1;

import com.garvetra.app_brand.ui.brand.store.model.v1.UploadBrandParam;

import java.io.Serializable;
import java.util.List;

//动态详情 视频
public class ImageVideoDetailBean implements Serializable {

    // 审核状态
    public static final String AUDIT_STATU_1 = "FH0019.01";
    public static final String AUDIT_STATU_2 = "FH0019.02";
    public static final String AUDIT_STATU_3 = "FH0019.03";


    //视频识别号。
    public String tencentFileId;


    public String account;
    public String activeLiveTime;
    public String appName;
    public String attentionType;
    public String auditRefuseReason;
    public String auditState;
    public String auditTime;
    public String auditUser;
    public String avatar;
    /**
     * Java serialization needs this nested object's class to be Serializable too whenever the
     * field is non-null, or writing the bean throws.
     */
    public UploadBrandParam brandParam;
    public String cacheVideoUrl;
    public int commentCount;
    public String commentCountStr;
    public String content;
    public String cover;
    public String dynamicId;
    public String dynamicType;
    public String images;
    public List<String> imgList;

    public String isLiving;
    public boolean isVideo;
    public String live;
    public String liveId;
    public String liveTime;
    public boolean liveTrailer;
    public String musicId;
    public String playUrl;
    public int praiseCount;
    public String praiseCountStr;
    public boolean praised;
    public String profile;
    public String publishTime;
    public String publishTimeStr;
    public int shareCount;
    public String shareCountStr;
    public String state;
    public String uniquelyIdentifies;
    public String userId;
    public String userName;
    public String userType;
    public String videoDuration;
    public int viewCount;
    public String viewCountStr;
}
