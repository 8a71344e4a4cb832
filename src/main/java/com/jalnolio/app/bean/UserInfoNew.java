package com.jalnolio.app.bean;

/**
 * Live-app user profile (api/auth/user), kept by SharedInfo.
 */
public class UserInfoNew {

    /**
     * Null until set, so callers check it before calling getUser().
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested class, so it can be created on its own, without an enclosing UserInfoNew
     * instance.
     */
    public static class ContentBean {

        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Counts and money amounts are held as text, exactly as received. Parse them before any
         * arithmetic, and expect parsing to fail on null or non-numeric values.
         */
        public static class UserBean {

            /**
             * int fields read 0 when never set, so an id of 0 cannot be told apart from a missing
             * one.
             */
            private int id;
            private String nickname;
            private String avatar_img;
            private String personal_sign;
            /**
             * sex is the numeric code and sex_text its display text. The two are set separately
             * and nothing here keeps them in step.
             */
            private int sex;
            private String sex_text;
            private String city_name;
            private String unique_number;
            private String star_coin_num;
            private String total_star_coin_num;
            private String today_profit;
            private String today_spending;
            private String history_spending;
            /**
             * This follow_num and the one in StarBean are separate fields; setting one never
             * changes the other.
             */
            private String follow_num;
            private String post_num;
            /**
             * is_star is an int while is_bind_wx is a String, so an unset is_star reads 0 but an
             * unset is_bind_wx reads null.
             */
            private int is_star;
            private String is_bind_wx;
            /**
             * star and live stay null unless set; check them before reading their nested values.
             */
            private StarBean star;
            private LiveBean live;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar_img() {
                return avatar_img;
            }

            public void setAvatar_img(String avatar_img) {
                this.avatar_img = avatar_img;
            }

            public String getPersonal_sign() {
                return personal_sign;
            }

            public void setPersonal_sign(String personal_sign) {
                this.personal_sign = personal_sign;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getSex_text() {
                return sex_text;
            }

            public void setSex_text(String sex_text) {
                this.sex_text = sex_text;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getUnique_number() {
                return unique_number;
            }

            public void setUnique_number(String unique_number) {
                this.unique_number = unique_number;
            }

            public String getStar_coin_num() {
                return star_coin_num;
            }

            public void setStar_coin_num(String star_coin_num) {
                this.star_coin_num = star_coin_num;
            }

            public String getTotal_star_coin_num() {
                return total_star_coin_num;
            }

            public void setTotal_star_coin_num(String total_star_coin_num) {
                this.total_star_coin_num = total_star_coin_num;
            }

            public String getToday_profit() {
                return today_profit;
            }

            public void setToday_profit(String today_profit) {
                this.today_profit = today_profit;
            }

            public String getToday_spending() {
                return today_spending;
            }

            public void setToday_spending(String today_spending) {
                this.today_spending = today_spending;
            }

            public String getHistory_spending() {
                return history_spending;
            }

            public void setHistory_spending(String history_spending) {
                this.history_spending = history_spending;
            }

            public String getFollow_num() {
                return follow_num;
            }

            public void setFollow_num(String follow_num) {
                this.follow_num = follow_num;
            }

            public String getPost_num() {
                return post_num;
            }

            public void setPost_num(String post_num) {
                this.post_num = post_num;
            }

            public int getIs_star() {
                return is_star;
            }

            public void setIs_star(int is_star) {
                this.is_star = is_star;
            }

            public String getIs_bind_wx() {
                return is_bind_wx;
            }

            public void setIs_bind_wx(String is_bind_wx) {
                this.is_bind_wx = is_bind_wx;
            }

            public StarBean getStar() {
                return star;
            }

            public void setStar(StarBean star) {
                this.star = star;
            }

            public LiveBean getLive() {
                return live;
            }

            public void setLive(LiveBean live) {
                this.live = live;
            }

            public static class StarBean {

                private int star_id;
                private String follow_num;
                private String live_num;

                public int getStar_id() {
                    return star_id;
                }

                public void setStar_id(int star_id) {
                    this.star_id = star_id;
                }

                public String getFollow_num() {
                    return follow_num;
                }

                public void setFollow_num(String follow_num) {
                    this.follow_num = follow_num;
                }

                public String getLive_num() {
                    return live_num;
                }

                public void setLive_num(String live_num) {
                    this.live_num = live_num;
                }
            }

            public static class LiveBean {

                private String title;
                /**
                 * show_time is kept as text and its format is not checked here.
                 */
                private String show_time;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getShow_time() {
                    return show_time;
                }

                public void setShow_time(String show_time) {
                    this.show_time = show_time;
                }
            }
        }
    }
}
