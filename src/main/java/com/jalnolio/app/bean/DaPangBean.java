package com.jalnolio.app.bean;

import java.util.List;

/**
 * Stars ranked by their guardians (Constants.api_hit_week_list / api_hit_month_list, live reply).
 */
public class DaPangBean {

    /**
     * Null until setContent runs. The week and month rankings share this shape, so code written
     * for one reads the other.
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
             * An int here, while the guardian count below is text. It is 0 until set.
             */
            private int star_id;
            private String name;
            private String avatar_img;
            /**
             * Text, so sorting these as strings puts "9" after "10"; parse first.
             */
            private String defend_star_num;

            public int getStar_id() {
                return star_id;
            }

            public void setStar_id(int star_id) {
                this.star_id = star_id;
            }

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

            public String getDefend_star_num() {
                return defend_star_num;
            }

            public void setDefend_star_num(String defend_star_num) {
                this.defend_star_num = defend_star_num;
            }
        }
    }
}
