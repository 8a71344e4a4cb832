package com.jalnolio.app.mine.tuikuan.bean;

import java.util.List;

/**
 * Return requests.
 */
public class TuiHuoListBean {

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
         * This is null when the reply has no return_list; callers check it before reading.
         */
        private List<ReturnListBean> return_list;

        public List<ReturnListBean> getReturn_list() {
            return return_list;
        }

        public void setReturn_list(List<ReturnListBean> return_list) {
            this.return_list = return_list;
        }

        /**
         * One return request. It carries a single goods image, where a TuiKuanListBean refund line
         * carries a goods_list instead.
         */
        public static class ReturnListBean {

            private int refund_id;
            private String refund_sn;
            /**
             * The amount is kept as the text the server sent and is shown as given, not computed.
             */
            private String refund_amount;
            /**
             * Both states are server values kept as text.
             */
            private String seller_state;
            private String ship_state;
            private String goods_img_480;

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

            public String getShip_state() {
                return ship_state;
            }

            public void setShip_state(String ship_state) {
                this.ship_state = ship_state;
            }

            public String getGoods_img_480() {
                return goods_img_480;
            }

            public void setGoods_img_480(String goods_img_480) {
                this.goods_img_480 = goods_img_480;
            }
        }
    }
}
