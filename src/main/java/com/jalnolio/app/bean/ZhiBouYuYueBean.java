package com.jalnolio.app.bean;

import java.util.List;

/**
 * Booked live shows.
 */
public class ZhiBouYuYueBean {

    /**
     * Null until setContent is called. Every show sits in list, then in each entry's expand.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Each entry holds its show in expand, which is null until set. Check it before
             * reading live_id or title.
             */
            private ExpandBean expand;

            public ExpandBean getExpand() {
                return expand;
            }

            public void setExpand(ExpandBean expand) {
                this.expand = expand;
            }

            public static class ExpandBean {

                /**
                 * live_id is an int and reads 0 while unset, so 0 cannot tell a missing id from a
                 * real one.
                 */
                private int live_id;
                private String title;
                private String cover;
                private String state_text;
                /**
                 * week and date are display text kept as given. Nothing here parses or checks them
                 * against each other.
                 */
                private String week;
                private String date;

                public int getLive_id() {
                    return live_id;
                }

                public void setLive_id(int live_id) {
                    this.live_id = live_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public String getState_text() {
                    return state_text;
                }

                public void setState_text(String state_text) {
                    this.state_text = state_text;
                }

                public String getWeek() {
                    return week;
                }

                public void setWeek(String week) {
                    this.week = week;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }
            }
        }
    }
}
