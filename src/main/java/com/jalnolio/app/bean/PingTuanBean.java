package com.jalnolio.app.bean;

/**
 *  拼团 bean
 */

public class PingTuanBean {
}
