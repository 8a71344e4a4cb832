package com.jalnolio.app.bean;

/**
 *  余额明细
 */

public class RAccountBean {

}
