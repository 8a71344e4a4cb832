package com.jalnolio.app.bean;

import java.util.List;

/**
 * 分销：个人收益
 */
public class PersonEarnBean {

    /**
     * result is null until set.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Both totals are text. Parse them before summing or comparing; parsing fails on null or
         * non-numeric text.
         */
        private String person_cumulative_earn;
        private String month_cumulative_earn;
        /**
         * This list is null when never set. The getter returns the stored list, so edits through
         * it change this bean.
         */
        private List<ListBean> list;

        public String getPerson_cumulative_earn() {
            return person_cumulative_earn;
        }

        public void setPerson_cumulative_earn(String person_cumulative_earn) {
            this.person_cumulative_earn = person_cumulative_earn;
        }

        public String getMonth_cumulative_earn() {
            return month_cumulative_earn;
        }

        public void setMonth_cumulative_earn(String month_cumulative_earn) {
            this.month_cumulative_earn = month_cumulative_earn;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Every field of an entry is text, including the time and both amounts. Sorting them
             * as strings is lexical, not numeric: "10" comes before "9".
             */
            private String member_avatar;
            private String member_nickname;
            private String orderinviter_addtime;
            private String orderinviter_money;
            private String orderinviter_goods_amount;

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }

            public String getMember_nickname() {
                return member_nickname;
            }

            public void setMember_nickname(String member_nickname) {
                this.member_nickname = member_nickname;
            }

            public String getOrderinviter_addtime() {
                return orderinviter_addtime;
            }

            public void setOrderinviter_addtime(String orderinviter_addtime) {
                this.orderinviter_addtime = orderinviter_addtime;
            }

            public String getOrderinviter_money() {
                return orderinviter_money;
            }

            public void setOrderinviter_money(String orderinviter_money) {
                this.orderinviter_money = orderinviter_money;
            }

            public String getOrderinviter_goods_amount() {
                return orderinviter_goods_amount;
            }

            public void setOrderinviter_goods_amount(String orderinviter_goods_amount) {
                this.orderinviter_goods_amount = orderinviter_goods_amount;
            }
        }
    }
}
