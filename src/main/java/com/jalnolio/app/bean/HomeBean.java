package com.jalnolio.app.bean;

import java.util.List;

/**
 * The lending home page (/index/index_list, code 1 reply): carousel, projects and totals.
 */
public class HomeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * carousel and project are null, not empty, when their keys are missing.
         */
        private List<CarouselBean> carousel;
        private List<ProjectBean> project;
        /**
         * Both totals are text and shown as sent. Parse them before any arithmetic.
         */
        private String total_intervest;
        private String total_people;

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        public List<ProjectBean> getProject() {
            return project;
        }

        public void setProject(List<ProjectBean> project) {
            this.project = project;
        }

        public String getTotal_intervest() {
            return total_intervest;
        }

        public void setTotal_intervest(String total_intervest) {
            this.total_intervest = total_intervest;
        }

        public String getTotal_people() {
            return total_people;
        }

        public void setTotal_people(String total_people) {
            this.total_people = total_people;
        }

        /**
         * ext is the link of the slide; empty when the slide links nowhere.
         */
        public static class CarouselBean {

            private String image;
            /**
             * Null when the key is missing and empty when the slide links nowhere. Check both
             * before opening a link.
             */
            private String ext;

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
        }

        /**
         * Holds no fields, so nothing of a menu entry is kept in it.
         */
        public static class MenuBean {
        }

        /**
         * new_preferential picks the row kind (0 = hot, 1 = new, 6 = newcomer offer); residue is
         * the percentage still to sell.
         */
        public static class ProjectBean {

            private String id;
            private String title;
            /**
             * This is an int, so a missing key reads as 0 and the row shows as hot.
             */
            private int new_preferential;
            private int is_reappearance;
            private String duration;
            private String user_interest;
            private String able;
            /**
             * The minimum amount is text. Parse it before comparing it with what the user enters.
             */
            private String money_min;
            /**
             * The percentage still for sale: 35.5 means 35.5 % left and 64.5 % sold. A missing
             * value reads as 0, which looks sold out.
             */
            private double residue;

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

            public int getNew_preferential() {
                return new_preferential;
            }

            public void setNew_preferential(int new_preferential) {
                this.new_preferential = new_preferential;
            }

            public int getIs_reappearance() {
                return is_reappearance;
            }

            public void setIs_reappearance(int is_reappearance) {
                this.is_reappearance = is_reappearance;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getUser_interest() {
                return user_interest;
            }

            public void setUser_interest(String user_interest) {
                this.user_interest = user_interest;
            }

            public String getAble() {
                return able;
            }

            public void setAble(String able) {
                this.able = able;
            }

            public String getMoney_min() {
                return money_min;
            }

            public void setMoney_min(String money_min) {
                this.money_min = money_min;
            }

            public double getResidue() {
                return residue;
            }

            public void setResidue(double residue) {
                this.residue = residue;
            }
        }
    }
}
