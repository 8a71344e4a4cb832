package com.jalnolio.app.bean;

import java.util.List;

/**
 * 我的优惠券
 */
public class MyRewardBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null until set; check before iterating.
         */
        private List<VoucherListBean> voucher_list;

        public List<VoucherListBean> getVoucher_list() {
            return voucher_list;
        }

        public void setVoucher_list(List<VoucherListBean> voucher_list) {
            this.voucher_list = voucher_list;
        }

        public static class VoucherListBean {

            private String voucher_title;
            /**
             * Price and limit are both text. Compare them only after parsing, since as strings
             * "100" sorts before "20".
             */
            private String voucher_price;
            private String voucher_limit;
            /**
             * A String, so ordering by it as a date needs parsing first.
             */
            private String voucher_end_date_text;
            private String store_name;
            /**
             * A primitive int, so a voucher never given a state reads 0; its other values are not
             * interpreted here.
             */
            private int voucher_state;

            public String getVoucher_title() {
                return voucher_title;
            }

            public void setVoucher_title(String voucher_title) {
                this.voucher_title = voucher_title;
            }

            public String getVoucher_price() {
                return voucher_price;
            }

            public void setVoucher_price(String voucher_price) {
                this.voucher_price = voucher_price;
            }

            public String getVoucher_limit() {
                return voucher_limit;
            }

            public void setVoucher_limit(String voucher_limit) {
                this.voucher_limit = voucher_limit;
            }

            public String getVoucher_end_date_text() {
                return voucher_end_date_text;
            }

            public void setVoucher_end_date_text(String voucher_end_date_text) {
                this.voucher_end_date_text = voucher_end_date_text;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public int getVoucher_state() {
                return voucher_state;
            }

            public void setVoucher_state(int voucher_state) {
                this.voucher_state = voucher_state;
            }
        }
    }
}
