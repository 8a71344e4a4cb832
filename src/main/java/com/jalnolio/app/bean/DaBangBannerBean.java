package com.jalnolio.app.bean;

import java.util.List;

/**
 * Banner images of the ranking home (Constants.API_Ad_List, live reply): content.list.
 */
public class DaBangBannerBean {

    /**
     * Null until setContent runs. The image list sits one level down, at getContent().getList().
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * The getter returns this same list, not a copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String image_url;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }
    }
}
