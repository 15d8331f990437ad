package com.garvetra.app_brand.ui.invitation.bean.param;

import java.io.Serializable;

/**
 * The invite code a user types as the code of the one who invited them.
 */
public class AddInvitationDTO implements Serializable {
    private String invitationCode;

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
