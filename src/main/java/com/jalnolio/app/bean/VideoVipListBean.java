package com.jalnolio.app.bean;

import java.util.List;

/**
 * Video memberships on offer.
 */
public class VideoVipListBean {

    private DataBean data;

    /**
     * Returns the stored object itself, which is null until set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * video and video_vip are two separate lists with no link between them here. Each is null
         * rather than empty when never set.
         */
        private List<VideoBean> video;
        private List<VideoVipBean> video_vip;

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        public List<VideoVipBean> getVideo_vip() {
            return video_vip;
        }

        public void setVideo_vip(List<VideoVipBean> video_vip) {
            this.video_vip = video_vip;
        }

        public static class VideoBean {

            /**
             * id reads 0 when never set.
             */
            private int id;
            private String title;
            private String name;
            /**
             * money is held as text in both VideoBean and VideoVipBean; parse it before comparing
             * or adding amounts.
             */
            private String money;
            private String vip_pic;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getVip_pic() {
                return vip_pic;
            }

            public void setVip_pic(String vip_pic) {
                this.vip_pic = vip_pic;
            }
        }

        public static class VideoVipBean {

            /**
             * vid is an int and reads 0 when never set.
             */
            private int vid;
            private String money;
            private String spec_pic;

            public int getVid() {
                return vid;
            }

            public void setVid(int vid) {
                this.vid = vid;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getSpec_pic() {
                return spec_pic;
            }

            public void setSpec_pic(String spec_pic) {
                this.spec_pic = spec_pic;
            }
        }
    }
}
