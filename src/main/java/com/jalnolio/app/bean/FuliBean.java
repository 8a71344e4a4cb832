package com.jalnolio.app.bean;

import java.util.List;

/**
 * The welfare page (/index_list, {code:200} reply): banners, welfare entries, activities and videos.
 */
public class FuliBean {

    /**
     * Null until setData runs. The four lists are read through getData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each list is returned as held, not copied, and stays null until its setter runs.
         */
        private List<BannerBean> banner;
        private List<Fuli> fuli;
        private List<ActivityBean> activity;
        /**
         * Rows are VideoBean, whose keys all come from VideoVipListBean.DataBean.VideoBean.
         * Changing that class changes this one.
         */
        private List<VideoBean> video;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<Fuli> getFuli() {
            return fuli;
        }

        public void setFuli(List<Fuli> fuli) {
            this.fuli = fuli;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        /**
         * Has the same fields as FindBean.DataBean.BannerBean but is a separate type. A change to
         * one does not reach the other.
         */
        public static class BannerBean {

            private int id;
            private String title;
            private String images;
            private String url;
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

        /**
         * Like BannerBean plus description, yet not a subclass of it, so code written for banners
         * does not take these entries.
         */
        public static class Fuli {

            private int id;
            private String title;
            private String description;
            private String images;
            private String url;
            /**
             * type and app_type are ints starting at 0. Neither value is given a meaning here.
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

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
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

        /**
         * status 1/2/3 = not started / running / ended; jump_mode 2 opens activity_details as a URL.
         */
        public static class ActivityBean {

            /**
             * Text here, while BannerBean and Fuli use int ids, so compare it with equals, not ==.
             */
            private String id;
            private String title;
            private String cover_map;
            /**
             * Seconds since 1970, as text.
             */
            private String start_time;
            /**
             * Text like start_time. The bean does not check that it falls after start_time.
             */
            private String end_time;
            /**
             * Compare it against 1, 2 and 3. Java starts it at 0, which matches none of them.
             */
            private int status;
            /**
             * Only 2 is given a meaning. For other values, activity_details is not said to be a
             * URL.
             */
            private int jump_mode;
            /**
             * Holds a URL only when jump_mode is 2, so read jump_mode first.
             */
            private String activity_details;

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

            public String getCover_map() {
                return cover_map;
            }

            public void setCover_map(String cover_map) {
                this.cover_map = cover_map;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getJump_mode() {
                return jump_mode;
            }

            public void setJump_mode(int jump_mode) {
                this.jump_mode = jump_mode;
            }

            public String getActivity_details() {
                return activity_details;
            }

            public void setActivity_details(String activity_details) {
                this.activity_details = activity_details;
            }
        }

        /** A video-VIP tile of the welfare page header: the recharge page's video, same keys. */
        public static class VideoBean extends VideoVipListBean.DataBean.VideoBean {
        }
    }
}
