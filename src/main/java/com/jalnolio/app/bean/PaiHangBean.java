package com.jalnolio.app.bean;

/**
 * 排行榜
 */
public class PaiHangBean {

    public static class ContentBean {

        public static class ListBean {
        }
    }
}
