package com.jalnolio.app.bean;

import java.io.Serializable;

/**
 * Video membership order passed on to payment.
 */
public class VideoOrderInfo implements Serializable {

    /**
     * Every field is a String, which keeps the whole object serializable. A new field of a
     * non-serializable type would make serialization fail with NotSerializableException.
     */
    private String username;
    private String item_id;
    private String title;
    /**
     * num, price and amount are text. Nothing here checks that amount matches num times price.
     */
    private String num;
    private String price;
    private String amount;
    private String type;
    private String coupon_id;
    private String integral;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
