package com.jalnolio.app.bean;

import java.util.List;

/**
 * A friend's card in the fruit circle (/FruitcircleFriend/friend_detail, mall reply).
 * member_sex 1 = male, 2 = female.
 */
public class GuoXiaoQuanFriendDetailListBean {

    /**
     * Null when the reply has no result. Every field of the card is then out of reach.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String member_nickname;
        /**
         * This is an int, so a missing member_sex reads as 0, which is neither male nor female.
         * Give that case its own display.
         */
        private int member_sex;
        private String avatar;
        private String badge_name;
        private String remark;
        /**
         * Null when the reply has no labels key. Guard it before listing tags.
         */
        private List<LabelsBean> labels;

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public int getMember_sex() {
            return member_sex;
        }

        public void setMember_sex(int member_sex) {
            this.member_sex = member_sex;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBadge_name() {
            return badge_name;
        }

        public void setBadge_name(String badge_name) {
            this.badge_name = badge_name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        /**
         * text_color and text_color_bg are resource ids the screen picks for each tag.
         */
        public static class LabelsBean {

            private String label_name;
            /**
             * Both colour ids default to 0, which is no valid resource id. The screen must set
             * them before a tag is drawn.
             */
            private int text_color;
            private int text_color_bg;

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
