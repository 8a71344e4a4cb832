package com.jalnolio.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Flights between two cities (/fuli/air_lines_list, {code:200} reply): data lists them with their
 * seats. A flight is handed to the booking screens in an Intent; item_id, date, contact_name,
 * contact_tel and passgerCount are filled in on the way by those screens.
 */
public class CheckAllAirLineListBean {

    /**
     * Only DataBean and the seat classes are Serializable; this wrapper itself cannot go into an
     * Intent as a Serializable extra.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable so a flight fits in an Intent. Every object it holds must be too, or writing
     * the extra throws NotSerializableException at run time.
     */
    public static class DataBean implements Serializable {

        private String flightNo;
        private String flightCompanyName;
        private String flightCompanyCode;
        private String planeType;
        private String orgCityName;
        private String dstCityName;
        /**
         * Times come as the reply's text, unparsed; compare or sort them only after parsing.
         */
        private String depTime;
        private String arriTime;
        /**
         * Both taxes are text as sent; parse them before adding them to a seat's parPrice.
         */
        private String adultFuelTax;
        private String adultAirportTax;
        /**
         * The reply nests seats one level down, airSeats.airSeat, so this wrapper object is needed
         * for Gson to reach the list.
         */
        private AirSeatsBean airSeats;
        /**
         * From here on the fields are not in the flight list reply: Gson leaves them null, and the
         * booking screens fill them in.
         */
        private String date;
        private String item_id;
        private String contact_name;
        private String contact_tel;
        /**
         * Stays 0 until a booking screen sets it, so read it only after that step.
         */
        private int passgerCount;

        public String getFlightNo() {
            return flightNo;
        }

        public void setFlightNo(String flightNo) {
            this.flightNo = flightNo;
        }

        public String getFlightCompanyName() {
            return flightCompanyName;
        }

        public void setFlightCompanyName(String flightCompanyName) {
            this.flightCompanyName = flightCompanyName;
        }

        public String getFlightCompanyCode() {
            return flightCompanyCode;
        }

        public void setFlightCompanyCode(String flightCompanyCode) {
            this.flightCompanyCode = flightCompanyCode;
        }

        public String getPlaneType() {
            return planeType;
        }

        public void setPlaneType(String planeType) {
            this.planeType = planeType;
        }

        public String getOrgCityName() {
            return orgCityName;
        }

        public void setOrgCityName(String orgCityName) {
            this.orgCityName = orgCityName;
        }

        public String getDstCityName() {
            return dstCityName;
        }

        public void setDstCityName(String dstCityName) {
            this.dstCityName = dstCityName;
        }

        public String getDepTime() {
            return depTime;
        }

        public void setDepTime(String depTime) {
            this.depTime = depTime;
        }

        public String getArriTime() {
            return arriTime;
        }

        public void setArriTime(String arriTime) {
            this.arriTime = arriTime;
        }

        public String getAdultFuelTax() {
            return adultFuelTax;
        }

        public void setAdultFuelTax(String adultFuelTax) {
            this.adultFuelTax = adultFuelTax;
        }

        public String getAdultAirportTax() {
            return adultAirportTax;
        }

        public void setAdultAirportTax(String adultAirportTax) {
            this.adultAirportTax = adultAirportTax;
        }

        public AirSeatsBean getAirSeats() {
            return airSeats;
        }

        public void setAirSeats(AirSeatsBean airSeats) {
            this.airSeats = airSeats;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public String getContact_tel() {
            return contact_tel;
        }

        public void setContact_tel(String contact_tel) {
            this.contact_tel = contact_tel;
        }

        public int getPassgerCount() {
            return passgerCount;
        }

        public void setPassgerCount(int passgerCount) {
            this.passgerCount = passgerCount;
        }

        /**
         * Must stay Serializable with DataBean, since it travels inside it in the Intent.
         */
        public static class AirSeatsBean implements Serializable {

            private List<AirSeatBean> airSeat;

            public List<AirSeatBean> getAirSeat() {
                return airSeat;
            }

            public void setAirSeat(List<AirSeatBean> airSeat) {
                this.airSeat = airSeat;
            }

            /**
             * Serializable for the same reason: each seat in the list is written with its flight.
             */
            public static class AirSeatBean implements Serializable {

                /**
                 * Price, discount and status are text as sent; parse parPrice before adding the
                 * taxes.
                 */
                private String parPrice;
                private String discount;
                private String seatMsg;
                private String seatStatus;

                public String getParPrice() {
                    return parPrice;
                }

                public void setParPrice(String parPrice) {
                    this.parPrice = parPrice;
                }

                public String getDiscount() {
                    return discount;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public String getSeatMsg() {
                    return seatMsg;
                }

                public void setSeatMsg(String seatMsg) {
                    this.seatMsg = seatMsg;
                }

                public String getSeatStatus() {
                    return seatStatus;
                }

                public void setSeatStatus(String seatStatus) {
                    this.seatStatus = seatStatus;
                }
            }
        }
    }
}
