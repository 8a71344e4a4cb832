package com.jalnolio.app.bean;

import java.util.List;

/**
 * Banks for opening an account (Constants.api_bank_list, live reply): content lists them.
 */
public class AddHankKaiHuBean {

    /**
     * Null when the reply has no content key; check it before listing banks.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Stays 0 if the reply omits id.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
