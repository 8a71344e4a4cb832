package com.jalnolio.app.bean;

import java.util.List;

/**
 * 油卡订单详情
 */
public class MyOilOrderDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * These int fields read 0 when never set, so 0 cannot tell a missing value from a real
         * zero.
         */
        private int id;
        private int type;
        private int oid;
        private int status;
        /**
         * status_text is stored apart from status, and nothing here keeps the two in step.
         */
        private String status_text;
        private String orderno;
        private String order_time;
        private String title;
        private String name;
        private String oil_name;
        private String oil_no;
        private String content;
        /**
         * The money fields (price, amount, money, yuan_jia, postage, coupon) are strings. Any sum
         * or comparison must parse them first and decide how to treat empty or non-numeric text.
         */
        private String price;
        private String amount;
        private String money;
        private String yuan_jia;
        private String postage;
        private String coupon;
        /**
         * plan is null until set, and a null plan is a different state from an empty one.
         */
        private List<PlanBean> plan;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOil_name() {
            return oil_name;
        }

        public void setOil_name(String oil_name) {
            this.oil_name = oil_name;
        }

        public String getOil_no() {
            return oil_no;
        }

        public void setOil_no(String oil_no) {
            this.oil_no = oil_no;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getYuan_jia() {
            return yuan_jia;
        }

        public void setYuan_jia(String yuan_jia) {
            this.yuan_jia = yuan_jia;
        }

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public List<PlanBean> getPlan() {
            return plan;
        }

        public void setPlan(List<PlanBean> plan) {
            this.plan = plan;
        }

        /**
         * One entry of plan. Its price is a string, and nothing links it to the order totals.
         */
        public static class PlanBean {

            private String no;
            private String price;
            private String time;

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
