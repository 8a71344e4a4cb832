package com.jalnolio.app.bean;

import java.util.List;

/**
 * Regions for the first-entry classify screen (/api/area/list, live reply): content.list. The
 * screen adds an item of its own and marks the chosen one with select.
 */
public class FirstDiQuBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Returned as held, not copied, so adding to it changes the bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            private String name;
            /**
             * Java starts it false, so no region is chosen until the screen calls setSelect.
             * Nothing here keeps the choice to one region.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
