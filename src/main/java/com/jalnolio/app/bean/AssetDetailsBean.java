/*
 * Holds a record made of a string code, a string str and one nested DataBean, each reached through
 * a plain getter and setter pair with no checks, conversion or derived values. DataBean carries
 * most of the fields, mixing longs, ints, doubles and strings, and is itself Serializable so that
 * the outer object can be serialized while data is set. No method reads another field, so calls
 * can come in any order; each value stays as the last setter left it.
 */
package com.jalnolio.app.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field makes instances serialized before the change fail to deserialize.
 */
public class AssetDetailsBean implements Serializable {

    private String code;
    /**
     * Null until setData is called; getData returns the very instance that was passed in, so
     * changes made through it afterwards show up here too.
     */
    private DataBean data;
    private String str;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance; it must stay Serializable, or
     * serializing an AssetDetailsBean whose data is non-null throws NotSerializableException. The
     * same computed serialVersionUID rule applies to its fields.
     */
    public static class DataBean implements Serializable{

        /**
         * frozenDate, endTime and realPaydate are longs, so an unset value reads as 0 rather than
         * null and cannot be told apart from an explicit 0.
         */
        private long frozenDate;
        private String id;
        private String title;
        /**
         * amount, able, user_interest, residue, recharge and total_revenue are doubles; binary
         * floating point cannot hold most decimal fractions exactly (0.1 + 0.2 gives
         * 0.30000000000000004), so sums of these may need rounding before display or comparison.
         */
        private double amount;
        private double able;
        private int duration;
        private double user_interest;
        private int repaymentType;
        private int countInterestType;
        /**
         * money_min, moneyMax, start_time and interest_accrual_time are strings, so they default
         * to null, and any arithmetic on them would first need an explicit parse by the caller.
         */
        private String money_min;
        private String moneyMax;
        private String start_time;
        private long endTime;
        private String userId;
        /**
         * status, repaymentType, countInterestType and isHide are ints; a field never set reads 0,
         * the same as a real 0.
         */
        private int status;
        private double residue;
        private double recharge;
        private String interest_accrual_time;
        private double total_revenue;
        private long realPaydate;
        private String last;

        private String repaymentSourceDescr;
        private String invest_direction;
        private String transInfo;
        private String targetPeople;
        private String risk;
        private String riskLevel;
        private String source;
        private String periods;
        /**
         * Being an int rather than a boolean, isHide gets getIsHide instead of an is-prefixed
         * getter, and any int value, not only 0 and 1, can be stored.
         */
        private int isHide;
        private String payType;
        private String proId;
        private String tycoon;
        /**
         * Accessors are pass-throughs listed in a different order from the fields; their names
         * keep the fields' underscores (getUser_interest, getMoney_min), so renaming a field means
         * renaming its getter and setter by hand.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public int getIsHide() {
            return isHide;
        }

        public void setIsHide(int isHide) {
            this.isHide = isHide;
        }

        public String getProId() {
            return proId;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }

        public String getTycoon() {
            return tycoon;
        }

        public void setTycoon(String tycoon) {
            this.tycoon = tycoon;
        }


        public String getLast() {
            return last;
        }

        public void setLast(String last) {
            this.last = last;
        }

        public String getRepaymentSourceDescr() {
            return repaymentSourceDescr;
        }

        public void setRepaymentSourceDescr(String repaymentSourceDescr) {
            this.repaymentSourceDescr = repaymentSourceDescr;
        }

        public String getInvest_direction() {
            return invest_direction;
        }

        public void setInvest_direction(String invest_direction) {
            this.invest_direction = invest_direction;
        }

        public String getTransInfo() {
            return transInfo;
        }

        public void setTransInfo(String transInfo) {
            this.transInfo = transInfo;
        }

        public String getTargetPeople() {
            return targetPeople;
        }

        public void setTargetPeople(String targetPeople) {
            this.targetPeople = targetPeople;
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

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getPeriods() {
            return periods;
        }

        public void setPeriods(String periods) {
            this.periods = periods;
        }

        public long getFrozenDate() {
            return frozenDate;
        }

        public void setFrozenDate(long frozenDate) {
            this.frozenDate = frozenDate;
        }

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

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getAble() {
            return able;
        }

        public void setAble(double able) {
            this.able = able;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public double getUser_interest() {
            return user_interest;
        }

        public void setUser_interest(double user_interest) {
            this.user_interest = user_interest;
        }

        public int getRepaymentType() {
            return repaymentType;
        }

        public void setRepaymentType(int repaymentType) {
            this.repaymentType = repaymentType;
        }

        public int getCountInterestType() {
            return countInterestType;
        }

        public void setCountInterestType(int countInterestType) {
            this.countInterestType = countInterestType;
        }

        public String getMoney_min() {
            return money_min;
        }

        public void setMoney_min(String money_min) {
            this.money_min = money_min;
        }

        public String getMoneyMax() {
            return moneyMax;
        }

        public void setMoneyMax(String moneyMax) {
            this.moneyMax = moneyMax;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public double getResidue() {
            return residue;
        }

        public void setResidue(double residue) {
            this.residue = residue;
        }

        public double getRecharge() {
            return recharge;
        }

        public void setRecharge(double recharge) {
            this.recharge = recharge;
        }

        public String getInterest_accrual_time() {
            return interest_accrual_time;
        }

        public void setInterest_accrual_time(String interest_accrual_time) {
            this.interest_accrual_time = interest_accrual_time;
        }

        public double getTotal_revenue() {
            return total_revenue;
        }

        public void setTotal_revenue(double total_revenue) {
            this.total_revenue = total_revenue;
        }

        public long getRealPaydate() {
            return realPaydate;
        }

        public void setRealPaydate(long realPaydate) {
            this.realPaydate = realPaydate;
        }
    }
}
