package com.jalnolio.app.bean;

import java.util.List;

/**
 * 星币充值：面额列表和当前星币
 */
public class MyAccountBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Null until set.
         */
        private List<ListBean> list;
        private UserBean user;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class ListBean {

            /**
             * Price is a String while num is an int, so price must be parsed before any arithmetic
             * with num.
             */
            private String price;
            private int num;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }

        public static class UserBean {

            /**
             * The balance is a String, so it needs parsing before it can be compared or added to.
             */
            private String star_coin_num;

            public String getStar_coin_num() {
                return star_coin_num;
            }

            public void setStar_coin_num(String star_coin_num) {
                this.star_coin_num = star_coin_num;
            }
        }
    }
}
