package com.jalnolio.app.bean;

import java.util.List;

/**
 * The home page (/index/index_list, {code:200} reply): data.banner, data.fuli and the goods feed
 * data.shop_index. The other nested beans are the rows of the home lists, filled by the screen or by
 * other replies.
 */
public class HomeBean2 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each list is null, not empty, when its key is missing.
         */
        private List<BannerBean> banner;
        private List<FuliBean> fuli;
        /**
         * There is no setter for shop_index. The feed is put in only through the field itself.
         */
        private List<ShopIndexBean> shop_index;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<FuliBean> getFuli() {
            return fuli;
        }

        public void setFuli(List<FuliBean> fuli) {
            this.fuli = fuli;
        }

        public List<ShopIndexBean> getShop_index() {
            return shop_index;
        }

        /**
         * Holds no fields, so nothing of a banner entry is kept in it.
         */
        public static class BannerBean {
        }

        public static class FuliBean {

            private int id;
            private String title;
            private String description;
            /**
             * The images arrive as one string and are kept whole.
             */
            private String images;
            private String url;
            /**
             * Both are ints and read 0 when the key is missing. Nothing here gives 0 a meaning.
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

        public static class MsgBean {

            private String msg;
            /**
             * Seconds since 1970, as text.
             */
            private String create_time;

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            /**
             * For milliseconds, parse this as a long and multiply by 1000L. "1500000000" gives
             * 1500000000000, which is past the int range, so int arithmetic would overflow.
             */
            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }

        /**
         * A fuel-card package: num months at sale (a discount such as 9.5) of price.
         */
        public static class OilIndexBean {

            /**
             * num is an int and reads 0 months when missing. price, sale and dis_price are text
             * and must be parsed before any sum.
             */
            private int num;
            private String price;
            /**
             * Kept as text, so a value such as 9.5 keeps its digits exactly as sent.
             */
            private String sale;
            private String dis_price;
            private String tag;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSale() {
                return sale;
            }

            public void setSale(String sale) {
                this.sale = sale;
            }

            public String getDis_price() {
                return dis_price;
            }

            public void setDis_price(String dis_price) {
                this.dis_price = dis_price;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }

        public static class ShopIndexBean {

            /**
             * The id is text, so compare it with equals, not ==.
             */
            private String id;
            private String title;
            private String price;
            private String dis_price;
            private String cover;
            /**
             * Kept as text. Parse it before sorting or adding.
             */
            private String sold_num;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDis_price() {
                return dis_price;
            }

            public void setDis_price(String dis_price) {
                this.dis_price = dis_price;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getSold_num() {
                return sold_num;
            }

            public void setSold_num(String sold_num) {
                this.sold_num = sold_num;
            }
        }

        public static class ShopPinBean {

            private String title;
            /**
             * The images arrive as one string and are kept whole.
             */
            private String images;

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
        }
    }
}
