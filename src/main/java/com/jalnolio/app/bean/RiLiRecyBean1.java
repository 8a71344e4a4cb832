package com.jalnolio.app.bean;

import java.util.List;

/**
 * Sign-in page of the live app: this week, this month and the user's streak.
 */
public class RiLiRecyBean1 {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * today_sign_in is an int flag. Nothing here keeps it in step with today's week and month
         * entries.
         */
        private int today_sign_in;
        private UserBean user;
        /**
         * Week entries carry only a flag and no day, so their position in the list is the only
         * thing that tells the days apart.
         */
        private List<ThisWeekSignBean> this_week_sign;
        /**
         * Month entries carry day, is_today and is_sign_in. Nothing here keeps is_today unique, so
         * several entries may claim it.
         */
        private List<ThisMonthWeekBean> this_month_week;

        public int getToday_sign_in() {
            return today_sign_in;
        }

        public void setToday_sign_in(int today_sign_in) {
            this.today_sign_in = today_sign_in;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<ThisWeekSignBean> getThis_week_sign() {
            return this_week_sign;
        }

        public void setThis_week_sign(List<ThisWeekSignBean> this_week_sign) {
            this.this_week_sign = this_week_sign;
        }

        public List<ThisMonthWeekBean> getThis_month_week() {
            return this_month_week;
        }

        public void setThis_month_week(List<ThisMonthWeekBean> this_month_week) {
            this.this_month_week = this_month_week;
        }

        public static class UserBean {

            /**
             * The streak count and defend_star are Strings, so counting or comparing them needs
             * parsing first.
             */
            private String continuous_sign_in_days;
            private String defend_star;

            public String getContinuous_sign_in_days() {
                return continuous_sign_in_days;
            }

            public void setContinuous_sign_in_days(String continuous_sign_in_days) {
                this.continuous_sign_in_days = continuous_sign_in_days;
            }

            public String getDefend_star() {
                return defend_star;
            }

            public void setDefend_star(String defend_star) {
                this.defend_star = defend_star;
            }
        }

        public static class ThisWeekSignBean {

            private int is_sign_in;

            public int getIs_sign_in() {
                return is_sign_in;
            }

            public void setIs_sign_in(int is_sign_in) {
                this.is_sign_in = is_sign_in;
            }
        }

        public static class ThisMonthWeekBean {

            private String day;
            private int is_today;
            private int is_sign_in;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public int getIs_today() {
                return is_today;
            }

            public void setIs_today(int is_today) {
                this.is_today = is_today;
            }

            public int getIs_sign_in() {
                return is_sign_in;
            }

            public void setIs_sign_in(int is_sign_in) {
                this.is_sign_in = is_sign_in;
            }
        }
    }
}
