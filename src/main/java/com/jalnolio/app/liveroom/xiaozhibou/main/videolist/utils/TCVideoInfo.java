package com.jalnolio.app.liveroom.xiaozhibou.main.videolist.utils;

/**
 * One live or recorded video of the live-room service's video list.
 */
public class TCVideoInfo {
}
