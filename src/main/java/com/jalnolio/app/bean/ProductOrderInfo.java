/*
 * Collects the values one product order submission needs, all as Strings, filled through setters
 * and read through getters; being Serializable, an instance can be written with Java serialization
 * or passed where that is required.
 */
package com.jalnolio.app.bean;

import java.io.Serializable;

/**
 *  商品提交订单需要的参数
 */

public class ProductOrderInfo implements Serializable{
    /**
     * No access modifier, so code in com.jalnolio.app.bean can read and write these fields
     * directly, bypassing the setters; no serialVersionUID is declared, so adding or removing a
     * field changes the computed one and older serialized instances no longer read back.
     */
    String pid; //商品id
    String spec_id; //规格id
    String price; //商品单价
    /**
     * Nothing checks money against price times num: price "10", num "2" and money "25" are stored
     * as given.
     */
    String money; //商品总价
    String postage; //邮费
    String num; //数量
    String coupon_id; //优惠券id
    String integral;//积分
    String addr_id;//地址id
    String remark;//备注

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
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

    public String getAddr_id() {
        return addr_id;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
