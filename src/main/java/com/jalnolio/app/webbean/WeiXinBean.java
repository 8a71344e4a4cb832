package com.jalnolio.app.webbean;

/**
 * WeChat sign-in data sent back to the web page (type weixinlogin).
 */
public class WeiXinBean {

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
         * unionid and openid are kept as two separate fields and are sent back exactly as given.
         */
        private String unionid;
        private String openid;
        /**
         * screen_name keeps its underscore, so its accessors are getScreen_name and
         * setScreen_name.
         */
        private String screen_name;
        /**
         * gender is a plain String, not a number or an enum, so any value given passes through.
         */
        private String gender;
        private String iconurl;

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getScreen_name() {
            return screen_name;
        }

        public void setScreen_name(String screen_name) {
            this.screen_name = screen_name;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }
    }
}
