package com.jalnolio.app.bean;

/**
 * 提交商品评价的一项
 */
public class PinJiaParamInfo {

    private String comment;
    /**
     * The field is named good_id, while PingJiaDetailBean uses goods_id, so copying between them
     * must map one name to the other.
     */
    private String good_id;
    /**
     * score is a primitive int that reads 0 when unset, and the setter stores any value as given.
     */
    private int score;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
