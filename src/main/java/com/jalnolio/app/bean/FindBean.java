package com.jalnolio.app.bean;

import java.util.List;

/**
 * The discover page (/find/index, {code:200} reply): banners and news.
 */
public class FindBean {

    /**
     * Null until setData runs. Banner and news are read as getData().getBanner() and
     * getData().getNews().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<BannerBean> banner;
        private List<NewsBean> news;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        /**
         * Has the same fields as FuliBean.DataBean.BannerBean but is a separate type. A change to
         * one does not reach the other.
         */
        public static class BannerBean {

            /**
             * An int here, while NewsBean.id is text, so ids from the two lists are not compared
             * directly.
             */
            private int id;
            private String title;
            private String images;
            private String url;
            /**
             * type and app_type are both ints starting at 0. Neither value is given a meaning
             * here.
             */
            private int type;
            private int app_type;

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

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getApp_type() {
                return app_type;
            }

            public void setApp_type(int app_type) {
                this.app_type = app_type;
            }
        }

        public static class NewsBean {

            /**
             * Text, so compare it with equals, not ==.
             */
            private String id;
            private String title;
            private String pic;
            /**
             * Seconds since 1970, as text.
             */
            private String create_time;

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

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
