package com.jalnolio.app.bean;

import java.util.List;

/**
 * The member's labels (/label_list, mall reply): result.list.
 */
public class GuoXiaoQuanGoodsList {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null, not empty, when the result has no list key.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * text_color and text_color_bg are resource ids the screen picks for each tag.
         */
        public static class ListBean {

            /**
             * The id is an int and reads 0 when missing, so 0 cannot tell which label is meant.
             */
            private int id;
            private String label_name;
            /**
             * Both colour ids default to 0, which is no valid resource id. Set them before a label
             * is drawn.
             */
            private int text_color;
            private int text_color_bg;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            public int getText_color() {
                return text_color;
            }

            public void setText_color(int text_color) {
                this.text_color = text_color;
            }

            public int getText_color_bg() {
                return text_color_bg;
            }

            public void setText_color_bg(int text_color_bg) {
                this.text_color_bg = text_color_bg;
            }
        }
    }
}
