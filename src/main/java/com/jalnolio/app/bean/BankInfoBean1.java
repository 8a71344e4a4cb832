package com.jalnolio.app.bean;

import java.util.List;

/**
 * The user's bank cards (Constants.api_userBank_list, live reply). select is local to the list
 * screen (checked for deletion), not sent by the server.
 */
public class BankInfoBean1 {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private int id;
        private String bank_name;
        /**
         * Card number as text, so leading zeros and lengths beyond a long survive.
         */
        private String cardno;
        private String image;
        private String logo;
        /**
         * Parsing leaves it false, so a freshly loaded list starts with nothing checked.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        /**
         * Named getSelect, while the watch history bean uses isSelect for the same kind of mark.
         */
        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
