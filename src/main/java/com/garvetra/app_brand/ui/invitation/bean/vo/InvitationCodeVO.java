package com.garvetra.app_brand.ui.invitation.bean.vo;

import java.io.Serializable;

/**
 * The user's own invite code and the nickname shown with it.
 */
public class InvitationCodeVO implements Serializable {
    private String invitationCode;
    private String nickName;

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getNickName() {
        return nickName;
    }
}
