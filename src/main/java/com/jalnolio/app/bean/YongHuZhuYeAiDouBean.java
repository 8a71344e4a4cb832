package com.jalnolio.app.bean;

import java.util.List;

/**
 * Fans list on a user's home page.
 */
public class YongHuZhuYeAiDouBean {

    /**
     * Null until setContent is called. Readers must check it before reaching the list.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * name and avatar_img are stored unchecked, and either may be null when a value was
             * never set.
             */
            private String name;
            private String avatar_img;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar_img() {
                return avatar_img;
            }

            public void setAvatar_img(String avatar_img) {
                this.avatar_img = avatar_img;
            }
        }
    }
}
