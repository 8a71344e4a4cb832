package com.jalnolio.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Phone contacts grouped by initial letter (chart), each with its state in the fruit circle. A
 * contact is handed to the add-friend screen in an Intent. The phone-contacts screen reads the
 * reply of /FruitcircleFriend/phone_list (mall reply): result.list.
 */
public class GuoXiaoQuanPhoneListBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * One entry per initial-letter group. Null, not empty, when the result has no list key.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * chart is the group's letter. items holds its contacts and is null when the group has
             * no items key.
             */
            private String chart;
            private List<ItemsBean> items;

            public String getChart() {
                return chart;
            }

            public void setChart(String chart) {
                this.chart = chart;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * This is Serializable so one contact can go to the add-friend screen in an Intent.
             * The letter groups are not, so pass a single contact, not its group. Any new field
             * must itself be serializable.
             */
            public static class ItemsBean implements Serializable {

                private String friend_id;
                private String nickname;
                private String remark;
                private String avatar;
                /**
                 * The state is kept as text as sent, so compare it with equals.
                 */
                private String state;
                /**
                 * The number is kept as text, so a leading zero or plus sign survives, which a
                 * numeric type would drop.
                 */
                private String mobile;

                public String getFriend_id() {
                    return friend_id;
                }

                public void setFriend_id(String friend_id) {
                    this.friend_id = friend_id;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }
            }
        }
    }
}
