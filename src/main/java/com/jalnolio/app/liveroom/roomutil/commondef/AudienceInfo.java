package com.jalnolio.app.liveroom.roomutil.commondef;

/**
 * A viewer of a live room, as the room's events name it.
 */
public class AudienceInfo {
}
