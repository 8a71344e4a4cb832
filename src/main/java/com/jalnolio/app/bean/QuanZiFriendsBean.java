package com.jalnolio.app.bean;

/**
 * Circle friends list.
 */
public class QuanZiFriendsBean {

    /**
     * ResultBean and ListBean hold no fields, so nothing in the outer classes leads to an
     * ItemsBean; each ItemsBean is built and filled on its own.
     */
    public static class ResultBean {

        public static class ListBean {

            public static class ItemsBean {

                private String avatar;
                private String remark;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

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
