package com.jalnolio.app.bean;

import java.util.List;

/**
 * Provinces with their cities (/api/province/city/list, live reply): content.list, each item a
 * JsonBean as the region picker takes it.
 */
public class CityListBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Items are already JsonBean, the picker's own type, so the list can be handed over
         * without converting each one.
         */
        private List<JsonBean> list;

        public List<JsonBean> getList() {
            return list;
        }

        public void setList(List<JsonBean> list) {
            this.list = list;
        }
    }
}
