package com.jalnolio.app.bean;

import java.util.List;

/**
 * Flash sale goods and the end time of the sale.
 */
public class XianShiResultBean {

    /**
     * Null until setResult is called. Readers must check it before reading end_time or the list.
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
         * end_time is a long and reads 0 while unset. Its unit is not fixed here, so confirm it
         * before comparing with System.currentTimeMillis().
         */
        private long end_time;
        private List<ListBean> list;

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * The prices and storage_num are Strings kept as given. Parse them before any
             * arithmetic, because string comparison puts "10" before "9".
             */
            private String goods_id;
            private String groupbuy_name;
            private String groupbuy_image;
            private String groupbuy_price;
            private String goods_price;
            private String storage_num;
            /**
             * storage_num_zong and yishou are ints and read 0 while unset. storage_num, unlike
             * them, is a String and reads null.
             */
            private int storage_num_zong;
            private int yishou;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGroupbuy_name() {
                return groupbuy_name;
            }

            public void setGroupbuy_name(String groupbuy_name) {
                this.groupbuy_name = groupbuy_name;
            }

            public String getGroupbuy_image() {
                return groupbuy_image;
            }

            public void setGroupbuy_image(String groupbuy_image) {
                this.groupbuy_image = groupbuy_image;
            }

            public String getGroupbuy_price() {
                return groupbuy_price;
            }

            public void setGroupbuy_price(String groupbuy_price) {
                this.groupbuy_price = groupbuy_price;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getStorage_num() {
                return storage_num;
            }

            public void setStorage_num(String storage_num) {
                this.storage_num = storage_num;
            }

            public int getStorage_num_zong() {
                return storage_num_zong;
            }

            public void setStorage_num_zong(int storage_num_zong) {
                this.storage_num_zong = storage_num_zong;
            }

            public int getYishou() {
                return yishou;
            }

            public void setYishou(int yishou) {
                this.yishou = yishou;
            }
        }
    }
}
