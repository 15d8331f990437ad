package com.garvetra.app_brand.ui.live.common.msg;

/**
 * A room member as the chat and the avatar list show them.
 */
public class TCSimpleUserInfo {
    public String userid;
    public String nickname;
    public String avatar;

    public TCSimpleUserInfo(String userId, String nickname, String avatar) {
        this.userid = userId;
        this.nickname = nickname;
        this.avatar = avatar;
    }
}
