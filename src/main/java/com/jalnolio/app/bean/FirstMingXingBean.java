package com.jalnolio.app.bean;

import java.util.List;

/**
 * Stars of a region (/api/star/list, live reply): content.list; is_follow 0 = not followed.
 */
public class FirstMingXingBean {

    /**
     * Null until setContent runs. Stars sit at getContent().getList().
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

            private int id;
            private String name;
            private String avatar_img;
            /**
             * Text, so to change it, parse it, add, and set the result back. "12" + 1 gives "121".
             */
            private String follow_num;
            /**
             * Compare it with 0. The class gives no other value a meaning.
             */
            private int is_follow;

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

            public String getAvatar_img() {
                return avatar_img;
            }

            public void setAvatar_img(String avatar_img) {
                this.avatar_img = avatar_img;
            }

            public String getFollow_num() {
                return follow_num;
            }

            public void setFollow_num(String follow_num) {
                this.follow_num = follow_num;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }
        }
    }
}
