package com.garvetra.app_brand.ui.invitation.bean.vo;

import java.io.Serializable;

/**
 * One user the signed-in user invited, directly or through someone they invited.
 */
public class InvitationMeListVO implements Serializable {
    private String id;
    private String avatar;
    private String nickName;
    private String invitationCode;

    public String getId() {
        return id;
    }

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
