package com.jalnolio.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 违章查询：我的车辆
 */
public class MyCarListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only this inner class is Serializable, so Java-serializing the outer MyCarListBean fails. No
     * serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
     * or retyping a field makes earlier serialized copies unreadable.
     */
    public static class DataBean implements Serializable {

        /**
         * Id and type are primitive ints and read as 0 when absent.
         */
        private int id;
        private int type;
        private String region;
        private String car_number;
        private String classno;
        private String engineno;
        private String dir_no;
        private String dir_file_no;
        private String name;
        /**
         * Name and phone hold personal data and go along with every serialized copy of this entry.
         */
        private String phone;
        private String create_time;
        /**
         * The violation totals are Strings, so sums or comparisons need parsing first.
         */
        private String wz_fen;
        private String wz_count;
        private String wz_money;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getClassno() {
            return classno;
        }

        public void setClassno(String classno) {
            this.classno = classno;
        }

        public String getEngineno() {
            return engineno;
        }

        public void setEngineno(String engineno) {
            this.engineno = engineno;
        }

        public String getDir_no() {
            return dir_no;
        }

        public void setDir_no(String dir_no) {
            this.dir_no = dir_no;
        }

        public String getDir_file_no() {
            return dir_file_no;
        }

        public void setDir_file_no(String dir_file_no) {
            this.dir_file_no = dir_file_no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getWz_fen() {
            return wz_fen;
        }

        public void setWz_fen(String wz_fen) {
            this.wz_fen = wz_fen;
        }

        public String getWz_count() {
            return wz_count;
        }

        public void setWz_count(String wz_count) {
            this.wz_count = wz_count;
        }

        public String getWz_money() {
            return wz_money;
        }

        public void setWz_money(String wz_money) {
            this.wz_money = wz_money;
        }
    }
}
