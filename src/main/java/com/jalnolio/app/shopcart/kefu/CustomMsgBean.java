/*
 * Holds the fields of one goods card as public strings, and each getter and setter reads or writes
 * the field of the same name.
 */
package com.jalnolio.app.shopcart.kefu;

import java.io.Serializable;

public class CustomMsgBean implements Serializable {

    /**
     * goodId : 5a3a53468023adfe66386eb4
     * version : 2
     * shopimg : shopkeeper/1536737443_645.jpg
     * title : 金色狮子皮草喇叭袖大衣女
     */
    public String goodId;
    public String version;
    public String shopimg;
    public String title;
    /**
     * Price is stored as a string like the other fields, so it is not parsed, checked or formatted
     * here.
     */
    public String price;

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getShopimg() {
        return shopimg;
    }

    public void setShopimg(String shopimg) {
        this.shopimg = shopimg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
