package com.jalnolio.app.bean;

import java.util.List;

/**
 * The points shop (/product/index): the member's points, the carousel, two hot products and the
 * product list. category tells the kind of product (the screens compare it with fixed numbers).
 */
public class IntegralShopBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The member's points, as text. This is not the same as ListBean.integral, which belongs
         * to one product row.
         */
        private String integral;
        private List<CarouselBean> carousel;
        /**
         * The size of this list is not checked here. Code that reads two entries must first check
         * that there are two, or get throws IndexOutOfBoundsException.
         */
        private List<HotBean> hot;
        private List<ListBean> list;

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        public List<HotBean> getHot() {
            return hot;
        }

        public void setHot(List<HotBean> hot) {
            this.hot = hot;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A carousel entry carries only an image, with no id or page to open.
         */
        public static class CarouselBean {

            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        public static class HotBean {

            /**
             * The id is text; a screen that needs a number must parse it.
             */
            private String id;
            private String image;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        public static class ListBean {

            private String id;
            private String title;
            private String image;
            /**
             * category is an int and stays 0 if never set, so a missing category cannot be told
             * apart from a 0.
             */
            private int category;
            /**
             * value, integral, market_value, day and min_invest are all text. Parse them before
             * arithmetic; parsing throws NumberFormatException on empty text.
             */
            private String value;
            private String integral;
            private String market_value;
            private String day;
            private String min_invest;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public String getMarket_value() {
                return market_value;
            }

            public void setMarket_value(String market_value) {
                this.market_value = market_value;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getMin_invest() {
                return min_invest;
            }

            public void setMin_invest(String min_invest) {
                this.min_invest = min_invest;
            }
        }
    }
}
