package com.jalnolio.app.bean;

import java.util.List;

/**
 * Stores the member has collected (Constants.API_Store_Collect_List, mall reply).
 */
public class CollectsStroeListBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null until setFavorites_list is called. Treat null like an empty list when drawing the
         * collected stores.
         */
        private List<FavoritesListBean> favorites_list;

        public List<FavoritesListBean> getFavorites_list() {
            return favorites_list;
        }

        public void setFavorites_list(List<FavoritesListBean> favorites_list) {
            this.favorites_list = favorites_list;
        }

        /**
         * All fields are text. store_id is passed on as received, and goods_count needs parsing
         * before any arithmetic or numeric sort.
         */
        public static class FavoritesListBean {

            private String store_id;
            private String store_name;
            private String store_avatar_url;
            private String goods_count;

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getStore_avatar_url() {
                return store_avatar_url;
            }

            public void setStore_avatar_url(String store_avatar_url) {
                this.store_avatar_url = store_avatar_url;
            }

            public String getGoods_count() {
                return goods_count;
            }

            public void setGoods_count(String goods_count) {
                this.goods_count = goods_count;
            }
        }
    }
}
