package com.jalnolio.app.bean;

/**
 * 支付信息
 */
public class PayInfo {
}
