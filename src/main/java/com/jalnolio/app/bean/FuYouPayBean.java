/*
 * Maps JSON text onto a wrapper holding one RESPONSEBean under the field RESPONSE, using Gson's
 * default field-name matching. Each class has two static factories: one parses the whole string
 * directly, the other opens the string with org.json, takes the string stored under a given key
 * and parses that instead. The keyed variants print the stack trace and return null when the outer
 * text is not valid JSON or the key is absent.
 */
package com.jalnolio.app.bean;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class FuYouPayBean {

    /**
     * With the default Gson built here, the JSON key must be exactly RESPONSE; a key in other case
     * leaves this field null.
     */
    private RESPONSEBean RESPONSE;

    public static FuYouPayBean objectFromData(String str) {

        // Builds a new Gson on each call; the input is expected to look like {"RESPONSE":{...}},
        // and malformed text throws Gson's unchecked exception instead of returning null.
        return new Gson().fromJson(str, FuYouPayBean.class);
    }

    public static FuYouPayBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // For {"body":"{\"RESPONSE\":{}}"} and key "body", the inner text is what Gson parses.
            // Only JSONException is caught, so an error Gson raises on that inner text still
            // propagates.
            return new Gson().fromJson(jsonObject.getString(key), FuYouPayBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException.
        return null;

    }

    public RESPONSEBean getRESPONSE() {
        return RESPONSE;
    }

    public void setRESPONSE(RESPONSEBean RESPONSE) {
        this.RESPONSE = RESPONSE;
    }

    public static class RESPONSEBean {

        private String SIGN;
        private String VER;
        private String MCHNTCD;
        private String AMT;
        private String RESPONSEMSG;
        private String MCHNTORDERID;
        private int VERSION;
        private String RESPONSECODE;
        /**
         * BANKCARD is a long and REM1 a double; a JSON value Gson cannot convert to a number makes
         * parsing fail, while absent numeric fields read 0 and absent strings null.
         */
        private long BANKCARD;
        private String ORDERID;
        private int TYPE;
        private String SIGNTP;
        private double REM1;
        private String REM2;
        private String REM3;

        /**
         * Same two factories as the outer class, but expecting the fields at the top level, such
         * as {"AMT":"1","TYPE":1}, with no RESPONSE wrapper.
         */
        public static RESPONSEBean objectFromData(String str) {

            return new Gson().fromJson(str, RESPONSEBean.class);
        }

        public static RESPONSEBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), RESPONSEBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;

        }

        public String getSIGN() {
            return SIGN;
        }

        public void setSIGN(String SIGN) {
            this.SIGN = SIGN;
        }

        public long getBANKCARD() {
            return BANKCARD;
        }

        public void setBANKCARD(long BANKCARD) {
            this.BANKCARD = BANKCARD;
        }

        public String getRESPONSEMSG() {
            return RESPONSEMSG;
        }

        public void setRESPONSEMSG(String RESPONSEMSG) {
            this.RESPONSEMSG = RESPONSEMSG;
        }

        public String getAMT() {
            return AMT;
        }

        public void setAMT(String AMT) {
            this.AMT = AMT;
        }

        public String getMCHNTORDERID() {
            return MCHNTORDERID;
        }

        public void setMCHNTORDERID(String MCHNTORDERID) {
            this.MCHNTORDERID = MCHNTORDERID;
        }

        public String getMCHNTCD() {
            return MCHNTCD;
        }

        public void setMCHNTCD(String MCHNTCD) {
            this.MCHNTCD = MCHNTCD;
        }

        public String getORDERID() {
            return ORDERID;
        }

        public void setORDERID(String ORDERID) {
            this.ORDERID = ORDERID;
        }

        public String getRESPONSECODE() {
            return RESPONSECODE;
        }

        public void setRESPONSECODE(String RESPONSECODE) {
            this.RESPONSECODE = RESPONSECODE;
        }

        public int getVERSION() {
            return VERSION;
        }

        public void setVERSION(int VERSION) {
            this.VERSION = VERSION;
        }

        public String getREM3() {
            return REM3;
        }

        public void setREM3(String REM3) {
            this.REM3 = REM3;
        }

        public String getSIGNTP() {
            return SIGNTP;
        }

        public void setSIGNTP(String SIGNTP) {
            this.SIGNTP = SIGNTP;
        }

        public String getREM2() {
            return REM2;
        }

        public void setREM2(String REM2) {
            this.REM2 = REM2;
        }

        public double getREM1() {
            return REM1;
        }

        public void setREM1(double REM1) {
            this.REM1 = REM1;
        }

        public String getVER() {
            return VER;
        }

        public void setVER(String VER) {
            this.VER = VER;
        }

        public int getTYPE() {
            return TYPE;
        }

        public void setTYPE(int TYPE) {
            this.TYPE = TYPE;
        }
    }
}
