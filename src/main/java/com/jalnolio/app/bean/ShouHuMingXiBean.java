package com.jalnolio.app.bean;

import java.util.List;

/**
 * Guard records.
 */
public class ShouHuMingXiBean {

    /**
     * Null until setContent is called, so check it before calling getList.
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

            private String type_text;
            /**
             * num and created_at are both text, so parse them before doing sums or sorting by
             * time. Sorting the text gives the order of its characters.
             */
            private String num;
            private String created_at;

            public String getType_text() {
                return type_text;
            }

            public void setType_text(String type_text) {
                this.type_text = type_text;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
