package com.jalnolio.app.bean;

import java.util.List;

/**
 * 我的出借：分组的产品列表
 */
public class MyProductNewBean {

    /**
     * A list of groups, each with its own list. Either level may be null or empty, so both need
     * checking before iteration.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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

            private String id;
            private String title;
            /**
             * An int here, unlike the String in MyProductBean. When never set it reads 0, the same
             * as an explicit 0.
             */
            private int new_preferential;
            /**
             * Also a primitive int, defaulting to 0 when never set.
             */
            private int is_reappearance;
            private String user_interest;
            private String duration;
            private String able;
            /**
             * A double, so it rounds like any binary fraction: 0.1 + 0.2 gives
             * 0.30000000000000004. Round before display or comparison.
             */
            private double residue;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getNew_preferential() {
                return new_preferential;
            }

            public void setNew_preferential(int new_preferential) {
                this.new_preferential = new_preferential;
            }

            public int getIs_reappearance() {
                return is_reappearance;
            }

            public void setIs_reappearance(int is_reappearance) {
                this.is_reappearance = is_reappearance;
            }

            public String getUser_interest() {
                return user_interest;
            }

            public void setUser_interest(String user_interest) {
                this.user_interest = user_interest;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getAble() {
                return able;
            }

            public void setAble(String able) {
                this.able = able;
            }

            public double getResidue() {
                return residue;
            }

            public void setResidue(double residue) {
                this.residue = residue;
            }
        }
    }
}
