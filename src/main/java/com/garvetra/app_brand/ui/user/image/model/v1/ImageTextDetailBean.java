package com.garvetra.app_brand.ui.user.image.model.v1;

import java.io.Serializable;
import java.util.List;

/**
 * Plain data holder with public fields. Counts come both as raw ints and as ready-made display
 * strings.
 */
public class ImageTextDetailBean implements Serializable {

    public boolean isPraised;

    public String storeId;
    public String brandId;
    public String userId; //用户id
    public String appName;
    public String brandLogo; //品牌log
    public String headImgPath; //头像地址
    public String nickName;
    public String phone; //手机号
    public String userType;
    public String attentionType; //是否关注

    public String id;
    public String dynamicType;  //动态类型
    public String content;
    public String remark; //备注
    public String draftNum; //草稿箱数量
    public List<String> imgList; //图片列表
    public String createTime;
    public String updateTime;
    public String auditTime; //审核时间
    public String auditStatus; //审核状态
    public int delStatus; //删除状态

    /**
     * Each count has an int field and a ...Str field. They are separate, so changing one does not
     * update the other.
     */
    public int viewCount; //浏览次数
    public String viewCountStr; //浏览次数
    public int commentCount; //评论次数
    public String commentCountStr; //评论次数
    public int shareCount; //分享次数
    public String shareCountStr; //分享次数
    public int praiseCount; //赞
    public String praiseCountStr; //赞

    public int viewType; //查看权限
    public String cover; //封面
    public String avatar; //用户头像

}
