package com.jalnolio.app.bean;

import java.util.List;

/**
 * Income records: data.income_info. The list rows show fixed texts, so a record has no field read.
 */
public class EarningDetailInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<IncomeInfoBean> income_info;

        public List<IncomeInfoBean> getIncome_info() {
            return income_info;
        }

        public void setIncome_info(List<IncomeInfoBean> income_info) {
            this.income_info = income_info;
        }

        /**
         * Holds no fields, so a record carries nothing across. Only the size of income_info is of
         * use.
         */
        public static class IncomeInfoBean {
        }
    }
}
