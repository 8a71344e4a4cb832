package com.jalnolio.app.bean;

import java.util.List;

/**
 * A star's live figures (Constants.api_star_live_data, live reply); the screen shows content[0].
 */
public class BenChanZhiBouShuJuBean {

    /**
     * The screen reads only content[0]; the list may be null or empty, so check its size before
     * reading.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String cover;
        /**
         * All figures, times included, are text as sent; parse them before any arithmetic.
         */
        private String click_num;
        private String live_time;
        private String new_fans_num;
        private String show_time;
        private String star_coin_num;
        /**
         * tatol_user_num keeps the reply's own spelling: Gson matches fields by name, so
         * correcting it leaves the value null.
         */
        private String tatol_user_num;
        private String total_barrage;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getClick_num() {
            return click_num;
        }

        public void setClick_num(String click_num) {
            this.click_num = click_num;
        }

        public String getLive_time() {
            return live_time;
        }

        public void setLive_time(String live_time) {
            this.live_time = live_time;
        }

        public String getNew_fans_num() {
            return new_fans_num;
        }

        public void setNew_fans_num(String new_fans_num) {
            this.new_fans_num = new_fans_num;
        }

        public String getShow_time() {
            return show_time;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }

        public String getStar_coin_num() {
            return star_coin_num;
        }

        public void setStar_coin_num(String star_coin_num) {
            this.star_coin_num = star_coin_num;
        }

        public String getTatol_user_num() {
            return tatol_user_num;
        }

        public void setTatol_user_num(String tatol_user_num) {
            this.tatol_user_num = tatol_user_num;
        }

        public String getTotal_barrage() {
            return total_barrage;
        }

        public void setTotal_barrage(String total_barrage) {
            this.total_barrage = total_barrage;
        }
    }
}
