package com.garvetra.app_brand.ui.invitation.bean.vo;

import java.io.Serializable;

/**
 * The user who invited the signed-in user: avatar, nickname and invite code (empty when nobody
 * did).
 */
public class InvitationMeVO implements Serializable {
    private String avatar;
    private String nickName;
    private String invitationCode;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getInvitationCode() {
        return invitationCode;
    }
}
