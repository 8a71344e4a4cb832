package com.jalnolio.app.liveroom.roomutil.commondef;

/**
 * An anchor of a live room (the pusher of a stream), as the room's events name it.
 */
public class AnchorInfo {
}
