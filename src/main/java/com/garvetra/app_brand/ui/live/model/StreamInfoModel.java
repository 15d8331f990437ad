/*
 * Holds the addresses for one live stream: four playback addresses (UDP, RTMP, M3U8 and FLV) and
 * one push address. Setters store values as given, null included, while every getter turns null
 * into an empty string, so callers can read any address without a null check. It implements
 * Serializable, so it can travel in an Intent extra or a Bundle.
 */
package com.garvetra.app_brand.ui.live.model;

import java.io.Serializable;

public class StreamInfoModel implements Serializable {
    private String playSteamUrlUdp;  
    private String playSteamUrlRtmp; 
    private String playSteamUrlM3u8; 
    private String playSteamUrlFlv;
    /**
     * Address the stream is pushed to, unlike the four fields above, which are read for playback.
     */
    private String pushSteamUrl; 

    public String getPlaySteamUrlUdp() {
        // An unset address and one set to "" look the same to callers; only this getter
        // substitutes, and the field itself may still be null.
        return playSteamUrlUdp == null ? "" : playSteamUrlUdp;
    }

    public void setPlaySteamUrlUdp(String playSteamUrlUdp) {
        this.playSteamUrlUdp = playSteamUrlUdp;
    }

    public String getPlaySteamUrlRtmp() {
        return playSteamUrlRtmp== null ? "" : playSteamUrlRtmp;
    }

    public void setPlaySteamUrlRtmp(String playSteamUrlRtmp) {
        this.playSteamUrlRtmp = playSteamUrlRtmp;
    }

    public String getPlaySteamUrlM3u8() {
        return playSteamUrlM3u8== null ? "" : playSteamUrlM3u8;
    }

    public void setPlaySteamUrlM3u8(String playSteamUrlM3u8) {
        this.playSteamUrlM3u8 = playSteamUrlM3u8;
    }

    public String getPlaySteamUrlFlv() {
        return playSteamUrlFlv== null ? "" : playSteamUrlFlv;
    }

    public void setPlaySteamUrlFlv(String playSteamUrlFlv) {
        this.playSteamUrlFlv = playSteamUrlFlv;
    }

    public String getPushSteamUrl() {
        return pushSteamUrl == null ? "" : pushSteamUrl;
    }

    public void setPushSteamUrl(String pushSteamUrl) {
        this.pushSteamUrl = pushSteamUrl;
    }
}
