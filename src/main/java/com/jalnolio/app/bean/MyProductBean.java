package com.jalnolio.app.bean;

import java.util.List;

/**
 * 我的出借：产品列表
 */
public class MyProductBean {

    /**
     * Here data is a single object holding one list. MyProductNewBean instead has a list of such
     * groups, so the two shapes are not interchangeable.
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

            private String id;
            private String title;
            /**
             * A String here but an int in MyProductNewBean.ListBean; code moved between the two
             * must convert.
             */
            private String new_preferential;
            private String user_interest;
            private String duration;
            private String able;
            /**
             * A double, so decimal values are not held exactly; compare with a tolerance rather
             * than ==.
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

            public String getNew_preferential() {
                return new_preferential;
            }

            public void setNew_preferential(String new_preferential) {
                this.new_preferential = new_preferential;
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
