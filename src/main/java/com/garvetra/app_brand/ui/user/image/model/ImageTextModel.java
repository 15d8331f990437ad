package com.garvetra.app_brand.ui.user.image.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One image-text post of a user: text, pictures, praise and comment counts, audit state
 * (BaseEnumManager.ImgTxtAuditState), and the live trailer it may announce.
 */
public class ImageTextModel implements Serializable {
    private String dynamicBizId;
    private String content;
    private ArrayList<String> images = new ArrayList<>();
    private int praiseCount;
    private int commentCount;
    private String auditState = "";
    private boolean liveTrailer;
    private String liveTime;

    public String getDynamicBizId() {
        return dynamicBizId;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getAuditState() {
        return auditState;
    }

    public boolean isLiveTrailer() {
        return liveTrailer;
    }

    public String getLiveTime() {
        return liveTime;
    }
}
