package com.jalnolio.app.bean;

import java.util.List;

/**
 * Loan product detail: the borrower and project information (ProductDtailFragment).
 */
public class ProductDetailInfo {

    /**
     * Stays null until set, so check it before reading any detail field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every value except sex is kept as the string received. Amounts, duration and age must be
     * parsed before any arithmetic, and an empty or non-numeric value fails at that parse, not
     * here.
     */
    public static class DataBean {

        /**
         * Null when never set, not an empty list. getImgList returns this same list, so a caller's
         * changes to it show up in the bean.
         */
        private List<ImgListBean> imgList;
        private String invest_direction;
        private String financing;
        private String amount;
        private String payType;
        private String duration;
        private String uses;
        private String user_interest;
        private String repaymentSourceDescr;
        private String regMoney;
        private String represent;
        private String area;
        private String category;
        private String ensureAna;
        /**
         * risk and riskLevel are separate fields; setting one leaves the other unchanged.
         */
        private String risk;
        private String riskLevel;
        private String idcard;
        private String location;
        private String degree;
        private String job;
        private String age;
        private String province;
        private String city;
        /**
         * Kept as a string, so a flag-like value must be compared as text, not read as a boolean.
         */
        private String have_record;
        /**
         * Primitive int: an unset sex reads 0, which cannot be told apart from an explicit 0.
         */
        private int sex;

        public String getInvest_direction() {
            return invest_direction;
        }

        public void setInvest_direction(String invest_direction) {
            this.invest_direction = invest_direction;
        }

        public String getFinancing() {
            return financing;
        }

        public void setFinancing(String financing) {
            this.financing = financing;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getUses() {
            return uses;
        }

        public void setUses(String uses) {
            this.uses = uses;
        }

        public String getUser_interest() {
            return user_interest;
        }

        public void setUser_interest(String user_interest) {
            this.user_interest = user_interest;
        }

        public String getRepaymentSourceDescr() {
            return repaymentSourceDescr;
        }

        public void setRepaymentSourceDescr(String repaymentSourceDescr) {
            this.repaymentSourceDescr = repaymentSourceDescr;
        }

        public String getRegMoney() {
            return regMoney;
        }

        public void setRegMoney(String regMoney) {
            this.regMoney = regMoney;
        }

        public String getRepresent() {
            return represent;
        }

        public void setRepresent(String represent) {
            this.represent = represent;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getEnsureAna() {
            return ensureAna;
        }

        public void setEnsureAna(String ensureAna) {
            this.ensureAna = ensureAna;
        }

        public String getRisk() {
            return risk;
        }

        public void setRisk(String risk) {
            this.risk = risk;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getHave_record() {
            return have_record;
        }

        public void setHave_record(String have_record) {
            this.have_record = have_record;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public void setImgList(List<ImgListBean> imgList) {
            this.imgList = imgList;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * One image per entry. src is returned as held, with no check that it is a usable address.
         */
        public static class ImgListBean {

            private String src;

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }
        }
    }
}
