package com.jalnolio.app.webbean;

/**
 * Address of an uploaded image sent back to the web page (type upLoadfile).
 */
public class FileImageBean {

    private String code;
    private String type;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * urlstring is the address of the uploaded image as the caller set it; it stays null until
         * setUrlstring is called.
         */
        private String urlstring;

        public String getUrlstring() {
            return urlstring;
        }

        public void setUrlstring(String urlstring) {
            this.urlstring = urlstring;
        }
    }
}
