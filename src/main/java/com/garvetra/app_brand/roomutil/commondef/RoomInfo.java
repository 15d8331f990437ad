package com.garvetra.app_brand.roomutil.commondef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A live room: its id, description, creator, the play url of its stream and the users pushing in it.
 */
public class RoomInfo implements Serializable {
    public String roomID;
    public String roomInfo;
    public String roomName;
    public String roomCreator;
    public String mixedPlayURL;
    public List<AnchorInfo> pushers;

    public RoomInfo(String roomID, String roomInfo, String roomName, String roomCreator, String mixedPlayURL, List<AnchorInfo> pushers) {
        this.roomID = roomID;
        this.roomInfo = roomInfo;
        this.roomName = roomName;
        this.roomCreator = roomCreator;
        this.mixedPlayURL = mixedPlayURL;
        this.pushers = pushers == null ? new ArrayList<AnchorInfo>() : pushers;
    }
}
