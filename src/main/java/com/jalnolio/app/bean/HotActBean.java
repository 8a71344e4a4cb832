package com.jalnolio.app.bean;

import java.util.List;

/**
 * Activities of the discover page (/index/carousel, /index/carousel2): ext is the page to open.
 */
public class HotActBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String image;
        /**
         * ext is plain text naming the page; this class does not check it.
         */
        private String ext;
        /**
         * Seconds since 1970.
         */
        private long add_time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        /**
         * Multiply by 1000 to get Java milliseconds. The long keeps the product from overflowing:
         * 1,000,000,000 s gives 1,000,000,000,000 ms, which is beyond int.
         */
        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }
    }
}
