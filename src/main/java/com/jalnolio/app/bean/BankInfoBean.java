package com.jalnolio.app.bean;

/**
 * Reply of /bank/userBank. The screens only keep it; no value of it is read.
 */
public class BankInfoBean {
}
