package com.jalnolio.app.bean;

import java.util.List;

/**
 * 消息列表（资讯、系统消息、通知）
 */
public class MessageBean {

    /**
     * The list stays null until set, so callers must null-check before iterating; a missing list
     * and an empty list are not the same.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Every field here, including the id and both times, is a String, so any numeric or date
         * handling needs its own parsing.
         */
        private String id;
        private String title;
        private String desc;
        private String content;
        private String msg;
        private String pic;
        private String create_time;
        private String push_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPush_time() {
            return push_time;
        }

        public void setPush_time(String push_time) {
            this.push_time = push_time;
        }
    }
}
