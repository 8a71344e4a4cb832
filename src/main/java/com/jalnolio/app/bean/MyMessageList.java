package com.jalnolio.app.bean;

/**
 * 直播消息中心：各类消息的最新一条和未读数
 */
public class MyMessageList {

    /**
     * Stays null until set, so check it before reading the list.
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
         * A primitive count that reads as 0 when absent. Nothing here ties it to the per-kind num
         * values, so do not assume it is their sum.
         */
        private int total_num;
        /**
         * Despite its name this holds one object, not a collection: one slot for each message
         * kind.
         */
        private ListBean list;

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Each of the five kinds may be null when absent; check a slot before reading from it.
             */
            private SystemBean system;
            private LiveBean live;
            private CommentBean comment;
            private ReplyBean reply;
            private LikeBean like;

            public SystemBean getSystem() {
                return system;
            }

            public void setSystem(SystemBean system) {
                this.system = system;
            }

            public LiveBean getLive() {
                return live;
            }

            public void setLive(LiveBean live) {
                this.live = live;
            }

            public CommentBean getComment() {
                return comment;
            }

            public void setComment(CommentBean comment) {
                this.comment = comment;
            }

            public ReplyBean getReply() {
                return reply;
            }

            public void setReply(ReplyBean reply) {
                this.reply = reply;
            }

            public LikeBean getLike() {
                return like;
            }

            public void setLike(LikeBean like) {
                this.like = like;
            }

            /**
             * SystemBean, LiveBean, CommentBean, ReplyBean and LikeBean have the same five fields
             * but share no type, so a change to one must be copied to the others by hand, and code
             * cannot handle them through one common type.
             */
            public static class SystemBean {

                private String title;
                private String content;
                /**
                 * Date is a String; sorting or formatting by time needs parsing.
                 */
                private String date;
                /**
                 * A primitive int, so a missing count reads as 0, the same as zero unread.
                 */
                private int num;
                /**
                 * Icon is a plain String; nothing here checks its form.
                 */
                private String icon;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }
            }

            /**
             * Same fields as SystemBean; see the note there before changing any of them.
             */
            public static class LiveBean {

                private String title;
                private String content;
                private String date;
                /**
                 * Primitive int; reads as 0 when absent.
                 */
                private int num;
                private String icon;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }
            }

            /**
             * Same fields as SystemBean; keep the five kinds in step.
             */
            public static class CommentBean {

                private String title;
                private String content;
                private String date;
                /**
                 * Primitive int; reads as 0 when absent.
                 */
                private int num;
                private String icon;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }
            }

            /**
             * Same fields as SystemBean; keep the five kinds in step.
             */
            public static class ReplyBean {

                private String title;
                private String content;
                private String date;
                /**
                 * Primitive int; reads as 0 when absent.
                 */
                private int num;
                private String icon;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }
            }

            /**
             * Same fields as SystemBean; keep the five kinds in step.
             */
            public static class LikeBean {

                private String title;
                private String content;
                private String date;
                /**
                 * Primitive int; reads as 0 when absent.
                 */
                private int num;
                private String icon;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }
            }
        }
    }
}
