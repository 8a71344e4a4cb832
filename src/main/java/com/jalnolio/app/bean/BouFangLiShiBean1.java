package com.jalnolio.app.bean;

import java.util.List;

/**
 * Watch history (/api/watch/history, live reply): content.list. select is the screen's own
 * check mark for deleting, not sent by the server.
 */
public class BouFangLiShiBean1 {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Null when the reply has no list key; check it before showing the history.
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
             * Fields map by name to the reply's keys, so renaming one (date_time, play_num) parses
             * without error but leaves it null or 0.
             */
            private int id;
            private int live_id;
            private String title;
            private String cover;
            private String date_time;
            private String live_time;
            /**
             * Counts and times are text as sent; parse before arithmetic.
             */
            private String play_num;
            /**
             * Parsing leaves it false, so a freshly loaded list starts with nothing checked.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getDate_time() {
                return date_time;
            }

            public void setDate_time(String date_time) {
                this.date_time = date_time;
            }

            public String getLive_time() {
                return live_time;
            }

            public void setLive_time(String live_time) {
                this.live_time = live_time;
            }

            public String getPlay_num() {
                return play_num;
            }

            public void setPlay_num(String play_num) {
                this.play_num = play_num;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
