/*
 * Wraps a list of inviter entries, each an inviter id with a user name and phone. The list is null
 * until set, so callers must check it before iterating.
 */
package com.garvetra.app_brand.ui.user.model.v1;

import java.io.Serializable;
import java.util.List;

/**
 * The inviters found for an invite code at sign-in (searchInviterInfo), shown in LoginInviteDialog
 * to pick one.
 */
public class InviterUserList implements Serializable {
    private List<InviterUserBean> inviterUser;

    public List<InviterUserBean> getInviterUser() {
        return inviterUser;
    }

    public void setInviterUser(List<InviterUserBean> inviterUser) {
        this.inviterUser = inviterUser;
    }

    /**
     * Static nested class, so entries can be built and serialized without an outer instance.
     */
    public static class InviterUserBean implements Serializable {
        private String inviterId;
        private String userName;
        private String userPhone;

        public String getInviterId() {
            return inviterId;
        }

        public void setInviterId(String inviterId) {
            this.inviterId = inviterId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }
}
