package com.jalnolio.app.liveroom;

import android.os.Bundle;

import com.jalnolio.app.liveroom.roomutil.commondef.AnchorInfo;
import com.jalnolio.app.liveroom.roomutil.commondef.AudienceInfo;

/**
 * Events of a live room: room errors and state, anchors and audience coming and going, link-mic
 * and PK requests, and the room's text and custom messages.
 */
public interface IMLVBLiveRoomListener {

    void onError(int errCode, String errMsg, Bundle extraInfo);

    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

    void onDebugLog(String line);

    void onRoomDestroy(String roomID);

    void onAnchorEnter(AnchorInfo anchorInfo);

    void onAnchorExit(AnchorInfo anchorInfo);

    void onAudienceEnter(AudienceInfo audienceInfo);

    void onAudienceExit(AudienceInfo audienceInfo);

    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    void onKickoutJoinAnchor();

    void onRequestRoomPK(AnchorInfo anchorInfo);

    void onQuitRoomPK(AnchorInfo anchorInfo);

    /**
     * The sender is given by id, name and avatar alongside the room the text was sent in.
     */
    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    /**
     * cmd tells custom messages apart; message and extInfo are handed on as received.
     */
    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message, String extInfo);
}
