package com.jalnolio.app.bean;

import java.util.List;

/**
 * Live list of a star.
 */
public class ZhiBouLieBiaoBean1 {

    /**
     * Here content is the list itself, not an object that holds one as in the other beans. It is
     * null until set.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * id and play_num are Strings. Parse play_num before comparing counts, because as text
         * "100" sorts before "99".
         */
        private String id;
        private String title;
        private String cover;
        private String show_time;
        private String play_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getShow_time() {
            return show_time;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }

        public String getPlay_num() {
            return play_num;
        }

        public void setPlay_num(String play_num) {
            this.play_num = play_num;
        }
    }
}
