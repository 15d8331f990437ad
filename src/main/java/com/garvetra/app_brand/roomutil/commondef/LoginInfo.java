package com.garvetra.app_brand.roomutil.commondef;

import java.io.Serializable;

/**
 * What the live room needs to sign the user in.
 */
public class LoginInfo implements Serializable {
    public long sdkAppID;
    public String userID;
    public String userSig;
    public String userName;
    public String userAvatar;
}
