package com.jalnolio.app.bean;

import java.util.List;

/**
 * Home page of one circle: the star, the follow state and the posts.
 */
public class QuanZiHomeBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * is_follow is an int, not a boolean, so any integer set here is kept as is. It reads as 0
         * when never set.
         */
        private int is_follow;
        private StarBean star;
        /**
         * The list getter returns the stored list itself, so changes made through it change this
         * bean. The list is null until set.
         */
        private List<ListBean> list;

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public StarBean getStar() {
            return star;
        }

        public void setStar(StarBean star) {
            this.star = star;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class StarBean {

            private int id;
            private String name;
            private String circle_bgc_img;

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

            public String getCircle_bgc_img() {
                return circle_bgc_img;
            }

            public void setCircle_bgc_img(String circle_bgc_img) {
                this.circle_bgc_img = circle_bgc_img;
            }
        }

        public static class ListBean {

            /**
             * id and user_id are primitive ints that read as 0 when never set. A 0 here does not
             * mean a real post or user.
             */
            private int id;
            private int user_id;
            private String avatar;
            private String nickname;
            private String phone_info;
            private String content;
            private String created_text;
            /**
             * images_collect and video_url are separate fields. Nothing here stops a post from
             * having both, neither, or an empty image list.
             */
            private List<String> images_collect;
            private String video_url;
            /**
             * is_like and like_num are not kept in step here, so code that toggles a like must
             * update both.
             */
            private int is_like;
            private int like_num;
            /**
             * comment_num and share_num are Strings while like_num is an int. Any arithmetic on
             * them needs parsing first, and a null or non-numeric value stops that.
             */
            private String comment_num;
            private String share_num;
            private String share_url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPhone_info() {
                return phone_info;
            }

            public void setPhone_info(String phone_info) {
                this.phone_info = phone_info;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreated_text() {
                return created_text;
            }

            public void setCreated_text(String created_text) {
                this.created_text = created_text;
            }

            public List<String> getImages_collect() {
                return images_collect;
            }

            public void setImages_collect(List<String> images_collect) {
                this.images_collect = images_collect;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public int getLike_num() {
                return like_num;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public String getComment_num() {
                return comment_num;
            }

            public void setComment_num(String comment_num) {
                this.comment_num = comment_num;
            }

            public String getShare_num() {
                return share_num;
            }

            public void setShare_num(String share_num) {
                this.share_num = share_num;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }
        }
    }
}
