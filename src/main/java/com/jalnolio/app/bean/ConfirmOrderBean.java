package com.jalnolio.app.bean;

import java.util.List;

/**
 * The order to confirm (reply of Memberbuy/buy_step1, read by ConfirmOrderAct): each store's part
 * with its goods (ConfirmOrderAdapter; remarks are typed in on the screen), the default delivery
 * address, the vouchers of those stores, the discount of the voucher taken and the amount to pay.
 */
public class ConfirmOrderBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<StoreCartListApiBean> store_cart_list_api;
        /**
         * Reuses the address list's own type, which is Serializable, so the default address can be
         * passed to the edit screen in an Intent as is. Changes to that type reach this reply too.
         */
        private ConsigeeAddressListInfo.ResultBean.AddressListBean address_info;
        /**
         * Same VoucherBean type as the goods detail reply, so fields added there apply here as
         * well.
         */
        private List<ProductDetailBean2.ResultBean.VoucherBean> voucher;
        /**
         * voucher_price and order_amount come from the reply and are not computed here. Parse
         * money with BigDecimal: in double, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private String voucher_price;
        private String order_amount;

        public List<StoreCartListApiBean> getStore_cart_list_api() {
            return store_cart_list_api;
        }

        public void setStore_cart_list_api(List<StoreCartListApiBean> store_cart_list_api) {
            this.store_cart_list_api = store_cart_list_api;
        }

        public ConsigeeAddressListInfo.ResultBean.AddressListBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(ConsigeeAddressListInfo.ResultBean.AddressListBean address_info) {
            this.address_info = address_info;
        }

        public List<ProductDetailBean2.ResultBean.VoucherBean> getVoucher() {
            return voucher;
        }

        public void setVoucher(List<ProductDetailBean2.ResultBean.VoucherBean> voucher) {
            this.voucher = voucher;
        }

        public String getVoucher_price() {
            return voucher_price;
        }

        public void setVoucher_price(String voucher_price) {
            this.voucher_price = voucher_price;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public static class StoreCartListApiBean {

            private String store_id;
            private String store_name;
            /**
             * Taken from the reply and not recomputed from goods_list here.
             */
            private String store_goods_total;
            /**
             * Each store's part has its own remark, held here as the screen sets it.
             */
            private String remarks;
            private List<GoodsListBeanX> goods_list;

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

            public String getStore_goods_total() {
                return store_goods_total;
            }

            public void setStore_goods_total(String store_goods_total) {
                this.store_goods_total = store_goods_total;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public List<GoodsListBeanX> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBeanX> goods_list) {
                this.goods_list = goods_list;
            }

            public static class GoodsListBeanX {

                private String goods_id;
                private String goods_name;
                private String goods_image_url;
                private String goods_price;
                /**
                 * goods_num and goods_price are text, so a line total needs both parsed: "2" ×
                 * "19.90" is 39.80.
                 */
                private String goods_num;
                /**
                 * Freight for this goods entry, as text. Whether it is included in order_amount is
                 * decided by the reply, not by this class.
                 */
                private String goods_freight;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getGoods_image_url() {
                    return goods_image_url;
                }

                public void setGoods_image_url(String goods_image_url) {
                    this.goods_image_url = goods_image_url;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public String getGoods_num() {
                    return goods_num;
                }

                public void setGoods_num(String goods_num) {
                    this.goods_num = goods_num;
                }

                public String getGoods_freight() {
                    return goods_freight;
                }

                public void setGoods_freight(String goods_freight) {
                    this.goods_freight = goods_freight;
                }
            }
        }
    }
}
