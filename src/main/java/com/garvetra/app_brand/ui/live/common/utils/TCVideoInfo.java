package com.garvetra.app_brand.ui.live.common.utils;

import java.io.Serializable;

/**
 * A live room of the live list: its room, host, title, cover, play address and viewer count.
 */
public class TCVideoInfo implements Serializable {
    public String liveId;
    public String groupId;
    public String userId;
    public String nickname;
    public String avatar;
    public String title;
    public String frontCover;
    public String playUrl;
    public int viewerCount;
}
