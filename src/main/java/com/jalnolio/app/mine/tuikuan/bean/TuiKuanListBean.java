package com.jalnolio.app.mine.tuikuan.bean;

import java.util.List;

/**
 * Refund requests.
 */
public class TuiKuanListBean {

    /**
     * Field names follow the keys of the server reply, so renaming a field stops it from being
     * filled.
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
         * This is null when the reply has no refund_list.
         */
        private List<RefundListBean> refund_list;

        public List<RefundListBean> getRefund_list() {
            return refund_list;
        }

        public void setRefund_list(List<RefundListBean> refund_list) {
            this.refund_list = refund_list;
        }

        /**
         * One refund request. Unlike a return line, its goods come as a list, one image per goods.
         */
        public static class RefundListBean {

            private int refund_id;
            private String refund_sn;
            /**
             * The amount is text from the server and is shown as given, not computed.
             */
            private String refund_amount;
            private String seller_state;
            private List<GoodsListBean> goods_list;

            public int getRefund_id() {
                return refund_id;
            }

            public void setRefund_id(int refund_id) {
                this.refund_id = refund_id;
            }

            public String getRefund_sn() {
                return refund_sn;
            }

            public void setRefund_sn(String refund_sn) {
                this.refund_sn = refund_sn;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public void setRefund_amount(String refund_amount) {
                this.refund_amount = refund_amount;
            }

            public String getSeller_state() {
                return seller_state;
            }

            public void setSeller_state(String seller_state) {
                this.seller_state = seller_state;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * Only the image is read from each goods of the refund.
             */
            public static class GoodsListBean {

                private String goods_img_480;

                public String getGoods_img_480() {
                    return goods_img_480;
                }

                public void setGoods_img_480(String goods_img_480) {
                    this.goods_img_480 = goods_img_480;
                }
            }
        }
    }
}
