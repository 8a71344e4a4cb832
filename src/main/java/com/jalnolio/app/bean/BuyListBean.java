package com.jalnolio.app.bean;

import java.util.List;

/**
 * Coupons usable for a purchase (/order/coupon): type tells red packet, rate coupon or cash coupon.
 */
public class BuyListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Coupon id as text, kept as sent.
             */
            private String id;
            /**
             * An int code for the coupon kind; it stays 0 if the reply omits type.
             */
            private int type;
            /**
             * Amount and the two thresholds are text as sent; parse them before checking an
             * investment against min_invest or min_due.
             */
            private String amount;
            /**
             * expire_time is kept in the reply's format, unparsed.
             */
            private String expire_time;
            private String min_due;
            private String min_invest;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(String expire_time) {
                this.expire_time = expire_time;
            }

            public String getMin_due() {
                return min_due;
            }

            public void setMin_due(String min_due) {
                this.min_due = min_due;
            }

            public String getMin_invest() {
                return min_invest;
            }

            public void setMin_invest(String min_invest) {
                this.min_invest = min_invest;
            }
        }
    }
}
