package com.jalnolio.app.bean;

import java.util.List;

/**
 * Members below the user in the distribution tree: result.list.
 */
public class FengXiaolowerList {

    /**
     * Under result, not data or content as in the other beans here. Null until setResult runs.
     */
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

        public static class ListBean {

            /**
             * Null until set, so check it before showing it.
             */
            private String member_nickname;
            private String member_avatar;
            /**
             * Text even if it holds an id, so compare it with equals, not ==.
             */
            private String parent_member;

            public String getMember_nickname() {
                return member_nickname;
            }

            public void setMember_nickname(String member_nickname) {
                this.member_nickname = member_nickname;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }

            public String getParent_member() {
                return parent_member;
            }

            public void setParent_member(String parent_member) {
                this.parent_member = parent_member;
            }
        }
    }
}
