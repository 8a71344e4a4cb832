package com.jalnolio.app.bean;

/**
 * Mall member information (Member/index).
 */
public class UserInfo {

    /**
     * Null until setResult is called. member_info is also null until it is set, so check both
     * before reading any field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private MemberInfoBean member_info;

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfoBean member_info) {
            this.member_info = member_info;
        }

        public static class MemberInfoBean {

            /**
             * Apart from the order counters, every field is text, including points, balance, level
             * and the totals. Parse them before doing arithmetic or sorting, because "100" sorts
             * before "20" as text.
             */
            private String member_id;
            private String member_name;
            private String member_nickname;
            private String member_avatar;
            private String member_mobile;
            private String member_mobilebind;
            private String member_birthday;
            private String member_auth_state;
            private String member_wxopenid;
            /**
             * Null until set, so check it before calling getNickname. This nickname is kept
             * separate from member_nickname, and nothing here picks between them.
             */
            private MemberWxinfoInfoBean member_wxinfo_info;
            private String member_points;
            private String member_signin_days_series;
            private String level;
            /**
             * The balance is text, so parse it before comparing it with an amount. For example
             * "9.5" is greater than "10" when compared as text.
             */
            private String available_rc_balance;
            private String voucher_count;
            private String collect_total;
            private String focus_total;
            private String foot_total;
            /**
             * These five counters are ints that stay 0 if never set. A 0 cannot be told apart from
             * a missing value, so a badge based on "count > 0" shows nothing in either case.
             */
            private int order_nopay_count;
            private int order_noship_count;
            private int order_noreceipt_count;
            private int order_noeval_count;
            private int order_refund_count;
            private String site_tel;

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

            public String getMember_mobile() {
                return member_mobile;
            }

            public void setMember_mobile(String member_mobile) {
                this.member_mobile = member_mobile;
            }

            public String getMember_mobilebind() {
                return member_mobilebind;
            }

            public void setMember_mobilebind(String member_mobilebind) {
                this.member_mobilebind = member_mobilebind;
            }

            public String getMember_birthday() {
                return member_birthday;
            }

            public void setMember_birthday(String member_birthday) {
                this.member_birthday = member_birthday;
            }

            public String getMember_auth_state() {
                return member_auth_state;
            }

            public void setMember_auth_state(String member_auth_state) {
                this.member_auth_state = member_auth_state;
            }

            public String getMember_wxopenid() {
                return member_wxopenid;
            }

            public void setMember_wxopenid(String member_wxopenid) {
                this.member_wxopenid = member_wxopenid;
            }

            public MemberWxinfoInfoBean getMember_wxinfo_info() {
                return member_wxinfo_info;
            }

            public void setMember_wxinfo_info(MemberWxinfoInfoBean member_wxinfo_info) {
                this.member_wxinfo_info = member_wxinfo_info;
            }

            public String getMember_points() {
                return member_points;
            }

            public void setMember_points(String member_points) {
                this.member_points = member_points;
            }

            public String getMember_signin_days_series() {
                return member_signin_days_series;
            }

            public void setMember_signin_days_series(String member_signin_days_series) {
                this.member_signin_days_series = member_signin_days_series;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getAvailable_rc_balance() {
                return available_rc_balance;
            }

            public void setAvailable_rc_balance(String available_rc_balance) {
                this.available_rc_balance = available_rc_balance;
            }

            public String getVoucher_count() {
                return voucher_count;
            }

            public void setVoucher_count(String voucher_count) {
                this.voucher_count = voucher_count;
            }

            public String getCollect_total() {
                return collect_total;
            }

            public void setCollect_total(String collect_total) {
                this.collect_total = collect_total;
            }

            public String getFocus_total() {
                return focus_total;
            }

            public void setFocus_total(String focus_total) {
                this.focus_total = focus_total;
            }

            public String getFoot_total() {
                return foot_total;
            }

            public void setFoot_total(String foot_total) {
                this.foot_total = foot_total;
            }

            public int getOrder_nopay_count() {
                return order_nopay_count;
            }

            public void setOrder_nopay_count(int order_nopay_count) {
                this.order_nopay_count = order_nopay_count;
            }

            public int getOrder_noship_count() {
                return order_noship_count;
            }

            public void setOrder_noship_count(int order_noship_count) {
                this.order_noship_count = order_noship_count;
            }

            public int getOrder_noreceipt_count() {
                return order_noreceipt_count;
            }

            public void setOrder_noreceipt_count(int order_noreceipt_count) {
                this.order_noreceipt_count = order_noreceipt_count;
            }

            public int getOrder_noeval_count() {
                return order_noeval_count;
            }

            public void setOrder_noeval_count(int order_noeval_count) {
                this.order_noeval_count = order_noeval_count;
            }

            public int getOrder_refund_count() {
                return order_refund_count;
            }

            public void setOrder_refund_count(int order_refund_count) {
                this.order_refund_count = order_refund_count;
            }

            public String getSite_tel() {
                return site_tel;
            }

            public void setSite_tel(String site_tel) {
                this.site_tel = site_tel;
            }

            public static class MemberWxinfoInfoBean {

                private String nickname;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }
        }
    }
}
