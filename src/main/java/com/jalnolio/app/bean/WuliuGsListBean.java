package com.jalnolio.app.bean;

import java.util.List;

/**
 * Express companies.
 */
public class WuliuGsListBean {

    /**
     * Stays null until setResult is called, so callers must check it before reading the express
     * list.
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
         * Null until set. The getter hands back the same list the setter was given, so changes to
         * it show up here too.
         */
        private List<ExpressListAppBean> express_list_app;

        public List<ExpressListAppBean> getExpress_list_app() {
            return express_list_app;
        }

        public void setExpress_list_app(List<ExpressListAppBean> express_list_app) {
            this.express_list_app = express_list_app;
        }

        public static class ExpressListAppBean {

            /**
             * Both values are stored as given. express_id is a String, so compare it with equals,
             * not ==.
             */
            private String express_id;
            private String express_name;

            public String getExpress_id() {
                return express_id;
            }

            public void setExpress_id(String express_id) {
                this.express_id = express_id;
            }

            public String getExpress_name() {
                return express_name;
            }

            public void setExpress_name(String express_name) {
                this.express_name = express_name;
            }
        }
    }
}
