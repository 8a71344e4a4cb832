package com.jalnolio.app.bean;

/**
 * Reply of Constants.api_live_detail (live reply). The live room keeps it; no value of it is read.
 */
public class LiveDetail {
}
