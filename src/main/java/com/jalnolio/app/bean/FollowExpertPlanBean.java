package com.jalnolio.app.bean;

import java.util.List;

/**
 * Plans of the experts the member follows (/member/plan): data.list.
 */
public class FollowExpertPlanBean {

    /**
     * Null until setData runs. Rows sit at getData().getList().
     */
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
             * An int, while every other field of the row is text.
             */
            private int id;
            private String username;
            private String identity;
            private String head;
            private String title;
            /**
             * Text as received, unlike the long addTime kept by ExpertDetailBean's rows.
             */
            private String time;
            /**
             * Text, so parse it before any sum, since "10" + "5" gives "105".
             */
            private String money;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
