package com.jalnolio.app.bean;

import java.util.List;

/**
 * Coaches between two cities (/fuli/coach_lines_list, {code:200} reply).
 */
public class CheckAllCarListBean {

    /**
     * Stays null until setData is called, so callers should expect null, not an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is text as sent. Parse ticketPrice and ticketLeft before any sum or comparison,
     * since as text "10" sorts before "9".
     */
    public static class DataBean {

        private String coachType;
        private String departure;
        private String destination;
        private String dptTime;
        private String ticketPrice;
        private String ticketLeft;

        public String getCoachType() {
            return coachType;
        }

        public void setCoachType(String coachType) {
            this.coachType = coachType;
        }

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getDptTime() {
            return dptTime;
        }

        public void setDptTime(String dptTime) {
            this.dptTime = dptTime;
        }

        public String getTicketPrice() {
            return ticketPrice;
        }

        public void setTicketPrice(String ticketPrice) {
            this.ticketPrice = ticketPrice;
        }

        public String getTicketLeft() {
            return ticketLeft;
        }

        public void setTicketLeft(String ticketLeft) {
            this.ticketLeft = ticketLeft;
        }
    }
}
