package com.jalnolio.app.bean;

import java.util.List;

/**
 * Tasks of the welfare centre (/ActivityAward/get_list): data.list and whether the member has
 * signed in today (sign).
 */
public class FuLiZhongXinBean {

    /**
     * Null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int standing for a yes or no. Java starts it at 0 until setSign runs.
         */
        private int sign;
        /**
         * Returned as held, not copied.
         */
        private List<ListBean> list;

        public int getSign() {
            return sign;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String title;
            private String sub_title;
            /**
             * An int with no meaning given here. It is 0 until set.
             */
            private int state;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSub_title() {
                return sub_title;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
