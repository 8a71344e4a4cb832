/*
 * Models a response with a result part, made of a message and a success flag, and a content part
 * holding one StarBean, an int follow flag and a list of ListBean entries. Most classes only store
 * values through getters and setters. ListBean alone implements Parcelable, so single entries can
 * be passed between Android components inside an Intent or Bundle. Its writeToParcel and its
 * Parcel constructor must handle the same fields in the same order, because a Parcel stores no
 * field names and values are read back strictly by position.
 */
package com.jalnolio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ZhiBoLieBiao {


    /**
     * Null until setResult is called; check it before calling isSuccess on it.
     */
    private ResultBean result;
    private ContentBean content;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Outcome of the request. success defaults to false, so an instance that was never filled in
     * reads as a failure.
     */
    public static class ResultBean {

        private String msg;
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    public static class ContentBean {

        private StarBean star;
        /**
         * An int rather than a boolean; it defaults to 0 and its values are interpreted by
         * callers.
         */
        private int is_my_follow;
        /**
         * Entries for the list screen. setList stores the given list by reference.
         */
        private List<ListBean> list;

        public StarBean getStar() {
            return star;
        }

        public void setStar(StarBean star) {
            this.star = star;
        }

        public int getIs_my_follow() {
            return is_my_follow;
        }

        public void setIs_my_follow(int is_my_follow) {
            this.is_my_follow = is_my_follow;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Profile data shown alongside the list. It is not Parcelable, so only ListBean entries
         * can be put into a Parcel.
         */
        public static class StarBean {

            private int id;
            private String name;
            private String introduce;
            private String avatar_img;
            private int follow_num;
            private String circle_bgc_img;

            public String getCircle_bgc_img() {
                return circle_bgc_img;
            }

            public void setCircle_bgc_img(String circle_bgc_img) {
                this.circle_bgc_img = circle_bgc_img;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getFollow_num() {
                return follow_num;
            }

            public void setFollow_num(int follow_num) {
                this.follow_num = follow_num;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getAvatar_img() {
                return avatar_img;
            }

            public void setAvatar_img(String avatar_img) {
                this.avatar_img = avatar_img;
            }
        }

        /**
         * One list entry that can be sent through a Parcel. Each of its 19 fields is written and
         * read explicitly below.
         */
        public static class ListBean implements Parcelable {

            private int is_open;
            private int id;
            private String room_id;
            private String title;
            private int star_id;
            private String cover;
            private String show_time;

            /**
             * This setter sits among the field declarations but works like the others. Declaration
             * order has no effect on parceling; only the order of the write and read calls does.
             */
            public void setIs_open(int is_open) {
                this.is_open = is_open;
            }

            /**
             * click_num, total_barrage and online_num are Strings even though they hold counts;
             * they are parceled with writeString and come back unchanged.
             */
            private String click_num;
            private int ticket_price;
            private int state;
            private String total_barrage;
            private String online_num;
            private String play_url;
            private String im_group_id;
            /**
             * live_time, show_time and show_time_int are all Strings; show_time_int is never
             * converted to an int in this class.
             */
            private String live_time;
            private String show_time_int;
            private String state_text;
            private String week;
            /**
             * This is the last value written and read in the parcel. A new field added here also
             * needs a write and a read at the same position in writeToParcel and in the Parcel
             * constructor.
             */
            private int is_buy_ticket;

            public int getIs_open() {
                return is_open;
            }

            public String getIm_group_id() {
                return im_group_id;
            }

            public void setIm_group_id(String im_group_id) {
                this.im_group_id = im_group_id;
            }

            public String getPlay_url() {
                return play_url;
            }

            public void setPlay_url(String play_url) {
                this.play_url = play_url;
            }

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public String getLive_time() {
                return live_time;
            }

            public void setLive_time(String live_time) {
                this.live_time = live_time;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getStar_id() {
                return star_id;
            }

            public void setStar_id(int star_id) {
                this.star_id = star_id;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getShow_time() {
                return show_time;
            }

            public void setShow_time(String show_time) {
                this.show_time = show_time;
            }

            public String getClick_num() {
                return click_num;
            }

            public void setClick_num(String click_num) {
                this.click_num = click_num;
            }

            public int getTicket_price() {
                return ticket_price;
            }

            public void setTicket_price(int ticket_price) {
                this.ticket_price = ticket_price;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getTotal_barrage() {
                return total_barrage;
            }

            public void setTotal_barrage(String total_barrage) {
                this.total_barrage = total_barrage;
            }

            public String getOnline_num() {
                return online_num;
            }

            public void setOnline_num(String online_num) {
                this.online_num = online_num;
            }

            public String getShow_time_int() {
                return show_time_int;
            }

            public void setShow_time_int(String show_time_int) {
                this.show_time_int = show_time_int;
            }

            public String getState_text() {
                return state_text;
            }

            public void setState_text(String state_text) {
                this.state_text = state_text;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public int getIs_buy_ticket() {
                return is_buy_ticket;
            }

            public void setIs_buy_ticket(int is_buy_ticket) {
                this.is_buy_ticket = is_buy_ticket;
            }


            /**
             * The Parcelable contract requires this public static field, which Android looks up by
             * name to rebuild entries. createFromParcel builds one entry, and newArray builds a
             * typed array; for example, newArray(3) returns three null slots.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            /**
             * Needed for building entries through setters. Because the Parcel constructor is
             * declared, Java adds no default constructor on its own.
             */
            public ListBean(){

            }
            /**
             * 0 means the parcel carries no special objects such as file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes 19 values in a fixed order, ints with writeInt and Strings with writeString.
             * writeString also records null, so a null title comes back as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.is_open);
                dest.writeInt(this.id);
                dest.writeString(this.room_id);
                dest.writeString(this.title);
                dest.writeInt(this.star_id);
                dest.writeString(this.cover);
                dest.writeString(this.show_time);
                dest.writeString(this.click_num);
                dest.writeInt(this.ticket_price);
                dest.writeInt(this.state);
                dest.writeString(this.total_barrage);
                dest.writeString(this.online_num);
                dest.writeString(this.play_url);
                dest.writeString(this.im_group_id);
                dest.writeString(this.live_time);
                dest.writeString(this.show_time_int);
                dest.writeString(this.state_text);
                dest.writeString(this.week);
                dest.writeInt(this.is_buy_ticket);
            }

            /**
             * Mirror of writeToParcel: each read takes the next value in order. Swapping two int
             * reads, such as id and star_id, would silently assign the wrong values. Mixing an int
             * read with a String read would shift every field after it.
             */
            protected ListBean(Parcel in) {
                this.is_open = in.readInt();
                this.id = in.readInt();
                this.room_id = in.readString();
                this.title = in.readString();
                this.star_id = in.readInt();
                this.cover = in.readString();
                this.show_time = in.readString();
                this.click_num = in.readString();
                this.ticket_price = in.readInt();
                this.state = in.readInt();
                this.total_barrage = in.readString();
                this.online_num = in.readString();
                this.play_url = in.readString();
                this.im_group_id = in.readString();
                this.live_time = in.readString();
                this.show_time_int = in.readString();
                this.state_text = in.readString();
                this.week = in.readString();
                this.is_buy_ticket = in.readInt();
            }
        }
    }
}
