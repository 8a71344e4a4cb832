/*
 * Holds an int code, a message and a list of DataBean entries, each entry being a flat set of
 * strings, one int and two booleans with plain getters and setters. Nothing validates or derives
 * values, and the list is kept by reference, so the list a caller hands to setData is the same
 * object later returned by getData.
 */
package com.jalnolio.app.bean;

import java.io.Serializable;
import java.util.List;

public class CarInquiryDeailBean implements Serializable {

    private int code;
    private String message;
    /**
     * The declared type List is not Serializable itself: serializing this bean works only if the
     * list object stored here and every element in it are serializable. Null until set.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must remain Serializable because the outer bean keeps its instances in data; without it,
     * serializing a bean with a non-empty list throws NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private String archiveno;
        private String address;
        private String code;
        private String deductPoint;
        private String deductPointType;
        private String behavior;
        /**
         * fine, zhinajin, serviceFee and deductPoint are strings, so totalling them needs a parse
         * first and a null for any unset one must be handled.
         */
        private String fine;
        private String zhinajin;
        /**
         * recordId is the only int field and reads 0 when unset, while every string field reads
         * null.
         */
        private int recordId;
        private String cityId;
        private String carNo;
        private String cityName;
        /**
         * Both boolean fields use is-prefixed getters (isCanHandle, isSelect), following JavaBeans
         * conventions, and default to false.
         */
        private boolean canHandle;
        private String serviceFee;
        private String time;
        private String files;
        /**
         * select is mutable per entry, so setSelect changes the shared instance seen by every
         * holder of the same list.
         */
        private boolean select;

        public String getFiles() {
            return files;
        }

        public void setFiles(String files) {
            this.files = files;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getFine() {
            return fine;
        }

        public void setFine(String fine) {
            this.fine = fine;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }



        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public String getZhinajin() {
            return zhinajin;
        }

        public void setZhinajin(String zhinajin) {
            this.zhinajin = zhinajin;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArchiveno() {
            return archiveno;
        }

        public void setArchiveno(String archiveno) {
            this.archiveno = archiveno;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDeductPoint() {
            return deductPoint;
        }

        public void setDeductPoint(String deductPoint) {
            this.deductPoint = deductPoint;
        }

        public String getDeductPointType() {
            return deductPointType;
        }

        public void setDeductPointType(String deductPointType) {
            this.deductPointType = deductPointType;
        }

        public String getBehavior() {
            return behavior;
        }

        public void setBehavior(String behavior) {
            this.behavior = behavior;
        }

        public boolean isCanHandle() {
            return canHandle;
        }

        public void setCanHandle(boolean canHandle) {
            this.canHandle = canHandle;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }


        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }
    }
}
