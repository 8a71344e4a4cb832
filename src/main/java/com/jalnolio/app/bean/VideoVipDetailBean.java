package com.jalnolio.app.bean;

import java.util.List;

/**
 * One video membership: the video and its price options.
 */
public class VideoVipDetailBean {

    /**
     * Null until set; check it before reaching video or spec.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private VideoBean video;
        /**
         * One SpecBean per price option. The getter returns this same list, not a copy, so changes
         * made through it show here.
         */
        private List<SpecBean> spec;

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public void setSpec(List<SpecBean> spec) {
            this.spec = spec;
        }

        /**
         * Static nested class, so it can be created without a DataBean instance.
         */
        public static class VideoBean {

            private String title;
            private String desc;
            private String pic;
            private String background;
            /**
             * label_text is null, not an empty list, when never set.
             */
            private List<String> label_text;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public List<String> getLabel_text() {
                return label_text;
            }

            public void setLabel_text(List<String> label_text) {
                this.label_text = label_text;
            }
        }

        /**
         * month, price and money are kept as text. Parse them before using them as numbers, and
         * expect failure on null.
         */
        public static class SpecBean {

            private String item_id;
            private String name;
            private String month;
            private String price;
            private String money;

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
