package com.garvetra.app_brand.roomutil.commondef;

import java.io.Serializable;

/**
 * A user who pushes a stream in the room: the anchor, or an audience member linked to the anchor.
 */
public class AnchorInfo implements Serializable {
    public String userID;
    public String userName;
    public String userAvatar;
    public String accelerateURL;

    public AnchorInfo() {
    }

    public AnchorInfo(String userID, String userName, String userAvatar, String accelerateURL) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.accelerateURL = accelerateURL;
    }
}
