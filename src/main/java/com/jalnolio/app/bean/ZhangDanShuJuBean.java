package com.jalnolio.app.bean;

import java.util.List;

/**
 * Bill: the month's totals and its entries.
 */
public class ZhangDanShuJuBean {

    /**
     * Null until setContent is called. Readers must check it before reading the totals or the
     * entries.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * The three month totals are Strings. Parse them before adding: "12.50" + "7.50" gives
         * "12.507.50" as text, but 20.00 as numbers.
         */
        private String month_spending;
        private String month_profi;
        private String month_recharge;
        private List<ListBean> list;

        public String getMonth_spending() {
            return month_spending;
        }

        public void setMonth_spending(String month_spending) {
            this.month_spending = month_spending;
        }

        public String getMonth_profi() {
            return month_profi;
        }

        public void setMonth_profi(String month_profi) {
            this.month_profi = month_profi;
        }

        public String getMonth_recharge() {
            return month_recharge;
        }

        public void setMonth_recharge(String month_recharge) {
            this.month_recharge = month_recharge;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String resource_type_text;
            /**
             * num is kept as text, like the totals, and created_at is never parsed here.
             */
            private String num;
            private String created_at;

            public String getResource_type_text() {
                return resource_type_text;
            }

            public void setResource_type_text(String resource_type_text) {
                this.resource_type_text = resource_type_text;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
