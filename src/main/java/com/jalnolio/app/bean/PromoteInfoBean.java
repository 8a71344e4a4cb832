package com.jalnolio.app.bean;

/**
 * Promotion page: invite link and QR codes.
 */
public class PromoteInfoBean {

    /**
     * Null when unset, so check getResult before reading any of the links below.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String inviter_url;
        private String refer_qrcode_logo;
        private String refer_qrcode_weixin;
        /**
         * Held alongside the QR code fields. The bean never clears or sets either one based on the
         * other.
         */
        private String wx_error_msg;

        public String getInviter_url() {
            return inviter_url;
        }

        public void setInviter_url(String inviter_url) {
            this.inviter_url = inviter_url;
        }

        public String getRefer_qrcode_logo() {
            return refer_qrcode_logo;
        }

        public void setRefer_qrcode_logo(String refer_qrcode_logo) {
            this.refer_qrcode_logo = refer_qrcode_logo;
        }

        public String getRefer_qrcode_weixin() {
            return refer_qrcode_weixin;
        }

        public void setRefer_qrcode_weixin(String refer_qrcode_weixin) {
            this.refer_qrcode_weixin = refer_qrcode_weixin;
        }

        public String getWx_error_msg() {
            return wx_error_msg;
        }

        public void setWx_error_msg(String wx_error_msg) {
            this.wx_error_msg = wx_error_msg;
        }
    }
}
