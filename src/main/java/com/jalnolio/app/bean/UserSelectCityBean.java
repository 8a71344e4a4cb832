package com.jalnolio.app.bean;

/**
 * Cities chosen by the user.
 */
public class UserSelectCityBean {

    /**
     * These are static nested classes, so ItemsBean can be created without an instance of any
     * outer class.
     */
    public static class ResultBean {

        public static class ListBean {

            public static class ItemsBean {

                private String remark;

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }
            }
        }
    }
}
