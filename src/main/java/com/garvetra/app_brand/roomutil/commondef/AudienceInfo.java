/*
 * Bundles a viewer's id, display name and avatar into one Serializable holder whose public fields
 * callers read or overwrite directly.
 */
package com.garvetra.app_brand.roomutil.commondef;

import java.io.Serializable;

/**
 * A user watching the room.
 */
public class AudienceInfo implements Serializable {
    public String userID;
    public String userName;
    public String userAvatar;

    public AudienceInfo(String userID, String userName, String userAvatar) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }
}
