package com.jalnolio.app.bean;

/**
 * Sign-in records.
 */
public class SignListBean {
}
