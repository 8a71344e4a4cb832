package com.jalnolio.app.webbean;

/**
 * Web page request to pay with Alipay.
 */
public class ZhiFuBaoBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * orderInfo is one String here, unlike the nested object in WeChatBean, and is passed on
         * as given.
         */
        private String orderInfo;

        public String getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
        }
    }
}
