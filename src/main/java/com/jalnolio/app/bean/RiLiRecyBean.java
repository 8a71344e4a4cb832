package com.jalnolio.app.bean;

/**
 * Guard calendar days.
 */
public class RiLiRecyBean {

    /**
     * ContentBean holds no list, and RiLiRecyBean holds no ContentBean, so each ListBean stands on
     * its own.
     */
    public static class ContentBean {

        public static class ListBean {

            /**
             * day is a String, not a date. is_today and is_defend are int flags that read 0 when
             * unset.
             */
            private String day;
            private int is_today;
            private int is_defend;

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

            public int getIs_defend() {
                return is_defend;
            }

            public void setIs_defend(int is_defend) {
                this.is_defend = is_defend;
            }
        }
    }
}
