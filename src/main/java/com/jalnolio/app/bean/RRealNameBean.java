package com.jalnolio.app.bean;

/**
 *  申请成为商户
 */

public class RRealNameBean {
}
