/*
 * Mutable record tying a video player and its view to a play URL, a list position and a status
 * value.
 */
package com.garvetra.app_brand.ui.dynamic.model;

import android.view.View;

import com.tencent.rtmp.TXVodPlayer;

/**
 * @Description : 视频播放器信息记录
 */
 public class PlayerInfo {
    public boolean isBegin;
    public String playURL;
    public TXVodPlayer vodPlayer;
    public View playerView;
    public int pos;
    public int reviewstatus;
}
