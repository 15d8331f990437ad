package com.garvetra.app_brand.roomutil.commondef;

import java.io.Serializable;

/**
 * A live-room audience member as the host sees them: profile, follow counts, follow and mute state.
 */
public class AudienceInfoModel implements Serializable {
    private String userId;
    private String nickname;
    private String avatar;
    private String profile;
    private String followNum;
    private String followerNum;
    /** The member's user type, sent back when following them. */
    private String userType;
    public boolean alrFollow;
    public boolean alrMute;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getProfile() {
        return profile;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getFollowerNum() {
        return followerNum;
    }

    public String getUserType() {
        return userType;
    }

    public boolean alrFollow() {
        return alrFollow;
    }

    public boolean isAlrMute() {
        return alrMute;
    }
}
