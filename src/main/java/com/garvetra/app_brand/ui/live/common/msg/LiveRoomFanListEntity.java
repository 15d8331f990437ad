/*
 * A read-only holder with no constructor arguments or setters; the getters expose its four fields:
 * user id, nickname, avatar path and coin total.
 */
package com.garvetra.app_brand.ui.live.common.msg;

/**
 * One entry of a room's fan (gift coin) ranking.
 */
public class LiveRoomFanListEntity {
    private long userId;
    private String nickName;
    private String imagePath;
    private long coinAmount;

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public long getCoinAmount() {
        return coinAmount;
    }
}
