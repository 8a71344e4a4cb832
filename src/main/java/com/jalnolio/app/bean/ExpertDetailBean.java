package com.jalnolio.app.bean;

/**
 * An expert's plans, in two lists. Only the two list adapters use it; no screen of the tree
 * parses the reply. matchState 3 = finished (isWin 0 = lost), 4 = another final state.
 */
public class ExpertDetailBean {

    /**
     * Has no field of List1Bean or List2Bean type; it only groups the two row classes.
     */
    public static class DataBean {

        /**
         * Has the same fields as List2Bean, yet is a separate type. A change to one is not seen by
         * the other or by its adapter.
         */
        public static class List1Bean {

            private int id;
            private String title;
            private String time;
            /**
             * Money as text. Parse it before summing, since adding strings joins them: "10" + "5"
             * gives "105".
             */
            private String money;
            /**
             * Compared as a number against 3 and 4. No other value gets a meaning here, and Java
             * starts it at 0.
             */
            private int matchState;
            private int isWin;
            /**
             * Seconds since 1970.
             */
            private long addTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getMatchState() {
                return matchState;
            }

            public void setMatchState(int matchState) {
                this.matchState = matchState;
            }

            public int getIsWin() {
                return isWin;
            }

            public void setIsWin(int isWin) {
                this.isWin = isWin;
            }

            public long getAddTime() {
                return addTime;
            }

            public void setAddTime(long addTime) {
                this.addTime = addTime;
            }
        }

        /**
         * Mirrors List1Bean field for field. Keep the two in step when the reply changes.
         */
        public static class List2Bean {

            private int id;
            private String title;
            private String time;
            private String money;
            private int matchState;
            private int isWin;
            /**
             * Seconds since 1970.
             */
            private long addTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getMatchState() {
                return matchState;
            }

            public void setMatchState(int matchState) {
                this.matchState = matchState;
            }

            public int getIsWin() {
                return isWin;
            }

            public void setIsWin(int isWin) {
                this.isWin = isWin;
            }

            public long getAddTime() {
                return addTime;
            }

            public void setAddTime(long addTime) {
                this.addTime = addTime;
            }
        }
    }
}
