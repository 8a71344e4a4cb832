package com.jalnolio.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Friend requests to the member (/FruitcircleFriend/apply_list, mall reply). A request is handed
 * to the agree/refuse screen in an Intent.
 */
public class GuoXiaoQuanNewFriendsBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * This is Serializable so a request can travel in an Intent. Every field is a String. A
         * field of a non-serializable type would make writing the Intent fail.
         */
        public static class ListBean implements Serializable {

            private String friend_id;
            private String nickname;
            private String remark;
            private String avatar;
            /**
             * Here sex is text, unlike the int member_sex on the friend card. Compare it as a
             * string.
             */
            private String sex;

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

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }
        }
    }
}
