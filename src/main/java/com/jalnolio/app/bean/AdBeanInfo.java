/*
 * Holds a response made of a numeric code, a message text, a request-method string and one
 * ResultBean. The ResultBean groups five lists of advertisement-like entries: center ads, banners,
 * promotion ads, navs and floor ads. All five entry types carry the same ten fields with the same
 * names and types, but only CenterAds, BannersBean and PromotionAdsBean extend AdBean and override
 * its accessors, so only those three can be handled through an AdBean reference. Every accessor
 * reads or writes one field directly, with no checks, copies or derived values, so the beans need
 * no call order and any field left unset keeps its Java default.
 */
package com.jalnolio.app.bean;

import java.util.List;

public class AdBeanInfo {

    /**
     * code is an int that defaults to 0 until setCode runs, so this field alone cannot show
     * whether a 0 was received or never set.
     */
    private int code;
    /**
     * message and result stay null until set, and getResult hands back the same ResultBean object,
     * so changes made through it show up in this bean.
     */
    private String message;
    private ResultBean result;
    /**
     * requestMethod is declared below its accessors, which Java allows for fields used inside
     * method bodies. Nothing in this class fills it except setRequestMethod.
     */
    public String getRequestMethod() {
        return requestMethod;
    }

    /**
     * Any string is accepted, including null, and it is not checked against any set of method
     * names.
     */
    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    private String requestMethod;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * setResult keeps the reference it is given, null included, so later changes to that
     * ResultBean stay visible here.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * ResultBean only stores five list references. The setters keep the list they are given
     * without copying it, and the getters return that same list, so adding to a returned list
     * changes the bean. A list that was never set is null, not empty.
     */
    public static class ResultBean {
        private List<BannersBean> banners;

        /**
         * The return type uses the fully qualified nested name, which is the same CenterAds class
         * as the short name on the field below, so the accessor and the field agree.
         */
        public List<com.jalnolio.app.bean.AdBeanInfo.ResultBean.CenterAds> getCenter_ads() {
            return center_ads;
        }

        public void setCenter_ads(List<com.jalnolio.app.bean.AdBeanInfo.ResultBean.CenterAds> center_ads) {
            this.center_ads = center_ads;
        }

        private List<CenterAds> center_ads;
        /**
         * promotion_ads, navs and floor_ads stay null until their setters run, so code reading
         * them has to check for null before iterating.
         */
        private List<PromotionAdsBean> promotion_ads;
        private List<NavsBean> navs;
        private List<FloorAdsBean> floor_ads;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public void setBanners(List<BannersBean> banners) {
            this.banners = banners;
        }

        public List<PromotionAdsBean> getPromotion_ads() {
            return promotion_ads;
        }

        public void setPromotion_ads(List<PromotionAdsBean> promotion_ads) {
            this.promotion_ads = promotion_ads;
        }

        public List<NavsBean> getNavs() {
            return navs;
        }

        public void setNavs(List<NavsBean> navs) {
            this.navs = navs;
        }

        public List<FloorAdsBean> getFloor_ads() {
            return floor_ads;
        }

        public void setFloor_ads(List<FloorAdsBean> floor_ads) {
            this.floor_ads = floor_ads;
        }
        public static class CenterAds extends AdBean {

            private int adv_id;
            private int ap_id;
            private String adv_title;
            private String adv_type;
            private String adv_typedate;
            private String adv_code;
            /**
             * adv_startdate and adv_enddate are ints while adv_typedate is a String. The bean
             * never compares the two ints and does not check that the start comes before the end.
             */
            private int adv_startdate;
            private int adv_enddate;
            private int adv_sort;
            /**
             * adv_enabled is held as an int rather than a boolean, and its setter accepts any int
             * without limiting the range.
             */
            private int adv_enabled;

            @Override
            public String getAdv_code() {
                return adv_code;
            }

            @Override
            public void setAdv_code(String adv_code) {
                this.adv_code = adv_code;
            }

            @Override
            public int getAdv_id() {
                return adv_id;
            }

            @Override
            public void setAdv_id(int adv_id) {
                this.adv_id = adv_id;
            }

            @Override
            public int getAp_id() {
                return ap_id;
            }

            @Override
            public void setAp_id(int ap_id) {
                this.ap_id = ap_id;
            }

            @Override
            public String getAdv_title() {
                return adv_title;
            }

            @Override
            public void setAdv_title(String adv_title) {
                this.adv_title = adv_title;
            }

            @Override
            public String getAdv_type() {
                return adv_type;
            }

            @Override
            public void setAdv_type(String adv_type) {
                this.adv_type = adv_type;
            }

            @Override
            public String getAdv_typedate() {
                return adv_typedate;
            }

            @Override
            public void setAdv_typedate(String adv_typedate) {
                this.adv_typedate = adv_typedate;
            }


            @Override
            public int getAdv_startdate() {
                return adv_startdate;
            }

            @Override
            public void setAdv_startdate(int adv_startdate) {
                this.adv_startdate = adv_startdate;
            }

