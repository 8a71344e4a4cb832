package com.jalnolio.app.bean;

import java.util.List;

/**
 * Brands (/Brand/get_list, mall reply): brands by category (brand_c_app), the category names
 * (brand_class_app) and the recommended brands (brand_r).
 */
public class HomeBrandListInfo {

    /**
     * Stays null until set, so callers check it and each list below it before use.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Nothing here ties an entry of brand_c_app to one of brand_class_app; the pairing is made
         * by the screen that sets BrandCAppBean.name.
         */
        private List<BrandCAppBean> brand_c_app;
        private List<BrandClassAppBean> brand_class_app;
        private List<BrandRBean> brand_r;

        /**
         * Returns the stored list itself, not a copy, so changes made through it show in this
         * bean.
         */
        public List<BrandCAppBean> getBrand_c_app() {
            return brand_c_app;
        }

        public void setBrand_c_app(List<BrandCAppBean> brand_c_app) {
            this.brand_c_app = brand_c_app;
        }

        public List<BrandClassAppBean> getBrand_class_app() {
            return brand_class_app;
        }

        public void setBrand_class_app(List<BrandClassAppBean> brand_class_app) {
            this.brand_class_app = brand_class_app;
        }

        public List<BrandRBean> getBrand_r() {
            return brand_r;
        }

        public void setBrand_r(List<BrandRBean> brand_r) {
            this.brand_r = brand_r;
        }

        /**
         * name is set by the screen from brand_class_app.
         */
        public static class BrandCAppBean {

            /**
             * Until the screen sets it, getName returns null.
             */
            private String name;
            private List<BrandValueBean> brand_value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<BrandValueBean> getBrand_value() {
                return brand_value;
            }

            public void setBrand_value(List<BrandValueBean> brand_value) {
                this.brand_value = brand_value;
            }

            /**
             * A different type from BrandClassAppBean.BrandValueBean despite the same name; code
             * that uses both must qualify each by its outer class.
             */
            public static class BrandValueBean {

                private String brand_id;
                private String brand_pic;
                private String gc_id;

                public String getBrand_id() {
                    return brand_id;
                }

                public void setBrand_id(String brand_id) {
                    this.brand_id = brand_id;
                }

                public String getBrand_pic() {
                    return brand_pic;
                }

                public void setBrand_pic(String brand_pic) {
                    this.brand_pic = brand_pic;
                }

                public String getGc_id() {
                    return gc_id;
                }

                public void setGc_id(String gc_id) {
                    this.gc_id = gc_id;
                }
            }
        }

        public static class BrandClassAppBean {

            /**
             * Here brand_value is a single object holding the category name, not a list as in
             * BrandCAppBean.
             */
            private BrandValueBean brand_value;

            public BrandValueBean getBrand_value() {
                return brand_value;
            }

            public void setBrand_value(BrandValueBean brand_value) {
                this.brand_value = brand_value;
            }

            public static class BrandValueBean {

                private String brand_class;

                public String getBrand_class() {
                    return brand_class;
                }

                public void setBrand_class(String brand_class) {
                    this.brand_class = brand_class;
                }
            }
        }

        /**
         * Has the same three fields as BrandCAppBean.BrandValueBean but is a separate type, so a
         * value of one cannot be passed where the other is expected.
         */
        public static class BrandRBean {

            private String brand_id;
            private String brand_pic;
            private String gc_id;

            public String getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public String getBrand_pic() {
                return brand_pic;
            }

            public void setBrand_pic(String brand_pic) {
                this.brand_pic = brand_pic;
            }

            public String getGc_id() {
                return gc_id;
            }

            public void setGc_id(String gc_id) {
                this.gc_id = gc_id;
            }
        }
    }
}
