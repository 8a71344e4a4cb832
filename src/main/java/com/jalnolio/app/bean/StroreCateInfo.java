package com.jalnolio.app.bean;

import java.util.List;

/**
 * Store categories.
 */
public class StroreCateInfo {

    /**
     * Null until setResult is called, and store_class is null until it is set.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<StoreClassBean> store_class;

        public List<StoreClassBean> getStore_class() {
            return store_class;
        }

        public void setStore_class(List<StoreClassBean> store_class) {
            this.store_class = store_class;
        }

        public static class StoreClassBean {

            /**
             * The id is text, so compare ids with equals, not ==.
             */
            private String storeclass_id;
            private String storeclass_name;

            public String getStoreclass_id() {
                return storeclass_id;
            }

            public void setStoreclass_id(String storeclass_id) {
                this.storeclass_id = storeclass_id;
            }

            public String getStoreclass_name() {
                return storeclass_name;
            }

            public void setStoreclass_name(String storeclass_name) {
                this.storeclass_name = storeclass_name;
            }
        }
    }
}