            @Override
            public int getAdv_enddate() {
                return adv_enddate;
            }

            @Override
            public void setAdv_enddate(int adv_enddate) {
                this.adv_enddate = adv_enddate;
            }

            @Override
            public int getAdv_sort() {
                return adv_sort;
            }

            @Override
            public void setAdv_sort(int adv_sort) {
                this.adv_sort = adv_sort;
            }

            @Override
            public int getAdv_enabled() {
                return adv_enabled;
            }

            @Override
            public void setAdv_enabled(int adv_enabled) {
                this.adv_enabled = adv_enabled;
            }
        }

        /**
         * BannersBean repeats CenterAds field for field and method for method. Each subclass holds
         * its own private copies, so a change made to one of the three AdBean subtypes does not
         * reach the others and has to be repeated by hand to keep them alike.
         */
        public static class BannersBean extends AdBean{

            private int adv_id;
            private int ap_id;
            private String adv_title;
            private String adv_type;
            private String adv_typedate;
            private String adv_code;
            private int adv_startdate;
            private int adv_enddate;
            private int adv_sort;
            private int adv_enabled;
            @Override
            public String getAdv_code() {
                return adv_code;
            }

            @Override
            public void setAdv_code(String adv_code) {
                this.adv_code = adv_code;
            }

            @Override
            public int getAdv_id() {
                return adv_id;
            }

            @Override
            public void setAdv_id(int adv_id) {
                this.adv_id = adv_id;
            }

            @Override
            public int getAp_id() {
                return ap_id;
            }

            @Override
            public void setAp_id(int ap_id) {
                this.ap_id = ap_id;
            }

            @Override
            public String getAdv_title() {
                return adv_title;
            }

            @Override
            public void setAdv_title(String adv_title) {
                this.adv_title = adv_title;
            }

            @Override
            public String getAdv_type() {
                return adv_type;
            }

            @Override
            public void setAdv_type(String adv_type) {
                this.adv_type = adv_type;
            }

            @Override
            public String getAdv_typedate() {
                return adv_typedate;
            }

            @Override
            public void setAdv_typedate(String adv_typedate) {
                this.adv_typedate = adv_typedate;
            }


            @Override
            public int getAdv_startdate() {
                return adv_startdate;
            }

            @Override
            public void setAdv_startdate(int adv_startdate) {
                this.adv_startdate = adv_startdate;
            }

            @Override
            public int getAdv_enddate() {
                return adv_enddate;
            }

            @Override
            public void setAdv_enddate(int adv_enddate) {
                this.adv_enddate = adv_enddate;
            }

            @Override
            public int getAdv_sort() {
                return adv_sort;
            }

            @Override
            public void setAdv_sort(int adv_sort) {
                this.adv_sort = adv_sort;
            }

            @Override
            public int getAdv_enabled() {
                return adv_enabled;
            }

            @Override
            public void setAdv_enabled(int adv_enabled) {
                this.adv_enabled = adv_enabled;
            }
        }

        /**
         * PromotionAdsBean is the third AdBean subtype. Like the banner and center lists, a list
         * of it can be read as AdBean values through a wildcard such as List<? extends AdBean>,
         * but a List<PromotionAdsBean> is not itself a List<AdBean>.
         */
        public static class PromotionAdsBean extends AdBean {

            private int adv_id;
            private int ap_id;
            private String adv_title;
            private String adv_type;
            private String adv_typedate;
            private String adv_code;
            private int adv_startdate;
            private int adv_enddate;
            private int adv_sort;
            private int adv_enabled;
            @Override
            public String getAdv_code() {
                return adv_code;
            }
            @Override
            public void setAdv_code(String adv_code) {
                this.adv_code = adv_code;
            }

            @Override
            public int getAdv_id() {
                return adv_id;
            }

            @Override
            public void setAdv_id(int adv_id) {
                this.adv_id = adv_id;
            }

            @Override
            public int getAp_id() {
                return ap_id;
            }

            @Override
            public void setAp_id(int ap_id) {
                this.ap_id = ap_id;
            }

            @Override
            public String getAdv_title() {
                return adv_title;
            }

            @Override
            public void setAdv_title(String adv_title) {
                this.adv_title = adv_title;
            }

            @Override
            public String getAdv_type() {
                return adv_type;
            }

            @Override
            public void setAdv_type(String adv_type) {
                this.adv_type = adv_type;
            }

            @Override
            public String getAdv_typedate() {
                return adv_typedate;
            }

            @Override
            public void setAdv_typedate(String adv_typedate) {
                this.adv_typedate = adv_typedate;
            }


            @Override
            public int getAdv_startdate() {
                return adv_startdate;
            }

            @Override
            public void setAdv_startdate(int adv_startdate) {
                this.adv_startdate = adv_startdate;
            }

            @Override
            public int getAdv_enddate() {
                return adv_enddate;
            }

