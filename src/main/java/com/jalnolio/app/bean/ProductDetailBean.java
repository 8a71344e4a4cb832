package com.jalnolio.app.bean;

/**
 * 商品详情
 */
public class ProductDetailBean {
}
