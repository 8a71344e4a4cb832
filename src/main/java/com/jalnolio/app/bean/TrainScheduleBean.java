package com.jalnolio.app.bean;

import java.util.List;

/**
 * Stops of a train.
 */
public class TrainScheduleBean {

    /**
     * Null until setData is called. The stops are kept in the order they were given.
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
         * The serial number is text, so sorting it as text puts "10" before "9". Parse it before
         * reordering the stops.
         */
        private String serialNumber;
        private String station;
        private String arrivalTime;
        private String departureTime;
        /**
         * The times and the stay span are text, so parse them before doing arithmetic on times.
         */
        private String stayTimeSpan;

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getStation() {
            return station;
        }

        public void setStation(String station) {
            this.station = station;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public void setDepartureTime(String departureTime) {
            this.departureTime = departureTime;
        }

        public String getStayTimeSpan() {
            return stayTimeSpan;
        }

        public void setStayTimeSpan(String stayTimeSpan) {
            this.stayTimeSpan = stayTimeSpan;
        }
    }
}