            @Override
            public void setAdv_enddate(int adv_enddate) {
                this.adv_enddate = adv_enddate;
            }

            @Override
            public int getAdv_sort() {
                return adv_sort;
            }

            @Override
            public void setAdv_sort(int adv_sort) {
                this.adv_sort = adv_sort;
            }

            @Override
            public int getAdv_enabled() {
                return adv_enabled;
            }

            @Override
            public void setAdv_enabled(int adv_enabled) {
                this.adv_enabled = adv_enabled;
            }
        }

        /**
         * NavsBean has the same ten fields as the AdBean subtypes but extends nothing beyond
         * Object. It cannot be passed where an AdBean is required, and its methods are plain
         * methods, not overrides.
         */
        public static class NavsBean {

            private int adv_id;
            private int ap_id;
            private String adv_title;
            private String adv_type;
            private String adv_typedate;
            private String adv_code;
            private int adv_startdate;
            private int adv_enddate;
            private int adv_sort;
            private int adv_enabled;

            public int getAdv_id() {
                return adv_id;
            }

            public void setAdv_id(int adv_id) {
                this.adv_id = adv_id;
            }

            public int getAp_id() {
                return ap_id;
            }

            public void setAp_id(int ap_id) {
                this.ap_id = ap_id;
            }

            public String getAdv_title() {
                return adv_title;
            }

            public void setAdv_title(String adv_title) {
                this.adv_title = adv_title;
            }

            public String getAdv_type() {
                return adv_type;
            }

            public void setAdv_type(String adv_type) {
                this.adv_type = adv_type;
            }

            public String getAdv_typedate() {
                return adv_typedate;
            }

            public void setAdv_typedate(String adv_typedate) {
                this.adv_typedate = adv_typedate;
            }

            public String getAdv_code() {
                return adv_code;
            }

            public void setAdv_code(String adv_code) {
                this.adv_code = adv_code;
            }

            public int getAdv_startdate() {
                return adv_startdate;
            }

            public void setAdv_startdate(int adv_startdate) {
                this.adv_startdate = adv_startdate;
            }

            public int getAdv_enddate() {
                return adv_enddate;
            }

            public void setAdv_enddate(int adv_enddate) {
                this.adv_enddate = adv_enddate;
            }

            public int getAdv_sort() {
                return adv_sort;
            }

            public void setAdv_sort(int adv_sort) {
                this.adv_sort = adv_sort;
            }

            public int getAdv_enabled() {
                return adv_enabled;
            }

            public void setAdv_enabled(int adv_enabled) {
                this.adv_enabled = adv_enabled;
            }
        }

        /**
         * FloorAdsBean matches NavsBean exactly and, like it, stands apart from AdBean. Code that
         * wants to treat floor entries and banner entries alike has to copy fields across or
         * handle each type separately.
         */
        public static class FloorAdsBean {

            private int adv_id;
            private int ap_id;
            private String adv_title;
            private String adv_type;
            private String adv_typedate;
            private String adv_code;
            private int adv_startdate;
            private int adv_enddate;
            private int adv_sort;
            /**
             * Each int field here starts at 0 and each String at null. An entry whose fields were
             * never set therefore reports adv_id 0 and adv_sort 0 instead of showing that the
             * values are missing.
             */
            private int adv_enabled;

            public int getAdv_id() {
                return adv_id;
            }

            public void setAdv_id(int adv_id) {
                this.adv_id = adv_id;
            }

            public int getAp_id() {
                return ap_id;
            }

            public void setAp_id(int ap_id) {
                this.ap_id = ap_id;
            }

            public String getAdv_title() {
                return adv_title;
            }

            public void setAdv_title(String adv_title) {
                this.adv_title = adv_title;
            }

            public String getAdv_type() {
                return adv_type;
            }

            public void setAdv_type(String adv_type) {
                this.adv_type = adv_type;
            }

            public String getAdv_typedate() {
                return adv_typedate;
            }

            public void setAdv_typedate(String adv_typedate) {
                this.adv_typedate = adv_typedate;
            }

            public String getAdv_code() {
                return adv_code;
            }

            public void setAdv_code(String adv_code) {
                this.adv_code = adv_code;
            }

            public int getAdv_startdate() {
                return adv_startdate;
            }

            public void setAdv_startdate(int adv_startdate) {
                this.adv_startdate = adv_startdate;
            }

            public int getAdv_enddate() {
                return adv_enddate;
            }

            public void setAdv_enddate(int adv_enddate) {
                this.adv_enddate = adv_enddate;
            }

            public int getAdv_sort() {
                return adv_sort;
            }

            public void setAdv_sort(int adv_sort) {
                this.adv_sort = adv_sort;
            }

            public int getAdv_enabled() {
                return adv_enabled;
            }

            /**
             * The value is stored as given. The bean itself neither sorts entries by adv_sort nor
             * filters them by adv_enabled.
             */
            public void setAdv_enabled(int adv_enabled) {
                this.adv_enabled = adv_enabled;
            }
        }
    }
}
