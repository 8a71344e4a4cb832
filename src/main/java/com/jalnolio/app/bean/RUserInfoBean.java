package com.jalnolio.app.bean;

/**
 * Reply of the mall login and register calls, kept whole by OldSharedInfo.
 */
public class RUserInfoBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * token sits beside info. A reply with a token but no info leaves info null, so callers
         * that read member fields must check info first.
         */
        private String token;
        private InfoBean info;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {

            /**
             * All member fields, including member_id and member_sex, are Strings. Ids must be
             * compared with equals, not ==, and no numeric range is enforced.
             */
            private String member_id;
            private String member_name;
            private String member_nickname;
            private String member_avatar;
            private String member_sex;

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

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

            public String getMember_sex() {
                return member_sex;
            }

            public void setMember_sex(String member_sex) {
                this.member_sex = member_sex;
            }
        }
    }
}
