package com.jalnolio.app.bean;

import java.util.List;

/**
 * 商城消息通知
 */
public class MyMsgBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<NoticeListBean> notice_list;

        public List<NoticeListBean> getNotice_list() {
            return notice_list;
        }

        public void setNotice_list(List<NoticeListBean> notice_list) {
            this.notice_list = notice_list;
        }

        /**
         * One notice. Body and time are kept exactly as set; nothing here parses or checks the
         * time format.
         */
        public static class NoticeListBean {

            private String message_body;
            private String message_time;

            public String getMessage_body() {
                return message_body;
            }

            public void setMessage_body(String message_body) {
                this.message_body = message_body;
            }

            public String getMessage_time() {
                return message_time;
            }

            public void setMessage_time(String message_time) {
                this.message_time = message_time;
            }
        }
    }
}
