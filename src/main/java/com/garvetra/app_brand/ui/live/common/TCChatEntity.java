/*
 * Holds one chat message: sender id, sender name, text and an int type. The id and name getters
 * turn null into an empty string, while getContent returns null as stored. Equality and hashing
 * use type, sender name and content only, so userId never affects them.
 */
package com.garvetra.app_brand.ui.live.common;

import java.util.Objects;

public class TCChatEntity {

    private String userId;
    private String grpSendName;

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSenderName() {
        return grpSendName == null ? "" : grpSendName;
    }

    public void setSenderName(String senderName) {
        this.grpSendName = senderName;
    }

    private String content;
    private int    type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TCChatEntity)) return false;

        TCChatEntity entity = (TCChatEntity) obj;
        if (this.getType() != entity.getType()) {
            return false;
        }
        // Compares the raw field, so a null name and an empty name are unequal even though
        // getSenderName returns "" for both.
        if (!Objects.equals(this.grpSendName, entity.grpSendName)) {
            return false;
        }
        if (this.getContent() != null) {
            return this.getContent().equals(entity.getContent());
        } else if (entity.getContent() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal entities hash equally; e.g. null
        // name, null content and type 2 give 31*(31*0+0)+2 = 2.
        int result = (null != grpSendName ? grpSendName.hashCode() : 0);
        result = 31 * result + (this.getContent() != null ? this.getContent().hashCode() : 0);
        result = 31 * result + this.getType();
        return result;
    }
}
