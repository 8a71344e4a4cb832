package com.jalnolio.app.liveroom.roomutil.commondef;

/**
 * What signs a user in to the live room and its IM: the IM app id, the user's id, name, avatar
 * and the user signature handed out by the app's server.
 */
public class LoginInfo {

    /**
     * Kept as a long here, while IMMessageMgr.initialize takes the app id as an int.
     */
    public long sdkAppID;
    public String userID;
    public String userName;
    public String userAvatar;
    public String userSig;
}
